package my.photo.picture.keyboard.keyboard.theme.dictionaries;

import android.content.Context;

import my.photo.picture.keyboard.keyboard.theme.addons.AddOnImpl;

/**
 * A dictionary add-on of this app: its language and the raw word list that builds its
 * {@link Dictionary}.
 */
public class DictionaryAddOnAndBuilder extends AddOnImpl {
    private final String language;
    private final int wordsResId;
    private Dictionary dictionary;

    public DictionaryAddOnAndBuilder(Context context, String id, String name, String language, int wordsResId) {
        super(context, context, 1, id, name, name, true, 0);
        this.language = language;
        this.wordsResId = wordsResId;
    }

    public String getLanguage() {
        return language;
    }

    /** The dictionary of this add-on; the same object on each call, loaded on first use. */
    public synchronized Dictionary createDictionary() {
        if (dictionary == null) {
            dictionary = new ResourceWordListDictionary(getName(), hostContext, wordsResId);
        }
        return dictionary;
    }
}
