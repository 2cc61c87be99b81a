/*
 * Gives typed access to the views of the activity_search layout, whose root is a RelativeLayout.
 * inflate builds the tree from the layout resource and passes its root to bind, which looks up 18
 * required children by resource ID and hands them to the constructor to store in public final
 * fields. Each button image, such as btnclose, is bound alongside its MaterialRippleLayout
 * container, such as btncloseLay, as two separate fields. bind either finds every child or throws.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Field names mirror the layout IDs, turning DoneBtn_lay into DoneBtnLay and searh_lay into
 * searhLay; IDs without underscores keep their spelling and case, which is why DoneBtn starts with
 * a capital letter.
 */
public final class ActivitySearchBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView DoneBtn;

  @NonNull
  public final MaterialRippleLayout DoneBtnLay;

  @NonNull
  public final ImageView btnclose;

  @NonNull
  public final MaterialRippleLayout btncloseLay;

  @NonNull
  public final ImageView btnnext;

  @NonNull
  public final MaterialRippleLayout btnnextLay;

  @NonNull
  public final ImageView btnprevious;

  @NonNull
  public final MaterialRippleLayout btnpreviousLay;

  @NonNull
  public final ImageView btnrefresh;

  @NonNull
  public final MaterialRippleLayout btnrefreshLay;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final LinearLayout navigationLay;

  @NonNull
  public final RelativeLayout searchLay;

  @NonNull
  public final LinearLayout searchbox;

  @NonNull
  public final ImageView searh;

  @NonNull
  public final MaterialRippleLayout searhLay;

  @NonNull
  public final ImageView tempimg;

  /**
   * Refers to the WebView in the layout; as with every field here, bind only locates it and sets
   * nothing on it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Stores the references as given; the NonNull annotations are not checked at runtime, so only
   * instances made through bind are sure to have every field set.
   */
  public ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView DoneBtn,
      @NonNull MaterialRippleLayout DoneBtnLay, @NonNull ImageView btnclose,
      @NonNull MaterialRippleLayout btncloseLay, @NonNull ImageView btnnext,
      @NonNull MaterialRippleLayout btnnextLay, @NonNull ImageView btnprevious,
      @NonNull MaterialRippleLayout btnpreviousLay, @NonNull ImageView btnrefresh,
      @NonNull MaterialRippleLayout btnrefreshLay, @NonNull EditText editText1,
      @NonNull LinearLayout navigationLay, @NonNull RelativeLayout searchLay,
      @NonNull LinearLayout searchbox, @NonNull ImageView searh,
      @NonNull MaterialRippleLayout searhLay, @NonNull ImageView tempimg, @NonNull WebView webView) {
    this.rootView = rootView;
    this.DoneBtn = DoneBtn;
    this.DoneBtnLay = DoneBtnLay;
    this.btnclose = btnclose;
    this.btncloseLay = btncloseLay;
    this.btnnext = btnnext;
    this.btnnextLay = btnnextLay;
    this.btnprevious = btnprevious;
    this.btnpreviousLay = btnpreviousLay;
    this.btnrefresh = btnrefresh;
    this.btnrefreshLay = btnrefreshLay;
    this.editText1 = editText1;
    this.navigationLay = navigationLay;
    this.searchLay = searchLay;
    this.searchbox = searchbox;
    this.searh = searh;
    this.searhLay = searhLay;
    this.tempimg = tempimg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false creates the root detached, and its XML layout parameters
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root; attaching
    // happens below by hand, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws with the root already inside
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of activity_search, since it is cast to
   * RelativeLayout when every lookup succeeds; children are searched for beneath it.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out with id left on the failing ID; the lookups follow field order
    // from DoneBtn to webView, so if DoneBtn and webView were both absent the error would name
    // DoneBtn only.
    missingId: {
      id = R.id.DoneBtn;
      ImageView DoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (DoneBtn == null) {
        break missingId;
      }

      id = R.id.DoneBtn_lay;
      MaterialRippleLayout DoneBtnLay = ViewBindings.findChildViewById(rootView, id);
      if (DoneBtnLay == null) {
        break missingId;
      }

      id = R.id.btnclose;
      ImageView btnclose = ViewBindings.findChildViewById(rootView, id);
      if (btnclose == null) {
        break missingId;
      }

      id = R.id.btnclose_lay;
      MaterialRippleLayout btncloseLay = ViewBindings.findChildViewById(rootView, id);
      if (btncloseLay == null) {
        break missingId;
      }

      id = R.id.btnnext;
      ImageView btnnext = ViewBindings.findChildViewById(rootView, id);
      if (btnnext == null) {
        break missingId;
      }

      id = R.id.btnnext_lay;
      MaterialRippleLayout btnnextLay = ViewBindings.findChildViewById(rootView, id);
      if (btnnextLay == null) {
        break missingId;
      }

      id = R.id.btnprevious;
      ImageView btnprevious = ViewBindings.findChildViewById(rootView, id);
      if (btnprevious == null) {
        break missingId;
      }

      id = R.id.btnprevious_lay;
      MaterialRippleLayout btnpreviousLay = ViewBindings.findChildViewById(rootView, id);
      if (btnpreviousLay == null) {
        break missingId;
      }

      id = R.id.btnrefresh;
      ImageView btnrefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnrefresh == null) {
        break missingId;
      }

      id = R.id.btnrefresh_lay;
      MaterialRippleLayout btnrefreshLay = ViewBindings.findChildViewById(rootView, id);
      if (btnrefreshLay == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.navigationLay;
      LinearLayout navigationLay = ViewBindings.findChildViewById(rootView, id);
      if (navigationLay == null) {
        break missingId;
      }

      id = R.id.searchLay;
      RelativeLayout searchLay = ViewBindings.findChildViewById(rootView, id);
      if (searchLay == null) {
        break missingId;
      }

      id = R.id.searchbox;
      LinearLayout searchbox = ViewBindings.findChildViewById(rootView, id);
      if (searchbox == null) {
        break missingId;
      }

      id = R.id.searh;
      ImageView searh = ViewBindings.findChildViewById(rootView, id);
      if (searh == null) {
        break missingId;
      }

      id = R.id.searh_lay;
      MaterialRippleLayout searhLay = ViewBindings.findChildViewById(rootView, id);
      if (searhLay == null) {
        break missingId;
      }

      id = R.id.tempimg;
      ImageView tempimg = ViewBindings.findChildViewById(rootView, id);
      if (tempimg == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeeded; the first ten arguments alternate between
      // ImageView and MaterialRippleLayout, so their order must match the constructor's parameters
      // or two views of the same type would be swapped silently.
      return new ActivitySearchBinding((RelativeLayout) rootView, DoneBtn, DoneBtnLay, btnclose,
          btncloseLay, btnnext, btnnextLay, btnprevious, btnpreviousLay, btnrefresh, btnrefreshLay,
          editText1, navigationLay, searchLay, searchbox, searh, searhLay, tempimg, webView);
    }
    // Turns the failing ID, such as R.id.searh_lay, into its full resource name ending in
    // id/searh_lay, so the exception names the layout entry; bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
