/*
 * Stand-in for the SuperNova-Emoji library's EmojiconGridView (not served by Maven Central): one
 * page of the emoji panel, a grid of emojis that reports the tapped one.
 */
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import java.util.List;

import hani.momanii.supernova_emoji_library.emoji.Emojicon;
import my.photo.picture.keyboard.keyboard.theme.R;

public class EmojiconGridView {
    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    public final View rootView;
    public final EmojiconArrayAdapter adapter;

    public EmojiconGridView(Context context, List<Emojicon> emojicons, boolean useSystemDefault,
                            OnEmojiconClickedListener listener) {
        rootView = View.inflate(context, R.layout.emojicon_grid, null);
        GridView gridView = rootView.findViewById(R.id.EmojiGridView);
        gridView.setNumColumns(8);
        adapter = new EmojiconArrayAdapter(context, emojicons, useSystemDefault);
        adapter.setOnEmojiconClickedListener(listener);
        gridView.setAdapter(adapter);
    }
}
