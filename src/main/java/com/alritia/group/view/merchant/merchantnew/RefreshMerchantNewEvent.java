package com.alritia.group.view.merchant.merchantnew;

/**
 * Posted when a step of the new merchant flow is saved; finished is true after the last step.
 */
public class RefreshMerchantNewEvent {
    private boolean finished;

    public RefreshMerchantNewEvent(boolean finished) {
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }
}
