/*
 * Pairs a word string with an integer frequency, both public mutable fields set by the
 * constructor.
 */
package my.photo.picture.keyboard.keyboard.theme.nextword;

public class Word {

    public int frequency;
    public String mWord;

    public Word(String word, int freq) {
        this.mWord = word;
        this.frequency = freq;
    }
}
