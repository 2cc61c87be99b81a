/*
 * Wraps the clipboard keyboard layout, held in R.layout.layout_keyboard_clipboard_two, and keeps a
 * typed reference to each of its required child views so callers can read them directly. Both
 * inflate overloads lead into bind. Bind resolves every view by ID in a fixed order and calls the
 * constructor only after all of them were found. The constructor only stores what bind hands it.
 * If any required view is absent, bind throws a NullPointerException naming the first missing ID,
 * so a partly filled binding is never returned. All fields are public and final and are set once,
 * so callers treat them as read-only handles.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class LayoutKeyboardClipboardTwoBinding implements ViewBinding {
  /**
   * Top view of the layout. Bind obtains it by casting the given view to RelativeLayout, so a
   * layout whose root has another type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clipboardBottom;

  /**
   * Refers to the very same object as rootView, because bind takes it by casting the root rather
   * than by a child lookup.
   */
  @NonNull
  public final RelativeLayout clipboardLayout;

  @NonNull
  public final LinearLayout clipboardList;

  @NonNull
  public final LinearLayout clipboardOtherCopied;

  /**
   * Like every child field, this was checked non-null in bind before construction, so callers need
   * no null test when going through bind or inflate.
   */
  @NonNull
  public final ListView cliplist;

  @NonNull
  public final TextView emptyElement;

  /**
   * The four arrow fields are RelativeLayout containers, not image views, so code that handles
   * them must use that type rather than an image type.
   */
  @NonNull
  public final RelativeLayout icArrowdown;

  @NonNull
  public final RelativeLayout icArrowleft;

  @NonNull
  public final RelativeLayout icArrowright;

  @NonNull
  public final RelativeLayout icArrowup;

  @NonNull
  public final AppCompatImageView icCircle;

  @NonNull
  public final AppCompatImageView icCut;

  @NonNull
  public final AppCompatImageView icDelete;

  @NonNull
  public final AppCompatImageView icPaste;

  @NonNull
  public final AppCompatImageView icSelect;

  @NonNull
  public final AppCompatImageView icSelectAll;

  @NonNull
  public final AppCompatImageView imageClipboardDown;

  @NonNull
  public final AppCompatImageView imageClipboardLeft;

  @NonNull
  public final AppCompatImageView imageClipboardRight;

  @NonNull
  public final AppCompatImageView imageClipboardSliderDown;

  @NonNull
  public final AppCompatImageView imageClipboardSliderUp;

  @NonNull
  public final AppCompatImageView imageClipboardUp;

  @NonNull
  public final LinearLayout linearClipboardCopy;

  @NonNull
  public final LinearLayout linearClipboardCut;

  @NonNull
  public final LinearLayout linearClipboardDelete;

  @NonNull
  public final LinearLayout linearClipboardPaste;

  @NonNull
  public final LinearLayout linearSelectAll;

  @NonNull
  public final RelativeLayout listClipboard;

  @NonNull
  public final RelativeLayout relativeCenterView;

  @NonNull
  public final RelativeLayout relativeClipboardUp;

  @NonNull
  public final AppCompatImageView simpleCopy;

  @NonNull
  public final TextView tvClipboardCenterSelect;

  @NonNull
  public final TextView tvClipboardSliderDown;

  @NonNull
  public final TextView tvClipboardSliderUp;

  @NonNull
  public final TextView tvClipboardTwoCopy;

  @NonNull
  public final TextView tvClipboardTwoCut;

  @NonNull
  public final TextView tvClipboardTwoDelete;

  @NonNull
  public final TextView tvClipboardTwoPaste;

  @NonNull
  public final TextView tvClipboardTwoSelectAll;

  /**
   * This field and viewClipboardUp are declared as plain View, so bind accepts any view class
   * under their IDs.
   */
  @NonNull
  public final View viewClipboardDown;

  @NonNull
  public final View viewClipboardUp;

  /**
   * Parameters follow the field order, and the constructor only assigns them without any check. A
   * caller that bypasses bind must itself pass non-null views from one inflated layout to honour
   * the annotations. Because many parameters share a type, swapped arguments of the same type
   * compile but land in the wrong fields.
   */
  public LayoutKeyboardClipboardTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clipboardBottom, @NonNull RelativeLayout clipboardLayout,
      @NonNull LinearLayout clipboardList, @NonNull LinearLayout clipboardOtherCopied,
      @NonNull ListView cliplist, @NonNull TextView emptyElement, @NonNull RelativeLayout icArrowdown,
      @NonNull RelativeLayout icArrowleft, @NonNull RelativeLayout icArrowright,
      @NonNull RelativeLayout icArrowup, @NonNull AppCompatImageView icCircle,
      @NonNull AppCompatImageView icCut, @NonNull AppCompatImageView icDelete,
      @NonNull AppCompatImageView icPaste, @NonNull AppCompatImageView icSelect,
      @NonNull AppCompatImageView icSelectAll, @NonNull AppCompatImageView imageClipboardDown,
      @NonNull AppCompatImageView imageClipboardLeft,
      @NonNull AppCompatImageView imageClipboardRight,
      @NonNull AppCompatImageView imageClipboardSliderDown,
      @NonNull AppCompatImageView imageClipboardSliderUp,
      @NonNull AppCompatImageView imageClipboardUp, @NonNull LinearLayout linearClipboardCopy,
      @NonNull LinearLayout linearClipboardCut, @NonNull LinearLayout linearClipboardDelete,
      @NonNull LinearLayout linearClipboardPaste, @NonNull LinearLayout linearSelectAll,
      @NonNull RelativeLayout listClipboard, @NonNull RelativeLayout relativeCenterView,
      @NonNull RelativeLayout relativeClipboardUp, @NonNull AppCompatImageView simpleCopy,
      @NonNull TextView tvClipboardCenterSelect, @NonNull TextView tvClipboardSliderDown,
      @NonNull TextView tvClipboardSliderUp, @NonNull TextView tvClipboardTwoCopy,
      @NonNull TextView tvClipboardTwoCut, @NonNull TextView tvClipboardTwoDelete,
      @NonNull TextView tvClipboardTwoPaste, @NonNull TextView tvClipboardTwoSelectAll,
      @NonNull View viewClipboardDown, @NonNull View viewClipboardUp) {
    this.rootView = rootView;
    this.clipboardBottom = clipboardBottom;
    this.clipboardLayout = clipboardLayout;
    this.clipboardList = clipboardList;
    this.clipboardOtherCopied = clipboardOtherCopied;
    this.cliplist = cliplist;
    this.emptyElement = emptyElement;
    this.icArrowdown = icArrowdown;
    this.icArrowleft = icArrowleft;
    this.icArrowright = icArrowright;
    this.icArrowup = icArrowup;
    this.icCircle = icCircle;
    this.icCut = icCut;
    this.icDelete = icDelete;
    this.icPaste = icPaste;
    this.icSelect = icSelect;
    this.icSelectAll = icSelectAll;
    this.imageClipboardDown = imageClipboardDown;
    this.imageClipboardLeft = imageClipboardLeft;
    this.imageClipboardRight = imageClipboardRight;
    this.imageClipboardSliderDown = imageClipboardSliderDown;
    this.imageClipboardSliderUp = imageClipboardSliderUp;
    this.imageClipboardUp = imageClipboardUp;
    this.linearClipboardCopy = linearClipboardCopy;
    this.linearClipboardCut = linearClipboardCut;
    this.linearClipboardDelete = linearClipboardDelete;
    this.linearClipboardPaste = linearClipboardPaste;
    this.linearSelectAll = linearSelectAll;
    this.listClipboard = listClipboard;
    this.relativeCenterView = relativeCenterView;
    this.relativeClipboardUp = relativeClipboardUp;
    this.simpleCopy = simpleCopy;
    this.tvClipboardCenterSelect = tvClipboardCenterSelect;
    this.tvClipboardSliderDown = tvClipboardSliderDown;
    this.tvClipboardSliderUp = tvClipboardSliderUp;
    this.tvClipboardTwoCopy = tvClipboardTwoCopy;
    this.tvClipboardTwoCut = tvClipboardTwoCut;
    this.tvClipboardTwoDelete = tvClipboardTwoDelete;
    this.tvClipboardTwoPaste = tvClipboardTwoPaste;
    this.tvClipboardTwoSelectAll = tvClipboardTwoSelectAll;
    this.viewClipboardDown = viewClipboardDown;
    this.viewClipboardUp = viewClipboardUp;
  }

  /**
   * Returns the stored root, the same object that was inflated or passed to bind, so adding it to
   * a container displays the whole layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot() somewhere for it to be shown.
   */
  @NonNull
  public static LayoutKeyboardClipboardTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardClipboardTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent while still returning the layout's own root, not the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.layout_keyboard_clipboard_two, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The view is added before bind runs, so if bind then throws, the
    // inflated view stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardClipboardTwoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first missing view.
    int id;
    // The labeled block gives every lookup a single failure path. A full success returns from
    // inside the block, so the code after the block runs only after a break.
    missingId: {
      // The ID is stored before each lookup so that after a break it still holds the ID that
      // failed. For example, if clipboard_bottom is found but clipboard_list is not, id equals
      // R.id.clipboard_list when control leaves the block.
      id = R.id.clipboard_bottom;
      // The generic result is cast to the declared type at this assignment. A view of another
      // class under this ID therefore throws ClassCastException instead of producing null, and
      // that bypasses the missing-ID message.
      LinearLayout clipboardBottom = ViewBindings.findChildViewById(rootView, id);
      if (clipboardBottom == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as clipboardLayout. The cast runs after
      // clipboard_bottom was found but before any later lookup, so a root of the wrong type is
      // reported as ClassCastException even if later IDs are also missing.
      RelativeLayout clipboardLayout = (RelativeLayout) rootView;

      id = R.id.clipboard_list;
      LinearLayout clipboardList = ViewBindings.findChildViewById(rootView, id);
      if (clipboardList == null) {
        break missingId;
      }

      id = R.id.clipboardOtherCopied;
      LinearLayout clipboardOtherCopied = ViewBindings.findChildViewById(rootView, id);
      if (clipboardOtherCopied == null) {
        break missingId;
      }

      id = R.id.cliplist;
      ListView cliplist = ViewBindings.findChildViewById(rootView, id);
      if (cliplist == null) {
        break missingId;
      }

      id = R.id.emptyElement;
      TextView emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      // Lookups run in a fixed sequence, so when several views are missing only the earliest one
      // in this sequence is named. Once that one is supplied, the next call may report the
      // following one.
      id = R.id.ic_arrowdown;
      RelativeLayout icArrowdown = ViewBindings.findChildViewById(rootView, id);
      if (icArrowdown == null) {
        break missingId;
      }

      id = R.id.ic_arrowleft;
      RelativeLayout icArrowleft = ViewBindings.findChildViewById(rootView, id);
      if (icArrowleft == null) {
        break missingId;
      }

      id = R.id.ic_arrowright;
      RelativeLayout icArrowright = ViewBindings.findChildViewById(rootView, id);
      if (icArrowright == null) {
        break missingId;
      }

      id = R.id.ic_arrowup;
      RelativeLayout icArrowup = ViewBindings.findChildViewById(rootView, id);
      if (icArrowup == null) {
        break missingId;
      }

      id = R.id.ic_circle;
      AppCompatImageView icCircle = ViewBindings.findChildViewById(rootView, id);
      if (icCircle == null) {
        break missingId;
      }

      id = R.id.ic_cut;
      AppCompatImageView icCut = ViewBindings.findChildViewById(rootView, id);
      if (icCut == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      AppCompatImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.ic_paste;
      AppCompatImageView icPaste = ViewBindings.findChildViewById(rootView, id);
      if (icPaste == null) {
        break missingId;
      }

      id = R.id.ic_select;
      AppCompatImageView icSelect = ViewBindings.findChildViewById(rootView, id);
      if (icSelect == null) {
        break missingId;
      }

      // The ID resource is ic_selectAll, in mixed case, unlike the snake-case ic_ IDs above it;
      // the field name icSelectAll derives from it.
      id = R.id.ic_selectAll;
      AppCompatImageView icSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (icSelectAll == null) {
        break missingId;
      }

      id = R.id.imageClipboardDown;
      AppCompatImageView imageClipboardDown = ViewBindings.findChildViewById(rootView, id);
      if (imageClipboardDown == null) {
        break missingId;
      }

      id = R.id.imageClipboardLeft;
      AppCompatImageView imageClipboardLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageClipboardLeft == null) {
        break missingId;
      }

      id = R.id.imageClipboardRight;
      AppCompatImageView imageClipboardRight = ViewBindings.findChildViewById(rootView, id);
      if (imageClipboardRight == null) {
        break missingId;
      }

      id = R.id.imageClipboardSliderDown;
      AppCompatImageView imageClipboardSliderDown = ViewBindings.findChildViewById(rootView, id);
      if (imageClipboardSliderDown == null) {
        break missingId;
      }

      id = R.id.imageClipboardSliderUp;
      AppCompatImageView imageClipboardSliderUp = ViewBindings.findChildViewById(rootView, id);
      if (imageClipboardSliderUp == null) {
        break missingId;
      }

      id = R.id.imageClipboardUp;
      AppCompatImageView imageClipboardUp = ViewBindings.findChildViewById(rootView, id);
      if (imageClipboardUp == null) {
        break missingId;
      }

      id = R.id.linearClipboardCopy;
      LinearLayout linearClipboardCopy = ViewBindings.findChildViewById(rootView, id);
      if (linearClipboardCopy == null) {
        break missingId;
      }

      id = R.id.linearClipboardCut;
      LinearLayout linearClipboardCut = ViewBindings.findChildViewById(rootView, id);
      if (linearClipboardCut == null) {
        break missingId;
      }

      id = R.id.linearClipboardDelete;
      LinearLayout linearClipboardDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearClipboardDelete == null) {
        break missingId;
      }

      id = R.id.linearClipboardPaste;
      LinearLayout linearClipboardPaste = ViewBindings.findChildViewById(rootView, id);
      if (linearClipboardPaste == null) {
        break missingId;
      }

      id = R.id.linearSelectAll;
      LinearLayout linearSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (linearSelectAll == null) {
        break missingId;
      }

      id = R.id.list_clipboard;
      RelativeLayout listClipboard = ViewBindings.findChildViewById(rootView, id);
      if (listClipboard == null) {
        break missingId;
      }

      id = R.id.relativeCenterView;
      RelativeLayout relativeCenterView = ViewBindings.findChildViewById(rootView, id);
      if (relativeCenterView == null) {
        break missingId;
      }

      id = R.id.relativeClipboardUp;
      RelativeLayout relativeClipboardUp = ViewBindings.findChildViewById(rootView, id);
      if (relativeClipboardUp == null) {
        break missingId;
      }

      // The resource ID is simple_copy, while the field is simpleCopy. Searching layouts for the
      // field name finds nothing, so search for the ID form.
      id = R.id.simple_copy;
      AppCompatImageView simpleCopy = ViewBindings.findChildViewById(rootView, id);
      if (simpleCopy == null) {
        break missingId;
      }

      id = R.id.tvClipboardCenterSelect;
      TextView tvClipboardCenterSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboardCenterSelect == null) {
        break missingId;
      }

      id = R.id.tvClipboardSliderDown;
      TextView tvClipboardSliderDown = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboardSliderDown == null) {
        break missingId;
      }

      id = R.id.tvClipboardSliderUp;
      TextView tvClipboardSliderUp = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboardSliderUp == null) {
        break missingId;
      }

      id = R.id.tvClipboardTwoCopy;
      TextView tvClipboardTwoCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboardTwoCopy == null) {
        break missingId;
      }

      id = R.id.tvClipboardTwoCut;
      TextView tvClipboardTwoCut = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboardTwoCut == null) {
        break missingId;
      }

      id = R.id.tvClipboardTwoDelete;
      TextView tvClipboardTwoDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboardTwoDelete == null) {
        break missingId;
      }

      id = R.id.tvClipboardTwoPaste;
      TextView tvClipboardTwoPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboardTwoPaste == null) {
        break missingId;
      }

      id = R.id.tvClipboardTwoSelectAll;
      TextView tvClipboardTwoSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboardTwoSelectAll == null) {
        break missingId;
      }

      // Requested as plain View, so this succeeds for any widget class carrying the ID. Only
      // absence makes it fail.
      id = R.id.viewClipboardDown;
      View viewClipboardDown = ViewBindings.findChildViewById(rootView, id);
      if (viewClipboardDown == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local above is non-null and the block returns without
      // reaching the throw below.
      id = R.id.viewClipboardUp;
      View viewClipboardUp = ViewBindings.findChildViewById(rootView, id);
      if (viewClipboardUp == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is passed both as rootView and, through
      // clipboardLayout, a second time. The arguments must stay in the constructor's parameter
      // order, because the compiler catches only mismatched types, not swapped views of the same
      // type.
      return new LayoutKeyboardClipboardTwoBinding((RelativeLayout) rootView, clipboardBottom,
          clipboardLayout, clipboardList, clipboardOtherCopied, cliplist, emptyElement, icArrowdown,
          icArrowleft, icArrowright, icArrowup, icCircle, icCut, icDelete, icPaste, icSelect,
          icSelectAll, imageClipboardDown, imageClipboardLeft, imageClipboardRight,
          imageClipboardSliderDown, imageClipboardSliderUp, imageClipboardUp, linearClipboardCopy,
          linearClipboardCut, linearClipboardDelete, linearClipboardPaste, linearSelectAll,
          listClipboard, relativeCenterView, relativeClipboardUp, simpleCopy, tvClipboardCenterSelect,
          tvClipboardSliderDown, tvClipboardSliderUp, tvClipboardTwoCopy, tvClipboardTwoCut,
          tvClipboardTwoDelete, tvClipboardTwoPaste, tvClipboardTwoSelectAll, viewClipboardDown,
          viewClipboardUp);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, and it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A plain NullPointerException, not a dedicated type, so callers that want to handle a failed
    // bind must catch that class. The message is the fixed prefix joined with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
