/*
 * Scans device storage for junk, shows it as checkable groups in an expandable list, and deletes
 * or clears whatever the user confirms. The scan is a chain of background tasks run one after
 * another. Each task's result is turned into a group on the main thread, and that step then starts
 * the next task. Groups therefore appear in the order obsolete APKs, app caches, downloads, large
 * files, and showScanResults runs last. The static selectedTotalSize and the groupItems list are
 * the shared state behind the size label and the clean button. Cleaning plays an animation, then
 * clears caches or deletes files, then shows an optional interstitial and finishes the activity.
 */
package com.seltetra.activities;

import android.animation.ValueAnimator;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.admob.adLoader.FirebaseKeys;
import com.example.admob.adLoader.InterstitialFrequencyCappingSystemAdLoader;
import com.example.admob.adLoader.IntertitialAdLoader;
import com.example.admob.adLoader.NativeAds;
import com.example.admob.helper.RCManager;
import com.seltetra.MainApp;
import com.seltetra.adapters.CleanAdapter;
import com.seltetra.dialog.PhoneCleanerConfirmationDialog;
import com.seltetra.helper.PreferenceUtils;
import com.seltetra.helper.Toolbox;
import com.seltetra.inapp.PaywallRedirectionKt;
import com.seltetra.layoutview.AnimationListener;
import com.seltetra.models.ChildItem;
import com.seltetra.models.GroupItemModel;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FireBaseLogKey;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.staticData.StaticMethod;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityJuckFileBinding;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.AppExtKt;
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.DeviceExtKt;

