package my.photo.picture.keyboard.keyboard.theme.dictionaries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A word list with a frequency for each word, kept in lower case. Subclasses fill it in
 * {@link #loadAllResources()}; {@link #loadDictionary()} does that once.
 */
public abstract class Dictionary {
    private final String dictionaryName;
    protected final Map<String, Integer> words = new HashMap<>();
    private volatile boolean loaded;

    protected Dictionary(String dictionaryName) {
        this.dictionaryName = dictionaryName;
    }

    public String getDictionaryName() {
        return dictionaryName;
    }

    protected abstract void loadAllResources() throws Exception;

    public final synchronized void loadDictionary() throws Exception {
        if (!loaded) {
            loadAllResources();
            loaded = true;
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public synchronized void addWord(String word, int frequency) {
        String key = word.toLowerCase(Locale.ROOT);
        Integer old = words.get(key);
        words.put(key, old == null ? frequency : Math.max(old, frequency));
    }

    public synchronized boolean isValidWord(CharSequence word) {
        return word != null && words.containsKey(word.toString().toLowerCase(Locale.ROOT));
    }

    public synchronized int getFrequency(String word) {
        Integer f = words.get(word.toLowerCase(Locale.ROOT));
        return f == null ? 0 : f;
    }

    /** Words starting with the prefix, most frequent first. */
    public synchronized List<String> getWordsWithPrefix(String prefix, int limit) {
        String p = prefix.toLowerCase(Locale.ROOT);
        List<Map.Entry<String, Integer>> found = new ArrayList<>();
        for (Map.Entry<String, Integer> e : words.entrySet()) {
            if (e.getKey().startsWith(p)) {
                found.add(e);
            }
        }
        Collections.sort(found, (a, b) -> b.getValue().equals(a.getValue())
                ? a.getKey().compareTo(b.getKey()) : b.getValue() - a.getValue());
        List<String> result = new ArrayList<>();
        for (int i = 0; i < found.size() && i < limit; i++) {
            result.add(found.get(i).getKey());
        }
        return result;
    }

    /** Words one edit (insert, delete, replace or swap) away from the given word, most frequent first. */
    public synchronized List<String> getCorrections(String word, int limit) {
        String w = word.toLowerCase(Locale.ROOT);
        List<Map.Entry<String, Integer>> found = new ArrayList<>();
        for (Map.Entry<String, Integer> e : words.entrySet()) {
            if (!e.getKey().equals(w) && isOneEditAway(w, e.getKey())) {
                found.add(e);
            }
        }
        Collections.sort(found, (a, b) -> b.getValue() - a.getValue());
        List<String> result = new ArrayList<>();
        for (int i = 0; i < found.size() && i < limit; i++) {
            result.add(found.get(i).getKey());
        }
        return result;
    }

    static boolean isOneEditAway(String a, String b) {
        int la = a.length(), lb = b.length();
        if (Math.abs(la - lb) > 1) {
            return false;
        }
        if (la == lb) {
            int first = -1, diffs = 0;
            for (int i = 0; i < la; i++) {
                if (a.charAt(i) != b.charAt(i)) {
                    if (diffs == 0) first = i;
                    diffs++;
                }
            }
            if (diffs <= 1) return true;
            return diffs == 2 && first + 1 < la && a.charAt(first) == b.charAt(first + 1)
                    && a.charAt(first + 1) == b.charAt(first) && a.substring(first + 2).equals(b.substring(first + 2));
        }
        String s = la < lb ? a : b, l = la < lb ? b : a;
        int i = 0;
        while (i < s.length() && s.charAt(i) == l.charAt(i)) i++;
        return s.substring(i).equals(l.substring(i + 1));
    }
}
