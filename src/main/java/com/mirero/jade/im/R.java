package com.mirero.jade.im;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int im_msg_item_bg = 2131231143;
        public static int im_support_bg = 2131231144;
        public static int im_support_im_red = 2131231146;
        public static int im_support_icon = 2131231145;
        public static int im_indicator_select = 2131231141;
        public static int im_indicator_unselect = 2131231142;
        public static int title_bar_back_area_bg_selector = 2131231658;

        private drawable() {
        }
    }

    public static final class id {
        public static int fragmentContainer = 2131297084;
        public static int tv_title_bar_title = 2131298916;
        public static int close = 2131296718;
        public static int title = 2131298719;
        public static int barrier = 2131296478;
        public static int btnNext = 2131296538;
        public static int messageBack = 2131297686;
        public static int messageTitle = 2131297696;
        public static int messageRefresh = 2131297693;
        public static int messageRv = 2131297694;
        public static int titleLayout = 2131298725;
        public static int supportProfileIv = 2131298628;
        public static int supportNameTv = 2131298627;
        public static int supportTime = 2131298630;
        public static int supportDescTv = 2131298626;
        public static int unreadCountTv = 2131298959;
        public static int iv_title_bar_back = 2131297456;
        public static int ll_title_bar_back_area = 2131297574;
        public static int ll_title_bar_menu_area = 2131297575;
        public static int banner = 2131296469;
        public static int pageIndicator = 2131297915;
        public static int platformImgContainer = 2131297989;
        public static int platformIv = 2131297990;
        public static int platformTitleTv = 2131297995;
        public static int platformDescTv = 2131297988;
        public static int platformNameTv = 2131297992;
        public static int platformLine = 2131297991;
        public static int platformTimeTv = 2131297994;
        public static int image = 2131297360;

        private id() {
        }
    }

    public static final class layout {
        public static int im_chat_activity = 2131493086;
        public static int im_fragment_message = 2131493088;
        public static int im_support_view = 2131493090;
        public static int im_dialog_wechat_guide = 2131493087;
        public static int im_view_platform_message = 2131493091;
        public static int im_item_image = 2131493089;

        private layout() {
        }
    }
}
