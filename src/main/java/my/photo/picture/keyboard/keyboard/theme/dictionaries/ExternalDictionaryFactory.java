package my.photo.picture.keyboard.keyboard.theme.dictionaries;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;

/** The dictionary add-ons the keyboard can use; this app ships an English word list. */
public class ExternalDictionaryFactory {
    private final List<DictionaryAddOnAndBuilder> builders = new ArrayList<>();

    public ExternalDictionaryFactory(Context context) {
        builders.add(new DictionaryAddOnAndBuilder(context.getApplicationContext() != null
                ? context.getApplicationContext() : context, "en_words", "English", "en", R.raw.en_words));
    }

    public List<DictionaryAddOnAndBuilder> getBuildersForKeyboard(Context context) {
        return builders;
    }
}
