package com.valbefen.app;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int anim = 2130771980;
        public static final int nav_default_pop_enter_anim = 2130772013;
        public static final int nav_default_pop_exit_anim = 2130772014;
        public static final int slide_in_right = 2130772017;
        public static final int slide_out_left = 2130772018;

        private anim() {
        }
    }

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903042;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903043;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903044;
        public static final int preloaded_fonts = 2130903045;

        private array() {
        }
    }

    public static final class attr {
        public static final int scratchDrawable = 2130969601;
        public static final int scratchWidth = 2130969602;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099711;
        public static final int green = 2131099785;
        public static final int grey = 2131099786;
        public static final int lavender = 2131099790;
        public static final int old_lavender = 2131100446;
        public static final int old_purple = 2131100447;
        public static final int purple = 2131100456;
        public static final int purple_200 = 2131100457;
        public static final int purple_500 = 2131100458;
        public static final int purple_700 = 2131100459;
        public static final int red = 2131100460;
        public static final int teal_200 = 2131100475;
        public static final int teal_700 = 2131100476;
        public static final int transparent = 2131100481;
        public static final int white = 2131100482;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;
        public static final int banner_height = 2131165311;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int applogo = 2131230894;
        public static final int background = 2131230980;
        public static final int baseline_home_24 = 2131230981;
        public static final int baseline_person_pin_24 = 2131230982;
        public static final int baseline_settings_24 = 2131230983;
        public static final int bkg = 2131230984;
        public static final int bkg_dark = 2131230985;
        public static final int bkg_new = 2131230986;
        public static final int bottom_background = 2131230987;
        public static final int btn_background_1 = 2131230988;
        public static final int btn_background_2 = 2131230989;
        public static final int custom_edittext = 2131231017;
        public static final int custom_edittext_onerror = 2131231018;
        public static final int dialog_bg = 2131231030;
        public static final int ic_1 = 2131231033;
        public static final int ic_2 = 2131231034;
        public static final int ic_3 = 2131231035;
        public static final int ic_4 = 2131231036;
        public static final int ic_5 = 2131231037;
        public static final int ic_baseline_access_time_24 = 2131231039;
        public static final int ic_baseline_arrow_back_24 = 2131231040;
        public static final int ic_baseline_circle_notifications_24 = 2131231041;
        public static final int ic_baseline_content_copy_24 = 2131231042;
        public static final int ic_baseline_credit_card_24 = 2131231043;
        public static final int ic_baseline_document_scanner_24 = 2131231044;
        public static final int ic_baseline_email_24 = 2131231045;
        public static final int ic_baseline_exit_to_app_24 = 2131231046;
        public static final int ic_baseline_insert_drive_file_24 = 2131231047;
        public static final int ic_baseline_lock_24 = 2131231048;
        public static final int ic_baseline_logout = 2131231049;
        public static final int ic_baseline_news_icon_24 = 2131231050;
        public static final int ic_baseline_person_24 = 2131231051;
        public static final int ic_baseline_search_24 = 2131231052;
        public static final int ic_baseline_support_agent_24 = 2131231053;
        public static final int ic_launcher_background = 2131231057;
        public static final int ic_launcher_foreground = 2131231058;
        public static final int ic_outline_monetization_on_24 = 2131231067;
        public static final int ic_stat_onesignal_default = 2131231070;
        public static final int ic_stat_onesignal_default_background = 2131231071;
        public static final int item_selector = 2131231072;
        public static final int loginbkg = 2131231073;
        public static final int overlayouterimage = 2131231145;
        public static final int profile = 2131231146;
        public static final int social_instagram = 2131231147;
        public static final int social_telegram = 2131231148;
        public static final int social_twitter = 2131231149;
        public static final int social_youtube = 2131231150;
        public static final int spin_arrow = 2131231151;
        public static final int spin_bg = 2131231152;
        public static final int spin_wheel = 2131231153;
        public static final int top_background = 2131231157;
        public static final int uni_miner_app_logo = 2131231158;
        public static final int uni_miner_logo = 2131231159;
        public static final int uni_miner_logo_landscape = 2131231160;
        public static final int uni_miner_logo_landscape_transparent = 2131231161;
        public static final int uni_miner_logo_u_transparent = 2131231162;
        public static final int win_popup_bg = 2131231163;

        private drawable() {
        }
    }

    public static final class font {
        public static final int atomic_age = 2131296256;
        public static final int goldman = 2131296257;
        public static final int poppins_medium = 2131296258;

        private font() {
        }
    }

    public static final class id {
        public static final int active_mining_card = 2131361863;
        public static final int amount_points = 2131361919;
        public static final int anim_loading_mining_session_layout = 2131361920;
        public static final int anim_loading_refer_screen_layout = 2131361921;
        public static final int app_name_to_display_ontop = 2131361926;
        public static final int arrow = 2131361948;
        public static final int blocked_splash_layout = 2131361965;
        public static final int bottomNavigation = 2131361968;
        public static final int bottom_home = 2131361969;
        public static final int bottom_news = 2131361970;
        public static final int bottom_profile = 2131361971;
        public static final int bottom_search = 2131361972;
        public static final int bottom_settings = 2131361973;
        public static final int button = 2131361983;
        public static final int button_cancel = 2131361985;
        public static final int dosignupText = 2131362052;
        public static final int editprofile_confirmpass = 2131362068;
        public static final int editprofile_mail = 2131362069;
        public static final int editprofile_name = 2131362070;
        public static final int end = 2131362075;
        public static final int error_text = 2131362080;
        public static final int extra_task_hourly_bonus = 2131362091;
        public static final int extra_task_scratch_card = 2131362092;
        public static final int extra_task_spins = 2131362093;
        public static final int forgot_pass_btn_loginsection = 2131362111;
        public static final int goto_change_pass = 2131362118;
        public static final int home_card_goto_games_and_task = 2131362129;
        public static final int home_card_goto_referscreen = 2131362130;
        public static final int home_news_tasks_layout = 2131362131;
        public static final int home_settings_layout_labl_email = 2131362132;
        public static final int home_settings_layout_labl_name = 2131362133;
        public static final int hourly_bonus_amount = 2131362136;
        public static final int imageView = 2131362144;
        public static final int imgView_logo = 2131362146;
        public static final int imgView_logo_rays = 2131362147;
        public static final int loading_animation = 2131362173;
        public static final int loading_layout_lottie_anims = 2131362174;
        public static final int loading_lottie = 2131362175;
        public static final int loginButton = 2131362176;
        public static final int loginLayout = 2131362177;
        public static final int loginNowText = 2131362178;
        public static final int loginText = 2131362179;
        public static final int login_btn_lottie_animation = 2131362180;
        public static final int login_layout_maincard = 2131362181;
        public static final int login_layout_resetcard = 2131362182;
        public static final int loginpassword = 2131362183;
        public static final int loginusername = 2131362184;
        public static final int lottieAnimationView = 2131362185;
        public static final int lottie_splash_acc_locked = 2131362187;
        public static final int lottie_splash_maintenance = 2131362188;
        public static final int lottie_splash_update_available = 2131362189;
        public static final int lowertext = 2131362190;
        public static final int main_home_layout = 2131362192;
        public static final int main_news_layout = 2131362193;
        public static final int main_profile_layout = 2131362194;
        public static final int main_refer_layout = 2131362195;
        public static final int main_settings_layout = 2131362196;
        public static final int main_splash_layout = 2131362197;
        public static final int maintenance_message_lbl = 2131362198;
        public static final int maintenance_progress_message_lbl = 2131362199;
        public static final int maintenance_splash_layout = 2131362200;
        public static final int maxNativeContainer = 2131362226;
        public static final int max_banner_ad_frame = 2131362227;
        public static final int max_native_ad_frame = 2131362228;
        public static final int max_news_banner_ad_frame = 2131362229;
        public static final int max_news_native_ad_frame = 2131362230;
        public static final int max_refer_native_ad_frame = 2131362231;
        public static final int max_referbanner_ad_frame = 2131362232;
        public static final int mining_animator_layout = 2131362237;
        public static final int mining_session_layout = 2131362238;
        public static final int mining_session_time_left = 2131362239;
        public static final int mining_speed_label_home = 2131362240;
        public static final int nativeAdlayoutCard = 2131362275;
        public static final int news_nativeAdlayoutCard = 2131362291;
        public static final int noteaboutadcard = 2131362297;
        public static final int otp_field = 2131362324;
        public static final int profile_label_contractaddress = 2131362344;
        public static final int profile_label_email = 2131362345;
        public static final int profile_label_name = 2131362346;
        public static final int profile_label_refercode = 2131362347;
        public static final int profile_label_user_kyc_status = 2131362348;
        public static final int profile_top_layout = 2131362349;
        public static final int progressBar = 2131362350;
        public static final int promotion_image_slider = 2131362353;
        public static final int referNativeAdLayout = 2131362358;
        public static final int refer_layout_active_refer_label = 2131362359;
        public static final int refer_layout_dynamic_text = 2131362360;
        public static final int refer_layout_offline_refer_label = 2131362361;
        public static final int refer_layout_refercode_lbl = 2131362362;
        public static final int refer_layout_total_refer_label = 2131362363;
        public static final int remaining_time_hourlybonus = 2131362364;
        public static final int remaining_time_scratch = 2131362365;
        public static final int remaining_time_spin = 2131362366;
        public static final int reset_pass_btn_lottie_animation = 2131362369;
        public static final int resetpassButton = 2131362370;
        public static final int resetpass_field = 2131362371;
        public static final int resetpassusername = 2131362372;
        public static final int scratch_2ndlayer = 2131362390;
        public static final int scratch_mock = 2131362391;
        public static final int scratch_time_left_layout = 2131362392;
        public static final int scratch_view = 2131362393;
        public static final int sendotpButton = 2131362413;
        public static final int server_status_lbl = 2131362414;
        public static final int settings_label_contractaddress = 2131362415;
        public static final int settings_top_layout = 2131362416;
        public static final int shimmer_layout = 2131362419;
        public static final int show_clickonspin_layout = 2131362424;
        public static final int signupButton = 2131362427;
        public static final int signup_btn = 2131362428;
        public static final int signup_btn_lottie_animation = 2131362429;
        public static final int signup_layout = 2131362430;
        public static final int signup_name = 2131362431;
        public static final int signup_referalcode = 2131362432;
        public static final int signuppassword = 2131362433;
        public static final int signupusername = 2131362434;
        public static final int skelton_loading_lottie = 2131362436;
        public static final int spin_time_left_layout = 2131362449;
        public static final int start = 2131362460;
        public static final int start_mining_card = 2131362464;
        public static final int swipeRefreshLayout = 2131362475;
        public static final int tasks_layout = 2131362490;
        public static final int top_bar = 2131362517;
        public static final int top_bar_balance_card = 2131362518;
        public static final int txt_balance_topbar = 2131362528;
        public static final int updateavailable_splash_layout = 2131362533;
        public static final int updatepass_newpass = 2131362534;
        public static final int updatepass_newpasscnfrm = 2131362535;
        public static final int updatepass_oldpass = 2131362536;
        public static final int verifyotpButton = 2131362538;
        public static final int webView = 2131362550;
        public static final int wheel = 2131362552;
        public static final int win_lottie = 2131362555;
        public static final int win_text = 2131362556;
        public static final int working_refer_layout = 2131362560;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_edit_profile = 2131558428;
        public static final int activity_extra_tasks = 2131558429;
        public static final int activity_home_area = 2131558430;
        public static final int activity_load_web = 2131558431;
        public static final int activity_login = 2131558432;
        public static final int activity_main = 2131558433;
        public static final int activity_scratchcardscr = 2131558434;
        public static final int activity_spinwheelscr = 2131558435;
        public static final int activity_update_password_scr = 2131558436;
        public static final int dialog_starting_hourlybonus = 2131558469;
        public static final int dialog_starting_mining = 2131558470;
        public static final int loading_layout = 2131558472;
        public static final int win_popup = 2131558564;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_menu = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_round = 2131755009;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int account_locked = 2131886080;
        public static final int animation_card_skelton_loading = 2131886081;
        public static final int animation_connecting = 2131886082;
        public static final int animation_fullpage_skelton_loading = 2131886083;
        public static final int animation_mining_active = 2131886084;
        public static final int animation_mining_background_circle_wave = 2131886085;
        public static final int animation_people_refer = 2131886086;
        public static final int animation_profile_skelton_loading = 2131886087;
        public static final int animation_round_large_circle = 2131886088;
        public static final int bcx_main_logo = 2131886092;
        public static final int loading_anim = 2131886096;
        public static final int loading_bars_animation = 2131886097;
        public static final int maintenance_animation = 2131886098;
        public static final int no_internet_animation = 2131886099;
        public static final int pleaeewait_anim = 2131886101;
        public static final int update_available_animation = 2131886102;
        public static final int win_lottie = 2131886103;

        private raw() {
        }
    }

    public static final class string {
        public static final int action_sign_in = 2131951644;
        public static final int action_sign_in_short = 2131951645;
        public static final int app_name = 2131951701;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951724;
        public static final int invalid_password = 2131951755;
        public static final int invalid_username = 2131951756;
        public static final int login_failed = 2131951763;
        public static final int prompt_email = 2131951874;
        public static final int prompt_password = 2131951875;
        public static final int title_activity_login = 2131951883;
        public static final int welcome = 2131951884;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132017196;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] ScratchCard = {attr.scratchDrawable, attr.scratchWidth};
        public static final int ScratchCard_scratchDrawable = 0;
        public static final int ScratchCard_scratchWidth = 1;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int activity_main_scene = 2132148224;
        public static final int backup_rules = 2132148225;
        public static final int data_extraction_rules = 2132148226;
        public static final int global_tracker = 2132148228;

        private xml() {
        }
    }
}
