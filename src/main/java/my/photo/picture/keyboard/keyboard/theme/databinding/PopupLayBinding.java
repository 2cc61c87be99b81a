/*
 * Wraps one inflated popup_lay view tree and holds typed references to its twenty buttons and two
 * linear layouts, so callers need not look each one up. Both inflate methods build the tree from
 * the layout resource and hand it to bind. bind finds every required child by id in a fixed order.
 * It either returns a fully populated binding or throws naming the first id it could not find. The
 * fields never change after construction, and getRoot returns the same root view that bind
 * received.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class PopupLayBinding implements ViewBinding {
    /**
     * The top view of the tree, the same object bind was given; bind casts it to RelativeLayout,
     * so a root of another class fails there with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * buttona through buttont are twenty separate Button children, each resolved by its own id;
     * none can be null once bind has returned, because a missing one aborts binding.
     */
    @NonNull
    public final Button buttona;

    @NonNull
    public final Button buttonb;

    @NonNull
    public final Button buttonc;

    @NonNull
    public final Button buttond;

    @NonNull
    public final Button buttone;

    @NonNull
    public final Button buttonf;

    @NonNull
    public final Button buttong;

    @NonNull
    public final Button buttonh;

    @NonNull
    public final Button buttoni;

    @NonNull
    public final Button buttonj;

    @NonNull
    public final Button buttonk;

    @NonNull
    public final Button buttonl;

    @NonNull
    public final Button buttonm;

    @NonNull
    public final Button buttonn;

    @NonNull
    public final Button buttono;

    @NonNull
    public final Button buttonp;

    @NonNull
    public final Button buttonq;

    @NonNull
    public final Button buttonr;

    @NonNull
    public final Button buttons;

    @NonNull
    public final Button buttont;

    /**
     * Both linear layouts are found by id beneath the root, after all the buttons, and are
     * likewise guaranteed present.
     */
    @NonNull
    public final LinearLayout popupLinear1;

    @NonNull
    public final LinearLayout popupLinear2;

    /**
     * Only stores the references it is given and checks nothing, so a caller other than bind must
     * itself supply views from the same tree.
     */
    public PopupLayBinding(@NonNull RelativeLayout rootView, @NonNull Button buttona,
            @NonNull Button buttonb, @NonNull Button buttonc, @NonNull Button buttond,
            @NonNull Button buttone, @NonNull Button buttonf, @NonNull Button buttong,
            @NonNull Button buttonh, @NonNull Button buttoni, @NonNull Button buttonj,
            @NonNull Button buttonk, @NonNull Button buttonl, @NonNull Button buttonm,
            @NonNull Button buttonn, @NonNull Button buttono, @NonNull Button buttonp,
            @NonNull Button buttonq, @NonNull Button buttonr, @NonNull Button buttons,
            @NonNull Button buttont, @NonNull LinearLayout popupLinear1,
            @NonNull LinearLayout popupLinear2) {
        this.rootView = rootView;
        this.buttona = buttona;
        this.buttonb = buttonb;
        this.buttonc = buttonc;
        this.buttond = buttond;
        this.buttone = buttone;
        this.buttonf = buttonf;
        this.buttong = buttong;
        this.buttonh = buttonh;
        this.buttoni = buttoni;
        this.buttonj = buttonj;
        this.buttonk = buttonk;
        this.buttonl = buttonl;
        this.buttonm = buttonm;
        this.buttonn = buttonn;
        this.buttono = buttono;
        this.buttonp = buttonp;
        this.buttonq = buttonq;
        this.buttonr = buttonr;
        this.buttons = buttons;
        this.buttont = buttont;
        this.popupLinear1 = popupLinear1;
        this.popupLinear2 = popupLinear2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root element's layout_ attributes get no parent LayoutParams
     * and the view is left detached for the caller to place.
     */
    @NonNull
    public static PopupLayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: if attachToParent is true, parent must be non-null, since it is used directly
     * to add the view.
     */
    @NonNull
    public static PopupLayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater use parent only to build matching LayoutParams and
        // return the inflated root itself rather than the parent; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.popup_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing child throws with the view already added
        // to parent.
        return bind(root);
    }

    /**
     * Never returns null; it throws NullPointerException rather than return a partially filled
     * binding.
     */
    @NonNull
    public static PopupLayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The id is stored before each lookup so that, on a break, it still names the view
            // that failed.
            id = R.id.buttona;
            // findChildViewById searches the root's descendants, not the root itself. Its generic
            // result is assigned to Button, so a view with this id but an incompatible class fails
            // with ClassCastException instead of being reported as missing.
            Button buttona = ViewBindings.findChildViewById(rootView, id);
            if (buttona == null) {
                break missingId;
            }

            id = R.id.buttonb;
            Button buttonb = ViewBindings.findChildViewById(rootView, id);
            if (buttonb == null) {
                break missingId;
            }

            id = R.id.buttonc;
            Button buttonc = ViewBindings.findChildViewById(rootView, id);
            if (buttonc == null) {
                break missingId;
            }

            id = R.id.buttond;
            Button buttond = ViewBindings.findChildViewById(rootView, id);
            if (buttond == null) {
                break missingId;
            }

            id = R.id.buttone;
            Button buttone = ViewBindings.findChildViewById(rootView, id);
            if (buttone == null) {
                break missingId;
            }

            id = R.id.buttonf;
            Button buttonf = ViewBindings.findChildViewById(rootView, id);
            if (buttonf == null) {
                break missingId;
            }

            id = R.id.buttong;
            Button buttong = ViewBindings.findChildViewById(rootView, id);
            if (buttong == null) {
                break missingId;
            }

            id = R.id.buttonh;
            Button buttonh = ViewBindings.findChildViewById(rootView, id);
            if (buttonh == null) {
                break missingId;
            }

            id = R.id.buttoni;
            Button buttoni = ViewBindings.findChildViewById(rootView, id);
            if (buttoni == null) {
                break missingId;
            }

            id = R.id.buttonj;
            Button buttonj = ViewBindings.findChildViewById(rootView, id);
            if (buttonj == null) {
                break missingId;
            }

            id = R.id.buttonk;
            Button buttonk = ViewBindings.findChildViewById(rootView, id);
            if (buttonk == null) {
                break missingId;
            }

            id = R.id.buttonl;
            Button buttonl = ViewBindings.findChildViewById(rootView, id);
            if (buttonl == null) {
                break missingId;
            }

            id = R.id.buttonm;
            Button buttonm = ViewBindings.findChildViewById(rootView, id);
            if (buttonm == null) {
                break missingId;
            }

            id = R.id.buttonn;
            Button buttonn = ViewBindings.findChildViewById(rootView, id);
            if (buttonn == null) {
                break missingId;
            }

            id = R.id.buttono;
            Button buttono = ViewBindings.findChildViewById(rootView, id);
            if (buttono == null) {
                break missingId;
            }

            id = R.id.buttonp;
            Button buttonp = ViewBindings.findChildViewById(rootView, id);
            if (buttonp == null) {
                break missingId;
            }

            id = R.id.buttonq;
            Button buttonq = ViewBindings.findChildViewById(rootView, id);
            if (buttonq == null) {
                break missingId;
            }

            id = R.id.buttonr;
            Button buttonr = ViewBindings.findChildViewById(rootView, id);
            if (buttonr == null) {
                break missingId;
            }

            id = R.id.buttons;
            Button buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }

            id = R.id.buttont;
            Button buttont = ViewBindings.findChildViewById(rootView, id);
            if (buttont == null) {
                break missingId;
            }

            // Lookup order decides which id is reported: if buttonc and popup_linear1 were both
            // absent, the error would name buttonc, because the block exits at the first null.
            id = R.id.popup_linear1;
            LinearLayout popupLinear1 = ViewBindings.findChildViewById(rootView, id);
            if (popupLinear1 == null) {
                break missingId;
            }

            id = R.id.popup_linear2;
            LinearLayout popupLinear2 = ViewBindings.findChildViewById(rootView, id);
            if (popupLinear2 == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded; the argument order must match
            // the constructor exactly, since the buttons share one type and a swap would still
            // compile.
            return new PopupLayBinding((RelativeLayout) rootView, buttona, buttonb, buttonc,
                    buttond, buttone, buttonf, buttong, buttonh, buttoni, buttonj, buttonk,
                    buttonl, buttonm, buttonn, buttono, buttonp, buttonq, buttonr, buttons, buttont,
                    popupLinear1, popupLinear2);
        }
        // getResourceName turns the numeric id into a readable name, for example one ending in
        // id/buttonc; it throws Resources.NotFoundException if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The resolved name is appended to the fixed prefix, so the log shows which required child
        // is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
