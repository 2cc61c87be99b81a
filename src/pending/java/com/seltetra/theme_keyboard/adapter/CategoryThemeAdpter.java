/*
 * Lists theme categories, each with a name and a preview image, and opens CategoryThemeActivity
 * for the category that is tapped. Each row is bound from a CategoryThemeModel, and Picasso loads
 * its preview over a randomly chosen loading placeholder. Taps pass through a debounce that uses
 * one mLastClickTime shared across rows, may be logged to Answers, and then start the activity.
 */
package com.seltetra.theme_keyboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.seltetra.theme_keyboard.Model.CategoryThemeModel;
import com.seltetra.theme_keyboard.activity.CategoryThemeActivity;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

import my.photo.picture.keyboard.keyboard.theme.R;

public class CategoryThemeAdpter extends RecyclerView.Adapter<CategoryThemeAdpter.ViewHolder> {


    private ArrayList<CategoryThemeModel> data;
    private Activity activity;

    /**
     * The context parameter is not stored; Picasso and the intent both use activity.
     */
    public CategoryThemeAdpter(Activity activity, ArrayList<CategoryThemeModel> data, Context context) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // The row is inflated with attachToRoot false because RecyclerView adds the row itself.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_category, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final CategoryThemeModel itemName = data.get(position);
        holder.category_name.setText(itemName.getName());
        // A random index into res chooses the placeholder, so a rebound row can show a different
        // one before its image arrives.
        rand = new Random();
        int randomNumberInclusive = rand.nextInt(res.length - 1);
        Picasso.with(activity)
                .load(itemName.cat_preview)
                .placeholder(res[randomNumberInclusive])
                .into(holder.catgory_preview);

        holder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap within 700 ms of the last accepted tap on any row is ignored; for example,
                // after a tap accepted at 5000 ms, taps are ignored until 5700 ms.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();


                // Logging runs only when isLogAviable is set, and any exception it throws is
                // caught, so the category still opens.
                if (FabricLogKey.isLogAviable) {
                    try {
                        Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.Category_Click)
                                .putCustomAttribute(FabricLogKey.Category_Click_Tag, itemName.getName()));
                    }catch (Exception e){

                    }
                }
                // CategoryThemeActivity receives the category name as "title" and "Category" as
                // "from", while the color list sends "Color" under the same key.
                Intent intent = new Intent(activity, CategoryThemeActivity.class);
                intent.putExtra("title", itemName.getName());
                intent.putExtra("from", "Category");
                activity.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The holder keeps the root view so that the click listener covers the whole row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView catgory_preview;
        TextView category_name;
        View v;

        public ViewHolder(View itemView) {
            super(itemView);
            v = itemView;
            catgory_preview = (ImageView) v.findViewById(R.id.catgory_preview);
            category_name = (TextView) v.findViewById(R.id.category_name);
        }
    }

    private Random rand;
    int[] res = {R.drawable.theme_loding1, R.drawable.theme_loding2, R.drawable.theme_loding3,
            R.drawable.theme_loding4, R.drawable.theme_loding5, R.drawable.theme_loding6, R.drawable.theme_loding7,
            R.drawable.theme_loding8, R.drawable.theme_loding9, R.drawable.theme_loding10,
            R.drawable.theme_loding11, R.drawable.theme_loding12, R.drawable.theme_loading13,
            R.drawable.theme_loding14, R.drawable.theme_loding15, R.drawable.theme_loding16,
            R.drawable.theme_loding17, R.drawable.theme_loding18, R.drawable.theme_loding19,
            R.drawable.theme_loding20};

    /**
     * It starts at 0, so the first tap passes the 700 ms check.
     */
    private long mLastClickTime = 0;
}
