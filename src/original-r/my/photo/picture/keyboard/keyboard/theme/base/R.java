package my.photo.picture.keyboard.keyboard.theme.base;

public final class R {

  public static final class anim {

    public static int anim_blinking = 2130771980;
  }

  public static final class attr {

    public static int bottom_left_corner_radius = 2130968772;

    public static int bottom_right_corner_radius = 2130968773;

    public static int buttonText = 2130968802;

    public static int corner_radius = 2130969047;

    public static int dash_color = 2130969087;

    public static int dash_gap = 2130969088;

    public static int dash_length = 2130969089;

    public static int dash_orientation = 2130969090;

    public static int dash_thickness = 2130969091;

    public static int iconVisible = 2130969384;

    public static int strokeColor = 2130970227;

    public static int strokeWidth = 2130970228;

    public static int top_left_corner_radius = 2130970431;

    public static int top_right_corner_radius = 2130970432;

    public static int upper_shimmer_auto_start = 2130970483;

    public static int upper_shimmer_base_alpha = 2130970484;

    public static int upper_shimmer_base_color = 2130970485;

    public static int upper_shimmer_clip_to_children = 2130970486;

    public static int upper_shimmer_colored = 2130970487;

    public static int upper_shimmer_direction = 2130970488;

    public static int upper_shimmer_dropoff = 2130970489;

    public static int upper_shimmer_duration = 2130970490;

    public static int upper_shimmer_fixed_height = 2130970491;

    public static int upper_shimmer_fixed_width = 2130970492;

    public static int upper_shimmer_height_ratio = 2130970493;

    public static int upper_shimmer_highlight_alpha = 2130970494;

    public static int upper_shimmer_highlight_color = 2130970495;

    public static int upper_shimmer_intensity = 2130970496;

    public static int upper_shimmer_repeat_count = 2130970497;

    public static int upper_shimmer_repeat_delay = 2130970498;

    public static int upper_shimmer_repeat_mode = 2130970499;

    public static int upper_shimmer_shape = 2130970500;

    public static int upper_shimmer_start_delay = 2130970501;

    public static int upper_shimmer_tilt = 2130970502;

    public static int upper_shimmer_width_ratio = 2130970503;

    public static int useTransparentLayout = 2130970508;
  }

  public static final class drawable {

    public static int ic_guide_step_indicator = 2131231509;
  }

  public static final class font {

    public static int be_vietnam_bold = 2131296256;

    public static int be_vietnam_medium = 2131296257;

    public static int be_vietnam_regular = 2131296258;

    public static int be_vietnam_semibold = 2131296259;

    public static int font_bold = 2131296260;

    public static int font_regular = 2131296261;

    public static int font_semibold = 2131296262;

    public static int platypi_italic = 2131296263;

    public static int poppins_bold = 2131296264;

    public static int poppins_medium = 2131296265;

    public static int poppins_regular = 2131296266;

    public static int poppins_semibold = 2131296267;
  }

  public static final class id {

    public static int bottom_to_top = 2131362077;

    public static int horizontal = 2131362742;

    public static int left_to_right = 2131363202;

    public static int linear = 2131363216;

    public static int radial = 2131363927;

    public static int restart = 2131364008;

    public static int reverse = 2131364010;

    public static int right_to_left = 2131364022;

    public static int top_to_bottom = 2131364510;

    public static int vertical = 2131364819;
  }

  public static final class string {

    public static int API = 2131951616;

    public static int APP_SESSION = 2131951617;

    public static int DAYS = 2131951623;

    public static int FAIL_TO_LOAD = 2131951626;

    public static int SESSION_ONLY = 2131951629;

    public static int SUCCESS = 2131951630;

    public static int USE = 2131951633;

    public static int _ads_appopen_ = 2131951641;

    public static int _ads_appopen_spl_ = 2131951642;

    public static int _ads_banner_ = 2131951643;

    public static int _ads_banner_home_ = 2131951644;

    public static int _ads_banner_spl_ = 2131951645;

    public static int _ads_bnr_caller_ = 2131951646;

