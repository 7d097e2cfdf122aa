package com.mirero.jade.service.config;

/**
 * Process-wide flag with no synchronization; it holds only for the life of the process and resets
 * to false on restart.
 */
public class ConstObject {

    /**
     * Login Activity is launched
     */
    public static boolean sLoginActivityLaunched;
}
