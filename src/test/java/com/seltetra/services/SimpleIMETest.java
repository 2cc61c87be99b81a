package com.seltetra.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.seltetra.AppRunner;
import com.seltetra.activities.AboutUsActivity;
import com.seltetra.activities.BrowserSearchActivity;
import com.seltetra.activities.ContactListActivity;
import com.seltetra.activities.DiyActivity;
import com.seltetra.activities.DiyActivityTest;
import com.seltetra.activities.FontActivity;
import com.seltetra.activities.KamojiActivity;
import com.seltetra.activities.KeyboardHeightActivity;
import com.seltetra.activities.MySettingActivity;
import com.seltetra.activities.OnlineSoundListActivity;
import com.seltetra.activities.SplashScreenActivity;
import com.seltetra.activities.TextArtActivity;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.permission.ReadContact_Permission;
import com.seltetra.permission.RecordAudio_Permission;
import com.nabinbhandari.android.permissions.PermissionsActivity;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;

import contentserver.ContentServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import hani.momanii.supernova_emoji_library.Helper.EmojiconsPopup;
import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MotionEvent;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * SimpleIME as the system binds it: created, its input view made, input started on a text field
 * of a host activity, keys sent through onKey.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleIMETest {
    private SimpleIME ime;
    private Activity host;
    private View shown;
    private EditText field;

    @Before
    public void setUp() {
        // The keyboard's background reads of the field are answered on the field's thread after the
        // key events sent before them, as the input connection does across processes.
        ShadowPausedAsyncTask.overrideExecutor(task -> new Handler(Looper.getMainLooper()).post(task));
        host = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        field = new EditText(host);
        host.setContentView(field);
        field.requestFocus();
        ime = Robolectric.buildService(SimpleIME.class).create().get();
        EditorInfo info = new EditorInfo();
        info.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        info.packageName = "com.example.chat";
        InputConnection connection = field.onCreateInputConnection(info);
        // The system starts input first; the input view is made when the window is first shown.
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(connection, info);
        ime.setInputView(ime.onCreateInputView());
        ime.onStartInputView(info, false);
        drawKeyboard();
    }

    @After
    public void tearDown() {
        ContentServer.stop();
        // The keyboard's statics outlive this test's app: later tests type into no chat app.
        SimpleIME.isChatApp = false;
        Utils.isApplyFancy = false;
    }

    /** The host counts as a chat app (the only kind the keyboard offers top banners and insta fonts in). */
    private void installChatApp() {
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        chat.applicationInfo.category = ApplicationInfo.CATEGORY_SOCIAL;
        shadowOf(ime.getPackageManager()).installPackage(chat);
    }

    /** The first four bytes of what a committed content URI holds. */
    private String headOf(Uri uri) throws IOException {
        byte[] head = new byte[4];
        ime.getContentResolver().openInputStream(uri).read(head);
        return new String(head, StandardCharsets.US_ASCII);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame, so new rows are drawn
        }
    }

    /** Opens the emoji panel with its key and taps one of the panel's tabs. */
    private void tapEmojiTab(View tab) {
        key(-5000);
        tap(tab);
    }

    private void type(String text) {
        for (char c : text.toCharArray()) {
            ime.onKey(c, new int[]{c});
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void key(int code) {
        ime.onKey(code, new int[]{code});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the suggestion strip, filled in the background, to start with the given word. */
    private List<CharSequence> suggestionsFor(String word) throws InterruptedException {
        SuggestionWordAdapter adapter = SimpleIME.getSuggestionAdapter(ime);
        for (int i = 0; i < 100 && (adapter.mList == null || adapter.mList.isEmpty()
                || !word.contentEquals(adapter.mList.get(0))); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return adapter.mList;
    }

    private void waitForDictionary() throws InterruptedException {
        for (int i = 0; i < 100 && !ime.suggestEngine.isValidWord("than"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Presses the key the keyboard shows with this label where it is drawn (a long press when held),
     * after the frame that shows it: the keyboard view finds its keys when it draws them.
     */
    private void tapKey(String label, Duration held) {
        MyKeyboardView keyboard = SimpleIME.mBindingLayout.keyboard;
        drawKeyboard();
        keyboard.draw(new Canvas(Bitmap.createBitmap(keyboard.getWidth(), keyboard.getHeight(), Bitmap.Config.ARGB_8888)));
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
            if (label.contentEquals(String.valueOf(key.label))) {
                touch(keyboard, key.x + key.width / 2, key.y + key.height / 2, held);
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    /** Shows the input view in a window of the screen's width and lays it out, as the system shows the keyboard. */
    private View drawKeyboard() {
        View root = SimpleIME.mBindingLayout.getRoot();
        if (root != shown) {
            if (shown != null) host.getWindowManager().removeViewImmediate(shown);
            shown = root;
            ((ViewGroup) root.getParent()).removeView(root);
            host.getWindowManager().addView(root, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame
        return root;
    }

    /** Taps the middle of a view where its window (the keyboard's, a screen's or a dialog's) draws it; the touch goes in through the window's root. */
    private void tap(View view) {
        touch(view, Duration.ZERO);
    }

    /** Presses a drawn view for a while (a long press when held). */
    private void touch(View view, Duration held) {
        touch(view, view.getWidth() / 2, view.getHeight() / 2, held);
    }

    /** Presses a point of a drawn view (x, y inside it). */
    private void touch(View view, int inX, int inY, Duration held) {
        drawKeyboard();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + inX;
        int y = at[1] + inY;
        Rect shown = new Rect(); // the part no scrolling or clipping panel hides
        assertTrue("not drawn in the window: " + view, view.isShown() && view.getGlobalVisibleRect(shown) && shown.contains(x, y));
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(held);
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis() + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Scrolls the panel that holds a drawn view until the view's top shows, as the user's swipe does. */
    private static void scrollTo(View view) {
        int offset = 0;
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof NestedScrollView) {
                ((View) v.getParent()).scrollTo(0, offset);
                return;
            }
            offset += v.getTop();
        }
    }

    /** The drawn child of a list whose text (anywhere inside it) is the given one. */
    private static View drawnRow(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (text.contentEquals(((TextView) view).getText())) return list.getChildAt(i);
            }
        }
        throw new AssertionError("no drawn row " + text);
    }

    /**
     * Opens the keyboard menu with its top-bar button (whose first tap, while the suggestion strip
     * shows, brings back the bar's buttons) and taps the drawn row, scrolled into view.
     */
    private void tapMenu(String title) {
        for (int i = 0; i < 2 && SimpleIME.mBindingLayout.includeMenus.themeMenulay.getVisibility() != View.VISIBLE; i++) {
            tap(SimpleIME.mBindingLayout.includeTopView.mrlTopViewAllMenus);
        }
        drawKeyboard();
        View row = drawnRow(SimpleIME.mBindingLayout.includeMenus.recyclerViewMenus, title);
        scrollTo(row);
        tap(row.findViewById(R.id.mrlMenusMain));
    }

    @Test
    public void typesLettersSpaceDeleteAndEnter() {
        type("hi");
        ime.onKey(32, new int[]{32});
        type("yo");
        ime.onKey(-5, new int[]{-5});
        ime.onKey(-4, new int[]{-4});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hi y\n", field.getText().toString());
    }

    @Test
    public void shiftCapitalisesTheNextLetterOnly() {
        // The field starts a sentence, so its first letter is already shifted.
        type("ok ");
        ime.onKey(-1, new int[]{-1});
        type("ab");
        assertEquals("Ok Ab", field.getText().toString());
    }

    @Test
    public void suggestsWordsForTheTypedPrefix() throws InterruptedException {
        // The dictionary loads in the background, as it does while the keyboard first shows.
        waitForDictionary();
        type("tha");
        List<CharSequence> words = suggestionsFor("Tha");
        assertTrue(words.contains("Than") && words.contains("That"));
    }

    @Test
    public void aFieldThatAsksForNoSuggestionsShowsNoneOfItsTypedText() throws InterruptedException {
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        EditorInfo info = new EditorInfo();
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        waitForDictionary();
        type("tha");
        assertEquals(View.GONE, SimpleIME.mBindingLayout.includeTopView.relativeCandidateView.getVisibility());
    }

    /** In a chat app, with auto-correction switched on from the menu, types "i am teh" and a space. */
    private void typeAMisspeltWordAndSpaceInAChatApp() throws InterruptedException {
        installChatApp();
        ime.onStartInputView(ime.getCurrentInputEditorInfo(), false);
        tapMenu(ime.getString(R.string.auto_correction)); // switched on from the menu
        tap(SimpleIME.mBindingLayout.mrlTitleBarMenuKeyboard);
        waitForDictionary();
        type("i am teh");
        suggestionsFor("teh");
        drawKeyboard(); // drawing the strip marks its best word
        key(32);
    }

    @Test
    public void spaceAfterAMisspeltWordInAChatAppTakesTheDrawnStripsBestWord() throws InterruptedException {
        typeAMisspeltWordAndSpaceInAChatApp();
        assertEquals("I am the ", field.getText().toString());
    }

    @Test
    public void theWordAfterAnAutoCorrectedOneIsLaterSuggestedAfterTheCorrection() throws InterruptedException {
        typeAMisspeltWordAndSpaceInAChatApp();
        type("good the ");
        assertEquals("I am the good the ", field.getText().toString());
        assertEquals("[good]", suggestionsFor("good").toString());
    }

    @Test
    public void deletingBackAcrossAWordGoesOnWithTheWordBeforeTheCursor() throws InterruptedException {
        waitForDictionary();
        type("the mor");
        for (int i = 0; i < 4; i++) key(-5);
        assertEquals("The", field.getText().toString());
        type("n");
        assertEquals("Then", field.getText().toString());
        assertEquals("Then", suggestionsFor("Then").get(0).toString());
    }

    @Test
    public void aLanguagePickedOnTheLongPressedSpaceTypesItsOwnLetters() {
        // Greek was ticked in the app's language list, which keeps the keyboard's languages so; a new
        // keyboard process starts with none loaded.
        String greek = "Ελληνικά (Greek)";
        PreferenceManager.saveData(ime, "SelectedLanguages", "[\"English\",\"" + greek + "\"]");
        Utils.langueges.clear();
        try {
            ime.setInputView(ime.onCreateInputView());
            shadowOf(Looper.getMainLooper()).idle();
            tapKey(" ", Duration.ofSeconds(1));
            ListView languages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            assertEquals(2, languages.getAdapter().getCount());
            tapText(languages, greek);
            assertEquals(ListOnlineThemeActivity.langs_code.indexOf(greek), Utils.CurrentLang);
            assertEquals(greek, PreferenceManager.getStringData(ime, "lang_name", ""));
            // The field starts a sentence: the Greek capitals show, then the small letters.
            tapKey("Α", Duration.ZERO);
            tapKey("ω", Duration.ZERO);
            assertEquals("Αω", field.getText().toString());
            // Back to English, so the next keyboard types in it.
            tapKey(" ", Duration.ofSeconds(1));
            tapText(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), "English");
            assertEquals(0, Utils.CurrentLang);
        } finally {
            Utils.langueges.clear();
            Utils.CurrentLang = 0;
        }
    }

    @Test
    public void theDrawnSymbolsKeyOpensTheSymbolsPageWhoseKeysType() {
        type("hi");
        tapKey("?123", Duration.ZERO);
        tapKey("?", Duration.ZERO);
        tapKey("@", Duration.ZERO);
        assertEquals("Hi?@", field.getText().toString());
    }

    @Test
    public void emojiKeyOpensThePanelAndATappedEmojiIsTyped() {
        key(-5000);
        drawKeyboard();
        tapText(EmojiconsPopup.emojisPager, "\uD83D\uDE00");
        assertEquals("\uD83D\uDE00", field.getText().toString());
    }

    @Test
    public void textEditorsClipboardListPastesACopiedText() {
        ClipboardManager clipboard = (ClipboardManager) ime.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "see you at six"));
        tapMenu(ime.getString(R.string.text_Editor));
        tap(SimpleIME.mBindingLayout.includeClipboardTwo.relativeClipboardUp);
        tap(drawnRow(SimpleIME.mBindingLayout.includeClipboardTwo.cliplist, "see you at six").findViewById(R.id.clip_txt));
        assertEquals("see you at six", field.getText().toString());
    }

    @Test
    public void aPinnedClipStaysPinnedInANewKeyboardAndIsPasted() {
        // The app's first start turns the clipboard on.
        PreferenceManager.saveData(ime, "Clipboard_On_Off", true);
        ClipboardManager clipboard = (ClipboardManager) ime.getSystemService(Context.CLIPBOARD_SERVICE);
        for (String copied : new String[]{"call me", "see you at six"}) {
            clipboard.setPrimaryClip(ClipData.newPlainText("copied", copied));
            tapMenu(ime.getString(R.string.clipboard));
            tap(SimpleIME.mBindingLayout.mrlTitleBarMenuKeyboard);
        }
        tapMenu(ime.getString(R.string.clipboard));
        touch(drawnRow(SimpleIME.mBindingLayout.includeClipboardOne.recyclerViewClipboardNewList, "see you at six"), Duration.ofSeconds(1));
        tap(SimpleIME.mBindingLayout.includeClipboardOne.btnPin);
        ime.setInputView(ime.onCreateInputView());
        shadowOf(Looper.getMainLooper()).idle();
        tapMenu(ime.getString(R.string.clipboard));
        drawnRow(SimpleIME.mBindingLayout.includeClipboardOne.recyclerViewClipboardNewList, "call me");
        View pinned = drawnRow(SimpleIME.mBindingLayout.includeClipboardOne.recyclerViewClipboardPinnedList, "see you at six");
        scrollTo(pinned);
        tap(pinned);
        assertEquals("see you at six", field.getText().toString());
    }

    @Test
    public void templateMenuKeepsTheTypedPhraseForLaterKeyboards() {
        type("see you soon");
        tapMenu(ime.getString(R.string.template));
        tap(SimpleIME.mBindingLayout.includeTemplet.addTemplate);
        assertEquals("", field.getText().toString());
        // A new keyboard process starts with no templates in memory and reads the saved ones.
        Utils.TemplatsArray.clear();
        Utils.langueges.clear();
        ime.setInputView(ime.onCreateInputView());
        shadowOf(Looper.getMainLooper()).idle();
        tapMenu(ime.getString(R.string.template));
        ListView templates = SimpleIME.mBindingLayout.includeTemplet.lvTemplate;
        assertEquals(1, templates.getAdapter().getCount());
        tap(drawnRow(templates, "See you soon."));
        assertEquals("See you soon. ", field.getText().toString());
    }

    @Test
    public void voiceButtonTypesWhatTheRecognizerHeardOnceAccessIsGranted() {
        ComponentName recognizer = new ComponentName("com.example.speech", "com.example.speech.Recognizer");
        shadowOf(ime.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(ime.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        type("hi");
        tap(SimpleIME.mBindingLayout.includeTopView.mrlTopViewAllMenus); // the bar's buttons come back in place of the suggestions
        tap(SimpleIME.mBindingLayout.includeTopView.mrlTopViewVoice);
        grantThroughThePrompt(RecordAudio_Permission.class, Manifest.permission.RECORD_AUDIO);
        tap(SimpleIME.mBindingLayout.includeTopView.mrlTopViewVoice);
        assertEquals(View.VISIBLE, SimpleIME.mBindingLayout.includeSpeech.speechRecognizerLayout.getVisibility());
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("see you there")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        assertEquals("Hi see you there", field.getText().toString());
    }

    /** The screen the app started last, made as Android makes it. */
    private static <T extends Activity> ActivityController<T> startedScreen(Class<T> screen) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup();
    }

    /** Taps the drawn view (of the keyboard, a screen or a dialog) whose text is the given one. */
    private void tapText(View window, String text) {
        ArrayList<View> found = new ArrayList<>();
        window.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.contentEquals(((TextView) view).getText()) && view.getGlobalVisibleRect(new Rect())) {
                tap(view);
                return;
            }
        }
        throw new AssertionError("no drawn " + text);
    }

    /**
     * The permission screen the keyboard opened shows the app's prompt; its "Grant access" asks
     * Android, and the user allows it. The screen then closes.
     */
    private void grantThroughThePrompt(Class<? extends Activity> screen, String permission) {
        Activity prompt = startedScreen(screen).get();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ime.getString(R.string.grant_access));
        Activity asking = startedScreen(PermissionsActivity.class).get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, // Android's answer
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(prompt.isFinishing() && asking.isFinishing());
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Object[][] rows = {{R.string.themes, ListOnlineThemeActivity.class}, {R.string.settings, MySettingActivity.class},
                {R.string.sound_list, OnlineSoundListActivity.class}, {R.string.resize, KeyboardHeightActivity.class},
                {R.string.about_us, AboutUsActivity.class}, {R.string.font, FontActivity.class}, {R.string._diy, DiyActivity.class},
                {R.string.contacts, ReadContact_Permission.class}};
        for (Object[] row : rows) {
            // The user comes back to the keyboard from the screen the last row opened.
            ime.onFinishInputView(false);
            ime.onStartInputView(ime.getCurrentInputEditorInfo(), false);
            tapMenu(ime.getString((Integer) row[0]));
            assertEquals(((Class<?>) row[1]).getName(), app.getNextStartedActivity().getComponent().getClassName());
        }
        tapMenu(ime.getString(R.string.games));
        assertEquals(null, app.getNextStartedActivity());
    }

    @Test
    public void kaomojiAndTextArtPanelsTypeWhatTheServerListed() throws Exception {
        AppRunner.serveContent(ime);
        // The kaomoji and text-art screens keep the server's first categories for the keyboard.
        Robolectric.buildActivity(KamojiActivity.class).setup();
        Robolectric.buildActivity(TextArtActivity.class).setup();
        waitFor(() -> !PreferenceManager.getStringData(ime, PreferenceKeys.KAMOJI_LIST_DATA_LIST, "").isEmpty()
                && !PreferenceManager.getStringData(ime, PreferenceKeys.LIST_DATA_LIST, "").isEmpty());
        ime.setInputView(ime.onCreateInputView());
        shadowOf(Looper.getMainLooper()).idle();
        tapEmojiTab(SimpleIME.mBindingLayout.includeEmoji.mrlTabKamoji);
        tapText(SimpleIME.mBindingLayout.includeEmoji.kamojiViewpager, "(^_^)");
        tap(SimpleIME.mBindingLayout.includeEmoji.mrlTabArt);
        tapText(SimpleIME.mBindingLayout.includeEmoji.artViewpager, "\u2665\u203f\u2665");
        assertEquals("(^_^)\u2665\u203f\u2665", field.getText().toString());
    }

    @Test
    public void stickerTabListsThePacksOnStorage() throws IOException {
        for (String pack : new String[]{"cats", "dogs"}) {
            File folder = new File(CommonExtKt.getStickerFilePath(ime), pack);
            folder.mkdirs();
            Files.write(new File(folder, "0.webp").toPath(), new byte[]{0});
        }
        // The sticker store keeps the downloaded packs' order as it unpacks them.
        PreferenceManager.saveData(ime, "sticker_addon_sort", "dogs,cats");
        tapEmojiTab(SimpleIME.mBindingLayout.includeEmoji.mrlTabProfile);
        assertEquals(View.VISIBLE, SimpleIME.mBindingLayout.includeEmoji.StickerContents.getVisibility());
        assertEquals(2, SimpleIME.mBindingLayout.includeEmoji.emojiviewpager.getAdapter().getCount());
    }

    @Test
    public void goOnTheSearchScreenLoadsTheWebSearchForTheTypedWords() {
        ime.menuSearchClick();
        ActivityController<BrowserSearchActivity> screen = Robolectric.buildActivity(BrowserSearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        BrowserSearchActivity search = screen.get();
        EditorInfo info = new EditorInfo();
        info.packageName = search.getPackageName();
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(search.binding.editText1.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        type("cats");
        key(-4);
        assertEquals("https://www.google.co.in/search?hl=en&ie=UTF-8&q=cats", shadowOf(search.binding.webView).getLastLoadedUrl());
        screen.pause().stop(); // leaving the screen closes it, so the next test's keyboard finds none open
    }

    /** The phone's contacts as the contact provider answers the phone rows asked for. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[]{"Ann Lee", "(555) 123-4567", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE});
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void tappedContactIsSharedToTheAppBeingTypedIn() throws InterruptedException {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        tapMenu(ime.getString(R.string.contacts));
        grantThroughThePrompt(ReadContact_Permission.class, Manifest.permission.READ_CONTACTS);
        tapMenu(ime.getString(R.string.contacts));
        ActivityController<ContactListActivity> screen = startedScreen(ContactListActivity.class);
        ListView list = screen.get().findViewById(R.id.list);
        waitFor(() -> list.getChildCount() > 0);
        tapText(list, "Ann Lee");
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Name: Ann Lee\nContactModel Number: 5551234567", share.getStringExtra(Intent.EXTRA_TEXT));
        screen.pause().stop();
    }

    @Test
    public void startingTheKeyboardPostsTheStickyNotificationWhoseButtonsOpenTheSplash() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ime.onStartInputView(ime.getCurrentInputEditorInfo(), false);
        NotificationManager nm = (NotificationManager) ime.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(ime.getResources().getInteger(com.selrabex.stickynotification.R.integer.sn_notification_id));
        FrameLayout tray = new FrameLayout(field.getContext());
        tray.addView(shown.contentView.apply(field.getContext(), tray));
        tray.findViewById(com.selrabex.stickynotification.R.id.snButtonTheme).performClick();
        Intent opened = app.getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("true", opened.getStringExtra("from_sticky_notification"));
        assertEquals("key_redirect_themes", opened.getStringExtra("key_internal_external_value"));
    }

    @Test
    public void theWallpaperTopBannerInAChatAppOpensTheStoresWallpapers() {
        installChatApp();
        // Each start on the chat app's field shows one of the banners, picked at random.
        int banner = 0;
        for (int i = 0; i < 200 && banner != R.drawable.img_wallpaper_kb_top_b; i++) {
            ime.onStartInputView(ime.getCurrentInputEditorInfo(), false);
            banner = shadowOf(SimpleIME.mBindingLayout.ivTopBanner.getDrawable()).getCreatedFromResId();
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(SimpleIME.mBindingLayout.ivTopBanner);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ListOnlineThemeActivity home = Robolectric.buildActivity(ListOnlineThemeActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout storeTabs = home.findViewById(R.id.tlStore);
        TextView selected = storeTabs.getTabAt(storeTabs.getSelectedTabPosition()).getCustomView().findViewById(R.id.tvTabName);
        assertEquals(ime.getString(R.string.wallpaper), selected.getText().toString());
    }

    @Test
    public void theHeightChosenOnTheResizeScreenSizesTheNextKeyboard() {
        tapMenu(ime.getString(R.string.resize));
        KeyboardHeightActivity resize = Robolectric.buildActivity(KeyboardHeightActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        resize.seekBar.setProgress(60); // 31 steps above the neutral 29
        ime.onStartInputView(ime.getCurrentInputEditorInfo(), false);
        assertEquals(resize.baseHeight + Utils.pxFromDp(ime, 31), SimpleIME.mBindingLayout.keyboard.getKeyboard().getHeight());
    }

    @Test
    public void instaFontMenuPicksTheCirclesFontAndTypedLettersTakeItsForm() throws InterruptedException {
        installChatApp();
        ime.setInputView(ime.onCreateInputView());
        shadowOf(Looper.getMainLooper()).idle();
        tapMenu(ime.getString(R.string.insta_font));
        RecyclerView strip = ime.mLayoutinstaFontBinding.rvFancyFont;
        waitFor(() -> strip.getChildCount() > 2);
        tap(strip.getChildAt(2)); // after the "all" and default entries
        waitFor(() -> Utils.isApplyFancy);
        type("ab1"); // only letters take the font's form: a digit stays plain
        assertEquals("\u24d0\u24d11", field.getText().toString());
    }

    /** Lets the field take images as a chat app's does, and starts input on it again; returns what it received. */
    private List<ContentInfo> acceptImages() {
        List<ContentInfo> received = new ArrayList<>();
        field.setOnReceiveContentListener(new String[]{"image/*"}, (view, payload) -> {
            received.add(payload);
            return null;
        });
        EditorInfo info = new EditorInfo();
        info.packageName = "com.example.chat";
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        shadowOf(Looper.getMainLooper()).idle();
        return received;
    }

    @Test
    public void aGifOfATappedTagIsDownloadedAndCommittedAsAnImage() throws Exception {
        List<ContentInfo> received = acceptImages();
        AppRunner.serveContent(ime);
        tapEmojiTab(SimpleIME.mBindingLayout.includeEmoji.mrlTabStore);
        RecyclerView tags = SimpleIME.mBindingLayout.includeEmoji.gifCategoriesView;
        waitFor(() -> tags.getChildCount() > 0);
        tap(drawnRow(tags, "hello"));
        RecyclerView grid = SimpleIME.mBindingLayout.includeEmoji.allGifcategory;
        waitFor(() -> grid.getChildCount() > 0);
        assertEquals("gif1", ime.gifStoreAdapter.getMListGifs().get(0).getId());
        tap(grid.getChildAt(0));
        waitFor(() -> !received.isEmpty());
        Uri uri = received.get(0).getClip().getItemAt(0).getUri();
        assertEquals("com.seltetra.theme_keyboard.provider", uri.getAuthority());
        assertEquals("GIF8", headOf(uri));
        // the second tab shows the server's GIF categories as tiles
        tap(drawnRow(tags, "love"));
        RecyclerView categories = SimpleIME.mBindingLayout.includeEmoji.gifcategoryTag;
        waitFor(() -> categories.getChildCount() > 0);
        DiyActivityTest.assertShownLargerThanPlaceholder(categories.getChildAt(0).findViewById(R.id.mImgPreview), R.drawable.ic_placeholder_320);
    }

    @Test
    public void aTappedStickerIsCommittedAsAnImage() throws IOException {
        List<ContentInfo> received = acceptImages();
        File pack = new File(CommonExtKt.getStickerFilePath(ime), "cats");
        pack.mkdirs();
        Files.write(new File(pack, "0.webp").toPath(), new byte[]{'R', 'I', 'F', 'F'});
        PreferenceManager.saveData(ime, "sticker_addon_sort", "cats");
        tapEmojiTab(SimpleIME.mBindingLayout.includeEmoji.mrlTabProfile);
        drawKeyboard();
        RecyclerView stickers = SimpleIME.mBindingLayout.includeEmoji.emojiviewpager.findViewById(R.id.data_list);
        tap(stickers.getChildAt(0));
        Uri uri = received.get(0).getClip().getItemAt(0).getUri();
        assertEquals("RIFF", headOf(uri));
    }
}
