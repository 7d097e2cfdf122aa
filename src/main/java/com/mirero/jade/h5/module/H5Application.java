/*
 * Declares an application class that inherits everything from BaseApplication unchanged.
 */
package com.mirero.jade.h5.module;

import com.mirero.jade.core.base.BaseApplication;

public class H5Application extends BaseApplication {

}
