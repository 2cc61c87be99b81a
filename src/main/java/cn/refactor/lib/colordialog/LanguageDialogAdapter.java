/*
 * Supplies radio-button rows for a list of names, checks the row whose name sits at
 * selectedPosition in the full list, and reports a newly checked row through OnItemSelectListener.
 * A Filter narrows the shown rows by case-insensitive substring. displayedList holds the shown
 * rows while originalList stays the full list, and selection indexes always refer to originalList
 * so they survive filtering. Checking a row updates selectedPosition and refreshes all rows so
 * only one stays checked.
 */
package cn.refactor.lib.colordialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;

import java.util.ArrayList;

public class LanguageDialogAdapter extends BaseAdapter implements Filterable {

    /**
     * 列表项点击监听接口
     */
    public interface OnItemSelectListener {
        void onClick(String item, int position);
    }

    /**
     * 过滤器，用于搜索功能
     */
    public class ItemFilter extends Filter {
        /**
         * Filter runs this method on a worker thread and publishResults on the UI thread, so only
         * publishResults touches displayedList.
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint restores the full list; otherwise both sides are
            // upper-cased, so "en" keeps "English" and "French" but drops "Deutsch".
            if (constraint != null && constraint.length() > 0) {
                final ArrayList<String> filteredList = new ArrayList<>();
                for (int i = 0; i < originalList.size(); i++) {
                    String currentItem = originalList.get(i);
                    if (currentItem.toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filteredList.add(originalList.get(i));
                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;
            } else {
                results.count = originalList.size();
                results.values = originalList;
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list with the result; the full list itself is never modified.
            displayedList = (ArrayList<String>) results.values;
            notifyDataSetChanged();
        }
    }

    public Context context; // 上下文
    public ArrayList<String> originalList; // 原始数据列表
    public ArrayList<String> displayedList; // 显示用的数据列表
    public int selectedPosition; // 当前选中的位置
    public OnItemSelectListener itemSelectListener; // 列表项点击监听器
    public ItemFilter filter; // 过滤器对象

    public LanguageDialogAdapter(Context context, ArrayList<String> displayedList, int selectedPosition, OnItemSelectListener itemSelectListener) {
        super();
        this.context = context;
        // Both fields start as the same list object, so before any filtering the positions in
        // either match.
        this.originalList = displayedList;
        this.displayedList = displayedList;
        this.selectedPosition = selectedPosition;
        this.itemSelectListener = itemSelectListener;
    }

    @Override
    public int getCount() {
        return displayedList.size();
    }

    @Override
    public String getItem(int position) {
        return displayedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index in displayedList, which changes when a filter is applied.
        return position;
    }

    @Override
    public Filter getFilter() {
        // Created lazily and then reused, so repeated getFilter calls share one instance.
        if (filter == null) {
            filter = new ItemFilter();
        }
        return (Filter)filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their old listener and check state, which the steps below reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_language_popup, parent, false);
        }

        RadioButton languageButton = (RadioButton) convertView.findViewById(R.id.tvLanguageName);
        String itemName = getItem(position);
        languageButton.setText(itemName);

        // selectedPosition is compared with the item's position in originalList.
        final int originalPosition = originalList.indexOf(itemName);
        // indexOf returns the first match, so duplicate names share one index; removing the old
        // listener first keeps the setChecked calls below from firing it for a recycled row.
        languageButton.setOnCheckedChangeListener(null);
        if (selectedPosition == originalPosition) {
            languageButton.setChecked(true); // 设置选中状态
        } else {
            languageButton.setChecked(false);
        }

        languageButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check, not an uncheck, counts as a selection.
                if (isChecked) {
                    selectedPosition = originalPosition;
                    itemSelectListener.onClick(getItem(position), originalPosition);
                    // Redraws every row so the previously checked one is cleared by the comparison
                    // above.
                    notifyDataSetChanged(); // 更新视图
                }
            }
        });
        
        return convertView;
    }
}
