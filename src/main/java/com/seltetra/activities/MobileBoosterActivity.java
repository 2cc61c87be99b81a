/*
 * Shows device RAM and internal storage usage on a booster screen and drives a clean action
 * through a chain of permission checks. onCreate inflates the binding, loads ads, fills the
 * figures and starts a looping slide animation on the clean button. A clean click runs
 * openScreenFunction, which asks for a media or storage permission. Its success runs
 * runUsageSettingFlow, which checks usage access and ends in openCleanScreen. The pendingCallables
 * list passes each step's next action along: each step clears it and queues one callable, and
 * permission results drain it. onResume shows the last clean time kept in preferences.
 */
package com.seltetra.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.admob.adLoader.BannerAds;
import com.example.admob.adLoader.FirebaseKeys;
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader;
import com.seltetra.MainApp;
import com.seltetra.helper.BetterActivityResult;
import com.seltetra.inapp.PaywallRedirectionKt;
import com.seltetra.listeners.CallBackListener;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.permission.PermissionManager;
import com.seltetra.permission.PermissionUtilKt;
import com.seltetra.receivers.UsagesAccessEnableReceiver;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FireBaseLogKey;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.Callable;

import kotlin.Unit;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityMobileBoosterBinding;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.DeviceExtKt;

public class MobileBoosterActivity extends BaseActivity {

    public String logTag = MobileBoosterActivity.class.getSimpleName();
    public String screenName = MobileBoosterActivity.class.getSimpleName();
    /**
     * Queue of actions waiting on a permission. openScreenFunction and askPermissionUsageSetting
     * each clear it and add exactly one callable. onRequestPermissionsResult runs and then clears
     * it for request codes 111 and 118.
     */
    public List<Callable> pendingCallables = new ArrayList<>();
    /**
     * Poller scheduled on the shared Utils.timer while usage access is pending. The previous
     * instance is cancelled before a new one is built, so this activity keeps at most one poller.
     */
    public UsagesAccessEnableReceiver usageAccessReceiver;
    /**
     * Byte counts filled by refreshStats. Each used value is its total minus its available value.
     */
    public Long totalRam;
    public Long availableRam;
    public Long usedRam;
    public Long totalStorage;
    public Long availableStorage;
    public Long usedStorage;
    /**
     * Whole percentages from calculatePercentage, normally in the range 0 to 100.
     */
    public int ramPercent;
    public int storagePercent;
    /**
     * Request code used by requestRuntimePermission. Results with this code go to
     * permissionCallback, not to the pendingCallables queue.
     */
    public static final int MY_PERMISSIONS_REQUEST = 11131;
    /**
     * Set by the instance requestPermissionStorage and invoked for result code 11131. It must be
     * set before a request with that code is made.
     */
    public CallBackListener permissionCallback;
    public BetterActivityResult<Intent, ActivityResult> activityLauncher;
    public CallBackListener voidCallback = o -> { };
    public ActivityMobileBoosterBinding binding;
    /**
     * Length in milliseconds of one sweep of the slide animation.
     */
    public final Long animationDuration = 2000L;

