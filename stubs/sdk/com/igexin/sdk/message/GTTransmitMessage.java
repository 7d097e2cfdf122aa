// Stand-in for a Getui pass-through message (the push SDK is not served).
package com.igexin.sdk.message;

/**
 * Carries only the payload, with no task or message id.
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
