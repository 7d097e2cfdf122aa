/*
 * Holds UserDataUpdate, an empty nested type with no fields or methods.
 */
package com.mirero.jade.profile;

public class MinEventBus {
    public static class UserDataUpdate{

    }
}
