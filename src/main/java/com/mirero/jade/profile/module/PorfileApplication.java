/*
 * Declares an application class that adds nothing to BaseApplication.
 */
package com.mirero.jade.profile.module;

import com.mirero.jade.core.base.BaseApplication;

public class PorfileApplication extends BaseApplication {
}
