/*
 * Wraps the view tree of the activity_voice_typing_list layout in one object with typed references
 * to its RelativeLayout root and eleven views found by id, among them a ListView, an EditText and
 * three MaterialRippleLayout containers. Both inflate overloads build the tree and pass its root
 * to bind. bind looks up each required id, then either constructs the instance or throws. Callers
 * that already have the tree can call bind directly. All references are final, so each stays fixed
 * for the life of the instance.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

    public final class ActivityVoiceTypingListBinding implements ViewBinding {
        /**
         * Root of the bound tree: the view that bind received, cast to RelativeLayout. getRoot
         * returns this same object on every call.
         */
        @NonNull
        public final RelativeLayout rootView;

        @NonNull
        public final AppCompatImageView BackButton;

        @NonNull
        public final MaterialRippleLayout langBackButton;

        @NonNull
        public final MaterialRippleLayout layVoiceClose;

        @NonNull
        public final ListView lst;

        @NonNull
        public final ImageView search1;

        @NonNull
        public final MaterialRippleLayout search1Rel;

        @NonNull
        public final RelativeLayout searchBar;

        @NonNull
        public final TextView textView1;

        @NonNull
        public final RelativeLayout top;

        @NonNull
        public final ImageView voiceClose;

        @NonNull
        public final EditText voiceSearch;

        /**
         * Stores each reference as given and does no lookup or null check of its own. bind calls
         * it only after every lookup has returned a view.
         */
        public ActivityVoiceTypingListBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView BackButton, @NonNull MaterialRippleLayout langBackButton,
            @NonNull MaterialRippleLayout layVoiceClose, @NonNull ListView lst,
            @NonNull ImageView search1, @NonNull MaterialRippleLayout search1Rel,
            @NonNull RelativeLayout searchBar, @NonNull TextView textView1,
            @NonNull RelativeLayout top, @NonNull ImageView voiceClose,
            @NonNull EditText voiceSearch) {
            this.rootView = rootView;
            this.BackButton = BackButton;
            this.langBackButton = langBackButton;
            this.layVoiceClose = layVoiceClose;
            this.lst = lst;
            this.search1 = search1;
            this.search1Rel = search1Rel;
            this.searchBar = searchBar;
            this.textView1 = textView1;
            this.top = top;
            this.voiceClose = voiceClose;
            this.voiceSearch = voiceSearch;
        }

        @Override
        @NonNull
        public RelativeLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static ActivityVoiceTypingListBinding inflate(@NonNull LayoutInflater inflater) {
            // With a null parent the inflater has no container to resolve the root's XML layout
            // params against, so those params are not generated.
            return inflate(inflater, null, false);
        }

        @NonNull
        public static ActivityVoiceTypingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
            // attachToRoot is always false here, so parent only shapes the root's layout params,
            // and inflate returns the layout's own root (not parent), which is what bind needs.
            View root = inflater.inflate(R.layout.activity_voice_typing_list, parent, false);
            // When attachToParent is true, parent must be non-null because it is dereferenced.
            // addView places the root after parent's existing children.
            if (attachToParent) {
                parent.addView(root);
            }
            // bind runs after attaching, so if a required id is missing, the exception is thrown
            // with the root already inside parent.
            return bind(root);
        }

        @NonNull
        public static ActivityVoiceTypingListBinding bind(@NonNull View rootView) {
            // Leaves the block with the id of the first missing view.
            int id;
            // id is assigned before each lookup, so at any break it holds the id whose lookup
            // returned null. Example: if both lst and voice_search are absent, the break happens
            // at lst, which is checked earlier, and only lst is reported.
            missingId: {
                id = R.id.BackButton;
                AppCompatImageView BackButton = ViewBindings.findChildViewById(rootView, id);
                if (BackButton == null) {
                    break missingId;
                }

                id = R.id.lang_BackButton;
                MaterialRippleLayout langBackButton = ViewBindings.findChildViewById(rootView, id);
                if (langBackButton == null) {
                    break missingId;
                }

                id = R.id.lay_voice_close;
                MaterialRippleLayout layVoiceClose = ViewBindings.findChildViewById(rootView, id);
                if (layVoiceClose == null) {
                    break missingId;
                }

                id = R.id.lst;
                ListView lst = ViewBindings.findChildViewById(rootView, id);
                if (lst == null) {
                    break missingId;
                }

                id = R.id.search1;
                ImageView search1 = ViewBindings.findChildViewById(rootView, id);
                if (search1 == null) {
                    break missingId;
                }

                id = R.id.search1_rel;
                MaterialRippleLayout search1Rel = ViewBindings.findChildViewById(rootView, id);
                if (search1Rel == null) {
                    break missingId;
                }

                id = R.id.search_bar;
                RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
                if (searchBar == null) {
                    break missingId;
                }

                id = R.id.textView1;
                TextView textView1 = ViewBindings.findChildViewById(rootView, id);
                if (textView1 == null) {
                    break missingId;
                }

                id = R.id.top;
                RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
                if (top == null) {
                    break missingId;
                }

                id = R.id.voice_close;
                ImageView voiceClose = ViewBindings.findChildViewById(rootView, id);
                if (voiceClose == null) {
                    break missingId;
                }

                id = R.id.voice_search;
                EditText voiceSearch = ViewBindings.findChildViewById(rootView, id);
                if (voiceSearch == null) {
                    break missingId;
                }

                // Reached only when all eleven lookups succeeded. The cast throws
                // ClassCastException unless rootView is a RelativeLayout.
                return new ActivityVoiceTypingListBinding((RelativeLayout) rootView, BackButton,
                    langBackButton, layVoiceClose, lst, search1, search1Rel, searchBar, textView1,
                    top, voiceClose, voiceSearch);
            }
            // getResourceName returns the package:type/entry form, for example one ending in
            // id/lst, so the message names the XML id rather than a raw integer.
            String missingId = rootView.getResources().getResourceName(id);
            // Throwing instead of returning null means bind either returns a complete binding or
            // fails, so its @NonNull result holds on every path.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
