/*
 * Feeds an animated expandable list of junk groups, each a GroupItemModel holding ChildItem rows,
 * and binds header and row views with view holders stored in each view's tag. The adapter never
 * changes the models itself: header clicks and header and row checkbox clicks go to the
 * OnGroupClickListener. The listener must update the models and refresh the list, because every
 * bind resets the checkboxes from isCheck(). Row icons are chosen by the child's type, and sizes
 * are formatted through MobileBoosterActivity.getFileSize.
 */
package com.seltetra.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.seltetra.activities.MobileBoosterActivity;
import com.seltetra.layoutview.AnimatedExpandableListView;
import com.seltetra.models.ChildItem;
import com.seltetra.models.GroupItemModel;

import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

public class CleanAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    /**
     * Callback the host implements; groupPosition and childPosition are the positions at bind
     * time, and isChecked is the checkbox state after the click toggled it.
     */
    public interface OnGroupClickListener {
        void onGroupClick(int groupPosition);

        void onSelectItem(int groupPosition, int childPosition, boolean isChecked);

        void onSelectItemHeader(int groupPosition, boolean isChecked);

    }

    public final LayoutInflater inflater;
    public final Context context;

    /**
     * Raw list read by casting each element to GroupItemModel; the caller's list is kept by
     * reference, so changes to it show after the next refresh.
     */
    public final List groups;

    public final OnGroupClickListener listener;

    public CleanAdapter(Context context, List<GroupItemModel> groups, OnGroupClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        Log.w("TAG", "getGroupCount: " + groups.size());
        return groups.size();
    }

    @Override
    public GroupItemModel getGroup(int groupPosition) {
        // Any exception from get, an out-of-range index included, is caught and the last group is
        // returned instead; for example position 7 in a list of 5 yields the group at index 4. On
        // an empty list the fallback throws as well.
        Log.w("TAG", "getGroup.size:" + groups.size());
        Log.w("TAG", "getGroup.groupPosition:" + groupPosition);
        GroupItemModel results = null;
        try {
            results = (GroupItemModel) groups.get(groupPosition);
        } catch (ArrayIndexOutOfBoundsException e) {
            results = (GroupItemModel) groups.get(groups.size() - 1);
        } catch (Exception e) {
            results = (GroupItemModel) groups.get(groups.size() - 1);

        }
        return results;

    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Counts the children of the group at this position by indexing the list directly, with no
        // fallback.
        Log.w("TAG", "getRealChildrenCount: " + ((GroupItemModel) groups.get(groupPosition)).getItems().size());
        return ((GroupItemModel) groups.get(groupPosition)).getItems().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so a group's id changes if groups are inserted or removed before it.
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView,
                             final ViewGroup parent) {
        final GroupHolder holder;
        GroupItemModel item = getGroup(groupPosition);
        View view = convertView;
        // The three header views are looked up only for a freshly inflated row; recycled rows
        // reuse the GroupHolder from their tag.
        if (convertView == null) {
            holder = new GroupHolder();
            view = inflater.inflate(R.layout.item_junk_header, parent, false);
            holder.sizeText = (TextView) view.findViewById(R.id.tvHeaderSize);
            holder.titleText = (TextView) view.findViewById(R.id.item_header_name);

            holder.checkBox = (CheckBox) view.findViewById(R.id.ckHeader);
            view.setTag(holder);
        } else {
            holder = (GroupHolder) view.getTag();
        }
        // Reattached on every bind, so a reused header reports its current groupPosition.
        view.setOnClickListener(v -> onGroupHeaderClick(groupPosition, v));

        // The click listener reads the checkbox after it has toggled and reports that state; the
        // model is not changed here.
        holder.checkBox.setOnClickListener(v -> onHeaderCheckClick(groupPosition, holder, v));
        Log.w("TAG", "getGroupView___title___: " + item.getTitle());
        Log.w("TAG", "getGroupView___items___: " + item.getItems());
        holder.titleText.setText(item.getTitle());
        holder.sizeText.setText(MobileBoosterActivity.getFileSize(item.getTotal()));

        // Set from the model on every bind so a recycled header does not keep another group's
        // state.
        holder.checkBox.setChecked(item.isCheck());
        return view;
    }

    /**
     * Forwards the header checkbox's new state for groupPosition to the listener.
     */
    public final void onHeaderCheckClick(int groupPosition, GroupHolder holder, View v) {
        listener.onSelectItemHeader(groupPosition, holder.checkBox.isChecked());
    }

    public final void onGroupHeaderClick(int groupPosition, View v) {
        listener.onGroupClick(groupPosition);
    }

    @Override
    public ChildItem getChild(int groupPosition, int childPosition) {
        // Casts the group's item at childPosition to ChildItem, with no bounds fallback.
        return (ChildItem) ((GroupItemModel) groups.get(groupPosition)).getItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, final View convertView,
                                 ViewGroup parent) {
        final ChildHolder holder;
        ChildItem itemModel = getChild(groupPosition, childPosition);
        View view = convertView;
        // Row views are looked up once per inflated row and kept in a ChildHolder in the tag.
        if (convertView == null) {
            holder = new ChildHolder();
            view = inflater.inflate(R.layout.item_junk, parent, false);
            holder.nameText = (TextView) view.findViewById(R.id.tvName);
            holder.nameText.setSelected(true);
            holder.sizeText = (TextView) view.findViewById(R.id.tvSize);
            holder.appIcon = (ImageView) view.findViewById(R.id.imgIconApp);
            holder.iconLayout = (RelativeLayout) view.findViewById(R.id.viewIconFile);
            holder.fileIcon = (ImageView) view.findViewById(R.id.imgFileApk);
            holder.checkBox = (CheckBox) view.findViewById(R.id.ckItem);
            view.setTag(holder);
        } else {
            holder = (ChildHolder) view.getTag();
        }
        holder.nameText.setText(itemModel.getApplicationName());
        holder.sizeText.setText(MobileBoosterActivity.getFileSize(itemModel.getCacheSize()));

        // The checkbox and its listener are reset on each bind and capture this row's positions,
        // so a recycled row reports the child it now shows.
        holder.checkBox.setChecked(itemModel.isCheck());
        holder.checkBox.setOnClickListener(v -> {
            onChildCheckClick(groupPosition, childPosition, holder, v);

        });
        int type = itemModel.getType();

        // Type picks the icon: 0 shows ic_baseline_android_24, 1 the app's own icon from the
        // model, 2 ic_baseline_cloud_download_24 and 3 ic_baseline_description_24, and only type 1
        // hides the file icon and shows appIcon. Any other type leaves the icon views as the
        // recycled row last had them.
        if (type == 0) {
            holder.iconLayout.setVisibility(View.VISIBLE);
            holder.appIcon.setVisibility(View.GONE);
            holder.fileIcon.setVisibility(View.VISIBLE);
            holder.fileIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_android_24));
            holder.checkBox.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            holder.iconLayout.setVisibility(View.VISIBLE);
            holder.fileIcon.setVisibility(View.INVISIBLE);
            holder.appIcon.setVisibility(View.VISIBLE);
            holder.appIcon.setImageDrawable(itemModel.getApplicationIcon());
            holder.checkBox.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            holder.iconLayout.setVisibility(View.VISIBLE);
            holder.appIcon.setVisibility(View.GONE);
            holder.fileIcon.setVisibility(View.VISIBLE);
            holder.fileIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_cloud_download_24));
            holder.checkBox.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            holder.iconLayout.setVisibility(View.VISIBLE);
            holder.appIcon.setVisibility(View.GONE);
            holder.fileIcon.setVisibility(View.VISIBLE);
            holder.fileIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_description_24));
            holder.checkBox.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Forwards the row checkbox's new state with its group and child positions.
     */
    public final void onChildCheckClick(int groupPosition, int childPosition, ChildHolder holder, View v) {
        listener.onSelectItem(groupPosition, childPosition, holder.checkBox.isChecked());
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public static class GroupHolder {
        public TextView titleText;
        public CheckBox checkBox;
        public TextView sizeText;
    }

    public static class ChildHolder {
        public TextView nameText;
        public TextView sizeText;
        public CheckBox checkBox;
        public ImageView appIcon;
        public ImageView fileIcon;
        public RelativeLayout iconLayout;
    }


}
