/*
 * Binds the views of the layout_keyboard_template layout to typed final fields, including a
 * ListView and an add button. inflate creates the view tree and passes it to bind, or bind can
 * take an existing root directly. bind requires five child views and a RelativeLayout root, and
 * throws for the first child that is missing. flTemplate is not a separate child but the root
 * itself.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class LayoutKeyboardTemplateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton addTemplate;

  @NonNull
  public final RelativeLayout flTemplate;

  @NonNull
  public final AppCompatImageView imageTemplateBackground;

  @NonNull
  public final ListView lvTemplate;

  @NonNull
  public final RelativeLayout templateLayout;

  @NonNull
  public final AppCompatImageView upkeyboard;

  /**
   * Plain field assignment; presence and type checks happen only in bind.
   */
  public LayoutKeyboardTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addTemplate, @NonNull RelativeLayout flTemplate,
      @NonNull AppCompatImageView imageTemplateBackground, @NonNull ListView lvTemplate,
      @NonNull RelativeLayout templateLayout, @NonNull AppCompatImageView upkeyboard) {
    this.rootView = rootView;
    this.addTemplate = addTemplate;
    this.flTemplate = flTemplate;
    this.imageTemplateBackground = imageTemplateBackground;
    this.lvTemplate = lvTemplate;
    this.templateLayout = templateLayout;
    this.upkeyboard = upkeyboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, which bind expects. parent, when
    // given, only shapes the root's layout params until the optional addView below.
    View root = inflater.inflate(R.layout.layout_keyboard_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardTemplateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each failed lookup leaves its id in id before breaking, so the error names exactly that
    // view. For example, a missing lvTemplate gives R.id.lvTemplate.
    missingId: {
      id = R.id.addTemplate;
      ImageButton addTemplate = ViewBindings.findChildViewById(rootView, id);
      if (addTemplate == null) {
        break missingId;
      }

      // Casting the root here means that, once addTemplate is found, a root that is not a
      // RelativeLayout fails with ClassCastException before the remaining lookups. flTemplate and
      // rootView are then the same object.
      RelativeLayout flTemplate = (RelativeLayout) rootView;

      id = R.id.imageTemplateBackground;
      AppCompatImageView imageTemplateBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageTemplateBackground == null) {
        break missingId;
      }

      id = R.id.lvTemplate;
      ListView lvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (lvTemplate == null) {
        break missingId;
      }

      id = R.id.templateLayout;
      RelativeLayout templateLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateLayout == null) {
        break missingId;
      }

      id = R.id.upkeyboard;
      AppCompatImageView upkeyboard = ViewBindings.findChildViewById(rootView, id);
      if (upkeyboard == null) {
        break missingId;
      }

      return new LayoutKeyboardTemplateBinding((RelativeLayout) rootView, addTemplate, flTemplate,
          imageTemplateBackground, lvTemplate, templateLayout, upkeyboard);
    }
    // Runs only after a break and reports the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
