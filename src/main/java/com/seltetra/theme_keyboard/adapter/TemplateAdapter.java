/*
 * Lists text templates in an AdapterView and narrows them by prefix as the user types. The
 * constructor's list becomes both the full source (labels) and the shown list (filteredData). On
 * each filter call, ItemFilter scans labels; publishResults then swaps filteredData for the
 * matches and refreshes the view. A tap on a row hands the shown string to the
 * templateAdpaterClickInterface callback. When a filter matches nothing, the adapter calls
 * templateAddFunction on the running SimpleIME instance.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltetra.utility.Utils;
import com.seltetra.services.SimpleIME;

import java.util.ArrayList;
import java.util.Locale;

import my.photo.picture.keyboard.keyboard.theme.R;

public class TemplateAdapter extends BaseAdapter implements Filterable {
    public ItemFilter mItemFilter;
    ArrayList<String> labels = new ArrayList<>();
    templateAdpaterClickInterface onclickItem;
    private LayoutInflater inflater;
    private ArrayList<String> filteredData = new ArrayList<>();

    public TemplateAdapter(Context context, ArrayList<String> arr, templateAdpaterClickInterface onclickListner) {
        labels = arr;
        // Both fields start as the same list object, so before any filtering the adapter shows
        // every label.
        this.filteredData = arr;
        inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mItemFilter = new ItemFilter();
        onclickItem = onclickListner;
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public String getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_template, null);

            holder.tv = (TextView) convertView.findViewById(R.id.textView1);
            holder.llItem = (LinearLayout) convertView.findViewById(R.id.llItem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(filteredData.get(position));
        // The listener is rebuilt on every bind so it captures this call's position. getItem reads
        // filteredData, so the callback gets the string shown in the row, not the one at that
        // index in labels.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickItem.onClick(getItem(position));
            }
        });
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return this.mItemFilter;
    }


    public interface templateAdpaterClickInterface {
        void onClick(String text);
    }

    class ViewHolder {
        LinearLayout llItem;
        TextView tv;
    }

    class ItemFilter extends Filter {
        private ItemFilter() {
        }

        protected FilterResults performFiltering(CharSequence filterSeq) {
            // Matching is case-insensitive in Locale.US and drops one leading space only. " He"
            // becomes "he", which keeps "Hello" and "Help me" but not "hi". Two leading spaces
            // leave one space in the query.
            String filterableString = filterSeq.toString().toLowerCase(Locale.US);
            if (filterableString.startsWith(" "))
                filterableString = filterableString.substring(1);

            // The cleaned query is written to the shared Utils field on every filtering pass.
            Utils.tempTemplateItem = filterableString;

            FilterResults results = new FilterResults();

            // The scan always runs over the full labels list, so shortening the query brings back
            // earlier matches.
            ArrayList<String> localList = labels;

            int count = localList.size();

            ArrayList<String> filterList = new ArrayList<>(count);

            for (int i = 0; i < count; i++) {
                String filterableArray = localList.get(i);
                if (filterableArray.toLowerCase(Locale.US).startsWith(filterableString.toString())) {
                    filterList.add(filterableArray);
                }
            }
            results.values = filterList;
            results.count = filterList.size();
            return results;
        }

        protected void publishResults(CharSequence charSequence, FilterResults results) {
            filteredData = ((ArrayList<String>) results.values);
            // An empty result set triggers SimpleIME's templateAddFunction before the refresh. The
            // cast assumes SimpleIME.ims holds a SimpleIME.
            if (filteredData.size() == 0) {
                ((SimpleIME) SimpleIME.ims).templateAddFunction();
            }
            notifyDataSetChanged();
        }
    }
}
