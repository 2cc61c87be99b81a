/*
 * Gathers static helpers for the keyboard setup flow and the subscription screen, each called with
 * a Context or Activity. KeyboardIsEnabled and KeyboardIsSet report whether this app's input
 * method is enabled and selected. enableKeyboardFromSetting and showKeyboardPicker open the
 * matching system screens; switchAfterEnable and gotoSwitchKeyboard post a delayed call into
 * showKeyboardPicker, which then shows the shared CustomToast. The subscription checks combine
 * network state, stored preferences, the installer package and values from
 * FirebaseConfig.remoteConfig. The public static fields at the top are shared mutable state with
 * no synchronization.
 */
package com.seltetra.staticData;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.seltetra.activityNew.CustomToast;
import com.seltetra.activityNew.GuideActivity;
import com.seltetra.apiservice.UtilsApi;
import com.seltetra.inapp.SubscriptionPurchaseActivity;
import com.seltetra.models.ResponseStatus;
import com.seltetra.services.SimpleIME;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Suppresses every Android lint warning for the whole class.
 */
@SuppressLint("ALL")
public class StaticMethod {
    /**
     * Created on first use by showKeyboardSwitchToast with the context passed in then, and reused
     * on every later call.
     */
    public static CustomToast customToast;
/**
 * These flags are neither read nor written inside this class, and any code can change them
 * directly.
 */
public static boolean isPermiationDialogOpen = false;
    public static boolean fragSettingvisible = false;
    public static boolean isMyThemeRefreshNeeded = true;
    public static boolean isMyThemeNameRefreshNeeded = false;
    public static boolean isTextColor = true;
    public static boolean isMenuColor = true;
    public static boolean checkMenuColor = false;
    public static boolean diyGfSelected = false;

    public static String DEFAULT_STICKER_PACK = "mr_smile";

    /**
     * Fire-and-forget report of a sticker hit. The request targets the base URL from
     * UtilsKt.getBaseUrlNode and is enqueued asynchronously. The outcome is only logged, and
     * nothing is returned or retried.
     */
    public static void AddUserHit_sticker(String sticker_id, final Context context) {
        Log.w("msg", "AddUserHit_sticker:sticker_id:" + sticker_id);

        Call<ResponseStatus> call = UtilsApi.getAPIServiceEmojiNew(UtilsKt.getBaseUrlNode(context)).stickerUserHit(UtilsKt.setSticker_Download_Hit(context), sticker_id);
        call.enqueue(new Callback<ResponseStatus>() {
            @Override
            public void onResponse(Call<ResponseStatus> call, Response<ResponseStatus> response) {
                // error responses carry no body
                if (response.body() != null) {
                    Log.w("msg", "AddUserHit_sticker:Response " + response.body().getMessage());
                }
            }
            @Override
            public void onFailure(Call<ResponseStatus> call, Throwable t) {
                Log.w("msg", "AddUserHit_sticker:onFailure " + t.getMessage());
            }
        });

    }

    /**
     * Decides by text search: it turns the enabled input method list into one string and checks
     * whether this app's package name appears anywhere in it. Any exception while reading the list
     * gives an empty string, and so false.
     */
    public static boolean KeyboardIsEnabled(Context context) {
        InputMethodManager imManager = ((InputMethodManager) context.
                getSystemService(Context.INPUT_METHOD_SERVICE));
        String packageName = context.getPackageName();
        String enabledList;
        try {
            enabledList = imManager.getEnabledInputMethodList().toString();
            Log.w("msg", "KeyboardIsEnabled list " + enabledList);
        } catch (Exception e) {
            enabledList = "";
        }
        Log.w("msg", "KeyboardIsEnabled true : " + enabledList.contains(packageName));
        return enabledList.contains(packageName);
    }

    /**
     * Before checking, it stores true under SWITCH on every call. It then parses the system's
     * default input method setting and compares it with this app's SimpleIME component. A setting
     * that does not parse yields null, which never equals the component, so the result is false.
     */
    public static boolean KeyboardIsSet(Context context) {

        PreferenceManager.saveData(context, "SWITCH", true);
        ComponentName currentKeyboard = ComponentName.unflattenFromString(Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD));

        ComponentName mine = new ComponentName(context, SimpleIME.class);

        Log.w("msg", "KeyboardIsSet : " + mine.equals(currentKeyboard) + context.getClass().getSimpleName());