    public static int _ads_bnr_lang_ = 2131951647;

    public static int _ads_bnr_on_b_ = 2131951648;

    public static int _ads_inter_ = 2131951649;

    public static int _ads_inter_capp_ = 2131951650;

    public static int _ads_inter_exit_ = 2131951651;

    public static int _ads_inter_spl_ = 2131951652;

    public static int _ads_native_ = 2131951653;

    public static int _ads_native_game_ = 2131951654;

    public static int _ads_native_rec_ = 2131951655;

    public static int _ads_native_t_frag_ = 2131951656;

    public static int _ads_native_theme_ = 2131951657;

    public static int _ads_reward_ = 2131951658;

    public static int _ads_reward_inter_ = 2131951659;

    public static int _ads_spl_appopen_ = 2131951660;

    public static int _booster_ads_native_ = 2131951661;

    public static int _caller_ads_native_ = 2131951662;

    public static int _cancel = 2131951663;

    public static int _color = 2131951664;

    public static int _community = 2131951665;

    public static int _default_ = 2131951667;

    public static int _diy = 2131951668;

    public static int _en_kbd_ads_native_ = 2131951669;

    public static int _false = 2131951670;

    public static int _from = 2131951671;

    public static int _generate = 2131951672;

    public static int _home_ads_native_ = 2131951673;

    public static int _ins_f_d_ads_native = 2131951674;

    public static int _key = 2131951675;

    public static int _lang_ads_native_ = 2131951676;

    public static int _name = 2131951677;

    public static int _ok_ = 2131951679;

    public static int _on_b_ads_native_ = 2131951680;

    public static int _p = 2131951681;

    public static int _profile = 2131951683;

    public static int _s = 2131951685;

    public static int _size = 2131951686;

    public static int _sw_kbd_ads_native_ = 2131951687;

    public static int _t_detail_ads_native_ = 2131951688;

    public static int _true = 2131951690;

    public static int act_name = 2131951722;

    public static int activity_home = 2131951724;

    public static int activity_splash = 2131951725;

    public static int adunitid = 2131951768;

    public static int api_fail_code = 2131951841;

    public static int api_fail_home = 2131951842;

    public static int api_fail_prefix = 2131951843;

    public static int api_fail_reason = 2131951844;

    public static int api_fail_search = 2131951845;

    public static int api_fail_theme_store = 2131951846;

    public static int api_fail_time = 2131951847;

    public static int app_boarding_act = 2131951848;

    public static int app_lang = 2131951849;

    public static int app_lang_spl = 2131951850;

    public static int app_name = 2131951853;

    public static int app_open = 2131951857;

    public static int apply_click = 2131951878;

    public static int b_ = 2131951885;

    public static int bg_apply = 2131951890;

    public static int bg_name = 2131951892;

    public static int booster_dt_top = 2131951896;

    public static int booster_top = 2131951897;

    public static int c_ = 2131951905;

    public static int call_end_screen = 2131951906;

    public static int call_setting_screen = 2131951914;

    public static int caller_dialog_setup_cancel = 2131951922;

    public static int caller_dialog_setup_click = 2131951923;

    public static int comm_click_ = 2131952039;

    public static int comm_click_diy = 2131952040;

    public static int comm_click_guidelines = 2131952041;

    public static int comm_click_profile_more = 2131952042;

    public static int comm_click_publish_theme = 2131952043;

    public static int comm_click_publish_theme_close = 2131952044;

    public static int comm_click_publish_theme_tc = 2131952045;

    public static int comm_click_share = 2131952046;

    public static int comm_get_premium = 2131952047;

    public static int comm_rate_ = 2131952049;

    public static int comm_theme_apply = 2131952050;

    public static int comm_theme_view = 2131952051;

    public static int community_theme = 2131952071;

    public static int community_top = 2131952072;

    public static int consent_gather_ = 2131952073;

    public static int consent_gather_fail_load_i_ = 2131952074;

    public static int consent_gather_fail_update_i_ = 2131952075;

    public static int cr_wall = 2131952083;

    public static int currencycode = 2131952088;

