// Stand-in for a Getui command result (the push SDK is not served).
package com.igexin.sdk.message;

/**
 * Empty, with none of the SDK's action getter.
 */
public class GTCmdMessage {
}
