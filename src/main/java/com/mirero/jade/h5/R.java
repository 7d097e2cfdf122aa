package com.mirero.jade.h5;

public final class R {
    private R() {
    }

    public static final class color {
        public static int colorAccent = 2131099719;
        public static int colorPrimary = 2131099720;
        public static int colorPrimaryDark = 2131099721;

        private color() {
        }

    }

    public static final class drawable {
        public static int h5_icon_refresh = 2131231028;
        public static int h5_pb_bg = 2131231029;
        public static int ic_launcher_background = 2131231102;
        public static int ui_float_like_bg = 2131231769;
        public static int ui_icon_share_black = 2131231804;

        private drawable() {
        }

    }

    public static final class id {
        public static int close = 2131296718;
        public static int dsWebView = 2131296963;
        public static int h5LikeContainer = 2131297282;
        public static int h5LikeIv = 2131297283;
        public static int h5LikeTv = 2131297284;
        public static int progressbar = 2131298128;
        public static int titleBar = 2131298720;
        public static int title_bar = 2131298729;
        public static int web_view = 2131299112;

        private id() {
        }

    }

    public static final class layout {
        public static int h5_act_h5 = 2131493012;
        public static int system_webview_activity = 2131493404;

        private layout() {
        }

    }

    public static final class mipmap {
        public static int ic_launcher = 2131689475;
        public static int ic_launcher_round = 2131689476;

        private mipmap() {
        }

    }

    public static final class string {
        public static int app_name = 2131886114;

        private string() {
        }

    }

}
