/*
 * Gives typed, final references to every view of the keyboard layout, so callers do not repeat id
 * lookups. The inflate methods build the layout resource and pass its root to bind. bind looks up
 * each required id under that root in a fixed order. It wraps each included sub-layout in that
 * layout's own binding class and then calls the constructor with the results. The views themselves
 * are the only state the instance shares, so it reflects the tree as it was at bind time. A failed
 * lookup ends binding with an exception that names the missing id.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.services.MyKeyboardView;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot. The inflate and bind
 * paths call the public constructor only after every lookup has succeeded. Calling the constructor
 * directly skips those checks.
 */
public final class LayoutKeyboardBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout of the layout, the same object given to bind and returned by getRoot.
   * It is the view a caller attaches to a window or parent.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds a binding object, not a View. Reach the included layout's views through its own fields,
   * or its top view through its getRoot.
   */
  @NonNull
  public final LayoutForceUpdatePopupBinding appUpdateLy;

  @NonNull
  public final ConstraintLayout ccTopBanner;

  @NonNull
  public final RelativeLayout constraintBanners;

  @NonNull
  public final FrameLayout contentFramelayout;

  @NonNull
  public final RelativeLayout contents;

  @NonNull
  public final RelativeLayout contents1;

  @NonNull
  public final ImageView gifImageview;

  @NonNull
  public final AppCompatImageView imageClipboardOneOnOff;

  @NonNull
  public final AppCompatImageView imageViewBannerAll;

  @NonNull
  public final AppCompatImageView imageViewMainLayoutBack;

  @NonNull
  public final AppCompatImageView imageViewMainLayoutKeyboard;

  @NonNull
  public final AppCompatImageView imageViewTitleBarBackground;

  /**
   * This field and the nine binding fields after it wrap included sub-layouts. Each is built by
   * that layout's own bind from the view found at its include id, so its fields are searched only
   * inside that sub-tree.
   */
  @NonNull
  public final LayoutKeyboardClipboardOneBinding includeClipboardOne;

  @NonNull
  public final LayoutKeyboardClipboardTwoBinding includeClipboardTwo;

  @NonNull
  public final LayoutKeyboardEmojiBinding includeEmoji;

  @NonNull
  public final LayoutKeyboardLangBinding includeLang;

  @NonNull
  public final LayoutKeyboardMenusBinding includeMenus;

  @NonNull
  public final LayoutKeyboardNetworkBinding includeNetwork;

  @NonNull
  public final LayoutKeyboardSpeechBinding includeSpeech;

  @NonNull
  public final LayoutKeyboardTemplateBinding includeTemplet;

  @NonNull
  public final LayoutKeyboardTopViewBinding includeTopView;

  @NonNull
  public final LayoutKeyboardTranslatorBinding includeTranslator;

  @NonNull
  public final ImageView ivTopBanner;

  /**
   * Typed as MyKeyboardView, so bind assigns whatever view carries the keyboard id to this type. A
   * view of another class at that id fails with a ClassCastException rather than the missing-id
   * exception.
   */
  @NonNull
  public final MyKeyboardView keyboard;

  /**
   * Keeps pointing at the ViewStub placeholder even after inflation. Once ViewStub.inflate runs,
   * the stub leaves the tree, and a second inflate call throws IllegalStateException. Keep the
   * view that inflate returns instead of reusing this field.
   */
  @NonNull
  public final ViewStub keyboardFancyFont;

  @NonNull
  public final ConstraintLayout keyboardFancyFontLayout;

  /**
   * Follows the same ViewStub rules as keyboardFancyFont: inflate it once and use the returned
   * view afterwards.
   */
  @NonNull
  public final ViewStub keyboardFancyFontSeeAll;

  @NonNull
  public final RelativeLayout keyboardHeight;

  @NonNull
  public final ConstraintLayout keyboardTopContainer;

  @NonNull
  public final ListView keyboardlang;

  @NonNull
  public final LinearLayout keyboardly;

  @NonNull
  public final MaterialRippleLayout mrlTitleBarMenuBack;

  @NonNull
  public final MaterialRippleLayout mrlTitleBarMenuKeyboard;

  @NonNull
  public final RelativeLayout optionMenus;

  @NonNull
  public final RelativeLayout relativeTitleBarMenu;

  @NonNull
  public final RelativeLayout relativeTopLayouts;

  @NonNull
  public final RelativeLayout rlAppUpdateLy;

  @NonNull
  public final ImageButton setKeyboardLay1Btn;

  @NonNull
  public final ImageButton setKeyboardLay2Btn;

  @NonNull
  public final LinearLayout translatorLinear;

  @NonNull
  public final LinearLayout tsvLlContainer;

  @NonNull
  public final RecyclerView tsvRvGifs;

  @NonNull
  public final TextView tvBannerCancel;

  @NonNull
  public final TextView tvBannerGet;

  @NonNull
  public final AppCompatTextView tvCommonAllTitle;

  /**
   * Declared as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View viewTopBannerClose;

  /**
   * Stores each argument as given, with no null or type checks of its own. Any non-null guarantee
   * comes from bind having found every view before calling here.
   */
  public LayoutKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutForceUpdatePopupBinding appUpdateLy, @NonNull ConstraintLayout ccTopBanner,
      @NonNull RelativeLayout constraintBanners, @NonNull FrameLayout contentFramelayout,
      @NonNull RelativeLayout contents, @NonNull RelativeLayout contents1,
      @NonNull ImageView gifImageview, @NonNull AppCompatImageView imageClipboardOneOnOff,
      @NonNull AppCompatImageView imageViewBannerAll,
      @NonNull AppCompatImageView imageViewMainLayoutBack,
      @NonNull AppCompatImageView imageViewMainLayoutKeyboard,
      @NonNull AppCompatImageView imageViewTitleBarBackground,
      @NonNull LayoutKeyboardClipboardOneBinding includeClipboardOne,
      @NonNull LayoutKeyboardClipboardTwoBinding includeClipboardTwo,
      @NonNull LayoutKeyboardEmojiBinding includeEmoji, @NonNull LayoutKeyboardLangBinding includeLang,
      @NonNull LayoutKeyboardMenusBinding includeMenus,
      @NonNull LayoutKeyboardNetworkBinding includeNetwork,
      @NonNull LayoutKeyboardSpeechBinding includeSpeech,
      @NonNull LayoutKeyboardTemplateBinding includeTemplet,
      @NonNull LayoutKeyboardTopViewBinding includeTopView,
      @NonNull LayoutKeyboardTranslatorBinding includeTranslator, @NonNull ImageView ivTopBanner,
      @NonNull MyKeyboardView keyboard, @NonNull ViewStub keyboardFancyFont,
      @NonNull ConstraintLayout keyboardFancyFontLayout, @NonNull ViewStub keyboardFancyFontSeeAll,
      @NonNull RelativeLayout keyboardHeight, @NonNull ConstraintLayout keyboardTopContainer,
      @NonNull ListView keyboardlang, @NonNull LinearLayout keyboardly,
      @NonNull MaterialRippleLayout mrlTitleBarMenuBack,
      @NonNull MaterialRippleLayout mrlTitleBarMenuKeyboard, @NonNull RelativeLayout optionMenus,
      @NonNull RelativeLayout relativeTitleBarMenu, @NonNull RelativeLayout relativeTopLayouts,
      @NonNull RelativeLayout rlAppUpdateLy, @NonNull ImageButton setKeyboardLay1Btn,
      @NonNull ImageButton setKeyboardLay2Btn, @NonNull LinearLayout translatorLinear,
      @NonNull LinearLayout tsvLlContainer, @NonNull RecyclerView tsvRvGifs,
      @NonNull TextView tvBannerCancel, @NonNull TextView tvBannerGet,
      @NonNull AppCompatTextView tvCommonAllTitle, @NonNull View viewTopBannerClose) {
    // Every field is final and set only in this constructor. After the view tree changes, for
    // example when a stub is inflated, these references are not refreshed. Obtaining fresh ones
    // means calling bind again on the root.
    this.rootView = rootView;
    this.appUpdateLy = appUpdateLy;
    this.ccTopBanner = ccTopBanner;
    this.constraintBanners = constraintBanners;
    this.contentFramelayout = contentFramelayout;
    this.contents = contents;
    this.contents1 = contents1;
    this.gifImageview = gifImageview;
    this.imageClipboardOneOnOff = imageClipboardOneOnOff;
    this.imageViewBannerAll = imageViewBannerAll;
    this.imageViewMainLayoutBack = imageViewMainLayoutBack;
    this.imageViewMainLayoutKeyboard = imageViewMainLayoutKeyboard;
    this.imageViewTitleBarBackground = imageViewTitleBarBackground;
    this.includeClipboardOne = includeClipboardOne;
    this.includeClipboardTwo = includeClipboardTwo;
    this.includeEmoji = includeEmoji;
    this.includeLang = includeLang;
    this.includeMenus = includeMenus;
    this.includeNetwork = includeNetwork;
    this.includeSpeech = includeSpeech;
    this.includeTemplet = includeTemplet;
    this.includeTopView = includeTopView;
    this.includeTranslator = includeTranslator;
    this.ivTopBanner = ivTopBanner;
    this.keyboard = keyboard;
    this.keyboardFancyFont = keyboardFancyFont;
    this.keyboardFancyFontLayout = keyboardFancyFontLayout;
    this.keyboardFancyFontSeeAll = keyboardFancyFontSeeAll;
    this.keyboardHeight = keyboardHeight;
    this.keyboardTopContainer = keyboardTopContainer;
    this.keyboardlang = keyboardlang;
    this.keyboardly = keyboardly;
    this.mrlTitleBarMenuBack = mrlTitleBarMenuBack;
    this.mrlTitleBarMenuKeyboard = mrlTitleBarMenuKeyboard;
    this.optionMenus = optionMenus;
    this.relativeTitleBarMenu = relativeTitleBarMenu;
    this.relativeTopLayouts = relativeTopLayouts;
    this.rlAppUpdateLy = rlAppUpdateLy;
    this.setKeyboardLay1Btn = setKeyboardLay1Btn;
    this.setKeyboardLay2Btn = setKeyboardLay2Btn;
    this.translatorLinear = translatorLinear;
    this.tsvLlContainer = tsvLlContainer;
    this.tsvRvGifs = tsvRvGifs;
    this.tvBannerCancel = tvBannerCancel;
    this.tvBannerGet = tvBannerGet;
    this.tvCommonAllTitle = tvCommonAllTitle;
    this.viewTopBannerClose = viewTopBannerClose;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Because LayoutInflater has no parent to build
   * LayoutParams from, it ignores the root element's layout_ attributes. The caller must supply
   * params when adding the root somewhere.
   */
  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is then called on it. With a
   * false flag a null parent is allowed, and the result matches the one-argument overload.
   */
  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout_
    // attributes. The false flag keeps inflate returning the layout's own root rather than the
    // parent. That matters because bind expects that root.
    View root = inflater.inflate(R.layout.layout_keyboard, parent, false);
    // Attaches after inflation, so the root is added exactly once, at the end of the parent's
    // children. The code never passes true to the inflater, which would attach it there instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id in the fresh tree surfaces here as the NullPointerException from bind. If the
    // flag was true, the root is already attached to the parent when that happens.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of layout_keyboard, or at least a RelativeLayout holding
   * every listed id. Each lookup searches the views under rootView and returns null when nothing
   * matches. Lookups run in a fixed order, and the first one that fails stops the whole bind, so
   * only that id is reported. Ids after it are never checked.
   */
  @NonNull
  public static LayoutKeyboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can read it. Each step
    // overwrites it before its lookup, so at any break it holds exactly the id that was not found.
    int id;
    // The labeled block replaces nested ifs. Every failed lookup breaks out to the shared error
    // path below, and the block otherwise ends in a return. Normal completion therefore never
    // reaches the code after it.
    missingId: {
      id = R.id.appUpdateLy;
      View appUpdateLy = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateLy == null) {
        break missingId;
      }
      // The nested bind runs as soon as its include root is found, before later ids are checked.
      // If a view inside the included layout is missing, that class's own exception is thrown
      // here, naming an id inside the sub-layout rather than one from this list.
      LayoutForceUpdatePopupBinding binding_appUpdateLy = LayoutForceUpdatePopupBinding.bind(appUpdateLy);

      id = R.id.ccTopBanner;
      ConstraintLayout ccTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (ccTopBanner == null) {
        break missingId;
      }

      id = R.id.constraintBanners;
      RelativeLayout constraintBanners = ViewBindings.findChildViewById(rootView, id);
      if (constraintBanners == null) {
        break missingId;
      }

      id = R.id.content_framelayout;
      FrameLayout contentFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFramelayout == null) {
        break missingId;
      }

      id = R.id.contents;
      RelativeLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.contents1;
      RelativeLayout contents1 = ViewBindings.findChildViewById(rootView, id);
      if (contents1 == null) {
        break missingId;
      }

      id = R.id.gif_imageview;
      ImageView gifImageview = ViewBindings.findChildViewById(rootView, id);
      if (gifImageview == null) {
        break missingId;
      }

      id = R.id.imageClipboardOneOnOff;
      AppCompatImageView imageClipboardOneOnOff = ViewBindings.findChildViewById(rootView, id);
      if (imageClipboardOneOnOff == null) {
        break missingId;
      }

      id = R.id.imageViewBannerAll;
      AppCompatImageView imageViewBannerAll = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBannerAll == null) {
        break missingId;
      }

      id = R.id.imageViewMainLayoutBack;
      AppCompatImageView imageViewMainLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMainLayoutBack == null) {
        break missingId;
      }

      id = R.id.imageViewMainLayoutKeyboard;
      AppCompatImageView imageViewMainLayoutKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMainLayoutKeyboard == null) {
        break missingId;
      }

      id = R.id.imageViewTitleBarBackground;
      AppCompatImageView imageViewTitleBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitleBarBackground == null) {
        break missingId;
      }

      // Each include follows the same two steps: find the include's root by its id, then hand it
      // to the matching binding's bind. A missing include id breaks out with that id. A missing
      // view inside the include throws from the nested bind instead.
      id = R.id.includeClipboardOne;
      View includeClipboardOne = ViewBindings.findChildViewById(rootView, id);
      if (includeClipboardOne == null) {
        break missingId;
      }
      LayoutKeyboardClipboardOneBinding binding_includeClipboardOne = LayoutKeyboardClipboardOneBinding.bind(includeClipboardOne);

      id = R.id.includeClipboardTwo;
      View includeClipboardTwo = ViewBindings.findChildViewById(rootView, id);
      if (includeClipboardTwo == null) {
        break missingId;
      }
      LayoutKeyboardClipboardTwoBinding binding_includeClipboardTwo = LayoutKeyboardClipboardTwoBinding.bind(includeClipboardTwo);

      id = R.id.includeEmoji;
      View includeEmoji = ViewBindings.findChildViewById(rootView, id);
      if (includeEmoji == null) {
        break missingId;
      }
      LayoutKeyboardEmojiBinding binding_includeEmoji = LayoutKeyboardEmojiBinding.bind(includeEmoji);

      id = R.id.includeLang;
      View includeLang = ViewBindings.findChildViewById(rootView, id);
      if (includeLang == null) {
        break missingId;
      }
      LayoutKeyboardLangBinding binding_includeLang = LayoutKeyboardLangBinding.bind(includeLang);

      id = R.id.includeMenus;
      View includeMenus = ViewBindings.findChildViewById(rootView, id);
      if (includeMenus == null) {
        break missingId;
      }
      LayoutKeyboardMenusBinding binding_includeMenus = LayoutKeyboardMenusBinding.bind(includeMenus);

      id = R.id.includeNetwork;
      View includeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (includeNetwork == null) {
        break missingId;
      }
      LayoutKeyboardNetworkBinding binding_includeNetwork = LayoutKeyboardNetworkBinding.bind(includeNetwork);

      id = R.id.includeSpeech;
      View includeSpeech = ViewBindings.findChildViewById(rootView, id);
      if (includeSpeech == null) {
        break missingId;
      }
      LayoutKeyboardSpeechBinding binding_includeSpeech = LayoutKeyboardSpeechBinding.bind(includeSpeech);

      id = R.id.includeTemplet;
      View includeTemplet = ViewBindings.findChildViewById(rootView, id);
      if (includeTemplet == null) {
        break missingId;
      }
      LayoutKeyboardTemplateBinding binding_includeTemplet = LayoutKeyboardTemplateBinding.bind(includeTemplet);

      id = R.id.includeTopView;
      View includeTopView = ViewBindings.findChildViewById(rootView, id);
      if (includeTopView == null) {
        break missingId;
      }
      LayoutKeyboardTopViewBinding binding_includeTopView = LayoutKeyboardTopViewBinding.bind(includeTopView);

      id = R.id.includeTranslator;
      View includeTranslator = ViewBindings.findChildViewById(rootView, id);
      if (includeTranslator == null) {
        break missingId;
      }
      LayoutKeyboardTranslatorBinding binding_includeTranslator = LayoutKeyboardTranslatorBinding.bind(includeTranslator);

      id = R.id.ivTopBanner;
      ImageView ivTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBanner == null) {
        break missingId;
      }

      // Worked case: if the layout carries no view with the keyboard id, the lookup returns null.
      // The id variable still equals R.id.keyboard, and the break jumps to the error path. No
      // later id, from keyboardFancyFont through viewTopBannerClose, is looked up.
      id = R.id.keyboard;
      MyKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // A ViewStub can only be found while it is still uninflated, because inflation removes it
      // from the tree. Calling bind again after this stub has been inflated therefore fails here
      // with this id in the message.
      id = R.id.keyboardFancyFont;
      ViewStub keyboardFancyFont = ViewBindings.findChildViewById(rootView, id);
      if (keyboardFancyFont == null) {
        break missingId;
      }

      id = R.id.keyboardFancyFontLayout;
      ConstraintLayout keyboardFancyFontLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardFancyFontLayout == null) {
        break missingId;
      }

      id = R.id.keyboardFancyFontSeeAll;
      ViewStub keyboardFancyFontSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (keyboardFancyFontSeeAll == null) {
        break missingId;
      }

      id = R.id.keyboard_height;
      RelativeLayout keyboardHeight = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHeight == null) {
        break missingId;
      }

      id = R.id.keyboard_top_container;
      ConstraintLayout keyboardTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTopContainer == null) {
        break missingId;
      }

      id = R.id.keyboardlang;
      ListView keyboardlang = ViewBindings.findChildViewById(rootView, id);
      if (keyboardlang == null) {
        break missingId;
      }

      id = R.id.keyboardly;
      LinearLayout keyboardly = ViewBindings.findChildViewById(rootView, id);
      if (keyboardly == null) {
        break missingId;
      }

      id = R.id.mrlTitleBarMenuBack;
      MaterialRippleLayout mrlTitleBarMenuBack = ViewBindings.findChildViewById(rootView, id);
      if (mrlTitleBarMenuBack == null) {
        break missingId;
      }

      id = R.id.mrlTitleBarMenuKeyboard;
      MaterialRippleLayout mrlTitleBarMenuKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (mrlTitleBarMenuKeyboard == null) {
        break missingId;
      }

      id = R.id.optionMenus;
      RelativeLayout optionMenus = ViewBindings.findChildViewById(rootView, id);
      if (optionMenus == null) {
        break missingId;
      }

      id = R.id.relativeTitleBarMenu;
      RelativeLayout relativeTitleBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (relativeTitleBarMenu == null) {
        break missingId;
      }

      id = R.id.relativeTopLayouts;
      RelativeLayout relativeTopLayouts = ViewBindings.findChildViewById(rootView, id);
      if (relativeTopLayouts == null) {
        break missingId;
      }

      id = R.id.rlAppUpdateLy;
      RelativeLayout rlAppUpdateLy = ViewBindings.findChildViewById(rootView, id);
      if (rlAppUpdateLy == null) {
        break missingId;
      }

      id = R.id.setKeyboardLay1Btn;
      ImageButton setKeyboardLay1Btn = ViewBindings.findChildViewById(rootView, id);
      if (setKeyboardLay1Btn == null) {
        break missingId;
      }

      id = R.id.setKeyboardLay2Btn;
      ImageButton setKeyboardLay2Btn = ViewBindings.findChildViewById(rootView, id);
      if (setKeyboardLay2Btn == null) {
        break missingId;
      }

      id = R.id.translator_linear;
      LinearLayout translatorLinear = ViewBindings.findChildViewById(rootView, id);
      if (translatorLinear == null) {
        break missingId;
      }

      id = R.id.tsv_ll_container;
      LinearLayout tsvLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (tsvLlContainer == null) {
        break missingId;
      }

      id = R.id.tsv_rv_gifs;
      RecyclerView tsvRvGifs = ViewBindings.findChildViewById(rootView, id);
      if (tsvRvGifs == null) {
        break missingId;
      }

      id = R.id.tvBannerCancel;
      TextView tvBannerCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerCancel == null) {
        break missingId;
      }

      id = R.id.tvBannerGet;
      TextView tvBannerGet = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerGet == null) {
        break missingId;
      }

      id = R.id.tvCommonAllTitle;
      AppCompatTextView tvCommonAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonAllTitle == null) {
        break missingId;
      }

      id = R.id.viewTopBannerClose;
      View viewTopBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBannerClose == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast requires the given root
      // to be a RelativeLayout; any other root type throws ClassCastException here after all
      // lookups have succeeded.
      return new LayoutKeyboardBinding((RelativeLayout) rootView, binding_appUpdateLy, ccTopBanner,
          constraintBanners, contentFramelayout, contents, contents1, gifImageview,
          imageClipboardOneOnOff, imageViewBannerAll, imageViewMainLayoutBack,
          imageViewMainLayoutKeyboard, imageViewTitleBarBackground, binding_includeClipboardOne,
          binding_includeClipboardTwo, binding_includeEmoji, binding_includeLang,
          binding_includeMenus, binding_includeNetwork, binding_includeSpeech,
          binding_includeTemplet, binding_includeTopView, binding_includeTranslator, ivTopBanner,
          keyboard, keyboardFancyFont, keyboardFancyFontLayout, keyboardFancyFontSeeAll,
          keyboardHeight, keyboardTopContainer, keyboardlang, keyboardly, mrlTitleBarMenuBack,
          mrlTitleBarMenuKeyboard, optionMenus, relativeTitleBarMenu, relativeTopLayouts,
          rlAppUpdateLy, setKeyboardLay1Btn, setKeyboardLay2Btn, translatorLinear, tsvLlContainer,
          tsvRvGifs, tvBannerCancel, tvBannerGet, tvCommonAllTitle, viewTopBannerClose);
    }
    // Reached only through a break, so id is the first id, in lookup order, whose view was
    // missing. getResourceName turns the integer into a package:type/entry name, for example
    // package:id/keyboard, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch missing-view
    // failures. The message is the fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
