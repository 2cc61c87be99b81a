package my.photo.picture.keyboard.keyboard.theme.dictionaries;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads dictionaries off the main thread and reports to a listener on the main thread. */
public final class DictionaryBackgroundLoader {
    public interface Listener {
        void onDictionaryLoadingStarted(Dictionary dictionary);

        void onDictionaryLoadingDone(Dictionary dictionary);

        void onDictionaryLoadingFailed(Dictionary dictionary, Throwable exception);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private DictionaryBackgroundLoader() {
    }

    public static void loadDictionaryInBackground(final Listener listener, final Dictionary dictionary) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onDictionaryLoadingStarted(dictionary);
        EXECUTOR.execute(() -> {
            try {
                dictionary.loadDictionary();
                main.post(() -> listener.onDictionaryLoadingDone(dictionary));
            } catch (Throwable t) {
                main.post(() -> listener.onDictionaryLoadingFailed(dictionary, t));
            }
        });
    }
}
