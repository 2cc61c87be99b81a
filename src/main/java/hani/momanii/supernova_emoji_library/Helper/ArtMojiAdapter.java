/*
 * Fills a grid of text cells from a list of strings. The menu background and text colours are read
 * once in the constructor from the keyboard's theme helpers. Each bind paints a cell with those
 * values and wires a tap that looks the string up by position and passes it to the Listener. The
 * Listener must be set through setEmojiClickListener before any cell is tapped, because
 * handleItemClick calls it directly. One Drawable instance serves as the background of every cell.
 */
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.DefaultKeyboardDataKt;

import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

public class ArtMojiAdapter extends RecyclerView.Adapter<ArtMojiAdapter.DataViewHolder> {

    /**
     * The empty ArrayList is replaced by the constructor's list, which is kept as given.
     */
    public List<String> items = new ArrayList<>();
    public final Drawable background;
    public final int textColor;
    public Listener listener;

    public ArtMojiAdapter(Context context, List<String> list) {
        this.items = list;
        // The colours are resolved once per adapter rather than per bind. The image_bg drawable is
        // recoloured to the menu background colour.
        int menuBackground = DefaultKeyboardDataKt.getMenuBackgroundColor(context);
        this.background = CommonExtKt.changeDrawableColor(context, R.drawable.image_bg, menuBackground);
        this.textColor = DefaultKeyboardDataKt.getMenuTextColor(context);
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.art_emoji_layout, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
        // The same Drawable object is shared by every container this adapter binds.
        holder.container.setBackground(background);
        holder.textView.setText(items.get(position));
        holder.textView.setTextColor(textColor);
        // The lambda captures the position from this bind, and handleItemClick reads items at that
        // index when the cell is tapped.
        holder.textView.setOnClickListener(v -> handleItemClick(position, v));
    }

    /**
     * Reads the string at the given index and hands it to the listener. Nothing else happens on a
     * tap.
     */
    public final void handleItemClick(int position, View v) {
        listener.onItemClicked(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ConstraintLayout container;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_art_keyboard);
            container = itemView.findViewById(R.id.con_key_text_art);
        }
    }

    public void setEmojiClickListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives the text of the tapped cell.
     */
    public interface Listener {
        void onItemClicked(String emoji);
    }

}
