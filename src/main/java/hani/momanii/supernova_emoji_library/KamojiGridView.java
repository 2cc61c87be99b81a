/*
 * Shows a list of kamoji strings in a RecyclerView grid and hands a tapped one to the input method
 * service. The constructor wires a KamojiAdapter over the caller's list to insertEmoji, which
 * forwards the string to SimpleIME.ims.
 */
package hani.momanii.supernova_emoji_library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.services.SimpleIME;

import hani.momanii.supernova_emoji_library.Helper.KamojiAdapter;

import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

public class KamojiGridView {
    public View rootView;
    public List emojiList = new ArrayList();
    public KamojiAdapter emojiAdapter;

    public interface OnKamojiconClickedListener {
        void onKamojiconClicked(String kamoji);
    }

    public KamojiGridView(Context context, List<String> list) {
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.kamoji_grid_layout, null);
        // The caller's list replaces the field's initial empty ArrayList before the adapter is
        // built from it.
        emojiList = list;
        RecyclerView gridView = rootView.findViewById(R.id.Kamoji_Emoji_GridView);

        emojiAdapter = new KamojiAdapter(rootView.getContext(), emojiList);
        try {
            emojiAdapter.setEmojiClickListener(emoji -> insertEmoji(emoji));
            gridView.setAdapter(emojiAdapter);
        } catch (Exception e) {

        }

    }

    /**
     * Needs SimpleIME.ims set to a SimpleIME first; a null value throws NullPointerException at
     * the call.
     */
    public static void insertEmoji(String emojiPath) {
        ((SimpleIME) SimpleIME.ims).addTextHeartEmoji(emojiPath);
    }
}
