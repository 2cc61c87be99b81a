/*
 * Value event for an AdapterView whose selection became empty, holding only that view. It rejects
 * a null view, and equality, hashing and toString depend on the view alone.
 */
package com.seltetra;

import android.widget.AdapterView;

import com.jakewharton.rxbinding2.widget.AdapterViewNothingSelectionEvent;

public final class ViewNothingSelection extends AdapterViewNothingSelectionEvent {

    public final AdapterView view;

    public ViewNothingSelection(AdapterView view) {
        if (view == null) {
            throw new NullPointerException("Null view");
        } else {
            this.view = view;
        }
    }

    @Override
    public AdapterView view() {
        return view;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AdapterViewNothingSelectionEvent, not just this class, and compares through
        // its view() accessor.
        if (o instanceof AdapterViewNothingSelectionEvent) {
            AdapterViewNothingSelectionEvent that = (AdapterViewNothingSelectionEvent) o;
            return this.view.equals(that.view());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is (1 * 1000003) ^ view.hashCode(); for example, a view hash of 0 gives
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "AdapterViewNothingSelectionEvent{"
                + "view=" + view
                + "}";
    }

}
