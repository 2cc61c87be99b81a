/*
 * Exposes typed references to the eight views of the gamezone_item layout as a data-binding base
 * class, so callers reach them as fields instead of looking them up by id. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.gamezone_item, and both bind overloads end
 * in ViewDataBinding.bind with the same layout. The overloads without a component argument fill it
 * in from DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through
 * the constructor, which stores each argument without checking it.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetra.view.roundedimageview.RoundedImageView;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Abstract, so instances come from the static factories below rather than from new.
 */
public abstract class GamezoneItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView newGameCard;

  @NonNull
  public final RelativeLayout newGameClick;

  @NonNull
  public final RoundedImageView newGameIcon;

  @NonNull
  public final RelativeLayout newGameLay;

  @NonNull
  public final AppCompatImageView newGamePlay;

  @NonNull
  public final TextView newGameRating;

  @NonNull
  public final TextView newGameTitle;

  @NonNull
  public final AppCompatImageView txtAd;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The eight view arguments must arrive in
   * parameter order, since each one is assigned to the field of the same name.
   */
  public GamezoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView newGameCard, RelativeLayout newGameClick, RoundedImageView newGameIcon,
      RelativeLayout newGameLay, AppCompatImageView newGamePlay, TextView newGameRating,
      TextView newGameTitle, AppCompatImageView txtAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newGameCard = newGameCard;
    this.newGameClick = newGameClick;
    this.newGameIcon = newGameIcon;
    this.newGameLay = newGameLay;
    this.newGamePlay = newGamePlay;
    this.newGameRating = newGameRating;
    this.newGameTitle = newGameTitle;
    this.txtAd = txtAd;
  }

  @NonNull
  public static GamezoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @deprecated Use the overload that takes the default component from DataBindingUtil.
   */
  @Deprecated
  @NonNull
  public static GamezoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's own layout_ attributes have no parent to resolve against, and
    // the caller must add the returned root to a container itself.
    return ViewDataBinding.<GamezoneItemBinding>inflateInternal(inflater, R.layout.gamezone_item, null, false, component);
  }

  @NonNull
  public static GamezoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @deprecated Use the overload that takes the default component from DataBindingUtil.
   */
  @Deprecated
  @NonNull
  public static GamezoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null so the inflated view can be added to it. In
    // either case, root also determines the layout params.
    return ViewDataBinding.<GamezoneItemBinding>inflateInternal(inflater, R.layout.gamezone_item, root, attachToRoot, component);
  }

  public static GamezoneItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @deprecated Use the overload that takes the default component from DataBindingUtil.
   */
  @Deprecated
  public static GamezoneItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this view and the gamezone_item
    // layout. The view is expected to be the root of that layout.
    return (GamezoneItemBinding)bind(component, view, R.layout.gamezone_item);
  }
}
