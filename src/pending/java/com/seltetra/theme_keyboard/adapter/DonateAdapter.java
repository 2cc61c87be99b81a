/*
 * Shows purchasable donation items in a RecyclerView, one row per SkuDetails from the billing
 * library. Each row shows the item's price, then a fixed title and icon picked by row position,
 * and a tap passes that item and the activity to DonateClient.makePurchase. The adapter reads the
 * list it was given without copying it.
 */
package com.seltetra.theme_keyboard.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.seltetra.theme_keyboard.Listener.DonateClient;
import com.seltetra.theme_keyboard.view.SquareImageView;

import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

public class DonateAdapter extends RecyclerView.Adapter<DonateAdapter.ViewHolder> {
    Activity activity;
    List<SkuDetails> listdata;
    DonateClient donateClient;

    public DonateAdapter(Activity activity, List<SkuDetails> listdata, DonateClient donateClient) {
        this.activity = activity;
        this.listdata = listdata;
        this.donateClient = donateClient;
        // The list is used at once, so a null list throws here.
        Log.w("msg", "listdata ---" + listdata.size());
        Log.w("msg", "listdata ---" + listdata);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_donation,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The billing title set here is overwritten at once by getIcondata, so only the price from
        // SkuDetails stays on screen.
        holder.price.setText(listdata.get(position).getPrice());
        holder.title.setText(listdata.get(position).getTitle());

        getIcondata(position,holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound, so the list must not change
                // order without the adapter being notified.
                donateClient.makePurchase(listdata.get(position), activity);
            }
        });


    }

    /**
     * Maps row positions 0 to 6 to fixed titles and icons loaded through Glide; position 6 and
     * every later one share the Gift title and card icon, so items past the seventh look identical
     * apart from price.
     */
    private void getIcondata(int position,ViewHolder holder) {
        if (position == 0) {
            Glide.with(activity).load(R.drawable.ic_cookie).into(holder.imageView);
            holder.title.setText(activity.getString(R.string.Cookie));
        } else if (position == 1) {
            Glide.with(activity).load(R.drawable.ic_take_away).into(holder.imageView);
            holder.title.setText(activity.getString(R.string.Coke));
        }else if (position == 2) {
            holder.title.setText(activity.getString(R.string.drink));
            Glide.with(activity).load(R.drawable.ic_food).into(holder.imageView);
        }else if (position == 3) {
            holder.title.setText(activity.getString(R.string.Beer));
            Glide.with(activity).load(R.drawable.ic_beer).into(holder.imageView);
        }else if (position == 4) {
            holder.title.setText(activity.getString(R.string.Food));
Glide.with(activity).load(R.drawable.ic_fastfood).into(holder.imageView);
        }else if (position == 5) {
            holder.title.setText(activity.getString(R.string.Popcorn));
Glide.with(activity).load(R.drawable.ic_popcorn).into(holder.imageView);
        }else if (position == 6) {
            holder.title.setText(activity.getString(R.string.Gift));
            Glide.with(activity).load(R.drawable.ic_card).into(holder.imageView);
        }else{
            holder.title.setText(activity.getString(R.string.Gift));
            Glide.with(activity).load(R.drawable.ic_card).into(holder.imageView);}
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView price;
        SquareImageView imageView;
        TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            price = itemView.findViewById(R.id.price);
            imageView = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }

    }
}
