package com.alritia.group.entity;

/**
 * Answer of the bank-card OCR service (util.OcrUtils).
 */
public class OCRBean {
    private boolean success;
    private String card_num;

    public boolean isSuccess() {
        return success;
    }

    public String getCard_num() {
        return card_num;
    }
}