public class JuckFileActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Bytes currently checked for cleaning. It is static, so it is shared by every instance and
     * outlives one activity. updateTotalSize resets it and rebuilds it from the checked child
     * items, so incremental changes made elsewhere are replaced on the next call.
     */
    public static long selectedTotalSize = 0;
    public ActivityJuckFileBinding binding;
    public String className = JuckFileActivity.class.getSimpleName();
    public String tag = JuckFileActivity.class.getSimpleName();
    /**
     * Groups in the order the scan chain adds them. The adapter is built over this same list, so
     * changes reach the screen through notifyDataSetChanged.
     */
    public final ArrayList<GroupItemModel> groupItems = new ArrayList<>();
    /**
     * Filled by ScanLargeFiles.getfile across all its recursive calls and returned as the scan
     * result. Nothing in this class clears it.
     */
    public final ArrayList<File> largeFiles = new ArrayList<>();
    public CleanAdapter cleanAdapter;
    public ValueAnimator progressAnimator;
    /**
     * Registered in a field initializer, which runs before the activity is created, as the
     * activity result API requires. Any result from an activity launched through it ends this
     * screen via onActivityResult.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onActivityResult
    );

    @Override
    public void attachBaseContext(Context newBase) {
        // The locale is applied to the base context before the superclass receives it, so
        // resources loaded later by this activity use the chosen language.
        Context context = LocalizationUtilsKt.setLocaleLanguage(newBase);
        super.attachBaseContext(context);
    }


    /**
     * Handles the group checkbox: every child takes the group's new state. The incremental change
     * by the group total is then overwritten by updateTotalSize, so the label reflects the sizes
     * of the checked children rather than the stored group total.
     */
    public void changeCleanFileHeader(int groupPosition, boolean isChecked) {
        long total = groupItems.get(groupPosition).getTotal();
        if (isChecked) {
            selectedTotalSize += total;
        } else {
            selectedTotalSize -= total;
        }
        groupItems.get(groupPosition).setIsCheck(isChecked);
        for (ChildItem cacheModel : groupItems.get(groupPosition).getItems()) {
            cacheModel.setIsCheck(isChecked);
        }
        cleanAdapter.notifyDataSetChanged();
        updateTotalSize();
    }

    /**
     * Handles one child checkbox, then derives the group checkbox, which becomes true only when
     * every child is checked. For children checked, checked, unchecked, the loop stops at the
     * third and the group ends up unchecked.
     */
    public void changeCleanFileItem(int groupPosition, int childPosition, boolean isChecked) {
        long cacheSize = groupItems.get(groupPosition).getItems().get(childPosition).getCacheSize();
        if (isChecked) {
            selectedTotalSize += cacheSize;
        } else {
            selectedTotalSize -= cacheSize;
        }
        groupItems.get(groupPosition).getItems().get(childPosition).setIsCheck(isChecked);
        boolean allChecked = false;
        for (ChildItem cacheModel : groupItems.get(groupPosition).getItems()) {
            allChecked = cacheModel.isCheck();
            if (!allChecked) {
                break;
            }
        }
        groupItems.get(groupPosition).setIsCheck(allChecked);
        cleanAdapter.notifyDataSetChanged();
        updateTotalSize();
    }


    /**
     * Pads the top bar by the status bar height and the bottom layout by the navigation bar height
     * plus 30, so content stays clear of the system bars. It then wires the back button, the clean
     * button and the cleaning view.
     */
    private void setupViews() {
        // ----------------- add statusbar top padding -------------------------
        binding.relTop.setBackgroundColor(getColor(R.color.main_theme_color));
        binding.relTop.setPadding(binding.relTop.getPaddingLeft(),
                AppExtKt.getStatusBarHeight(this),
                binding.relTop.getPaddingRight(),
                binding.relTop.getPaddingBottom());
        // ----------------- add statusbar top padding -------------------------


        // ----------------- add Navigation bar bottom padding ------------------
        binding.lay.setPadding(binding.lay.getPaddingLeft(),
                binding.lay.getPaddingTop(),
                binding.lay.getPaddingRight(),
                DeviceExtKt.getNavigationBarHeight(this)+30);
        // ----------------- add Navigation bar bottom padding ------------------

        YoYo.with(Techniques.Flash).duration(2000).playOn(binding.tvCalculating);

        // The clean button is handled by onClick below, which dispatches on the view id.
        binding.btnCleanUp.setOnClickListener(this);
        binding.ivJunkBack.setOnClickListener(view->{onBackClick(view);});
        binding.cleanJunkFileView.setOnClickListener(view->{onCleanFileClick(view);});

    }
    /**
     * Builds the adapter. On first entry, when no groups exist yet, it shows zero as the initial
     * size, starts the spinners and begins the scan chain with the APK scan. If groups already
     * exist, it only refreshes the list.
     */
    public final void setupRecyclerView() {
        cleanAdapter = new CleanAdapter(this, groupItems, new CleanAdapter.OnGroupClickListener() {
            @Override
            public void onGroupClick(int i) {
                // Tapping a group header toggles it between expanded and collapsed.
                if (binding.recyclerView.isGroupExpanded(i)) {
                    binding.recyclerView.collapseGroupWithAnimation(i);
                } else {
                    binding.recyclerView.expandGroupWithAnimation(i);
                }
            }

            @Override
            public void onSelectItem(int groupPosition, int childPosition, boolean isChecked) {
                changeCleanFileItem(groupPosition, childPosition, isChecked);
            }

            @Override
            public void onSelectItemHeader(int groupPosition, boolean isChecked) {
                changeCleanFileHeader(groupPosition, isChecked);
            }
        });
        binding.recyclerView.setAdapter(cleanAdapter);
        if (groupItems.size() == 0) {
            Toolbox.setTextFromSize(0, binding.tvTotalCache);
            binding.btnCleanUp.setText(getString(R.string.clean_now) + " (" + binding.tvTotalCache.getText() + ")");
            binding.viewLoading.setVisibility(View.VISIBLE);
            startLoadingAnimations();
            scanApkFiles();
        } else {
            cleanAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Completion callbacks for the scan tasks. AsyncTask calls them from onPostExecute on the main
     * thread, so they may touch views directly.
     */
    public final void onCacheScanned(long totalSize, List<ChildItem> items) {
        addCacheGroup(totalSize, items);
    }
    public final void onApkScanned(List<File> files) {
        addApkGroup(files);
    }
    public final void onDownloadScanned(File[] files) {
        addDownloadGroup(files);
    }
    public final void onLargeFilesScanned(List<File> files) {
        addLargeFilesGroup(files);
    }
    /**
     * Goes through the dispatcher, so the back callback registered in onCreate, with its ad,
     * handles this tap the same way as a system back press.
     */
    public final void onBackClick(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }
    public static void onCleanFileClick(View view) {
    }
    public final void onActivityResult(ActivityResult result) {
        finish();
    }
    /**
     * Cancel callback for the confirmation dialog. It does nothing and returns null in place of
     * Unit.
     */
    public static Unit onCleanCancel() {
        return null;
    }
    /**
     * Confirm callback for the dialog. It starts the clean animation over the list of checked
     * items captured in onClick.
     */
    public final Unit cleanSelectedItems(ArrayList<ChildItem> list) {
        cleanUp(list);
        return null;
    }
    /**
     * Callback handed to the paywall redirection in onCreate. It starts the looping progress-bar
     * animation.
     */
    public final Unit onPaywallRedirect() {
        startProgress();
        return null;
    }
    /**
     * Copies each animated float to the progress bar. The value runs from the bar's progress at
     * start up to 100.
     */
    public final void onProgressAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        binding.progressBar.setProgress(animatedValue);
    }

    /**
     * First link of the scan chain. THREAD_POOL_EXECUTOR runs the task on the shared pool instead
     * of AsyncTask's default serial executor.
     */
    public void scanApkFiles() {
        ScanApkFiles scanApkFiles = new ScanApkFiles(this::onApkScanned);
        scanApkFiles.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
    /**
     * Turns the APK scan result into a group that is checked by default; its total is the sum of
     * the file lengths. For example, a.apk of 5,000,000 bytes and b.apk of 3,000,000 bytes give a
     * total of 8,000,000. A null or empty result adds no group, but the APK spinner still stops
     * and the cache scan still starts, so the chain never stalls.
     */
    public void addApkGroup(List<File> list) {
        if (list != null && list.size() > 0) {
            GroupItemModel groupItemModel = new GroupItemModel();
            groupItemModel.setTitle(getString(R.string.obsolete_apk));
            groupItemModel.setIsCheck(true);
            groupItemModel.setType(0);
            long groupTotal = 0;
            ArrayList<ChildItem> arrayList = new ArrayList<>();
            for (File file : list) {
                if (file.getName().endsWith(".apk")) {
                    arrayList.add(new ChildItem(file.getName(), file.getName(), ContextCompat.getDrawable(this, R.drawable.ic_baseline_android_24), file.length(), 0, file.getPath(), true));
                    groupTotal += file.length();
                }
            }
            groupItemModel.setTotal(groupTotal);
            groupItemModel.setItems(arrayList);
            groupItems.add(groupItemModel);
        }
        binding.rotateloadingApks.stop();
        startTaskScan();
    }
    public final void startTaskScan() {
        // Second link: the cache scan reports its own running total together with the items.
        TaskScan taskScan = new TaskScan((totalSize, items) -> onCacheScanned(totalSize, items));
        taskScan.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
    public final void finishActivity() {
        finish();
    }
    /**
     * Depending on the remote config flag, either loads the native ad into its container or hides
     * the container.
     */
    public final void loadNativeAd() {
        if (FirebaseConfig.getPhoneCleanerAdManagerDataModel().getEnableNativeAdAtCleanerScreen()) {
            // load ad
            NativeAds.showPhoneCleanerNativeAds(this, className, binding.includeNativeAd.adView);
        } else {
            // hide ad
            binding.includeNativeAd.adView.setVisibility(View.GONE);
        }
    }


    /**
     * Recomputes the selection from scratch by summing the size of every checked child in every
     * group; group check flags are not counted themselves. The label is written first, because the
     * button caption copies that same formatted text.
     */
    public final void updateTotalSize() {
        selectedTotalSize = 0;
        Iterator<GroupItemModel> it = groupItems.iterator();
        while (it.hasNext()) {
            for (ChildItem cacheModel : it.next().getItems()) {
                if (cacheModel.isCheck()) {
                    selectedTotalSize += cacheModel.getCacheSize();
                }
            }
        }
        Toolbox.setTextFromSize(selectedTotalSize, binding.tvTotalCache);
        binding.btnCleanUp.setText(getString(R.string.clean_now) + " (" + binding.tvTotalCache.getText() + ")");
    }

    /**
     * Animates from the bar's current progress to 100 over one second with deceleration, repeating
     * without end until stopProgressAnimation cancels it.
     */
    public final void startProgressAnimation() {
        progressAnimator = ValueAnimator.ofFloat(binding.progressBar.getProgress(), 100f);
        progressAnimator.setDuration(1000);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.addUpdateListener(this::onProgressAnimationUpdate);
        progressAnimator.start();
    }

    /**
     * Works even when no animator was ever created, since the field is checked for null first. It
     * always leaves the bar pinned at 100.
     */
    public final void stopProgressAnimation() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        binding.progressBar.setProgress(100f);
    }

    public final void startProgress()
    {
        startProgressAnimation();
    }



    /**
     * Starts the four per-category spinners. Each step of the scan chain stops its own spinner
     * when its group is handled.
     */
    public final void startLoadingAnimations() {
        binding.rotateloadingApks.start();
        binding.rotateloadingCache.start();
        binding.rotateloadingLargeFiles.start();
        binding.rotateloadingDownload.start();
    }

    /**
     * Shows the clean animation over the selected items. When the animation listener reports that
     * it stopped, this restores the top bar color and does the real work in cleanUpStop. The step
     * time passed to the animation depends on how many items there are.
     */
    public void cleanUp(List<ChildItem> list)
    {
        try {
            // Any exception while preparing the animation header is printed, and the animation
            // still starts.
            binding.relTop.setBackgroundColor(Color.TRANSPARENT);
            binding.cleanJunkFileView.setTotalCache((String) binding.tvTotalCache.getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Worked values: 20 items give 350, 40 give 400, 80 give 250, and more than 100 keep the
        // default of 100.
        int stepMillis = 100;

        if (list.size() <= 30) {
            stepMillis = 350;
        } else if (list.size() <= 50) {
            stepMillis = 400;
        } else if (list.size() <= 100) {
            stepMillis = 250;
        }

        binding.cleanJunkFileView.startAnimationClean(list, stepMillis, new AnimationListener() {
            @Override
            public void onStop() {
                binding.relTop.setBackgroundColor(getColor(R.color.main_theme_color));
                cleanUpStop(list);
            }
        });
    }

    /**
     * Static bridge that lets outside code end this activity.
     */
    public static void finishFromListener(JuckFileActivity em)
    {
        em.finishActivity();
    }

    /**
     * Items of type 1 are cleared through PackageManager.freeStorage, looked up by reflection.
     * Reflection failures are only printed, and the package's clean time is recorded either way.
     * Every other item is treated as a file path and deleted. On the last item it shows the
     * post-clean interstitial if enabled, finishing in all three ad outcomes, or finishes at once.
     * With an empty list the last-item branch is never reached and the activity stays open.
     */
    public void cleanUpStop(List<ChildItem> list) {
        // The clean time is stored, in epoch milliseconds, before any item is processed.
        PreferenceManager.saveData(JuckFileActivity.this, "last_clean_time", Calendar.getInstance().getTimeInMillis());
        for (int i = 0; i < list.size(); i++) {
            ChildItem cacheModel = list.get(i);
            if (cacheModel.getType() == 1) {
                try {
                    PackageManager pm = getPackageManager();
                    Method method = pm.getClass().getMethod("freeStorage", String.class, IPackageStatsObserver.class);
                    method.invoke(getPackageManager(), cacheModel.getPackageName(), null);
                } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                    e.printStackTrace();
                }
                PreferenceUtils.setTimePkgCleanCache(cacheModel.getPackageName());
            } else {
                // Deletion falls back in steps: first the path itself, then its canonical form if
                // the file still exists, then Context.deleteFile with the bare name. That last
                // call acts on a file of that name in the app's private files directory. An
                // IOException while resolving the canonical path silently ends the attempt for
                // that item.
                File file = new File(cacheModel.getPath());
                Log.w("msg", "cleanUp: " + file.getName());
                file.delete();
                if (file.exists()) {
                    try {
                        File canonicalFile = file.getCanonicalFile();
                        canonicalFile.delete();
                        if (file.exists()) {
                            deleteFile(file.getName());
                        }
                    } catch (IOException e2) {
                    }
                }
            }
            // Only the last iteration triggers finishing; the return makes that exit explicit.
            if (i == list.size() - 1) {
                if (FirebaseConfig.getPhoneCleanerAdManagerDataModel().getEnableInterAdAfterClean()) {
                    IntertitialAdLoader.loadAdWithControl(this, Constants.isDialogueshow, Constants.isLastAd, RCManager.Companion.getInstance().getCustomTabIntentManager().getCommon_inter_type(),
                            new IntertitialAdLoader.adfinishwithControl() {
                                @Override
                                public void adfinished() {
                                    finishActivity();
                                }

                                @Override
                                public void rewareddismiss(boolean isRewardEord) {
                                    finishActivity();
                                }

                                @Override
                                public void rewaredfailed() {
                                    finishActivity();
                                }
                            },
                            className,
                            FireBaseLogKey.Admob_Interstitial,
                            MainApp.getInstance().firebaseAnalytics);
                } else {
                    finishActivity();
                }
                return;
            }
        }
    }

    /**
     * Third step of the chain. It shows the cache total in the label and button, and adds a
     * checked cache group if any package qualified. It then stops the cache spinner and starts the
     * Downloads scan. The items are copied into a new list, so the group does not hold the task's
     * own list.
     */
    public void addCacheGroup(long cacheTotal, List<ChildItem> list) {
        Log.w("msg", "getCacheFile: " + list.size());
        Toolbox.setTextFromSize(cacheTotal, binding.tvTotalCache);
        binding.btnCleanUp.setText(getString(R.string.clean_now) + " (" + binding.tvTotalCache.getText() + ")");
        if (list.size() != 0) {
            GroupItemModel cacheGroupModel = new GroupItemModel();
            cacheGroupModel.setTitle(getString(R.string.system_cache));
            cacheGroupModel.setTotal(cacheTotal);
            cacheGroupModel.setIsCheck(true);
            cacheGroupModel.setType(1);
            cacheGroupModel.setItems(new ArrayList<>(list));
            groupItems.add(cacheGroupModel);
        }
        binding.rotateloadingCache.stop();
        scanDownloadFiles();
    }
    /**
     * Fourth link: lists the public Downloads directory in the background.
     */
    public void scanDownloadFiles() {
        new ScanDownLoadFiles(files -> onDownloadScanned(files)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Adds every Downloads entry to a group that is unchecked by default, so downloads are cleaned
     * only when the user opts in. The group total is the sum of the entry lengths. A null array,
     * which listFiles returns when the directory cannot be listed, or an empty one adds no group,
     * and the chain still moves on to the large file scan.
     */
    public void addDownloadGroup(File[] arrFileName) {
        if (arrFileName != null && arrFileName.length > 0) {
            GroupItemModel cacheGroupModel = new GroupItemModel();
            cacheGroupModel.setTitle(getString(R.string.downloader_files));
            cacheGroupModel.setIsCheck(false);
            cacheGroupModel.setType(0);
            long groupTotal = 0;
            ArrayList<ChildItem> arrayList = new ArrayList<>();
            for (File file : arrFileName) {
                groupTotal += file.length();
                arrayList.add(new ChildItem(file.getName(), file.getName(), ContextCompat.getDrawable(this, R.drawable.ic_baseline_android_24), file.length(), 2, file.getPath(), false));
            }
            cacheGroupModel.setTotal(groupTotal);
            cacheGroupModel.setItems(arrayList);
            groupItems.add(cacheGroupModel);
        }
        binding.rotateloadingDownload.stop();
        scanLargeFiles();
    }
    /**
     * Fifth link: walks external storage for large files.
     */
    public final void scanLargeFiles() {
        ScanLargeFiles scanLargeFiles = new ScanLargeFiles(this::onLargeFilesScanned);
        scanLargeFiles.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
    /**
     * Adds the large files as an unchecked group whose total is their summed length, then ends the
     * chain with showScanResults. The list passed in is the activity's largeFiles field returned
     * by getfile, so it is not null here.
     */
    public void addLargeFilesGroup(List<File> list) {
        if (list.size() != 0) {
            GroupItemModel cacheGroupModel = new GroupItemModel();
            cacheGroupModel.setTitle(getString(R.string.large_files));
            cacheGroupModel.setIsCheck(false);
            cacheGroupModel.setType(0);
            long groupTotal = 0;
            ArrayList<ChildItem> arrCacheModel = new ArrayList<>();
            for (File file : list) {
                arrCacheModel.add(new ChildItem(file.getName(), file.getName(), ContextCompat.getDrawable(this, R.drawable.ic_baseline_android_24), file.length(), 3, file.getPath(), false));
                groupTotal += file.length();
            }
            cacheGroupModel.setItems(arrCacheModel);
            cacheGroupModel.setTotal(groupTotal);
            groupItems.add(cacheGroupModel);
        }
        binding.rotateloadingLargeFiles.stop();
        showScanResults();
    }


    /**
     * Final step. It recomputes the selection, then either reveals the list and its clean button
     * or, when no group was found, shows a toast and finishes. The loop toggles each group by
     * index, so a collapsed group opens and an expanded one closes. The status texts, the progress
     * stop and the fade-ins run in both branches.
     */
    public final void showScanResults() {
        updateTotalSize();
        if (groupItems.size() != 0) {
            for (int i = 0; i < groupItems.size(); i++) {
                if (binding.recyclerView.isGroupExpanded(i)) {
                    binding.recyclerView.collapseGroupWithAnimation(i);
                } else {
                    binding.recyclerView.expandGroupWithAnimation(i);
                }
            }
            YoYo.with(Techniques.FadeInUp).duration(1000).playOn(binding.recyclerView);
            binding.tvNoJunk.setVisibility(View.GONE);
            binding.btnCleanUp.setVisibility(View.VISIBLE);
            binding.btnscanning.setVisibility(View.GONE);
            binding.btnCleanUp.setText(getString(R.string.clean_now) + " (" + binding.tvTotalCache.getText() + ")");
            binding.progressBar.setProgress(100f);
            cleanAdapter.notifyDataSetChanged();
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.btnCleanUp.setVisibility(View.GONE);
            binding.tvNoJunk.setVisibility(View.VISIBLE);
            Toast.makeText(this, getString(R.string.no_junk), Toast.LENGTH_LONG).show();
            finish();
        }
        binding.tvCalculating.setText(getString(R.string.scanning_completed));
        binding.tvPkgName.setText(getString(R.string.your_data_receive));
        stopProgressAnimation();
        binding.viewLoading.setVisibility(View.GONE);
        YoYo.with(Techniques.FadeIn).duration(1000).playOn(binding.tvTotalCache);
        YoYo.with(Techniques.FadeIn).duration(1000).playOn(binding.tvPkgName);
    }
    /**
     * Window flags and the status bar color are set before super.onCreate; a failure there is
     * printed and startup continues. After the layout is bound, an interstitial is preloaded, the
     * visit is logged, and the native ad and views are prepared. setupRecyclerView then begins the
     * scan chain.
     */
    @Override
    public void onCreate(Bundle bundle) {
        try {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.main_theme_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(bundle);
        binding = ActivityJuckFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StaticMethod.screenOrientation(this);

        IntertitialAdLoader.loadAd(this,
                RCManager.Companion.getInstance().getCustomTabIntentManager().getCommon_inter_type(),
                className,
                FireBaseLogKey.Admob_Interstitial,
                false,
                MainApp.getInstance().firebaseAnalytics);

        String logMessage = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix)+getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_junk_file);
        Bundle logParams = new Bundle();
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(className, logMessage, logParams, false);



        loadNativeAd();
        setupViews();
        setupRecyclerView();
        // If the paywall redirection calls back, onPaywallRedirect starts the progress animation.
        PaywallRedirectionKt.paywallRedirection(this, logMessage,this::onPaywallRedirect);
        // Every back press, including the header button through onBackClick, shows the
        // frequency-capped interstitial. The screen finishes only when the ad flow reports it is
        // done.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                InterstitialFrequencyCappingSystemAdLoader.showAdWithHandler(
                        JuckFileActivity.this,
                        Constants.isDialogueshow,
                        Constants.isLastAd,
                        FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_capping_ad_enabled),
                        new InterstitialFrequencyCappingSystemAdLoader.adfinish() {
                            @Override
                            public void adfinished() {
                                finish();
                            }
                        },
                        JuckFileActivity.getClassName(JuckFileActivity.this),
                        FireBaseLogKey.Admob_Interstitial_FC,
                        MainApp.getInstance().firebaseAnalytics);
            }
        });
    }

    /**
     * Static accessor that the back callback uses to pass the screen name for ad logging.
     */
    public static String getClassName(JuckFileActivity jfActivity) {
        return jfActivity.className;
    }




    /**
     * Hides the native ad container on every resume once the app is ad-free, so a change made
     * while away takes effect on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(StaticMethod.checkIsAppAdFree(this)) {
            binding.includeNativeAd.adView.setVisibility(View.GONE);
        }
    }




    /**
     * Collects every checked child across all groups. If at least one is found, it asks for
     * confirmation, and the confirm path runs cleanUp on that snapshot; otherwise it shows a toast
     * asking for a selection. Checkbox changes made after this do not alter the list already
     * handed to the dialog.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnCleanUp) {
            Log.w("msg", "onClick: 2323232 ");
            ArrayList<ChildItem> arrayList = new ArrayList<>();
            Iterator<GroupItemModel> it = groupItems.iterator();
            while (it.hasNext()) {
                for (ChildItem cacheModel : it.next().getItems()) {
                    if (cacheModel.isCheck()) {
                        arrayList.add(cacheModel);
                    }
                }
            }
            if (!arrayList.isEmpty() && arrayList.size() > 0) {
                try {
                    PhoneCleanerConfirmationDialog cleanerConfirmationDialog =
                            new PhoneCleanerConfirmationDialog(
                            this,
                            ()->cleanSelectedItems(arrayList),
                            ()->onCleanCancel());
                    cleanerConfirmationDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, getString(R.string.selcet_file_to_clean), Toast.LENGTH_LONG).show();
            }
        }
    }





    /**
     * Completion callbacks for the scan tasks, one per result type.
     */
    public interface OnScanApkFilesListener {
        void onScanCompleted(List<File> result);
    }
    public interface OnActionListener {
        void onScanCompleted(long number, List<ChildItem> lstCacheModelName);
    }

    public interface OnScanLargeFilesListener {
        void onScanCompleted(List<File> result);
    }
    public interface OnScanDownloadFilesListener {
        void onScanCompleted(File[] result);
    }

    /**
     * Lists only the top level of external storage, without entering subfolders, and keeps names
     * ending in .apk. Each entry's name is published to the status text and followed by a 100 ms
     * pause, so 50 entries take at least five seconds.
     */
    public class ScanApkFiles extends AsyncTask<Void, String, List<File>> {

        public final OnScanApkFilesListener listener;

        public ScanApkFiles(OnScanApkFilesListener listener) {
            this.listener = listener;
        }

        @Override
        public List<File> doInBackground(Void... voids) {
            List<File> apkFiles = new ArrayList<>();
            File[] listFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()).listFiles();
            if (listFile != null) {
                for (File file : listFile) {
                    publishProgress(file.getName());
                    if (file.getName().endsWith(".apk")) {
                        apkFiles.add(file);
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            return apkFiles;
        }

        @Override
        public void onPostExecute(List<File> result) {
            if (listener != null) {
                listener.onScanCompleted(result);
            }
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            if (!TextUtils.isEmpty(values[0])) {
                binding.tvPkgName.setText(values[0]);
            }
        }
    }


    /**
     * Returns the raw listing of the public Downloads directory, including any subfolders, or null
     * if it cannot be listed. It publishes each path and pauses 100 ms per entry.
     */
    public class ScanDownLoadFiles extends AsyncTask<Void, String, File[]> {

        public final OnScanDownloadFilesListener listener;

        public ScanDownLoadFiles(OnScanDownloadFilesListener listener) {
            this.listener = listener;
        }

        @Override
        public File[] doInBackground(Void... voids) {
            File[] listFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()).listFiles();
            if (listFile != null && listFile.length != 0) {
                for (File file : listFile) {
                    publishProgress(file.getPath());
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            return listFile;
        }

        @Override
        public void onPostExecute(File[] result) {
            if (listener != null) {
                listener.onScanCompleted(result);
            }
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            if (!TextUtils.isEmpty(values[0])) {
                binding.tvPkgName.setText(values[0]);
            }
        }
    }


    /**
     * Recursively walks external storage and gathers large files into the activity's largeFiles
     * list.
     */
    public class ScanLargeFiles extends AsyncTask<Void, String, List<File>> {

        public final OnScanLargeFilesListener listener;

        public ScanLargeFiles(OnScanLargeFilesListener listener) {
            this.listener = listener;
        }

        @Override
        public List<File> doInBackground(Void... voids) {
            return getfile(new File(Environment.getExternalStorageDirectory().getAbsolutePath()), true);
        }

        @Override
        public void onPostExecute(List<File> result) {
            if (listener != null) {
                listener.onScanCompleted(result);
            }
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            if (!TextUtils.isEmpty(values[0])) {
                binding.tvPkgName.setText(values[0]);
            }
        }

        /**
         * Recurses into every folder except those named like the Downloads directory, at any
         * depth. A file qualifies at 10 MB or more, measured by whole-megabyte integer division,
         * and only if its name does not end in .apk. For example, 10,485,760 bytes gives 10 and is
         * kept, while 10,485,759 bytes gives 9 and is skipped. Only the top-level call, where scan
         * is true, sleeps 100 ms per entry. Nested return values are ignored because every call
         * fills the same shared list.
         */
        public ArrayList<File>  getfile(File dir, boolean scan) {
            File listFile[] = dir.listFiles();
            if (listFile != null && listFile.length > 0) {
                for (File file : listFile) {
                    publishProgress(file.getPath());

                    if (file.isDirectory() && !file.getName().equals(Environment.DIRECTORY_DOWNLOADS)) {
                        getfile(file, false);
                    } else {
                        // files of at least 10 MB that are not APKs
                        if ((file.length() / 1024L) / 1024L >= 10 && !file.getName().endsWith(".apk")) {
                            // Also adds to the static selection total, which updateTotalSize later
                            // resets.
                            addSelectedSize(file.length());
                            getLargeFiles(JuckFileActivity.this).add(file);
                        }
                    }

                    if (scan) {
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
            return getLargeFiles(JuckFileActivity.this);

        }


    }


    /**
     * Collects the cache size of every app that has a launcher activity and keeps those that pass
     * addPackage's filters. It reports them together with totalSize, the sum of the sizes it kept.
     */
    public class TaskScan extends AsyncTask<Void, String, ArrayList> {

        public OnActionListener listener;
        public long totalSize;

        public TaskScan(OnActionListener listener) {
            this.listener = listener;
        }

        @Override
        public ArrayList doInBackground(Void... params) {
            // Looked up once for the pre-O branch; if the lookup fails, the error is only printed.
            Method getPackageSizeInfoMethod = null;
            try {
                PackageManager pm = getPackageManager();
                Class<?> packageManagerClass = pm.getClass();
                getPackageSizeInfoMethod = packageManagerClass.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            PackageManager pm = getPackageManager();
            List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
            ArrayList<ChildItem> items = new ArrayList<>();
            for (ResolveInfo info : infos) {
                // API level O (26) and above use StorageStatsManager; levels below 26 use the
                // reflective getPackageSizeInfo call. This app's own package is left out by its
                // literal name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    StorageStatsManager sm = (StorageStatsManager) getSystemService(Context.STORAGE_STATS_SERVICE);
                    try {
                        ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(info.activityInfo.packageName, 0);
                        StorageStats stats = sm.queryStatsForUid(applicationInfo.storageUuid, applicationInfo.uid);
                        if (stats != null && !info.activityInfo.packageName.equals("my.photo.picture.keyboard.keyboard.theme")) {
                            addPackage(items, stats.getCacheBytes(), info.activityInfo.packageName);
                        }
                    } catch (IOException e) {
                        Log.w("msg", "doInBackground0012: " + e.getMessage());
                        e.printStackTrace();
                    } catch (PackageManager.NameNotFoundException e1) {
                        Log.w("msg", "doInBackground0013: " + e1.getMessage());
                        e1.printStackTrace();
                    }
                } else {
                    try {
                        // The stats callback arrives asynchronously, so the latch blocks this
                        // background thread until it runs, handling one package at a time.
                        // countDown sits in finally, so an exception inside addPackage cannot
                        // leave the wait hanging.
                        CountDownLatch latch = new CountDownLatch(1);
                        getPackageSizeInfoMethod.invoke(getPackageManager(), info.activityInfo.packageName, new IPackageStatsObserver.Stub() {
                            @Override
                            public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
                                try {
                                    addPackage(items, pStats.cacheSize, info.activityInfo.packageName);
                                } finally {
                                    latch.countDown();
                                }
                            }
                        });
                        latch.await();
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        Log.w("msg", "doInBackground002: " + e.getMessage());
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag; the loop then carries on with the next
                        // package.
                        Thread.currentThread().interrupt();
                    }
                }
                publishProgress(info.activityInfo.packageName);
            }

            return items;
        }

        @Override
        public void onPostExecute(ArrayList result) {
            // Sorted with the comparator held in com.seltetra.helper.TaskScan.INSTANCE before the
            // result is delivered.
            Collections.sort(result, com.seltetra.helper.TaskScan.INSTANCE);
            if (listener!=null)
                listener.onScanCompleted(totalSize,result);
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            if (!TextUtils.isEmpty(values[0]))
                binding.tvPkgName.setText(values[0]);
        }

        /**
         * For example, a cache of 102,400 bytes is dropped and one of 102,401 is kept, but only if
         * PreferenceUtils.isCleanCache also allows the package. totalSize grows only for items
         * that are added. Items are created with 1 and a null path, unlike file items, which carry
         * 0, 2 or 3 and a path. A package that cannot be found is logged and skipped.
         */
        public void addPackage(List<ChildItem> models, long cacheSize, String pkg) {
            try {
                PackageManager packageManager = getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
                // skip caches of 100 KB or less
                if (cacheSize <= 102400 || !PreferenceUtils.isCleanCache(pkg)) {
                    return;
                }
                totalSize += cacheSize;
                models.add(new ChildItem(pkg, packageManager.getApplicationLabel(applicationInfo).toString(), applicationInfo.loadIcon(packageManager), cacheSize, 1, null, true));
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("msg", "doInBackground003: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds to the static selection total; the large-file walk calls it from its background thread.
     */
    public static void addSelectedSize(long size) {
        selectedTotalSize += size;
    }

    /**
     * Static accessors for the large file list and the view binding.
     */
    public static ArrayList<File> getLargeFiles(JuckFileActivity ck) {
        return ck.largeFiles;
    }

    public static ActivityJuckFileBinding getBinding(JuckFileActivity jk) {
        return jk.binding;
    }
}
