/*
 * Lists the downloaded sticker packs, one per subfolder of the sticker directory, and lets the
 * user search them, drag them into a new order, pull to reload and open a pack's detail screen.
 * Two static lists hold the shared state: EmojiDowonloadedFolder backs the adapter and is what the
 * user sees, and TempStickers is the unfiltered snapshot that searching reads from and restores.
 * Disk loading runs through initData and loadStickers, and EventBus events add newly downloaded
 * packs or remove deleted ones. The detail activity's result removes a pack from both lists, and
 * each change of order is saved through StickerUtils.saveStickerSort.
 */
package com.seltetra.whatsappsticker.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.listeners.ItemStickerDownloadedClickListener;
import com.seltetra.models.DeleteDetailEvent;
import com.seltetra.models.DownloadedEvent;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.whatsappsticker.activities.WAStickerDownloadedDetailActivity;
import com.seltetra.whatsappsticker.adapter.WADownloadedStickerAdapter;
import com.seltetra.whatsappsticker.helper.StickerUtils;
import com.seltetra.whatsappsticker.listeners.OnStartDragListener;
import com.seltetra.whatsappsticker.models.WAEmojiDownloadedDataModel;
import com.seltetra.whatsappsticker.models.WAEmojiListDowanload;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WAStickerDownloadFragment extends Fragment implements OnStartDragListener, ItemStickerDownloadedClickListener{

    /**
     * Created in onViewCreated with dragCallback; onStartDrag hands the adapter's view holders to
     * it.
     */
    public ItemTouchHelper itemTouchHelper;
    public ImageView searchIcon;
    public SwipeRefreshLayout refreshLayout;
    public EditText searchEditText;
    public AlertDialog dialog;
    public WADownloadedStickerAdapter adapter;
    public RecyclerView stickerList;
    /**
     * Backing list of the adapter. initData replaces it with a new list and a new adapter, while
     * filtering changes it in place so the current adapter sees the result.
     */
    public static ArrayList<WAEmojiDownloadedDataModel> EmojiDowonloadedFolder;

    public MaterialRippleLayout backCloseLayout;
    public File[] stickerFiles;
    public RelativeLayout topLayout;
    /**
     * Unfiltered copy of the packs, rebuilt by loadStickers and grown by new downloads.
     * filterStickers reads from it, and an empty query copies it back.
     */
    public static ArrayList<WAEmojiDownloadedDataModel> TempStickers;
    public boolean isDataLoaded = false;

    /**
     * Must run before any method that touches views; it also hides the server refresh control kept
     * inside the no-data layout.
     */
    private void bindViews(View view) {
        refreshLayout = view.findViewById(R.id.srlDownloadedSticker);
        stickerList = view.findViewById(R.id.recycle_emojilist);
        noDataLayout = view.findViewById(R.id.clNoDatalayout);
        View loadingLayout = noDataLayout.findViewById(R.id.mrlServerRefresh);
        loadingLayout.setVisibility(View.GONE);
        topLayout = view.findViewById(R.id.layouttop);
        searchEditText = view.findViewById(R.id.edt_search);
        searchIcon = view.findViewById(R.id.ivSearch);
        backCloseLayout = view.findViewById(R.id.lay_back_close);
    }

    private void setListeners() {
        // The spinner is stopped at once because initData reads the folder synchronously on this
        // thread.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(false);
                initData();
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // With an empty field the search icon shows; otherwise the close button replaces
                // it.
                if (searchEditText.getText().length() == 0) {
                    searchIcon.setVisibility(View.VISIBLE);
                    backCloseLayout.setVisibility(View.INVISIBLE);
                } else {
                    searchIcon.setVisibility(View.GONE);
                    backCloseLayout.setVisibility(View.VISIBLE);
                }
                Log.w("msg", "Offline ->" + s.toString());
                // A query of only spaces counts as empty. filterStickers gets the untrimmed text
                // and trims it itself.
                if (s.toString().trim().length() != 0) {
                    filterStickers(s.toString());
                } else {
                    // Empty query: restore the full, unfiltered list
                    if(TempStickers != null && !TempStickers.isEmpty()){
                        // Refilled in place rather than replaced, so the adapter keeps pointing at
                        // the same list.
                        EmojiDowonloadedFolder.clear();
                        EmojiDowonloadedFolder.addAll(TempStickers);
                        showList();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        backCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!searchEditText.getText().equals("")) {
                    // Clearing the text fires afterTextChanged, which restores the full list;
                    // initData then reloads it from disk anyway.
                    searchEditText.setText("");
                    initData();

                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wa_fragment_download, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.w("msg", "data load " + "WAStickerDownloadFragment ");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindViews(view);
        stickerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        stickerFiles = new File(CommonExtKt.getStickerFilePath(getActivity())).listFiles();
        if (stickerFiles != null) {
            showList();
        } else {
            showEmptyState();
        }
        try {
            if (searchEditText.getText().length() == 0) {
                searchIcon.setVisibility(View.VISIBLE);
                backCloseLayout.setVisibility(View.INVISIBLE);
            } else {
                searchIcon.setVisibility(View.GONE);
                backCloseLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
        setListeners();
        // Attached after the list and listeners exist; the callback reads EmojiDowonloadedFolder
        // through this fragment's list.
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(stickerList);
        initData();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Items can be dragged in all four directions; the swipe flags are 0, so swiping never fires.
     */
    public ItemTouchHelper.SimpleCallback dragCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.START | ItemTouchHelper.END, 0) {
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Runs when a drag ends: the final order is saved again and the whole list is redrawn
            // to settle the views.
            StickerUtils.saveStickerSort(getActivity(), EmojiDowonloadedFolder);
            getStickerList(WAStickerDownloadFragment.this).getAdapter().notifyDataSetChanged();

        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Used only for logging; the swap uses the current adapter positions.
            final int position_dragged = source.getOldPosition();
            final int sticker1_fromPosition = source.getAdapterPosition();
            final int sticker1_toPosition = target.getAdapterPosition();
            Log.w("msg", "sticker1_fromPosition init pos " + position_dragged);
            Log.w("msg", "sticker1_fromPosition init " + sticker1_fromPosition);
            Log.w("msg", "sticker1_toPosition init " + sticker1_toPosition);
            // The backing list is changed before notifyItemMoved so the data and the animation
            // agree; the order is saved on every step, not just at the end.
            Collections.swap(EmojiDowonloadedFolder, sticker1_fromPosition, sticker1_toPosition);
            getStickerList(WAStickerDownloadFragment.this).getAdapter().notifyItemMoved(sticker1_fromPosition, sticker1_toPosition);
            StickerUtils.saveStickerSort(getActivity(), EmojiDowonloadedFolder);
            return true;

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DeleteDetailEvent(DeleteDetailEvent event) {
        if (!TextUtils.isEmpty(event.getPath())) {
            File file = new File(event.getPath());
            String pack_nameName = file.getName();
            if (EmojiDowonloadedFolder != null) {
                for (int i = 0; i < EmojiDowonloadedFolder.size(); i++) {
                    if (file.getName().equalsIgnoreCase(EmojiDowonloadedFolder.get(i).getPack_name())) {
                        try{
                        EmojiDowonloadedFolder.remove(i);
                        // If the targeted removal notice throws, a full refresh is used instead.
                        adapter.notifyItemRemoved(i);
                        }
                        catch (Exception e){
                            adapter.notifyDataSetChanged();
                        }
                        // The empty state is decided from the folder on disk, not from the list.
                        updateEmptyState();
                        return;
                    }
                }

            } else {
                Log.w("msg", "onDownloadedFragmentResult null ");
            }
        }
    }
    /**
     * Children go first because File.delete only removes a directory once it is empty. Any
     * exception ends the walk without reporting.
     */
    public void deleteRecursive(File fileOrDirectory) {
        try {
            if (fileOrDirectory.isDirectory()) {
                for (File child : fileOrDirectory.listFiles()) {
                    deleteRecursive(child);
                }
            }
            fileOrDirectory.delete();
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        if (dialog != null)
            dialog.dismiss();
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DownloadedEvent event) {
        Log.w("msg", "WAStickerDownloadFragment file: event : " + event);
        if (!TextUtils.isEmpty(event.getPath())) {
            File file = new File(event.getPath());
            if (file.exists() && file.getParent() != null) {
                for (int i = 0; i < EmojiDowonloadedFolder.size(); i++) {
                    if (EmojiDowonloadedFolder.get(i).getFile_path().equals(event.getPath())) {
                        return;
                    }
                }
                Log.w("msg", "WAStickerDownloadFragment file: " + file.getParent());
                File path = new File(file.getParent());
                EmojiDowonloadedFolder.add(0, new WAEmojiDownloadedDataModel(EmojiDowonloadedFolder.size(), file.getName(), file.listFiles(), file.getAbsolutePath()));
                if (TempStickers == null) {
                    TempStickers = new ArrayList<>();
                }
                TempStickers.add(0, EmojiDowonloadedFolder.get(0));

                adapter.notifyItemInserted(0);
                stickerList.scrollToPosition(0);
                // The new order, with the download first, is saved at once; requireContext throws
                // if the fragment is detached.
                StickerUtils.saveStickerSort(requireContext(), EmojiDowonloadedFolder);

                if (EmojiDowonloadedFolder.size() > 0) {
                    showList();
                } else {
                    showEmptyState();
                }
            }
        }
    }

    /**
     * Every call creates a new list and a new adapter, so an active filter is dropped and older
     * references to the list go stale. The fragment is passed to the adapter three times, serving
     * as each of its listeners.
     */
    public final void initData() {
        Log.w("msg", "WAStickerDownloadFragment file initData : ");
        EmojiDowonloadedFolder = new ArrayList<>();
        adapter = new WADownloadedStickerAdapter(getActivity(), getActivity(), EmojiDowonloadedFolder, this, this, this);
        stickerList.setAdapter(adapter);
        loadStickers(CommonExtKt.getStickerFilePath(getActivity()));
    }
    /**
     * Each entry in the folder becomes a pack unless its name contains "zip". The id is the
     * entry's index in the raw listing, so ids skip over excluded entries: for a, b.zip, c the ids
     * are 0 and 2.
     */
    public final void loadStickers(String path) {
        File files_path = new File(path);
        File[] files = files_path.listFiles();
        Log.w("msg", "STicker_path== " + path);
        File file = new File(path + "/");
        // The folder is created after the listing was taken, so a first run gets a null listing.
        // That makes files.length throw, and the outer catch leaves the views as they were.
        if (!file.exists()) {
            file.mkdir();
        }
        try {
            Log.w("msg", "STicker_path_files== " + files.length);
            if (files.length != 0) {
                try {
                    for (int i = 0; i < files.length; i++) {
                        File[] stickerFiles = files[i].listFiles();
                        // Skip zip archives, only unpacked sticker folders are listed
                        if (!files[i].getName().contains("zip")) {
                            EmojiDowonloadedFolder.add(new WAEmojiDownloadedDataModel(i, files[i].getName(), stickerFiles, files[i].getPath()));
                        }
                    }
                    // Runs before the snapshot below, so TempStickers has the same order as the
                    // visible list.
                    StickerUtils.sortStickers(getActivity(), EmojiDowonloadedFolder);
                } catch (Exception e) {
                }
                Log.w("msg", "STicker_path11== " + EmojiDowonloadedFolder.size());
                TempStickers = new ArrayList<>();
                TempStickers.addAll(EmojiDowonloadedFolder);
                adapter.notifyDataSetChanged();
                showList();
            } else {
                Log.w("msg", "Else123456");
                showEmptyState();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Tries the theme-aware lookup first, then the single-argument overload if the resource is not
     * found.
     */
    public static Drawable getDrawable(Context context, int id) {
        try {
            return context.getResources().getDrawable(id, context.getTheme());
        } catch (Resources.NotFoundException e) {
            return context.getResources().getDrawable(id);
        }
    }

    /**
     * Shown instead of the list; bindViews hides the refresh control inside it.
     */
    public View noDataLayout;

    public final void showList() {
        noDataLayout.setVisibility(View.GONE);
        topLayout.setVisibility(View.VISIBLE);
        stickerList.setVisibility(View.VISIBLE);
    }

    /**
     * The search bar is hidden too, since there is nothing to search.
     */
    public final void showEmptyState() {
        topLayout.setVisibility(View.GONE);
        stickerList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Counts every entry on disk, including zip files, so a folder holding only archives still
     * shows the list.
     */
    public final void updateEmptyState() {
        stickerFiles = new File(CommonExtKt.getStickerFilePath(getActivity())).listFiles();
        Log.w("msg", "file_path : " + stickerFiles.length);
        if (stickerFiles.length != 0) {
            showList();
        } else {
            showEmptyState();
        }
    }

    /**
     * The STICKER_FROM_FIREBASE flag is cleared before the detail screen opens. Request code 789
     * and the DOWNLOADEDPOSITION extra are read back in onActivityResult.
     */
    @Override
    public void onItemStickerDownloadedClick(int position, String pack_name, String deletePath, ArrayList<WAEmojiListDowanload> emojimarray) {
        Log.w("msg", "onItemStickerDownloadedClick :" + position);
        PreferenceManager.saveData(getContext(), PreferenceKeys.STICKER_FROM_FIREBASE, false);
        try {
            Intent intent = new Intent(getContext(), WAStickerDownloadedDetailActivity.class);
            intent.putExtra("name", pack_name);
            intent.putExtra("stickers", emojimarray);
            intent.putExtra("deletePath", deletePath);
            intent.putExtra("DOWNLOADEDPOSITION", position);
            startActivityForResult(intent, 789);
        } catch (Exception e) {
            Log.w("msg", "onItemStickerDownloadedClick Exception:" + e.getMessage());
        }
    }

    /**
     * Rebuilds the visible list from TempStickers with a case-insensitive substring match on pack
     * names: "ca" keeps "Cats" and "Arcade". With no match only the list is hidden, so the top bar
     * stays and the search field can still be edited.
     */
    public final void filterStickers(String filterString) {
        if (filterString != null && EmojiDowonloadedFolder != null && TempStickers != null) {
            EmojiDowonloadedFolder.clear();
            for (int i = 0; i < TempStickers.size(); i++) {
                if (TempStickers.get(i).getPack_name().toLowerCase().contains(filterString.trim().toLowerCase())) {
                    Log.w("msg", "TempStickers size - " +TempStickers.size());
                        EmojiDowonloadedFolder.add(TempStickers.get(i));
                }
            }
            if (EmojiDowonloadedFolder.size() > 0) {
                showList();
            } else {
                stickerList.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 789 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int position = data.getIntExtra("DOWNLOADEDPOSITION", 0);
                Log.w("msg", "downloaded onActivityResult : " + position);
                try {
                    WAEmojiDownloadedDataModel removed = EmojiDowonloadedFolder.get(position);
                    // The pack is removed by object rather than by index, so the same instance can
                    // also be dropped from TempStickers.
                    EmojiDowonloadedFolder.remove(removed);
                    adapter.notifyDataSetChanged();
                    // The same pack is removed from TempStickers, so it keeps all other packs
                    // even while a filter is active.
                    if(TempStickers !=null){
                        TempStickers.remove(removed);
                    }
                } catch (Exception e) {
                    Log.w("msg","notify data Exception : "+e.getMessage());
                }
                updateEmptyState();
            }
        }
    }

    /**
     * Deletes the pack folder named after the entry at pos and removes that entry from the given
     * list. WAStickerOnlineFragment.isRefreshNeeded is set first so the online list refreshes. The
     * empty state is decided by the folder on disk, and the dialog is dismissed whether or not
     * deletion succeeded.
     */
    public void delete_package_Method(int pos, List<WAEmojiDownloadedDataModel> emojimarray) {
        WAStickerOnlineFragment.isRefreshNeeded = true;
        try {
            String deletepack = CommonExtKt.getStickerFilePath(getActivity()) + "/" + emojimarray.get(pos).getPack_name();
            deleteRecursive(new File(deletepack));
            emojimarray.remove(pos);
            if (new File(CommonExtKt.getStickerFilePath(getActivity())).listFiles().length > 0) {
                showList();
            } else {
                showEmptyState();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("msg", "WAStickerDownloadFragment delete e : " + e.getMessage());
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && adapter != null) {
            StickerUtils.sortStickers(getActivity(), EmojiDowonloadedFolder);
            adapter.notifyDataSetChanged();
            showList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w("msg", "Sticker downloaded onResume : " + PreferenceManager.getBooleanData(getContext(), PreferenceKeys.REFRESH_NEEDED_DOWNLOADED_STICKER));
        StickerUtils.saveStickerSort(getActivity(), EmojiDowonloadedFolder);

        if (PreferenceManager.getBooleanData(getContext(), PreferenceKeys.REFRESH_NEEDED_DOWNLOADED_STICKER)) {
            initData();
            PreferenceManager.saveData(getContext(), PreferenceKeys.REFRESH_NEEDED_DOWNLOADED_STICKER, false);
        }
    }

    /**
     * These static helpers give outside callers, and dragCallback, access to this fragment's
     * fields and methods.
     */
    public static  void  applyFilter(WAStickerDownloadFragment f,String text){
        f.filterStickers(text);
    }
    public static  MaterialRippleLayout getBackCloseLayout(WAStickerDownloadFragment f){
        return f.backCloseLayout;
    }

    public static WADownloadedStickerAdapter getAdapter(WAStickerDownloadFragment f){
        return f.adapter;
    }
    public static ImageView getSearchIcon(WAStickerDownloadFragment f){
        return  f.searchIcon;
    }
    public static RecyclerView getStickerList(WAStickerDownloadFragment f){
        return  f.stickerList;
    }
    public static SwipeRefreshLayout getRefreshLayout(WAStickerDownloadFragment f){
        return  f.refreshLayout;
    }
    public static EditText getSearchEditText(WAStickerDownloadFragment f) {
        return f.searchEditText;
    }
    public static void initDataOf(WAStickerDownloadFragment f){
        f.initData();
    }
    public static void showListOf(WAStickerDownloadFragment f){
        f.showList();
    }
}
