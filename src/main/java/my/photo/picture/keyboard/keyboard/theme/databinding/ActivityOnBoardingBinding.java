/*
 * Wraps the onboarding screen layout so callers get typed, non-null references to its pager, page
 * indicator, bottom containers and an embedded section with its own nested binding, instead of
 * calling findViewById. Both inflate overloads build the view tree and pass it to bind, which
 * resolves every required child once and stores it in final fields. If any required child is
 * missing, bind throws instead of returning a partial binding, and the message names that id. A
 * binding keeps no other state, so each instance matches exactly one inflated tree.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GlobalNativeLayoutBinding adRelBottom;

  @NonNull
  public final ConstraintLayout conNext;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ViewPager2 vpOnboarding;

  public ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalNativeLayoutBinding adRelBottom, @NonNull ConstraintLayout conNext,
      @NonNull IndicatorView indicatorView, @NonNull ConstraintLayout llBottom,
      @NonNull ConstraintLayout main, @NonNull ViewPager2 vpOnboarding) {
    this.rootView = rootView;
    this.adRelBottom = adRelBottom;
    this.conNext = conNext;
    this.indicatorView = indicatorView;
    this.llBottom = llBottom;
    this.main = main;
    this.vpOnboarding = vpOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflated root is returned
    // rather than the parent while parent still supplies layout params; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the view that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.ad_rel_bottom;
      View adRelBottom = ViewBindings.findChildViewById(rootView, id);
      if (adRelBottom == null) {
        break missingId;
      }
      GlobalNativeLayoutBinding binding_adRelBottom = GlobalNativeLayoutBinding.bind(adRelBottom);

      id = R.id.con_next;
      ConstraintLayout conNext = ViewBindings.findChildViewById(rootView, id);
      if (conNext == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The root stands in for main, so it needs no lookup and can never be the missing view; a
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.vp_onboarding;
      ViewPager2 vpOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (vpOnboarding == null) {
        break missingId;
      }

      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, binding_adRelBottom,
          conNext, indicatorView, llBottom, main, vpOnboarding);
    }
    // Reached only through a break; getResourceName returns the package-qualified entry name, so a
    // missing con_next gives a message ending in id/con_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
