/*
 * Feeds a RecyclerView of tags for the GIF main fragment. insert either fills or extends the
 * backing list, and each row inflates item_tag into a TagItemVH that renders the tag string. Every
 * holder is given this adapter, the fragment and the item click listener, while get forwards an id
 * and a name to the fragment's searchactivtiytag.
 */
package com.ixdarex.android.demo.search.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltetra.fragments.GIFMainFragment;
import com.ixdarex.android.core.util.AbstractListUtils;
import com.ixdarex.android.core.widget.adapter.ListRVAdapter;
import com.ixdarex.android.demo.search.adapter.holder.TagItemVH;
import com.ixdarex.android.demo.search.adapter.rvitem.TagRVItem;

import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

public class TagsAdapter<CTX extends GIFMainFragment> extends ListRVAdapter<CTX, TagRVItem, TagItemVH<CTX>> {
    public static final int TYPE_REACTION_ITEM = 0;
    public GIFMainFragment fragment;
    public TagsAdapter.OnItemClickListener itemClickListener;

    public TagsAdapter(CTX ref,GIFMainFragment fragment,OnItemClickListener val) {
        super(ref);
        this.fragment = fragment;
        itemClickListener = val;
    }
    /**
     * Calls straight through to the fragment passed to the constructor, so that fragment must be
     * non-null when this runs.
     */
    public void get(String id,String name) {
        fragment.searchactivtiytag(id,name);
    }

    @Override
    public int getItemCount() {
        return getList().size();
    }

    @Override
    public void insert(@Nullable List<TagRVItem> items, boolean clearOldData)
    {
        // false replaces the contents and true appends; replacing with a null or empty list leaves
        // the adapter empty.
        if (!clearOldData) {
            // not appending: drop the existing data first
            getList().clear();
            if (AbstractListUtils.isEmpty(items)) {
                // nothing to add, so just notify about the cleared list
                notifyDataSetChanged();
                return;
            }
        }
        if (AbstractListUtils.isEmpty(items)) {
            return;
        }
        // Read before addAll, so appended rows start at the old end: 4 tags plus 3 new ones gives
        // notifyItemRangeInserted(4, 3).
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
    public void onBindViewHolder(TagItemVH<CTX> vh, int i) {
        // Position i indexes the backing list directly, and each row shows only the tag text of
        // its TagRVItem.
        vh.render(getList().get(i).getTag());
    }

    @NonNull
    @Override
    public TagItemVH<CTX> onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TagItemVH<>(LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_tag, viewGroup, false), getRef(),this,fragment,itemClickListener);
    }

    /**
     * Receives a tag name and a URL string; the single instance from the constructor is passed to
     * every TagItemVH.
     */
    public interface OnItemClickListener{
        void onItemClick(String tagname,String url);
    }
}
