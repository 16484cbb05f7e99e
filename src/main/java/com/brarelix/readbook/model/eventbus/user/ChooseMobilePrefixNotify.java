/*
 * Holds one mobile_prefix string from the constructor; the accessor names keep the underscore, as
 * getMobile_prefix and setMobile_prefix.
 */
package com.brarelix.readbook.model.eventbus.user;

public class ChooseMobilePrefixNotify {

    private String mobile_prefix;

    public ChooseMobilePrefixNotify(String mobile_prefix) {
        this.mobile_prefix = mobile_prefix;
    }

    public String getMobile_prefix() {
        return mobile_prefix;
    }

    public void setMobile_prefix(String mobile_prefix) {
        this.mobile_prefix = mobile_prefix;
    }

}
