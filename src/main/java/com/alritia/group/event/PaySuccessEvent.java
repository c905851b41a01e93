package com.alritia.group.event;

/**
 * Posted when the server reports an order as paid; order lists reload on it. The code tells
 * which payment it was (1 for every current sender).
 */
public class PaySuccessEvent {

    private int code;

    public PaySuccessEvent(int code) {
        this.code = code;
    }
}
