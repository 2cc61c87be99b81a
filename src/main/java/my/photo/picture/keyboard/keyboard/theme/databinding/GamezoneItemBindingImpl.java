/*
 * Concrete binding for gamezone_item. It maps the layout's views into an eight-slot array, hands
 * them to GamezoneItemBinding, and then tracks a pending-rebind flag. The layout declares no
 * variables or expressions, so setVariable, onFieldChange and executeBindings do no view work;
 * they only maintain the flag and the data-binding contract.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import my.photo.picture.keyboard.keyboard.theme.R;

public class GamezoneItemBindingImpl extends GamezoneItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // Slot numbers 1 to 7 index the array that mapBindings fills. Slot 0 is the root view,
        // which is why the constructor reads newGameClick from bindings[0].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newGame_lay, 1);
        sViewsWithIds.put(R.id.newGame_card, 2);
        sViewsWithIds.put(R.id.newGame_icon, 3);
        sViewsWithIds.put(R.id.txt_ad, 4);
        sViewsWithIds.put(R.id.newGame_title, 5);
        sViewsWithIds.put(R.id.newGame_rating, 6);
        sViewsWithIds.put(R.id.newGame_play, 7);
    }
    // Nonzero while a rebind is pending.
    public long mDirtyFlags = -1L;
    public GamezoneItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Eight slots cover the root plus the seven ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }
    public GamezoneItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.seltetra.view.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Clears the root's tag before setRootTag associates this binding with the root view.
        this.newGameClick.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each method here reads or writes mDirtyFlags inside synchronized(this), so the updates
        // made here, in hasPendingBindings and in executeBindings stay consistent across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag has been set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variableId and ignores the value, reporting true without storing
            // anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views, so executing bindings only clears the
            // flag. hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
