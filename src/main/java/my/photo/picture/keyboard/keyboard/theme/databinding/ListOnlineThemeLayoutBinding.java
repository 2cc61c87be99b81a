/*
 * Holds typed references to the views of the list_online_theme_layout resource, so callers reach
 * each widget through a final field instead of looking it up themselves. Control runs one way: an
 * inflate overload builds the view tree from the layout and hands its root to bind. bind finds
 * every required child by resource id and passes them all to the constructor, which only stores
 * them. The root must be a RelativeLayout, and each id must resolve to a view of its field's
 * declared type, or bind throws before any binding object exists. Once built, the object's fields
 * are final and are never reassigned.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Within this file, instances are created only by bind, which checks every view before calling the
 * constructor. The constructor is public and does no checking, so any other caller must supply
 * every view itself.
 */
public final class ListOnlineThemeLayoutBinding implements ViewBinding {

    /**
     * Resolved from R.id.ad_relative. bind checks this id first, so if it is absent, it is
     * reported before any other missing id.
     */
    @NonNull
    public final RelativeLayout adRelative;

    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final ConstraintLayout conFloatingDIYButton;

    @NonNull
    public final RelativeLayout diyRel;

    @NonNull
    public final ImageView fabDiy;

    /**
     * Holds the same object as firstLayout, because bind casts the one root view to RelativeLayout
     * and passes it for both. getRoot returns this field.
     */
    public final RelativeLayout root;

    /**
     * Not found by a child lookup. bind fills it with the root view itself, so firstLayout == root
     * for every instance bind creates.
     */
    @NonNull
    public final RelativeLayout firstLayout;

    /**
     * The view under R.id.floatingDIYButton must be a LottieAnimationView or a subclass.
     * findChildViewById's generic result is cast on assignment in bind, so any other view class
     * there throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final LottieAnimationView floatingDIYButton;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout guideStepOneRippleLayout;

    @NonNull
    public final LinearLayout guideStepTwoRippleLayout;

    @NonNull
    public final ImageView ivCloseGifSearch;

    @NonNull
    public final ImageView ivCloseStickerSearch;

    @NonNull
    public final ImageView ivCloseWallpaperSearch;

    @NonNull
    public final AppCompatImageView ivDot;

    @NonNull
    public final AppCompatImageView ivFloatingDIYButton;

    @NonNull
    public final AppCompatImageView ivFloatingWallpaper;

    @NonNull
    public final LottieAnimationView ivFloatingWallpaperLottie;

    @NonNull
    public final ImageView ivGame;

    /**
     * The view under R.id.ivLogout must be a TextView or a subclass, because bind's assignment
     * casts to that type.
     */
    @NonNull
    public final TextView ivLogout;

    @NonNull
    public final ImageView ivProAd;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivSearchGif;

    @NonNull
    public final ImageView ivSearchSticker;

    @NonNull
    public final ImageView ivSearchWallpaper;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final ImageView ivTabCommunity;

    @NonNull
    public final ImageView ivTabHomepage;

    @NonNull
    public final ImageView ivTabProfile;

    @NonNull
    public final ImageView ivTabStore;

    @NonNull
    public final ImageView ivTabTheme;

    @NonNull
    public final ImageView ivTopTitle;

    /**
     * The field name follows the id R.id.leyoutTopOption that bind reads. The field and the XML id
     * are tied only through that lookup, so renaming one means updating the lookup too.
     */
    @NonNull
    public final LinearLayout leyoutTopOption;

    @NonNull
    public final LinearLayout llAct;

    @NonNull
    public final LinearLayout llBottomview;

    @NonNull
    public final LinearLayout llEnable;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final LinearLayout llSearchGif;

    @NonNull
    public final LinearLayout llSearchSticker;

    @NonNull
    public final LinearLayout llSearchWallpaper;

    @NonNull
    public final LinearLayout llTabCommunity;

    @NonNull
    public final LinearLayout llTabHomepage;

