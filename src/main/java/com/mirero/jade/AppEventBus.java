/*
 * Defines two event payloads, one carrying a tab index and one carrying a show flag for a message
 * dot.
 */
package com.mirero.jade;

public class AppEventBus {

    public static class EBStartToTab {

        int index;

        public EBStartToTab(int index) {
            this.index = index;
        }
    }

    public static class EBShowMessageDot {

        boolean show;

        public EBShowMessageDot(boolean show) {
            this.show = show;
        }
    }
}
