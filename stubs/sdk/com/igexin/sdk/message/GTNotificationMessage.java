// Stand-in for a Getui notification message (the push SDK is not served).
package com.igexin.sdk.message;

/**
 * Empty, with none of the SDK's title or content getters.
 */
public class GTNotificationMessage {
}
