/*
 * Gives typed access to the inflated item_diy_ai_generate_button layout: its root LinearLayout and
 * the buttonIcon ImageView inside it. Both inflate overloads end in bind, and bind can also be
 * handed a view that is already inflated. bind looks the child up once and throws if it is absent,
 * so a returned instance never holds a null view.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemDiyAiGenerateButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView buttonIcon;

    public ItemDiyAiGenerateButtonBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView buttonIcon) {
        this.rootView = rootView;
        this.buttonIcon = buttonIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiyAiGenerateButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiyAiGenerateButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so parent only supplies layout params here;
        // adding to parent happens once, below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_diy_ai_generate_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiyAiGenerateButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buttonIcon;
            ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonIcon == null) {
                break missingId;
            }

            return new ItemDiyAiGenerateButtonBinding((LinearLayout) rootView, buttonIcon);
        }
        // Reached only after the lookup failed; id still holds R.id.buttonIcon, so the exception
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
