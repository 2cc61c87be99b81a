/*
 * Shows one row per contact with its name and number, and shares both as text through the contact
 * list activity when a row or its share button is tapped. The adapter holds a full list and a
 * filtered list, and count, lookup and binding read only the filtered one. A query runs
 * ContactFilter, which builds name-prefix matches from the full list and then swaps them in as the
 * filtered list before refreshing.
 */
package com.seltetra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import com.seltetra.activities.ContactListActivity;
import com.seltetra.models.ContactModel;

import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

public class ContactAdapter extends BaseAdapter implements Filterable {
    /**
     * Every filter pass scans this list, and it is never reassigned, so each new query starts from
     * all contacts.
     */
    public List<ContactModel> allContacts =  null;
    public Context context;
    public View currentView;
    public LayoutInflater inflater;
    /**
     * Starts as the same list object as allContacts and is replaced by each published filter
     * result.
     */
    public List<ContactModel> filteredContacts;
    public ContactFilter contactFilter = new ContactFilter();

    public class ViewHolder {
        public ImageButton shareButton;
        public TextView nameView;
        public TextView numberView;
    }

    public ContactAdapter(Context context, List<ContactModel> contacts) {
        this.context = context;
        this.filteredContacts = contacts;
        this.allContacts = contacts;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.filteredContacts.size();
    }

    public ContactModel getItem(int i) {
        return this.filteredContacts.get(i);
    }

    /**
     * The id is the position in the filtered list, so ids change whenever the filter changes.
     */
    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered, and its three child views are
        // cached in a ViewHolder tag; recycled rows reuse that tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = this.inflater.inflate(R.layout.item_contact, null);
            viewHolder.nameView = (TextView) view.findViewById(R.id.textView1);
            viewHolder.numberView = (TextView) view.findViewById(R.id.textView2);
            viewHolder.shareButton = (ImageButton) view.findViewById(R.id.imageButton1);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final ContactModel contactModel = this.filteredContacts.get(i);
        viewHolder.nameView.setText(contactModel.getName());
        viewHolder.numberView.setText(contactModel.getNumber());
        // Listeners are set again on every bind, so a recycled row shares the contact now at this
        // position rather than an earlier one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactListActivity.Companion.getAct().shareText("Name: " + contactModel.getName() + "\nContactModel Number: " + contactModel.getNumber());

                notifyDataSetChanged();
            }
        });
        viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactListActivity.Companion.getAct().shareText("Name:" + contactModel.getName() + "\nContactModel Number:" + contactModel.getNumber());
                ContactAdapter.this.notifyDataSetChanged();
            }
        });
        this.currentView = view;
        return view;
    }

    public Filter getFilter() {
        return this.contactFilter;
    }

    public class ContactFilter extends Filter {
        public ContactFilter() {
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Matching is a case-insensitive name prefix, so query "jo" keeps "John" and "joan"
            // but not "Ajo". An empty query keeps every contact.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            try {
                List<ContactModel> list = allContacts;
                int count = list.size();
                ArrayList<ContactModel> newlist = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    String name = list.get(i).getName();
                    if (name.toLowerCase().startsWith(filterString)) {
                        // Stores a new ContactModel with the same name, number and type instead of
                        // the original object.
                        newlist.add(new ContactModel(name, list.get(i).getNumber(), list.get(i).getType()));
                    }
                }
                results.values = newlist;
                results.count = newlist.size();
            } catch (Exception e) {
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            try {
                // Runs on the UI thread after filtering. Replacing the list before notifying makes
                // getCount and getView read the new matches.
                filteredContacts = (ArrayList) results.values;
                notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }

    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