        return (mine.equals(currentKeyboard));


    }


    /**
     * If the input method service is unavailable, it shows an error toast instead of the picker.
     * Otherwise it opens the system picker and then shows the switch hint toast.
     */
    public static void showKeyboardPicker(Context context) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showInputMethodPicker();
            showKeyboardSwitchToast(context);
        } else {

            Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Because the toast is created once, later calls reuse the first caller's context even when
     * they come from a different one.
     */
    public static void showKeyboardSwitchToast(Context context) {

        if (customToast == null) {
            customToast = new CustomToast(context);
        }
        customToast.showCustomToast();
    }

    /**
     * Any exception from PreferenceManager is treated as false, the same as the is_remove_ads
     * preference being unset.
     */
    public static boolean checkIsAppAdFree(Context context) {
        try {
            return PreferenceManager.getBooleanData(context, SharedPrefKey.is_remove_ads);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Records SystemDialogOpened first, so the flag is set even if the launch below fails. It then
     * opens input method settings, or accessibility settings when nothing handles that action.
     * About one second later it starts GuideActivity with guide_type 100.
     */
    public static void enableKeyboardFromSetting(final Context context){
        PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true);
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (intent.resolveActivity(context.getPackageManager()) == null){
            intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        }
        // REF is SimpleIME's flattened component name in package/class form. It is passed both as
        // a direct extra and inside a Bundle under the same key.
        final String REF = context.getPackageName()+ "/" + SimpleIME.class.getName();
        final Bundle fragmentArgs = new Bundle();
        fragmentArgs.putString(":settings:fragment_args_key",REF);
        intent.putExtra(":settings:fragment_args_key",REF);
        intent.putExtra(":settings:show_fragment_args", fragmentArgs);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        try {
            context.startActivity(intent);
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one. The guide starts 1000 ms after the settings request.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent guideIntent = new Intent(context, GuideActivity.class);
                    guideIntent.putExtra("guide_type",100);
                    context.startActivity(guideIntent);
                }
            },1000);
        }catch(Exception e){e.printStackTrace();}
    }

    @NonNull
    public static String getNameFromUrl(String url_local_name) {
        Uri uri = Uri.parse(url_local_name);
        return uri.getLastPathSegment();
    }

    /**
     * Parses native_recyclerview_ad_position and forces the result to be even and non-zero: 0
     * becomes 2, 5 becomes 6 and 4 stays 4. A value that does not parse as an int throws, and the
     * method returns 6.
     */
    public static int getRecyclerViewAdPosition() {
        try {
            int n = Integer.parseInt(FirebaseConfig.remoteConfig.getString(FirebaseConfig.native_recyclerview_ad_position));
            // Zero is raised first, so the odd check below sees 2 and leaves it alone.
            if (n==0){
                n=n+2;
            }if (!(n % 2 == 0)){
                n = n+1;
            }
            Log.w("MSG", "getRecyclerViewAdPosition: "+n );
            return n;
        }catch (Exception e){
            Log.w("MSG","getRecyclerViewAdPosition: "+e.getMessage());
            return 6;
        }

    }

    /**
     * The context must be an AppCompatActivity; only a NullPointerException, such as when no view
     * has focus, is swallowed here. The method toggles the soft input and then hides it from the
     * focused view's window.
     */
    public static void forceHideKeyboard(final Context context) {

        try {
            View view = ((AppCompatActivity) context).getWindow().getCurrentFocus();
            InputMethodManager inputMethodManager=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0      );
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (NullPointerException e) {

        }
    }

    /**
     * Has the same AppCompatActivity precondition. It first checks for a focused view and a window
     * token, and does nothing when either is missing.
     */
    public static void hideKeyboard(final Context context) {

        try {
            View view = ((AppCompatActivity) context).getWindow().getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                IBinder token = view.getWindowToken();
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(token, 0);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * True only when the enabled input method list text contains both literal markers below. Any
     * exception yields false.
     */
    public static boolean isGoogleVoiceInputEnabled(Context context) {
        boolean result = false;
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            String enabledList = inputMethodManager.getEnabledInputMethodList().toString();
            if (enabledList.contains("VoiceInputMethodService") && enabledList.contains("com.google.android.tts")){
                result = true;
            }
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    /**
     * Accepts only the two listed installer package names. A null installer returns false.
     */
    public static boolean verifyInstallerId(Context context) {
        // A list with valid installers package name
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        // The package name of the app that has installed your app
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null && validInstallers.contains(installer);
    }

    /**
     * Locks the activity to portrait on every API level except Build.VERSION_CODES.O (26), where
     * orientation is left unspecified.
     */
    public static void screenOrientation(Activity activity) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * All four checks must hold, evaluated left to right with short-circuiting: network connected,
     * no recorded subscription setup failure, not ad-free, and installed by an accepted installer.
     */
    public static boolean gotoSubscriptionCheck(Context context) {
        return Utils.isNetworkConnected(context) &&
                !PreferenceManager.getBooleanData(context, PreferenceKeys.in_app_subscription_setup_failed) &&
                !checkIsAppAdFree(context) &&
                verifyInstallerId(context);
    }

    /**
     * Same as gotoSubscriptionCheck, but checks the remote is_splash_paywall_enabled flag first,
     * so a false flag skips the network and preference reads.
     */
    public static boolean gotoSubscriptionCheckForSplash(Context context) {
        return FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.is_splash_paywall_enabled) &&
                Utils.isNetworkConnected(context) &&
                !PreferenceManager.getBooleanData(context, PreferenceKeys.in_app_subscription_setup_failed) &&
                !checkIsAppAdFree(context) &&
                verifyInstallerId(context);
    }

    /**
     * is_for_introscreen is stored only when the network is available, just before
     * SubscriptionPurchaseActivity starts. Offline, only a toast is shown and the stored flag
     * keeps its earlier value.
     */
    public static void goToSubscription(Activity activity, boolean is_for_introscreen) {
        if (Utils.isNetworkAvailable(activity)) {
            PreferenceManager.saveData(activity, "is_for_introscreen",is_for_introscreen);
            activity.startActivity(new Intent(activity, SubscriptionPurchaseActivity.class));
        } else {
            Toast.makeText(activity, R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing unless KeyboardIsEnabled finds this app's input method enabled.
     */
    public static void switchAfterEnable(Context context) {
        if (KeyboardIsEnabled(context)) {
            gotoSwitchKeyboard(context);
        }
    }

    /**
     * Posts to a Handler on the calling thread's Looper and shows the picker after 500 ms, keeping
     * the context referenced until then.
     */
    public static void gotoSwitchKeyboard(final Context context) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                StaticMethod.showKeyboardPicker(context);
            }
        }, 500);
    }

    /**
     * Returns the api_access_key parameter as currently active in remoteConfig, read at call time.
     */
    public static String getApiKey() {
        return !FirebaseConfig.remoteConfig.getString(FirebaseConfig.api_access_key).equals("") ? FirebaseConfig.remoteConfig.getString(FirebaseConfig.api_access_key) : "";
    }
}
