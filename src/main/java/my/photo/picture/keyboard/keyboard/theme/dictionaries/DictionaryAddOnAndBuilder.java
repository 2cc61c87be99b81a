package my.photo.picture.keyboard.keyboard.theme.dictionaries;

import android.content.Context;

/**
 * A dictionary add-on of this app: its id, name, language and the raw word list that builds its
 * {@link Dictionary}.
 */
public class DictionaryAddOnAndBuilder {
    private final Context context;
    private final String id;
    private final String name;
    private final String language;
    private final int wordsResId;
    private Dictionary dictionary;

    public DictionaryAddOnAndBuilder(Context context, String id, String name, String language, int wordsResId) {
        this.context = context;
        this.id = id;
        this.name = name;
        this.language = language;
        this.wordsResId = wordsResId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    /** The dictionary of this add-on; the same object on each call, loaded on first use. */
    public synchronized Dictionary createDictionary() {
        if (dictionary == null) {
            dictionary = new ResourceWordListDictionary(name, context, wordsResId);
        }
        return dictionary;
    }
}
