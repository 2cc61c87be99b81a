/*
 * Lists contacts with their name, number and a share button, and narrows them by name prefix.
 * ItemFilter builds a new list of matches from originalData off the main thread, and
 * publishResults puts that list into filteredContacts, which every getter reads. Tapping a row or
 * its share button sends the contact's name and number through the static ContactListActivity.act,
 * so that activity must be set before any tap.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import com.seltetra.models.ContactModel;
import com.seltetra.theme_keyboard.activity.ContactListActivity;

import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

public class ContactAdapter extends BaseAdapter implements Filterable {

    private List<ContactModel> filteredContacts;
    Context mContext;
    private List<ContactModel> originalData = null;
    public ContactAdapter(Context pContext, List<ContactModel> contacts) {
        mContext = pContext;
        filteredContacts = contacts;
        // Both fields start as the same list. Filtering replaces filteredContacts but never touches
        // originalData, so every filter runs against the full contact set.
        originalData = contacts;

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return filteredContacts.size();
    }

    @Override
    public ContactModel getItem(int position) {
        return filteredContacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ViewHolder caches the three child views, so a recycled row skips the findViewById lookups.
     */
    public class ViewHolder {
        public TextView name, number;
        public ImageButton share;
    }

    private LayoutInflater inflater;
    View v;

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        v = convertView;
        // Only a null convertView leads to inflation and a new holder stored as the tag; a
        // recycled view brings its holder back through getTag.
        if (v == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.item_contact, null);
            holder.name = (TextView) v.findViewById(R.id.textView1);
            holder.number = (TextView) v.findViewById(R.id.textView2);
            holder.share = (ImageButton) v.findViewById(R.id.imageButton1);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // The contact is read on every bind, and both listeners below are replaced each time, so a
        // recycled row always shares its current contact.
        final ContactModel contact = filteredContacts.get(position);

        holder.name.setText(contact.getName());
        holder.number.setText(contact.getNumber());

        // The row and the share button each call shareText with the contact's name and number, so
        // a tap anywhere on the row shares the contact.
        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ContactListActivity.act.shareText("Name: " + contact.getName() + "\nContactModel Number: " + contact.getNumber());
                notifyDataSetChanged();
            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ContactListActivity.act.shareText("Name:"+ contact.getName()+"\nContactModel Number:" + contact.getNumber());
                notifyDataSetChanged();
            }
        });

        return v;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private ItemFilter mFilter = new ItemFilter();

    class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching ignores case because the query and each name are both lowercased; for
            // example, "jo" matches "John" and "Joanna" but not "Major John".
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            try {
                List<ContactModel> list = originalData;
                int count = list.size();
                ArrayList<ContactModel> items = new ArrayList<ContactModel>(count);
                String filterableString;
                for (int i = 0; i < count; i++) {
                    filterableString = list.get(i).getName();
                    if (filterableString.toLowerCase().startsWith(filterString)) {
                        // Each match is a new ContactModel built from the name, number and type,
                        // so the filtered list holds objects that are separate from originalData.
                        items.add(new ContactModel(filterableString ,
                                list.get(i).getNumber(), list.get(i).getType()));
                    }
                }
                results.values = items;
                results.count = items.size();
            } catch (Exception e) {

            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            try {
                // Filter calls publishResults on the main thread, so the list is swapped and the
                // view refreshed on the thread that draws the rows.
                filteredContacts = (ArrayList<ContactModel>) results.values;
                notifyDataSetChanged();
            } catch (Exception e) {

            }
        }
    }
}
