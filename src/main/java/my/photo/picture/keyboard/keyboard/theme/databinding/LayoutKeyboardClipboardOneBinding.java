/*
 * Binds the views of the layout_keyboard_clipboard_one resource, a panel with delete, paste and
 * pin buttons, three clipboard lists and several titles, to typed final fields. A caller gets an
 * instance either from inflate, which builds the view tree from the layout resource and then hands
 * its root to bind, or from bind directly on a view tree that already exists. bind looks up every
 * required child by id in a fixed order and passes the results to the constructor. It fails fast
 * with a NullPointerException naming the first id it cannot find, so a returned binding never
 * holds a null view.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Instances are immutable after construction; every field is assigned once in the constructor and
 * refers to a view inside the tree rooted at rootView.
 */
public final class LayoutKeyboardClipboardOneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout btnDelete;

  @NonNull
  public final ConstraintLayout btnPaste;

  @NonNull
  public final ConstraintLayout btnPin;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root itself rather
   * than by an id lookup.
   */
  @NonNull
  public final RelativeLayout clipboardLayout1;

  @NonNull
  public final LinearLayout llButtonLy;

  @NonNull
  public final RecyclerView recyclerViewClipboardNewList;

  @NonNull
  public final RecyclerView recyclerViewClipboardPinnedList;

  @NonNull
  public final RecyclerView recyclerViewClipboardTipList;

  @NonNull
  public final ConstraintLayout rlClipboardItemLongClick;

  @NonNull
  public final RelativeLayout rlClipboardNewTip;

  @NonNull
  public final RelativeLayout rlClipboardPinned;

  @NonNull
  public final RelativeLayout rlClipboardRecent;

  @NonNull
  public final RelativeLayout rlMainClipboardLy;

  @NonNull
  public final TextView tvCheckClipboardNew;

  @NonNull
  public final TextView tvClipboardOneClickData;

  @NonNull
  public final TextView tvClipboardTitle;

  @NonNull
  public final TextView tvClipboardTitleSecond;

  @NonNull
  public final TextView tvClipboardTitleThree;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvPin;

  /**
   * Stores the given references without checking them; the non-null guarantee comes from bind,
   * which only calls this once every lookup has succeeded.
   */
  public LayoutKeyboardClipboardOneBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout btnDelete, @NonNull ConstraintLayout btnPaste,
      @NonNull ConstraintLayout btnPin, @NonNull RelativeLayout clipboardLayout1,
      @NonNull LinearLayout llButtonLy, @NonNull RecyclerView recyclerViewClipboardNewList,
      @NonNull RecyclerView recyclerViewClipboardPinnedList,
      @NonNull RecyclerView recyclerViewClipboardTipList,
      @NonNull ConstraintLayout rlClipboardItemLongClick, @NonNull RelativeLayout rlClipboardNewTip,
      @NonNull RelativeLayout rlClipboardPinned, @NonNull RelativeLayout rlClipboardRecent,
      @NonNull RelativeLayout rlMainClipboardLy, @NonNull TextView tvCheckClipboardNew,
      @NonNull TextView tvClipboardOneClickData, @NonNull TextView tvClipboardTitle,
      @NonNull TextView tvClipboardTitleSecond, @NonNull TextView tvClipboardTitleThree,
      @NonNull TextView tvDelete, @NonNull TextView tvPaste, @NonNull TextView tvPin) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnPaste = btnPaste;
    this.btnPin = btnPin;
    this.clipboardLayout1 = clipboardLayout1;
    this.llButtonLy = llButtonLy;
    this.recyclerViewClipboardNewList = recyclerViewClipboardNewList;
    this.recyclerViewClipboardPinnedList = recyclerViewClipboardPinnedList;
    this.recyclerViewClipboardTipList = recyclerViewClipboardTipList;
    this.rlClipboardItemLongClick = rlClipboardItemLongClick;
    this.rlClipboardNewTip = rlClipboardNewTip;
    this.rlClipboardPinned = rlClipboardPinned;
    this.rlClipboardRecent = rlClipboardRecent;
    this.rlMainClipboardLy = rlMainClipboardLy;
    this.tvCheckClipboardNew = tvCheckClipboardNew;
    this.tvClipboardOneClickData = tvClipboardOneClickData;
    this.tvClipboardTitle = tvClipboardTitle;
    this.tvClipboardTitleSecond = tvClipboardTitleSecond;
    this.tvClipboardTitleThree = tvClipboardTitleThree;
    this.tvDelete = tvDelete;
    this.tvPaste = tvPaste;
    this.tvPin = tvPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root RelativeLayout that was passed to bind or produced by inflate.
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardClipboardOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its XML layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardClipboardOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches manually afterwards, so the root can be
    // added to the parent while the returned binding stays the same. When attachToParent is true,
    // parent must be non-null, otherwise addView is called on null.
    View root = inflater.inflate(R.layout.layout_keyboard_clipboard_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so an inflated layout that lacks a required id fails here as well.
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardClipboardOneBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup currently in progress, so that after a break it names exactly the
    // view that was missing.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below; the lookups stop at the first miss. For example, if btn_delete is found but btn_paste
    // is not, id still holds R.id.btn_paste when the break at the paste check runs.
    missingId: {
      id = R.id.btn_delete;
      // findChildViewById searches the views under rootView for the id; a null result means the
      // layout has no view with that id.
      ConstraintLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_paste;
      ConstraintLayout btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.btn_pin;
      ConstraintLayout btnPin = ViewBindings.findChildViewById(rootView, id);
      if (btnPin == null) {
        break missingId;
      }

      // Needs no lookup and cannot trigger missingId; if the root is not a RelativeLayout, this
      // cast throws ClassCastException instead.
      RelativeLayout clipboardLayout1 = (RelativeLayout) rootView;

      id = R.id.ll_button_ly;
      LinearLayout llButtonLy = ViewBindings.findChildViewById(rootView, id);
      if (llButtonLy == null) {
        break missingId;
      }

      id = R.id.recyclerViewClipboardNewList;
      RecyclerView recyclerViewClipboardNewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClipboardNewList == null) {
        break missingId;
      }

      id = R.id.recyclerViewClipboardPinnedList;
      RecyclerView recyclerViewClipboardPinnedList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClipboardPinnedList == null) {
        break missingId;
      }

      id = R.id.recyclerViewClipboardTipList;
      RecyclerView recyclerViewClipboardTipList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClipboardTipList == null) {
        break missingId;
      }

      id = R.id.rl_clipboard_item_long_click;
      ConstraintLayout rlClipboardItemLongClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClipboardItemLongClick == null) {
        break missingId;
      }

      id = R.id.rl_clipboard_new_tip;
      RelativeLayout rlClipboardNewTip = ViewBindings.findChildViewById(rootView, id);
      if (rlClipboardNewTip == null) {
        break missingId;
      }

      id = R.id.rl_clipboard_pinned;
      RelativeLayout rlClipboardPinned = ViewBindings.findChildViewById(rootView, id);
      if (rlClipboardPinned == null) {
        break missingId;
      }

      id = R.id.rl_clipboard_recent;
      RelativeLayout rlClipboardRecent = ViewBindings.findChildViewById(rootView, id);
      if (rlClipboardRecent == null) {
        break missingId;
      }

      id = R.id.rl_main_clipboard_ly;
      RelativeLayout rlMainClipboardLy = ViewBindings.findChildViewById(rootView, id);
      if (rlMainClipboardLy == null) {
        break missingId;
      }

      id = R.id.tv_check_clipboard_new;
      TextView tvCheckClipboardNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckClipboardNew == null) {
        break missingId;
      }

      id = R.id.tvClipboardOneClickData;
      TextView tvClipboardOneClickData = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboardOneClickData == null) {
        break missingId;
      }

      id = R.id.tvClipboardTitle;
      TextView tvClipboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboardTitle == null) {
        break missingId;
      }

      id = R.id.tvClipboardTitleSecond;
      TextView tvClipboardTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboardTitleSecond == null) {
        break missingId;
      }

      id = R.id.tvClipboardTitleThree;
      TextView tvClipboardTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboardTitleThree == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      // Casts the root again for the rootView field, so rootView and clipboardLayout1 end up as
      // the same RelativeLayout. The arguments must stay in the constructor's parameter order,
      // because several neighbouring parameters share a type and a swap would still compile.
      return new LayoutKeyboardClipboardOneBinding((RelativeLayout) rootView, btnDelete, btnPaste,
          btnPin, clipboardLayout1, llButtonLy, recyclerViewClipboardNewList,
          recyclerViewClipboardPinnedList, recyclerViewClipboardTipList, rlClipboardItemLongClick,
          rlClipboardNewTip, rlClipboardPinned, rlClipboardRecent, rlMainClipboardLy,
          tvCheckClipboardNew, tvClipboardOneClickData, tvClipboardTitle, tvClipboardTitleSecond,
          tvClipboardTitleThree, tvDelete, tvPaste, tvPin);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, which
    // makes the failure message readable. This call throws Resources.NotFoundException if the id
    // does not belong to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException because a missing view would otherwise surface later as a
    // null field, which the NonNull annotations rule out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
