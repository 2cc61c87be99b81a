package com.seltetra.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.seltetra.MainApp;

import my.photo.picture.keyboard.keyboard.theme.dictionaries.DictionaryAddOnAndBuilder;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.ExternalDictionaryFactory;

/** Loads the keyboard's dictionaries in the background, so suggestions are ready when typing starts. */
public class DictionaryLoad extends AsyncTask<Void, Void, Void> {
    private final Context context;

    public DictionaryLoad(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        ExternalDictionaryFactory factory = MainApp.getExternalDictionaryFactory(context);
        if (factory != null) {
            for (DictionaryAddOnAndBuilder builder : factory.getBuildersForKeyboard(context)) {
                try {
                    builder.createDictionary().loadDictionary();
                } catch (Exception ignored) {
                    // A word list that fails to load leaves its dictionary empty.
                }
            }
        }
        return null;
    }
}
