/*
 * Application subclass that keeps all of BaseApplication's behaviour unchanged.
 */
package com.mirero.jade.profile.user.module;

import com.mirero.jade.core.base.BaseApplication;

public class ProfileApplication extends BaseApplication {
}
