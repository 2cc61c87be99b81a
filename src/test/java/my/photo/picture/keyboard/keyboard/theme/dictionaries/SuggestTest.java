package my.photo.picture.keyboard.keyboard.theme.dictionaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SuggestTest {
    private Context context;
    private Suggest suggest;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        suggest = new Suggest(context);
        suggest.setCorrectionMode(true, 2, 3, 1);
        List<DictionaryAddOnAndBuilder> builders = new ExternalDictionaryFactory(context).getBuildersForKeyboard(context);
        builders.get(0).createDictionary().loadDictionary();
        suggest.setupSuggestionsForKeyboard(builders, null);
    }

    private static WordComposer typed(String word) {
        WordComposer composer = new WordComposer();
        composer.setFirstCharCapitalized(Character.isUpperCase(word.charAt(0)));
        for (char c : word.toCharArray()) composer.add(c, new int[]{c});
        return composer;
    }

    @Test
    public void suggestsCompletionsOfThePrefixAfterTheTypedWord() {
        List<CharSequence> words = suggest.getSuggestions(typed("tha"), false);
        assertEquals("tha", words.get(0).toString());
        assertTrue(words.contains("than"));
        assertTrue(words.contains("thanks"));
        assertTrue(words.contains("that"));
        assertEquals("Tha", suggest.getSuggestions(typed("Tha"), false).get(0).toString());
        assertTrue(suggest.getSuggestions(typed("Tha"), false).contains("Thanks"));
    }

    @Test
    public void correctsAnUnknownWordOneEditAway() {
        List<CharSequence> words = suggest.getSuggestions(typed("hwllo"), false);
        assertTrue(suggest.hasMinimalCorrection());
        assertEquals("hello", words.get(1).toString());
        suggest.getSuggestions(typed("hello"), false);
        assertFalse(suggest.hasMinimalCorrection());
    }

    @Test
    public void learnsUserWordsAndNextWords() {
        assertFalse(suggest.isValidWord("seltx"));
        suggest.addWordToUserDictionary("Seltx");
        suggest.increaseWordPriority("good", "morning");
        Suggest reopened = new Suggest(context);
        assertTrue(reopened.isValidWord("seltx"));
        assertEquals("morning", reopened.getNextSuggestions("good", false).get(0).toString());
    }
}
