package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for Shanyan's GetPhoneInfoListener (see OneKeyLoginManager); 1022 means the number was had. */
public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
