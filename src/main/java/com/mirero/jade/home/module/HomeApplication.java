/*
 * An application class that adds nothing to BaseApplication and inherits all of its behavior.
 */
package com.mirero.jade.home.module;

import com.mirero.jade.core.base.BaseApplication;

public class HomeApplication extends BaseApplication {

}
