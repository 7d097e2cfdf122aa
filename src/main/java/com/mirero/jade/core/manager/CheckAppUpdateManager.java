package com.mirero.jade.core.manager;

/**
 * Has no members, so creating it has no effect.
 */
public class CheckAppUpdateManager {
}
