package com.mirero.jade.core.base.sdk;

public final class R {

    public static final class drawable {
        public static int ic_share_icon = 0x7f080189;

        private drawable() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f120022;
        public static int share_data_error = 0x7f120244;
        public static int share_wx_not_install = 0x7f120245;

        private string() {
        }
    }

    private R() {
    }
}
