package com.seltetra.services;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.Suggest;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.WordComposer;

/**
 * Computes SimpleIME's suggestions off the main thread and hands them back on it, so typing is
 * not held up by the dictionary look-ups.
 */
public class SimpleIMESupport {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Looks up suggestions for {@code word} and calls {@code callback} on the main thread with the
     * list, whether the word is known, and whether a correction was found.
     */
    public void setSuggestion(final Suggest suggest, final String word,
                              final Function3<? super List<CharSequence>, ? super Boolean, ? super Boolean, ? extends Unit> callback) {
        executor.execute(() -> {
            WordComposer composer = new WordComposer();
            if (word.length() > 0 && Character.isUpperCase(word.charAt(0))) {
                composer.setFirstCharCapitalized(true);
            }
            for (char c : word.toCharArray()) {
                composer.add(c, new int[]{c});
            }
            final List<CharSequence> suggestions = suggest.getSuggestions(composer, false);
            final boolean valid = suggest.isValidWord(word.trim().toLowerCase()) || suggest.isValidWord(word.trim());
            final boolean correction = suggest.hasMinimalCorrection();
            mainHandler.post(() -> callback.invoke(suggestions, valid, correction));
        });
    }
}
