/*
 * Concrete binding for the new-game item. A static id table assigns each view id a slot,
 * mapBindings fills an eight-slot array from the view tree, and the array constructor hands those
 * slots to the parent in the parent's parameter order. The layout declares no variables or
 * observable fields. Because of that, the dirty flags only record whether a binding pass is
 * pending, and executeBindings clears them without writing to any view.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import my.photo.picture.keyboard.keyboard.theme.R;

public class GamezoneNewgameItemsBindingImpl extends GamezoneNewgameItemsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 are filled by view id. Slot 0 is left for the root view, which mapBindings
        // stores on its own.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newGame_lay, 1);
        sViewsWithIds.put(R.id.newGame_card, 2);
        sViewsWithIds.put(R.id.newGame_icon, 3);
        sViewsWithIds.put(R.id.txt_ad, 4);
        sViewsWithIds.put(R.id.newGame_title, 5);
        sViewsWithIds.put(R.id.newGame_rating, 6);
        sViewsWithIds.put(R.id.newGame_play, 7);
    }

    public GamezoneNewgameItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 covers slot 0 for the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public GamezoneNewgameItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow the parameter order. For example, bindings[0] (the root)
        // becomes newGameClick, and bindings[2] becomes newGameCard.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.seltetra.view.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.newGameClick.setTag(null);
        // Stores this binding as the root's tag, which is what lets a later bind() on the same
        // view find it.
        setRootTag(root);
        // Schedules the first binding pass. This replaces the all-ones start value of mDirtyFlags
        // with the single flag 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, because it has no variables that would
                // need bits of their own.
                mDirtyFlags = 0x1L;
        }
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, so there is never a
        // change that needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Zeroing the flags is all a pass does, and
            // afterwards hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
