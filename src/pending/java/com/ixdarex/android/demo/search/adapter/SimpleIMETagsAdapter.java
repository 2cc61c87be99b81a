/*
 * Feeds a RecyclerView a list of tag items for the keyboard service context. insert either fills
 * or extends the backing list, and each row inflates item_tag into a SimpleImETagItemVH that
 * renders the item's tag string. The row count is always the size of the backing list.
 */
package com.ixdarex.android.demo.search.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltetra.services.SimpleIME;
import com.ixdarex.android.core.util.AbstractListUtils;
import com.ixdarex.android.core.widget.adapter.ListRVAdapter;
import com.ixdarex.android.demo.search.adapter.holder.SimpleImETagItemVH;
import com.ixdarex.android.demo.search.adapter.rvitem.TagRVItem;

import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

public class SimpleIMETagsAdapter<CTX extends SimpleIME> extends ListRVAdapter<CTX, TagRVItem, SimpleImETagItemVH<CTX>> {
    public static final int TYPE_REACTION_ITEM = 0;

    public SimpleIMETagsAdapter(CTX ref) {
        super(ref);
    }

    @Override
    public int getItemCount() {
        return getList().size();
    }

    @Override
    public void insert(@Nullable List<TagRVItem> items, boolean clearOldData)
    {
        // When clearOldData is false the contents are replaced; when it is true the new items go
        // after the existing ones.
        if (!clearOldData) {
            // not appending: drop the existing data first
            getList().clear();
            if (AbstractListUtils.isEmpty(items)) {
                // nothing to add, so just notify about the cleared list
                notifyDataSetChanged();
                return;
            }
        }
        // Reached on append, or on replace with a non-empty list; appending nothing changes
        // nothing and sends no notification.
        if (AbstractListUtils.isEmpty(items)) {
            return;
        }
        // Read before addAll, so it marks where the new rows start: 3 existing tags plus 2 new
        // ones gives notifyItemRangeInserted(3, 2).
        int prevSize = getItemCount();
        int addedSize = items.size();
        getList().addAll(items);
        if (!clearOldData) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(prevSize, addedSize);
        }
    }

    @Override
    public void onBindViewHolder(SimpleImETagItemVH<CTX> vh, int i) {
        // Position i indexes the backing list directly, and each row shows only the tag text of
        // its TagRVItem.
        vh.render(getList().get(i).getTag());
    }

    @NonNull
    @Override
    public SimpleImETagItemVH<CTX> onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SimpleImETagItemVH<>(LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_tag, viewGroup, false), getRef());
    }
}