    public static int custom_bg = 2131952089;

    public static int d_ = 2131952095;

    public static int deep_link_param_id = 2131952100;

    public static int deep_link_param_key = 2131952101;

    public static int deep_link_param_name = 2131952102;

    public static int deep_link_param_preview = 2131952103;

    public static int deep_link_path_activity = 2131952104;

    public static int deep_link_path_separator = 2131952105;

    public static int deep_link_scheme = 2131952106;

    public static int default_0 = 2131952107;

    public static int dev = 2131952120;

    public static int dev_host_name = 2131952121;

    public static int device_id = 2131952122;

    public static int directory_insta_font = 2131952124;

    public static int disable = 2131952128;

    public static int diy_ai_wall_apply = 2131952135;

    public static int diy_ai_wall_click = 2131952136;

    public static int diy_bg = 2131952137;

    public static int diy_bg_camera = 2131952138;

    public static int diy_bg_gallery = 2131952139;

    public static int diy_bg_image_crop_save = 2131952140;

    public static int diy_bg_imge_crop_close = 2131952141;

    public static int diy_bg_recentphoto = 2131952142;

    public static int diy_cr_ai_img_click = 2131952143;

    public static int diy_effects = 2131952144;

    public static int diy_exit_cancel = 2131952145;

    public static int diy_exit_leave = 2131952146;

    public static int diy_font = 2131952148;

    public static int diy_i_save = 2131952149;

    public static int diy_keys = 2131952150;

    public static int diy_preview_screen_upload_community = 2131952151;

    public static int diy_save = 2131952152;

    public static int diy_sounds = 2131952153;

    public static int diy_strip = 2131952154;

    public static int diy_theme = 2131952156;

    public static int effect_apply = 2131952196;

    public static int effect_name = 2131952199;

    public static int effect_top = 2131952200;

    public static int email_address = 2131952202;

    public static int email_msg1 = 2131952203;

    public static int email_msg2 = 2131952204;

    public static int en_kb_on_b_close = 2131952207;

    public static int en_kb_on_b_skip = 2131952208;

    public static int en_kb_privacy_dialog_en_click = 2131952209;

    public static int en_kb_privacy_dialog_show = 2131952210;

    public static int en_kbd_act = 2131952211;

    public static int enable = 2131952212;

    public static int enum_insta_font_id = 2131952231;

    public static int enum_simple_sticker_id = 2131952232;

    public static int error_network_connection = 2131952237;

    public static int event_home = 2131952240;

    public static int event_key_all = 2131952241;

    public static int event_key_apply = 2131952242;

    public static int event_key_back = 2131952243;

    public static int event_key_download = 2131952244;

    public static int event_key_share = 2131952245;

    public static int event_name = 2131952246;

    public static int event_setting = 2131952247;

    public static int f_ = 2131952251;

    public static int failed_code = 2131952258;

    public static int failed_reason = 2131952259;

    public static int firebase_analytics = 2131952275;

    public static int floating_i_diy = 2131952276;

    public static int floating_wallpaper = 2131952277;

    public static int font_apply = 2131952282;

    public static int font_name = 2131952285;

    public static int font_top = 2131952288;

    public static int from_caller_redirect = 2131952295;

    public static int from_sticky_notification = 2131952296;

    public static int gen_type = 2131952303;

    public static int gif_apply = 2131952314;

    public static int guide_kbd_act = 2131952329;

    public static int home_drawer = 2131952347;

    public static int home_drawer_Keyboard_languages = 2131952348;

    public static int home_drawer_Setting = 2131952349;

    public static int home_drawer_aboutus = 2131952350;

    public static int home_drawer_diy = 2131952351;

    public static int home_drawer_effects = 2131952352;

    public static int home_drawer_facebook = 2131952353;

    public static int home_drawer_gamezone = 2131952354;

    public static int home_drawer_get_premium = 2131952355;

    public static int home_drawer_home = 2131952356;

    public static int home_drawer_instagram = 2131952357;

    public static int home_drawer_keyboard_fonts = 2131952358;

