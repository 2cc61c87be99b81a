package my.photo.picture.keyboard.keyboard.theme.dictionaries;

import java.util.ArrayList;
import java.util.List;

/** The word being typed: its characters, the keys near each one, and how it was capitalised. */
public class WordComposer {
    private final StringBuilder typedWord = new StringBuilder();
    private final List<int[]> codes = new ArrayList<>();
    private boolean firstCharCapitalized;
    private boolean autoCapitalized;

    public void add(int primaryCode, int[] nearByCodes) {
        typedWord.append((char) primaryCode);
        codes.add(nearByCodes);
    }

    public int size() {
        return typedWord.length();
    }

    public int[] getCodesAt(int index) {
        return codes.get(index);
    }

    public CharSequence getTypedWord() {
        return typedWord.toString();
    }

    public void setFirstCharCapitalized(boolean capitalized) {
        firstCharCapitalized = capitalized;
    }

    public boolean isFirstCharCapitalized() {
        return firstCharCapitalized;
    }

    public void setAutoCapitalized(boolean autoCapitalized) {
        this.autoCapitalized = autoCapitalized;
    }

    public boolean isAutoCapitalized() {
        return autoCapitalized;
    }

    public void reset() {
        typedWord.setLength(0);
        codes.clear();
        firstCharCapitalized = false;
        autoCapitalized = false;
    }
}