    @NonNull
    public final LinearLayout llTabProfile;

    @NonNull
    public final LinearLayout llTabStore;

    @NonNull
    public final LinearLayout llTabTheme;

    @NonNull
    public final ProgressBar mainProgress;

    @NonNull
    public final MaterialRippleLayout mrlGame;

    @NonNull
    public final MaterialRippleLayout mrlHomepage;

    @NonNull
    public final MaterialRippleLayout mrlLogout;

    @NonNull
    public final MaterialRippleLayout mrlProAd;

    @NonNull
    public final MaterialRippleLayout mrlSetting;

    @NonNull
    public final MaterialRippleLayout mrlTabCommunity;

    @NonNull
    public final MaterialRippleLayout mrlTabProfile;

    @NonNull
    public final MaterialRippleLayout mrlTabStore;

    @NonNull
    public final MaterialRippleLayout mrlTabTheme;

    @NonNull
    public final RelativeLayout relEnabled;

    @NonNull
    public final RelativeLayout relSearch;

    /**
     * These three search fields are typed EditText, so callers can read and set their text without
     * a cast. Each rel_search_* id must resolve to an EditText or a subclass.
     */
    @NonNull
    public final EditText relSearchGif;

    @NonNull
    public final EditText relSearchSticker;

    @NonNull
    public final EditText relSearchWallpaper;

