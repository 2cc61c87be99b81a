package com.example.admob;

public final class R {

    public static final class attr {
        public static int gnt_template_type = 2130969311;
    }

    public static final class color {
        public static int ad_bedge_bg_color = 2131099678;
        public static int ad_body_color = 2131099679;
        public static int ad_bottom_bg = 2131099680;
        public static int ad_btn_bg = 2131099681;
        public static int ad_btn_color = 2131099682;
        public static int ad_btn_color1 = 2131099683;
        public static int ad_btn_color2 = 2131099684;
        public static int ad_layout_bg_2 = 2131099685;
        public static int ad_layout_bg_3 = 2131099686;
        public static int ad_title_color = 2131099687;
        public static int black = 2131099743;
        public static int grey71 = 2131099947;
        public static int main_theme_color = 2131100427;
        public static int main_title_color = 2131100429;
        public static int purple_200 = 2131100745;
        public static int purple_500 = 2131100746;
        public static int purple_700 = 2131100747;
        public static int teal_200 = 2131100779;
        public static int teal_700 = 2131100780;
        public static int white = 2131100810;
    }

    public static final class dimen {
        public static int _260dp = 2131165384;
        public static int _300dp = 2131165436;
        public static int _305dp = 2131165442;
        public static int _310dp = 2131165451;
    }

    public static final class drawable {
        public static int ad_btn1 = 2131230864;
        public static int ad_btn2 = 2131230865;
        public static int ad_btn3 = 2131230866;
        public static int ad_text_bg_small_native = 2131230867;
        public static int background_icon = 2131231017;
        public static int background_round = 2131231018;
        public static int background_round_corner = 2131231019;
        public static int bg_bt_native_recycler_list_view_ad = 2131231031;
        public static int bg_home_native_ads = 2131231049;
        public static int bg_native_ad = 2131231056;
        public static int bg_native_ad_exit = 2131231057;
        public static int bg_native_ad_onboarding = 2131231058;
        public static int bg_native_ad_phone_cleaner = 2131231059;
        public static int bg_native_ad_wallpaper = 2131231060;
        public static int bg_native_recycler_list_view_ad = 2131231061;
        public static int bg_round_corner = 2131231071;
        public static int bg_round_corner_bottom = 2131231072;
        public static int bottom_curved_rectangle = 2131231093;
        public static int custom_icon = 2131231221;
        public static int custom_media = 2131231222;
        public static int ic_deleteaccount = 2131231448;
        public static int ic_launcher_foreground = 2131231538;
        public static int ic_video_ad_sticker = 2131231687;
        public static int progress_bg = 2131232037;
        public static int progress_circle = 2131232038;
        public static int sub_bg_native_ad_wallpaper = 2131232123;
    }

    public static final class id {
        public static int ad_choices_container = 2131361905;
        public static int background = 2131362037;
        public static int button = 2131362151;
        public static int card_icon = 2131362216;
        public static int cta = 2131362459;
        public static int cta_parent = 2131362461;
        public static int discription = 2131362526;
        public static int icon = 2131362781;
        public static int media_view = 2131363604;
        public static int media_view_card = 2131363607;
        public static int native_ad_view = 2131363723;
        public static int primary = 2131363902;
        public static int progressBar1 = 2131363911;
        public static int rel_custom_dialog = 2131363962;
        public static int rel_main_ad = 2131363969;
        public static int rel_progress = 2131363977;
        public static int rl_text_loading = 2131364068;
        public static int secondary = 2131364163;
        public static int tertiary = 2131364377;
        public static int textView1 = 2131364398;
        public static int third_line = 2131364476;
        public static int top_parent = 2131364505;
        public static int tvBody = 2131364550;
        public static int tvPrice = 2131364627;
        public static int tvRating = 2131364632;
        public static int txt_ads = 2131364782;
    }

    public static final class layout {
        public static int admob_big_native_lang_on_boarding = 2131558492;
        public static int admob_custom_native_exit = 2131558493;
        public static int admob_native_exit = 2131558495;
        public static int admob_native_medium = 2131558496;
        public static int admob_native_on_boarding = 2131558497;
        public static int admob_native_on_wallpaper = 2131558498;
        public static int admob_native_recycler_community = 2131558499;
        public static int admob_native_recycler_listview = 2131558500;
        public static int admob_native_recyclerview = 2131558501;
        public static int admob_native_small = 2131558502;
        public static int admob_native_small_wallpaper = 2131558503;
        public static int admob_native_top_btn = 2131558504;
        public static int admob_phone_cleaner_native_small = 2131558505;
        public static int admob_small_native_lang_on_boarding = 2131558506;
        public static int admob_small_native_theme_detail = 2131558507;
        public static int admob_themes_frag_native_small = 2131558508;
        public static int sticker_load_ad_dialog = 2131558952;
    }

    public static final class raw {
        public static int live_ads_cache = 2131886585;
        public static int test_ads_cache = 2131886600;
    }

    public static final class string {
        public static int Laoding_ADS = 2131951627;
        public static int _ads_inter_ = 2131951649;
        public static int adid_call_sdk_banner = 2131951732;
        public static int adid_call_sdk_native = 2131951733;
        public static int adid_home_exit_interstitial = 2131951734;
        public static int adid_home_themes_native = 2131951735;
        public static int adid_onboard_enable_native = 2131951736;
        public static int adid_splash_interstitial_second_session = 2131951737;
        public static int admob_appopen = 2131951739;
        public static int admob_appopen_splash = 2131951740;
        public static int admob_back_appopen = 2131951741;
        public static int admob_back_banner = 2131951742;
        public static int admob_back_interstitial = 2131951743;
        public static int admob_back_native = 2131951744;
        public static int admob_back_recyclerview_native = 2131951746;
        public static int admob_back_rewarded = 2131951747;
        public static int admob_banner = 2131951748;
        public static int admob_banner_control = 2131951749;
        public static int admob_banner_game = 2131951750;
        public static int admob_banner_home = 2131951751;
        public static int admob_banner_splash = 2131951752;
        public static int admob_home_native = 2131951753;
        public static int admob_interstitial = 2131951754;
        public static int admob_interstitial_game = 2131951755;
        public static int admob_interstitial_splash = 2131951756;
        public static int admob_native = 2131951757;
        public static int admob_native_language = 2131951758;
        public static int admob_native_onboarding = 2131951759;
        public static int admob_native_theme_details = 2131951761;
        public static int admob_recyclerview_native = 2131951762;
        public static int admob_rewarded = 2131951763;
        public static int admob_rv_banner = 2131951764;
        public static int admob_splash_onboard_banner = 2131951765;
        public static int app_name = 2131951853;
        public static int back_id_required = 2131951887;
        public static int back_reward_interstitial = 2131951888;
        public static int interstitial_capping_id = 2131952414;
        public static int load_ad = 2131952544;
        public static int reward_interstitial = 2131952903;
    }

    public static final class styleable {
        public static int[] TemplateView = {2130969311};
        public static int TemplateView_gnt_template_type = 0;
    }
}
