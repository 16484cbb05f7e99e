package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for Shanyan's InitListener (see OneKeyLoginManager). */
public interface InitListener {
    void getInitStatus(int code, String result);
}
