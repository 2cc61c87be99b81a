package com.seltetra.utility;

import java.util.Arrays;
import java.util.List;

/**
 * Words the keyboard offers an emoji for among the suggestions: {@code expressionName.get(i)}
 * goes with {@code expresstionCode.get(i)}.
 */
public final class EmojiHintModel {
    private EmojiHintModel() {
    }

    public static final List<String> expressionName = Arrays.asList(
            "happy", "sad", "love", "laugh", "lol", "angry", "cry", "cool", "kiss", "party",
            "ok", "yes", "thanks", "fire", "heart", "sleep", "hello", "good", "birthday", "coffee");

    public static final List<CharSequence> expresstionCode = Arrays.asList(
            "\uD83D\uDE0A", "\uD83D\uDE22", "\u2764\uFE0F", "\uD83D\uDE02", "\uD83D\uDE02", "\uD83D\uDE20", "\uD83D\uDE2D", "\uD83D\uDE0E", "\uD83D\uDE18", "\uD83C\uDF89",
            "\uD83D\uDC4C", "\uD83D\uDC4D", "\uD83D\uDE4F", "\uD83D\uDD25", "\u2764\uFE0F", "\uD83D\uDE34", "\uD83D\uDC4B", "\uD83D\uDC4D", "\uD83C\uDF82", "\u2615");
}
