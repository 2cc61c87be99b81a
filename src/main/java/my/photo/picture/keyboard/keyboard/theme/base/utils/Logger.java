package my.photo.picture.keyboard.keyboard.theme.base.utils;

import android.util.Log;

/**
 * Log with String.format arguments; a Throwable given as the last argument is logged with its
 * stack trace.
 */
public class Logger {

    public static void i(String tag, String text, Object... args) {
        Log.i(tag, format(text, args), throwable(args));
    }

    public static void w(String tag, String text, Object... args) {
        Log.w(tag, format(text, args), throwable(args));
    }

    public static void e(String tag, String text, Object... args) {
        Log.e(tag, format(text, args), throwable(args));
    }

    private static String format(String text, Object... args) {
        if (text == null) return "null";
        if (args == null || args.length == 0) return text;
        try {
            return String.format(text, args);
        } catch (RuntimeException e) {
            return text;
        }
    }

    private static Throwable throwable(Object... args) {
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            return (Throwable) args[args.length - 1];
        }
        return null;
    }
}
