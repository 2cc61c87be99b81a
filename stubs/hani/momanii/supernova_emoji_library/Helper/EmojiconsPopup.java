/*
 * Stand-in for the SuperNova-Emoji library's EmojiconsPopup (not served by Maven Central): the
 * emoji panel view with a page per category (recents first), its tab buttons, backspace and
 * keyboard buttons. A tapped emoji is committed through the input connection and kept in recents.
 */
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import hani.momanii.supernova_emoji_library.emoji.Emojicon;
import my.photo.picture.keyboard.keyboard.theme.R;

public class EmojiconsPopup {
    public static ViewPager emojisPager;
    public static View tabs;
    /** The emojis used last, newest first. */
    public static final List<Emojicon> mRecentsManager = new ArrayList<>();
    private static final int RECENTS_LIMIT = 32;

    static final int[][] CATEGORIES = {
            {0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60D, 0x1F618, 0x1F61C, 0x1F60E, 0x1F622, 0x1F62D, 0x1F621, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F},
            {0x1F436, 0x1F431, 0x1F42D, 0x1F430, 0x1F43B, 0x1F43C, 0x1F427, 0x1F426, 0x1F40D, 0x1F332, 0x1F333, 0x1F334, 0x1F335, 0x1F337, 0x1F339, 0x1F33B},
            {0x1F34E, 0x1F34A, 0x1F34C, 0x1F349, 0x1F347, 0x1F353, 0x1F352, 0x1F355, 0x1F354, 0x1F35F, 0x1F366, 0x1F370, 0x2615, 0x1F37A},
            {0x26BD, 0x1F3C0, 0x1F3C8, 0x26BE, 0x1F3BE, 0x1F3D0, 0x1F3B1, 0x1F3D3, 0x1F3C6, 0x1F3AE},
            {0x1F697, 0x1F695, 0x1F68C, 0x1F691, 0x1F692, 0x1F6B2, 0x2708, 0x1F680, 0x1F6A2, 0x1F3E0},
            {0x1F4F1, 0x1F4BB, 0x2328, 0x1F5A5, 0x1F4F7, 0x1F4FA, 0x1F4A1, 0x1F50B, 0x1F4E7, 0x1F4DA},
            {0x2764, 0x1F494, 0x1F495, 0x2B50, 0x2705, 0x274C, 0x2757, 0x2753, 0x1F4AF, 0x1F525},
            {0x1F3C1, 0x1F6A9, 0x1F38C, 0x1F3F3, 0x1F3F4}
    };

    private final Context context;
    private final InputConnection inputConnection;
    private final View rootView;
    private boolean useSystemEmoji;

    public EmojiconsPopup(Context context, InputConnection inputConnection) {
        this.context = context;
        this.inputConnection = inputConnection;
        rootView = View.inflate(context, R.layout.emojicons, null);
        emojisPager = rootView.findViewById(R.id.emojis_pager);
        tabs = rootView.findViewById(R.id.emojis_tab);
        int[] tabIds = {R.id.emojis_tab_0_recents, R.id.emojis_tab_1_people, R.id.emojis_tab_2_nature,
                R.id.emojis_tab_3_food, R.id.emojis_tab_4_sport, R.id.emojis_tab_5_cars,
                R.id.emojis_tab_6_elec, R.id.emojis_tab_7_sym, R.id.emojis_tab_8_flags};
        for (int i = 0; i < tabIds.length; i++) {
            final int page = i;
            View tab = rootView.findViewById(tabIds[i]);
            if (tab != null) {
                tab.setOnClickListener(v -> emojisPager.setCurrentItem(page));
            }
        }
        emojisPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return CATEGORIES.length + 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new EmojiconGridView(EmojiconsPopup.this.context, emojisOf(position), useSystemEmoji,
                        EmojiconsPopup.this::onEmojiconClicked).rootView;
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    static List<Emojicon> emojisOf(int page) {
        if (page == 0) {
            return new ArrayList<>(mRecentsManager);
        }
        List<Emojicon> list = new ArrayList<>();
        for (int codePoint : CATEGORIES[page - 1]) {
            list.add(Emojicon.fromCodePoint(codePoint));
        }
        return list;
    }

    public void onEmojiconClicked(Emojicon emojicon) {
        if (inputConnection != null) {
            inputConnection.commitText(emojicon.getEmoji(), 1);
        }
        mRecentsManager.remove(emojicon);
        mRecentsManager.add(0, emojicon);
        while (mRecentsManager.size() > RECENTS_LIMIT) {
            mRecentsManager.remove(mRecentsManager.size() - 1);
        }
    }

    public void setUseSystemDefault(boolean useSystemDefault) {
        this.useSystemEmoji = useSystemDefault;
    }

    public View getView() {
        return rootView;
    }
}
