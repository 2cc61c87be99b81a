package my.photo.picture.keyboard.keyboard.theme.dictionaries;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Word suggestions for the keyboard: completions of the typed prefix and one-edit corrections from
 * the main dictionaries and the user's own words, and next words learned from typed word pairs.
 * The user's words and pairs are kept in the "user_dictionary" preferences.
 */
public class Suggest {
    private static final String PREFS = "user_dictionary";
    private static final String KEY_WORDS = "words";
    private static final String KEY_PAIRS = "pairs";

    private final SharedPreferences prefs;
    private final List<Dictionary> mainDictionaries = new ArrayList<>();
    private final Set<String> userWords;
    private final Map<String, Map<String, Integer>> nextWords = new HashMap<>();
    private boolean autoTextEnabled;
    private int minimumWordLengthForCorrection = 1;
    private int suggestionsLimit = 12;
    private boolean hasMinimalCorrection;
    private String lastWord = "";

    public Suggest(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        userWords = new LinkedHashSet<>(prefs.getStringSet(KEY_WORDS, new HashSet<>()));
        for (String pair : prefs.getStringSet(KEY_PAIRS, new HashSet<>())) {
            String[] parts = pair.split(" ");
            if (parts.length == 3) {
                pairsFor(parts[0]).put(parts[1], Integer.parseInt(parts[2]));
            }
        }
    }

    public void setCorrectionMode(boolean autoTextEnabled, int maxLengthDiff, int maxDistance, int minimumWordLengthForCorrection) {
        this.autoTextEnabled = autoTextEnabled;
        this.minimumWordLengthForCorrection = minimumWordLengthForCorrection;
        this.suggestionsLimit = Math.max(suggestionsLimit, maxLengthDiff + maxDistance);
    }

    public void resetNextWordSentence() {
        lastWord = "";
    }

    /** Loads each add-on's dictionary in the background and uses it once loaded. */
    public void setupSuggestionsForKeyboard(List<DictionaryAddOnAndBuilder> builders, DictionaryBackgroundLoader.Listener listener) {
        mainDictionaries.clear();
        for (DictionaryAddOnAndBuilder builder : builders) {
            Dictionary dictionary = builder.createDictionary();
            mainDictionaries.add(dictionary);
            if (!dictionary.isLoaded()) {
                DictionaryBackgroundLoader.loadDictionaryInBackground(listener, dictionary);
            }
        }
    }

    public void addWordToUserDictionary(String word) {
        if (word == null || word.trim().isEmpty()) return;
        userWords.add(word.trim().toLowerCase(Locale.ROOT));
        prefs.edit().putStringSet(KEY_WORDS, new HashSet<>(userWords)).apply();
    }

    public void removeWordFromUserDictionary(String word) {
        userWords.remove(word.trim().toLowerCase(Locale.ROOT));
        prefs.edit().putStringSet(KEY_WORDS, new HashSet<>(userWords)).apply();
    }

    /** Records that {@code nextWord} was typed after {@code previousWord}. */
    public void increaseWordPriority(String previousWord, String nextWord) {
        if (previousWord.isEmpty() || nextWord.isEmpty()) return;
        Map<String, Integer> pairs = pairsFor(previousWord.toLowerCase(Locale.ROOT));
        String next = nextWord.toLowerCase(Locale.ROOT);
        Integer count = pairs.get(next);
        pairs.put(next, count == null ? 1 : count + 1);
        lastWord = next;
        Set<String> stored = new HashSet<>();
        for (Map.Entry<String, Map<String, Integer>> e : nextWords.entrySet()) {
            for (Map.Entry<String, Integer> p : e.getValue().entrySet()) {
                stored.add(e.getKey() + " " + p.getKey() + " " + p.getValue());
            }
        }
        prefs.edit().putStringSet(KEY_PAIRS, stored).apply();
    }

    private Map<String, Integer> pairsFor(String word) {
        Map<String, Integer> pairs = nextWords.get(word);
        if (pairs == null) {
            pairs = new LinkedHashMap<>();
            nextWords.put(word, pairs);
        }
        return pairs;
    }

    public boolean isValidWord(CharSequence word) {
        if (word == null || word.length() == 0) return false;
        String w = word.toString().toLowerCase(Locale.ROOT);
        if (userWords.contains(w)) return true;
        for (Dictionary d : mainDictionaries) {
            if (d.isLoaded() && d.isValidWord(w)) return true;
        }
        return false;
    }

    /** Words typed after {@code previousWord} before, most often first. */
    public List<CharSequence> getNextSuggestions(CharSequence previousWord, boolean includeAutoCorrection) {
        List<CharSequence> result = new ArrayList<>();
        Map<String, Integer> pairs = nextWords.get(previousWord.toString().trim().toLowerCase(Locale.ROOT));
        if (pairs != null) {
            List<Map.Entry<String, Integer>> entries = new ArrayList<>(pairs.entrySet());
            entries.sort((a, b) -> b.getValue() - a.getValue());
            for (int i = 0; i < entries.size() && i < suggestionsLimit; i++) {
                result.add(entries.get(i).getKey());
            }
        }
        return result;
    }

    /**
     * The typed word first, then completions of it and, when it is not a known word, words one
     * edit away; cased like the typed word's first letter.
     */
    public List<CharSequence> getSuggestions(WordComposer wordComposer, boolean includeTypedWordIfValid) {
        String typed = wordComposer.getTypedWord().toString();
        LinkedHashSet<String> words = new LinkedHashSet<>();
        hasMinimalCorrection = false;
        if (typed.isEmpty()) return new ArrayList<>();
        words.add(typed);
        String lower = typed.toLowerCase(Locale.ROOT);
        boolean valid = isValidWord(lower);
        if (!valid && autoTextEnabled && typed.length() >= minimumWordLengthForCorrection) {
            for (Dictionary d : mainDictionaries) {
                if (!d.isLoaded()) continue;
                List<String> corrections = d.getCorrections(lower, 3);
                if (!corrections.isEmpty()) hasMinimalCorrection = true;
                words.addAll(corrections);
            }
        }
        for (String w : userWords) {
            if (w.startsWith(lower) && !w.equals(lower)) words.add(w);
        }
        for (Dictionary d : mainDictionaries) {
            if (!d.isLoaded()) continue;
            for (String w : d.getWordsWithPrefix(lower, suggestionsLimit)) {
                if (!w.equals(lower)) words.add(w);
            }
        }
        List<CharSequence> result = new ArrayList<>();
        for (String w : words) {
            if (result.size() >= suggestionsLimit) break;
            if (result.isEmpty()) {
                result.add(w);
            } else if (wordComposer.isFirstCharCapitalized()) {
                result.add(Character.toUpperCase(w.charAt(0)) + w.substring(1));
            } else {
                result.add(w);
            }
        }
        return result;
    }

    /** True when the last {@link #getSuggestions} found a correction for an unknown word. */
    public boolean hasMinimalCorrection() {
        return hasMinimalCorrection;
    }
}
