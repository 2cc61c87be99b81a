/*
 * Shows the app's about screen, with the version and install source, social and support links, and
 * an in-app update entry, wrapped in ad loading and event logging. onCreate inflates the layout,
 * then findViews must run before setupVersionInfo, loadAds and setClickListeners, because those
 * read the view fields it fills. Leaving the screen goes through an OnBackPressedCallback that
 * first offers a frequency-capped interstitial and finishes only from its completion callback.
 * Pressing update builds an InAppUpdateManager into appUpdateManager, whose results come back
 * through onInAppUpdateStatus and, for request code 530, through onActivityResult.
 */
package com.seltetra.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.admob.adLoader.BannerAds;
import com.example.admob.adLoader.FirebaseKeys;
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader;
import com.google.android.material.snackbar.Snackbar;
import com.seltetra.MainApp;
import com.seltetra.inAppUpdate.InAppUpdateManager;
import com.seltetra.inAppUpdate.InAppUpdateStatus;
import com.seltetra.inapp.PaywallRedirectionKt;
import com.seltetra.listeners.OnSingleClickListener;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FireBaseLogKey;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.UtilsKt;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.ContextExtKt;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

/**
 * Implements InAppUpdateHandler because triggerInAppUpdate passes this activity as the manager's
 * handler, so status and errors are delivered back here.
 */
public class AboutUsActivity extends BaseActivity implements InAppUpdateManager.InAppUpdateHandler {

    public AppCompatImageView backButton;

    /**
     * Ripple rows bound in findViews and given their actions in setClickListeners.
     */
    public MaterialRippleLayout backLayout, rateLayout, updateLayout, contactLayout, privacyLayout, notifyLayout, shareFriendLayout;
    public TextView versionText, appNameText;
    public ConstraintLayout facebookLayout, instaLayout, youtubeLayout, pinterestLayout, snapLayout, tikTokLayout;
    public int versionCode;
    /**
     * Null until triggerInAppUpdate runs; the snackbar RESTART action and the cancel path in
     * onActivityResult both call methods on it.
     */
    public InAppUpdateManager appUpdateManager;
    /**
     * Request code handed to the update manager; onActivityResult reacts only to results carrying
     * this value, so both uses must stay equal.
     */
    public int updateRequestCode= 530;
    public TextView downloadSourceText;

    public String tag = AboutUsActivity.class.getSimpleName();
    /**
     * Name passed to event logging and to both ad loaders, so the interstitial is loaded and later
     * shown under the same screen name.
     */
    public String screenName = AboutUsActivity.class.getSimpleName();

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the incoming context with the language from setLocaleLanguage before attaching, so
        // strings fetched later, such as those in onCreate, come from that locale.
        super.attachBaseContext(LocalizationUtilsKt.setLocaleLanguage(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        StaticMethod.screenOrientation(this);

        // Visit text is the prefix string followed by the about-us label; the same text goes to
        // event logging and to paywallRedirection.
        String ReplicateText = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_about_us);
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(
                screenName,
                ReplicateText,
                new Bundle(),
                false
        );


        // Order matters: the three calls after findViews read the view fields it assigns and would
        // meet null views if they ran first.
        findViews();
        setupVersionInfo();
        loadAds();
        setClickListeners();

        // The TikTok row is hidden for country code IN in any letter case; INVISIBLE still takes
        // part in layout, so the other rows keep their places.
        String countryCode = ContextExtKt.getCountryCode(this);
        if (countryCode.equalsIgnoreCase("IN")) {
            Log.w("msg", "onCreate: region "+countryCode );
            tikTokLayout.setVisibility(View.INVISIBLE);
        } else {
            tikTokLayout.setVisibility(View.VISIBLE);
        }

        // The trailing callback returns null and takes no other action.
        PaywallRedirectionKt.paywallRedirection(this, ReplicateText,
                () -> {
                    return null;
                }
        );
    }

    private void loadAds() {
        // Preloads the frequency-capped interstitial that the back handler later tries to show,
        // with capping switched by the remote config flag.
        InterstitialFrequencyCappingSystemAdLoader.loadAd(
                this,
                screenName,
                FireBaseLogKey.Admob_Interstitial_FC,
                MainApp.getInstance().firebaseAnalytics,
                FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled)
        );

