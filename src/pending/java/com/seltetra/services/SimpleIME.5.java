package com.seltetra.services;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.KeyboardView;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.voiceime.VoiceRecognitionTrigger;
import com.google.gson.Gson;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.MainApp;
import com.seltetra.activities.BrowserSearchActivity;
import com.seltetra.activities.ContactListActivity;
import com.seltetra.activities.MobileBoosterActivity;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.crashLog.LogException;
import com.seltetra.keyboard.instafont.InstaFontAdapter;
import com.seltetra.keyboard.instafont.InstaFontManager;
import com.seltetra.models.OnlineSoundListItem;
import com.seltetra.permission.ReadContact_Permission;
import com.seltetra.receivers.RepeatListener;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.SharedPrefs;
import com.seltetra.utility.Utils;
import com.yalantis.ucrop.UData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.Dictionary;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.DictionaryAddOnAndBuilder;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.DictionaryBackgroundLoader;
import my.photo.picture.keyboard.keyboard.theme.dictionaries.Suggest;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;

public class SimpleIME extends SimpleIMEConstants
        implements KeyboardView.OnKeyboardActionListener,
        View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener,
        clipboardItemLongClick, LifecycleOwner {
    public static Context Con;
    public static LayoutKeyboardBinding mBindingLayout;
    public static boolean isChatApp = false;
    public int keyboardHeight;
    public Drawable drawable;
    public NinePatchDrawable dotKeyPressedNinePatch;
    public InstaFontManager instaFontManager;
    public View instaFontSeeAllInflatedView;
    public SoundPool soundPool;
    public Suggest suggestEngine;
    public Resources resources;
    public ArrayList backgroundPaths;
    public int soundId;
    public VoiceRecognitionTrigger voiceRecognitionTrigger;
    public InstaFontAdapter instaFontAdapter;
    public int emojiTabSelectedColor;
    public int backButtonTint;
    public int fontItemCornerRadius;
    public String logTag = SimpleIME.class.getSimpleName();
    public Runnable mWindowOffTimeout;
    public BroadcastReceiver broadcastReceiver;
    public SuggestionWordAdapter suggestionAdapter;
    public ArrayList suggestionWords;


    public void initAdapter() {
        try {
            SuggestionWordAdapter adapter = suggestionAdapter = new SuggestionWordAdapter(this, suggestionWords, false, false,
                    new OnItemClick() {
                        @Override
                        public void onItemClick(int position, Object obj) {
                            // Items arrive as Object and are cast to CharSequence. A null item
                            // makes the tap do nothing.
                            CharSequence suggestion = (CharSequence) obj;
                            if (suggestion != null) {
                                //Add Word Click
                                if (getSuggestionAdapter(SimpleIME.this).mShowingAddToDictionary && !getSuggestionAdapter(SimpleIME.this).isIndic() && !getSuggestionAdapter(SimpleIME.this).getIndicNoInternetError()) {
                                    // Words shorter than two characters are never added, and
                                    // nothing is added while mNoticing is set.
                                    if (suggestion.length() >= 2 && !getSuggestionAdapter(SimpleIME.this).mNoticing) {
                                        LoggerMain.e("msg", "User wants to add the word mIsIndicNoInternetError " + getSuggestionAdapter(SimpleIME.this).getIndicNoInternetError() + "mIsIndic " + getSuggestionAdapter(SimpleIME.this).isIndic());
                                        LoggerMain.e("Data", "User wants to add the word '%s' to the user-dictionary." + suggestion);
                                        addWordToDictionary(suggestion.toString());
                                        // The flag stays true after the add, so the adapter keeps
                                        // its add-to-dictionary state.
                                        getSuggestionAdapter(SimpleIME.this).mShowingAddToDictionary = true;
                                    }
                                } else if (getSuggestionAdapter(SimpleIME.this).mNoticing || getSuggestionAdapter(SimpleIME.this).getIndicNoInternetError()) { //Remove Word Click
                                    // An empty suggestion never reaches the user-dictionary
                                    // removal.
                                    if (!TextUtils.isEmpty(suggestion)) {
                                        LoggerMain.e("Data", "User wants to remove an added word '%s'" + suggestion);
                                        removeFromUserDictionary(suggestion.toString());
                                    }
                                } else {
                                    pickSuggestionManually(position, suggestion);
                                }
                            }
                        }
                    },
                    new OnItemClick() {
                        @Override
                        public void onItemClick(int position, Object obj) {
                            // The second callback's payload is always an Exception, raised while
                            // bolding suggested words.
                            Exception e = (Exception) obj;
                            addCrashData(e.getMessage(), "TAG_21", e, "initAdapter", "While set Bold and normal suggested word");
                        }
                    });
            // The adapter is attached only after it is fully built. On failure the RecyclerView
            // keeps its previous adapter and the error is recorded as TAG_8.
            mBindingLayout.includeTopView.mCandidateViewRecyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
            addCrashData(e.getMessage(), "TAG_8", e, "initAdapter", ("init method for show list of words"));
        }
    }


    /**
     * Initializes the suggestion engine and loads the dictionaries for the keyboard.
     */
    public void initsuggest() {
        // A fresh engine is created and its next-word state reset before any dictionaries are
        // attached, so no earlier sentence context carries into this setup.
        suggestEngine = createSuggest();
        suggestEngine.setCorrectionMode(true, 2, 3, 1);
        suggestEngine.resetNextWordSentence();
        try {

            // If the factory or its builder list is null, the engine runs with no dictionaries.
            // Any exception thrown here is swallowed, with the same result.
            if (MainApp.getExternalDictionaryFactory(this) != null) {
                List<DictionaryAddOnAndBuilder> dictionaryBuilders = MainApp.getExternalDictionaryFactory(this).getBuildersForKeyboard(this);
                if (dictionaryBuilders != null)
                    suggestEngine.setupSuggestionsForKeyboard(dictionaryBuilders, new DictionaryBackgroundLoader.Listener() {
                        @Override
                        public void onDictionaryLoadingStarted(Dictionary dictionary) {
                            LoggerMain.e("AppName", "1 onDictionaryLoadingStarted " + dictionary.getDictionaryName());
                        }

                        @Override
                        public void onDictionaryLoadingDone(Dictionary dictionary) {
                            LoggerMain.e("AppName", "1 onDictionaryLoadingDone" + " " + dictionary.getDictionaryName());
                        }

                        @Override
                        public void onDictionaryLoadingFailed(Dictionary dictionary, Throwable exception) {
                            LoggerMain.e("AppName", "1 onDictionaryLoadingFailed" + " " + dictionary.getDictionaryName());
                        }
                    });

            }
        } catch (Exception e) {
        }
    }

    /**
     * Matching is exact string equality, so a string is TRUE only if it equals one of the listed
     * cases. A null argument throws NullPointerException from the String switch.
     */
    public Boolean isSpecialCharachter(String s) {
        switch (s) {
            case "\n":
            case " ":
            case ",":
            case ".":
            case "?":
            case "\\s+":
                return Boolean.TRUE;
            default:
                return Boolean.FALSE;
        }
    }

    /**
     * A new LayerDrawable is fetched from Con on each call. The resource must contain a
     * GradientDrawable layer with id tabBg, or the cast or the setColor call fails. Selected state
     * fills with emojiTabSelectedColor and unselected with backButtonTint. The stroke width is 2
     * px.
     */
    public LayerDrawable makeSelector(boolean selected) {
        LayerDrawable testItem = (LayerDrawable) ContextCompat.getDrawable(Con, R.drawable.insta_font_item_bg);
        GradientDrawable insideRect = (GradientDrawable) testItem.findDrawableByLayerId(R.id.tabBg);
        insideRect.setColor(selected ? emojiTabSelectedColor : backButtonTint);
        insideRect.setStroke(2, fontItemCornerRadius);
        return testItem;
    }

    public void menuBoosterClick() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_booster), UData.bundle, false);
        // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK.
        Intent startIntent = new Intent(getApplicationContext(), MobileBoosterActivity.class);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startIntent);
    }

    public void menuContactClick() {
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_contact), UData.bundle, false);
        // Without READ_CONTACTS, the permission screen opens and the method returns. The contact
        // list opens only on a later tap, after permission is granted.
        if (ContextCompat.checkSelfPermission(Con, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            Intent startIntent = new Intent(Con, ReadContact_Permission.class);
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startIntent);
            return;
        }

        hideTitleBarMenu();
        mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
        // Utils.isContactOpen prevents stacking a second contact screen.
        if (!Utils.isContactOpen) {

            Intent startIntent = new Intent(getApplicationContext(), ContactListActivity.class);
            startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startIntent.putExtra("contactflg", true);
            // The height passed on is the keyboard view height plus keyboardHeight, e.g. 600 + 120
            // = 720 px.
            startIntent.putExtra("kbdHeight", mBindingLayout.keyboard.getHeight() + keyboardHeight);
            startIntent.putExtra("pkgName", getSearchQuery());

            startActivity(startIntent);
        }

    }

    public void menuSearchClick() {
        // An open title-bar menu is closed, and the top bar and keyboard are restored before the
        // search screen opens.
        if (mBindingLayout.relativeTitleBarMenu.getVisibility() == View.VISIBLE) {
            mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
            mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
            mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
        }
        mBindingLayout.includeTemplet.flTemplate.setVisibility(View.GONE);

        // Utils.isSearchOpen prevents launching a second search screen.
        if (!Utils.isSearchOpen) {
            Intent startIntent = new Intent(getApplicationContext(), BrowserSearchActivity.class);
            startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startIntent.putExtra("fontflg", true);
            startActivity(startIntent);
        }

    }

    public void menuInstaFontClick() {
        dismissPopupNew();
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(logTag, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.kb_menu_Insta_font), UData.bundle, false);
        // Fancy fonts are offered only when isChatApp is set. Otherwise a warning toast is shown
        // instead.
        if (isChatApp) showFancyFontLayout();
        else
            Toast.makeText(Con, getString(R.string.instafont_warning), Toast.LENGTH_SHORT).show();
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // Puts the insta font list back to its first font and refreshes it
    public final void resetInstaFontState(View view) {
        // The order matters. Clear the scrolled flag, select position 0, schedule a refresh 10 ms
        // later, then apply the default font.
        instaFontManager.setOnFontsScrolled(false);
        instaFontAdapter.setSelectedPosition(0);
        scheduleInstaFontRefresh(10L);
        applyDefaultInstaFont();
    }


    public boolean isInstaFontExpanded() {
        // A view that was never inflated counts as not expanded.
        return instaFontSeeAllInflatedView != null && instaFontSeeAllInflatedView.getVisibility() == View.VISIBLE;
    }


    public final AlertDialog createInstallVoiceDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Install Google Voice For Voice Translate");

        builder.setPositiveButton("Install Now!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    getApplicationContext().startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=com.google.android.googlequicksearchbox")));
                } catch (ActivityNotFoundException activitynotfoundexception) {
                    getApplicationContext().startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")));
                }

            }
        });
        // Cancel only dismisses the dialog.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // The dialog is returned unshown, and the caller decides when to show it.
        return builder.create();
    }

    public final void loadSound() {
        try {
            installCrashHandler();
            // The pool allows one stream at a time on stream type 3 (AudioManager.STREAM_MUSIC),
            // so a new play can stop one still sounding.
            soundPool = new SoundPool(1, 3, 0);
            // The loaded flag is set when the pool reports a load as finished.
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                    setSoundLoaded(SimpleIME.this, true);
                }
            });
            LoggerMain.w("NOVA", "LoadSound LIST: ------- " + new Gson().toJson(SharedPrefs.getSoundList()));
            ArrayList<OnlineSoundListItem> myItem = SharedPrefs.getSoundList();
            // Nothing loads when the list is empty or Utils.selectedSountID is past its end, and
            // soundId then keeps its previous value. With 3 items, index 2 loads; with 2 items, it
            // does not.
            if (myItem.size() > 0) {
                if (myItem.size() > Utils.selectedSountID) {
                    // The cached path is the sound directory plus the file name taken from the mp3
                    // URL. If that file exists it is loaded from disk; otherwise the stored mp3
                    // value itself is passed as the path.
                    File file = new File(CommonExtKt.getSoundPath(getApplicationContext()) + StaticMethod.getNameFromUrl(myItem.get(Utils.selectedSountID).getMp3file()));
                    if (file.exists()) {
                        soundId = soundPool.load(file.getPath(), 1);
                    } else {
                        soundId = soundPool.load(myItem.get(Utils.selectedSountID).getMp3file(), 1);
                    }
                    LoggerMain.w("NOVA", "LoadSound: ------- " + myItem.get(Utils.selectedSountID).getMp3file() + " Sound Id----" + Utils.selectedSountID);
                }
            }
        } catch (Exception e) {
            LogException.logError("Error in Load Sound", e);
        }
    }

    // Each clipboard control forwards its own key code to onKey
    public final void setupClipboardListeners() {
        mBindingLayout.includeClipboardTwo.linearSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(-2250, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        });

        mBindingLayout.includeClipboardTwo.linearClipboardCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(-2260, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }

        });

        mBindingLayout.includeClipboardTwo.relativeClipboardUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up shows the clipboard list and hides the bottom bar. listClipboard reverses
                // this.
                mBindingLayout.includeClipboardTwo.clipboardBottom.setVisibility(View.GONE);
                mBindingLayout.includeClipboardTwo.cliplist.setVisibility(View.VISIBLE);
                mBindingLayout.includeClipboardTwo.clipboardList.setVisibility(View.VISIBLE);
            }
        });

        mBindingLayout.includeClipboardTwo.relativeCenterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(-2254, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        });

        mBindingLayout.includeClipboardTwo.linearClipboardCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(-2261, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});

            }

        });

        // Held presses go through RepeatListener instead of a single click, so delete and the
        // arrows repeat while held.
        mBindingLayout.includeClipboardTwo.linearClipboardDelete.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(-5, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }));

        mBindingLayout.includeClipboardTwo.linearClipboardPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a paste, Select All is shown and Cut is hidden.
                onKey(-2262, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
                mBindingLayout.includeClipboardTwo.linearSelectAll.setVisibility(View.VISIBLE);
                mBindingLayout.includeClipboardTwo.linearClipboardCut.setVisibility(View.GONE);
            }

        });

        mBindingLayout.includeClipboardTwo.icArrowleft.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(-2253, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }));
        mBindingLayout.includeClipboardTwo.icArrowright.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(-2255, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }));

        mBindingLayout.includeClipboardTwo.icArrowup.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(-2251, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }));
        mBindingLayout.includeClipboardTwo.icArrowdown.setOnTouchListener(new RepeatListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(-2258, new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
            }
        }));

        mBindingLayout.includeClipboardTwo.listClipboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBindingLayout.includeClipboardTwo.clipboardList.setVisibility(View.GONE);
                mBindingLayout.includeClipboardTwo.clipboardBottom.setVisibility(View.VISIBLE);
            }
        });
    }


}
