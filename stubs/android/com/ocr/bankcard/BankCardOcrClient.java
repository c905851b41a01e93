// Stand-in for the outside bank-card OCR service the app's util.OcrUtils calls: the real one reads
// the card number off a picture at a URL and answers JSON {"success": .., "card_num": ..}. This one
// has no recogniser, so it recognizes nothing: it answers success with "FailInRecognition", which the
// screens read as "type the number by hand".
package com.ocr.bankcard;

public final class BankCardOcrClient {

    private BankCardOcrClient() {
    }

    /**
     * The service's JSON answer for the picture at imageUrl.
     */
    public static String recognize(String imageUrl) {
        return "{\"success\":true,\"card_num\":\"FailInRecognition\"}";
    }
}