    public static final boolean isUsageAccessAllowed(final Context context) {
        try {
            final AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName());
        }
        catch (final Throwable ignore) {}
        return false;
    }

    public MobileBoosterActivity()
    {
        // Created in the constructor, so the launcher already exists before onCreate runs.
        this.activityLauncher =  BetterActivityResult.registerActivityForResult(this);
    }


    @Override
    public void attachBaseContext(Context newBase) {
        // Passes the base context through setLocaleLanguage first, so resources resolve against
        // the returned context.
        super.attachBaseContext(LocalizationUtilsKt.setLocaleLanguage(newBase));
    }

    /**
     * Runs every queued callable once and leaves the queue as it is. A callable that throws is
     * logged and skipped, and the loop goes on with the rest.
     */
    public void callListener(){
        for (Callable callable : pendingCallables) {
            try {
                callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If usage access is already granted, this runs click immediately, and any exception from
     * click reaches the caller. Otherwise click becomes the only pending action and the usage
     * access settings flow starts.
     */
    public void askPermissionUsageSetting(Callable<Void> click) throws Exception {
        pendingCallables.clear();
        pendingCallables.add(click);
        // The SystemDialogOpened flag is saved before either branch runs, so it is set even when
        // no settings page is opened.
        PreferenceManager.saveData(this, PreferenceKeys.SystemDialogOpened, true);
        if (!isAccessGranted(this)) {
            Log.w("msg","show dialog ask permission");
            askPermissionUsageSettingCallback(click);
        } else {
            Log.w("msg","onSuccess:  2222");
            click.call();
        }
    }

    /**
     * Opens the usage access settings page with request code 112 and puts the guide screen on top
     * of it. It then starts polling for the grant. Any exception in these steps is swallowed.
     */
    public void askPermissionUsageSettingCallback(Callable<Void> onSuccess) {
        try {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            startActivityForResult(intent, 112);

            GuidePermissionActivity.openActivityGuildPermission(this, Settings.ACTION_USAGE_ACCESS_SETTINGS);

            // purge only removes tasks that were already cancelled. Utils.timer is then swapped
            // for a new Timer instance, and the new receiver is scheduled on that one.
            Utils.timer.purge();
            Utils.timer = null;
            Utils.timer = new Timer();

            if (usageAccessReceiver != null) {
                usageAccessReceiver.cancel();
            }
            usageAccessReceiver = null;

            usageAccessReceiver = new UsagesAccessEnableReceiver(
                    getApplicationContext(),
                    false,
                    getIntent(),
                    onSuccess
            );

            // The receiver first runs after 500 ms and then every 500 ms. It was built with
            // onSuccess as its callback.
            Utils.timer.schedule(usageAccessReceiver, 500, 500);

        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 111 and 118 drain the pendingCallables queue. Code 11131 (MY_PERMISSIONS_REQUEST)
        // goes to permissionCallback. Any other code is ignored.
        switch (requestCode) {
            case 111:
            case 118: {
                // Only the first result is checked. An empty results array leaves the queue
                // untouched.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        for (Callable callable : pendingCallables) {
                            try {
                                callable.call();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        pendingCallables.clear();
                    }
                }
                break;
            }
            case 11131:
                Log.w("msg", "requestCode:" + requestCode);
                // Reports false when the results array is empty or when the first permission was
                // denied.
                this.permissionCallback.onResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
                break;
        }
    }

    /**
     * Saves the current 12-hour clock time as text under "time" in this activity's private
     * preferences, then opens JuckFileActivity.
     */
    public void openCleanScreen() {
        Calendar calendar = Calendar.getInstance(); // creates calendar

        String time;
        // Calendar.HOUR runs from 0 to 11, and neither the hour nor the minute is zero-padded. For
        // example, at 9:05 in the evening this builds "9:5 PM".
        if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
            time = calendar.get(Calendar.HOUR) + ":" + calendar.get(Calendar.MINUTE) + " AM";
        } else {
            time = calendar.get(Calendar.HOUR) + ":" + calendar.get(Calendar.MINUTE) + " PM";
        }

        // getPreferences uses a preferences file named after this activity class, so the value is
        // only visible to code that reads that same file.
        SharedPreferences preferences = this.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("time", time);
        editor.apply();
        Intent intent = new Intent(this, JuckFileActivity.class);
        startActivity(intent);
    }


    /**
     * Stores onSuccess as permissionCallback. If write-storage is already held, it reports true at
     * once. Otherwise it requests the permission, and the answer comes back through
     * onRequestPermissionsResult with code 11131.
     */
    public void requestPermissionStorage(CallBackListener<Boolean> onSuccess) {
        this.permissionCallback = onSuccess;
        PreferenceManager.saveData(this, PreferenceKeys.SystemDialogOpened, true);
        if (!PermissionUtilKt.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            Log.w("msg", "requestPermissionStorage002");
            requestRuntimePermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        } else {
            Log.w("msg", "requestPermissionStorage003");
            onSuccess.onResult(true);
        }
    }

    /**
     * On Android 11 (R) and later, reports whether all-files access is granted. Below R it never
     * calls onSuccess. The result argument is not read.
     */
    public static void requestPermissionStorage(CallBackListener onSuccess, ActivityResult result) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                onSuccess.onResult(true);
            } else {
                onSuccess.onResult(false);
            }
        }
    }


    /**
     * Truncates toward zero. For example, 3.4 GB used of 4 GB gives 85.0, which is returned as 85.
     * A zero total gives NaN or an infinite double, and the int cast turns these into 0 or
     * Integer.MAX_VALUE.
     */
    public static int calculatePercentage(double obtainedMarks, double totalMarks) {
        return (int) (int) (obtainedMarks * 100 / totalMarks);
    }


    /**
     * Both ad loads are gated by remote-config flags read at call time. The banner load reads
     * binding, so this method must run after the layout is inflated.
     */
    private void loadAds() {
        InterstitialFrequencyCappingSystemAdLoader.loadAd(this, screenName, FireBaseLogKey.Admob_Interstitial_FC,MainApp.getInstance().firebaseAnalytics, FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled));
        BannerAds.loadAdmob_BannerADs(this, binding.relAdBanner.adView, screenName,MainApp.getInstance().firebaseAnalytics, "", FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_all_activity_bottom_ad_enabled));
    }

    /**
     * Returns true only if every listed permission is granted. With no arguments it returns true.
     */
    public static boolean checkPermissonAccept(Context context, String... permission) {
        for (String s : permission) {
            if (ContextCompat.checkSelfPermission(context, s) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Picks the unit from the power of 1024 below size. For 1536, log10(1536)/log10(1024) ≈ 1.06,
     * so group 1 is used and 1536/1024 = 1.5 gives "1.5 KB". Zero or negative sizes give "0" with
     * no unit. Sizes must stay under 1024^5 because units stops at TB.
     */
    public static String getFileSize(long size) {
        if (size <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];

    }

    /**
     * Counts as granted only when the mode is MODE_ALLOWED. MODE_DEFAULT, any other mode, or a
     * missing package entry all count as not granted.
     */
    public static boolean isAccessGranted(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName);
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Sends a request only when at least one permission is missing, and then re-requests all of
     * them together. The answer arrives with code MY_PERMISSIONS_REQUEST.
     */
    public static void requestRuntimePermission(Activity activity, String... permission) {
        if (!checkPermissonAccept(activity, permission)) {
            ActivityCompat.requestPermissions(activity, permission, MY_PERMISSIONS_REQUEST);
        }
    }

    public void setButtonAnimation() {
        // Posting to the view delays the animation until after layout, so startSlideAnimation
        // reads the real width instead of 0.
        binding.ivSlideEffect.post(MobileBoosterActivity.this::startSlideAnimation);
    }

    /**
     * Empty callback handed to the paywall helper in the shape of a Kotlin function returning
     * Unit.
     */
    private static Unit onPaywallDismissed() {
        return null;
    }

    public final void onBackIconClick(View view) {
        // Routes the press through the dispatcher, so the back callback registered in refreshStats
        // handles it.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Clean flow: media or storage permission, then usage access, then openCleanScreen.
     */
    public final void onCleanButtonClick(View view) {
        try {
            // First step of the clean flow. Its callable runs only after the permission task calls
            // doNext.
            openScreenFunction(MobileBoosterActivity.this::runUsageSettingFlow);

        } catch (Exception e) {
            Log.w("msg", "Exception005:  " + e);
        }
    }

    /**
     * Second step of the clean flow: puts runOpenCleanScreen behind the usage access check. It
     * returns null to satisfy Callable<Void>.
     */
    public final Void runUsageSettingFlow() throws Exception {
        Log.w("msg", "openScreenFunction");
        // This clears the queue filled by openScreenFunction and leaves only runOpenCleanScreen.
        askPermissionUsageSetting(MobileBoosterActivity.this::runOpenCleanScreen);
        return null;
    }

    public final Void runOpenCleanScreen() {
        openCleanScreen();
        return null;
    }

    /**
     * Asks for READ_MEDIA_IMAGES on API levels above S_V2 (Android 13 and later) and
     * WRITE_EXTERNAL_STORAGE below that. click runs only from doNext. On denial, the empty
     * noPermission is reached and nothing further happens.
     */
    public void openScreenFunction(Callable<Void> click) {
        pendingCallables.clear();
        pendingCallables.add(click);
        String permission = Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.WRITE_EXTERNAL_STORAGE";
        PermissionManager.doPermissionTask(this, new PermissionManager.callBack() {
            @Override
            public void doNext() {
                try {
                    click.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void noPermission(boolean isAllGranted) {
            }
        }, new String[]{permission});

        Log.w("msg", "openScreenFunction001");
    }

    /**
     * Fills in the RAM and storage figures, then wires the back icon, the clean button and a
     * back-press callback. It reads binding, so it runs after inflation in onCreate.
     */
    private void refreshStats()
    {
        // Plays the Lottie cleaner animation on devices that can show it, and shows the static
        // cleaner image otherwise.
        if (DeviceExtKt.isLottieCapable(this))
        {
            binding.lottieAnimationView.setVisibility(View.VISIBLE);
            binding.ivCleaner.setVisibility(View.GONE);
            binding.lottieAnimationView.setAnimation(R.raw.system_cleaner);
            binding.lottieAnimationView.playAnimation();
        }
        else
        {
            binding.lottieAnimationView.setVisibility(View.GONE);
            binding.ivCleaner.setVisibility(View.VISIBLE);
        }

        totalRam = getTotalRam();
        availableRam = getAvailableRam();
        // Example: 6 GB total with 2.5 GB available gives 3.5 GB used, shown as "3.5 GB / 6 GB".
        usedRam = totalRam - availableRam;


        String ramUsed = getFileSize(usedRam);
        String ramTotal = getFileSize(totalRam);

        binding.totalram.setText(ramUsed + " / " + ramTotal);

        // Storage figures come from the data partition returned by Environment.getDataDirectory.
        totalStorage = getTotalStorage();
        availableStorage = getAvailableStorage();
        usedStorage = totalStorage - availableStorage;

        String storageUsed = getFileSize(usedStorage);
        String storageTotal = getFileSize(totalStorage);
        binding.totaluses.setText(storageUsed + " / " + storageTotal);

        // get percentage
        double RsUsedDouble = (double) usedRam;

        // Ram usage percentage calculation

        ramPercent = calculatePercentage((float) RsUsedDouble, totalRam);
        binding.tvMemoryUsed.setText(ramPercent + " %");


        double StUsedDouble = (double) usedStorage;

        storagePercent = calculatePercentage((float) StUsedDouble, totalStorage);
        // show storage usage percentage
        binding.textViewStorageusedPer.setText(storagePercent + " %");

        binding.ivBackBooster.setOnClickListener(MobileBoosterActivity.this::onBackIconClick);


        binding.buttonLayout.setOnClickListener(MobileBoosterActivity.this::onCleanButtonClick);


        // Each back press first tries to show a frequency-capped interstitial. Its adfinished
        // callback then passes this activity and ListOnlineThemeActivity to
        // UtilsKt.isActivityOnStack.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                InterstitialFrequencyCappingSystemAdLoader.showAdWithHandler(MobileBoosterActivity.this,
                        Constants.isDialogueshow, Constants.isLastAd,
                        FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled),
                        new InterstitialFrequencyCappingSystemAdLoader.adfinish() {
                            @Override
                            public void adfinished() {
                                UtilsKt.isActivityOnStack(MobileBoosterActivity.this, ListOnlineThemeActivity.class);
                            }
                        }, screenName, FireBaseLogKey.Admob_Interstitial_FC,
                        MainApp.getInstance().firebaseAnalytics);
            }
        });

    }

    /**
     * Total bytes = block count × block size. For example, 1,000,000 blocks of 4096 bytes gives
     * 4,096,000,000. blockSize is a long, so the multiplication is done in long arithmetic.
     */
    public final Long getTotalStorage() {
        Long totalStorageSize = 0L;
        StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stats.getBlockSizeLong();
        long totalBlocks = stats.getBlockCount();
        totalStorageSize = totalBlocks * blockSize;

        return totalStorageSize;
    }

    public final Long getAvailableStorage() {
        Long availableStorageSize = 0L;
        StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stats.getBlockSizeLong();
        // Counts only the blocks available to apps, which can be fewer than the partition's free
        // blocks.
        long availableBlocks = stats.getAvailableBlocksLong();
        availableStorageSize = availableBlocks * blockSize;

        return availableStorageSize;
    }


    /**
     * Each call makes its own ActivityManager query. As a result, totalMem and availMem come from
     * two separate snapshots.
     */
    public final Long getTotalRam() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        return mi.totalMem;
    }

    public final Long getAvailableRam() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        return mi.availMem;
    }

    /**
     * Slides the shine image from -500 px to density × (width + 500), easing in and out over
     * animationDuration. With density 2 and width 300 the end point is 1600 px. The attached
     * listener starts the set again each time it ends.
     */
    public final void startSlideAnimation() {
        Float translationFrom = -500F;
        float density = getResources().getDisplayMetrics().density;
        int width = binding.ivSlideEffect.getWidth();
        Float translationTO = density * (width + 500);

        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.ivSlideEffect, "translationX", translationFrom, translationTO);
        animator.setDuration(animationDuration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        SlideAnimationEndListener slideAnimationEndListener = new SlideAnimationEndListener(MobileBoosterActivity.this, set);
        set.addListener(slideAnimationEndListener);
        set.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 112, used for the usage access settings page, is handled here.
        switch (requestCode) {
            case 112:
                if (!MobileBoosterActivity.isUsageAccessAllowed(this)) {
                    return;
                } else {
                    callListener();
                }
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMobileBoosterBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        StaticMethod.screenOrientation(MobileBoosterActivity.this);
        String title = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_mobile_booster);
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screenName,title, new Bundle(),false);
        loadAds();
        refreshStats();
        setButtonAnimation();

        // The paywall helper receives the same screen title that was logged for the visit event.
        PaywallRedirectionKt.paywallRedirection(this, title, MobileBoosterActivity::onPaywallDismissed);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner check repeats on every resume, so the banner is hidden as soon as the app
        // counts as ad-free.
        if (StaticMethod.checkIsAppAdFree(this)) {
            binding.relAdBanner.adView.setVisibility(View.GONE);
        }
        // last_clean_time holds epoch milliseconds. The default of 0 means no clean has been
        // recorded, which hides the label.
        long timeInMillis = PreferenceManager.getLongData(this, "last_clean_time", 0L);
        Log.w(logTag, "onResume-timeInMillis: "+ timeInMillis);
        try {
            if (timeInMillis > 0) {
                Date date = new Date(timeInMillis);
                // Day-month-year with a 12-hour clock and an English AM/PM marker.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                String strDate = sdf.format(date);
                binding.tvScanTime.setVisibility(View.VISIBLE);
                binding.tvScanTime.setText(getText(R.string.last_scan_time) + " " + strDate);
            } else {
                binding.tvScanTime.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.w(logTag, "onResume-Exception: "+ e);
        }
    }
}
