/*
 * Shows the sticker packs found in the sticker storage directory as a one-column list, or a
 * warning layout when that directory has no entries. Each scan rebuilds the list from disk. For
 * every pack folder it looks for a child named "thumb" (in any letter case) and records the first
 * file listed there, that folder's path, the pack name and the pack's child count. The scan runs
 * on view state restore, on every visibility hint, and when the no-data text is tapped. When the
 * string preference is "true" and the list is not empty, an empty entry goes in at index 1 before
 * the adapter is built.
 */
package com.seltetra.theme_keyboard.Fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.theme_keyboard.Model.EmojiDownloadedDataModel;
import com.seltetra.theme_keyboard.adapter.DownloadedStickerAdapter;
import com.seltetra.theme_keyboard.preference.PreferenceManager;
import com.seltetra.theme_keyboard.staticData.Data;

import java.io.File;
import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.R;

public class StickerDownloadFragment extends Fragment {
    /**
     * Replaced with a new list on every scan, and this same list is handed to the adapter.
     */
    ArrayList<EmojiDownloadedDataModel> EmojiDowonloadedFolder;
    DownloadedStickerAdapter downloadedDataAdapter;
    private GridLayoutManager mLayoutManager;
    private View view;
    private RecyclerView recycle_emojilist;
    private RelativeLayout layout_warning;
    TextView txtNodata;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_download, container, false);

        recycle_emojilist = view.findViewById(R.id.recycle_emojilist);
        layout_warning = view.findViewById(R.id.layout_warning);

        txtNodata = view.findViewById(R.id.txtNodata);
        // Span count 1 with orientation 1 (vertical), not reversed, so the grid lays items out as
        // a single vertical column.
        mLayoutManager = new GridLayoutManager(getActivity(), 1, 1, false);
        recycle_emojilist.setLayoutManager(mLayoutManager);
        // Tapping the no-data text runs the whole disk scan again.
        txtNodata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InitData();
            }
        });
        return view;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        InitData();
    }

    private void InitData() {
        LoadEmojiPack(Data.sticker_sdcard_path);
    }

    /**
     * Any exception, including a null directory listing or view fields that are not set yet, ends
     * in the outer catch and leaves the views as they were.
     */
    private void LoadEmojiPack(String dirPath) {
        EmojiDowonloadedFolder = new ArrayList<>();
        File f = new File(dirPath);
        File[] files = f.listFiles();
        File fileAppDir = new File(dirPath + "/");
        if (!fileAppDir.exists()) {
            // mkdir creates only the last path level, so the parent directories must already
            // exist.
            fileAppDir.mkdir();
        }


        try {
            Log.w("msg", "directory.listFiles()=" + f.listFiles().length);
            Log.w("msg", "File_length=" + fileAppDir.listFiles().length);


            if (files.length != 0) {
                try {
                    for (int i = 0; i < files.length; i++) {
                        File packThemeFolder = files[i];
                        File[] packchieldfiles = packThemeFolder.listFiles();
                        // listFiles returns null for plain files and unreadable entries, so those
                        // are skipped.
                        if (packchieldfiles == null) {
                            continue;
                        }
                        for (int k = 0; k < packchieldfiles.length; k++) {
                            // Example: a folder "cats" with children "thumb" (holding a.png,
                            // b.png) and three other files gives name "a.png", path root +
                            // "cats/thumb/", pack "cats" and count 4. "First" is whatever
                            // listFiles returns first, and that order is unspecified.
                            if (packchieldfiles[k].getName().equalsIgnoreCase("thumb")) {
                                File[] Preview_Thumb_files = packchieldfiles[k].listFiles();

                                File Thumb_file = packchieldfiles[k];

                                if (Preview_Thumb_files.length != 0) {
                                    // The root is concatenated directly with the pack name, so
                                    // Data.sticker_sdcard_path must end with a separator for this
                                    // path to resolve.
                                    String filepath = Data.sticker_sdcard_path + files[i].getName() + File.separator + Thumb_file.getName() + File.separator;
                                    EmojiDowonloadedFolder.add(new EmojiDownloadedDataModel(Preview_Thumb_files[0].getName(), filepath, files[i].getName(), packchieldfiles.length));
                                }
                            }
                        }
                    }


                    // Index 1 places the empty entry after the first pack. With exactly one pack,
                    // add(1, …) is still valid and appends it at the end.
                    if (!EmojiDowonloadedFolder.isEmpty() && PreferenceManager.getStringData(getActivity(), "is_download_sticker_list_ad_enabled").equals("true")) {
                        EmojiDowonloadedFolder.add(1, new EmojiDownloadedDataModel("", "", "", 0));
                    }
                    downloadedDataAdapter = new DownloadedStickerAdapter(getActivity(), EmojiDowonloadedFolder);
                    recycle_emojilist.setAdapter(downloadedDataAdapter);
                } catch (Exception e) {

                }

                // Visibility is switched only when it is actually changing. This still runs when
                // the inner try failed part way.
                if (layout_warning.getVisibility() == View.VISIBLE) {
                    layout_warning.setVisibility(View.GONE);
                    recycle_emojilist.setVisibility(View.VISIBLE);
                }
            } else {
                if (layout_warning.getVisibility() == View.GONE) {
                    layout_warning.setVisibility(View.VISIBLE);
                    recycle_emojilist.setVisibility(View.GONE);

                    // The warning branch runs only when the warning was hidden. It empties the
                    // list and detaches the adapter so no stale rows remain.
                    EmojiDowonloadedFolder.clear();

                    recycle_emojilist.setAdapter(null);
                }
            }

        } catch (Exception e) {

        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before onCreateView. The null view fields then throw inside
        // LoadEmojiPack and are absorbed by its catch blocks.
        InitData();

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * On API 21 and above, the theme-aware overload is tried first, and the single-argument lookup
     * is the fallback after NotFoundException.
     */
    public static Drawable getDrawable(Context context, int id) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 21) {
            try {
                return context.getResources().getDrawable(id, context.getTheme());
            } catch (Resources.NotFoundException e) {
                return context.getResources().getDrawable(id);
            }
        } else {
            return context.getResources().getDrawable(id);
        }
    }

}
