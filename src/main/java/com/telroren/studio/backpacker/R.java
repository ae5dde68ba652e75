package com.telroren.studio.backpacker;

public final class R {
    public static final class anim {
        public static final int slide_left = 0x7f040000;
        public static final int slideright = 0x7f040001;
    }
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int cameraBearing = 0x7f010004;
        public static final int cameraTargetLat = 0x7f010005;
        public static final int cameraTargetLng = 0x7f010006;
        public static final int cameraTilt = 0x7f010007;
        public static final int cameraZoom = 0x7f010008;
        public static final int uiCompass = 0x7f010009;
        public static final int uiRotateGestures = 0x7f01000a;
        public static final int uiScrollGestures = 0x7f01000b;
        public static final int uiTiltGestures = 0x7f01000c;
        public static final int uiZoomControls = 0x7f01000d;
        public static final int uiZoomGestures = 0x7f01000e;
        public static final int useViewLifecycle = 0x7f01000f;
        public static final int zOrderOnTop = 0x7f010010;
        public static final int parallax_factor = 0x7f010011;
        public static final int inner_parallax_factor = 0x7f010012;
        public static final int parallax_views_num = 0x7f010013;
        public static final int circular_parallax = 0x7f010014;
        public static final int mapType = 0x7f010003;
    }
    public static final class color {
        public static final int common_action_bar_splitter = 0x7f060009;
        public static final int common_signin_btn_dark_text_default = 0x7f060000;
        public static final int common_signin_btn_dark_text_disabled = 0x7f060002;
        public static final int common_signin_btn_dark_text_focused = 0x7f060003;
        public static final int common_signin_btn_dark_text_pressed = 0x7f060001;
        public static final int common_signin_btn_default_background = 0x7f060008;
        public static final int common_signin_btn_light_text_default = 0x7f060004;
        public static final int common_signin_btn_light_text_disabled = 0x7f060006;
        public static final int common_signin_btn_light_text_focused = 0x7f060007;
        public static final int common_signin_btn_light_text_pressed = 0x7f060005;
        public static final int common_signin_btn_text_dark = 0x7f06000a;
        public static final int common_signin_btn_text_light = 0x7f06000b;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f0a0000;
        public static final int activity_vertical_margin = 0x7f0a0001;
    }
    public static final class drawable {
        public static final int bg_menu = 0x7f020000;
        public static final int bg_panorama = 0x7f020001;
        public static final int bg_pivot = 0x7f020002;
        public static final int bg_tutorial = 0x7f020003;
        public static final int bing = 0x7f020004;
        public static final int bt_tutorial = 0x7f020005;
        public static final int bt_tutorial2 = 0x7f020006;
        public static final int btn_map = 0x7f020007;
        public static final int btn_search = 0x7f020008;
        public static final int btn_share = 0x7f020009;
        public static final int btn_speaker = 0x7f02000a;
        public static final int button = 0x7f02000b;
        public static final int button_on = 0x7f02000c;
        public static final int button_selector = 0x7f02000d;
        public static final int common_signin_btn_icon_dark = 0x7f02000e;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f02000f;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020010;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020011;
        public static final int common_signin_btn_icon_disabled_light = 0x7f020012;
        public static final int common_signin_btn_icon_focus_dark = 0x7f020013;
        public static final int common_signin_btn_icon_focus_light = 0x7f020014;
        public static final int common_signin_btn_icon_light = 0x7f020015;
        public static final int common_signin_btn_icon_normal_dark = 0x7f020016;
        public static final int common_signin_btn_icon_normal_light = 0x7f020017;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f020018;
        public static final int common_signin_btn_icon_pressed_light = 0x7f020019;
        public static final int common_signin_btn_text_dark = 0x7f02001a;
        public static final int common_signin_btn_text_disabled_dark = 0x7f02001b;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02001c;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f02001d;
        public static final int common_signin_btn_text_disabled_light = 0x7f02001e;
        public static final int common_signin_btn_text_focus_dark = 0x7f02001f;
        public static final int common_signin_btn_text_focus_light = 0x7f020020;
        public static final int common_signin_btn_text_light = 0x7f020021;
        public static final int common_signin_btn_text_normal_dark = 0x7f020022;
        public static final int common_signin_btn_text_normal_light = 0x7f020023;
        public static final int common_signin_btn_text_pressed_dark = 0x7f020024;
        public static final int common_signin_btn_text_pressed_light = 0x7f020025;
        public static final int fail = 0x7f020026;
        public static final int frame = 0x7f020027;
        public static final int gesture = 0x7f020028;
        public static final int google = 0x7f020029;
        public static final int hand_tutorial = 0x7f02002a;
        public static final int ic_airport = 0x7f02002b;
        public static final int ic_atm = 0x7f02002c;
        public static final int ic_bank = 0x7f02002d;
        public static final int ic_boutique = 0x7f02002e;
        public static final int ic_cafe = 0x7f02002f;
        public static final int ic_carrepair = 0x7f020030;
        public static final int ic_currency = 0x7f020031;
        public static final int ic_flashlight_off = 0x7f020032;
        public static final int ic_flashlight_on = 0x7f020033;
        public static final int ic_gasoline = 0x7f020034;
        public static final int ic_hospital = 0x7f020035;
        public static final int ic_launcher = 0x7f020036;
        public static final int ic_library = 0x7f020037;
        public static final int ic_mall = 0x7f020038;
        public static final int ic_market = 0x7f020039;
        public static final int ic_masjid = 0x7f02003a;
        public static final int ic_museum = 0x7f02003b;
        public static final int ic_parkir = 0x7f02003c;
        public static final int ic_pharmacy = 0x7f02003d;
        public static final int ic_phone = 0x7f02003e;
        public static final int ic_plusone_medium_off_client = 0x7f02003f;
        public static final int ic_plusone_small_off_client = 0x7f020040;
        public static final int ic_plusone_standard_off_client = 0x7f020041;
        public static final int ic_plusone_tall_off_client = 0x7f020042;
        public static final int ic_policestation = 0x7f020043;
        public static final int ic_restaurant = 0x7f020044;
        public static final int ic_school = 0x7f020045;
        public static final int ic_shelter = 0x7f020046;
        public static final int ic_toilet = 0x7f020047;
        public static final int ic_tollgate = 0x7f020048;
        public static final int icon_about = 0x7f020049;
        public static final int icon_compass = 0x7f02004a;
        public static final int icon_flashlight = 0x7f02004b;
        public static final int icon_home = 0x7f02004c;
        public static final int icon_legal = 0x7f02004d;
        public static final int icon_place = 0x7f02004e;
        public static final int icon_settings = 0x7f02004f;
        public static final int icon_translator = 0x7f020050;
        public static final int icon_weather = 0x7f020051;
        public static final int icon_whereami = 0x7f020052;
        public static final int img_header = 0x7f020053;
        public static final int img_macet = 0x7f020054;
        public static final int img_swipe = 0x7f020055;
        public static final int info = 0x7f020056;
        public static final int kompass2 = 0x7f020057;
        public static final int logo_elv = 0x7f020058;
        public static final int logo_telroren = 0x7f020059;
        public static final int logo_wwo = 0x7f02005a;
        public static final int menu_background = 0x7f02005b;
        public static final int radial_background = 0x7f02005c;
        public static final int rounded_celll = 0x7f02005d;
        public static final int send = 0x7f02005e;
        public static final int send2 = 0x7f02005f;
        public static final int setting = 0x7f020060;
        public static final int shadow = 0x7f020061;
        public static final int share_facebook = 0x7f020062;
        public static final int share_mail = 0x7f020063;
        public static final int share_sms = 0x7f020064;
        public static final int share_twitter = 0x7f020065;
        public static final int silang = 0x7f020066;
        public static final int speak = 0x7f020067;
        public static final int speak2 = 0x7f020068;
        public static final int success = 0x7f020069;
        public static final int title_bar_menu = 0x7f02006a;
        public static final int title_bar_menu_on = 0x7f02006b;
        public static final int titlebar_menu_selector = 0x7f02006c;
    }
    public static final class id {
        public static final int action_settings = 0x7f07006c;
        public static final int alamat = 0x7f07001e;
        public static final int btn1 = 0x7f070028;
        public static final int btn2 = 0x7f070029;
        public static final int btnShare = 0x7f07006b;
        public static final int btnSwitch = 0x7f070027;
        public static final int btn_alamat = 0x7f070010;
        public static final int btn_info = 0x7f07001f;
        public static final int btn_international_phone = 0x7f070012;
        public static final int btn_map = 0x7f070024;
        public static final int btn_nama = 0x7f07000e;
        public static final int btn_search = 0x7f07003b;
        public static final int btn_start = 0x7f070060;
        public static final int description = 0x7f070063;
        public static final int etEnteredText = 0x7f070050;
        public static final int et_search = 0x7f070023;
        public static final int grid = 0x7f070014;
        public static final int gridview = 0x7f070016;
        public static final int gridview2 = 0x7f070018;
        public static final int humidity = 0x7f070065;
        public static final int humidity_result = 0x7f070064;
        public static final int hybrid = 0x7f070004;
        public static final int imageViewCompass = 0x7f07001b;
        public static final int img_bing = 0x7f070036;
        public static final int img_telroren = 0x7f07000a;
        public static final int img_google = 0x7f070032;
        public static final int img_swipe = 0x7f07005e;
        public static final int img_wwo = 0x7f07003a;
        public static final int ivSend = 0x7f070051;
        public static final int ivSpeakEntered = 0x7f070055;
        public static final int ivSpeakTranslated = 0x7f07005a;
        public static final int iv_background = 0x7f070042;
        public static final int iv_icon = 0x7f070048;
        public static final int iv_shadow = 0x7f070043;
        public static final int judul = 0x7f07002c;
        public static final int layout_left_menu = 0x7f070045;
        public static final int layout_right_menu = 0x7f070047;
        public static final int layout_top = 0x7f07003d;
        public static final int linear = 0x7f07001c;
        public static final int linearLayout = 0x7f070019;
        public static final int linearLayout1 = 0x7f07004f;
        public static final int linearLayout2 = 0x7f070052;
        public static final int linearLayout3 = 0x7f070058;
        public static final int linlay = 0x7f07000b;
        public static final int list_view = 0x7f070026;
        public static final int ll1 = 0x7f07004a;
        public static final int location = 0x7f070061;
        public static final int logo = 0x7f07000c;
        public static final int macet = 0x7f07003c;
        public static final int main_fragment = 0x7f070041;
        public static final int map = 0x7f070013;
        public static final int nama = 0x7f07001d;
        public static final int none = 0x7f070000;
        public static final int normal = 0x7f070001;
        public static final int picture = 0x7f07002a;
        public static final int rl = 0x7f07002d;
        public static final int scroll = 0x7f07002e;
        public static final int search = 0x7f070025;
        public static final int sTobTranslated = 0x7f07004c;
        public static final int sTranslateto = 0x7f07004e;
        public static final int satellite = 0x7f070002;
        public static final int sv_left_menu = 0x7f070044;
        public static final int sv_right_menu = 0x7f070046;
        public static final int tabBar = 0x7f070020;
        public static final int tabShare = 0x7f07006a;
        public static final int tab_Bar = 0x7f070015;
        public static final int temperature = 0x7f070062;
        public static final int tempt_max = 0x7f070068;
        public static final int tempt_min = 0x7f070069;
        public static final int terrain = 0x7f070003;
        public static final int text = 0x7f07002b;
        public static final int textView1 = 0x7f070017;
        public static final int title = 0x7f07003f;
        public static final int title_bar_left_menu = 0x7f07003e;
        public static final int title_bar_right_menu = 0x7f070040;
        public static final int tvHeading = 0x7f07001a;
        public static final int tvLanguageEntered = 0x7f070054;
        public static final int tvLanguageTranslated = 0x7f070059;
        public static final int tvTextEntered = 0x7f070056;
        public static final int tvTextTranslated = 0x7f07005b;
        public static final int tv_alamat = 0x7f07000f;
        public static final int tv_international_phone = 0x7f070011;
        public static final int tv_nama = 0x7f07000d;
        public static final int tv_title = 0x7f070049;
        public static final int txt_bing = 0x7f070033;
        public static final int txt_bing2 = 0x7f070034;
        public static final int txt_bing3 = 0x7f070035;
        public static final int txt_copyright = 0x7f070009;
        public static final int txt_deskripsi = 0x7f070006;
        public static final int txt_fitur = 0x7f070021;
        public static final int txt_google = 0x7f07002f;
        public static final int txt_google2 = 0x7f070030;
        public static final int txt_google3 = 0x7f070031;
        public static final int txt_rate = 0x7f070008;
        public static final int txt_search = 0x7f070022;
        public static final int txt_send_email = 0x7f070007;
        public static final int txt_stob = 0x7f07004b;
        public static final int txt_strans = 0x7f07004d;
        public static final int txt_swipe = 0x7f07005f;
        public static final int txt_versi = 0x7f070005;
        public static final int txt_wwo = 0x7f070037;
        public static final int txt_wwo2 = 0x7f070038;
        public static final int txt_wwo3 = 0x7f070039;
        public static final int view1 = 0x7f07005c;
        public static final int view2 = 0x7f070057;
        public static final int view3 = 0x7f070053;
        public static final int viewPager = 0x7f07005d;
        public static final int wind_speed = 0x7f070067;
        public static final int windspeed_result = 0x7f070066;
        public static final int action_weather = 0x7f07006d;
        public static final int action_whereami = 0x7f07006e;
        public static final int action_place = 0x7f07006f;
        public static final int action_around_us = 0x7f070070;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f090000;
    }
    public static final class layout {
        public static final int about = 0x7f030000;
        public static final int around_us = 0x7f030001;
        public static final int cari_tempat = 0x7f030002;
        public static final int compass = 0x7f030003;
        public static final int customlistadapter = 0x7f030004;
        public static final int detail_list_place = 0x7f030005;
        public static final int details = 0x7f030006;
        public static final int flashlight = 0x7f030007;
        public static final int footer = 0x7f030008;
        public static final int gridview_item = 0x7f030009;
        public static final int home = 0x7f03000a;
        public static final int item_customadapter = 0x7f03000b;
        public static final int legal = 0x7f03000c;
        public static final int list_place = 0x7f03000d;
        public static final int maps = 0x7f03000e;
        public static final int menu_utama = 0x7f03000f;
        public static final int place = 0x7f030010;
        public static final int residemenu = 0x7f030011;
        public static final int residemenu_item = 0x7f030012;
        public static final int settings = 0x7f030013;
        public static final int translator = 0x7f030014;
        public static final int tutorial = 0x7f030015;
        public static final int tutorial_1 = 0x7f030016;
        public static final int tutorial_2 = 0x7f030017;
        public static final int weather = 0x7f030018;
        public static final int whereami = 0x7f030019;
    }
    public static final class menu {
        public static final int main = 0x7f0c0000;
    }
    public static final class raw {
        public static final int click = 0x7f050000;
    }
    public static final class string {
        public static final int auth_client_needs_enabling_title = 0x7f080015;
        public static final int auth_client_needs_installation_title = 0x7f080016;
        public static final int auth_client_needs_update_title = 0x7f080017;
        public static final int auth_client_play_services_err_notification_msg = 0x7f080018;
        public static final int auth_client_requested_by_msg = 0x7f080019;
        public static final int auth_client_using_bad_version_title = 0x7f080014;
        public static final int common_google_play_services_enable_button = 0x7f080006;
        public static final int common_google_play_services_enable_text = 0x7f080005;
        public static final int common_google_play_services_enable_title = 0x7f080004;
        public static final int common_google_play_services_install_button = 0x7f080003;
        public static final int common_google_play_services_install_text_phone = 0x7f080001;
        public static final int common_google_play_services_install_text_tablet = 0x7f080002;
        public static final int common_google_play_services_install_title = 0x7f080000;
        public static final int common_google_play_services_invalid_account_text = 0x7f08000c;
        public static final int common_google_play_services_invalid_account_title = 0x7f08000b;
        public static final int common_google_play_services_network_error_text = 0x7f08000a;
        public static final int common_google_play_services_network_error_title = 0x7f080009;
        public static final int common_google_play_services_unknown_issue = 0x7f08000d;
        public static final int common_google_play_services_unsupported_date_text = 0x7f080010;
        public static final int common_google_play_services_unsupported_text = 0x7f08000f;
        public static final int common_google_play_services_unsupported_title = 0x7f08000e;
        public static final int common_google_play_services_update_button = 0x7f080011;
        public static final int common_google_play_services_update_text = 0x7f080008;
        public static final int common_google_play_services_update_title = 0x7f080007;
        public static final int common_signin_button_text = 0x7f080012;
        public static final int common_signin_button_text_long = 0x7f080013;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f0b0000;
        public static final int AppTheme = 0x7f0b0001;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int[] ParallaxScroll = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
        };
        public static final int ParallaxScroll_circular_parallax = 3;
        public static final int ParallaxScroll_inner_parallax_factor = 1;
        public static final int ParallaxScroll_parallax_factor = 0;
        public static final int ParallaxScroll_parallax_views_num = 2;
    }
}
