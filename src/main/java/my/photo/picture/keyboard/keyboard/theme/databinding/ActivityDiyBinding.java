/*
 * Gives typed, ready-found references to the views of the activity_diy layout, so code using the
 * screen never calls findViewById itself. The two inflate methods build the view tree from
 * R.layout.activity_diy and pass its root to bind. bind looks up each required id in a fixed
 * sequence, stops at the first one that is absent, and throws an exception naming it. Otherwise it
 * hands every found view to the constructor, which stores them in final fields. One entry,
 * rel_ad_banner, is wrapped in its own GlobalBannerLayoutBinding rather than kept as a raw view.
 * The root must be a RelativeLayout, because bind casts it to that type.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.view.MovableFloatingActionButton;
import com.seltetra.view.NonSwipeableViewPager;
import com.seltetra.view.SliderPicker;

import my.photo.picture.keyboard.keyboard.theme.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Immutable holder: every field is final and public, and is assigned once in the constructor. An
 * instance therefore always points at the same view objects it was bound to. Building a second
 * binding over a re-inflated layout gives a separate object; this one is not updated.
 */
public final class ActivityDiyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, and the value getRoot returns. bind obtains it by casting the
   * view it was given, so a root of any other class fails in bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * BackButton and MenuButton keep the capitalised spelling of their layout ids. Field names
   * follow the ids, so renaming an id in the layout renames the field and breaks every caller.
   */
  @NonNull
  public final AppCompatImageView BackButton;

  @NonNull
  public final AppCompatImageView MenuButton;

  @NonNull
  public final AppCompatImageView artButton;

  /**
   * A MaterialRippleLayout container, not an image view, even though its neighbours are image
   * buttons; code that needs the inner view must look inside it.
   */
  @NonNull
  public final MaterialRippleLayout back;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final AppCompatImageView btnFancyFont;

  @NonNull
  public final AppCompatImageView btnSetting;

  /**
   * buttonDel, buttonENter and buttonSpace1 keep the exact, irregular casing of their ids;
   * buttonENter in particular must be spelled that way by callers.
   */
  @NonNull
  public final AppCompatImageView buttonDel;

  @NonNull
  public final AppCompatImageView buttonENter;

  @NonNull
  public final AppCompatImageView buttonSpace1;

  /**
   * First of a run of AppCompatImageView fields, buttona through buttonz, interleaved with
   * buttoncomma, buttondot, buttonemoji, buttonnum and buttonshift. Each is found under the id of
   * the same name.
   */
  @NonNull
  public final AppCompatImageView buttona;

  @NonNull
  public final AppCompatImageView buttonb;

  @NonNull
  public final AppCompatImageView buttonc;

  @NonNull
  public final AppCompatImageView buttoncomma;

  @NonNull
  public final AppCompatImageView buttond;

  @NonNull
  public final AppCompatImageView buttondot;

  @NonNull
  public final AppCompatImageView buttone;

  @NonNull
  public final AppCompatImageView buttonemoji;

  @NonNull
  public final AppCompatImageView buttonf;

  @NonNull
  public final AppCompatImageView buttong;

  @NonNull
  public final AppCompatImageView buttonh;

  @NonNull
  public final AppCompatImageView buttoni;

  @NonNull
  public final AppCompatImageView buttonj;

  @NonNull
  public final AppCompatImageView buttonk;

  @NonNull
  public final AppCompatImageView buttonl;

  @NonNull
  public final AppCompatImageView buttonm;

  @NonNull
  public final AppCompatImageView buttonn;

  @NonNull
  public final AppCompatImageView buttonnum;

  @NonNull
  public final AppCompatImageView buttono;

  @NonNull
  public final AppCompatImageView buttonp;

  @NonNull
  public final AppCompatImageView buttonq;

  @NonNull
  public final AppCompatImageView buttonr;

  @NonNull
  public final AppCompatImageView buttons;

  @NonNull
  public final AppCompatImageView buttonshift;

  @NonNull
  public final AppCompatImageView buttont;

  @NonNull
  public final AppCompatImageView buttonu;

  @NonNull
  public final AppCompatImageView buttonv;

  @NonNull
  public final AppCompatImageView buttonw;

  @NonNull
  public final AppCompatImageView buttonx;

  @NonNull
  public final AppCompatImageView buttony;

  @NonNull
  public final AppCompatImageView buttonz;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout closeKeyboard;

  /**
   * The only ConstraintLayout in the binding; its type comes from the view found under
   * conPremiumStrip.
   */
  @NonNull
  public final ConstraintLayout conPremiumStrip;

  @NonNull
  public final RelativeLayout contentFramelayout;

  @NonNull
  public final AppCompatImageView delIcon;

  /**
   * Typed SliderPicker despite the field name; bind requires the view under id discreteScrollView
   * to be that class.
   */
  @NonNull
  public final SliderPicker discreteScrollView;

  @NonNull
  public final LinearLayout diySetting;

  @NonNull
  public final AppCompatImageView emojiButton;

  @NonNull
  public final AppCompatImageView enterIcon;

  @NonNull
  public final AppCompatImageView gifButton;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final AppCompatImageView icThemeLay;

  @NonNull
  public final AppCompatImageView icVoiceKeybord;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageViewTitleBarBackground;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivPremium;

  @NonNull
  public final AppCompatImageView ivPremiumArrow;

  /**
   * A RelativeLayout container found under id keyboard; the letter image views and text views are
   * looked up separately, not through this field.
   */
  @NonNull
  public final RelativeLayout keyboard;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout linFancy;

  @NonNull
  public final LinearLayout lineA;

  @NonNull
  public final LinearLayout linerQ;

  @NonNull
  public final LinearLayout linerS;

  @NonNull
  public final LinearLayout linerZ;

  @NonNull
  public final LinearLayout mainMenuLay;

  @NonNull
  public final LinearLayout menuDiy;

  /**
   * preview and previewDown are both MovableFloatingActionButton instances under separate ids,
   * preview and preview_down.
   */
  @NonNull
  public final MovableFloatingActionButton preview;

  @NonNull
  public final MovableFloatingActionButton previewDown;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Unlike the other fields, this holds a nested binding, not a View. bind builds it from the view
   * under id rel_ad_banner, so the banner's inner views are reached through this object.
   */
  @NonNull
  public final GlobalBannerLayoutBinding relAdBanner;

  @NonNull
  public final RelativeLayout relPreviewDown;

  @NonNull
  public final RelativeLayout relPreviewUp;

  @NonNull
  public final RelativeLayout relativeTabHost;

  @NonNull
  public final LinearLayout relativehint;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final RelativeLayout saveLay;

  @NonNull
  public final MaterialRippleLayout saveRel;

  /**
   * setting is a GridView while settingTitle just below is a RecyclerView; the two similar names
   * refer to different widget types with different adapter APIs.
   */
  @NonNull
  public final GridView setting;

  @NonNull
  public final RecyclerView settingTitle;

  @NonNull
  public final AppCompatImageView shiftIcon;

  @NonNull
  public final TextView showDiyHint;

  @NonNull
  public final AppCompatImageView spaceIcon;

  @NonNull
  public final RelativeLayout tab;

  /**
   * Tab indicator view from the MagicIndicator library, found under id tabHost, and distinct from
   * the RelativeLayout field relativeTabHost.
   */
  @NonNull
  public final MagicIndicator tabHost;

  /**
   * Start of the TextView run textViewa through textViewz, plus textViewcomma, textViewdot and
   * textViewnum. Each matches a buttonX field by suffix, but the binding itself links none of
   * them.
   */
  @NonNull
  public final TextView textViewa;

  @NonNull
  public final TextView textViewb;

  @NonNull
  public final TextView textViewc;

  @NonNull
  public final TextView textViewcomma;

  @NonNull
  public final TextView textViewd;

  @NonNull
  public final TextView textViewdot;

  @NonNull
  public final TextView textViewe;

  /**
   * Despite the textView prefix, this one is an AppCompatImageView. Treating it as a TextView (for
   * example, calling setText) does not compile.
   */
  @NonNull
  public final AppCompatImageView textViewemoji;

  @NonNull
  public final TextView textViewf;

  @NonNull
  public final TextView textViewg;

  @NonNull
  public final TextView textViewh;

  @NonNull
  public final TextView textViewi;

  @NonNull
  public final TextView textViewj;

  @NonNull
  public final TextView textViewk;

  @NonNull
  public final TextView textViewl;

  @NonNull
  public final TextView textViewm;

  @NonNull
  public final TextView textViewn;

  @NonNull
  public final TextView textViewnum;

  @NonNull
  public final TextView textViewo;

  @NonNull
  public final TextView textViewp;

  @NonNull
  public final TextView textViewq;

  @NonNull
  public final TextView textViewr;

  @NonNull
  public final TextView textViews;

  @NonNull
  public final TextView textViewt;

  @NonNull
  public final TextView textViewu;

  @NonNull
  public final TextView textViewv;

  @NonNull
  public final TextView textVieww;

  @NonNull
  public final TextView textViewx;

  @NonNull
  public final TextView textViewy;

  @NonNull
  public final TextView textViewz;

  @NonNull
  public final RelativeLayout topRel;

  /**
   * AppCompatTextView rather than plain TextView, as declared for the view under tvPremiumHeader.
   */
  @NonNull
  public final AppCompatTextView tvPremiumHeader;

  /**
   * Typed AppCompatImageView under id viewDevider; the spelling matches the id and must be used as
   * is.
   */
  @NonNull
  public final AppCompatImageView viewDevider;

  /**
   * viewPager and viewpager are two different fields that differ only in letter case. This one is
   * a plain ViewPager under id viewPager. The other is a NonSwipeableViewPager under id viewpager.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Declared as plain View, so any widget class under viewThemeData is accepted by bind; callers
   * must cast to use anything beyond View methods.
   */
  @NonNull
  public final View viewThemeData;

  @NonNull
  public final NonSwipeableViewPager viewpager;

  public ActivityDiyBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView BackButton,
      @NonNull AppCompatImageView MenuButton, @NonNull AppCompatImageView artButton,
      @NonNull MaterialRippleLayout back, @NonNull RelativeLayout bottomView,
      @NonNull AppCompatImageView btnFancyFont, @NonNull AppCompatImageView btnSetting,
      @NonNull AppCompatImageView buttonDel, @NonNull AppCompatImageView buttonENter,
      @NonNull AppCompatImageView buttonSpace1, @NonNull AppCompatImageView buttona,
      @NonNull AppCompatImageView buttonb, @NonNull AppCompatImageView buttonc,
      @NonNull AppCompatImageView buttoncomma, @NonNull AppCompatImageView buttond,
      @NonNull AppCompatImageView buttondot, @NonNull AppCompatImageView buttone,
      @NonNull AppCompatImageView buttonemoji, @NonNull AppCompatImageView buttonf,
      @NonNull AppCompatImageView buttong, @NonNull AppCompatImageView buttonh,
      @NonNull AppCompatImageView buttoni, @NonNull AppCompatImageView buttonj,
      @NonNull AppCompatImageView buttonk, @NonNull AppCompatImageView buttonl,
      @NonNull AppCompatImageView buttonm, @NonNull AppCompatImageView buttonn,
      @NonNull AppCompatImageView buttonnum, @NonNull AppCompatImageView buttono,
      @NonNull AppCompatImageView buttonp, @NonNull AppCompatImageView buttonq,
      @NonNull AppCompatImageView buttonr, @NonNull AppCompatImageView buttons,
      @NonNull AppCompatImageView buttonshift, @NonNull AppCompatImageView buttont,
      @NonNull AppCompatImageView buttonu, @NonNull AppCompatImageView buttonv,
      @NonNull AppCompatImageView buttonw, @NonNull AppCompatImageView buttonx,
      @NonNull AppCompatImageView buttony, @NonNull AppCompatImageView buttonz,
      @NonNull AppCompatImageView closeButton, @NonNull LinearLayout closeKeyboard,
      @NonNull ConstraintLayout conPremiumStrip, @NonNull RelativeLayout contentFramelayout,
      @NonNull AppCompatImageView delIcon, @NonNull SliderPicker discreteScrollView,
      @NonNull LinearLayout diySetting, @NonNull AppCompatImageView emojiButton,
      @NonNull AppCompatImageView enterIcon, @NonNull AppCompatImageView gifButton,
      @NonNull RelativeLayout header, @NonNull AppCompatImageView icThemeLay,
      @NonNull AppCompatImageView icVoiceKeybord, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageViewTitleBarBackground,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivPremium,
      @NonNull AppCompatImageView ivPremiumArrow, @NonNull RelativeLayout keyboard,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout linFancy,
      @NonNull LinearLayout lineA, @NonNull LinearLayout linerQ,
      @NonNull LinearLayout linerS, @NonNull LinearLayout linerZ,
      @NonNull LinearLayout mainMenuLay, @NonNull LinearLayout menuDiy,
      @NonNull MovableFloatingActionButton preview,
      @NonNull MovableFloatingActionButton previewDown, @NonNull ProgressBar progressBar1,
      @NonNull GlobalBannerLayoutBinding relAdBanner, @NonNull RelativeLayout relPreviewDown,
      @NonNull RelativeLayout relPreviewUp, @NonNull RelativeLayout relativeTabHost,
      @NonNull LinearLayout relativehint, @NonNull TextView saveBtn,
      @NonNull RelativeLayout saveLay, @NonNull MaterialRippleLayout saveRel,
      @NonNull GridView setting, @NonNull RecyclerView settingTitle,
      @NonNull AppCompatImageView shiftIcon, @NonNull TextView showDiyHint,
      @NonNull AppCompatImageView spaceIcon, @NonNull RelativeLayout tab,
      @NonNull MagicIndicator tabHost, @NonNull TextView textViewa, @NonNull TextView textViewb,
      @NonNull TextView textViewc, @NonNull TextView textViewcomma, @NonNull TextView textViewd,
      @NonNull TextView textViewdot, @NonNull TextView textViewe,
      @NonNull AppCompatImageView textViewemoji, @NonNull TextView textViewf,
      @NonNull TextView textViewg, @NonNull TextView textViewh, @NonNull TextView textViewi,
      @NonNull TextView textViewj, @NonNull TextView textViewk, @NonNull TextView textViewl,
      @NonNull TextView textViewm, @NonNull TextView textViewn, @NonNull TextView textViewnum,
      @NonNull TextView textViewo, @NonNull TextView textViewp, @NonNull TextView textViewq,
      @NonNull TextView textViewr, @NonNull TextView textViews, @NonNull TextView textViewt,
      @NonNull TextView textViewu, @NonNull TextView textViewv, @NonNull TextView textVieww,
      @NonNull TextView textViewx, @NonNull TextView textViewy, @NonNull TextView textViewz,
      @NonNull RelativeLayout topRel, @NonNull AppCompatTextView tvPremiumHeader,
      @NonNull AppCompatImageView viewDevider, @NonNull ViewPager viewPager,
      @NonNull View viewThemeData, @NonNull NonSwipeableViewPager viewpager) {
    // The assignments are independent of each other, so their order has no effect; each simply
    // copies one parameter into its final field.
    this.rootView = rootView;
    this.BackButton = BackButton;
    this.MenuButton = MenuButton;
    this.artButton = artButton;
    this.back = back;
    this.bottomView = bottomView;
    this.btnFancyFont = btnFancyFont;
    this.btnSetting = btnSetting;
    this.buttonDel = buttonDel;
    this.buttonENter = buttonENter;
    this.buttonSpace1 = buttonSpace1;
    this.buttona = buttona;
    this.buttonb = buttonb;
    this.buttonc = buttonc;
    this.buttoncomma = buttoncomma;
    this.buttond = buttond;
    this.buttondot = buttondot;
    this.buttone = buttone;
    this.buttonemoji = buttonemoji;
    this.buttonf = buttonf;
    this.buttong = buttong;
    this.buttonh = buttonh;
    this.buttoni = buttoni;
    this.buttonj = buttonj;
    this.buttonk = buttonk;
    this.buttonl = buttonl;
    this.buttonm = buttonm;
    this.buttonn = buttonn;
    this.buttonnum = buttonnum;
    this.buttono = buttono;
    this.buttonp = buttonp;
    this.buttonq = buttonq;
    this.buttonr = buttonr;
    this.buttons = buttons;
    this.buttonshift = buttonshift;
    this.buttont = buttont;
    this.buttonu = buttonu;
    this.buttonv = buttonv;
    this.buttonw = buttonw;
    this.buttonx = buttonx;
    this.buttony = buttony;
    this.buttonz = buttonz;
    this.closeButton = closeButton;
    this.closeKeyboard = closeKeyboard;
    this.conPremiumStrip = conPremiumStrip;
    this.contentFramelayout = contentFramelayout;
    this.delIcon = delIcon;
    this.discreteScrollView = discreteScrollView;
    this.diySetting = diySetting;
    this.emojiButton = emojiButton;
    this.enterIcon = enterIcon;
    this.gifButton = gifButton;
    this.header = header;
    this.icThemeLay = icThemeLay;
    this.icVoiceKeybord = icVoiceKeybord;
    this.imageView1 = imageView1;
    this.imageViewTitleBarBackground = imageViewTitleBarBackground;
    this.ivImage = ivImage;
    this.ivPremium = ivPremium;
    this.ivPremiumArrow = ivPremiumArrow;
    this.keyboard = keyboard;
    this.layoutBottom = layoutBottom;
    this.linFancy = linFancy;
    this.lineA = lineA;
    this.linerQ = linerQ;
    this.linerS = linerS;
    this.linerZ = linerZ;
    this.mainMenuLay = mainMenuLay;
    this.menuDiy = menuDiy;
    this.preview = preview;
    this.previewDown = previewDown;
    this.progressBar1 = progressBar1;
    this.relAdBanner = relAdBanner;
    this.relPreviewDown = relPreviewDown;
    this.relPreviewUp = relPreviewUp;
    this.relativeTabHost = relativeTabHost;
    this.relativehint = relativehint;
    this.saveBtn = saveBtn;
    this.saveLay = saveLay;
    this.saveRel = saveRel;
    this.setting = setting;
    this.settingTitle = settingTitle;
    this.shiftIcon = shiftIcon;
    this.showDiyHint = showDiyHint;
    this.spaceIcon = spaceIcon;
    this.tab = tab;
    this.tabHost = tabHost;
    this.textViewa = textViewa;
    this.textViewb = textViewb;
    this.textViewc = textViewc;
    this.textViewcomma = textViewcomma;
    this.textViewd = textViewd;
    this.textViewdot = textViewdot;
    this.textViewe = textViewe;
    this.textViewemoji = textViewemoji;
    this.textViewf = textViewf;
    this.textViewg = textViewg;
    this.textViewh = textViewh;
    this.textViewi = textViewi;
    this.textViewj = textViewj;
    this.textViewk = textViewk;
    this.textViewl = textViewl;
    this.textViewm = textViewm;
    this.textViewn = textViewn;
    this.textViewnum = textViewnum;
    this.textViewo = textViewo;
    this.textViewp = textViewp;
    this.textViewq = textViewq;
    this.textViewr = textViewr;
    this.textViews = textViews;
    this.textViewt = textViewt;
    this.textViewu = textViewu;
    this.textViewv = textViewv;
    this.textVieww = textVieww;
    this.textViewx = textViewx;
    this.textViewy = textViewy;
    this.textViewz = textViewz;
    this.topRel = topRel;
    this.tvPremiumHeader = tvPremiumHeader;
    this.viewDevider = viewDevider;
    this.viewPager = viewPager;
    this.viewThemeData = viewThemeData;
    this.viewpager = viewpager;
  }

  /**
   * Fulfils the ViewBinding contract. The return type is narrowed from View to RelativeLayout,
   * which Java allows as a covariant override, so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view bind received, so this is the top of the tree that holds every other
    // field's view.
    return rootView;
  }

  /**
   * Convenience form for inflating without a parent. It yields a detached tree whose root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the later parent.addView branch is never taken, so no
    // NullPointerException can arise from the missing parent here.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because the view is added to it before
   * binding. With false, parent may be null or non-null; when given, it only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested. With true,
    // LayoutInflater.inflate would return the parent instead of the layout's own root, and bind
    // would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_diy, parent, false);
    // Attaching is done by hand after inflation so that root is still the layout's own top view;
    // addView then places it as the last child of parent.
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException before
      // any binding happens.
      parent.addView(root);
    }
    // Binding happens after attaching. A missing id therefore throws while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Looks up each required id in the given tree and returns a binding only if all of them are
   * found with the expected types. The first missing id ends the search, and later ids are not
   * checked. Usable on a tree inflated elsewhere, as long as it contains all these ids and its
   * root is a RelativeLayout.
   */
  @NonNull
  public static ActivityDiyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed; the error path below reads it.
    int id;
    // Every break missingId jumps past the return to the error code after the block. Reaching the
    // return means every lookup succeeded. Example: if the layout has BackButton but lacks
    // MenuButton, id equals R.id.MenuButton at the break, and the message names that id.
    missingId: {
      id = R.id.BackButton;
      // findChildViewById has a generic return type, so assigning to a typed local inserts a cast.
      // If a view exists under the id but has another class, this throws ClassCastException rather
      // than taking the missing-id path.
      AppCompatImageView BackButton = ViewBindings.findChildViewById(rootView, id);
      if (BackButton == null) {
        break missingId;
      }

      id = R.id.MenuButton;
      AppCompatImageView MenuButton = ViewBindings.findChildViewById(rootView, id);
      if (MenuButton == null) {
        break missingId;
      }

      // Each step repeats the same pattern: set id first, then look up, then break on null.
      // Setting id before the lookup is what lets the error message report the right name.
      id = R.id.artButton;
      AppCompatImageView artButton = ViewBindings.findChildViewById(rootView, id);
      if (artButton == null) {
        break missingId;
      }

      id = R.id.back;
      MaterialRippleLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Resource ids may use underscores while fields use camel case; btn_fancyFont maps to
      // btnFancyFont, and the layout id, not the field name, is what must exist.
      id = R.id.btn_fancyFont;
      AppCompatImageView btnFancyFont = ViewBindings.findChildViewById(rootView, id);
      if (btnFancyFont == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      AppCompatImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      // The field spellings buttonDel and buttonENter mirror these ids exactly; a layout change to
      // either id's casing makes this lookup return null.
      id = R.id.buttonDel;
      AppCompatImageView buttonDel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDel == null) {
        break missingId;
      }

      id = R.id.buttonENter;
      AppCompatImageView buttonENter = ViewBindings.findChildViewById(rootView, id);
      if (buttonENter == null) {
        break missingId;
      }

      id = R.id.buttonSpace1;
      AppCompatImageView buttonSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace1 == null) {
        break missingId;
      }

      // The single-letter lookups from buttona to buttonz run in the same order as the constructor
      // parameters, which keeps the final call readable when checked against the signature.
      id = R.id.buttona;
      AppCompatImageView buttona = ViewBindings.findChildViewById(rootView, id);
      if (buttona == null) {
        break missingId;
      }

      id = R.id.buttonb;
      AppCompatImageView buttonb = ViewBindings.findChildViewById(rootView, id);
      if (buttonb == null) {
        break missingId;
      }

      id = R.id.buttonc;
      AppCompatImageView buttonc = ViewBindings.findChildViewById(rootView, id);
      if (buttonc == null) {
        break missingId;
      }

      id = R.id.buttoncomma;
      AppCompatImageView buttoncomma = ViewBindings.findChildViewById(rootView, id);
      if (buttoncomma == null) {
        break missingId;
      }

      id = R.id.buttond;
      AppCompatImageView buttond = ViewBindings.findChildViewById(rootView, id);
      if (buttond == null) {
        break missingId;
      }

      id = R.id.buttondot;
      AppCompatImageView buttondot = ViewBindings.findChildViewById(rootView, id);
      if (buttondot == null) {
        break missingId;
      }

      id = R.id.buttone;
      AppCompatImageView buttone = ViewBindings.findChildViewById(rootView, id);
      if (buttone == null) {
        break missingId;
      }

      id = R.id.buttonemoji;
      AppCompatImageView buttonemoji = ViewBindings.findChildViewById(rootView, id);
      if (buttonemoji == null) {
        break missingId;
      }

      id = R.id.buttonf;
      AppCompatImageView buttonf = ViewBindings.findChildViewById(rootView, id);
      if (buttonf == null) {
        break missingId;
      }

      id = R.id.buttong;
      AppCompatImageView buttong = ViewBindings.findChildViewById(rootView, id);
      if (buttong == null) {
        break missingId;
      }

      id = R.id.buttonh;
      AppCompatImageView buttonh = ViewBindings.findChildViewById(rootView, id);
      if (buttonh == null) {
        break missingId;
      }

      id = R.id.buttoni;
      AppCompatImageView buttoni = ViewBindings.findChildViewById(rootView, id);
      if (buttoni == null) {
        break missingId;
      }

      id = R.id.buttonj;
      AppCompatImageView buttonj = ViewBindings.findChildViewById(rootView, id);
      if (buttonj == null) {
        break missingId;
      }

      id = R.id.buttonk;
      AppCompatImageView buttonk = ViewBindings.findChildViewById(rootView, id);
      if (buttonk == null) {
        break missingId;
      }

      id = R.id.buttonl;
      AppCompatImageView buttonl = ViewBindings.findChildViewById(rootView, id);
      if (buttonl == null) {
        break missingId;
      }

      id = R.id.buttonm;
      AppCompatImageView buttonm = ViewBindings.findChildViewById(rootView, id);
      if (buttonm == null) {
        break missingId;
      }

      id = R.id.buttonn;
      AppCompatImageView buttonn = ViewBindings.findChildViewById(rootView, id);
      if (buttonn == null) {
        break missingId;
      }

      id = R.id.buttonnum;
      AppCompatImageView buttonnum = ViewBindings.findChildViewById(rootView, id);
      if (buttonnum == null) {
        break missingId;
      }

      id = R.id.buttono;
      AppCompatImageView buttono = ViewBindings.findChildViewById(rootView, id);
      if (buttono == null) {
        break missingId;
      }

      id = R.id.buttonp;
      AppCompatImageView buttonp = ViewBindings.findChildViewById(rootView, id);
      if (buttonp == null) {
        break missingId;
      }

      id = R.id.buttonq;
      AppCompatImageView buttonq = ViewBindings.findChildViewById(rootView, id);
      if (buttonq == null) {
        break missingId;
      }

      id = R.id.buttonr;
      AppCompatImageView buttonr = ViewBindings.findChildViewById(rootView, id);
      if (buttonr == null) {
        break missingId;
      }

      id = R.id.buttons;
      AppCompatImageView buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // buttonshift falls between buttons and buttont because the lookups run in alphabetical
      // order of id, not in screen order.
      id = R.id.buttonshift;
      AppCompatImageView buttonshift = ViewBindings.findChildViewById(rootView, id);
      if (buttonshift == null) {
        break missingId;
      }

      id = R.id.buttont;
      AppCompatImageView buttont = ViewBindings.findChildViewById(rootView, id);
      if (buttont == null) {
        break missingId;
      }

      id = R.id.buttonu;
      AppCompatImageView buttonu = ViewBindings.findChildViewById(rootView, id);
      if (buttonu == null) {
        break missingId;
      }

      id = R.id.buttonv;
      AppCompatImageView buttonv = ViewBindings.findChildViewById(rootView, id);
      if (buttonv == null) {
        break missingId;
      }

      id = R.id.buttonw;
      AppCompatImageView buttonw = ViewBindings.findChildViewById(rootView, id);
      if (buttonw == null) {
        break missingId;
      }

      id = R.id.buttonx;
      AppCompatImageView buttonx = ViewBindings.findChildViewById(rootView, id);
      if (buttonx == null) {
        break missingId;
      }

      id = R.id.buttony;
      AppCompatImageView buttony = ViewBindings.findChildViewById(rootView, id);
      if (buttony == null) {
        break missingId;
      }

      id = R.id.buttonz;
      AppCompatImageView buttonz = ViewBindings.findChildViewById(rootView, id);
      if (buttonz == null) {
        break missingId;
      }

      // closeButton here and close_keyboard next are separate ids with different types: an image
      // view and a LinearLayout.
      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // An id with underscores (close_keyboard) is bound to the camel-case field closeKeyboard;
      // searching the layout for closeKeyboard would find nothing.
      id = R.id.close_keyboard;
      LinearLayout closeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (closeKeyboard == null) {
        break missingId;
      }

      id = R.id.conPremiumStrip;
      ConstraintLayout conPremiumStrip = ViewBindings.findChildViewById(rootView, id);
      if (conPremiumStrip == null) {
        break missingId;
      }

      id = R.id.content_framelayout;
      RelativeLayout contentFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFramelayout == null) {
        break missingId;
      }

      id = R.id.delIcon;
      AppCompatImageView delIcon = ViewBindings.findChildViewById(rootView, id);
      if (delIcon == null) {
        break missingId;
      }

      // Although the field is named discreteScrollView, the view under this id must be a
      // SliderPicker; any other class fails at this assignment with ClassCastException.
      id = R.id.discreteScrollView;
      SliderPicker discreteScrollView = ViewBindings.findChildViewById(rootView, id);
      if (discreteScrollView == null) {
        break missingId;
      }

      id = R.id.diy_setting;
      LinearLayout diySetting = ViewBindings.findChildViewById(rootView, id);
      if (diySetting == null) {
        break missingId;
      }

      id = R.id.emojiButton;
      AppCompatImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.enterIcon;
      AppCompatImageView enterIcon = ViewBindings.findChildViewById(rootView, id);
      if (enterIcon == null) {
        break missingId;
      }

      id = R.id.gifButton;
      AppCompatImageView gifButton = ViewBindings.findChildViewById(rootView, id);
      if (gifButton == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // ic_themeLay and ic_voice_keybord map to icThemeLay and icVoiceKeybord; the misspelling in
      // the second is part of the id and must be kept.
      id = R.id.ic_themeLay;
      AppCompatImageView icThemeLay = ViewBindings.findChildViewById(rootView, id);
      if (icThemeLay == null) {
        break missingId;
      }

      id = R.id.ic_voice_keybord;
      AppCompatImageView icVoiceKeybord = ViewBindings.findChildViewById(rootView, id);
      if (icVoiceKeybord == null) {
        break missingId;
      }

      id = R.id.imageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageViewTitleBarBackground;
      AppCompatImageView imageViewTitleBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitleBarBackground == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      AppCompatImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivPremiumArrow;
      AppCompatImageView ivPremiumArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumArrow == null) {
        break missingId;
      }

      // The keyboard container must be a RelativeLayout; the letter views found later are separate
      // lookups over the whole tree, not lookups inside this container.
      id = R.id.keyboard;
      RelativeLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.lin_fancy;
      LinearLayout linFancy = ViewBindings.findChildViewById(rootView, id);
      if (linFancy == null) {
        break missingId;
      }

      id = R.id.lineA;
      LinearLayout lineA = ViewBindings.findChildViewById(rootView, id);
      if (lineA == null) {
        break missingId;
      }

      id = R.id.linerQ;
      LinearLayout linerQ = ViewBindings.findChildViewById(rootView, id);
      if (linerQ == null) {
        break missingId;
      }

      id = R.id.linerS;
      LinearLayout linerS = ViewBindings.findChildViewById(rootView, id);
      if (linerS == null) {
        break missingId;
      }

      id = R.id.linerZ;
      LinearLayout linerZ = ViewBindings.findChildViewById(rootView, id);
      if (linerZ == null) {
        break missingId;
      }

      id = R.id.mainMenuLay;
      LinearLayout mainMenuLay = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuLay == null) {
        break missingId;
      }

      id = R.id.menu_diy;
      LinearLayout menuDiy = ViewBindings.findChildViewById(rootView, id);
      if (menuDiy == null) {
        break missingId;
      }

      // preview and preview_down are separate ids of the same class, so exchanging them in the
      // layout would swap the fields with no error.
      id = R.id.preview;
      MovableFloatingActionButton preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_down;
      MovableFloatingActionButton previewDown = ViewBindings.findChildViewById(rootView, id);
      if (previewDown == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // Fetched as plain View so that any class is accepted; only its presence is checked here,
      // before it is wrapped.
      id = R.id.rel_ad_banner;
      View relAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (relAdBanner == null) {
        break missingId;
      }
      // The nested binding is created right after the view is found, and that binding, not the raw
      // view, is what the constructor receives for relAdBanner. Any failure inside this nested
      // bind happens before the remaining ids below are checked.
      GlobalBannerLayoutBinding binding_relAdBanner = GlobalBannerLayoutBinding.bind(relAdBanner);

      id = R.id.rel_preview_down;
      RelativeLayout relPreviewDown = ViewBindings.findChildViewById(rootView, id);
      if (relPreviewDown == null) {
        break missingId;
      }

      id = R.id.rel_preview_up;
      RelativeLayout relPreviewUp = ViewBindings.findChildViewById(rootView, id);
      if (relPreviewUp == null) {
        break missingId;
      }

      id = R.id.relativeTabHost;
      RelativeLayout relativeTabHost = ViewBindings.findChildViewById(rootView, id);
      if (relativeTabHost == null) {
        break missingId;
      }

      id = R.id.relativehint;
      LinearLayout relativehint = ViewBindings.findChildViewById(rootView, id);
      if (relativehint == null) {
        break missingId;
      }

      // save_btn must be a TextView, while save_lay and save_rel that follow are a RelativeLayout
      // and a MaterialRippleLayout; the three similar ids carry three different types.
      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.save_lay;
      RelativeLayout saveLay = ViewBindings.findChildViewById(rootView, id);
      if (saveLay == null) {
        break missingId;
      }

      id = R.id.save_rel;
      MaterialRippleLayout saveRel = ViewBindings.findChildViewById(rootView, id);
      if (saveRel == null) {
        break missingId;
      }

      // The setting id must hold a GridView; a RecyclerView there would fail the cast even though
      // setting_title next uses RecyclerView.
      id = R.id.setting;
      GridView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.setting_title;
      RecyclerView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.shiftIcon;
      AppCompatImageView shiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (shiftIcon == null) {
        break missingId;
      }

      id = R.id.show_diy_hint;
      TextView showDiyHint = ViewBindings.findChildViewById(rootView, id);
      if (showDiyHint == null) {
        break missingId;
      }

      id = R.id.spaceIcon;
      AppCompatImageView spaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (spaceIcon == null) {
        break missingId;
      }

      id = R.id.tab;
      RelativeLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // tabHost must be a MagicIndicator; the similarly named relativeTabHost, checked earlier, is
      // a RelativeLayout.
      id = R.id.tabHost;
      MagicIndicator tabHost = ViewBindings.findChildViewById(rootView, id);
      if (tabHost == null) {
        break missingId;
      }

      // The textView lookups follow the same alphabetical order as the button ones, so their
      // positions line up in the constructor call.
      id = R.id.textViewa;
      TextView textViewa = ViewBindings.findChildViewById(rootView, id);
      if (textViewa == null) {
        break missingId;
      }

      id = R.id.textViewb;
      TextView textViewb = ViewBindings.findChildViewById(rootView, id);
      if (textViewb == null) {
        break missingId;
      }

      id = R.id.textViewc;
      TextView textViewc = ViewBindings.findChildViewById(rootView, id);
      if (textViewc == null) {
        break missingId;
      }

      id = R.id.textViewcomma;
      TextView textViewcomma = ViewBindings.findChildViewById(rootView, id);
      if (textViewcomma == null) {
        break missingId;
      }

      id = R.id.textViewd;
      TextView textViewd = ViewBindings.findChildViewById(rootView, id);
      if (textViewd == null) {
        break missingId;
      }

      id = R.id.textViewdot;
      TextView textViewdot = ViewBindings.findChildViewById(rootView, id);
      if (textViewdot == null) {
        break missingId;
      }

      id = R.id.textViewe;
      TextView textViewe = ViewBindings.findChildViewById(rootView, id);
      if (textViewe == null) {
        break missingId;
      }

      // This lookup expects an AppCompatImageView, not a TextView, despite sitting among the
      // TextView lookups; a TextView under textViewemoji would throw ClassCastException.
      id = R.id.textViewemoji;
      AppCompatImageView textViewemoji = ViewBindings.findChildViewById(rootView, id);
      if (textViewemoji == null) {
        break missingId;
      }

      id = R.id.textViewf;
      TextView textViewf = ViewBindings.findChildViewById(rootView, id);
      if (textViewf == null) {
        break missingId;
      }

      id = R.id.textViewg;
      TextView textViewg = ViewBindings.findChildViewById(rootView, id);
      if (textViewg == null) {
        break missingId;
      }

      id = R.id.textViewh;
      TextView textViewh = ViewBindings.findChildViewById(rootView, id);
      if (textViewh == null) {
        break missingId;
      }

      id = R.id.textViewi;
      TextView textViewi = ViewBindings.findChildViewById(rootView, id);
      if (textViewi == null) {
        break missingId;
      }

      id = R.id.textViewj;
      TextView textViewj = ViewBindings.findChildViewById(rootView, id);
      if (textViewj == null) {
        break missingId;
      }

      id = R.id.textViewk;
      TextView textViewk = ViewBindings.findChildViewById(rootView, id);
      if (textViewk == null) {
        break missingId;
      }

      id = R.id.textViewl;
      TextView textViewl = ViewBindings.findChildViewById(rootView, id);
      if (textViewl == null) {
        break missingId;
      }

      id = R.id.textViewm;
      TextView textViewm = ViewBindings.findChildViewById(rootView, id);
      if (textViewm == null) {
        break missingId;
      }

      id = R.id.textViewn;
      TextView textViewn = ViewBindings.findChildViewById(rootView, id);
      if (textViewn == null) {
        break missingId;
      }

      // textViewnum sits between textViewn and textViewo by alphabetical order of id; the same
      // order is used for its constructor argument.
      id = R.id.textViewnum;
      TextView textViewnum = ViewBindings.findChildViewById(rootView, id);
      if (textViewnum == null) {
        break missingId;
      }

      id = R.id.textViewo;
      TextView textViewo = ViewBindings.findChildViewById(rootView, id);
      if (textViewo == null) {
        break missingId;
      }

      id = R.id.textViewp;
      TextView textViewp = ViewBindings.findChildViewById(rootView, id);
      if (textViewp == null) {
        break missingId;
      }

      id = R.id.textViewq;
      TextView textViewq = ViewBindings.findChildViewById(rootView, id);
      if (textViewq == null) {
        break missingId;
      }

      id = R.id.textViewr;
      TextView textViewr = ViewBindings.findChildViewById(rootView, id);
      if (textViewr == null) {
        break missingId;
      }

      id = R.id.textViews;
      TextView textViews = ViewBindings.findChildViewById(rootView, id);
      if (textViews == null) {
        break missingId;
      }

      id = R.id.textViewt;
      TextView textViewt = ViewBindings.findChildViewById(rootView, id);
      if (textViewt == null) {
        break missingId;
      }

      id = R.id.textViewu;
      TextView textViewu = ViewBindings.findChildViewById(rootView, id);
      if (textViewu == null) {
        break missingId;
      }

      id = R.id.textViewv;
      TextView textViewv = ViewBindings.findChildViewById(rootView, id);
      if (textViewv == null) {
        break missingId;
      }

      id = R.id.textVieww;
      TextView textVieww = ViewBindings.findChildViewById(rootView, id);
      if (textVieww == null) {
        break missingId;
      }

      id = R.id.textViewx;
      TextView textViewx = ViewBindings.findChildViewById(rootView, id);
      if (textViewx == null) {
        break missingId;
      }

      id = R.id.textViewy;
      TextView textViewy = ViewBindings.findChildViewById(rootView, id);
      if (textViewy == null) {
        break missingId;
      }

      id = R.id.textViewz;
      TextView textViewz = ViewBindings.findChildViewById(rootView, id);
      if (textViewz == null) {
        break missingId;
      }

      id = R.id.top_rel;
      RelativeLayout topRel = ViewBindings.findChildViewById(rootView, id);
      if (topRel == null) {
        break missingId;
      }

      // Requires an AppCompatTextView. A plain TextView under this id would not satisfy the cast,
      // even though other text fields accept plain TextView.
      id = R.id.tvPremiumHeader;
      AppCompatTextView tvPremiumHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumHeader == null) {
        break missingId;
      }

      id = R.id.viewDevider;
      AppCompatImageView viewDevider = ViewBindings.findChildViewById(rootView, id);
      if (viewDevider == null) {
        break missingId;
      }

      // viewPager and viewpager are distinct resource ids that differ only in case. This lookup
      // requires a ViewPager, and the one below requires a NonSwipeableViewPager.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Typed as View, so any class under viewThemeData passes; only a missing id can stop the
      // lookup here.
      id = R.id.viewThemeData;
      View viewThemeData = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeData == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every required id has been found and control reaches the
      // return.
      id = R.id.viewpager;
      NonSwipeableViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only here, after all lookups. A root of
      // another class therefore first passes every id check, then fails with ClassCastException.
      // The binding_relAdBanner argument is the nested binding, passed in the slot for the
      // relAdBanner parameter.
      return new ActivityDiyBinding((RelativeLayout) rootView, BackButton, MenuButton, artButton,
          back, bottomView, btnFancyFont, btnSetting, buttonDel, buttonENter, buttonSpace1, buttona,
          buttonb, buttonc, buttoncomma, buttond, buttondot, buttone, buttonemoji, buttonf, buttong,
          buttonh, buttoni, buttonj, buttonk, buttonl, buttonm, buttonn, buttonnum, buttono,
          buttonp, buttonq, buttonr, buttons, buttonshift, buttont, buttonu, buttonv, buttonw,
          buttonx, buttony, buttonz, closeButton, closeKeyboard, conPremiumStrip,
          contentFramelayout, delIcon, discreteScrollView, diySetting, emojiButton, enterIcon,
          gifButton, header, icThemeLay, icVoiceKeybord, imageView1, imageViewTitleBarBackground,
          ivImage, ivPremium, ivPremiumArrow, keyboard, layoutBottom, linFancy, lineA, linerQ,
          linerS, linerZ, mainMenuLay, menuDiy, preview, previewDown, progressBar1,
          binding_relAdBanner, relPreviewDown, relPreviewUp, relativeTabHost, relativehint, saveBtn,
          saveLay, saveRel, setting, settingTitle, shiftIcon, showDiyHint, spaceIcon, tab, tabHost,
          textViewa, textViewb, textViewc, textViewcomma, textViewd, textViewdot, textViewe,
          textViewemoji, textViewf, textViewg, textViewh, textViewi, textViewj, textViewk,
          textViewl, textViewm, textViewn, textViewnum, textViewo, textViewp, textViewq, textViewr,
          textViews, textViewt, textViewu, textViewv, textVieww, textViewx, textViewy, textViewz,
          topRel, tvPremiumHeader, viewDevider, viewPager, viewThemeData, viewpager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message identifies which layout entry is missing instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not a checked exception, so callers are not forced to handle
    // it; the activity fails at bind time with the missing id's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
