package my.photo.picture.keyboard.keyboard.theme;

public final class R {

    public static final class styleable {
        
        public static int[] ActionView = {2130968707, 2130968708};
        
        public static int[] ArcLayout = {2130968851, 2130969305, 2130970420};
        
        public static int[] ArcMenu = {2130968851, 2130969305, 2130970420};
        
        public static int[] AutoCompleteTextView = {16843122, 16843124, 16843126, 16843362, 16843363, 16843395,
                16843436, 16843437};
        
        public static int[] BezelImageView = {2130968761, 2130969108, 2130969686};
        
        public static int[] BreathRippleView = {2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026,
                2130970027, 2130970028, 2130970029, 2130970030};
        
        public static int[] CarouselPicker = {2130969458, 2130969867, 2130970370, 2130970480};
        
        public static int[] ChipCloud = {2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877,
                2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885};
        
        public static int[] CirclePageIndicator = {16842948, 16842964, 2130968831, 2130969248, 2130969880, 2130969982,
                2130970179, 2130970227, 2130970228};
        
        public static int[] CircleProgressBar = {2130969150, 2130969603, 2130969604, 2130969957, 2130969958, 2130969959,
                2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967,
                2130969968};
        
        public static int[] CircleViewPagerIndicator = {2130970526, 2130970527, 2130970528, 2130970529, 2130970530,
                2130970531};
        
        public static int[] CircularProgressDrawable = {2130969054, 2130969055, 2130969056, 2130969057, 2130969058,
                2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068,
                2130969069, 2130969070, 2130969971, 2130969972, 2130969974};
        
        public static int[] ColorSeekBar = {2130968676, 2130968740, 2130968742, 2130968758, 2130968927, 2130968972,
                2130969425, 2130969755, 2130970134, 2130970379};
        
        public static int[] CustomAttributes = {2130968684, 2130968833, 2130968835, 2130968899, 2130969340, 2130969376,
                2130969744, 2130969770, 2130969951, 2130970005, 2130970006, 2130970008, 2130970143, 2130970385, 2130970510};
        
        public static int[] CustomCheckBox = {2130968988, 2130968989, 2130968990, 2130968991, 2130969168, 2130970175,
                2130970229};
        
        public static int[] DonutProgress = {2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
                2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144};
        
        public static int[] EasyCountDownTextview = {2130968923, 2130969096, 2130969117, 2130969335, 2130969777,
                2130970076, 2130970089, 2130970137, 2130970140, 2130970145, 2130970210, 2130970350, 2130970368};
        
        public static int[] Emojicon = {2130969179, 2130969180, 2130969181, 2130969182, 2130969183};
        
        public static int[] HorizontalListView = {16842976, 16843049, 16843685, 2130969128};


        public static int Keyboard_Key_keyActionFlags = 4;

        public static int Keyboard_Key_keyHintLabel = 5;

        public static int Keyboard_Key_keyHintLabelColor = 6;

        public static int Keyboard_Key_keyHintLabelOffCenterRatio = 7;

        public static int Keyboard_Key_keyHintLabelRatio = 8;

        public static int Keyboard_Key_keyHintLabelVerticalAdjustment = 9;

        public static int Keyboard_Key_keyHintLetterColor = 10;

        public static int Keyboard_Key_keyHintLetterRatio = 11;

        public static int Keyboard_Key_keyIconDisabled = 12;

        public static int Keyboard_Key_keyLabelFlags = 13;

        public static int Keyboard_Key_keyLabelOffCenterRatio = 14;

        public static int Keyboard_Key_keyLabelSize = 15;

        public static int Keyboard_Key_keyLargeLetterRatio = 16;

        public static int Keyboard_Key_keyLetterSize = 17;

        public static int Keyboard_Key_keyPreviewTextColor = 18;

        public static int Keyboard_Key_keyPreviewTextRatio = 19;

        public static int Keyboard_Key_keyShiftedLetterHintActivatedColor = 20;

        public static int Keyboard_Key_keyShiftedLetterHintInactivatedColor = 21;

        public static int Keyboard_Key_keyShiftedLetterHintRatio = 22;

        public static int Keyboard_Key_keySpec = 23;

        public static int Keyboard_Key_keyStyle = 24;

        public static int Keyboard_Key_keyTextColor = 25;

        public static int Keyboard_Key_keyTextInactivatedColor = 26;

        public static int Keyboard_Key_keyTextShadowColor = 27;

        public static int Keyboard_Key_keyTypeface = 28;

