/*
 * Binding base for the gamezone_newgame_items layout. It holds final references to eight views of
 * one inflated item. Its static factories either inflate that layout or attach to an existing
 * view, and all of them go through ViewDataBinding's inflateInternal or bind with the same layout
 * id. Each non-deprecated overload passes DataBindingUtil.getDefaultComponent() to its deprecated
 * counterpart, so every path ends in a single library call.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetra.view.roundedimageview.RoundedImageView;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * The class is abstract, so instances come from a subclass that locates the views and passes them
 * into the constructor below.
 */
public abstract class GamezoneNewgameItemsBinding extends ViewDataBinding {

    @NonNull
    public final CardView newGameCard;

    @NonNull
    public final RelativeLayout newGameClick;

    @NonNull
    public final RoundedImageView newGameIcon;

    @NonNull
    public final RelativeLayout newGameLay;

    @NonNull
    public final ImageView newGamePlay;

    @NonNull
    public final TextView newGameRating;

    @NonNull
    public final TextView newGameTitle;

    @NonNull
    public final ImageView txtAd;

    /**
     * The view arguments must arrive in this exact order, because each one is stored straight into
     * the same-named final field. _localFieldCount is passed up to ViewDataBinding as the number
     * of observable fields the binding tracks.
     */
    public GamezoneNewgameItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView newGameCard, RelativeLayout newGameClick, RoundedImageView newGameIcon, RelativeLayout newGameLay
        , ImageView newGamePlay, TextView newGameRating, TextView newGameTitle, ImageView txtAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newGameCard = newGameCard;
        this.newGameClick = newGameClick;
        this.newGameIcon = newGameIcon;
        this.newGameLay = newGameLay;
        this.newGamePlay = newGamePlay;
        this.newGameRating = newGameRating;
        this.newGameTitle = newGameTitle;
        this.txtAd = txtAd;
    }

    @NonNull
    public static GamezoneNewgameItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates with the default component, the one set through DataBindingUtil, if any.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GamezoneNewgameItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the inflated item comes back detached
        // and the caller must add it to a hierarchy.
        return ViewDataBinding.<GamezoneNewgameItemsBinding>inflateInternal(inflater, R.layout.gamezone_newgame_items, null, false, component);
    }

    @NonNull
    public static GamezoneNewgameItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GamezoneNewgameItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go to the inflater unchanged, so passing true adds the item to
        // root during inflation.
        return ViewDataBinding.<GamezoneNewgameItemsBinding>inflateInternal(inflater, R.layout.gamezone_newgame_items, root, attachToRoot, component);
    }

    public static GamezoneNewgameItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GamezoneNewgameItemsBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind returns a ViewDataBinding for the given layout id, so the result is
        // cast to this type.
        return (GamezoneNewgameItemsBinding)bind(component, view, R.layout.gamezone_newgame_items);
    }
}
