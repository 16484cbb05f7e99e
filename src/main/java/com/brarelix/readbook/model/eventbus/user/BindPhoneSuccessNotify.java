/*
 * Carries a phone string and a separate mobile prefix string. The constructor takes the phone
 * first and then the prefix, and each can be replaced later through its setter.
 */
package com.brarelix.readbook.model.eventbus.user;

public class BindPhoneSuccessNotify {

    private String phone;
    private String mobilePrefix;

    public BindPhoneSuccessNotify(String phone, String mobilePrefix) {
        this.phone = phone;
        this.mobilePrefix = mobilePrefix;
    }

    public String getMobilePrefix() {
        return mobilePrefix;
    }

    public String getPhone() {
        return phone;
    }

    public void setMobilePrefix(String mobilePrefix) {
        this.mobilePrefix = mobilePrefix;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