        // Loads the banner into the adView nested in ad_rel_top, the same view onResume hides for
        // ad-free users.
        BannerAds.loadAdmob_BannerADs(
                this,
                findViewById(R.id.ad_rel_top).findViewById(R.id.adView),
                screenName,
                MainApp.getInstance().firebaseAnalytics,
                "",
                FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_all_activity_bottom_ad_enabled)
        );
    }

    /**
     * Binds every view field by id; it must run after setContentView and before any method that
     * touches these fields.
     */
    public final void findViews() {
        versionText = findViewById(R.id.app_version);
        backLayout = findViewById(R.id.back_rel_layout);
        backButton = findViewById(R.id.BackButton);
        appNameText = findViewById(R.id.app_name);
        downloadSourceText = findViewById(R.id.is_downloaded_from);
        rateLayout = findViewById(R.id.rate_lyout);
        contactLayout = findViewById(R.id.contact_layout);
        updateLayout = findViewById(R.id.update_lyout);
        privacyLayout = findViewById(R.id.privacy_lyout);
        facebookLayout = findViewById(R.id.facbook_lyout);
        instaLayout = findViewById(R.id.insta_lyout);
        youtubeLayout = findViewById(R.id.layout_youtube);
        pinterestLayout = findViewById(R.id.layout_pinterest);
        snapLayout = findViewById(R.id.layout_snap);
        tikTokLayout = findViewById(R.id.layout_tiktok);
        notifyLayout = findViewById(R.id.notify_lyout);
        shareFriendLayout = findViewById(R.id.sharefriend_layout);
    }

    /**
     * Fills the app name, the version label from the installed package, and the install-source
     * label.
     */
    public final void setupVersionInfo() {
        appNameText.setText(R.string.app_name);

        PackageInfo packageInfo = null;
        try {
            // Looks up this app's own package with flags 0, which is enough for the version name
            // and code read below.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        String versionName = packageInfo.versionName;
        versionCode = packageInfo.versionCode;
        versionText.setText("Version " + versionName);


        // A true result from verifyInstallerId shows the Play Store source string; false shows the
        // unknown-source string.
        boolean is_downloaded_from_val = StaticMethod.verifyInstallerId(this);
        Log.w("msg", "is_downloaded_from_val== " + is_downloaded_from_val);
        if (is_downloaded_from_val) {
            downloadSourceText.setText(R.string.download_source_play_store);
        } else {
            downloadSourceText.setText(R.string.download_source_unknown);
        }
    }

    /**
     * Registers the back handler and each row's action; rows use OnSingleClickListener, which
     * handles the clicks through onSingleClick.
     */
    public final void setClickListeners() {

        // The callback is enabled from the start, so every back press, whether from the system or
        // from the two back views, goes through the interstitial check instead of finishing at
        // once.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // finish runs only when the ad loader invokes the completion lambda, so closing
                // the screen depends on that loader calling back.
                InterstitialFrequencyCappingSystemAdLoader.showAdWithHandler(
                        AboutUsActivity.this,
                        Constants.isDialogueshow,
                        Constants.isLastAd,
                        FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled),
                        () -> {
                            finishActivity();
                        },
                        screenName,
                        FireBaseLogKey.Admob_Interstitial_FC,
                        MainApp.getInstance().firebaseAnalytics
                );
            }

            public final void finishActivity () {
                finish();
            }
        });


        // Both back views call the dispatcher rather than finish, so they follow the same ad path
        // as the system back press.
        backLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });


        backButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        privacyLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                UtilsKt.openPrivacyPolicy(AboutUsActivity.this);
            }
        });

        facebookLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                UtilsKt.shareOnFb(AboutUsActivity.this);
            }
        });

        instaLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                UtilsKt.shareOnInsta(AboutUsActivity.this);
            }
        });

        youtubeLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                UtilsKt.shareOnYt(AboutUsActivity.this);
            }
        });

        pinterestLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                UtilsKt.shareOnPinterest(AboutUsActivity.this);
            }
        });

        snapLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                UtilsKt.shareOnSnapchat(AboutUsActivity.this);
            }
        });

        tikTokLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                UtilsKt.shareOnTikTok(AboutUsActivity.this);
            }
        });

        notifyLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });


        // Each click builds a new update manager and starts a fresh check.
        updateLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                triggerInAppUpdate();
            }
        });

        shareFriendLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Sets SystemDialogOpened to true before opening the share flow; the rate row does
                // the same before rateUs.
                PreferenceManager.saveData(AboutUsActivity.this, PreferenceKeys.SystemDialogOpened, true);
                UtilsKt.shareToFriend(AboutUsActivity.this);
            }
        });

        contactLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                UtilsKt.shareOnMail(AboutUsActivity.this);
            }
        });

        rateLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                PreferenceManager.saveData(AboutUsActivity.this, PreferenceKeys.SystemDialogOpened, true);
                UtilsKt.rateUs(AboutUsActivity.this);
            }
        });
    }

    /**
     * Handles status from the manager. When the update is downloaded, it shows an indefinite
     * snackbar whose RESTART action calls completeUpdate. When an update is available, it does
     * nothing here. Any other status shows the no-update toast. Exceptions are printed and
     * swallowed so nothing escapes this callback.
     */
    @Override
    public void onInAppUpdateStatus(InAppUpdateStatus inAppUpdateStatus) {
        Log.w("msg", "aboutus onInAppUpdateStatus "+inAppUpdateStatus);
        try {
            if (inAppUpdateStatus.isDownloaded()) {
                Log.w("msg", "aboutus onInAppUpdateStatus isDownloaded ");
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("RESTART", new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        appUpdateManager.completeUpdate();
                    }
                });
                snackbar.show();
            } else if (inAppUpdateStatus.isUpdateAvailable()) {

            } else {
                Toast.makeText(this, R.string.no_update_avil, Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override public void onInAppUpdateError(int code, Throwable error) {

    }

    /**
     * Acts only on cancelled results for updateRequestCode. In immediate mode it clears
     * SystemDialogOpened and checks again, so the update prompt returns. In any other mode it sets
     * the flag to true and stops. The super call runs afterwards for every request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.w("msg", "aboutus onActivityResult: "+requestCode );
        if (requestCode == updateRequestCode) {
            if (resultCode == RESULT_CANCELED) {
                if (FirebaseConfig.remoteConfig.getString(FirebaseConfig.in_app_update_mode).equals("immediate")) {
                    PreferenceManager.saveData(this, PreferenceKeys.SystemDialogOpened, false);
                    appUpdateManager.checkForAppUpdate();
                } else {
                    PreferenceManager.saveData(AboutUsActivity.this, PreferenceKeys.SystemDialogOpened, true);
                }
                Log.w("msg", "Update flow failed! Result code: $resultCode");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Picks IMMEDIATE only when the remote config value equals immediate exactly; any other
     * string, including a different letter case or an empty value, builds a FLEXIBLE manager. Both
     * branches share the request code, snackbar texts and handler, then check for an update.
     * Exceptions from building or checking are printed and swallowed.
     */
    public final void triggerInAppUpdate() {
        Log.w("msg", "aboutus updateChecker "+FirebaseConfig.remoteConfig.getString(FirebaseConfig.in_app_update_mode));
        try {
            if (FirebaseConfig.remoteConfig.getString(FirebaseConfig.in_app_update_mode).equals("immediate")) {
                appUpdateManager = InAppUpdateManager.Builder(this, updateRequestCode)
                        .resumeUpdates(true)
                        .mode(com.seltetra.inAppUpdate.Constants.UpdateMode.IMMEDIATE)
                        .snackBarMessage("An update has just been downloaded.")
                        .snackBarAction("RESTART")
                        .useCustomNotification(true)
                        .handler(this);

                appUpdateManager.checkForAppUpdate();
            } else {
                appUpdateManager = InAppUpdateManager.Builder(this, updateRequestCode)
                        .resumeUpdates(true)
                        .mode(com.seltetra.inAppUpdate.Constants.UpdateMode.FLEXIBLE)
                        .snackBarMessage("An update has just been downloaded.")
                        .snackBarAction("RESTART")
                        .useCustomNotification(true)
                        .handler(this);

                appUpdateManager.checkForAppUpdate();
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs on every resume, so the banner disappears once the app is ad free, even when returning
     * from another screen; this method only ever hides the view.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(StaticMethod.checkIsAppAdFree(this)){
            findViewById(R.id.ad_rel_top).findViewById(R.id.adView).setVisibility(View.GONE);
        }
    }
}
