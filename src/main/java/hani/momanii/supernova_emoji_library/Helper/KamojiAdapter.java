/*
 * Lists kaomoji strings as tappable text cells in a RecyclerView. The constructor stores the list
 * and reads the menu background and text colours once. Each bind sets a cell's text, colour,
 * background and click handler through KamojiViewHolder.bind. A tap sends the bound string to the
 * Listener from setEmojiClickListener, and that listener must be set before any tap.
 */
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.DefaultKeyboardDataKt;

import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

public class KamojiAdapter extends RecyclerView.Adapter<KamojiAdapter.KamojiViewHolder> {
    /**
     * The initial empty list is overwritten by the constructor's list, which is kept as given.
     */
    public List<String> items = new ArrayList<>();
    public final Drawable background;
    public final int textColor;
    public Listener listener;

    public KamojiAdapter(Context context, List<String> items) {
        this.items = items;
        // The image_bg drawable is recoloured to the theme's menu background. The resulting single
        // Drawable is then shared by every cell.
        int menuBackground = DefaultKeyboardDataKt.getMenuBackgroundColor(context);
        this.background = CommonExtKt.changeDrawableColor(context, R.drawable.image_bg, menuBackground);
        this.textColor = DefaultKeyboardDataKt.getMenuTextColor(context);
    }

    @NonNull
    @Override
    public KamojiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_kamoji_category, parent, false);
        return new KamojiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KamojiViewHolder holder, int position) {
        String kamoji = items.get(position);
        holder.bind(kamoji);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * This is an inner class rather than static, so bind and handleClick can reach the outer
     * adapter's textColor, background and listener.
     */
    public class KamojiViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public KamojiViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.kamojiart);
        }

        public final void handleClick(String item, View v) {
            listener.onItemClicked(item);
        }

        /**
         * All per-cell state is reset on each bind, so a recycled view never keeps an earlier
         * item's text or click target.
         */
        public void bind(String item) {
            textView.setText(item);
            textView.setTextColor(textColor);
            textView.setBackground(background);
            // The lambda captures the string itself rather than a position, so a tap sends exactly
            // the text shown at bind time.
            textView.setOnClickListener(v -> handleClick(item, v));
        }
    }

    /**
     * Callback that receives the tapped kaomoji text.
     */
    public interface Listener {
        void onItemClicked(String emoji);
    }

    public void setEmojiClickListener(Listener listener) {
        this.listener = listener;
    }
}
