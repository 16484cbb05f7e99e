package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK's transmission message (not served): the payload that the
 * sender gave the push server, handed to the app as it was sent.
 */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
