package com.example.rateusexitdialog;

public final class R {
  public static final class attr {
    public static int emptyDrawable = 2130969184;

    public static int filledDrawable = 2130969249;

    public static int isIndicator = 2130969417;

    public static int minAllowedStars = 2130969771;

    public static int numStars = 2130969854;

    public static int rating = 2130969984;

    public static int selectTheTappedRating = 2130970082;

    public static int starMargin = 2130970200;

    public static int starSize = 2130970201;

    public static int starSpacing = 2130970202;

    public static int stepSize = 2130970226;
  }

  public static final class color {
    public static int black = 2131099743;

    public static int colorMain = 2131099819;

    public static int edittext_bg = 2131099926;

    public static int exitBtnBackgroundColor = 2131099929;

    public static int exitViewBackgroundColor = 2131099930;

    public static int grey_color = 2131099948;

    public static int main_title_color = 2131100429;

    public static int purple_200 = 2131100745;

    public static int purple_500 = 2131100746;

    public static int purple_700 = 2131100747;

    public static int secondaryBackgroundColor = 2131100755;

    public static int titleTextColor1 = 2131100786;

    public static int white = 2131100810;
  }

  public static final class drawable {
    public static int exit_button_rectangle = 2131231267;

    public static int exit_dialog_round = 2131231268;

    public static int exit_rectangle = 2131231269;

    public static int ic_clouds_bg = 2131231404;

    public static int ic_launcher_background = 2131231537;

    public static int ic_launcher_foreground = 2131231538;

    public static int ic_rate_fill_1 = 2131231607;

    public static int ic_rate_fill_2 = 2131231608;

    public static int ic_rate_fill_3 = 2131231609;

    public static int ic_rating_pic = 2131231610;

    public static int ic_rocket = 2131231614;

    public static int ic_star_1 = 2131231640;

    public static int ic_star_2 = 2131231641;

    public static int icn_rating_start_green = 2131231695;

    public static int icn_rating_start_grey = 2131231696;

    public static int nav_game = 2131231992;

    public static int rate_us_main_rectangle = 2131232043;

    public static int rate_us_rectangle = 2131232044;

    public static int round_button = 2131232064;

    public static int user1 = 2131232155;

    public static int user2 = 2131232156;

    public static int user3 = 2131232157;
  }

  public static final class font {
    public static int font_semibold = 2131296262;

    public static int roboto_bold = 2131296269;

    public static int roboto_light = 2131296270;
  }

  public static final class id {
    public static int admob_native_template = 2131361924;

    public static int btn_exit = 2131362121;

    public static int btn_feedback_submit = 2131362123;

    public static int btn_rating_submit = 2131362130;

    public static int clExit = 2131362274;

    public static int cl_feed_back_submit = 2131362310;

    public static int cl_rating_submit = 2131362320;

    public static int cl_rating_view = 2131362321;

    public static int cl_top_view = 2131362330;

    public static int edt_feedback = 2131362564;

    public static int gameBtnLay = 2131362687;

    public static int imageView = 2131362831;

    public static int imageView2 = 2131362833;

    public static int ivGame = 2131362978;

    public static int iv_user_pic = 2131363101;

    public static int iv_user_review = 2131363102;

    public static int ll_rating_part = 2131363301;

    public static int nv_rate = 2131363819;

    public static int progress_bar_1 = 2131363914;

    public static int ratingBar = 2131363932;

    public static int rl_Ad = 2131364050;

    public static int rl_admob_native_main = 2131364052;

    public static int rl_exit_bg = 2131364058;

    public static int rv_user_review = 2131364122;

    public static int textView10 = 2131364399;

    public static int tv_opinion = 2131364741;

    public static int tv_opinion_desc = 2131364742;

    public static int tv_review_title = 2131364748;

    public static int tv_submit = 2131364753;

    public static int tv_user_name = 2131364760;

    public static int txtGame = 2131364770;

    public static int txt_exit = 2131364783;
  }

  public static final class layout {
    public static int dialog_exit_dialog = 2131558573;

    public static int dialog_rate__us_feedback = 2131558579;

    public static int item_user_reviews = 2131558706;
  }

  public static final class string {
    public static int ad_is_loading = 2131951726;

    public static int app_name = 2131951853;

    public static int feedback_msg_desc1 = 2131952268;

    public static int feedback_msg_desc2 = 2131952269;

    public static int feedback_submit_btn = 2131952270;

    public static int feedback_submit_hint = 2131952271;

    public static int no_thanks = 2131952736;

    public static int play_free_games = 2131952807;

    public static int rate_us_top_title1 = 2131952873;

    public static int rate_us_top_title2 = 2131952874;

    public static int rate_us_top_title3 = 2131952875;

    public static int rating_name = 2131952881;

    public static int tap_to_exit = 2131953168;

    public static int user_review_name_1 = 2131953258;

    public static int user_review_name_2 = 2131953259;

    public static int user_review_name_3 = 2131953260;

    public static int your_opinion_n_matter_for_us = 2131953326;
  }

  public static final class style {
    public static int RatingBar = 2132017615;

    public static int Theme_Dialog = 2132018056;

    public static int Theme_RateUsExitDialog = 2132017939;

    public static int text_style_semibold = 2132018508;
  }

  public static final class styleable {
    public static int[] RatingBar = { 2130969184, 2130969249, 2130969417, 2130969771, 2130969854, 2130969984, 2130970082, 2130970200, 2130970201, 2130970202, 2130970226 };

    public static int RatingBar_emptyDrawable = 0;

    public static int RatingBar_filledDrawable = 1;

    public static int RatingBar_isIndicator = 2;

    public static int RatingBar_minAllowedStars = 3;

    public static int RatingBar_numStars = 4;

    public static int RatingBar_rating = 5;

    public static int RatingBar_selectTheTappedRating = 6;

    public static int RatingBar_starMargin = 7;

    public static int RatingBar_starSize = 8;

    public static int RatingBar_starSpacing = 9;

    public static int RatingBar_stepSize = 10;
  }
}
