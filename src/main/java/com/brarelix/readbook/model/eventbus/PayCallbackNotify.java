/*
 * Carries a single payment-outcome flag, fixed at construction and read through isSuccess.
 */
package com.brarelix.readbook.model.eventbus;

/**
 * description：支付页面返回的支付结果
 */
public class PayCallbackNotify {
    private boolean success;

    public PayCallbackNotify(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
