/*
 * Stand-in for the SuperNova-Emoji library's EmojIconActions (not served by Maven Central): builds
 * the emoji panel for a keyboard's input connection and hands out its view.
 */
package hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputConnection;

import hani.momanii.supernova_emoji_library.Helper.EmojiconsPopup;

public class EmojIconActions {
    private final Context context;
    private final View rootView;
    private final InputConnection inputConnection;
    private EmojiconsPopup popup;
    private boolean useSystemEmoji;

    public EmojIconActions(Context context, View rootView, InputConnection inputConnection) {
        this.context = context;
        this.rootView = rootView;
        this.inputConnection = inputConnection;
    }

    /** Builds the panel; {@link #GetViews()} then returns it. */
    public void ShowEmojIcon() {
        popup = new EmojiconsPopup(context, inputConnection);
        popup.setUseSystemDefault(useSystemEmoji);
    }

    public void setUseSystemEmoji(boolean useSystemEmoji) {
        this.useSystemEmoji = useSystemEmoji;
        if (popup != null) {
            popup.setUseSystemDefault(useSystemEmoji);
        }
    }

    public View GetViews() {
        if (popup == null) {
            ShowEmojIcon();
        }
        return popup.getView();
    }
}
