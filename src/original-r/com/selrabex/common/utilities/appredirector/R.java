package com.selrabex.common.utilities.appredirector;

public final class R {

    public static final class color {
        public static int alert_color = 2131099697;
        public static int app_redirect_lib_app_background = 2131099701;
        public static int app_redirect_lib_black = 2131099702;
        public static int app_redirect_lib_only_black = 2131099703;
        public static int app_redirect_lib_only_white = 2131099704;
        public static int app_redirect_lib_white = 2131099705;
    }

    public static final class drawable {
        public static int app_re_ic_alert = 2131230919;
        public static int app_re_round_button = 2131230920;
        public static int app_re_round_transparent_btn = 2131230921;
        public static int app_redirect_icon_immediate = 2131230922;
        public static int app_redirector_shape_top_w = 2131230923;
    }

    public static final class font {
        public static int roboto_black = 2131296268;
        public static int roboto_bold = 2131296269;
        public static int roboto_medium = 2131296271;
        public static int roboto_regular = 2131296273;
        public static int ver = 2131296274;
    }

    public static final class id {
        public static int IvImage = 2131361814;
        public static int btn_cancel_dialog = 2131362118;
        public static int btn_flexible = 2131362124;
        public static int btn_immediate = 2131362125;
        public static int cl_main_dialog = 2131362317;
        public static int ivThemeBg = 2131363038;
        public static int iv_app_icon = 2131363060;
        public static int lay_apply = 2131363148;
        public static int lay_not_now = 2131363154;
        public static int lin_main = 2131363211;
        public static int llBkg = 2131363248;
        public static int llBtnGroup = 2131363252;
        public static int ll_dialog_btn_flexible = 2131363288;
        public static int ll_dialog_btn_immediate = 2131363289;
        public static int ripple_apply = 2131364030;
        public static int ripple_not_now = 2131364036;
        public static int tvApply = 2131364547;
        public static int tv_alert_desc = 2131364694;
        public static int tv_alert_title = 2131364695;
        public static int tvnotNow = 2131364763;
    }

    public static final class layout {
        public static int activity_live_app = 2131558466;
        public static int dialog_app_redirector = 2131558567;
        public static int layout_flexible_dialog = 2131558719;
        public static int layout_immediate_dialog = 2131558722;
    }

    public static final class string {
        public static int app_re_btn_flexible = 2131951858;
        public static int app_re_btn_immediate = 2131951859;
        public static int app_re_dialog_alert_desc = 2131951860;
        public static int app_re_dialog_alert_title = 2131951861;
        public static int app_re_dialog_cancel = 2131951862;
    }

    public static final class style {
        public static int App_Re_Dialog = 2132017212;
        public static int Base_Theme_AppRedirectorLocal = 2132017291;
        public static int Theme_AppRedirectorLocal = 2132017853;
        public static int color_dialog_3 = 2132018452;
    }
}
