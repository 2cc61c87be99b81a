/*
 * A RecyclerView adapter for the suggestion strip. Position 0 of mList is treated as the typed
 * word, shown in quotes unless SimpleIME.isNextWordSuggest is set, and later positions are
 * suggestions. Binding marks one entry bold as the auto-correct pick and records its text and
 * position in curractWord and curractWordpos; a tap sends the position and text to
 * suggestionClickListener. The adapter also holds state for its caller: a lowercase ignore list,
 * an old/new word pair for undoing an auto-correction, and an Indic no-internet flag that replaces
 * the list with a notice.
 */
package com.seltetra.services;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.databinding.ItemSuggestionWordBinding;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class SuggestionWordAdapter extends RecyclerView.Adapter<SuggestionWordAdapter.ViewHolder> {

    public Context context;
    /**
     * The constructor replaces this with the caller's list object itself, so changes made here
     * show up in the caller's list and the reverse.
     */
    public ArrayList<CharSequence> mList = new ArrayList<>();
    public OnItemClick<CharSequence> suggestionClickListener;
    public OnItemClick<Exception> errorListener;
    /**
     * Both are null until setBacktrace or clearBacktrace is called; clearBacktrace sets them to
     * "".
     */
    public String isAutoCurractOldWord, isAutoCurractNewWord;
    public String curractWord = "";
    public int curractWordpos = 0;
    public boolean typedWordValid;
    public final ArrayList<String> ignoredWords = new ArrayList<>();
    public boolean mHaveMinimalSuggestion;
    public boolean isAutoCurractBacktraceAvailable = false;
    public boolean noInternetError = false;
    public boolean indic = false;
    public boolean mShowingAddToDictionary = false;
    public boolean mNoticing = false;

    /**
     * Stored lowercase with no duplicates. isIgnorableWord matches exactly, so a mixed-case word
     * is found only when it is passed in lowercase.
     */
    public void addToIngnoreList(final String word) {
        if (!ignoredWords.contains(word.toLowerCase())) {
            ignoredWords.add(word.toLowerCase());
        }
    }

    /**
     * Because mList is the caller's list, clearing here also empties that list. The curractWord
     * fields are reset so no stale auto-correct pick remains.
     */
    public void clear() {
        try {
            curractWord = "";
            mList.clear();
            curractWordpos = 0;
            mShowingAddToDictionary = false;
            mNoticing = false;
            notifyDataSetChanged();
        } catch (Exception exception) {

        }
    }

    public void clearBacktrace() {
        isAutoCurractBacktraceAvailable = false;
        isAutoCurractOldWord = "";
        isAutoCurractNewWord = "";
    }

    public String getBacktraceNewWord() {
        return isAutoCurractNewWord;
    }

    public String getBacktraceOldWord() {
        return isAutoCurractOldWord;
    }

    /**
     * Index 1 is used because index 0 holds the typed word; with fewer than two entries the result
     * is "".
     */
    public String getFristSuggestWord() {
        return mList != null && mList.size() > 1 ? mList.get(1).toString() : "";
    }

    public boolean getIndicNoInternetError() {
        return this.noInternetError;
    }

    @Override
    public int getItemCount() {
        return (mList == null ? 0 : mList.size());
    }

    public boolean isBacktraceAvailable() {
        return isAutoCurractBacktraceAvailable;
    }

    public boolean isIgnorableWord(final String word) {
        return ignoredWords.contains(word);
    }

    public boolean isIndic() {
        return indic;
    }

    /**
     * Only the typed-word slot changes, and an empty list is left as it is.
     */
    public void replaceTypedWord(final CharSequence typedWord) {
        if (mList.size() > 0) {
            mList.set(0, typedWord);
            notifyDataSetChanged();
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemSuggestionWordBinding binding;

        public ViewHolder(ItemSuggestionWordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * curractWord and curractWordpos are updated as a side effect of binding, so they reflect
         * the bold entry only once that row has been bound.
         */
        public void bind(final int position, final CharSequence suggestion) {

            // The divider is hidden under the last entry only.
            if (position == mList.size() - 1) {
                binding.viewDivider.setVisibility(View.GONE);
            } else {
                binding.viewDivider.setVisibility(View.VISIBLE);
            }
            try {
                // With minimal suggestions, the bold pick is position 0 when the typed word is
                // valid and position 1 when it is not. For example, a list of typed word, "the",
                // "then" with an invalid typed word bolds "the".
                if (mHaveMinimalSuggestion
                        && ((position == 1 && !typedWordValid)
                            || (position == 0 && typedWordValid))) {
                    binding.itemSuggestionTitle.setTypeface(null, Typeface.BOLD);
                    curractWord = suggestion.toString();
                    curractWordpos = position;
                } else {
                    binding.itemSuggestionTitle.setTypeface(null, Typeface.NORMAL);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                // Any failure during styling is reported to errorListener along with the row
                // position.
                errorListener.onItemClick(position, exception);
            }

            binding.itemSuggestionTitle.setText(position == 0 && (!SimpleIME.isNextWordSuggest) ? "\"" + suggestion + "\"" : suggestion);
            binding.itemSuggestionTitle.setTextColor(PreferenceManager.getIntData(context, "hintColorCode", Color.WHITE));
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position and text are captured at bind time and are refreshed when the
                    // row is bound again.
                    suggestionClickListener.onItemClick(position, suggestion);
                }
            });

        }

    }

    @Override
    public void onBindViewHolder(@NonNull SuggestionWordAdapter.ViewHolder holder, int position) {
        // Skips positions past the end of the list instead of throwing.
        if (mList.size() > position) {
            holder.bind(position, mList.get(position));
        }
    }

    @NonNull
    @Override
    public SuggestionWordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SuggestionWordAdapter.ViewHolder(ItemSuggestionWordBinding.inflate(LayoutInflater.from(parent.getContext())));
    }


    public SuggestionWordAdapter(Context context, ArrayList<CharSequence> list, boolean typedWordValid, boolean mHaveMinimalSuggestion, OnItemClick<CharSequence> suggestionClickListener, OnItemClick<Exception> errorListener) {
        this.context = context;
        this.mList = list;
        this.suggestionClickListener = suggestionClickListener;
        this.typedWordValid = typedWordValid;
        this.mHaveMinimalSuggestion = mHaveMinimalSuggestion;
        this.errorListener = errorListener;

    }

    public void setBacktrace(String oldWord, String newWord) {
        isAutoCurractBacktraceAvailable = true;
        isAutoCurractOldWord = oldWord;
        isAutoCurractNewWord = newWord;

    }

    public void setIndic(final boolean indic) {
        this.indic = indic;
    }

    /**
     * Passing false only clears the flag and leaves the list as it is. Passing true empties the
     * current list through clear and then swaps in a new one-entry list, so mList stops being the
     * caller's list.
     */
    public void setIndicNoInternetError(boolean noInternetError) {
        this.noInternetError = noInternetError;
        if (noInternetError) {
            ArrayList<CharSequence> list = new ArrayList<>();
            list.add("Please check internet connection...");
            clear();
            mList = list;
            notifyDataSetChanged();
        }


    }

}