    public static int home_drawer_list = 2131952359;

    public static int home_drawer_moreapp = 2131952360;

    public static int home_drawer_pinterest = 2131952361;

    public static int home_drawer_profile = 2131952362;

    public static int home_drawer_rateus = 2131952363;

    public static int home_drawer_shareapp = 2131952364;

    public static int home_drawer_snapchat = 2131952365;

    public static int home_drawer_sound = 2131952366;

    public static int home_drawer_top_get_premium = 2131952367;

    public static int home_drawer_youtube = 2131952368;

    public static int home_exit = 2131952370;

    public static int home_exit_gamezone = 2131952371;

    public static int home_frag = 2131952372;

    public static int home_i_click_ = 2131952373;

    public static int home_i_click_effect = 2131952374;

    public static int home_i_click_home_function_effect = 2131952375;

    public static int home_i_click_home_function_sound = 2131952376;

    public static int home_i_click_sound = 2131952377;

    public static int home_ic_paywall = 2131952378;

    public static int home_ic_search = 2131952379;

    public static int home_ic_setting = 2131952380;

    public static int home_kb_strip_enable = 2131952381;

    public static int home_kb_strip_switch = 2131952382;

    public static int home_tab_ = 2131952387;

    public static int home_tab_community = 2131952388;

    public static int home_tab_home = 2131952389;

    public static int home_tab_profile = 2131952390;

    public static int home_tab_store = 2131952391;

    public static int home_tab_theme = 2131952392;

    public static int home_top = 2131952393;

    public static int host_name = 2131952394;

    public static int kaomoji_top = 2131952434;

    public static int kb_bottom_emoji = 2131952435;

    public static int kb_emoji_back = 2131952436;

    public static int kb_emoji_sub_delete = 2131952437;

    public static int kb_emoji_sub_emoji = 2131952438;

    public static int kb_emoji_sub_gif = 2131952439;

    public static int kb_emoji_sub_kaomoji = 2131952440;

    public static int kb_emoji_sub_kaomoji_more = 2131952441;

    public static int kb_emoji_sub_sticker = 2131952442;

    public static int kb_emoji_sub_sticker_more = 2131952443;

    public static int kb_emoji_sub_textart = 2131952444;

    public static int kb_emoji_sub_textart_more = 2131952445;

    public static int kb_function_dialog = 2131952446;

    public static int kb_menu_DIY = 2131952447;

    public static int kb_menu_Insta_font = 2131952448;

    public static int kb_menu_aboutus = 2131952449;

    public static int kb_menu_ad_emoji = 2131952450;

    public static int kb_menu_ai_wallpaper = 2131952451;

    public static int kb_menu_auto_correction_ = 2131952452;

    public static int kb_menu_booster = 2131952453;

    public static int kb_menu_clipboard = 2131952454;

    public static int kb_menu_contact = 2131952455;

    public static int kb_menu_effects_ = 2131952456;

    public static int kb_menu_effects_list = 2131952457;

    public static int kb_menu_fast_symbols_ = 2131952458;

    public static int kb_menu_gamezone = 2131952459;

    public static int kb_menu_get_premium = 2131952460;

    public static int kb_menu_kb_lang_ = 2131952461;

    public static int kb_menu_key_popup_ = 2131952462;

    public static int kb_menu_keyboard_fonts = 2131952463;

    public static int kb_menu_keyboard_languages = 2131952464;

    public static int kb_menu_keyboard_languages_more = 2131952465;

    public static int kb_menu_number_row_ = 2131952466;

    public static int kb_menu_rate = 2131952467;

    public static int kb_menu_resize = 2131952468;

    public static int kb_menu_settings = 2131952469;

    public static int kb_menu_share = 2131952470;

    public static int kb_menu_sound_ = 2131952471;

    public static int kb_menu_sound_list = 2131952472;

    public static int kb_menu_swipe_ = 2131952473;

    public static int kb_menu_template = 2131952474;

    public static int kb_menu_themes = 2131952475;

    public static int kb_menu_vibration_ = 2131952476;

