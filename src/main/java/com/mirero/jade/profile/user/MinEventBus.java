/*
 * Holds event classes; UserDataUpdate has no fields and carries no data.
 */
package com.mirero.jade.profile.user;

public class MinEventBus {

    public static class UserDataUpdate {
        public UserDataUpdate() {
        }
    }
}
