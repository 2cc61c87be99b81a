/*
 * Holds typed references to the views of the fragment_text_to_image layout, so calling code can
 * reach them without doing its own lookups. The inflate overloads build the view tree from that
 * layout and pass it to bind. bind looks up each required child by id in a fixed order and binds
 * the two included sub-layouts through their own binding classes. It builds the instance only
 * after every view is found, and each call yields a new instance.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.google.android.material.textview.MaterialTextView;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.round_corner.RoundCornerConstraintLayout;

/**
 * Silences warnings about ignoring the binding returned by the inflate and bind factories.
 */
@SuppressWarnings("UnusedReturnValue")
public final class FragmentTextToImageBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind casts whatever view it receives to
   * ConstraintLayout, so any other root type fails with ClassCastException before the constructor
   * runs.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnGenerate;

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
  public final AppCompatImageView ivSlideEffect;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llRandom;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final MaterialTextView mtvCharacters;

  @NonNull
  public final MaterialTextView mtvInput;

  @NonNull
  public final AppCompatTextView mtvNoStyle;

  @NonNull
  public final MaterialTextView mtvSizeValue;

  @NonNull
  public final MaterialTextView mtvStart;

  @NonNull
  public final MaterialTextView mtvStyle;

  /**
   * Holds the binding of an included layout rather than the view itself. bind builds it from the
   * child with id noDataFound, and noInternet below works the same way.
   */
  @NonNull
  public final GlobalNoDataFoundLayoutBinding noDataFound;

  @NonNull
  public final GlobalNoNetworkLayoutBinding noInternet;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RoundCornerConstraintLayout rclGenerate;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final AppCompatTextView tvRetry;

  /**
   * Stores each reference as given and performs no checks of its own. The non-null guarantees come
   * from bind, which only calls this after every lookup has succeeded.
   */
  public FragmentTextToImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnGenerate, @NonNull ConstraintLayout clInput,
      @NonNull ConstraintLayout clNoStyle, @NonNull ConstraintLayout clSize,
      @NonNull ConstraintLayout clStyle, @NonNull EditText etInput, @NonNull ImageView ivLock,
      @NonNull AppCompatImageView ivSlideEffect, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llClear, @NonNull LinearLayout llRandom, @NonNull LinearLayout llSize,
      @NonNull ProgressBar loader, @NonNull MaterialTextView mtvCharacters,
      @NonNull MaterialTextView mtvInput, @NonNull AppCompatTextView mtvNoStyle,
      @NonNull MaterialTextView mtvSizeValue, @NonNull MaterialTextView mtvStart,
      @NonNull MaterialTextView mtvStyle, @NonNull GlobalNoDataFoundLayoutBinding noDataFound,
      @NonNull GlobalNoNetworkLayoutBinding noInternet, @NonNull NestedScrollView nsvContent,
      @NonNull RoundCornerConstraintLayout rclGenerate, @NonNull RecyclerView rvStyle,
      @NonNull AppCompatTextView tvRetry) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.clInput = clInput;
    this.clNoStyle = clNoStyle;
    this.clSize = clSize;
    this.clStyle = clStyle;
    this.etInput = etInput;
    this.ivLock = ivLock;
    this.ivSlideEffect = ivSlideEffect;
    this.ivVideo = ivVideo;
    this.llClear = llClear;
    this.llRandom = llRandom;
    this.llSize = llSize;
    this.loader = loader;
    this.mtvCharacters = mtvCharacters;
    this.mtvInput = mtvInput;
    this.mtvNoStyle = mtvNoStyle;
    this.mtvSizeValue = mtvSizeValue;
    this.mtvStart = mtvStart;
    this.mtvStyle = mtvStyle;
    this.noDataFound = noDataFound;
    this.noInternet = noInternet;
    this.nsvContent = nsvContent;
    this.rclGenerate = rclGenerate;
    this.rvStyle = rvStyle;
    this.tvRetry = tvRetry;
  }

  /**
   * Satisfies ViewBinding by returning the same root object on every call, the one bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentTextToImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, and adds the root to parent afterwards only when
   * asked. Passing parent to the inflater still lets it build matching layout params for the root.
   * If attachToParent is true while parent is null, the addView call throws NullPointerException.
   */
  @NonNull
  public static FragmentTextToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_text_to_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same id checks as a view supplied from outside.
    return bind(root);
  }

  /**
   * Looks up the required children of rootView one at a time. The first one not found ends the
   * search, so only that id is reported even if several are absent.
   */
  @NonNull
  public static FragmentTextToImageBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Leaving this block early skips the constructor call and falls through to the error path
    // below.
    missingId: {
      id = R.id.btnGenerate;
      LinearLayout btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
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

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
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
      // Found as a plain View, then wrapped by the included layout's own binding class before the
      // next lookup.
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

      // Reached only when all 25 lookups succeeded. Arguments must follow the constructor's
      // parameter order exactly, because several neighbours share a type and a swap would still
      // compile.
      return new FragmentTextToImageBinding((ConstraintLayout) rootView, btnGenerate, clInput,
          clNoStyle, clSize, clStyle, etInput, ivLock, ivSlideEffect, ivVideo, llClear, llRandom,
          llSize, loader, mtvCharacters, mtvInput, mtvNoStyle, mtvSizeValue, mtvStart, mtvStyle,
          binding_noDataFound, binding_noInternet, nsvContent, rclGenerate, rvStyle, tvRetry);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view breaks at bind time, rather than
    // later when one of the fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