    public static int kb_sb_lang_ = 2131952477;

    public static int kb_sb_more_lang = 2131952478;

    public static int kb_top_emoji = 2131952479;

    public static int kb_top_game = 2131952480;

    public static int kb_top_insta_font = 2131952481;

    public static int kb_top_menu = 2131952482;

    public static int kb_top_menu_back = 2131952483;

    public static int kb_top_sticker = 2131952484;

    public static int kb_top_theme = 2131952485;

    public static int kb_top_voice = 2131952486;

    public static int key_apply = 2131952488;

    public static int key_from_deep_link = 2131952491;

    public static int key_from_keyboard = 2131952492;

    public static int key_guide_value = 2131952493;

    public static int key_id = 2131952494;

    public static int key_internal_external_value = 2131952495;

    public static int key_is_deleted = 2131952496;

    public static int key_is_internal_redirect = 2131952497;

    public static int key_name = 2131952498;

    public static int key_redirect = 2131952501;

    public static int key_redirect_ai_wallpaper = 2131952502;

    public static int key_redirect_cleaner = 2131952503;

    public static int key_redirect_diy = 2131952504;

    public static int key_redirect_insta_fonts = 2131952505;

    public static int key_redirect_kaomoji = 2131952506;

    public static int key_redirect_key_effect = 2131952507;

    public static int key_redirect_key_sound = 2131952508;

    public static int key_redirect_settings = 2131952509;

    public static int key_redirect_stickers = 2131952510;

    public static int key_redirect_text_art = 2131952511;

    public static int key_redirect_themes = 2131952512;

    public static int key_redirect_wallpaper = 2131952513;

    public static int key_redirection = 2131952514;

    public static int key_themes = 2131952517;

    public static int key_title = 2131952518;

    public static int keyboard = 2131952519;

    public static int load = 2131952543;

    public static int login_ = 2131952547;

    public static int more_than_character = 2131952642;

    public static int music_name = 2131952705;

    public static int no_app_found = 2131952725;

    public static int no_data_found = 2131952728;

    public static int no_data_found_content = 2131952729;

    public static int no_direction_found = 2131952730;

    public static int no_internet_connection_content = 2131952731;

    public static int notification_permission_ = 2131952744;

    public static int online_theme = 2131952769;

    public static int p_ = 2131952773;

    public static int parameter = 2131952775;

    public static int parameter_value = 2131952776;

    public static int paywall_ = 2131952783;

    public static int paywall_c_close = 2131952784;

    public static int paywall_c_skip = 2131952785;

    public static int paywall_dialog = 2131952786;

    public static int paywall_load_failed = 2131952787;

    public static int paywall_o_from_ = 2131952788;

    public static int paywall_o_from_event = 2131952789;

    public static int paywall_o_from_set_kb_lang = 2131952790;

    public static int paywall_privacy_policy = 2131952792;

    public static int paywall_terms_condition = 2131952793;

    public static int precision = 2131952817;

    public static int pref_key_device_capable = 2131952819;

    public static int pref_key_device_ram_size = 2131952820;

    public static int pref_key_is_user_rated_on_google_play = 2131952821;

    public static int premium_click = 2131952824;

    public static int profile_apply_theme = 2131952842;

    public static int profile_click_sticker = 2131952843;

    public static int profile_click_theme = 2131952844;

    public static int profile_create_custom_theme = 2131952845;

    public static int profile_delete_sticker = 2131952846;

    public static int profile_delete_theme = 2131952847;

    public static int profile_edit_theme = 2131952849;

    public static int profile_login = 2131952851;

    public static int profile_login_successful = 2131952852;

    public static int profile_logout = 2131952853;

    public static int profile_share_sticker = 2131952854;

    public static int profile_share_theme = 2131952855;

    public static int profile_tab_ = 2131952856;

    public static int profile_upload_theme = 2131952857;

    public static int prompt_click = 2131952859;

    public static int push_noti_click = 2131952863;

    public static int rateus_dialog_dismiss = 2131952876;

    public static int rateus_dialog_exit = 2131952877;