        public static int Keyboard_Key_keyWidth = 29;

        public static int Keyboard_Key_keyXPos = 30;

        public static int Keyboard_Key_maxMoreKeysColumn = 31;

        public static int Keyboard_Key_moreKeys = 32;

        public static int Keyboard_Key_visualInsetsLeft = 33;

        public static int Keyboard_Key_visualInsetsRight = 34;

        public static int Keyboard_icon;

        public static int Keyboard_iconDeleteKey = 1;

        public static int Keyboard_iconDoneKey = 2;

        public static int Keyboard_iconEmojiActionKey = 3;

        public static int Keyboard_iconEmojiCategory10Tab = 4;

        public static int Keyboard_iconEmojiCategory11Tab = 5;

        public static int Keyboard_iconEmojiCategory12Tab = 6;

        public static int Keyboard_iconEmojiCategory13Tab = 7;

        public static int Keyboard_iconEmojiCategory14Tab = 8;

        public static int Keyboard_iconEmojiCategory15Tab = 9;

        public static int Keyboard_iconEmojiCategory16Tab = 10;

        public static int Keyboard_iconEmojiCategory1Tab = 11;

        public static int Keyboard_iconEmojiCategory2Tab = 12;

        public static int Keyboard_iconEmojiCategory3Tab = 13;

        public static int Keyboard_iconEmojiCategory4Tab = 14;

        public static int Keyboard_iconEmojiCategory5Tab = 15;

        public static int Keyboard_iconEmojiCategory6Tab = 16;

        public static int Keyboard_iconEmojiCategory7Tab = 17;

        public static int Keyboard_iconEmojiCategory8Tab = 18;

        public static int Keyboard_iconEmojiCategory9Tab = 19;

        public static int Keyboard_iconEmojiNormalKey = 20;

        public static int Keyboard_iconEmojiRecentsTab = 21;

        public static int Keyboard_iconEnterKey = 22;

        public static int Keyboard_iconGoKey = 23;

        public static int Keyboard_iconImeKey = 24;

        public static int Keyboard_iconLanguageSwitchKey = 25;

        public static int Keyboard_iconNextKey = 26;

        public static int Keyboard_iconPreviousKey = 27;

        public static int Keyboard_iconSearchKey = 28;

        public static int Keyboard_iconSendKey = 29;

        public static int Keyboard_iconSettingsKey = 30;

        public static int Keyboard_iconShiftKey = 31;

        public static int Keyboard_iconShiftKeyShifted = 32;

        public static int Keyboard_iconShortcutKey = 33;

        public static int Keyboard_iconShortcutKeyDisabled = 34;

        public static int Keyboard_iconSpaceKey = 35;

        public static int Keyboard_iconSpaceKeyForNumberLayout = 36;

        public static int Keyboard_iconTabKey = 37;

        public static int Keyboard_iconZwjKey = 38;

        public static int Keyboard_iconZwnjKey = 39;

        public static int LinearProgressDrawable_lpd_inAnimDuration;

        public static int LinearProgressDrawable_lpd_keepDuration = 1;

        public static int LinearProgressDrawable_lpd_maxLineWidth = 2;

        public static int LinearProgressDrawable_lpd_minLineWidth = 3;

        public static int LinearProgressDrawable_lpd_outAnimDuration = 4;

        public static int LinearProgressDrawable_lpd_reverse = 5;

        public static int LinearProgressDrawable_lpd_strokeColor = 6;

        public static int LinearProgressDrawable_lpd_strokeColors = 7;

        public static int LinearProgressDrawable_lpd_strokeSecondaryColor = 8;

        public static int LinearProgressDrawable_lpd_strokeSize = 9;

        public static int LinearProgressDrawable_lpd_transformDuration = 10;

        public static int LinearProgressDrawable_lpd_transformInterpolator = 11;

        public static int LinearProgressDrawable_lpd_travelDuration = 12;

        public static int LinearProgressDrawable_lpd_verticalAlign = 13;

        public static int LinearProgressDrawable_pv_progress = 14;

        public static int LinearProgressDrawable_pv_progressMode = 15;

        public static int LinearProgressDrawable_pv_secondaryProgress = 16;

        public static int LoopingViewPager_autoScroll;

        public static int LoopingViewPager_isInfinite = 1;

        public static int LoopingViewPager_itemAspectRatio = 2;

        public static int LoopingViewPager_scrollInterval = 3;

        public static int LoopingViewPager_viewpagerAspectRatio = 4;

