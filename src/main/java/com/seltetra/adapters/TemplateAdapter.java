/*
 * Shows a list of text templates and narrows it to those that start with what the user typed. The
 * adapter keeps two lists: allItems, which the filter always scans, and filteredItems, which
 * getCount, getItem and getView read. ItemFilter builds a new matching list on Android's filter
 * worker thread, then publishResults swaps it into filteredItems and refreshes the list. A tap on
 * a row passes that row's template string to the listener given to the constructor. When a filter
 * pass matches nothing, the input method service SimpleIME.ims is asked to run
 * templateAddFunction.
 */
package com.seltetra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltetra.services.SimpleIME;
import com.seltetra.utility.DefaultKeyboardDataKt;
import com.seltetra.utility.Utils;

import java.util.ArrayList;
import java.util.Locale;

import my.photo.picture.keyboard.keyboard.theme.R;

public class TemplateAdapter extends BaseAdapter implements Filterable {
    public Context context;
    public ArrayList filteredItems = new ArrayList();
    public LayoutInflater layoutInflater;
    public ArrayList allItems = new ArrayList<>();
    public ItemFilter mItemFilter;
    public templateAdpaterClickInterface clickListener;

    public TemplateAdapter(Context context, ArrayList<String> list, templateAdpaterClickInterface listener) {
        this.context = context;
        this.allItems = list;
        // Both fields start as the same list object, and filtering never changes it in place: each
        // pass stores a new list in filteredItems, so allItems keeps every template.
        this.filteredItems = list;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mItemFilter = new ItemFilter();
        this.clickListener = listener;
    }

    @Override
    public int getCount() {
        // filteredItems can be null after publishResults when allItems is empty, because
        // performFiltering then never sets results.values; the row count is then zero.
        if (this.filteredItems == null) {
            return 0;
        }
        return this.filteredItems.size();
    }

    @Override
    public String getItem(int position) {
        return (String) this.filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TemplateViewHolder holder;
        // A view is inflated only when there is no recycled row, and its child views are stored in
        // a tag so a reused row skips the findViewById lookups.
        if (convertView == null) {
            holder = new TemplateViewHolder();
            convertView = this.layoutInflater.inflate(R.layout.item_template, null);
            holder.textView = (TextView) convertView.findViewById(R.id.textView1);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.llItem);
            convertView.setTag(holder);
        } else {
            holder = (TemplateViewHolder) convertView.getTag();
        }
        holder.textView.setText((CharSequence) this.filteredItems.get(position));
        holder.textView.setTextColor(DefaultKeyboardDataKt.getMenuTextColor(context));
        // The listener is set again on every bind so a recycled row reports its current position,
        // not the one it was first built for.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(getItem(position));
            }
        });
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return this.mItemFilter;
    }

    public interface templateAdpaterClickInterface {
        void onClick(String emojisItem);
    }

    public class ItemFilter extends Filter {
        // Keeps the templates whose lowercase text starts with the typed prefix
        @Override
        public Filter.FilterResults performFiltering(CharSequence constraint) {
            // The typed text is lowercased and one leading space is dropped, so " Hel" becomes
            // "hel" and keeps "Hello there" but drops "Thanks"; two leading spaces leave one space
            // in the prefix.
            String filterString = constraint.toString().toLowerCase(Locale.US);
            if (filterString.startsWith(" ")) {
                filterString = filterString.substring(1);
            }
            // Stores the normalized prefix in the shared static Utils.tempTemplateItem field,
            // where other code can read it.
            Utils.tempTemplateItem = filterString;
            Filter.FilterResults results = new Filter.FilterResults();
            ArrayList list = TemplateAdapter.this.allItems;
            int count = list.size();
            ArrayList nlist = new ArrayList(count);
            for (int i = 0; i < count; i++) {
                String filterableString = (String) list.get(i);
                if (filterableString.toLowerCase(Locale.US).startsWith(filterString)) {
                    nlist.add(filterableString);
                }
                // These fields are set inside the loop, so with an empty allItems they stay at
                // their defaults: values null and count 0.
                results.values = nlist;
                results.count = nlist.size();
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            try {
                TemplateAdapter.this.filteredItems = (ArrayList) results.values;
                // The service is called only for a real empty match list, not for a null one, and
                // any exception from the cast or the call is printed and ignored.
                if (TemplateAdapter.this.filteredItems != null && TemplateAdapter.this.filteredItems.size() == 0) {
                    ((SimpleIME) SimpleIME.ims).templateAddFunction();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The list is refreshed even when the block above threw, so the new filteredItems is
            // always shown.
            TemplateAdapter.this.notifyDataSetChanged();
        }
    }

    public class TemplateViewHolder {
        public TextView textView;
        public LinearLayout itemLayout;
    }
}