    public static int rateus_dialog_submit = 2131952878;

    public static int rc_not_loaded_ = 2131952882;

    public static int redirection_url = 2131952892;

    public static int refresh = 2131952893;

    public static int s_ = 2131952911;

    public static int screen_about_us = 2131952917;

    public static int screen_browser_search = 2131952918;

    public static int screen_category_theme = 2131952919;

    public static int screen_community = 2131952920;

    public static int screen_community_guide = 2131952921;

    public static int screen_contact_list = 2131952922;

    public static int screen_corrupted = 2131952923;

    public static int screen_diy = 2131952924;

    public static int screen_diy_theme_list = 2131952925;

    public static int screen_download_community_theme = 2131952926;

    public static int screen_downloaded_sticker_detail = 2131952927;

    public static int screen_edit_profile = 2131952928;

    public static int screen_effect_list = 2131952929;

    public static int screen_font_size = 2131952930;

    public static int screen_fonts = 2131952931;

    public static int screen_guide_permission = 2131952932;

    public static int screen_help = 2131952933;

    public static int screen_home = 2131952934;

    public static int screen_insta_font_detail = 2131952935;

    public static int screen_junk_file = 2131952936;

    public static int screen_kamoji = 2131952937;

    public static int screen_kamoji_category = 2131952938;

    public static int screen_keyboard_diy_test = 2131952939;

    public static int screen_language_list = 2131952940;

    public static int screen_localization = 2131952941;

    public static int screen_main = 2131952942;

    public static int screen_mobile_booster = 2131952943;

    public static int screen_preferences = 2131952944;

    public static int screen_profile = 2131952945;

    public static int screen_rateus = 2131952946;

    public static int screen_search = 2131952947;

    public static int screen_settings = 2131952948;

    public static int screen_share = 2131952949;

    public static int screen_sound_list = 2131952950;

    public static int screen_splash = 2131952951;

    public static int screen_sticker_detail = 2131952952;

    public static int screen_store = 2131952953;

    public static int screen_subscription_purchase = 2131952954;

    public static int screen_text_art = 2131952955;

    public static int screen_text_art_detail = 2131952956;

    public static int screen_theme = 2131952957;

    public static int screen_theme_details = 2131952958;

    public static int screen_unsplash_wallpaper = 2131952959;

    public static int screen_view_user_profile = 2131952960;

    public static int screen_visit_home = 2131952961;

    public static int screen_visit_prefix = 2131952962;

    public static int screen_wall_create = 2131952963;

    public static int screen_wall_gen = 2131952964;

    public static int screen_wallpaper = 2131952965;

    public static int search_recomm_ = 2131952972;

    public static int search_trending_ = 2131952975;

    public static int set_about_us = 2131952996;

    public static int set_app_lang = 2131952997;

    public static int set_create_own_theme = 2131953000;

    public static int set_done_act = 2131953001;

    public static int set_font_height_k_font_ = 2131953002;

    public static int set_font_key_text_color = 2131953003;

    public static int set_font_lands_k_height_ = 2131953004;

    public static int set_font_port_k_height_ = 2131953005;

    public static int set_font_preview_text_color = 2131953006;

    public static int set_fonts_keys = 2131953007;

    public static int set_gamezone = 2131953008;

    public static int set_keyboard_lang = 2131953009;

    public static int set_keyboard_lang_ = 2131953010;

    public static int set_pref = 2131953012;

    public static int set_pref_click_gesture_col = 2131953013;

    public static int set_pref_click_sound = 2131953014;

    public static int set_pref_crrt_auto_crrt_ = 2131953015;

    public static int set_pref_emoji_pred_ = 2131953016;

    public static int set_pref_gesture_typ_ = 2131953017;

    public static int set_pref_key_auto_cap_ = 2131953018;

    public static int set_pref_key_no_row_ = 2131953019;

    public static int set_pref_keypress_popkeypress_ = 2131953020;

    public static int set_pref_sound_ = 2131953021;

    public static int set_pref_sound_volum_ = 2131953022;

    public static int set_pref_spe_char_ = 2131953023;