        public static int LoopingViewPager_wrap_content = 5;

        public static int MainKeyboardView_keyPreviewBackground;

        public static int MainKeyboardView_keyPreviewDismissAnimator = 1;

        public static int MainKeyboardView_keyPreviewHeight = 2;

        public static int MainKeyboardView_keyPreviewLingerTimeout = 3;

        public static int MainKeyboardView_keyPreviewOffset = 4;

        public static int MainKeyboardView_keyPreviewShowUpAnimator = 5;

        public static int MaterialSearchView_android_hint = 2;

        public static int MaterialSearchView_android_inputType = 3;

        public static int MaterialSearchView_android_textColor;

        public static int MaterialSearchView_android_textColorHint = 1;

        public static int MaterialSearchView_searchBackIcon = 4;

        public static int MaterialSearchView_searchBackground = 5;

        public static int MaterialSearchView_searchCloseIcon = 6;

        public static int MaterialSearchView_searchSuggestionBackground = 7;

        public static int MaterialSearchView_searchSuggestionIcon = 8;

        public static int MaterialSearchView_searchVoiceIcon = 9;

        public static int ProgressView_pv_autostart;

        public static int ProgressView_pv_circular = 1;

        public static int ProgressView_pv_progress = 2;

        public static int ProgressView_pv_progressMode = 3;

        public static int ProgressView_pv_progressStyle = 4;

        public static int ProgressView_pv_secondaryProgress = 5;

        public static int ProgressWheel_matProg_barColor;

        public static int ProgressWheel_matProg_barSpinCycleTime = 1;

        public static int ProgressWheel_matProg_barWidth = 2;

        public static int ProgressWheel_matProg_circleRadius = 3;

        public static int ProgressWheel_matProg_fillRadius = 4;

        public static int ProgressWheel_matProg_linearProgress = 5;

        public static int ProgressWheel_matProg_progressIndeterminate = 6;

        public static int ProgressWheel_matProg_rimColor = 7;

        public static int ProgressWheel_matProg_rimWidth = 8;

        public static int ProgressWheel_matProg_spinSpeed = 9;

        public static int RayLayout_leftHolderWidth;

        public static int RippleView_rv_alpha;

        public static int RippleView_rv_centered = 1;

        public static int RippleView_rv_color = 2;

        public static int RippleView_rv_framerate = 3;

        public static int RippleView_rv_rippleDuration = 4;

        public static int RippleView_rv_ripplePadding = 5;

        public static int RippleView_rv_type = 6;

        public static int RippleView_rv_zoom = 7;

        public static int RippleView_rv_zoomDuration = 8;

        public static int RippleView_rv_zoomScale = 9;

        public static int RotateLoading_loading_color;

        public static int RotateLoading_loading_speed = 1;

        public static int RotateLoading_loading_width = 2;

        public static int RotateLoading_shadow_position = 3;

        public static int RoundedImageView_android_scaleType;

        public static int RoundedImageView_riv_border_color = 1;

        public static int RoundedImageView_riv_border_width = 2;

        public static int RoundedImageView_riv_corner_radius = 3;

        public static int RoundedImageView_riv_corner_radius_bottom_left = 4;

        public static int RoundedImageView_riv_corner_radius_bottom_right = 5;

        public static int RoundedImageView_riv_corner_radius_top_left = 6;

        public static int RoundedImageView_riv_corner_radius_top_right = 7;

        public static int RoundedImageView_riv_mutate_background = 8;

        public static int RoundedImageView_riv_oval = 9;

        public static int RoundedImageView_riv_tile_mode = 10;

        public static int RoundedImageView_riv_tile_mode_x = 11;

        public static int RoundedImageView_riv_tile_mode_y = 12;

        public static int ShimmerLayout_shimmer_angle;

        public static int ShimmerLayout_shimmer_animation_duration = 1;

        public static int ShimmerLayout_shimmer_auto_start = 2;

        public static int ShimmerLayout_shimmer_color = 3;

        public static int ShimmerLayout_shimmer_gradient_center_color_width = 4;

        public static int ShimmerLayout_shimmer_mask_width = 5;

        public static int ShimmerLayout_shimmer_reverse_animation = 6;

        public static int ShimmerView_reflectionColor;

        public static int SlidingTabLayout_sl_icon_position;

        public static int SlidingTabLayout_sl_orientation = 1;

        public static int SlidingTabLayout_sl_tab_background = 2;

        public static int SlidingTabLayout_sl_tab_padding_bottom = 3;

