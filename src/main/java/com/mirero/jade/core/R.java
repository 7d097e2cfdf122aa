package com.mirero.jade.core;

@SuppressWarnings({"SpellCheckingInspection", "unused"})
public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int progress_rotate = 2130772043;
        public static int update_app_window_out = 2130772053;
        public static int update_app_window_in = 2130772052;
    }

    public static final class attr {
        private attr() {}

        public static int progress_current = 2130969685;
        public static int progress_max = 2130969686;
        public static int progress_reached_bar_height = 2130969687;
        public static int progress_reached_color = 2130969688;
        public static int progress_text_color = 2130969689;
        public static int progress_text_offset = 2130969690;
        public static int progress_text_size = 2130969691;
        public static int progress_text_visibility = 2130969692;
        public static int progress_unreached_bar_height = 2130969693;
        public static int progress_unreached_color = 2130969694;
    }

    public static final class drawable {
        private drawable() {}

        public static int core_default_loading = 2131230931;
        public static int core_user_head = 2131230935;
        public static int core_default_head = 2131230930;
        public static int lib_update_app_info_bg = 2131231195;
        public static int core_update_confirm_bg = 2131230934;
        public static int camera = 2131230916;
        public static int album = 2131230842;
        public static int core_shape_loading = 2131230933;
        public static int lib_update_app_update_icon = 2131231196;
        public static int core_icon_circle_close = 2131230932;
    }

    public static final class id {
        private id() {}

        public static int ui_loading_tv = 2131298954;
        public static int ui_loading_pb = 2131298953;
        public static int updateTitleTv = 2131298963;
        public static int npb = 2131297842;
        public static int updateDescTv = 2131298961;
        public static int updateIv = 2131298962;
        public static int noUpdateIv = 2131297819;
        public static int startUpdate = 2131298586;
        public static int option_cancel = 2131297881;
        public static int visible = 2131299077;
        public static int divider1 = 2131296946;
        public static int option_camera = 2131297880;
        public static int invisible = 2131297421;
        public static int divider2 = 2131296947;
        public static int dialog_img_picker_title = 2131296920;
        public static int option_gallery = 2131297882;
    }

    public static final class layout {
        private layout() {}

        public static int core_loading_dialog = 2131492939;
        public static int lib_update_app_dialog = 2131493108;
        public static int dialog_image_picker = 2131492972;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131886114;
        public static int lib_update_error_invalid_config = 2131886420;
        public static int lib_update_error_invalid_download_path =
                2131886421;
        public static int lib_update_error_download_path_unavailable =
                2131886417;
        public static int lib_update_error_invalid_download_url =
                2131886422;
        public static int lib_update_error_download_start_failed =
                2131886418;
        public static int lib_update_error_install_intent = 2131886419;
    }

    public static final class style {
        private style() {}

        public static int UpdateAppNumberProgressBar_Red =
                2131952408;
        public static int core_dialog_progress = 2131952790;
        public static int UpdateAppDialog = 2131952407;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] UpdateAppNumberProgressBar = {2130969685, 2130969686, 2130969687, 2130969688, 2130969689,
                2130969690, 2130969691, 2130969692, 2130969693, 2130969694};
        public static int UpdateAppNumberProgressBar_progress_current;
        public static int UpdateAppNumberProgressBar_progress_max =
                1;
        public static int UpdateAppNumberProgressBar_progress_reached_bar_height =
                2;
        public static int UpdateAppNumberProgressBar_progress_reached_color =
                3;
        public static int UpdateAppNumberProgressBar_progress_text_color =
                4;
        public static int UpdateAppNumberProgressBar_progress_text_offset =
                5;
        public static int UpdateAppNumberProgressBar_progress_text_size =
                6;
        public static int UpdateAppNumberProgressBar_progress_text_visibility =
                7;
        public static int UpdateAppNumberProgressBar_progress_unreached_bar_height =
                8;
        public static int UpdateAppNumberProgressBar_progress_unreached_color =
                9;
    }
}
