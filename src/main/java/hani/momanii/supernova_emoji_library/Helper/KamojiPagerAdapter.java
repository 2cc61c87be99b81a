/*
 * Pages kaomoji strings across an outer RecyclerView, with one inner grid per page.
 * onBindViewHolder takes the page list at the given position and passes it to MyViewHolder.onBind.
 * onBind creates a KamojiAdapter for that page and sends its taps to insertEmoji. insertEmoji
 * passes the text to the static SimpleIME.ims field cast to SimpleIME, so that field must hold a
 * SimpleIME when a cell is tapped.
 */
package hani.momanii.supernova_emoji_library.Helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.services.SimpleIME;

import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

public class KamojiPagerAdapter extends RecyclerView.Adapter<KamojiPagerAdapter.MyViewHolder> {
    /**
     * Each element is one page's list. The outer list is kept as passed in, and its size is the
     * page count.
     */
    public final List<ArrayList<String>> pages;

    public KamojiPagerAdapter(List<ArrayList<String>> pages) {
        this.pages = pages;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the page view itself.
        View view = inflater.inflate(R.layout.kamoji_grid_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        List<String> pageEmojis = pages.get(position);
        holder.onBind(pageEmojis, position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView gridView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.Kamoji_Emoji_GridView);
        }

        /**
         * This method is static and takes one String, so the method reference in onBind fits
         * KamojiAdapter.Listener.
         */
        private static void insertEmoji(String emoji) {
            ((SimpleIME) SimpleIME.ims).addTextHeartEmoji(emoji);
        }

        /**
         * A new KamojiAdapter replaces the grid's adapter on each bind, so a recycled page shows
         * only the page now bound to it.
         */
        public void onBind(List<String> pageEmojis, int position) {
            KamojiAdapter adapter = new KamojiAdapter(gridView.getContext(), pageEmojis);
            adapter.setEmojiClickListener(MyViewHolder::insertEmoji);
            gridView.setAdapter(adapter);
        }
    }
}