        public static int SlidingTabLayout_sl_tab_padding_left = 4;

        public static int SlidingTabLayout_sl_tab_padding_right = 5;

        public static int SlidingTabLayout_sl_tab_padding_top = 6;

        public static int SlidingTabLayout_sl_tab_size_width = 7;

        public static int SlidingTabLayout_sl_tab_text_color = 8;

        public static int SlidingTabLayout_sl_tab_text_size = 9;

        public static int SlidingTabLayout_sl_tab_under_line_color = 10;

        public static int SlidingTabLayout_sl_tab_under_line_visible = 11;

        public static int TabLayout_tabBackground;

        public static int TabLayout_tabContentStart = 1;

        public static int TabLayout_tabGravity = 2;

        public static int TabLayout_tabIconTint = 3;

        public static int TabLayout_tabIconTintMode = 4;

        public static int TabLayout_tabIndicator = 5;

        public static int TabLayout_tabIndicatorAnimationDuration = 6;

        public static int TabLayout_tabIndicatorAnimationMode = 7;

        public static int TabLayout_tabIndicatorColor = 8;

        public static int TabLayout_tabIndicatorFullWidth = 9;

        public static int TabLayout_tabIndicatorGravity = 10;

        public static int TabLayout_tabIndicatorHeight = 11;

        public static int TabLayout_tabInlineLabel = 12;

        public static int TabLayout_tabMaxWidth = 13;

        public static int TabLayout_tabMinWidth = 14;

        public static int TabLayout_tabMode = 15;

        public static int TabLayout_tabPadding = 16;

        public static int TabLayout_tabPaddingBottom = 17;

        public static int TabLayout_tabPaddingEnd = 18;

        public static int TabLayout_tabPaddingStart = 19;

        public static int TabLayout_tabPaddingTop = 20;

        public static int TabLayout_tabRippleColor = 21;

        public static int TabLayout_tabSelectedTextAppearance = 22;

        public static int TabLayout_tabSelectedTextColor = 23;

        public static int TabLayout_tabTextAppearance = 24;

        public static int TabLayout_tabTextColor = 25;

        public static int TabLayout_tabUnboundedRipple = 26;

        public static int TabLayout_tab_auto_align = 27;

        public static int TabLayout_tab_background = 28;

        public static int TabLayout_tab_icon_position = 29;

        public static int TabLayout_tab_orientation = 30;

        public static int TabLayout_tab_padding_bottom = 31;

        public static int TabLayout_tab_padding_left = 32;

        public static int TabLayout_tab_padding_right = 33;

        public static int TabLayout_tab_padding_top = 34;

        public static int TabLayout_tab_scale_type = 35;

        public static int TabLayout_tab_text_color = 36;

        public static int TabLayout_tab_text_size = 37;

        public static int TabLayout_tab_under_line_color = 38;

        public static int TabLayout_tab_under_line_visible = 39;

        public static int TemplateView_gnt_template_type;

        public static int TextAppearance_android_elegantTextHeight = 13;

        public static int TextAppearance_android_fontFamily = 12;

        public static int TextAppearance_android_fontFeatureSettings = 15;

        public static int TextAppearance_android_letterSpacing = 14;

        public static int TextAppearance_android_shadowColor = 7;

        public static int TextAppearance_android_shadowDx = 8;

        public static int TextAppearance_android_shadowDy = 9;

        public static int TextAppearance_android_shadowRadius = 10;

        public static int TextAppearance_android_textAllCaps = 11;

        public static int TextAppearance_android_textColor = 3;

        public static int TextAppearance_android_textColorHighlight = 4;

        public static int TextAppearance_android_textColorHint = 5;

        public static int TextAppearance_android_textColorLink = 6;

        public static int TextAppearance_android_textFontWeight = 16;

        public static int TextAppearance_android_textSize;

        public static int TextAppearance_android_textStyle = 2;

        public static int TextAppearance_android_typeface = 1;

        public static int TextAppearance_fontFamily = 17;

        public static int TextAppearance_fontVariationSettings = 18;

        public static int TextAppearance_textAllCaps = 19;

        public static int TextAppearance_textLocale = 20;

        public static int TextAppearance_tv_fontFamily = 21;

        public static int TextViewAppearance_android_textAppearance;

        public static int TextView_android_cursorVisible = 13;

        public static int TextView_android_drawableBottom = 31;

        public static int TextView_android_drawableEnd = 39;

