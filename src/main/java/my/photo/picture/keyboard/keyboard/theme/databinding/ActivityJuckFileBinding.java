/*
 * Binds the views of the activity_juck_file layout to typed final fields: twenty-six required
 * children plus the root. inflate creates the layout detached, attaches it only on request, and
 * passes the root to bind; bind can also be used on a view inflated elsewhere. bind looks up each
 * child by id in a fixed order and wraps the includeNativeAd view in a GlobalNativeLayoutBinding.
 * It calls the constructor only once every lookup has succeeded. When an id is absent, no binding
 * is created, and a NullPointerException gives the resource name of the first absent id in that
 * order. The root must itself be a ConstraintLayout, since bind casts it.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.layoutview.AnimatedExpandableListView;
import com.seltetra.layoutview.CleanJunkFileView;
import com.seltetra.layoutview.RotateLoading;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.utils.RotatingProgressBar;

@SuppressWarnings({"checkstyle:LineLength", "checkstyle:JavadocMethod"})
public final class ActivityJuckFileBinding implements ViewBinding {
  // Returns the root field. bind fills it by casting its argument, so the layout's top element
  // must be a ConstraintLayout.
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  // Top-level view; bind found all twenty-six child fields beneath it.
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView btnCleanUp;

  @NonNull
  public final AppCompatTextView btnscanning;

  @NonNull
  public final CleanJunkFileView cleanJunkFileView;

  @NonNull
  public final ImageView imgFileApk;

  @NonNull
  public final AppCompatImageView imgProgressBg;

  // Holds the GlobalNativeLayoutBinding that bind wraps around the view with id includeNativeAd,
  // not that view itself. It is the only wrapped view in this binding.
  @NonNull
  public final GlobalNativeLayoutBinding includeNativeAd;

  @NonNull
  public final AppCompatImageView ivJunkBack;

  @NonNull
  public final MaterialRippleLayout langBackLayout;

  @NonNull
  public final RelativeLayout lay;

  // Filled from the view whose id is R.id.layout. bind keeps it in a local named layout2, and the
  // constructor stores it here.
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ConstraintLayout layoutProgress;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RotatingProgressBar progressBar;

  // Declared as AnimatedExpandableListView, not a RecyclerView, so code using it must go through
  // that type's API. The name follows the id R.id.recyclerView.
  @NonNull
  public final AnimatedExpandableListView recyclerView;

  @NonNull
  public final ConstraintLayout relTop;

  // First of four RotateLoading fields, each bound from its own id. bind checks them in the order
  // Apks, Cache, Download, LargeFiles.
  @NonNull
  public final RotateLoading rotateloadingApks;

  @NonNull
  public final RotateLoading rotateloadingCache;

  @NonNull
  public final RotateLoading rotateloadingDownload;

  @NonNull
  public final RotateLoading rotateloadingLargeFiles;

  @NonNull
  public final AppCompatTextView tvCalculating;

  // A plain TextView, as is tvTitle, while the other text fields here are AppCompatTextView. The
  // declared type matches the lookup in bind.
  @NonNull
  public final TextView tvNoJunk;

  @NonNull
  public final AppCompatTextView tvPkgName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalCache;

  @NonNull
  public final AppCompatTextView txtJunkFound;

  @NonNull
  public final LinearLayout viewLoading;

  // Same as inflate(inflater, null, false). With no parent, the root's XML layout params are not
  // applied against any container.
  @NonNull
  public static ActivityJuckFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJuckFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false in every case, so a given parent only supplies layout
    // params. Attachment happens in the separate addView step.
    View root = inflater.inflate(R.layout.activity_juck_file, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so an absent child throws only once the root has already
    // been added to the parent.
    return bind(root);
  }

  // Searches beneath rootView for each of the twenty-six required ids in the order written below.
  // It either returns a complete binding or throws for the first id absent.
  @NonNull
  public static ActivityJuckFileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Leaving this labeled block without a break always ends in the return. The resource lookup
    // and throw after the block therefore run only when some view was not found.
    missingId: {
      // id is overwritten before every lookup, so a break leaves it naming the failed view. For
      // example, with btnCleanUp present but btnscanning absent, id holds R.id.btnscanning at the
      // throw.
      id = R.id.btnCleanUp;
      AppCompatTextView btnCleanUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanUp == null) {
        break missingId;
      }

      id = R.id.btnscanning;
      AppCompatTextView btnscanning = ViewBindings.findChildViewById(rootView, id);
      if (btnscanning == null) {
        break missingId;
      }

      id = R.id.cleanJunkFileView;
      CleanJunkFileView cleanJunkFileView = ViewBindings.findChildViewById(rootView, id);
      if (cleanJunkFileView == null) {
        break missingId;
      }

      id = R.id.imgFileApk;
      ImageView imgFileApk = ViewBindings.findChildViewById(rootView, id);
      if (imgFileApk == null) {
        break missingId;
      }

      id = R.id.img_progress_bg;
      AppCompatImageView imgProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressBg == null) {
        break missingId;
      }

      // Found as a plain View and wrapped on the next step, so the constructor receives a
      // GlobalNativeLayoutBinding rather than the raw view.
      id = R.id.includeNativeAd;
      View includeNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeNativeAd == null) {
        break missingId;
      }
      GlobalNativeLayoutBinding binding_includeNativeAd = GlobalNativeLayoutBinding.bind(includeNativeAd);

      id = R.id.ivJunkBack;
      AppCompatImageView ivJunkBack = ViewBindings.findChildViewById(rootView, id);
      if (ivJunkBack == null) {
        break missingId;
      }

      id = R.id.lang_back_layout;
      MaterialRippleLayout langBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (langBackLayout == null) {
        break missingId;
      }

      id = R.id.lay;
      RelativeLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      // Looks up R.id.layout; the result is passed on as layout2 and ends up in the layout_2
      // field.
      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      ConstraintLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // A RotatingProgressBar from the utils package, distinct from the four RotateLoading views
      // looked up further down.
      id = R.id.progressBar;
      RotatingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The view at id recyclerView is assigned to an AnimatedExpandableListView through the
      // generic return type. A different class at that id would fail here with ClassCastException.
      id = R.id.recyclerView;
      AnimatedExpandableListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relTop;
      ConstraintLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rotateloadingApks;
      RotateLoading rotateloadingApks = ViewBindings.findChildViewById(rootView, id);
      if (rotateloadingApks == null) {
        break missingId;
      }

      id = R.id.rotateloadingCache;
      RotateLoading rotateloadingCache = ViewBindings.findChildViewById(rootView, id);
      if (rotateloadingCache == null) {
        break missingId;
      }

      id = R.id.rotateloadingDownload;
      RotateLoading rotateloadingDownload = ViewBindings.findChildViewById(rootView, id);
      if (rotateloadingDownload == null) {
        break missingId;
      }

      id = R.id.rotateloadingLargeFiles;
      RotateLoading rotateloadingLargeFiles = ViewBindings.findChildViewById(rootView, id);
      if (rotateloadingLargeFiles == null) {
        break missingId;
      }

      id = R.id.tv_calculating;
      AppCompatTextView tvCalculating = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculating == null) {
        break missingId;
      }

      id = R.id.tvNoJunk;
      TextView tvNoJunk = ViewBindings.findChildViewById(rootView, id);
      if (tvNoJunk == null) {
        break missingId;
      }

      id = R.id.tv_pkg_name;
      AppCompatTextView tvPkgName = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCache;
      AppCompatTextView tvTotalCache = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCache == null) {
        break missingId;
      }

      id = R.id.txt_junk_found;
      AppCompatTextView txtJunkFound = ViewBindings.findChildViewById(rootView, id);
      if (txtJunkFound == null) {
        break missingId;
      }

      // viewLoading is the last lookup, so reaching the return below means all twenty-six ids were
      // found.
      id = R.id.viewLoading;
      LinearLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Casting rootView requires the top element itself to be a ConstraintLayout. Any other root
      // type throws ClassCastException here, even after every lookup has succeeded.
      return new ActivityJuckFileBinding((ConstraintLayout) rootView, btnCleanUp, btnscanning,
          cleanJunkFileView, imgFileApk, imgProgressBg, binding_includeNativeAd, ivJunkBack,
          langBackLayout, lay, layout2, layoutProgress, nestedScrollView, progressBar, recyclerView,
          relTop, rotateloadingApks, rotateloadingCache, rotateloadingDownload,
          rotateloadingLargeFiles, tvCalculating, tvNoJunk, tvPkgName, tvTitle, tvTotalCache,
          txtJunkFound, viewLoading);
    }
    // Converts the failing id into its resource name for the message. For example, an absent
    // tvNoJunk is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding: either every field is set or this exception
    // propagates.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Stores each argument as given, without checks. The fields are non-null when construction goes
  // through bind, which verifies every lookup first.
  @SuppressWarnings("checkstyle:ParameterNumber")
  public ActivityJuckFileBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView btnCleanUp,
                                  @NonNull AppCompatTextView btnscanning,
                                  @NonNull CleanJunkFileView cleanJunkFileView,
                                  @NonNull ImageView imgFileApk,
                                  @NonNull AppCompatImageView imgProgressBg,
                                  @NonNull GlobalNativeLayoutBinding includeNativeAd,
                                  @NonNull AppCompatImageView ivJunkBack,
                                  @NonNull MaterialRippleLayout langBackLayout,
                                  @NonNull RelativeLayout lay, @NonNull ConstraintLayout layout_2,
                                  @NonNull ConstraintLayout layoutProgress,
                                  @NonNull NestedScrollView nestedScrollView,
                                  @NonNull RotatingProgressBar progressBar,
                                  @NonNull AnimatedExpandableListView recyclerView,
                                  @NonNull ConstraintLayout relTop,
                                  @NonNull RotateLoading rotateloadingApks,
                                  @NonNull RotateLoading rotateloadingCache,
                                  @NonNull RotateLoading rotateloadingDownload,
                                  @NonNull RotateLoading rotateloadingLargeFiles,
                                  @NonNull AppCompatTextView tvCalculating, @NonNull TextView tvNoJunk,
                                  @NonNull AppCompatTextView tvPkgName, @NonNull TextView tvTitle,
                                  @NonNull AppCompatTextView tvTotalCache,
                                  @NonNull AppCompatTextView txtJunkFound,
                                  @NonNull LinearLayout viewLoading) {
    this.root = root;
    this.btnCleanUp = btnCleanUp;
    this.btnscanning = btnscanning;
    this.cleanJunkFileView = cleanJunkFileView;
    this.imgFileApk = imgFileApk;
    this.imgProgressBg = imgProgressBg;
    this.includeNativeAd = includeNativeAd;
    this.ivJunkBack = ivJunkBack;
    this.langBackLayout = langBackLayout;
    this.lay = lay;
    this.layout_2 = layout_2;
    this.layoutProgress = layoutProgress;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.relTop = relTop;
    this.rotateloadingApks = rotateloadingApks;
    this.rotateloadingCache = rotateloadingCache;
    this.rotateloadingDownload = rotateloadingDownload;
    this.rotateloadingLargeFiles = rotateloadingLargeFiles;
    this.tvCalculating = tvCalculating;
    this.tvNoJunk = tvNoJunk;
    this.tvPkgName = tvPkgName;
    this.tvTitle = tvTitle;
    this.tvTotalCache = tvTotalCache;
    this.txtJunkFound = txtJunkFound;
    this.viewLoading = viewLoading;
  }
}
