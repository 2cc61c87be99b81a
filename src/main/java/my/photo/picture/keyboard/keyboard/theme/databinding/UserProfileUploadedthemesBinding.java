/*
 * Binds the user_profile_uploadedthemes layout, a ConstraintLayout with a RecyclerView, two
 * progress bars and three included sub-layouts. For each include, bind finds the include's root
 * view by id and hands it to that sub-layout's own binding class, so those three fields hold
 * nested bindings rather than raw views. Lookups run in a fixed order. The first missing id stops
 * binding with a NullPointerException, thrown either from this class or from a nested bind.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class UserProfileUploadedthemesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GlobalNoDataFoundLayoutBinding includeNoDataError;

    /**
     * A nested UploadedNoDataFoundLayoutBinding whose root is the view found under
     * includeNoDataFound, so its four fields point inside this layout.
     */
    @NonNull
    public final UploadedNoDataFoundLayoutBinding includeNoDataFound;

    @NonNull
    public final GlobalNoNetworkLayoutBinding includeNoNetwork;

    @NonNull
    public final RecyclerView rvCommunityTheme;

    @NonNull
    public final ProgressBar smallProgressBar;

    @NonNull
    public final ProgressBar staticprogress;

    public UserProfileUploadedthemesBinding(@NonNull ConstraintLayout rootView,
            @NonNull GlobalNoDataFoundLayoutBinding includeNoDataError,
            @NonNull UploadedNoDataFoundLayoutBinding includeNoDataFound,
            @NonNull GlobalNoNetworkLayoutBinding includeNoNetwork,
            @NonNull RecyclerView rvCommunityTheme, @NonNull ProgressBar smallProgressBar,
            @NonNull ProgressBar staticprogress) {
        this.rootView = rootView;
        this.includeNoDataError = includeNoDataError;
        this.includeNoDataFound = includeNoDataFound;
        this.includeNoNetwork = includeNoNetwork;
        this.rvCommunityTheme = rvCommunityTheme;
        this.smallProgressBar = smallProgressBar;
        this.staticprogress = staticprogress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserProfileUploadedthemesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserProfileUploadedthemesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other overload, the parent only supplies layout params; attaching happens
        // below and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.user_profile_uploadedthemes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserProfileUploadedthemesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.includeNoDataError;
            // Looked up as a plain View because its type is set by the included layout; the nested
            // bind then checks what is inside it.
            View includeNoDataError = ViewBindings.findChildViewById(rootView, id);
            if (includeNoDataError == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups. If it throws, later ids such as
            // rvCommunityTheme are never checked, and the error comes from the nested class rather
            // than naming includeNoDataError.
            GlobalNoDataFoundLayoutBinding binding_includeNoDataError = GlobalNoDataFoundLayoutBinding.bind(includeNoDataError);

            id = R.id.includeNoDataFound;
            View includeNoDataFound = ViewBindings.findChildViewById(rootView, id);
            if (includeNoDataFound == null) {
                break missingId;
            }
            // UploadedNoDataFoundLayoutBinding.bind requires ivCreateTheme, ivNoDataError,
            // tvGuideline and tvThemeNotFound inside this include, and a ConstraintLayout as its
            // root. Any gap fails the whole outer binding.
            UploadedNoDataFoundLayoutBinding binding_includeNoDataFound = UploadedNoDataFoundLayoutBinding.bind(includeNoDataFound);

            id = R.id.includeNoNetwork;
            View includeNoNetwork = ViewBindings.findChildViewById(rootView, id);
            if (includeNoNetwork == null) {
                break missingId;
            }
            GlobalNoNetworkLayoutBinding binding_includeNoNetwork = GlobalNoNetworkLayoutBinding.bind(includeNoNetwork);

            id = R.id.rvCommunityTheme;
            RecyclerView rvCommunityTheme = ViewBindings.findChildViewById(rootView, id);
            if (rvCommunityTheme == null) {
                break missingId;
            }

            id = R.id.smallProgressBar;
            ProgressBar smallProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (smallProgressBar == null) {
                break missingId;
            }

            id = R.id.staticprogress;
            ProgressBar staticprogress = ViewBindings.findChildViewById(rootView, id);
            if (staticprogress == null) {
                break missingId;
            }

            // Reached only after all six lookups and the three nested binds succeed.
            return new UserProfileUploadedthemesBinding((ConstraintLayout) rootView,
                    binding_includeNoDataError, binding_includeNoDataFound, binding_includeNoNetwork,
                    rvCommunityTheme, smallProgressBar, staticprogress);
        }
        // Names only ids this method looked up itself; failures inside the nested binds are thrown
        // from those classes instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
