/*
 * Holds typed references to the views of the layout_theme_free_download layout: two
 * RelativeLayouts, a LinearLayout, two MaterialRippleLayouts and two TextViews, all found by id,
 * plus the root. inflate creates the view tree and passes it to bind. bind checks the seven ids in
 * a fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * linDownload is not looked up: it is the root cast to RelativeLayout, so it and rootView are
 * always the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class LayoutThemeFreeDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout constraintBtnDownload;

  @NonNull
  public final RelativeLayout constraintFreePackageLayout;

  @NonNull
  public final RelativeLayout linDownload;

  @NonNull
  public final LinearLayout llSimpleLayout;

  @NonNull
  public final MaterialRippleLayout rippleDownloadDirect;

  @NonNull
  public final MaterialRippleLayout rippleDownloadPremium;

  @NonNull
  public final TextView textDownload;

  @NonNull
  public final TextView tvBtnUnloack;

  public LayoutThemeFreeDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout constraintBtnDownload,
      @NonNull RelativeLayout constraintFreePackageLayout, @NonNull RelativeLayout linDownload,
      @NonNull LinearLayout llSimpleLayout, @NonNull MaterialRippleLayout rippleDownloadDirect,
      @NonNull MaterialRippleLayout rippleDownloadPremium, @NonNull TextView textDownload,
      @NonNull TextView tvBtnUnloack) {
    this.rootView = rootView;
    this.constraintBtnDownload = constraintBtnDownload;
    this.constraintFreePackageLayout = constraintFreePackageLayout;
    this.linDownload = linDownload;
    this.llSimpleLayout = llSimpleLayout;
    this.rippleDownloadDirect = rippleDownloadDirect;
    this.rippleDownloadPremium = rippleDownloadPremium;
    this.textDownload = textDownload;
    this.tvBtnUnloack = tvBtnUnloack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThemeFreeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThemeFreeDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, and a non-null
    // parent still provides layout params. When attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_theme_free_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThemeFreeDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so after a break the message below names the lookup
    // that failed. For example, if constraintBtnDownload and constraint_free_package_layout
    // resolve but llSimpleLayout does not, id holds R.id.llSimpleLayout when control reaches the
    // throw.
    missingId: {
      id = R.id.constraintBtnDownload;
      RelativeLayout constraintBtnDownload = ViewBindings.findChildViewById(rootView, id);
      if (constraintBtnDownload == null) {
        break missingId;
      }

      id = R.id.constraint_free_package_layout;
      RelativeLayout constraintFreePackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintFreePackageLayout == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, but only once the first two ids have been found; otherwise the
      // missing-view exception comes first.
      RelativeLayout linDownload = (RelativeLayout) rootView;

      id = R.id.llSimpleLayout;
      LinearLayout llSimpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSimpleLayout == null) {
        break missingId;
      }

      id = R.id.ripple_download_direct;
      MaterialRippleLayout rippleDownloadDirect = ViewBindings.findChildViewById(rootView, id);
      if (rippleDownloadDirect == null) {
        break missingId;
      }

      id = R.id.ripple_download_premium;
      MaterialRippleLayout rippleDownloadPremium = ViewBindings.findChildViewById(rootView, id);
      if (rippleDownloadPremium == null) {
        break missingId;
      }

      id = R.id.textDownload;
      TextView textDownload = ViewBindings.findChildViewById(rootView, id);
      if (textDownload == null) {
        break missingId;
      }

      id = R.id.tv_btn_unloack;
      TextView tvBtnUnloack = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnUnloack == null) {
        break missingId;
      }

      return new LayoutThemeFreeDownloadBinding((RelativeLayout) rootView, constraintBtnDownload,
          constraintFreePackageLayout, linDownload, llSimpleLayout, rippleDownloadDirect,
          rippleDownloadPremium, textDownload, tvBtnUnloack);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // reads as the id name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
