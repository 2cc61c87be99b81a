package my.photo.picture.keyboard.keyboard.theme.dictionaries;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * A dictionary read from a raw resource: one word per line, optionally followed by a space and
 * its frequency (1..255).
 */
public class ResourceWordListDictionary extends Dictionary {
    private final Context context;
    private final int wordsResId;

    public ResourceWordListDictionary(String name, Context context, int wordsResId) {
        super(name);
        this.context = context;
        this.wordsResId = wordsResId;
    }

    @Override
    protected void loadAllResources() throws Exception {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(wordsResId), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) continue;
                String[] parts = line.split("\\s+");
                addWord(parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : 1);
            }
        }
    }
}
