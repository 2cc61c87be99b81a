/*
 * RecyclerView adapter for downloaded sticker packs. Each row shows the pack name and a
 * five-column grid of up to five stickers taken from the pack's files. A tap on the row, the
 * sticker area or the grid goes through a StickerClickListener. That listener debounces against
 * the adapter-wide lastClickTime, then passes the position, the pack name with "_all" removed, the
 * pack folder and the full file list to clickListener. Dragging starts on a touch-down through
 * dragListener. Each move swaps two packs in stickerPacks and saves the new order with
 * StickerUtils.saveStickerSort.
 */
package com.seltetra.whatsappsticker.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetra.listeners.ItemStickerDownloadedClickListener;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.whatsappsticker.fragments.WAStickerDownloadFragment;
import com.seltetra.whatsappsticker.helper.ItemTouchHelperAdapter;
import com.seltetra.whatsappsticker.helper.StickerUtils;
import com.seltetra.whatsappsticker.listeners.OnStartDragListener;
import com.seltetra.whatsappsticker.models.WAEmojiDownloadedDataModel;
import com.seltetra.whatsappsticker.models.WAEmojiListDowanload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class WADownloadedStickerAdapter extends RecyclerView.Adapter<WADownloadedStickerAdapter.DownloadedStickerViewHolder>
        implements ItemTouchHelperAdapter {
    public Context context;
    /**
     * This is the list reference passed to the constructor, not a copy, so the swaps in onItemMove
     * change the caller's list too.
     */
    public List<WAEmojiDownloadedDataModel> stickerPacks;
    public WAStickerDownloadFragment fragment;
    public Activity activity;
    /**
     * Replaced on every bind whose preview is non-empty, so it refers to the adapter built by the
     * latest such bind.
     */
    public WAStickerListDowanloadAdapter previewAdapter;
    public OnStartDragListener dragListener;
    public ItemStickerDownloadedClickListener clickListener;
    // prevent fast double click
    public long lastClickTime = 0;
    public String tag = WADownloadedStickerAdapter.class.getSimpleName();

    public WADownloadedStickerAdapter(Activity activity, Context context, List<WAEmojiDownloadedDataModel> stickerPacks,
                                      WAStickerDownloadFragment fragment,
                                      OnStartDragListener dragListener, ItemStickerDownloadedClickListener listener) {
        this.context = context;
        this.stickerPacks = stickerPacks;
        this.fragment = fragment;
        this.activity = activity;
        this.dragListener = dragListener;
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return stickerPacks.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the current position, so an item's id changes when a drag swap moves it.
        return position;
    }

    @NonNull
    @Override
    public WADownloadedStickerAdapter.DownloadedStickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new DownloadedStickerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wa_item_downloaded_sticker, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull WADownloadedStickerAdapter.DownloadedStickerViewHolder viewHolder, int position) {
        // A fresh five-column layout manager is built on every bind, matching the at most five
        // preview stickers taken below.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        viewHolder.gifRecycler.setLayoutManager(layoutManager);
        viewHolder.gifRecycler.setItemAnimator(new DefaultItemAnimator());

        // replace removes every "_all" in the name, for example "cats_all" becomes "cats". The
        // stripped name is only passed on as the click title; the row title and the folder path
        // use the unstripped name.
        String mainMpackName = stickerPacks.get(position).getPack_name().replace("_all", "");

        viewHolder.titleView.setText(stickerPacks.get(position).getPack_name());
        ArrayList<WAEmojiListDowanload> stickerList = new ArrayList<>();

        // Reassigned on each bind. Listeners created below capture this list object, so a row
        // keeps its own list even after later binds replace the field.
        fullStickerList = new ArrayList<>();
        // If getCount() or an element access throws, the exception is printed and the lists keep
        // whatever was added so far. For example, 12 files give 5 preview entries and 12 full
        // entries, and 3 files give 3 of each.
        try {
            // The preview takes at most the first five files; the full list takes them all.
            for (int i = 0; i < Math.min(5, stickerPacks.get(position).getCount().length); i++) {
                stickerList.add(new WAEmojiListDowanload(stickerPacks.get(position).getCount()[i].getAbsolutePath(), stickerPacks.get(position).getCount()[i].getName()));
            }
            for (int i = 0; i < stickerPacks.get(position).getCount().length; i++) {
                fullStickerList.add(new WAEmojiListDowanload(stickerPacks.get(position).getCount()[i].getAbsolutePath(), stickerPacks.get(position).getCount()[i].getName()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The preview adapter is set for any non-empty preview. Otherwise this bind does not call
        // setAdapter.
        if (stickerList.size() > 0) {
            previewAdapter = new WAStickerListDowanloadAdapter(context, stickerList);
            viewHolder.gifRecycler.setAdapter(previewAdapter);
        }
        // The grid, the whole row and the sticker area each get their own listener with the same
        // arguments. The folder is the sticker root plus the unstripped pack name, for example
        // root + "/cats_all".
        viewHolder.gifRecycler.setOnClickListener(new StickerClickListener(viewHolder.getAdapterPosition(),
                mainMpackName, fullStickerList,
                CommonExtKt.getStickerFilePath(context) + "/" + stickerPacks.get(position).getPack_name()));

        viewHolder.itemView.setOnClickListener(new StickerClickListener(viewHolder.getAdapterPosition(),
                mainMpackName, fullStickerList,
                CommonExtKt.getStickerFilePath(context) + "/" + stickerPacks.get(position).getPack_name()));

        viewHolder.stickerArea.setOnClickListener(new StickerClickListener(viewHolder.getAdapterPosition(),
                mainMpackName, fullStickerList,
                CommonExtKt.getStickerFilePath(context) + "/" + stickerPacks.get(position).getPack_name()));


    }

    /**
     * Not part of the interface. It starts a drag only on ACTION_DOWN and returns false, so the
     * touch event is not consumed.
     */
    public final boolean onItemMove(DownloadedStickerViewHolder holder, View view, MotionEvent event) {
        if (MotionEventCompat.getActionMasked(event) ==
                MotionEvent.ACTION_DOWN) {
            dragListener.onStartDrag(holder);
        }
        return false;
    }

    /**
     * Swipe-dismiss is a no-op, so the list and the saved order are unchanged.
     */
    @Override
    public void onItemDismiss(int position) {
    }

    /**
     * Each call swaps just the two given entries, notifies the move, and saves the whole list, so
     * the saved order matches after every step of a drag.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Collections.swap(stickerPacks, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        StickerUtils.saveStickerSort(context, stickerPacks);
    }

    /**
     * Holds the values captured when its row was bound. They are not updated when a later drag
     * moves the row.
     */
    public class StickerClickListener implements View.OnClickListener {
        public int position;
        public String title;
        public ArrayList fullStickerList;
        public String folderPath;

        public StickerClickListener(int position, String title, ArrayList fullStickerList, String folderPath) {
            this.position = position;
            this.title = title;
            this.fullStickerList = fullStickerList;
            this.folderPath = folderPath;
        }

        @Override
        public void onClick(View v) {
            Log.w("msg", "sticker item click----");
            // preventing double, using threshold of 800 ms
            if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
                return;
            }
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(tag, context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.profile_click_sticker), new Bundle(), false);
            // The time is recorded only after the debounce check passes, and in the adapter field,
            // so the 800 ms window is shared by all rows and click targets. For example, a tap at
            // 1000 ms blocks every tap until 1800 ms.
            lastClickTime = SystemClock.elapsedRealtime();

            // Passes the captured values unchanged; the list is the raw ArrayList built when the
            // row was bound.
            clickListener.onItemStickerDownloadedClick(position, title, folderPath, fullStickerList);

        }
    }

    /**
     * Holds the full file list from the most recent bind.
     */
    public ArrayList fullStickerList;

    /**
     * Looks up the row's title, drag handle, preview grid and sticker area once for each inflated
     * view.
     */
    public class DownloadedStickerViewHolder extends RecyclerView.ViewHolder  {
        public final TextView titleView;
        public ImageView dragIcon;
        public RecyclerView gifRecycler;
        public RelativeLayout stickerArea;

        public DownloadedStickerViewHolder(View v) {
            super(v);
            dragIcon=(ImageView)v.findViewById(R.id.ivDrag);
            gifRecycler = v.findViewById(R.id.tsv_rv_gifs);
            titleView = v.findViewById(R.id.sticker_pack_title);
            stickerArea=v.findViewById(R.id.viewStickerArea);

        }
    }

    /**
     * Reads string resource id and returns it as a CharSequence taken over the full length of a
     * SpannableStringBuilder. No typeface span is applied here.
     */
    public CharSequence getSpannableString(Typeface typeface, int id) {
        String string = context.getResources().getString(id);
        SpannableString spannableString = new SpannableString(string);
        SpannableStringBuilder span = new SpannableStringBuilder().append(spannableString);
        return span.subSequence(0, span.length());
    }

}
