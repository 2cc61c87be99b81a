/*
 * Shows emoji strings split into pages, where each page is one item of an outer RecyclerView and
 * holds its own inner grid RecyclerView. onBindViewHolder picks a page's list by position and
 * passes it to PagerViewHolder.onBind. onBind builds an ArtMojiAdapter for that page and routes
 * its cell taps to insertEmoji. Insertion goes through the static SimpleIME.ims field cast to
 * SimpleIME, so that field must hold a SimpleIME when a cell is tapped.
 */
package hani.momanii.supernova_emoji_library.Helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.services.SimpleIME;

import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

public class ArtEmojiPagerAdapter extends RecyclerView.Adapter<ArtEmojiPagerAdapter.PagerViewHolder>{
    /**
     * The outer list is stored as passed in, and its size is the page count.
     */
    public final List<List<String>> emojiPages;
    public ArtEmojiPagerAdapter(List<List<String>> emojiPages) {
        this.emojiPages = emojiPages;
    }

    @NonNull
    @Override
    public PagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = inflater.inflate(R.layout.art_emoji_grid_layout, parent, false);
        return new PagerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PagerViewHolder holder, int position) {
        List<String> pageEmojis = emojiPages.get(position);
        holder.onBind(pageEmojis,position);
    }

    @Override
    public int getItemCount() {
        return emojiPages.size();
    }

    public static class PagerViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView gridView;

        public PagerViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inner grid is looked up once per holder and reused across binds.
            gridView = itemView.findViewById(R.id.Art_Emoji_GridView);
        }

        public static void insertEmoji(String emoji) {
            ((SimpleIME)SimpleIME.ims).addTextHeartEmoji(emoji);
        }

        /**
         * A new inner adapter is set on every bind, so a recycled holder shows only the cells of
         * the page now bound to it.
         */
        public void onBind(List<String> pageEmojis, int position) {
            ArtMojiAdapter adapter = new ArtMojiAdapter(gridView.getContext(), pageEmojis);
            adapter.setEmojiClickListener(ArtEmojiPagerAdapter.PagerViewHolder::insertEmoji);
            gridView.setAdapter(adapter);

        }
    }
}
