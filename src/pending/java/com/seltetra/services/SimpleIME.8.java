package com.seltetra.services;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.RelativeLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.google.android.voiceime.VoiceRecognitionTrigger;
import com.selrabex.emoji.gif.service.DownloadFile;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.activities.OpenLanguageDialog;
import com.seltetra.adapters.GifCategoryAdapter;
import com.seltetra.adapters.GifStoreAdapter;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.adapters.StickerSubDataAdapter;
import com.seltetra.apiservice.UtilsApi;
import com.seltetra.listeners.RecyclerItemClickListener;
import com.seltetra.models.GifTenorCategoryResponse;
import com.seltetra.models.TabCategoryModel;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.DefaultKeyboardDataKt;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.UtilsKt;
import com.seltetra.whatsappsticker.adapter.WAStickerTabImageDetailAdapter;
import com.seltetra.whatsappsticker.helper.StickerUtils;
import com.seltetra.whatsappsticker.models.WAStickerEmojiModel;
import hani.momanii.supernova_emoji_library.Helper.KamojiPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.ContextExtKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimpleIME extends SimpleIMEConstants implements
        KeyboardView.OnKeyboardActionListener, View.OnTouchListener,
        GifTabCategoriesAdapter.TabCategorySelectionListener,
        MyKeyboardView.LongpressListener, clipboardItemLongClick, LifecycleOwner {

    public String logTag = SimpleIME.class.getSimpleName();
    public static LayoutKeyboardBinding mBindingLayout;
    public NinePatchDrawable arrow1Drawable;
    public NinePatchDrawable arrow3Drawable;
    public static Context Con;
    public ClipDrawable clipDrawable;
    public Handler handler;
    public Runnable pendingRunnable;
    public boolean isAudioListening;
    public VoiceRecognitionTrigger voiceRecognitionTrigger;
    public SpeechRecognizer speechRecognizer;
    public Intent speechIntent;
    public int currentLevel, backButtonTint;
    public ClipboardManager clipboardManager;
    public String clipboardSnapshot, currentSuggestion, currentMode;
    public String currentPackageName = "";
    public android.graphics.drawable.Drawable gifCategoryDrawable;
    public int cachedOffset;
    public NinePatchDrawable enterDrawable2;
    public KamojiPagerAdapter kamojiPagerAdapter;
    public android.graphics.drawable.Drawable enterDrawable;
    public View.OnClickListener closeClickListener;
    public OpenLanguageDialog languageDialog;
    public WAStickerTabImageDetailAdapter stickerDetailAdapter;
    public StickerSubDataAdapter stickerAdapter;
    public GifStoreAdapter gifStoreAdapter;

    /**
     * Builds one sticker page per folder under directoryPath, ordered by the comma-separated names
     * saved in "sticker_addon_sort" (default "mr_smile"). Each page is added to stickerAdapter,
     * and the tab icons are passed to setupEmojiTabs. If the folder is empty or can't be listed,
     * the download layout is shown instead.
     */
    public final void loadStickerTabs(String directoryPath) {
        StickerSubDataAdapter stickerTabAdapter = new StickerSubDataAdapter();
        this.stickerAdapter = stickerTabAdapter;
        File file = new File(directoryPath);
        // The directory is created before listing, so a first run lists an empty folder rather
        // than a missing one.
        File directory = new File(directoryPath + "/");
        if (!directory.exists()) {
            directory.mkdir();
        }
        // File.listFiles returns null when the path isn't a readable directory. The length check
        // below then throws, and the catch block shows the download layout.
        File[] listFiles = file.listFiles();
        ArrayList tabIconPaths = new ArrayList();
        int i = 0;
        try {
            if (listFiles.length != 0) {
                // Sized to the number of folders on disk. Slot k receives the folder whose name is
                // the k-th entry of the saved order, compared without regard to case.
                File[] sortedFolders = new File[listFiles.length];
                String stickerSortOrder = PreferenceManager.getStringData(this, "sticker_addon_sort", "mr_smile");
                Log.w("TAG", "getAllEmojiTabFromDirectory: stickerAddOnSort " + stickerSortOrder);
                if (!TextUtils.isEmpty(stickerSortOrder)) {
                    String[] sortedNames = stickerSortOrder.split(",");
                    Log.w("TAG", "getAllEmojiTabFromDirectory: split " + sortedNames.length);
                    // Place each folder at the position its name has in the saved sort order
                    for (int nameIndex = 0; nameIndex < sortedNames.length; nameIndex++) {
                        int length = listFiles.length;
                        int fileIndex = 0;
                        while (true) {
                            if (fileIndex >= length) {
                                break;
                            } else if (sortedNames[nameIndex].equalsIgnoreCase(listFiles[fileIndex].getName())) {
                                sortedFolders[nameIndex] = listFiles[fileIndex];
                                break;
                            } else {
                                fileIndex++;
                            }
                        }
                    }
                }
                // Pages are built in the saved order, and each page index i matches the slot in
                // sortedFolders.
                while (i < sortedFolders.length) {
                    List stickerModels = new ArrayList();
                    File[] stickerFiles = sortedFolders[i].listFiles();
                    // Each folder's "0.webp" is used as its tab icon, so the icon list has one
                    // entry per slot, in slot order.
                    tabIconPaths.add(CommonExtKt.getStickerFilePath(this) + "/" + sortedFolders[i].getName() + File.separator + "0.webp");
                    if (stickerFiles.length != 0) {
                        int stickerCount = stickerFiles.length;
                        for (int j = 0; j < stickerCount; j++) {
                            File stickerFile = stickerFiles[j];
                            // The share path keeps only the text before the first dot and adds
                            // ".webp". For example, "3.png" gives ".../<folder>/3.webp", and
                            // "a.b.png" gives ".../<folder>/a.webp".
                            String[] split = stickerFile.getName().split("\\.");
                            String extension = split[split.length - 1];
                            String path = sortedFolders[i].getName();
                            String stickerFilePath = CommonExtKt.getStickerFilePath(this);
                            String stickerPath = CommonExtKt.getStickerFilePath(this) + "/" + sortedFolders[i].getName() + File.separator + stickerFile.getName();
                            stickerModels.add(new WAStickerEmojiModel(path, stickerFilePath, stickerPath, CommonExtKt.getStickerFilePath(this) + "/" + sortedFolders[i].getName() + File.separator + split[0] + ".webp", "webp"));
                        }
                    }
                    RelativeLayout itemLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.fragment_emoji_data, null);
                    RecyclerView recyclerView = itemLayout.findViewById(R.id.data_list);
                    // A page is added to the pager only when its folder holds stickers. The pager
                    // adapter is reassigned after every added page.
                    if (stickerModels.size() != 0) {
                        WAStickerTabImageDetailAdapter detailAdapter = new WAStickerTabImageDetailAdapter(this, stickerModels);
                        this.stickerDetailAdapter = detailAdapter;
                        recyclerView.setLayoutManager(new GridLayoutManager(Con, 4));
                        recyclerView.setAdapter(this.stickerDetailAdapter);
                        this.stickerAdapter.addView(itemLayout, i);
                        this.stickerAdapter.notifyDataSetChanged();
                        mBindingLayout.includeEmoji.emojiviewpager.setAdapter(this.stickerAdapter);
                    }
                    LoggerMain.w("msg", "mBindingLayout.emojiviewpager=" + stickerModels.size());
                    recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(Con, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The flag is saved before choosing how to send the sticker, so it is
                            // set on both the commitPair path and the commit-content path.
                            PreferenceManager.saveData(Con, PreferenceKeys.SystemDialogOpened, true);
                            // The same 3 is passed to getStickerImageExtension below, so the MIME
                            // type and the file extension come from one setting.
                            String stickerMimeType = StickerUtils.getStickerMimeType(3, getCurrentInputEditorInfo());
                            boolean commitContentSupported = StickerUtils.isCommitContentSupported(SimpleIME.this, getCurrentInputEditorInfo(), stickerMimeType, getCurrentInputConnection(), getCurrentInputBinding());
                            File sharedFile = new File(((WAStickerEmojiModel) stickerModels.get(position)).getShare_path());
                            String packageName = getPackageName();
                            LoggerMain.w("msg", "file== " + sharedFile);
                            LoggerMain.w("msg", "isCommitContentSupported== " + commitContentSupported);
                            LoggerMain.w("msg", "str== " + packageName);
                            LoggerMain.w("msg", "stickersCommitContentBlackList== " + StickerUtils.stickersCommitContentBlackList.containsKey(packageName));
                            // Falls back to commitPair when the editor can't take commit content
                            // for this MIME type, or when the package is listed in
                            // stickersCommitContentBlackList.
                            if (!commitContentSupported || StickerUtils.stickersCommitContentBlackList.containsKey(packageName)) {
                                commitPair(SimpleIME.this, ((WAStickerEmojiModel) stickerModels.get(position)).getShare_path(), ((WAStickerEmojiModel) stickerModels.get(position)).getName());
                                return;
                            }
                            InputConnection ic = getCurrentInputConnection();
                            // The batch edit groups the content commit, so the editor sees it as a
                            // single change.
                            ic.beginBatchEdit();
                            SimpleIME.this.doCommitContent(SimpleIME.this, ic, getCurrentInputEditorInfo(), stickerMimeType, sharedFile, StickerUtils.getStickerImageExtension(3));
                            ic.endBatchEdit();
                        }
                    }));
                    i++;
                }
                setupEmojiTabs(tabIconPaths);
                return;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. The download prompt appears only when there
            // are no sticker folders.
            if (mBindingLayout.includeEmoji.layoutDownload.getVisibility() == 8) {
                mBindingLayout.includeEmoji.layoutDownload.setVisibility(0);
            }
        } catch (Exception e) {
            Log.w("TAG", "getAllEmojiTabFromDirectory: Exception " + e);
            // The same fallback as above: the download layout is shown only when nothing was
            // listed. If folders existed but a page failed, the tabs are left as they are.
            if (listFiles != null) {
                if (listFiles.length != 0 || mBindingLayout.includeEmoji.layoutDownload.getVisibility() != 8) {
                    return;
                }
                mBindingLayout.includeEmoji.layoutDownload.setVisibility(0);
                return;
            }
            if (mBindingLayout.includeEmoji.layoutDownload.getVisibility() == 8) {
                mBindingLayout.includeEmoji.layoutDownload.setVisibility(0);
            }
        }
    }

    /**
     * First resets all five tabs to a transparent background and the menu text tint, then
     * highlights only the tab matching str. An unknown str leaves every tab unselected.
     */
    public final void highlightEmojiTab(String str) {
        mBindingLayout.includeEmoji.emoji.setBackground(getDrawableValue(R.drawable.transparent_res));
        mBindingLayout.includeEmoji.gif.setBackground(getDrawableValue(R.drawable.transparent_res));
        mBindingLayout.includeEmoji.sticker.setBackground(getDrawableValue(R.drawable.transparent_res));
        mBindingLayout.includeEmoji.ivart.setBackground(getDrawableValue(R.drawable.transparent_res));
        mBindingLayout.includeEmoji.ivkamoji.setBackground(getDrawableValue(R.drawable.transparent_res));
        int menuTextColor = DefaultKeyboardDataKt.getMenuTextColor(this);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.emoji, menuTextColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.gif, menuTextColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.sticker, menuTextColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.ivart, menuTextColor);
        CommonExtKt.setTintColor(mBindingLayout.includeEmoji.ivkamoji, menuTextColor);
        android.graphics.drawable.Drawable drawable = getDrawableValue(R.drawable.emoji_bg_selected);
        CommonExtKt.setTintColor(drawable, DefaultKeyboardDataKt.getMenuMainPageBackgroundColor(this));
        int emojiTabIconSelectedColor = DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(this);
        if (str.equals("emoji")) {
            mBindingLayout.includeEmoji.emoji.setBackground(drawable);
            CommonExtKt.setTintColor(mBindingLayout.includeEmoji.emoji, emojiTabIconSelectedColor);
        } else if (str.equals("gif")) {
            mBindingLayout.includeEmoji.gif.setBackground(drawable);
            CommonExtKt.setTintColor(mBindingLayout.includeEmoji.gif, emojiTabIconSelectedColor);
        } else if (str.equals("sticker")) {
            mBindingLayout.includeEmoji.sticker.setBackground(drawable);
            CommonExtKt.setTintColor(mBindingLayout.includeEmoji.sticker, emojiTabIconSelectedColor);
        } else if (str.equals("art")) {
            mBindingLayout.includeEmoji.ivart.setBackground(drawable);
            CommonExtKt.setTintColor(mBindingLayout.includeEmoji.ivart, emojiTabIconSelectedColor);
        } else if (str.equals("kamoji")) {
            mBindingLayout.includeEmoji.ivkamoji.setBackground(drawable);
            CommonExtKt.setTintColor(mBindingLayout.includeEmoji.ivkamoji, emojiTabIconSelectedColor);
        }
    }

    public final void setupGifCategories() {
        // 3 spans with orientation 1 (VERTICAL), so category tags fill three columns that scroll
        // vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, 1);
        mBindingLayout.includeEmoji.gifcategoryTag.setLayoutManager(layoutManager);
        RecyclerView recyclerView = mBindingLayout.includeEmoji.gifcategoryTag;
        recyclerView.hasFixedSize();
        GifCategoryAdapter gifCategoryAdapter = new GifCategoryAdapter(Con, category -> {
            searchGifCategory(category);
            return null;
        });
        mBindingLayout.includeEmoji.gifcategoryTag.setAdapter(gifCategoryAdapter);

        mBindingLayout.includeEmoji.seachGif.setOnClickListener(new GifCloseClickListener());
        mBindingLayout.includeEmoji.asIbBack.setOnClickListener(new CategoryTagClickListener());
        Call<GifTenorCategoryResponse> call = UtilsApi.getClientGifTenor().getGifTenorCategories("YOUR_TENOR_API_KEY", "YOUR_TENOR_CLIENT_KEY");
        call.enqueue(new Callback<GifTenorCategoryResponse>() {
            @Override // retrofit2.Callback
            public void onResponse(Call<GifTenorCategoryResponse> call, Response<GifTenorCategoryResponse> response) {
                Response<GifTenorCategoryResponse> response2 = response;
                // The grid is shown and the progress view hidden only when the body and its tag
                // list are non-null. On a null body or a failed call, the views keep their current
                // state.
                if (response2.body() != null) {
                    List<GifTenorCategoryResponse.TenorTag> list = response2.body().getTags();
                    if (list != null) {
                        gifCategoryAdapter.updateData(list);
                        mBindingLayout.includeEmoji.allGifcategory.setVisibility(View.VISIBLE);
                        mBindingLayout.includeEmoji.gifcategoryTag.setVisibility(View.GONE);
                        mBindingLayout.includeEmoji.categoryTagActivity.setVisibility(View.GONE);
                        mBindingLayout.includeEmoji.mainProgress.setVisibility(View.GONE);
                    }
                } else {
                    LoggerMain.w("msg", "Gifs preload gifs response else");
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<GifTenorCategoryResponse> call, Throwable th) {
                LoggerMain.w("msg", "Gifs preload gifs response else on failure " + th.getMessage());
            }
        });
    }

    /**
     * Fetches GIF tab names and fills the horizontal category bar. The clipboard list is replaced
     * with a new list before the names are added.
     */
    public final void loadGifCategories() {
        Call<TabCategoryModel> gifsTags = UtilsApi.getAPIServiceEmojiNew(UtilsKt.getBaseUrlNode(Con)).getGifsTags(UtilsKt.getSimpleIME_GifTags(Con), ContextExtKt.getCountryCode(Con), CommonExtKt.getDeviceVersion(Con), CommonExtKt.getAppVersion(Con), CommonExtKt.getRegionName(Con));
        // Orientation 0 is HORIZONTAL, so categories scroll sideways in a single row.
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this, 0, false);
        mBindingLayout.includeEmoji.gifCategoriesView.setHasFixedSize(true);
        mBindingLayout.includeEmoji.gifCategoriesView.setLayoutManager(linearLayoutManager);
        gifsTags.enqueue(new Callback<TabCategoryModel>() {
            @Override // retrofit2.Callback
            public void onResponse(Call<TabCategoryModel> call, Response<TabCategoryModel> response) {
                Response<TabCategoryModel> response2 = response;
                LoggerMain.w("msg", "Gifs preload gifs response " + response2);
                if (response2.body() != null) {
                    ArrayList<TabCategoryModel> categoryArrayList = response2.body().getcategorylist();
                    if (categoryArrayList != null) {
                        LoggerMain.w("msg", "Gifs onResponse== " + categoryArrayList.size());
                        setClipboardList(SimpleIME.this, new ArrayList());
                        setGifCategoryAdapter(SimpleIME.this, new GifTabCategoriesAdapter(SimpleIME.this, getClipboardList(SimpleIME.this)));
                        getGifCategoryAdapter(SimpleIME.this).setSelectionListener(SimpleIME.this);
                        // The adapter is attached, and position 0 selected, only when at least one
                        // category arrived.
                        if (categoryArrayList.size() > 0) {
                            for (int i = 0; i < categoryArrayList.size(); i++) {
                                String categoryName = categoryArrayList.get(i).getName();
                                LoggerMain.w("msg", "Gifs onResponse name== " + categoryName);
                                getClipboardList(SimpleIME.this).add(new TabCategoryModel(categoryName));
                            }
                            mBindingLayout.includeEmoji.gifCategoriesView.setAdapter(getGifCategoryAdapter(SimpleIME.this));
                            getGifCategoryAdapter(SimpleIME.this).setCurrentSelectedPosition(0);
                        }
                        ((TabCategoryModel) getClipboardList(SimpleIME.this).get(0)).getName();
                        mBindingLayout.includeEmoji.allGifcategory.setVisibility(View.VISIBLE);
                        mBindingLayout.includeEmoji.gifcategoryTag.setVisibility(View.GONE);
                        mBindingLayout.includeEmoji.categoryTagActivity.setVisibility(View.GONE);
                    }
                } else {
                    LoggerMain.w("msg", "Gifs preload gifs response else");
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<TabCategoryModel> call, Throwable th) {
                LoggerMain.w("msg", "Gifs preload gifs response else on failure " + th.getMessage());
            }
        });
    }

    /**
     * The GIF is downloaded into the app cache directory. shareGif runs from the completion
     * callback, only after the file exists.
     */
    public final void downloadAndShareGif(String url) {
        DownloadFile.INSTANCE.downloadThemeAnyFile(url, getCacheDir().getAbsolutePath(), file -> {
            Log.e("zTAG", "invoke: " + file.getAbsolutePath());
            shareGif(file);
            return null;
        });
    }

    /**
     * Shows trending GIFs in a two-column vertical grid. The adapter list and clipboardSnapshot
     * are cleared before loading, so old results don't mix with the new ones.
     */
    public final void setupGifStore() {
        GifStoreAdapter adapter = gifStoreAdapter = new GifStoreAdapter(Con, url -> {
            onGifStoreItemClick(SimpleIME.this, url);
            Log.e("zTAG", "invoke: " + url);
            return null;
        });
        clipboardSnapshot = "";
        adapter.clearLIst();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);
        mBindingLayout.includeEmoji.allGifcategory.setAdapter(gifStoreAdapter);
        mBindingLayout.includeEmoji.allGifcategory.setLayoutManager(layoutManager);
        mBindingLayout.includeEmoji.allGifcategory.hasFixedSize();
        currentSuggestion = getString(R.string._trending);
        // The progress view is shown before loading starts. setupGifCategories hides it once the
        // category tags arrive.
        mBindingLayout.includeEmoji.mainProgress.setVisibility(View.VISIBLE);
        loadGifs(clipboardSnapshot, gifStoreAdapter, getString(R.string._trending));
    }

    /**
     * Each call lowers the clip level by 100 and schedules itself again after 10 ms until the
     * level drops below targetLevel. ClipDrawable levels run from 0 to 10000. For example, from
     * 10000 with target 9750 the level goes 9900, then 9800, then 9700, and stops there, ending up
     * to 100 below the target.
     */
    public final void animateProgress(int i, int targetLevel) {
        currentLevel -= 100;
        Drawable drawable = clipDrawable;
        if (drawable != null) {
            drawable.setLevel(currentLevel);
        }
        if (currentLevel < targetLevel) {
            // Removes any run that is already queued, so no further step happens after the target
            // is passed. The target is then kept in cachedOffset.
            handler.removeCallbacks(pendingRunnable);
            cachedOffset = targetLevel;
            return;
        }
        handler.postDelayed(pendingRunnable, 10);
    }

    public final String getSearchQuery() {
        return currentPackageName;
    }

    /**
     * Leaves the GIF panel and shows the keyboard again. It is attached to the seachGif view.
     */
    public class GifCloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            mBindingLayout.includeEmoji.gifTop.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifLay.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the category result view and shows the tag grid again. It is attached to the asIbBack
     * button.
     */
    public class CategoryTagClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            mBindingLayout.includeEmoji.categoryTagActivity.setVisibility(View.GONE);
            mBindingLayout.includeEmoji.gifcategoryTag.setVisibility(View.VISIBLE);
        }
    }
}
