/*
 * Gives typed access to the views of the fragment_transform_image layout. inflate builds the view
 * tree and passes its root to bind, which looks up each required child by id, and the constructor
 * stores the results in final fields. The lookups run in a fixed order inside one labeled block,
 * and the first id that finds nothing stops the search. That miss becomes a NullPointerException
 * naming the resource, so a returned binding has every field set. The two included layouts are not
 * kept as raw views but are wrapped in their own binding objects, and after construction the
 * object does no further lookups.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.seltetra.view.roundedimageview.RoundedImageView;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.round_corner.RoundCornerConstraintLayout;

public final class FragmentTransformImageBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it receives to ConstraintLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnGenerate;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clNoStyle;

  @NonNull
  public final ConstraintLayout clSize;

  @NonNull
  public final ConstraintLayout clStyle;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RoundedImageView ivSelectedImage;

  @NonNull
  public final AppCompatImageView ivSlideEffect;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llClear;

  /**
   * Unlike the other ll-prefixed fields, which are LinearLayouts, this one holds a FrameLayout;
   * bind casts the view at R.id.ll_image to that type.
   */
  @NonNull
  public final FrameLayout llImage;

  @NonNull
  public final LinearLayout llRandom;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final MaterialTextView mtvAlbum;

  @NonNull
  public final MaterialTextView mtvCamara;

  @NonNull
  public final MaterialTextView mtvCharacters;

  @NonNull
  public final MaterialTextView mtvInput;

  @NonNull
  public final MaterialTextView mtvInputImage;

  @NonNull
  public final AppCompatTextView mtvNoStyle;

  @NonNull
  public final MaterialTextView mtvSizeValue;

  @NonNull
  public final MaterialTextView mtvStart;

  @NonNull
  public final MaterialTextView mtvStyle;

  /**
   * Holds the binding of the included no-data layout, not the View itself. Its child views are
   * reached through this object, which bind builds from the view found at R.id.noDataFound.
   */
  @NonNull
  public final GlobalNoDataFoundLayoutBinding noDataFound;

  /**
   * Like noDataFound, this is a nested binding built from the view at R.id.noInternet rather than
   * a plain view.
   */
  @NonNull
  public final GlobalNoNetworkLayoutBinding noInternet;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final LottieAnimationView promptProgressLottie;

  @NonNull
  public final RoundCornerConstraintLayout rclGenerate;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final AppCompatTextView tvRetry;

  /**
   * Takes every view by position, in field order. Many parameters share a type (six
   * ConstraintLayouts and eight MaterialTextViews), so two swapped arguments still compile but
   * wire a field to the wrong view. Nothing is null-checked here; the non-null contract is met by
   * bind, which only calls this after every lookup succeeded.
   */
  public FragmentTransformImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnGenerate, @NonNull ConstraintLayout clImage,
      @NonNull ConstraintLayout clInput, @NonNull ConstraintLayout clNoStyle,
      @NonNull ConstraintLayout clSize, @NonNull ConstraintLayout clStyle,
      @NonNull EditText etInput, @NonNull ImageView ivLock,
      @NonNull RoundedImageView ivSelectedImage, @NonNull AppCompatImageView ivSlideEffect,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llAlbum, @NonNull LinearLayout llCamera,
      @NonNull LinearLayout llClear, @NonNull FrameLayout llImage, @NonNull LinearLayout llRandom,
      @NonNull LinearLayout llSize, @NonNull ProgressBar loader, @NonNull MaterialTextView mtvAlbum,
      @NonNull MaterialTextView mtvCamara, @NonNull MaterialTextView mtvCharacters,
      @NonNull MaterialTextView mtvInput, @NonNull MaterialTextView mtvInputImage,
      @NonNull AppCompatTextView mtvNoStyle, @NonNull MaterialTextView mtvSizeValue,
      @NonNull MaterialTextView mtvStart, @NonNull MaterialTextView mtvStyle,
      @NonNull GlobalNoDataFoundLayoutBinding noDataFound,
      @NonNull GlobalNoNetworkLayoutBinding noInternet, @NonNull NestedScrollView nsvContent,
      @NonNull LottieAnimationView promptProgressLottie,
      @NonNull RoundCornerConstraintLayout rclGenerate, @NonNull RecyclerView rvStyle,
      @NonNull AppCompatTextView tvRetry) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.clImage = clImage;
    this.clInput = clInput;
    this.clNoStyle = clNoStyle;
    this.clSize = clSize;
    this.clStyle = clStyle;
    this.etInput = etInput;
    this.ivLock = ivLock;
    this.ivSelectedImage = ivSelectedImage;
    this.ivSlideEffect = ivSlideEffect;
    this.ivVideo = ivVideo;
    this.llAlbum = llAlbum;
    this.llCamera = llCamera;
    this.llClear = llClear;
    this.llImage = llImage;
    this.llRandom = llRandom;
    this.llSize = llSize;
    this.loader = loader;
    this.mtvAlbum = mtvAlbum;
    this.mtvCamara = mtvCamara;
    this.mtvCharacters = mtvCharacters;
    this.mtvInput = mtvInput;
    this.mtvInputImage = mtvInputImage;
    this.mtvNoStyle = mtvNoStyle;
    this.mtvSizeValue = mtvSizeValue;
    this.mtvStart = mtvStart;
    this.mtvStyle = mtvStyle;
    this.noDataFound = noDataFound;
    this.noInternet = noInternet;
    this.nsvContent = nsvContent;
    this.promptProgressLottie = promptProgressLottie;
    this.rclGenerate = rclGenerate;
    this.rvStyle = rvStyle;
    this.tvRetry = tvRetry;
  }

  /**
   * Returns the view that was passed to bind. It is typed as ConstraintLayout so callers need no
   * cast when they want layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's XML layout params are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentTransformImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand. With attachToRoot true the
   * inflater would return the parent, and bind would then search the wrong root. A non-null parent
   * still supplies layout params for the root. Passing attachToParent true with a null parent
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentTransformImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transform_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransformImageBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup so the code after the block knows which view was
    // missing. Each step assigns it before searching, so it is always set when a break happens.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, and success
    // returns from inside it. The code after the block therefore runs only on a miss. Because
    // lookups follow this order, only the first missing id is reported.
    missingId: {
      id = R.id.btnGenerate;
      // findChildViewById returns null when no view under rootView has this id. It is generic, so
      // assigning its result to a LinearLayout inserts a cast. A view with this id but another
      // type throws a ClassCastException here instead of reaching the null check.
      LinearLayout btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.cl_image;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.clNoStyle;
      ConstraintLayout clNoStyle = ViewBindings.findChildViewById(rootView, id);
      if (clNoStyle == null) {
        break missingId;
      }

      id = R.id.cl_size;
      ConstraintLayout clSize = ViewBindings.findChildViewById(rootView, id);
      if (clSize == null) {
        break missingId;
      }

      id = R.id.cl_style;
      ConstraintLayout clStyle = ViewBindings.findChildViewById(rootView, id);
      if (clStyle == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_selected_image;
      RoundedImageView ivSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedImage == null) {
        break missingId;
      }

      id = R.id.ivSlideEffect;
      AppCompatImageView ivSlideEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivSlideEffect == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_image;
      FrameLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_random;
      LinearLayout llRandom = ViewBindings.findChildViewById(rootView, id);
      if (llRandom == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.mtv_album;
      MaterialTextView mtvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (mtvAlbum == null) {
        break missingId;
      }

      id = R.id.mtv_camara;
      MaterialTextView mtvCamara = ViewBindings.findChildViewById(rootView, id);
      if (mtvCamara == null) {
        break missingId;
      }

      id = R.id.mtv_characters;
      MaterialTextView mtvCharacters = ViewBindings.findChildViewById(rootView, id);
      if (mtvCharacters == null) {
        break missingId;
      }

      id = R.id.mtv_input;
      MaterialTextView mtvInput = ViewBindings.findChildViewById(rootView, id);
      if (mtvInput == null) {
        break missingId;
      }

      id = R.id.mtv_input_image;
      MaterialTextView mtvInputImage = ViewBindings.findChildViewById(rootView, id);
      if (mtvInputImage == null) {
        break missingId;
      }

      id = R.id.mtv_no_style;
      AppCompatTextView mtvNoStyle = ViewBindings.findChildViewById(rootView, id);
      if (mtvNoStyle == null) {
        break missingId;
      }

      id = R.id.mtv_size_value;
      MaterialTextView mtvSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvSizeValue == null) {
        break missingId;
      }

      id = R.id.mtv_start;
      MaterialTextView mtvStart = ViewBindings.findChildViewById(rootView, id);
      if (mtvStart == null) {
        break missingId;
      }

      id = R.id.mtv_style;
      MaterialTextView mtvStyle = ViewBindings.findChildViewById(rootView, id);
      if (mtvStyle == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      // Found as a plain View because it is the root of an included layout. It is then handed to
      // that layout's own bind to get the nested binding stored in the field.
      View noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }
      GlobalNoDataFoundLayoutBinding binding_noDataFound = GlobalNoDataFoundLayoutBinding.bind(noDataFound);

      id = R.id.noInternet;
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      GlobalNoNetworkLayoutBinding binding_noInternet = GlobalNoNetworkLayoutBinding.bind(noInternet);

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.promptProgressLottie;
      LottieAnimationView promptProgressLottie = ViewBindings.findChildViewById(rootView, id);
      if (promptProgressLottie == null) {
        break missingId;
      }

      id = R.id.rclGenerate;
      RoundCornerConstraintLayout rclGenerate = ViewBindings.findChildViewById(rootView, id);
      if (rclGenerate == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      AppCompatTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView is the last check that can
      // fail, and the arguments must stay in constructor order.
      return new FragmentTransformImageBinding((ConstraintLayout) rootView, btnGenerate, clImage,
          clInput, clNoStyle, clSize, clStyle, etInput, ivLock, ivSelectedImage, ivSlideEffect,
          ivVideo, llAlbum, llCamera, llClear, llImage, llRandom, llSize, loader, mtvAlbum,
          mtvCamara, mtvCharacters, mtvInput, mtvInputImage, mtvNoStyle, mtvSizeValue, mtvStart,
          mtvStyle, binding_noDataFound, binding_noInternet, nsvContent, promptProgressLottie,
          rclGenerate, rvStyle, tvRetry);
    }
    // Runs only after a break, when id names the missing view. getResourceName gives the
    // package:type/entry form. For example, if btnGenerate and cl_image are found but cl_input is
    // not, id is R.id.cl_input and the message ends in id/cl_input.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
