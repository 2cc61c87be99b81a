/*
 * Binds a list of DownloadedLanguageModel entries into RecyclerView rows that show each language
 * name. The row at the snapped position is drawn larger and in the title color, and every other
 * row is smaller and grey. The hosting code reports the centered row through setSnapPosition,
 * which stores the index and redraws every row so the old highlight is cleared. Null entries still
 * take a row but show as transparent text.
 */
package com.seltetra.translator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemCenterZoomBinding;

@SuppressLint("All")
public class CenterZoomAdapter extends RecyclerView.Adapter<CenterZoomAdapter.ItemViewHolder> {

    private final String TAG = CenterZoomAdapter.class.getSimpleName();
    private final List languages;
    /**
     * Starts at 1, so the second row is highlighted before any snap is reported.
     */
    private int snapPosition = 1;
    private final Context context;

    public CenterZoomAdapter(Context context, List<DownloadedLanguageModel> languageModelList) {
        this.context = context;
        this.languages = languageModelList;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCenterZoomBinding binding = ItemCenterZoomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int position) {
        itemViewHolder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // Null entries are counted too, so each one still gets a row, drawn by bindData as an
        // invisible placeholder.
        return languages.size();
    }

    public void setSnapPosition(int snapPosition) {
        this.snapPosition = snapPosition;
        // A full refresh is used because both the old and the new snapped rows change style;
        // moving from 1 to 3 shrinks row 1 back to 16 and grows row 3 to 18.
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemCenterZoomBinding binding;

        public ItemViewHolder(ItemCenterZoomBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(int position) {
            if (languages.get(position) != null) {
                binding.tv.setText(
                        ((DownloadedLanguageModel) languages.get(position)).getsLanguageName());
                if (position == snapPosition) {
                    Log.e("Snapped Item Position Selected :", "" + position);
                    // Selected
                    binding.tv.setTextSize(18f);
                    binding.tv.setTextColor(context.getResources().getColor(R.color.main_title_color));
                } else {
                    // Not Selected
                    binding.tv.setTextSize(16f);
                    binding.tv.setTextColor(context.getResources().getColor(R.color.grey_subtitle));
                }

            } else {
                binding.tv.setText("Null");
                // The transparent color hides the placeholder word, while the 16 size keeps the
                // row the same height as other unselected rows.
                binding.tv.setTextColor(context.getResources().getColor(com.balysv.materialripple.R.color.transparent));
                binding.tv.setTextSize(16f);

            }

        }
    }
}