        public static int TextView_android_drawableLeft = 32;

        public static int TextView_android_drawablePadding = 34;

        public static int TextView_android_drawableRight = 33;

        public static int TextView_android_drawableStart = 38;

        public static int TextView_android_drawableTop = 30;

        public static int TextView_android_elegantTextHeight = 41;

        public static int TextView_android_ems = 19;

        public static int TextView_android_fontFamily = 40;

        public static int TextView_android_fontFeatureSettings = 43;

        public static int TextView_android_gravity = 7;

        public static int TextView_android_height = 16;

        public static int TextView_android_includeFontPadding = 24;

        public static int TextView_android_letterSpacing = 42;

        public static int TextView_android_lineSpacingExtra = 35;

        public static int TextView_android_lineSpacingMultiplier = 36;

        public static int TextView_android_lines = 15;

        public static int TextView_android_maxEms = 18;

        public static int TextView_android_maxHeight = 9;

        public static int TextView_android_maxLength = 25;

        public static int TextView_android_maxLines = 14;

        public static int TextView_android_maxWidth = 8;

        public static int TextView_android_minEms = 21;

        public static int TextView_android_minHeight = 11;

        public static int TextView_android_minLines = 17;

        public static int TextView_android_minWidth = 10;

        public static int TextView_android_scrollHorizontally = 22;

        public static int TextView_android_shadowColor = 26;

        public static int TextView_android_shadowDx = 27;

        public static int TextView_android_shadowDy = 28;

        public static int TextView_android_shadowRadius = 29;

        public static int TextView_android_singleLine = 23;

        public static int TextView_android_textAllCaps = 37;

        public static int TextView_android_textColor = 3;

        public static int TextView_android_textColorHighlight = 4;

        public static int TextView_android_textColorHint = 5;

        public static int TextView_android_textColorLink = 6;

        public static int TextView_android_textScaleX = 12;

        public static int TextView_android_textSize;

        public static int TextView_android_textStyle = 2;

        public static int TextView_android_typeface = 1;

        public static int TextView_android_width = 20;

        public static int TextView_tv_fontFamily = 44;

        public static int ThemableView_v_styleId;

        public static int ViewPagerIndicator_vpi_animation;

        public static int ViewPagerIndicator_vpi_default_color = 1;

        public static int ViewPagerIndicator_vpi_distance = 2;

        public static int ViewPagerIndicator_vpi_distanceType = 3;

        public static int ViewPagerIndicator_vpi_indicatorType = 4;

        public static int ViewPagerIndicator_vpi_length = 5;

        public static int ViewPagerIndicator_vpi_num = 6;

        public static int ViewPagerIndicator_vpi_radius = 7;

        public static int ViewPagerIndicator_vpi_radius_selected = 8;

        public static int ViewPagerIndicator_vpi_selected_color = 9;

        public static int View_android_background = 3;

        public static int View_android_backgroundTint = 26;

        public static int View_android_backgroundTintMode = 27;

        public static int View_android_elevation = 25;

        public static int View_android_fadeScrollbars = 18;

        public static int View_android_fadingEdgeLength = 11;

        public static int View_android_focusable = 9;

        public static int View_android_layoutDirection = 22;

        public static int View_android_minHeight = 14;

        public static int View_android_minWidth = 13;

        public static int View_android_padding = 4;

        public static int View_android_paddingBottom = 8;

        public static int View_android_paddingEnd = 24;

        public static int View_android_paddingLeft = 5;

        public static int View_android_paddingRight = 7;

        public static int View_android_paddingStart = 23;

        public static int View_android_paddingTop = 6;

        public static int View_android_requiresFadingEdge = 19;

        public static int View_android_scrollbarDefaultDelayBeforeFade = 17;

        public static int View_android_scrollbarFadeDuration = 16;

        public static int View_android_scrollbarSize = 1;

        public static int View_android_scrollbarStyle = 2;

        public static int View_android_soundEffectsEnabled = 15;

        public static int View_android_src = 12;

        public static int View_android_textAlignment = 21;

        public static int View_android_textDirection = 20;

        public static int View_android_theme;

        public static int View_android_visibility = 10;

        public static int View_paddingEnd = 28;

        public static int View_paddingStart = 29;

        public static int View_theme = 30;

        public static int circleview_cAngleEnd;

        public static int circleview_cAngleStart = 1;

        public static int circleview_cFillColor = 2;

        public static int circleview_cRadius = 3;

        public static int circleview_cStrokeColor = 4;
    }
}