    /**
     * Typed as the AppCompat Toolbar, not android.widget.Toolbar. The platform class is not a
     * subclass of this one, so a platform Toolbar under R.id.toolbar would fail the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTabCommunity;

    @NonNull
    public final TextView tvTabHomepage;

    @NonNull
    public final TextView tvTabProfile;

    @NonNull
    public final TextView tvTabStore;

    @NonNull
    public final TextView tvTabTheme;

    @NonNull
    public final TextView tvTopTitle;

    public ListOnlineThemeLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout adRelative,
            @NonNull FrameLayout adView,
            @NonNull ConstraintLayout conFloatingDIYButton,
            @NonNull RelativeLayout diyRel,
            @NonNull ImageView fabDiy,
            @NonNull RelativeLayout firstLayout,
            @NonNull LottieAnimationView floatingDIYButton,
            @NonNull FrameLayout frameContainer,
            @NonNull LinearLayout guideStepOneRippleLayout,
            @NonNull LinearLayout guideStepTwoRippleLayout,
            @NonNull ImageView ivCloseGifSearch,
            @NonNull ImageView ivCloseStickerSearch,
            @NonNull ImageView ivCloseWallpaperSearch,
            @NonNull AppCompatImageView ivDot,
            @NonNull AppCompatImageView ivFloatingDIYButton,
            @NonNull AppCompatImageView ivFloatingWallpaper,
            @NonNull LottieAnimationView ivFloatingWallpaperLottie,
            @NonNull ImageView ivGame,
            @NonNull TextView ivLogout,
            @NonNull ImageView ivProAd,
            @NonNull ImageView ivSearch,
            @NonNull ImageView ivSearchGif,
            @NonNull ImageView ivSearchSticker,
            @NonNull ImageView ivSearchWallpaper,
            @NonNull ImageView ivSetting,
            @NonNull ImageView ivTabCommunity,
            @NonNull ImageView ivTabHomepage,
            @NonNull ImageView ivTabProfile,
            @NonNull ImageView ivTabStore,
            @NonNull ImageView ivTabTheme,
            @NonNull ImageView ivTopTitle,
            @NonNull LinearLayout leyoutTopOption,
            @NonNull LinearLayout llAct,
            @NonNull LinearLayout llBottomview,
            @NonNull LinearLayout llEnable,
            @NonNull LinearLayout llHeader,
            @NonNull LinearLayout llSearchGif,
            @NonNull LinearLayout llSearchSticker,
            @NonNull LinearLayout llSearchWallpaper,
            @NonNull LinearLayout llTabCommunity,
            @NonNull LinearLayout llTabHomepage,
            @NonNull LinearLayout llTabProfile,
            @NonNull LinearLayout llTabStore,
            @NonNull LinearLayout llTabTheme,
            @NonNull ProgressBar mainProgress,
            @NonNull MaterialRippleLayout mrlGame,
            @NonNull MaterialRippleLayout mrlHomepage,
            @NonNull MaterialRippleLayout mrlLogout,
            @NonNull MaterialRippleLayout mrlProAd,
            @NonNull MaterialRippleLayout mrlSetting,
            @NonNull MaterialRippleLayout mrlTabCommunity,
            @NonNull MaterialRippleLayout mrlTabProfile,
            @NonNull MaterialRippleLayout mrlTabStore,
            @NonNull MaterialRippleLayout mrlTabTheme,
            @NonNull RelativeLayout relEnabled,
            @NonNull RelativeLayout relSearch,
            @NonNull EditText relSearchGif,
            @NonNull EditText relSearchSticker,
            @NonNull EditText relSearchWallpaper,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvTabCommunity,
            @NonNull TextView tvTabHomepage,
            @NonNull TextView tvTabProfile,
            @NonNull TextView tvTabStore,
            @NonNull TextView tvTabTheme,
            @NonNull TextView tvTopTitle) {
        // Assignment order has no effect here. Each field is written once from its own parameter,
        // and no assignment reads another field.
        this.root = rootView;
        this.adRelative = adRelative;
        this.adView = adView;
        this.conFloatingDIYButton = conFloatingDIYButton;
        this.diyRel = diyRel;
        this.fabDiy = fabDiy;
        this.firstLayout = firstLayout;
        this.floatingDIYButton = floatingDIYButton;
        this.frameContainer = frameContainer;
        this.guideStepOneRippleLayout = guideStepOneRippleLayout;
        this.guideStepTwoRippleLayout = guideStepTwoRippleLayout;
        this.ivCloseGifSearch = ivCloseGifSearch;
        this.ivCloseStickerSearch = ivCloseStickerSearch;
        this.ivCloseWallpaperSearch = ivCloseWallpaperSearch;
        this.ivDot = ivDot;
        this.ivFloatingDIYButton = ivFloatingDIYButton;
        this.ivFloatingWallpaper = ivFloatingWallpaper;
        this.ivFloatingWallpaperLottie = ivFloatingWallpaperLottie;
        this.ivGame = ivGame;
        this.ivLogout = ivLogout;
        this.ivProAd = ivProAd;
        this.ivSearch = ivSearch;
        this.ivSearchGif = ivSearchGif;
        this.ivSearchSticker = ivSearchSticker;
        this.ivSearchWallpaper = ivSearchWallpaper;
        this.ivSetting = ivSetting;
        this.ivTabCommunity = ivTabCommunity;
        this.ivTabHomepage = ivTabHomepage;
        this.ivTabProfile = ivTabProfile;
        this.ivTabStore = ivTabStore;
        this.ivTabTheme = ivTabTheme;
        this.ivTopTitle = ivTopTitle;
        this.leyoutTopOption = leyoutTopOption;
        this.llAct = llAct;
        this.llBottomview = llBottomview;
        this.llEnable = llEnable;
        this.llHeader = llHeader;
        this.llSearchGif = llSearchGif;
        this.llSearchSticker = llSearchSticker;
        this.llSearchWallpaper = llSearchWallpaper;
        this.llTabCommunity = llTabCommunity;
        this.llTabHomepage = llTabHomepage;
        this.llTabProfile = llTabProfile;
        this.llTabStore = llTabStore;
        this.llTabTheme = llTabTheme;
        this.mainProgress = mainProgress;
        this.mrlGame = mrlGame;
        this.mrlHomepage = mrlHomepage;
        this.mrlLogout = mrlLogout;
        this.mrlProAd = mrlProAd;
        this.mrlSetting = mrlSetting;
        this.mrlTabCommunity = mrlTabCommunity;
        this.mrlTabProfile = mrlTabProfile;
        this.mrlTabStore = mrlTabStore;
        this.mrlTabTheme = mrlTabTheme;
        this.relEnabled = relEnabled;
        this.relSearch = relSearch;
        this.relSearchGif = relSearchGif;
        this.relSearchSticker = relSearchSticker;
        this.relSearchWallpaper = relSearchWallpaper;
        this.toolbar = toolbar;
        this.tvTabCommunity = tvTabCommunity;
        this.tvTabHomepage = tvTabHomepage;
        this.tvTabProfile = tvTabProfile;
        this.tvTabStore = tvTabStore;
        this.tvTabTheme = tvTabTheme;
        this.tvTopTitle = tvTopTitle;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout through a covariant override, so
     * callers get the root's concrete type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching. The layout_* attributes on the XML root
     * therefore have no parent to build LayoutParams from and are dropped. The caller owns adding
     * getRoot() to a container.
     */
    @NonNull
    public static ListOnlineThemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by hand after inflation, not by the inflater. When attachToParent is true,
     * parent must be non-null, or addView throws NullPointerException; when it is false, parent
     * may be null. Because attaching happens before bind, a missing id can throw after the root
     * has already been added to parent.
     */
    @NonNull
    public static ListOnlineThemeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed because true would make inflate return parent instead of the new
        // root, and bind would then search the wrong tree. parent is still supplied so the root's
        // LayoutParams are generated from it.
        View root = inflater.inflate(R.layout.list_online_theme_layout, parent, false);
        if (attachToParent) {
            // Adding the root here keeps the value passed to bind as the layout's own root,
            // whether or not it was attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks, in a fixed order, that each required child id is present under rootView and holds a
     * view of the field's type, then builds the binding. On the first miss it stops and throws, so
     * later ids are never looked up and only one missing id is reported per call. rootView must be
     * a RelativeLayout carrying this layout's ids.
     */
    @NonNull
    public static ListOnlineThemeLayoutBinding bind(@NonNull View rootView) {
        // Each lookup that fails leaves its id in "id" for the error message below.
        int id;
        // The labeled block gives every miss one shared exit. break missingId jumps past the
        // return to the error code, while a complete set of views returns from inside the block,
        // so the code after the block runs only on failure.
        missingId: {
            id = R.id.ad_relative;
            // ViewBindings.findChildViewById searches the views below rootView for the id and
            // returns null when none matches. Its generic result is cast to the local variable's
            // type on assignment, so a view of the wrong class throws ClassCastException here
            // instead of yielding null.
            RelativeLayout adRelative = ViewBindings.findChildViewById(rootView, id);
            // Checking right after each lookup ensures that no null ever reaches the constructor.
            if (adRelative == null) {
                break missingId;
            }

            id = R.id.adView;
            FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            // Worked example: if ad_relative and adView are found but conFloatingDIYButton is not,
            // id still holds R.id.conFloatingDIYButton when the break runs. The message then names
            // that id, and diy_rel and every later id are never searched.
            id = R.id.conFloatingDIYButton;
            ConstraintLayout conFloatingDIYButton = ViewBindings.findChildViewById(rootView, id);
            if (conFloatingDIYButton == null) {
                break missingId;
            }

            id = R.id.diy_rel;
            RelativeLayout diyRel = ViewBindings.findChildViewById(rootView, id);
            if (diyRel == null) {
                break missingId;
            }

            id = R.id.fab_diy;
            ImageView fabDiy = ViewBindings.findChildViewById(rootView, id);
            if (fabDiy == null) {
                break missingId;
            }

            // The root is cast directly rather than looked up, so it can never cause a missing-id
            // error, and id is not updated for it. If rootView is not a RelativeLayout, this cast
            // throws ClassCastException, but only after the first five lookups succeed. A miss
            // among those five is reported as a missing id instead.
            RelativeLayout firstLayout = (RelativeLayout) rootView;

            id = R.id.floatingDIYButton;
            LottieAnimationView floatingDIYButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingDIYButton == null) {
                break missingId;
            }

            id = R.id.frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.guide_step_one_ripple_layout;
            LinearLayout guideStepOneRippleLayout = ViewBindings.findChildViewById(rootView, id);
            if (guideStepOneRippleLayout == null) {
                break missingId;
            }

            id = R.id.guide_step_two_ripple_layout;
            LinearLayout guideStepTwoRippleLayout = ViewBindings.findChildViewById(rootView, id);
            if (guideStepTwoRippleLayout == null) {
                break missingId;
            }

            id = R.id.iv_close_gif_search;
            ImageView ivCloseGifSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseGifSearch == null) {
                break missingId;
            }

            id = R.id.iv_close_sticker_search;
            ImageView ivCloseStickerSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseStickerSearch == null) {
                break missingId;
            }

