/*
 * Binds the item_keyboard_menus layout, exposing eight views besides the root: two
 * ConstraintLayouts, four AppCompatImageViews, a MaterialRippleLayout and an AppCompatTextView.
 * inflate hands the new tree to bind, which looks up children in field order, except
 * constraintMain, which is taken from the root. A null from any lookup ends the sequence and
 * throws an exception naming that id. Otherwise the holder is built with rootView and
 * constraintMain pointing at the same object.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemKeyboardMenusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
  
    @NonNull
  public final ConstraintLayout constraintBackground;
  
    /**
     * After bind this is the same object as rootView, so a change made through either field
     * affects one view.
     */
    @NonNull
  public final ConstraintLayout constraintMain;
  
    @NonNull
  public final AppCompatImageView imageItemMenuListAds;
  
    @NonNull
  public final AppCompatImageView imageItemMenuListDP;
  
    @NonNull
  public final AppCompatImageView imageItemMenuListOnOff;
  
    @NonNull
  public final AppCompatImageView ivRedDot;
  
    @NonNull
  public final MaterialRippleLayout mrlMenusMain;
  
    @NonNull
  public final AppCompatTextView tvItemMenuListTitle;
  
    /**
     * The constructor does not relate rootView and constraintMain; it is bind that passes the root
     * for both.
     */
    public ItemKeyboardMenusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBackground, @NonNull ConstraintLayout constraintMain,
      @NonNull AppCompatImageView imageItemMenuListAds,
      @NonNull AppCompatImageView imageItemMenuListDP,
      @NonNull AppCompatImageView imageItemMenuListOnOff, @NonNull AppCompatImageView ivRedDot,
      @NonNull MaterialRippleLayout mrlMenusMain, @NonNull AppCompatTextView tvItemMenuListTitle) {
    this.rootView = rootView;
        this.constraintBackground = constraintBackground;
        this.constraintMain = constraintMain;
        this.imageItemMenuListAds = imageItemMenuListAds;
        this.imageItemMenuListDP = imageItemMenuListDP;
        this.imageItemMenuListOnOff = imageItemMenuListOnOff;
        this.ivRedDot = ivRedDot;
        this.mrlMenusMain = mrlMenusMain;
        this.tvItemMenuListTitle = tvItemMenuListTitle;
      }
  
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
    return rootView;
      }
  
    @NonNull
    public static ItemKeyboardMenusBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form yields a detached row with no container layout params.
    return inflate(inflater, null, false);
      }
  
    @NonNull
    public static ItemKeyboardMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row itself is returned and passed to bind; attaching only
    // happens below when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_keyboard_menus, parent, false);
        if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
      }
  
    @NonNull
    public static ItemKeyboardMenusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById walks the root's descendants and cannot return the root itself, which is
      // why constraintMain is not looked up this way.
      id = R.id.constraintBackground;
      ConstraintLayout constraintBackground = ViewBindings.findChildViewById(rootView, id);
          if (constraintBackground == null) {
        break missingId;
      }
  
      // The root layout doubles as the main constraint layout.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;
  
      // No lookup happens for constraintMain, so between the constraintBackground check and this
      // line id cannot fail; the next failure that can be reported is imageItemMenuListAds.
      id = R.id.imageItemMenuListAds;
      AppCompatImageView imageItemMenuListAds = ViewBindings.findChildViewById(rootView, id);
          if (imageItemMenuListAds == null) {
        break missingId;
      }
  
      id = R.id.imageItemMenuListDP;
      AppCompatImageView imageItemMenuListDP = ViewBindings.findChildViewById(rootView, id);
          if (imageItemMenuListDP == null) {
        break missingId;
      }
  
      id = R.id.imageItemMenuListOnOff;
      AppCompatImageView imageItemMenuListOnOff = ViewBindings.findChildViewById(rootView, id);
          if (imageItemMenuListOnOff == null) {
        break missingId;
      }
  
      // Example: if the three menu image views are found but ivRedDot is not, id is R.id.ivRedDot
      // at the break, and mrlMenusMain and tvItemMenuListTitle are never searched.
      id = R.id.ivRedDot;
      AppCompatImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
          if (ivRedDot == null) {
        break missingId;
      }
  
      id = R.id.mrlMenusMain;
      MaterialRippleLayout mrlMenusMain = ViewBindings.findChildViewById(rootView, id);
          if (mrlMenusMain == null) {
        break missingId;
      }
  
      id = R.id.tvItemMenuListTitle;
      AppCompatTextView tvItemMenuListTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvItemMenuListTitle == null) {
        break missingId;
      }
  
      // Arguments must match the constructor's order; the four AppCompatImageViews share a type,
      // so misordering them would compile but wire the wrong views.
      return new ItemKeyboardMenusBinding((ConstraintLayout) rootView, constraintBackground,
          constraintMain, imageItemMenuListAds, imageItemMenuListDP, imageItemMenuListOnOff, ivRedDot,
          mrlMenusMain, tvItemMenuListTitle);
    }
    // Only reached through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
}
