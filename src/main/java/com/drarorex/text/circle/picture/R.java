package com.drarorex.text.circle.picture;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int circleCrop=0x7f010005;
        public static final int imageAspectRatio=0x7f010004;
        public static final int imageAspectRatioAdjust=0x7f010003;
    }
    public static final class color {
        public static final int blue=0x7f050000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int background_color=0x7f020001;
        public static final int backgroundxml=0x7f020002;
        public static final int bgd_button=0x7f020003;
        public static final int bgd_button_press=0x7f020004;
        public static final int button_color=0x7f020005;
        public static final int common_full_open_on_phone=0x7f020006;
        public static final int common_ic_googleplayservices=0x7f020007;
        public static final int icon_app=0x7f020008;
        public static final int icon_background=0x7f020009;
        public static final int icon_background_press=0x7f02000a;
        public static final int icon_bin=0x7f02000b;
        public static final int icon_bin_delete=0x7f02000c;
        public static final int icon_camera=0x7f02000d;
        public static final int icon_camera_press=0x7f02000e;
        public static final int icon_circle=0x7f02000f;
        public static final int icon_circle_text=0x7f020010;
        public static final int icon_gallery=0x7f020011;
        public static final int icon_gallery_press=0x7f020012;
        public static final int icon_heart=0x7f020013;
        public static final int icon_save=0x7f020014;
        public static final int icon_save_press=0x7f020015;
        public static final int icon_screen_splash=0x7f020016;
        public static final int icon_shape=0x7f020017;
        public static final int icon_shape_press=0x7f020018;
        public static final int icon_text=0x7f020019;
        public static final int icon_text_press=0x7f02001a;
        public static final int mybutton=0x7f02001b;
        public static final int select_background=0x7f02001c;
        public static final int select_gallery=0x7f02001d;
        public static final int select_save=0x7f02001e;
        public static final int select_shape=0x7f02001f;
        public static final int select_text=0x7f020020;
        public static final int selector_button_splash=0x7f020021;
    }
    public static final class id {
        public static final int action_bar=0x7f090006;
        public static final int adView=0x7f090004;
        public static final int add_text_layout=0x7f09000f;
        public static final int adjust_height=0x7f090000;
        public static final int adjust_width=0x7f090001;
        public static final int id_btn_add_shape=0x7f090009;
        public static final int id_btn_add_text=0x7f090008;
        public static final int id_btn_background=0x7f090007;
        public static final int id_btn_delete=0x7f090005;
        public static final int id_btn_save=0x7f09000b;
        public static final int id_btn_view=0x7f09000a;
        public static final int id_cancel_addshape=0x7f09001b;
        public static final int id_cancel_addtext=0x7f090010;
        public static final int id_font=0x7f090013;
        public static final int id_go_app=0x7f090022;
        public static final int id_imgCircle=0x7f09000c;
        public static final int id_imgHeart=0x7f09000d;
        public static final int id_label_addtext=0x7f09000e;
        public static final int id_more_app=0x7f090024;
        public static final int id_ok_addshape=0x7f09001c;
        public static final int id_ok_addtext=0x7f090011;
        public static final int id_radio_text_circle=0x7f090019;
        public static final int id_radio_text_straight=0x7f09001a;
        public static final int id_radiogroup=0x7f090018;
        public static final int id_rate_app=0x7f090023;
        public static final int id_shape_color=0x7f09001f;
        public static final int id_shape_radius=0x7f09001d;
        public static final int id_shape_width=0x7f09001e;
        public static final int id_stroke_color=0x7f090017;
        public static final int id_stroke_size=0x7f090016;
        public static final int id_text_color=0x7f090015;
        public static final int id_text_preview=0x7f090012;
        public static final int id_text_size=0x7f090014;
        public static final int layout=0x7f090003;
        public static final int listView=0x7f090020;
        public static final int mspinner_item=0x7f090021;
        public static final int none=0x7f090002;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int layout_add_shape=0x7f030001;
        public static final int layout_add_text=0x7f030002;
        public static final int layout_dialog_add_shape=0x7f030003;
        public static final int layout_dialog_mode=0x7f030004;
        public static final int spinner_item=0x7f030005;
        public static final int splash_screen=0x7f030006;
    }
    public static final class string {
        public static final int accept=0x7f04003a;
        public static final int action_settings=0x7f04001e;
        public static final int addtext=0x7f04001f;
        public static final int addtext_alert=0x7f040020;
        public static final int app_name=0x7f040021;
        public static final int auth_google_play_services_client_facebook_display_name=0x7f04003b;
        public static final int auth_google_play_services_client_google_display_name=0x7f04003c;
        public static final int banner_ad_unit_id=0x7f040022;
        public static final int cancle=0x7f040023;
        public static final int circle_text=0x7f040024;
        public static final int color=0x7f040025;
        public static final int common_android_wear_notification_needs_update_text=0x7f040000;
        public static final int common_android_wear_update_text=0x7f040001;
        public static final int common_android_wear_update_title=0x7f040002;
        public static final int common_google_play_services_api_unavailable_text=0x7f040003;
        public static final int common_google_play_services_enable_button=0x7f040004;
        public static final int common_google_play_services_enable_text=0x7f040005;
        public static final int common_google_play_services_enable_title=0x7f040006;
        public static final int common_google_play_services_error_notification_requested_by_msg=0x7f040007;
        public static final int common_google_play_services_install_button=0x7f040008;
        public static final int common_google_play_services_install_text_phone=0x7f040009;
        public static final int common_google_play_services_install_text_tablet=0x7f04000a;
        public static final int common_google_play_services_install_title=0x7f04000b;
        public static final int common_google_play_services_invalid_account_text=0x7f04000c;
        public static final int common_google_play_services_invalid_account_title=0x7f04000d;
        public static final int common_google_play_services_needs_enabling_title=0x7f04000e;
        public static final int common_google_play_services_network_error_text=0x7f04000f;
        public static final int common_google_play_services_network_error_title=0x7f040010;
        public static final int common_google_play_services_notification_needs_update_title=0x7f040011;
        public static final int common_google_play_services_notification_ticker=0x7f040012;
        public static final int common_google_play_services_sign_in_failed_text=0x7f040013;
        public static final int common_google_play_services_sign_in_failed_title=0x7f040014;
        public static final int common_google_play_services_unknown_issue=0x7f040015;
        public static final int common_google_play_services_unsupported_text=0x7f040016;
        public static final int common_google_play_services_unsupported_title=0x7f040017;
        public static final int common_google_play_services_update_button=0x7f040018;
        public static final int common_google_play_services_update_text=0x7f040019;
        public static final int common_google_play_services_update_title=0x7f04001a;
        public static final int common_google_play_services_updating_text=0x7f04001b;
        public static final int common_google_play_services_updating_title=0x7f04001c;
        public static final int common_open_on_phone=0x7f04001d;
        public static final int create_calendar_message=0x7f04003d;
        public static final int create_calendar_title=0x7f04003e;
        public static final int decline=0x7f04003f;
        public static final int delete=0x7f040026;
        public static final int delete_alert=0x7f040027;
        public static final int done=0x7f040028;
        public static final int font=0x7f040029;
        public static final int from_camera=0x7f04002a;
        public static final int from_gallery=0x7f04002b;
        public static final int go_app=0x7f04002c;
        public static final int insert_shape=0x7f04002d;
        public static final int interstitial_admob=0x7f04002e;
        public static final int more_app=0x7f04002f;
        public static final int no=0x7f040030;
        public static final int radius=0x7f040031;
        public static final int rate_app=0x7f040032;
        public static final int set_background=0x7f040033;
        public static final int set_text=0x7f040034;
        public static final int store_picture_message=0x7f040040;
        public static final int store_picture_title=0x7f040041;
        public static final int straight_text=0x7f040035;
        public static final int strokesize=0x7f040036;
        public static final int textsize=0x7f040037;
        public static final int width=0x7f040038;
        public static final int yes=0x7f040039;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int Theme_IAPTheme=0x7f080002;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }
}