            id = R.id.iv_close_wallpaper_search;
            ImageView ivCloseWallpaperSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseWallpaperSearch == null) {
                break missingId;
            }

            id = R.id.ivDot;
            // AppCompatImageView extends ImageView, so a plain ImageView under R.id.ivDot fails
            // this assignment's cast. An AppCompatImageView under an id whose field is typed
            // ImageView would still pass.
            AppCompatImageView ivDot = ViewBindings.findChildViewById(rootView, id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.ivFloatingDIYButton;
            AppCompatImageView ivFloatingDIYButton = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatingDIYButton == null) {
                break missingId;
            }

            id = R.id.ivFloatingWallpaper;
            AppCompatImageView ivFloatingWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatingWallpaper == null) {
                break missingId;
            }

            id = R.id.ivFloatingWallpaperLottie;
            LottieAnimationView ivFloatingWallpaperLottie = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatingWallpaperLottie == null) {
                break missingId;
            }

            id = R.id.ivGame;
            ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
            if (ivGame == null) {
                break missingId;
            }

            id = R.id.ivLogout;
            TextView ivLogout = ViewBindings.findChildViewById(rootView, id);
            if (ivLogout == null) {
                break missingId;
            }

            id = R.id.ivProAd;
            ImageView ivProAd = ViewBindings.findChildViewById(rootView, id);
            if (ivProAd == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_search_gif;
            ImageView ivSearchGif = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchGif == null) {
                break missingId;
            }

            id = R.id.iv_search_sticker;
            ImageView ivSearchSticker = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchSticker == null) {
                break missingId;
            }

            id = R.id.iv_search_wallpaper;
            ImageView ivSearchWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchWallpaper == null) {
                break missingId;
            }

            id = R.id.ivSetting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.ivTabCommunity;
            ImageView ivTabCommunity = ViewBindings.findChildViewById(rootView, id);
            if (ivTabCommunity == null) {
                break missingId;
            }

            id = R.id.ivTabHomepage;
            ImageView ivTabHomepage = ViewBindings.findChildViewById(rootView, id);
            if (ivTabHomepage == null) {
                break missingId;
            }

            id = R.id.ivTabProfile;
            ImageView ivTabProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivTabProfile == null) {
                break missingId;
            }

            id = R.id.ivTabStore;
            ImageView ivTabStore = ViewBindings.findChildViewById(rootView, id);
            if (ivTabStore == null) {
                break missingId;
            }

            id = R.id.ivTabTheme;
            ImageView ivTabTheme = ViewBindings.findChildViewById(rootView, id);
            if (ivTabTheme == null) {
                break missingId;
            }

            id = R.id.ivTopTitle;
            ImageView ivTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTopTitle == null) {
                break missingId;
            }

            id = R.id.leyoutTopOption;
            LinearLayout leyoutTopOption = ViewBindings.findChildViewById(rootView, id);
            if (leyoutTopOption == null) {
                break missingId;
            }

            id = R.id.llAct;
            LinearLayout llAct = ViewBindings.findChildViewById(rootView, id);
            if (llAct == null) {
                break missingId;
            }

            id = R.id.llBottomview;
            LinearLayout llBottomview = ViewBindings.findChildViewById(rootView, id);
            if (llBottomview == null) {
                break missingId;
            }

            id = R.id.llEnable;
            LinearLayout llEnable = ViewBindings.findChildViewById(rootView, id);
            if (llEnable == null) {
                break missingId;
            }

            id = R.id.llHeader;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.ll_search_gif;
            LinearLayout llSearchGif = ViewBindings.findChildViewById(rootView, id);
            if (llSearchGif == null) {
                break missingId;
            }

            id = R.id.ll_search_sticker;
            LinearLayout llSearchSticker = ViewBindings.findChildViewById(rootView, id);
            if (llSearchSticker == null) {
                break missingId;
            }

            id = R.id.ll_search_wallpaper;
            LinearLayout llSearchWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (llSearchWallpaper == null) {
                break missingId;
            }

            id = R.id.llTabCommunity;
            LinearLayout llTabCommunity = ViewBindings.findChildViewById(rootView, id);
            if (llTabCommunity == null) {
                break missingId;
            }

            id = R.id.llTabHomepage;
            LinearLayout llTabHomepage = ViewBindings.findChildViewById(rootView, id);
            if (llTabHomepage == null) {
                break missingId;
            }

            id = R.id.llTabProfile;
            LinearLayout llTabProfile = ViewBindings.findChildViewById(rootView, id);
            if (llTabProfile == null) {
                break missingId;
            }

            id = R.id.llTabStore;
            LinearLayout llTabStore = ViewBindings.findChildViewById(rootView, id);
            if (llTabStore == null) {
                break missingId;
            }

            id = R.id.llTabTheme;
            LinearLayout llTabTheme = ViewBindings.findChildViewById(rootView, id);
            if (llTabTheme == null) {
                break missingId;
            }

            id = R.id.main_progress;
            ProgressBar mainProgress = ViewBindings.findChildViewById(rootView, id);
            if (mainProgress == null) {
                break missingId;
            }

            id = R.id.mrlGame;
            // Each MaterialRippleLayout is looked up by its own id, independently of the image and
            // text views found earlier. Any of them missing stops bind just as a missing image or
            // text view does.
            MaterialRippleLayout mrlGame = ViewBindings.findChildViewById(rootView, id);
            if (mrlGame == null) {
                break missingId;
            }

            id = R.id.mrlHomepage;
            MaterialRippleLayout mrlHomepage = ViewBindings.findChildViewById(rootView, id);
            if (mrlHomepage == null) {
                break missingId;
            }

            id = R.id.mrlLogout;
            MaterialRippleLayout mrlLogout = ViewBindings.findChildViewById(rootView, id);
            if (mrlLogout == null) {
                break missingId;
            }

            id = R.id.mrlProAd;
            MaterialRippleLayout mrlProAd = ViewBindings.findChildViewById(rootView, id);
            if (mrlProAd == null) {
                break missingId;
            }

            id = R.id.mrlSetting;
            MaterialRippleLayout mrlSetting = ViewBindings.findChildViewById(rootView, id);
            if (mrlSetting == null) {
                break missingId;
            }

            id = R.id.mrlTabCommunity;
            MaterialRippleLayout mrlTabCommunity = ViewBindings.findChildViewById(rootView, id);
            if (mrlTabCommunity == null) {
                break missingId;
            }

            id = R.id.mrlTabProfile;
            MaterialRippleLayout mrlTabProfile = ViewBindings.findChildViewById(rootView, id);
            if (mrlTabProfile == null) {
                break missingId;
            }

            id = R.id.mrlTabStore;
            MaterialRippleLayout mrlTabStore = ViewBindings.findChildViewById(rootView, id);
            if (mrlTabStore == null) {
                break missingId;
            }

            id = R.id.mrlTabTheme;
            MaterialRippleLayout mrlTabTheme = ViewBindings.findChildViewById(rootView, id);
            if (mrlTabTheme == null) {
                break missingId;
            }

            id = R.id.relEnabled;
            RelativeLayout relEnabled = ViewBindings.findChildViewById(rootView, id);
            if (relEnabled == null) {
                break missingId;
            }

            id = R.id.rel_search;
            RelativeLayout relSearch = ViewBindings.findChildViewById(rootView, id);
            if (relSearch == null) {
                break missingId;
            }

            id = R.id.rel_search_gif;
            EditText relSearchGif = ViewBindings.findChildViewById(rootView, id);
            if (relSearchGif == null) {
                break missingId;
            }

            id = R.id.rel_search_sticker;
            EditText relSearchSticker = ViewBindings.findChildViewById(rootView, id);
            if (relSearchSticker == null) {
                break missingId;
            }

            id = R.id.rel_search_wallpaper;
            EditText relSearchWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (relSearchWallpaper == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTabCommunity;
            TextView tvTabCommunity = ViewBindings.findChildViewById(rootView, id);
            if (tvTabCommunity == null) {
                break missingId;
            }

            id = R.id.tvTabHomepage;
            TextView tvTabHomepage = ViewBindings.findChildViewById(rootView, id);
            if (tvTabHomepage == null) {
                break missingId;
            }

            id = R.id.tvTabProfile;
            TextView tvTabProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvTabProfile == null) {
                break missingId;
            }

            id = R.id.tvTabStore;
            TextView tvTabStore = ViewBindings.findChildViewById(rootView, id);
            if (tvTabStore == null) {
                break missingId;
            }

            id = R.id.tvTabTheme;
            TextView tvTabTheme = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTheme == null) {
                break missingId;
            }

            id = R.id.tvTopTitle;
            // This is the last required lookup. Reaching the return below means every id resolved
            // to a non-null view of the expected type.
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order exactly. Many
            // neighbouring parameters share a type, such as the runs of ImageView and
            // LinearLayout, so a swap would still compile and quietly bind the wrong views. The
            // root is passed twice, once as rootView and once as firstLayout.
            return new ListOnlineThemeLayoutBinding((RelativeLayout) rootView, adRelative, adView,
                    conFloatingDIYButton, diyRel, fabDiy, firstLayout, floatingDIYButton,
                    frameContainer, guideStepOneRippleLayout, guideStepTwoRippleLayout,
                    ivCloseGifSearch, ivCloseStickerSearch, ivCloseWallpaperSearch, ivDot,
                    ivFloatingDIYButton, ivFloatingWallpaper, ivFloatingWallpaperLottie, ivGame,
                    ivLogout, ivProAd, ivSearch, ivSearchGif, ivSearchSticker, ivSearchWallpaper,
                    ivSetting, ivTabCommunity, ivTabHomepage, ivTabProfile, ivTabStore, ivTabTheme,
                    ivTopTitle, leyoutTopOption, llAct, llBottomview, llEnable, llHeader,
                    llSearchGif, llSearchSticker, llSearchWallpaper, llTabCommunity, llTabHomepage,
                    llTabProfile, llTabStore, llTabTheme, mainProgress, mrlGame, mrlHomepage,
                    mrlLogout, mrlProAd, mrlSetting, mrlTabCommunity, mrlTabProfile, mrlTabStore,
                    mrlTabTheme, relEnabled, relSearch, relSearchGif, relSearchSticker,
                    relSearchWallpaper, toolbar, tvTabCommunity, tvTabHomepage, tvTabProfile,
                    tvTabStore, tvTabTheme, tvTopTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id back into its
        // package:type/entry form, for example <package>:id/conFloatingDIYButton, so the message
        // names the layout id rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is signalled with NullPointerException, while a view of the wrong class
        // surfaces as ClassCastException from the assignments above. A caller that wants to handle
        // a layout mismatch must allow for both types.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
