package com.mirero.jade.login;

public final class R {
    private R() {
    }

    public static final class color {
        public static int login_phone_code_selector = 0x7f0600f8;

        private color() {
        }
    }

    public static final class drawable {
        public static int login_bg_fast_login = 0x7f08024d;
        public static int login_bg_green = 0x7f08024e;
        public static int login_bg_other_login = 0x7f08024f;
        public static int login_bg_other_phone_login = 0x7f080250;
        public static int login_bg_phone_number_et = 0x7f080251;
        public static int login_bg_selector_confirm = 0x7f080252;
        public static int login_image1 = 0x7f080253;
        public static int login_image10 = 0x7f080254;
        public static int login_image11 = 0x7f080255;
        public static int login_image12 = 0x7f080256;
        public static int login_image13 = 0x7f080257;
        public static int login_image14 = 0x7f080258;
        public static int login_image15 = 0x7f080259;
        public static int login_image16 = 0x7f08025a;
        public static int login_image17 = 0x7f08025b;
        public static int login_image18 = 0x7f08025c;
        public static int login_image19 = 0x7f08025d;
        public static int login_image2 = 0x7f08025e;
        public static int login_image20 = 0x7f08025f;
        public static int login_image3 = 0x7f080260;
        public static int login_image4 = 0x7f080261;
        public static int login_image5 = 0x7f080262;
        public static int login_image6 = 0x7f080263;
        public static int login_image7 = 0x7f080264;
        public static int login_image8 = 0x7f080265;
        public static int login_image9 = 0x7f080266;
        public static int login_verify_dialog_bg = 0x7f080267;

        private drawable() {
        }
    }

    public static final class id {
        public static int cb_protocol = 0x7f090183;
        public static int codeCloseIv = 0x7f0901d2;
        public static int loginConfirmTv = 0x7f090536;
        public static int loginItemIv = 0x7f090537;
        public static int loginPhoneCloseIv = 0x7f090538;
        public static int loginPhoneNumberEt = 0x7f090539;
        public static int loginRv = 0x7f09053a;
        public static int loginSendCodeTv = 0x7f09053b;
        public static int loginVerifyBackIv = 0x7f09053c;
        public static int loginVerifyCodeContainer = 0x7f09053d;
        public static int loginVerifyCodeEt = 0x7f09053e;
        public static int loginVerifyLine = 0x7f09053f;
        public static int loginVerifySubtitleTv = 0x7f090540;
        public static int loginVerifyTitleTv = 0x7f090541;
        public static int login_choose_tv = 0x7f090542;
        public static int login_close_iv = 0x7f090543;
        public static int login_icon = 0x7f090544;
        public static int login_other_login_tv = 0x7f090545;
        public static int login_policy = 0x7f090546;
        public static int login_wx_container = 0x7f090547;
        public static int tvOtherLogin = 0x7f0909d4;

        private id() {
        }
    }

    public static final class layout {
        public static int login_activity = 0x7f0c013d;
        public static int login_auth_other_login = 0x7f0c013e;
        public static int login_dialog_phone_number_login = 0x7f0c013f;
        public static int login_item_img = 0x7f0c0140;

        private layout() {
        }
    }

    public static final class string {
        public static int login_yzt_desc = 0x7f12015b;
        public static int module_login = 0x7f120182;

        private string() {
        }
    }
}
