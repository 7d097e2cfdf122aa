package com.mirero.jade;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int app_selector_video_comment_like_tint = 2131099677;
        public static int app_tab_selected = 2131099678;
        public static int app_video_action_active = 2131099679;
        public static int app_video_action_text = 2131099680;
        public static int app_video_comment_divider = 2131099681;
        public static int app_video_comment_hint = 2131099682;
        public static int app_video_comment_input = 2131099683;
        public static int app_video_comment_panel = 2131099684;
        public static int app_video_comment_reply_connector = 2131099685;
        public static int app_video_comment_reply_panel = 2131099686;
        public static int app_video_comment_send = 2131099687;
        public static int app_video_comment_send_disabled = 2131099688;
        public static int app_video_comment_title = 2131099689;
        public static int colorAccent = 2131099719;
        public static int colorPrimary = 2131099720;
        public static int colorPrimaryDark = 2131099721;
        public static int selector_bottombar = 2131100613;
        public static int selector_text_color = 2131100617;
    }

    public static final class dimen {
        private dimen() {}

        public static int app_video_comment_input_bottom_padding = 2131165266;
        public static int app_video_comment_item_spacing = 2131165267;
        public static int app_video_comment_line_spacing = 2131165268;
        public static int app_video_comment_list_height = 2131165269;
        public static int app_video_comment_reply_avatar_size = 2131165270;
        public static int app_video_comment_reply_content_margin = 2131165271;
        public static int app_video_comment_reply_footer_height = 2131165272;
        public static int app_video_comment_reply_group_start = 2131165273;
        public static int app_video_comment_reply_hint_horizontal_padding = 2131165274;
        public static int app_video_comment_reply_hint_vertical_padding = 2131165275;
        public static int app_video_comment_reply_item_padding = 2131165276;
        public static int app_video_comment_reply_item_spacing = 2131165277;
        public static int app_video_comment_reply_list_height = 2131165278;
        public static int design_bottom_navigation_active_text_size = 2131165314;
        public static int design_bottom_navigation_margin = 2131165321;
        public static int design_bottom_navigation_text_size = 2131165323;
    }

    public static final class drawable {
        private drawable() {}

        public static int app_bg_video_comment_input = 2131230843;
        public static int app_bg_video_comment_panel = 2131230844;
        public static int app_bg_video_comment_replies = 2131230845;
        public static int app_bg_video_comment_reply_hint = 2131230846;
        public static int app_bg_video_comment_send = 2131230847;
        public static int app_bg_video_comment_send_disabled = 2131230848;
        public static int app_ic_video_close = 2131230849;
        public static int app_ic_video_comment_mini = 2131230850;
        public static int app_selector_video_collect = 2131230851;
        public static int app_selector_video_comment_send = 2131230852;
        public static int app_selector_video_like = 2131230853;
        public static int app_shape_dot_bg = 2131230854;
        public static int app_video_collect = 2131230855;
        public static int app_video_collect_active = 2131230856;
        public static int app_video_comment = 2131230857;
        public static int app_video_like = 2131230858;
        public static int app_video_like_active = 2131230859;
        public static int app_video_share = 2131230860;
        public static int ic_launcher_foreground = 2131231103;
        public static int icon_category_bottom = 2131231119;
        public static int icon_category_select_bottom = 2131231120;
        public static int icon_discover = 2131231121;
        public static int icon_discover_select = 2131231122;
        public static int icon_home = 2131231123;
        public static int icon_home_select = 2131231124;
        public static int icon_live = 2131231126;
        public static int icon_live_select = 2131231127;
        public static int icon_message = 2131231129;
        public static int icon_message_select = 2131231130;
        public static int icon_profile = 2131231131;
        public static int icon_profile_select = 2131231132;
        public static int icon_stroll = 2131231135;
        public static int icon_stroll_select = 2131231136;
        public static int icon_video = 2131231137;
        public static int icon_video_select = 2131231138;
        public static int icon_vip = 2131231139;
        public static int icon_vip_select = 2131231140;
        public static int push = 2131231564;
        public static int push_small = 2131231565;
        public static int selector_icon_category = 2131231570;
        public static int selector_icon_discover = 2131231571;
        public static int selector_icon_home = 2131231572;
        public static int selector_icon_live = 2131231573;
        public static int selector_icon_message = 2131231574;
        public static int selector_icon_profile = 2131231575;
        public static int selector_icon_stroll = 2131231576;
        public static int selector_icon_video = 2131231577;
        public static int selector_icon_vip = 2131231578;
        public static int shape_privacy_bg = 2131231650;
    }

    public static final class id {
        private id() {}

        public static int agreeTv = 2131296380;
        public static int banner = 2131296469;
        public static int bannerContainer = 2131296470;
        public static int bnv = 2131296505;
        public static int bottomSpecView = 2131296518;
        public static int currentTimeTv = 2131296858;
        public static int flVideoCommentContent = 2131297069;
        public static int flVideoCommentListContent = 2131297070;
        public static int ivVideoCommentAvatar = 2131297438;
        public static int ivVideoCommentLike = 2131297439;
        public static int ivVideoCommentReplyAvatar = 2131297440;
        public static int ivVideoCommentReplyLike = 2131297441;
        public static int llVideoCommentInputArea = 2131297561;
        public static int llVideoCommentLike = 2131297562;
        public static int llVideoCommentReplies = 2131297563;
        public static int llVideoCommentReplyLike = 2131297564;
        public static int logo = 2131297612;
        public static int mainContainer = 2131297625;
        public static int navigation_home = 2131297789;
        public static int navigation_profile = 2131297790;
        public static int navigation_stroll = 2131297791;
        public static int navigation_video = 2131297792;
        public static int navigation_vip = 2131297793;
        public static int notAgreeTv = 2131297825;
        public static int playVideoIv = 2131297999;
        public static int privacyTv = 2131298027;
        public static int rootView = 2131298293;
        public static int seekBar = 2131298369;
        public static int skipText = 2131298515;
        public static int text = 2131298676;
        public static int text_home = 2131298694;
        public static int tvVideoCommentContent = 2131298787;
        public static int tvVideoCommentContentToggle = 2131298788;
        public static int tvVideoCommentLike = 2131298789;
        public static int tvVideoCommentReply = 2131298790;
        public static int tvVideoCommentReplyAction = 2131298791;
        public static int tvVideoCommentReplyContent = 2131298792;
        public static int tvVideoCommentReplyContentToggle = 2131298793;
        public static int tvVideoCommentReplyDelete = 2131298794;
        public static int tvVideoCommentReplyLike = 2131298795;
        public static int tvVideoCommentReplyRelation = 2131298796;
        public static int tvVideoCommentReplyTime = 2131298797;
        public static int tvVideoCommentTime = 2131298798;
        public static int tvVideoCommentUserName = 2131298799;
        public static int videoCommentCloseBtn = 2131299012;
        public static int videoCommentEmptyTv = 2131299013;
        public static int videoCommentInputEt = 2131299014;
        public static int videoCommentRecyclerView = 2131299015;
        public static int videoCommentReplyHintTv = 2131299016;
        public static int videoCommentSubmitTv = 2131299017;
        public static int videoCommentTitleTv = 2131299018;
        public static int videoDurationTv = 2131299019;
        public static int videoImageView = 2131299021;
        public static int videoTabActionGroup = 2131299022;
        public static int videoTabCollectContainer = 2131299023;
        public static int videoTabCollectIv = 2131299024;
        public static int videoTabCollectTv = 2131299025;
        public static int videoTabCommentContainer = 2131299026;
        public static int videoTabCommentTv = 2131299027;
        public static int videoTabEmptyTv = 2131299028;
        public static int videoTabLikeContainer = 2131299029;
        public static int videoTabLikeIv = 2131299030;
        public static int videoTabLikeTv = 2131299031;
        public static int videoTabMyVideosTv = 2131299032;
        public static int videoTabPager = 2131299033;
        public static int videoTabPlayer = 2131299034;
        public static int videoTabShareContainer = 2131299035;
        public static int videoTabShareTv = 2131299036;
        public static int videoView = 2131299037;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131492901;
        public static int app_activity_splash = 2131492911;
        public static int app_dialog_video_comments = 2131492912;
        public static int app_fragment_video_tab = 2131492913;
        public static int app_item_video_comment = 2131492914;
        public static int app_item_video_comment_reply = 2131492915;
        public static int app_item_video_tab = 2131492916;
        public static int app_video_player = 2131492917;
        public static int fragment_home = 2131492993;
        public static int fragment_privacy_agree = 2131492995;
    }

    public static final class menu {
        private menu() {}

        public static int bottom_nav_menu = 2131623936;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int app_logo = 2131689472;
    }

    public static final class string {
        private string() {}

        public static int app_env_switch = 2131886113;
        public static int app_name = 2131886114;
        public static int app_tab_category = 2131886115;
        public static int app_tab_discover = 2131886116;
        public static int app_tab_home = 2131886117;
        public static int app_tab_message = 2131886118;
        public static int app_tab_profile = 2131886119;
        public static int app_tab_video = 2131886120;
        public static int app_tab_vip = 2131886121;
        public static int app_update_app = 2131886122;
        public static int app_video_tab_close_comment = 2131886123;
        public static int app_video_tab_collect = 2131886124;
        public static int app_video_tab_collected_videos = 2131886125;
        public static int app_video_tab_comment = 2131886126;
        public static int app_video_tab_comment_avatar = 2131886127;
        public static int app_video_tab_comment_collapse = 2131886128;
        public static int app_video_tab_comment_empty = 2131886129;
        public static int app_video_tab_comment_expand = 2131886130;
        public static int app_video_tab_comment_failed = 2131886131;
        public static int app_video_tab_comment_hint = 2131886132;
        public static int app_video_tab_comment_item = 2131886133;
        public static int app_video_tab_comment_like = 2131886134;
        public static int app_video_tab_comment_like_empty = 2131886135;
        public static int app_video_tab_comment_liked = 2131886136;
        public static int app_video_tab_comment_load_failed = 2131886137;
        public static int app_video_tab_comment_loading = 2131886138;
        public static int app_video_tab_comment_success = 2131886139;
        public static int app_video_tab_comment_title = 2131886140;
        public static int app_video_tab_count_k = 2131886141;
        public static int app_video_tab_count_w = 2131886142;
        public static int app_video_tab_delete = 2131886143;
        public static int app_video_tab_delete_comment = 2131886144;
        public static int app_video_tab_empty = 2131886145;
        public static int app_video_tab_interaction_failed = 2131886146;
        public static int app_video_tab_interaction_unavailable = 2131886147;
        public static int app_video_tab_like = 2131886148;
        public static int app_video_tab_liked_videos = 2131886149;
        public static int app_video_tab_load_failed = 2131886150;
        public static int app_video_tab_loading = 2131886151;
        public static int app_video_tab_my_videos = 2131886152;
        public static int app_video_tab_reply = 2131886153;
        public static int app_video_tab_reply_hint = 2131886154;
        public static int app_video_tab_reply_input_hint = 2131886155;
        public static int app_video_tab_reply_item = 2131886156;
        public static int app_video_tab_reply_relation = 2131886157;
        public static int app_video_tab_reply_target = 2131886158;
        public static int app_video_tab_send = 2131886159;
        public static int app_video_tab_share = 2131886160;
        public static int app_video_tab_share_chooser = 2131886161;
        public static int app_video_tab_share_content = 2131886162;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131951628;
    }

    public static final class xml {
        private xml() {}

        public static int file_paths = 2132082688;
        public static int network_security_config = 2132082690;
    }
}