    public static int set_pref_suggestion_nxt_word_sgt_ = 2131953024;

    public static int set_pref_use_con_ = 2131953025;

    public static int set_pref_vibration_ = 2131953026;

    public static int set_pref_word_pred_ = 2131953027;

    public static int set_premium_banner = 2131953028;

    public static int set_rate_us = 2131953029;

    public static int set_share_app = 2131953030;

    public static int set_up_enable_kbd_ = 2131953031;

    public static int set_up_switch_kbd_ = 2131953032;

    public static int setting_facebook = 2131953038;

    public static int setting_get_premium = 2131953039;

    public static int setting_instagram = 2131953040;

    public static int setting_pinterest = 2131953041;

    public static int setting_snapchat = 2131953042;

    public static int setting_tiktok = 2131953043;

    public static int setting_top_banner = 2131953044;

    public static int setting_youtube = 2131953045;

    public static int share_theme = 2131953055;

    public static int share_via = 2131953056;

    public static int size_error = 2131953066;

    public static int sound_apply = 2131953086;

    public static int sound_top = 2131953090;

    public static int spl = 2131953093;

    public static int splash_act = 2131953094;

    public static int sticker_apply = 2131953102;

    public static int sticker_details_top = 2131953103;

    public static int sticker_unlock_all = 2131953104;

    public static int sticker_view = 2131953105;

    public static int store_click_ = 2131953110;

    public static int style_name = 2131953112;

    public static int sub_paywall_ = 2131953116;

    public static int sub_paywall_o_from_event = 2131953118;

    public static int sw_kbd_act = 2131953127;

    public static int tag_caller = 2131953136;

    public static int tag_click = 2131953137;

    public static int tag_close = 2131953138;

    public static int tag_gif = 2131953143;

    public static int tag_in_app_redirection = 2131953144;

    public static int tag_insta_font = 2131953145;

    public static int tag_keyboard = 2131953147;

    public static int tag_lang = 2131953148;

    public static int tag_my_sticker = 2131953151;

    public static int tag_my_theme = 2131953152;

    public static int tag_newest = 2131953153;

    public static int tag_notification = 2131953154;

    public static int tag_star = 2131953156;

    public static int tag_sticker = 2131953157;

    public static int tag_theme_name = 2131953158;

    public static int tag_top = 2131953159;

    public static int tag_trending = 2131953160;

    public static int tag_uploaded = 2131953161;

    public static int tag_wallpaper = 2131953162;

    public static int text_art_top = 2131953176;

    public static int theme_apply = 2131953184;

    public static int theme_categories_ = 2131953185;

    public static int theme_d_float_diy = 2131953187;

    public static int theme_frag = 2131953188;

    public static int theme_recommed_apply = 2131953190;

    public static int theme_recommed_unlock_all = 2131953191;

    public static int theme_recommed_view = 2131953192;

    public static int theme_share = 2131953193;

    public static int theme_type = 2131953194;

    public static int theme_unlock_all = 2131953195;

    public static int theme_view = 2131953199;

    public static int trans_img = 2131953214;

    public static int txt_to_img = 2131953225;

    public static int update_fetch_token_event = 2131953248;

    public static int valuemicros = 2131953263;

    public static int wallpaper_click_download = 2131953301;

    public static int wallpaper_click_set_wallpaper = 2131953302;

    public static int wallpaper_click_share = 2131953303;

    public static int wallpaper_generate_click = 2131953305;
  }

  public static final class styleable {

    public static int CustomCardView_strokeColor = 0;

    public static int CustomCardView_strokeWidth = 1;

    public static int DottedLine_dash_color = 0;

    public static int DottedLine_dash_gap = 1;

    public static int DottedLine_dash_length = 2;

    public static int DottedLine_dash_orientation = 3;

    public static int DottedLine_dash_thickness = 4;

    public static int NoDataFoundContainer_buttonText = 0;

    public static int NoDataFoundContainer_iconVisible = 1;

    public static int NoDataFoundContainer_useTransparentLayout = 2;

