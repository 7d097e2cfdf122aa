/*
 * Empty subclass of the push SDK's service that adds no behavior of its own.
 */
package com.mirero.jade.im.getui;

import com.igexin.sdk.PushService;

public class TuiPushService extends PushService {
}