    public static int RoundKornerLayout_bottom_left_corner_radius = 0;

    public static int RoundKornerLayout_bottom_right_corner_radius = 1;

    public static int RoundKornerLayout_corner_radius = 2;

    public static int RoundKornerLayout_top_left_corner_radius = 3;

    public static int RoundKornerLayout_top_right_corner_radius = 4;

    public static int UpperShimmerFrameLayout_upper_shimmer_auto_start = 0;

    public static int UpperShimmerFrameLayout_upper_shimmer_base_alpha = 1;

    public static int UpperShimmerFrameLayout_upper_shimmer_base_color = 2;

    public static int UpperShimmerFrameLayout_upper_shimmer_clip_to_children = 3;

    public static int UpperShimmerFrameLayout_upper_shimmer_colored = 4;

    public static int UpperShimmerFrameLayout_upper_shimmer_direction = 5;

    public static int UpperShimmerFrameLayout_upper_shimmer_dropoff = 6;

    public static int UpperShimmerFrameLayout_upper_shimmer_duration = 7;

    public static int UpperShimmerFrameLayout_upper_shimmer_fixed_height = 8;

    public static int UpperShimmerFrameLayout_upper_shimmer_fixed_width = 9;

    public static int UpperShimmerFrameLayout_upper_shimmer_height_ratio = 10;

    public static int UpperShimmerFrameLayout_upper_shimmer_highlight_alpha = 11;

    public static int UpperShimmerFrameLayout_upper_shimmer_highlight_color = 12;

    public static int UpperShimmerFrameLayout_upper_shimmer_intensity = 13;

    public static int UpperShimmerFrameLayout_upper_shimmer_repeat_count = 14;

    public static int UpperShimmerFrameLayout_upper_shimmer_repeat_delay = 15;

    public static int UpperShimmerFrameLayout_upper_shimmer_repeat_mode = 16;

    public static int UpperShimmerFrameLayout_upper_shimmer_shape = 17;

    public static int UpperShimmerFrameLayout_upper_shimmer_start_delay = 18;

    public static int UpperShimmerFrameLayout_upper_shimmer_tilt = 19;

    public static int UpperShimmerFrameLayout_upper_shimmer_width_ratio = 20;

    public static int[] CustomCardView = {
      R.attr.strokeColor, R.attr.strokeWidth
    };

    public static int[] DottedLine = {
      R.attr.dash_color,
      R.attr.dash_gap,
      R.attr.dash_length,
      R.attr.dash_orientation,
      R.attr.dash_thickness
    };

    public static int[] NoDataFoundContainer = {
      R.attr.buttonText, R.attr.iconVisible, R.attr.useTransparentLayout
    };

    public static int[] RoundKornerLayout = {
      R.attr.bottom_left_corner_radius,
      R.attr.bottom_right_corner_radius,
      R.attr.corner_radius,
      R.attr.top_left_corner_radius,
      R.attr.top_right_corner_radius
    };

    public static int[] UpperShimmerFrameLayout = {
      R.attr.upper_shimmer_auto_start,
      R.attr.upper_shimmer_base_alpha,
      R.attr.upper_shimmer_base_color,
      R.attr.upper_shimmer_clip_to_children,
      R.attr.upper_shimmer_colored,
      R.attr.upper_shimmer_direction,
      R.attr.upper_shimmer_dropoff,
      R.attr.upper_shimmer_duration,
      R.attr.upper_shimmer_fixed_height,
      R.attr.upper_shimmer_fixed_width,
      R.attr.upper_shimmer_height_ratio,
      R.attr.upper_shimmer_highlight_alpha,
      R.attr.upper_shimmer_highlight_color,
      R.attr.upper_shimmer_intensity,
      R.attr.upper_shimmer_repeat_count,
      R.attr.upper_shimmer_repeat_delay,
      R.attr.upper_shimmer_repeat_mode,
      R.attr.upper_shimmer_shape,
      R.attr.upper_shimmer_start_delay,
      R.attr.upper_shimmer_tilt,
      R.attr.upper_shimmer_width_ratio
    };
  }
}
