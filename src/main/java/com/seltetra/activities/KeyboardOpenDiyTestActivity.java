/*
 * Shows a preview screen where the user types into a text field with the soft keyboard up, and
 * offers sharing and uploading of the current theme. onCreate binds views, reads intent extras and
 * preferences, and loads a native ad. Through the paywall callback it then focuses the field and
 * schedules FocusInputRunnable to show the keyboard. The share buttons call shareApp, which picks
 * one of three AsyncTasks; each composes a framed preview image off the main thread and sends it
 * in an ACTION_SEND intent. The upload button either asks for login or, once storage permission is
 * granted, runs UploadTheme. UploadTheme renames the DIY theme folder, zips it, copies preview
 * files beside it and posts them as multipart parts; success applies the renamed theme and failure
 * cleans up. Static flags in Utils, SimpleIME and ConstantKt are set and cleared across the
 * lifecycle and in back handling.
 */
package com.seltetra.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import cn.refactor.lib.colordialog.ThemeUploadDialog;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.admob.adLoader.AdSize;
import com.example.admob.adLoader.FirebaseKeys;
import com.example.admob.adLoader.IntertitialAdLoader;
import com.example.admob.adLoader.NativeAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.seltetra.MainApp;
import com.seltetra.apiservice.UtilsApi;
import com.seltetra.dialog.LoginDialog;
import com.seltetra.inapp.PaywallRedirectionKt;
import com.seltetra.listeners.OnSingleClickListener;
import com.seltetra.manager.ThemePrefrenceManager;
import com.seltetra.models.CommunityUserProfileModel;
import com.seltetra.models.ThemeSaveModel;
import com.seltetra.models.UserProfiledetail;
import com.seltetra.mykeyboard.seltetra.ListOnlineThemeActivity;
import com.seltetra.permission.PermissionManager;
import com.seltetra.services.SimpleIME;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.Data;
import com.seltetra.staticData.FireBaseLogKey;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.staticData.SharedPrefKey;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.Preference;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.ConstantKt;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.io.FilenameUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KeyboardOpenDiyTestActivity extends BaseActivity {
    public RelativeLayout rl_text_loading;
    public FrameLayout adView;
    public boolean userLeftApp = false;
    public NestedScrollView scrollview;
    /**
     * Assigned in onCreate after the views are bound. FocusInputRunnable reads it through
     * getInputMethodManager and skips showing the keyboard while it is still null.
     */
    public InputMethodManager imm;
    public View ad_rel_top_native;
    public RelativeLayout rel_close;
    public MaterialRippleLayout rippleClose;
    public TextView tv_upload_theme;
    /**
     * Comes from the itemPath extra. UploadTheme uses it together with checkThemeEdit to decide
     * whether an edited theme counts as a gif theme, which is the case when the path ends in
     * ".gif".
     */
    public String themeItemPath;
    /**
     * Filled from the diy_theme_path preference in initData only when it is still null, so a value
     * already set before initData is kept.
     */
    public String diyThemePath;
    public boolean checkThemeEdit;
    public CardView cv_bottom_share;
    public LinearLayout ll_share_fb, ll_share_whatsapp, ll_share_insta, ll_share_more;
    public EditText mEdit;
    /**
     * Created lazily by showProgressDialog and set back to null by dismissProgressDialog once it
     * has been dismissed while showing. The next upload then builds a fresh dialog with its
     * dismiss listener.
     */
    public ProgressDialog progressDialog;
    public LayoutInflater layoutInflater;
    public String logTag = KeyboardOpenDiyTestActivity.class.getSimpleName();
    public String screen_tag = KeyboardOpenDiyTestActivity.class.getSimpleName();
    public boolean isKeyboardShown = false;
    /**
     * The act_ fields, is_login, user_profile_img and the two time fields make up the payload of
     * the community login request built in handleGoogleSignIn. act_remarks and act_name are never
     * assigned here, so they are sent as empty strings.
     */
    public String act = "";
    public String act_account = "";
    public String act_provider = "";
    public String act2_id = "";
    public String act_remarks = "";
    public String act_type = "";
    public String act_name = "";
    public String is_login = "";
    public String user_profile_img = "";
    public String act_time = "";
    public String act_timezone = "";

    public String intro_diy = "k_o_diy_test";

    /**
     * Set from the gif_select extra. When true, UploadTheme attaches gif previews whatever
     * themeItemPath holds.
     */
    public boolean isGifSelect;

    /**
     * These static accessors let FocusInputRunnable reach the edit field and input method manager
     * of the instance it was constructed with.
     */
    public static EditText getEditText(KeyboardOpenDiyTestActivity activity) {
        return activity.mEdit;
    }

    public static InputMethodManager getInputMethodManager(KeyboardOpenDiyTestActivity activity) {
        return activity.imm;
    }

    private void setUpClickListeners() {
        // The callback is created enabled, so it takes over back presses instead of the default
        // finish. The close buttons also come here through BackClickListener, so every exit path
        // clears Utils.isContactOpen and SimpleIME.isFancyFontDisplay before
        // UtilsKt.isActivityOnStack handles navigation.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Utils.isContactOpen = false;
                SimpleIME.isFancyFontDisplay = false;
                UtilsKt.isActivityOnStack(KeyboardOpenDiyTestActivity.this, ListOnlineThemeActivity.class);
            }
        });

        // Both close views share one handler type, and each instance is a single-click listener.
        rel_close.setOnClickListener(new BackClickListener());
        rippleClose.setOnClickListener(new BackClickListener());
        tv_upload_theme.setOnClickListener(new LoginClickListener());
        ll_share_fb.setOnClickListener(new FacebookShareListener());
        ll_share_whatsapp.setOnClickListener(new WhatsAppShareListener());
        ll_share_insta.setOnClickListener(new InstagramShareListener());
        ll_share_more.setOnClickListener(new ShareAllListener());
    }

    /**
     * Must run before initData and setUpClickListeners, because both use tv_upload_theme and the
     * share views. adView and rl_text_loading are looked up inside the included ad layout, not the
     * root view.
     */
    private void bindViews() {
        mEdit = findViewById(R.id.mEdit);
        rel_close = findViewById(R.id.relClose);
        rippleClose = findViewById(R.id.rippleClose);
        scrollview = findViewById(R.id.scrollview);
        tv_upload_theme = findViewById(R.id.tvUploadTheme);
        cv_bottom_share = findViewById(R.id.cvBottomShare);
        ll_share_fb = findViewById(R.id.llShareFb);
        ll_share_whatsapp = findViewById(R.id.llShareWhatsapp);
        ll_share_insta = findViewById(R.id.llShareInsta);
        ll_share_more = findViewById(R.id.llShareMore);
        ad_rel_top_native = findViewById(R.id.ad_rel_top_native);
        adView = ad_rel_top_native.findViewById(R.id.adView);
        rl_text_loading = ad_rel_top_native.findViewById(R.id.rl_text_loading);
    }

    /**
     * Handles the upload button. It first logs the click, then treats an empty "id" preference as
     * not logged in and shows LoginDialog. A logged-in user goes through the storage permission
     * request, and only a granted request reaches UploadTheme.
     */
    public class LoginClickListener extends OnSingleClickListener {

        @Override
        public void onSingleClick(View view) {
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screen_tag, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.diy_preview_screen_upload_community), new Bundle(), false);
            if (new Preference().getPreference(KeyboardOpenDiyTestActivity.this, "id").equals("")) {
                // No dialog is attached to an activity that is already finishing.
                if (!isFinishing()) {
                    LoginDialog alertDialog = new LoginDialog();
                    alertDialog.login(KeyboardOpenDiyTestActivity.this, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._diy), false);
                }
            } else {
                String permission = "";
                // API 33 and above ask for READ_MEDIA_IMAGES; older versions ask for
                // WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    permission = Manifest.permission.READ_MEDIA_IMAGES;
                } else {
                    permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                }

                // noPermission is empty, so a denied permission ends the flow silently; doNext
                // runs UploadTheme only after the permission is granted.
                PermissionManager.doPermissionTask(KeyboardOpenDiyTestActivity.this, new PermissionManager.callBack() {
                    @Override
                    public void noPermission(boolean isAllGranted) {
                    }

                    @Override
                    public void doNext() {
                        UploadTheme();
                    }
                }, new String[]{permission});
            }
        }
    }

    /**
     * Finishes a Google sign-in. It stores the account id and provider, fills the login payload,
     * and sends the community login call asynchronously. It then opens the upload dialog straight
     * away, without waiting for that call. A null account does nothing at all.
     */
    private void handleGoogleSignIn(GoogleSignInAccount googleSignInAccount) {

        if (googleSignInAccount != null) {
            // A missing photo URL is stored as an empty string, so both the request and the
            // preference get a non-null value.
            if (googleSignInAccount.getPhotoUrl() == null) {
                user_profile_img = "";
            } else {
                user_profile_img = googleSignInAccount.getPhotoUrl().toString();

            }

            String id = googleSignInAccount.getId();
            // The "id" written here is the value LoginClickListener checks for login and the value
            // UploadTheme sends as the id field.
            new Preference().setPreference(KeyboardOpenDiyTestActivity.this, "id", id);
            new Preference().setPreference(KeyboardOpenDiyTestActivity.this, "login_from", "Gmail");

            act = "add";
            act_account = googleSignInAccount.getDisplayName();
            act_provider = "Gmail";
            act2_id = id;
            // Without an email, act_type keeps its earlier value, which is empty on a freshly
            // created activity.
            if (googleSignInAccount.getEmail() != null) {
                act_type = googleSignInAccount.getEmail();

            }

            is_login = "1";
            // act_time is the local date-time in ISO form with no zone offset; the zone id travels
            // separately in act_timezone.
            act_time = LocalDateTime.now().toString();
            act_timezone = TimeZone.getDefault().getID();

            // The profile image URL and display name are stored under the community profile keys
            // before the server replies.
            new Preference().setPreference(KeyboardOpenDiyTestActivity.this, PreferenceKeys.COMMUNITY_USER_PROFILE_IMG, user_profile_img);
            new Preference().setPreference(KeyboardOpenDiyTestActivity.this, PreferenceKeys.COMMUNITY_USER_NAME, act_account);

            try {
                // The callback is raw, so the body is cast to CommunityUserProfileModel. An
                // exception while building or enqueuing the request is printed, and the method
                // still goes on to the upload.
                UtilsApi.getAPIServiceEmojiNew(UtilsKt.getBaseUrlNode(KeyboardOpenDiyTestActivity.this)).loginCommunity(UtilsKt.getCommunity_Login(KeyboardOpenDiyTestActivity.this), act_account, act_provider, act2_id, act_remarks, act_type, user_profile_img, act_name, act_timezone, act_time, is_login, PreferenceManager.getStringData(KeyboardOpenDiyTestActivity.this, PreferenceKeys.FCMTOKEN)).enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        CommunityUserProfileModel communityUserProfileModel = (CommunityUserProfileModel) response.body();
                        // an unsuccessful response carries no body
                        if (communityUserProfileModel != null) {
                            UserProfiledetail userProfiledetail = communityUserProfileModel.getProfiledetail();
                            UtilsKt.saveLoginData(KeyboardOpenDiyTestActivity.this, userProfiledetail);
                        }

                        // The success event and toast appear only for a successful response. Login
                        // data has already been saved above whenever a body was parsed.
                        if (response.isSuccessful()) {
                            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screen_tag, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.login_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.s_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._diy), new Bundle(), false);
                            Toast.makeText(getBaseContext(), getString(R.string.login_successful), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // A network failure only logs an event; the user still reaches the upload
                        // dialog below.
                        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screen_tag, getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.login_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.f_) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._diy), new Bundle(), false);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

            // UploadTheme runs whatever the login call's outcome turns out to be, since the id
            // preference was already saved above.
            if (!isFinishing()) {
                UploadTheme();
            }
        }
    }

    /**
     * Sends close-button taps through the back dispatcher, so they use the same handler registered
     * in setUpClickListeners.
     */
    public class BackClickListener extends OnSingleClickListener {

        @Override
        public void onSingleClick(View view) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Each share listener passes a package name, or "all" for an open chooser, to shareApp and
     * then finishes the activity at once. The share task started by shareApp completes its work
     * after that.
     */
    public class InstagramShareListener extends OnSingleClickListener {

        @Override
        public void onSingleClick(View view) {
            shareApp("com.instagram.android");
            finish();

        }
    }

    public class ShareAllListener extends OnSingleClickListener {

        @Override
        public void onSingleClick(View view) {
            shareApp("all");
            finish();

        }
    }

    public class FacebookShareListener extends OnSingleClickListener {

        @Override
        public void onSingleClick(View view) {

            shareApp("com.facebook.katana");
            finish();

        }
    }

    public class WhatsAppShareListener extends OnSingleClickListener {
        @Override
        public void onSingleClick(View view) {
            shareApp("com.whatsapp");
            finish();
        }
    }


    /**
     * Reads the itemPath, checkThemeEdit and gif_select extras and decides whether the upload
     * button is shown. userLeftApp is reset to false here; onUserLeaveHint sets it to true.
     */
    private void initData() {
        layoutInflater = LayoutInflater.from(this);
        try {
            userLeftApp = false;
            themeItemPath = getIntent().getStringExtra("itemPath");
            // A missing extra falls back to false for both boolean flags and to null for itemPath.
            checkThemeEdit = getIntent().getBooleanExtra("checkThemeEdit", false);
            isGifSelect = getIntent().getBooleanExtra("gif_select", false);
            Log.w("msg", "initData itemPath: " + themeItemPath);
            Log.w("msg", "initData checkThemeEdit: " + checkThemeEdit);
            Log.w("msg", "initData gif_select: " + isGifSelect);
        } catch (Exception e) {

        }

        if (diyThemePath == null) {
            diyThemePath = PreferenceManager.getStringData(KeyboardOpenDiyTestActivity.this, "diy_theme_path");
        }
        // The upload button is visible only when the IS_FROM_DIY flag is set and the
        // is_community_enabled remote-config value is true. Every other combination hides it.
        if (PreferenceManager.getBooleanData(KeyboardOpenDiyTestActivity.this, PreferenceKeys.IS_FROM_DIY, false)) {
            if (FirebaseConfig.remoteConfig.getBoolean(FirebaseConfig.is_community_enabled) == false) {
                tv_upload_theme.setVisibility(View.GONE);
            } else {
                tv_upload_theme.setVisibility(View.VISIBLE);
            }
        } else {
            tv_upload_theme.setVisibility(View.GONE);
        }
    }

    /**
     * Returns Unit as null so it fits the Kotlin callback passed to paywallRedirection. Focus is
     * requested immediately, and showSoftInput runs 300 ms later through FocusInputRunnable on
     * this thread's Handler.
     */
    private Unit focusEditTextAndShowKeyboard() {
        mEdit.requestFocus();
        new Handler().postDelayed(new FocusInputRunnable(this), 300);
        return null;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocalizationUtilsKt.setLocaleLanguage(base));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 953 is treated as a Google sign-in result; other codes get only the
        // superclass handling.
        if (requestCode == 953) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInTask(task);
        }
    }

    /**
     * Always clears Utils.isContactOpen. It dismisses and drops the dialog only when the dialog is
     * showing and the activity is not finishing; otherwise the existing instance stays for reuse.
     */
    private void dismissProgressDialog() {
        Utils.isContactOpen = false;

        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Marks that a system dialog was opened, then resolves the sign-in task. Without a network it
     * only shows a toast. getResult throws ApiException on a failed or cancelled sign-in, which
     * leads to the try-again toast.
     */
    private void handleSignInTask(Task<GoogleSignInAccount> task) {
        PreferenceManager.saveData(KeyboardOpenDiyTestActivity.this, PreferenceKeys.SystemDialogOpened, true);

        if (Utils.isNetworkConnected(KeyboardOpenDiyTestActivity.this)) {
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // On success the community list is flagged for refresh, and the sign-in is
                // recorded as coming from another activity, before the account is handled.
                PreferenceManager.saveData(KeyboardOpenDiyTestActivity.this, PreferenceKeys.REFRESH_NEEDED_COMMUNITY, true);
                PreferenceManager.saveData(KeyboardOpenDiyTestActivity.this, PreferenceKeys.SIGNIN_FROM_OTHER_ACTIVITY, true);

                handleGoogleSignIn(account);
            } catch (ApiException e) {
                Toast.makeText(KeyboardOpenDiyTestActivity.this, getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(KeyboardOpenDiyTestActivity.this, getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Order matters here. bindViews comes before initData, which sets tv_upload_theme visibility.
     * imm is set before the paywall callback that focuses the field, and listeners are attached
     * only after the views exist.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frist_time_diy_keyboard);
        StaticMethod.screenOrientation(KeyboardOpenDiyTestActivity.this);

        // The screen-visit event name is the visit prefix string followed by the DIY test screen
        // string. It is logged here and also passed to paywallRedirection.
        String intro_screen_name_diy = getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_visit_prefix) + getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.screen_keyboard_diy_test);
        AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(screen_tag, intro_screen_name_diy, new Bundle(), false);

        bindViews();
        initData();
        logDeviceSize();

        showNativeAd();

        String value = getIntent().getStringExtra("isFrom");
        SimpleIME.isFancyFontDisplay = false;
        // Both branches set TYPE_CLASS_TEXT; only instaFontPreviewModeEnabled differs, and it is
        // true only when the isFrom extra equals "instaFont". onPause clears the flag again.
        if (value != null && value.equals("instaFont")) {
            Log.w("TAG", "onCreate: instaFont");
            ConstantKt.instaFontPreviewModeEnabled = true;
            mEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            mEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            ConstantKt.instaFontPreviewModeEnabled = false;
        }

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Scrolls the page to its end so the field near the bottom is in view when the keyboard
        // opens.
        scrollToBottom();
        setUpClickListeners();
        // The focus-and-keyboard step is handed to paywallRedirection as its callback rather than
        // being run directly here.
        PaywallRedirectionKt.paywallRedirection(this, intro_screen_name_diy, () -> focusEditTextAndShowKeyboard());
    }


    /**
     * Builds the dialog once and reuses it while the field is non-null. It cannot be cancelled by
     * touch or back, so it stays up during the upload. Its dismiss listener requests an
     * interstitial ad every time it is dismissed.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(KeyboardOpenDiyTestActivity.this);
            progressDialog.setTitle("Uploading Theme");
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The ad callbacks are all empty, so nothing else happens after the ad closes
                    // or fails.
                    IntertitialAdLoader.loadAdWithControl(KeyboardOpenDiyTestActivity.this, true, false, FirebaseConfig.admob_int, new IntertitialAdLoader.adfinishwithControl() {
                        @Override
                        public void adfinished() {

                        }

                        @Override
                        public void rewareddismiss(boolean rewredsuccess) {
                        }

                        @Override
                        public void rewaredfailed() {
                        }
                    }, screen_tag, FireBaseLogKey.Admob_Interstitial, MainApp.getInstance().firebaseAnalytics);
                }
            });
            progressDialog.setCancelable(false);
        }

        // show() is skipped on a finishing activity so no window is attached to it.
        if (!isFinishing() && progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Share task for built-in themes. doInBackground builds a framed preview from the staticTheme
     * asset at index theme_no and inserts it into MediaStore. onPostExecute sends an image share,
     * or a text-only share when no image Uri came out.
     */
    public class StaticThemeShareTask extends AsyncTask<Void, Void, Uri> {
        public Uri shareImageUri;
        public String shareWith;

        public StaticThemeShareTask(String shareWith) {
            this.shareWith = shareWith;
        }

        public Uri buildShareImage(Void... voids) {
            // theme_no defaults to 0, which picks the first name returned by the staticTheme asset
            // listing.
            int staticThemeNo = PreferenceManager.getIntData(KeyboardOpenDiyTestActivity.this, "theme_no", 0);
            Log.wtf("msg", "Share_Static_Theme Static themeNo " + staticThemeNo);
            Log.wtf("msg", "Share_Static_Theme Static themeNo " + staticThemeNo);
            AssetManager assetManager = getAssets();
            try {
                // The asset name at index staticThemeNo is reached through the app's content
                // provider path. An index past the end throws inside the try, so shareImageUri
                // stays null.
                Uri uri = Uri.parse("content://my.photo.picture.keyboard.keyboard.theme/staticTheme/" + assetManager.list("staticTheme")[staticThemeNo]);

                Bitmap mainImage = MediaStore.Images.Media.getBitmap(KeyboardOpenDiyTestActivity.this.getContentResolver(), uri);
                Bitmap background = BitmapFactory.decodeResource(KeyboardOpenDiyTestActivity.this.getResources(), R.drawable.mobile_share_preview_mask_2);
                // The theme image is stretched to the mask bitmap's size and then drawn into a
                // canvas the size of the frame bitmap.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(mainImage, background.getWidth(), background.getHeight(), true);
                Bitmap overlay = BitmapFactory.decodeResource(KeyboardOpenDiyTestActivity.this.getResources(), R.drawable.mobile_share_preview_frame);
                // The output bitmap matches the frame exactly, so the frame drawn at (0,0) covers
                // the whole canvas.
                Bitmap result = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas mCanvas = new Canvas(result);
                Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                Log.w("msg", "mCanvas getHeight " + mCanvas.getHeight());
                Log.w("msg", "mCanvas getWidth " + mCanvas.getWidth());

                // The offsets are fixed fractions of the frame size. For a 1080 x 1920 frame,
                // perLeft = 1080 * 56.0 / 100 = 604.8 and perTop = 1920 * 39.7 / 100 = 762.24; the
                // scaled image's top-left corner lands there.
                float perLeft = (float) (mCanvas.getWidth() * 56.0 / 100);
                float perTop = (float) (mCanvas.getHeight() * 39.7 / 100);

                Log.w("msg", "mCanvas perLeft " + perLeft);
                Log.w("msg", "mCanvas getWidth " + perTop);

                // Draw order matters: the theme image goes first, then the frame on top at the
                // origin, so the frame's pixels paint over the image where they overlap.
                mCanvas.drawBitmap(scaledBitmap, perLeft, perTop, null);
                mCanvas.drawBitmap(overlay, 0, 0, null);

                // insertImage adds the composed bitmap to the shared image store and returns its
                // Uri string. A null return makes Uri.parse throw, and the catch below absorbs
                // that.
                String path = MediaStore.Images.Media.insertImage(KeyboardOpenDiyTestActivity.this.getContentResolver(), result, "title", null);
                Uri resultUri = Uri.parse(path);
                shareImageUri = resultUri;
            } catch (Exception e) {
            } catch (OutOfMemoryError e) {
            }
            return shareImageUri;
        }

        /**
         * Starts the share from the application context, so both the intent and the chooser carry
         * FLAG_ACTIVITY_NEW_TASK. matches("all") is a whole-string regex match, so only exactly
         * "all" leaves the intent open; any other value restricts it to that package.
         */
        public void sendShareIntent(Uri result) {
            super.onPostExecute(result);
            try {
                if (result != null) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri);

                    if (!shareWith.matches("all")) {
                        shareIntent.setPackage(shareWith);
                    }
                    // The share text is the share_text string, a blank line, and then the store
                    // listing link built from this app's package name.
                    String shareMsg = "";
                    shareMsg += getApplicationContext().getResources().getString(R.string.share_text);

                    shareMsg += "\n\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
                    // The chooser wraps the intent, so the user picks a handler even when a
                    // package is set.
                    Intent chooser = Intent.createChooser(shareIntent, "Share via");
                    chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(chooser);
                } else {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setType("text/plain");
                    if (!shareWith.matches("all")) {
                        i.setPackage(shareWith);
                    }
                    String shareMsg = "";
                    shareMsg += getApplicationContext().getResources().getString(R.string.share_text);
                    shareMsg += "\n\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                    i.putExtra(Intent.EXTRA_TEXT, shareMsg);
                    Intent chooser = Intent.createChooser(i, "Share via");
                    chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(chooser);
                }
            } catch (Exception | OutOfMemoryError e) {
                Toast.makeText(KeyboardOpenDiyTestActivity.this, R.string.share_failed, Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (!shareWith.matches("all"))
                intent.setPackage(shareWith);
        }

        @Override
        public Uri doInBackground(Void... voids) {
            return buildShareImage(voids);
        }

        @Override
        public void onPostExecute(Uri result) {
            sendShareIntent(result);
        }
    }

    /**
     * Share task for custom themes kept in files. The preview comes from the album icon file at
     * imagePath, and the share intent is started from mContext directly, with no chooser.
     */
    public class CustomThemeShareTask extends AsyncTask<Void, Void, Uri> {
        public Uri shareImageUri;
        public String themeFullName;
        public Context mContext;
        public String shareWith;
        public String themeName;
        public String imagePath;

        public CustomThemeShareTask(Context context, String sdCardPathAlbumIcon, String themeName, String folderName, String shareWith) {
            this.shareWith = shareWith;
            this.mContext = context;
            this.themeName = folderName;
            this.imagePath = sdCardPathAlbumIcon;
            // The themeName field is filled from folderName. The name in the share text is the
            // themeName argument wrapped in asterisks, so "Blue" becomes "*Blue*".
            this.themeFullName = "*" + themeName + "*";
        }

        public Uri buildShareImage(Void... voids) {
            try {
                Log.w("msg", "Share_SDcard_Theme : " + imagePath);
                Log.w("msg", "" + new File(imagePath).exists());
                // When the icon file is missing, nothing is composed and null is returned, so the
                // text-only share runs.
                if (new File(imagePath).exists()) {
                    Bitmap mainImage = BitmapFactory.decodeFile(new File(imagePath).getAbsolutePath());
                    Bitmap background = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.mobile_share_preview_mask_2);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(mainImage, background.getWidth(), background.getHeight(), true);
                    Bitmap overlay = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.mobile_share_preview_frame);
                    Bitmap result = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas mCanvas = new Canvas(result);
                    Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                    Log.w("msg", "mCanvas getHeight " + mCanvas.getHeight());
                    Log.w("msg", "mCanvas getWidth " + mCanvas.getWidth());

                    // The same fixed fractions as the static task: a 1080-wide frame gives perLeft
                    // 604.8.
                    float perLeft = (float) (mCanvas.getWidth() * 56.0 / 100);
                    float perTop = (float) (mCanvas.getHeight() * 39.7 / 100);

                    Log.w("msg", "mCanvas perLeft " + perLeft);
                    Log.w("msg", "mCanvas getWidth " + perTop);

                    mCanvas.drawBitmap(scaledBitmap, perLeft, perTop, null);
                    mCanvas.drawBitmap(overlay, 0, 0, null);

                    String path = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), result, "title", null);
                    Uri resultUri = Uri.parse(path);
                    shareImageUri = resultUri;
                }
            } catch (Exception | OutOfMemoryError e) {
            }
            return shareImageUri;
        }

        /**
         * The share text is share_text, the starred theme name, app_name2, a blank line and the
         * store link. The image case also attaches result as EXTRA_STREAM.
         */
        public void sendShareIntent(Uri result) {
            super.onPostExecute(result);
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The package restriction is applied before the try, so it holds for both the image
            // and the text branch.
            if (!shareWith.matches("all"))
                intent.setPackage(shareWith);

            try {
                if (result != null) {
                    intent.setType("image/*");
                    final StringBuilder shareText = new StringBuilder();
                    shareText.append(mContext.getApplicationContext().getResources().getString(R.string.share_text));
                    shareText.append(themeFullName);
                    shareText.append(mContext.getResources().getString(R.string.app_name2));
                    shareText.append("\n\n");
                    shareText.append("https://play.google.com/store/apps/details?id=" + KeyboardOpenDiyTestActivity.this.getApplicationContext().getPackageName());
                    intent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
                    intent.putExtra(Intent.EXTRA_STREAM, result);
                    mContext.startActivity(intent);
                } else {
                    intent.setType("text/plain");
                    final StringBuilder shareText = new StringBuilder();
                    shareText.append(mContext.getApplicationContext().getResources().getString(R.string.share_text));
                    shareText.append(themeFullName);
                    shareText.append(mContext.getResources().getString(R.string.app_name2));
                    shareText.append("\n\n");
                    shareText.append("https://play.google.com/store/apps/details?id=" + KeyboardOpenDiyTestActivity.this.getApplicationContext().getPackageName());
                    intent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
                    mContext.startActivity(intent);
                }
            } catch (OutOfMemoryError e) {
                Toast.makeText(mContext, R.string.share_failed, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(mContext, R.string.share_failed, Toast.LENGTH_LONG).show();
            }
            return;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Uri doInBackground(Void... voids) {
            return buildShareImage(voids);
        }

        @Override
        public void onPostExecute(Uri result) {
            sendShareIntent(result);
        }
    }

    /**
     * Saves the display height in pixels under DEVICE_SIZE; the width is only logged.
     */
    public final void logDeviceSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        Log.w("msg", "device height : " + height);
        Log.w("msg", "device width : " + width);
        PreferenceManager.saveData(KeyboardOpenDiyTestActivity.this, PreferenceKeys.DEVICE_SIZE, height);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Share task for an online theme installed as its own package. The package name comes from the
     * onlineTheme preference, and the display name comes from online_theme_name wrapped in
     * asterisks; both default to empty.
     */
    public class OnlineThemeShareTask extends AsyncTask<Void, Void, Uri> {
        public String shareWith;
        public String onlineTheme;
        public Uri shareImageUri;
        public String themeName;

        public OnlineThemeShareTask(String shareWith) {
            this.shareWith = shareWith;
            this.onlineTheme = PreferenceManager.getStringData(KeyboardOpenDiyTestActivity.this, "onlineTheme", "");
            this.themeName = "*" + PreferenceManager.getStringData(KeyboardOpenDiyTestActivity.this, "online_theme_name", "") + "*";
        }

        /**
         * Loads the album_icon drawable from the theme package's own Resources. If the package is
         * not found, localResources stays null and the next call throws; the catch then returns a
         * null Uri, so the text-only share is sent. A zero identifier skips the image in the same
         * way.
         */
        public Uri buildShareImage(Void... voids) {
            Log.wtf("msg", "onlineTheme " + this.onlineTheme);
            PackageManager packageManager = KeyboardOpenDiyTestActivity.this.getPackageManager();
            Resources localResources = null;
            try {
                localResources = packageManager.getResourcesForApplication(this.onlineTheme);
            } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            }
            try {
                if (localResources.getIdentifier("album_icon", "drawable", this.onlineTheme) != 0) {
                    Bitmap mainImage = BitmapFactory.decodeResource(localResources, localResources.getIdentifier("album_icon", "drawable", this.onlineTheme));
                    Bitmap background = BitmapFactory.decodeResource(KeyboardOpenDiyTestActivity.this.getResources(), R.drawable.mobile_share_preview_mask_2);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(mainImage, background.getWidth(), background.getHeight(), true);
                    Bitmap overlay = BitmapFactory.decodeResource(KeyboardOpenDiyTestActivity.this.getResources(), R.drawable.mobile_share_preview_frame);
                    Bitmap result = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas mCanvas = new Canvas(result);
                    Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                    Log.w("msg", "mCanvas getHeight " + mCanvas.getHeight());
                    Log.w("msg", "mCanvas getWidth " + mCanvas.getWidth());

                    float perLeft = (float) (mCanvas.getWidth() * 56.0 / 100);
                    float perTop = (float) (mCanvas.getHeight() * 39.7 / 100);

                    Log.w("msg", "mCanvas perLeft " + perLeft);
                    Log.w("msg", "mCanvas getWidth " + perTop);

                    mCanvas.drawBitmap(scaledBitmap, perLeft, perTop, null);
                    mCanvas.drawBitmap(overlay, 0, 0, null);

                    String path = MediaStore.Images.Media.insertImage(KeyboardOpenDiyTestActivity.this.getContentResolver(), result, "title", null);
                    Uri resultUri = Uri.parse(path);
                    shareImageUri = resultUri;
                }
            } catch (Exception | OutOfMemoryError e) {
            }
            return shareImageUri;
        }

        /**
         * Uses the same share text and package rule as the custom task, but starts the intent from
         * the activity itself.
         */
        public void sendShareIntent(Uri result) {
            super.onPostExecute(result);
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (!shareWith.matches("all"))
                intent.setPackage(shareWith);
            try {
                KeyboardOpenDiyTestActivity.this.getIntent();
                if (result != null) {
                    intent.setType("image/*");
                    final StringBuilder shareText = new StringBuilder();
                    shareText.append(KeyboardOpenDiyTestActivity.this.getApplicationContext().getResources().getString(R.string.share_text));
                    shareText.append(themeName);
                    shareText.append(KeyboardOpenDiyTestActivity.this.getString(R.string.app_name2));
                    shareText.append("\n\n");
                    shareText.append("https://play.google.com/store/apps/details?id=" + KeyboardOpenDiyTestActivity.this.getApplicationContext().getPackageName());
                    intent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
                    intent.putExtra(Intent.EXTRA_STREAM, result);
                    KeyboardOpenDiyTestActivity.this.startActivity(intent);
                } else {
                    intent.setType("text/plain");
                    StringBuilder shareText = new StringBuilder();
                    shareText.append(KeyboardOpenDiyTestActivity.this.getApplicationContext().getResources().getString(R.string.share_text));
                    shareText.append(themeName);
                    shareText.append(KeyboardOpenDiyTestActivity.this.getString(R.string.app_name2));
                    shareText.append("\n\n");
                    shareText.append("https://play.google.com/store/apps/details?id=" + KeyboardOpenDiyTestActivity.this.getApplicationContext().getPackageName());
                    intent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
                    KeyboardOpenDiyTestActivity.this.startActivity(intent);
                }
            } catch (OutOfMemoryError e) {
                Toast.makeText(KeyboardOpenDiyTestActivity.this, R.string.share_failed, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(KeyboardOpenDiyTestActivity.this, R.string.share_failed, Toast.LENGTH_LONG).show();
            }
            return;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Uri doInBackground(Void... voids) {
            return buildShareImage(voids);
        }

        @Override
        public void onPostExecute(Uri result) {
            sendShareIntent(result);
        }
    }

    /**
     * Clears the contact flag and insta-font preview mode whenever the screen leaves the
     * foreground; onResume sets the contact flag back to true.
     */
    @Override
    public void onPause() {
        super.onPause();
        Utils.isContactOpen = false;

        ConstantKt.instaFontPreviewModeEnabled = false;
    }

    /**
     * Posted to the scroll view's queue, so fullScroll runs after the pending layout pass rather
     * than during onCreate.
     */
    public final void scrollToBottom() {
        scrollview.post(new Runnable() {
            @Override
            public void run() {
                scrollview.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Hides the ad container again if the app has become ad-free, since showNativeAd checks only
     * once, in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        Utils.isContactOpen = true;

        if (StaticMethod.checkIsAppAdFree(KeyboardOpenDiyTestActivity.this)) {
            adView.setVisibility(View.GONE);
        }

    }

    /**
     * Loads a native ad only when the app is not ad-free, the network is available and the
     * remote-config switch is on. A stored device_size below 1280 picks the small ad and anything
     * else the medium one: 1200 gives Small, 2400 gives Medium.
     */
    public final void showNativeAd() {
        if (!StaticMethod.checkIsAppAdFree(this)) {
            if (Utils.isNetworkAvailable(this)) {
                if (FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_keyboard_preview_native_enable)) {
                    if (cn.refactor.lib.colordialog.PreferenceManager.getIntData(this, "device_size") < 1280) {
                        NativeAds.showAdWithControl(this, false, adView, rl_text_loading, AdSize.Small, screen_tag);
                    } else {
                        NativeAds.showAdWithControl(this, false, adView, rl_text_loading, AdSize.Medium, screen_tag);
                    }
                }
            }
        }
    }

    /**
     * Records that the user left the screen through a user action such as Home; initData resets
     * the flag.
     */
    @Override
    public void onUserLeaveHint() {
        userLeftApp = true;
        super.onUserLeaveHint();
    }

    // Points the key images at the given theme folder and applies it as the current theme
    public final void applyThemeToPreferences(String themePath, String themeName) {
        Log.w("msg", "path simpleIme open Test theme_name == " + themePath);
        Log.w("msg", "path simpleIme open Test theme_name12 == " + themePath + "DiyPreview.jpg");
        Log.w("msg", "path simpleIme open Test keyboard_bg_path == " + PreferenceManager.getStringData(this, "keyboard_bg_path"));
        // keyboard_bg_path is read and saved back as is, then copied into bg_bitmap_tmp, which the
        // ThemeSaveModel below uses as its background.
        PreferenceManager.saveData(this, "keyboard_bg_path", PreferenceManager.getStringData(this, "keyboard_bg_path"));
        // Each key image preference points into the theme's Key subfolder; for themePath "/t/Blue"
        // the unpressed key becomes "/t/Blue/Key/key_unpresed.png".
        PreferenceManager.saveData(this, SharedPrefKey.key_unpresed_bitmap, themePath + "/Key/key_unpresed.png");
        PreferenceManager.saveData(this, SharedPrefKey.key_presed_bitmap, themePath + "/Key/key_presed.png");
        PreferenceManager.saveData(this, SharedPrefKey.del_unpresed_bitmap, themePath + "/Key/delkey_unpresed.png");
        PreferenceManager.saveData(this, SharedPrefKey.delkey_presed_bitmap, themePath + "/Key/delkey_presed.png");
        PreferenceManager.saveData(this, SharedPrefKey.dot_unpresed_bitmap, themePath + "/Key/dotkey_unpresed.png");
        PreferenceManager.saveData(this, SharedPrefKey.dotkey_presed_bitmap, themePath + "/Key/dotkey_presed.png");
        PreferenceManager.saveData(this, SharedPrefKey.emoji_unpresed_bitmap, themePath + "/Key/emojikey_unpresed.png");
        PreferenceManager.saveData(this, SharedPrefKey.emoji_presed_bitmap, themePath + "/Key/emojikey_presed.png");
        PreferenceManager.saveData(this, SharedPrefKey.spacekey_presed, themePath + "/Key/spacekey_presed.png");
        PreferenceManager.saveData(this, SharedPrefKey.spacekey_unpresed, themePath + "/Key/spacekey_unpresed.png");
        PreferenceManager.saveData(this, SharedPrefKey.popup_bg, themePath + "/Key/popup_bg.png");
        PreferenceManager.saveData(this, "bg_bitmap_tmp", PreferenceManager.getStringData(this, "keyboard_bg_path"));
        Log.w("msg", "path simpleIme getpath  == " + PreferenceManager.getStringData(this, "keyboard_bg_path"));
        Log.w("msg", "path simpleIme bg_bitmap_tmp  == " + PreferenceManager.getStringData(this, "bg_bitmap_tmp"));
        // The model takes its other settings from preferences, mostly the *_tmp keys, plus the
        // font path under the app files folder. suggestion_size is offset by 13, so a stored 2
        // becomes 15, and the text-shadow float is cut to an int, so 2.7 becomes 2.
        Utils.themeSaveModel = new ThemeSaveModel(this, themeName,
                PreferenceManager.getStringData(this, "bg_bitmap_tmp"), true, "diy", "",
                PreferenceManager.getIntData(this, "ColorCode", -1),
                PreferenceManager.getIntData(this, "preview_color", -1),
                CommonExtKt.getFilePath(this) + Data.font_file_path + PreferenceManager.getStringData(this, "font_path_tmp"),
                PreferenceManager.getBooleanData(this, "preview_color_change", false),
                PreferenceManager.getBooleanData(this, "menu_color_check", false),
                PreferenceManager.getBooleanData(this, "text_shadow", false),
                PreferenceManager.getBooleanData(this, "effect_on", false),
                PreferenceManager.getBooleanData(this, "prevEnable", true),
                PreferenceManager.getIntData(this, "live_preview_color_tmp", 0),
                PreferenceManager.getIntData(this, "menu_color_final_tmp", 0), Utils.transparentKeytmp,
                PreferenceManager.getIntData(this, "sound_pos", 0),
                PreferenceManager.getIntData(this, "effect_pos_tmp", 0),
                PreferenceManager.getIntData(this, "suggestion_size", 0) + 13,
                PreferenceManager.getIntData(this, "key_size", 0),
                PreferenceManager.getFloatData(this, "text_shadow_value_tmp", 0.0F).intValue(),
                PreferenceManager.getStringData(this, "keyboard_gif_bigPreview"),
                PreferenceManager.getStringData(this, "keyboard_gif_smallPreview"),
                PreferenceManager.getStringData(this, "gif_bg_image"),
                PreferenceManager.getStringData(this, "effect_path_tmp"),
                PreferenceManager.getStringData(this, Constants.COLOR_MENU_LAYOUT_ITEM_BACKGROUND, ""),
                PreferenceManager.getStringData(this, Constants.COLOR_MENU_LAYOUT_ITEM_TEXT, ""),
                PreferenceManager.getStringData(this, Constants.COLOR_MENU_LAYOUT_ITEM_ICON, ""),
                PreferenceManager.getStringData(this, Constants.COLOR_MENU_LAYOUT_MAIN_BACKGROUND, ""),
                PreferenceManager.getBooleanData(this, Constants.TOP_BAR_BACKGROUND_KEYBOARD_FLAG, false),
                PreferenceManager.getStringData(this, Constants.EMOJI_TOP_BAR_BACKGROUND_COLOR, ""),
                PreferenceManager.getStringData(this, Constants.EMOJI_ICON_SELECTED, ""));
        // Stores the model as the current theme through ThemePrefrenceManager;
        // Utils.themeSaveModel keeps pointing at the same instance.
        ThemePrefrenceManager.setTheme(this, Utils.themeSaveModel, false, false);
    }

    /**
     * Opens the upload dialog for the current DIY theme. The theme name and the preview paths come
     * from the themeName, diy_theme_path and diyresize_theme_path preferences. Without a network
     * it only shows a toast.
     */
    public void UploadTheme() {

        if (Utils.isNetworkConnected(KeyboardOpenDiyTestActivity.this)) {
            try {
                String themeName = PreferenceManager.getStringData(KeyboardOpenDiyTestActivity.this, "themeName");
                String source = PreferenceManager.getStringData(KeyboardOpenDiyTestActivity.this, "diy_theme_path");
                String resizedSource = PreferenceManager.getStringData(KeyboardOpenDiyTestActivity.this, "diyresize_theme_path");
                Log.w("msg", "bgPath 123" + source);
                Log.w("msg", "bgPath 1234" + resizedSource);

                Log.w("msg", "fileDir1 123" + themeName);

                String gifbigPreview = "";
                String gifsmallPreview = "";
                boolean gif = false;

                // With an item path, gif mode is on when gif_select was passed, or when editing a
                // theme whose path ends in ".gif" (checkThemeEdit true with "a/b.gif"). Without an
                // item path, only gif_select counts. In gif mode both gif preview paths are read
                // from preferences.
                if (themeItemPath != null) {
                    if (isGifSelect || (checkThemeEdit && themeItemPath.endsWith(".gif"))) {
                        gifbigPreview = PreferenceManager.getStringData(KeyboardOpenDiyTestActivity.this, "keyboard_gif_bigPreview");
                        gifsmallPreview = PreferenceManager.getStringData(KeyboardOpenDiyTestActivity.this, "keyboard_gif_smallPreview");
                        gif = true;
                    }
                } else if (isGifSelect) {
                    gifbigPreview = PreferenceManager.getStringData(KeyboardOpenDiyTestActivity.this, "keyboard_gif_bigPreview");
                    gifsmallPreview = PreferenceManager.getStringData(KeyboardOpenDiyTestActivity.this, "keyboard_gif_smallPreview");
                    gif = true;
                }

                // Utils.isContactOpen is raised while the upload dialog is up;
                // dismissProgressDialog lowers it again.
                if (!isFinishing()) {
                    Utils.isContactOpen = true;
                    // Copied into effectively final locals so the anonymous listeners below can
                    // capture them.
                    boolean finalGif = gif;
                    String finalGifbigPreview = gifbigPreview;
                    String finalGifsmallPreview = gifsmallPreview;

                    // The dialog shows the full preview from source, with a placeholder until it
                    // loads, and shows the big gif preview when finalGif is true.
                    new ThemeUploadDialog(KeyboardOpenDiyTestActivity.this)
                            .setAnimationEnable(true).setCustomGifTheme(finalGif, finalGifbigPreview)
                            .setImagePath(source, R.drawable.ic_placeholder_640)
                            .setPublishListener(new ThemeUploadDialog.OnPublishListener() {
                                @Override
                                public void onClick(ThemeUploadDialog dialog) {
                                    // Hides the keyboard and shows the blocking progress dialog
                                    // before the file work and the request start.
                                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                    showProgressDialog();
                                    // fillData holds the title at 0, the description at 1 and the
                                    // keywords at 2, matching the request fields built below.
                                    ArrayList<String> fillData = ThemeUploadDialog.getFillData();
                                    // The new name is the current time in milliseconds followed by
                                    // the UserId preference: 12345 and "u7" give "12345u7". Both
                                    // directory paths sit under the DIY default theme folder.
                                    String newThemeName = System.currentTimeMillis() + new Preference().getPreference(KeyboardOpenDiyTestActivity.this, "UserId");
                                    String newDir = CommonExtKt.getDiyDefaultTheme(KeyboardOpenDiyTestActivity.this) + newThemeName;
                                    String oldDir = CommonExtKt.getDiyDefaultTheme(KeyboardOpenDiyTestActivity.this) + themeName;
                                    // rename the theme folder
                                    File dir = new File(oldDir);
                                    File newFolder = new File(newDir);
                                    dir.renameTo(newFolder);
                                    // String.replace swaps every occurrence of the old name, so
                                    // source and resizedSource point into the renamed folder only
                                    // when they contain themeName.
                                    String theme_path = source.replace(themeName, newThemeName);//preview
                                    String small_preview_path = resizedSource.replace(themeName, newThemeName);//small preview

                                    try {
                                        String zipPath = newDir + ".zip";
                                        // The zip is made right after the rename and before any
                                        // preview or gif background file is written. It therefore
                                        // holds only the folder's existing contents, with entries
                                        // rooted at the new folder name.
                                        ZipDiractory(newDir, zipPath);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        Log.w("msg", "filepath1 exist : " + new File(theme_path).exists());
                                        Log.w("msg", "filepath1 exist : " + new File(theme_path).getAbsolutePath());

                                        Log.w("msg", "filepath2 exist : " + new File(small_preview_path).exists());
                                        Log.w("msg", "filepath2 exist : " + new File(small_preview_path).getAbsolutePath());

                                        // Previews are copied next to the folder, not into it. For
                                        // newDir "/d/12345u7" and a jpg preview, the copies are
                                        // "/d/12345u7.jpg" and, for the small one,
                                        // "/d/12345u71.jpg".
                                        File src_file = new File(theme_path);
                                        // FilenameUtils.getExtension returns the text after the
                                        // last dot, so "a/b.png" gives "png" and the built suffix
                                        // is ".png".
                                        String extension = "." + FilenameUtils.getExtension(theme_path);
                                        File dest_file = new File(newDir + extension);//preview
                                        Utils.customcopyfile(src_file, dest_file);


                                        File small_src_file = new File(small_preview_path);
                                        String smallExtension = "1." + FilenameUtils.getExtension(small_preview_path);
                                        File small_dest_file = new File(newDir + smallExtension);//small preview
                                        Utils.customcopyfile(small_src_file, small_dest_file);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.w("msg", "newfileDir1 exception : " + e.getMessage());
                                    }
                                    String gifBgPath = "";
                                    // Gif files are handled only when both gif preview paths are
                                    // non-empty.
                                    if (!finalGifbigPreview.equals("") & !finalGifsmallPreview.equals("")) {
                                        try {
                                            // The big gif preview is decoded into a still bitmap
                                            // and saved inside the folder as gif_bg_path.jpg. That
                                            // file is then copied beside the folder with a "2"
                                            // suffix, as in "/d/12345u72.jpg".
                                            saveBackgroundBitmap(BitmapFactory.decodeFile(finalGifbigPreview), newDir);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        gifBgPath = newDir + "/gif_bg_path.jpg";

                                        try {
                                            File src_gif = new File(finalGifbigPreview);
                                            // Both gif copies take their extension from the small
                                            // gif path, matching gifPath and smallGifPath built
                                            // below, so the upload looks for the files under the
                                            // same names.
                                            String extension_gif = "." + FilenameUtils.getExtension(finalGifsmallPreview);
                                            File dest_gif = new File(newDir + extension_gif);
                                            Utils.customcopyfile(src_gif, dest_gif);


                                            File src_small_gif = new File(finalGifsmallPreview);
                                            String small_extension_gif = "1." + FilenameUtils.getExtension(finalGifsmallPreview);
                                            File dest_small_gif = new File(newDir + small_extension_gif);
                                            Utils.customcopyfile(src_small_gif, dest_small_gif);

                                            File src_gif_bg = new File(gifBgPath);
                                            String gifBg_extension_gif = "2." + FilenameUtils.getExtension(gifBgPath);
                                            File dest_gif_bg = new File(newDir + gifBg_extension_gif);
                                            Utils.customcopyfile(src_gif_bg, dest_gif_bg);


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // Each part below is built from the files written above. The
                                    // file bodies use multipart/form-data under the field names
                                    // communityThemeZip, preview, smallPreview, gif, smallGif and
                                    // gifPreview.
                                    String zipPath = newDir + ".zip";

                                    final File file_zip = new File(zipPath);
                                    RequestBody requestFile;
                                    RequestBody requestFile_preview;
                                    RequestBody requestFile_small_preview;

                                    RequestBody requestFile_gif;
                                    RequestBody requestFile_small_gif;
                                    RequestBody requestFile_gif_preview;
                                    MultipartBody.Part body = null;
                                    MultipartBody.Part body_preview = null;
                                    MultipartBody.Part body_small_preview = null;
                                    MultipartBody.Part body_gif;
                                    MultipartBody.Part body_small_gif;
                                    MultipartBody.Part body_gif_preview;

                                    requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file_zip);

                                    if (requestFile != null) {
                                        Log.w("msg", "requestFile : " + requestFile);
                                        body = MultipartBody.Part.createFormData("communityThemeZip", file_zip.getName(), requestFile);
                                    }

                                    // The preview file name is rebuilt here the same way as in the
                                    // copy step, so it names the file written there.
                                    File file_preview = new File(newDir + "." + FilenameUtils.getExtension(theme_path));// preview image
                                    requestFile_preview = RequestBody.create(MediaType.parse("multipart/form-data"), file_preview);

                                    if (requestFile_preview != null) {
                                        Log.w("msg", "requestFile_preview" + requestFile_preview);
                                        body_preview = MultipartBody.Part.createFormData("preview", file_preview.getName(), requestFile_preview);
                                    }
                                    Log.w("msg", "file_preview  : " + file_preview.getAbsolutePath());
                                    Log.w("msg", "file_preview exist : " + new File(newDir + "." + FilenameUtils.getExtension(theme_path)).exists());
                                    File file_small_preview = new File(newDir + "1." + FilenameUtils.getExtension(small_preview_path));// small preview image
                                    requestFile_small_preview = RequestBody.create(MediaType.parse("multipart/form-data"), file_small_preview);

                                    if (requestFile_small_preview != null) {
                                        Log.w("msg", "requestFile_small_preview" + requestFile_small_preview);
                                        body_small_preview = MultipartBody.Part.createFormData("smallPreview", file_small_preview.getName(), requestFile_small_preview);
                                    }

                                    // Gif parts are built only when a file exists at the derived
                                    // path. With no gif the path is empty and the part is passed
                                    // as null.
                                    String gifPath;
                                    if (finalGifbigPreview.equals("")) {
                                        gifPath = "";
                                    } else {
                                        gifPath = newDir + "." + FilenameUtils.getExtension(finalGifsmallPreview);
                                    }
                                    File file_gif = new File(gifPath);
                                    Log.w("msg", "file_gif : " + file_gif);
                                    if (file_gif.exists()) {
                                        Log.w("msg", "file_gif if : ");

                                        requestFile_gif = RequestBody.create(MediaType.parse("multipart/form-data"), file_gif);
                                        body_gif = MultipartBody.Part.createFormData("gif", file_gif.getName(), requestFile_gif);
                                    } else {
                                        body_gif = null;
                                    }
                                    String smallGifPath;
                                    if (finalGifsmallPreview.equals("")) {
                                        smallGifPath = "";
                                    } else {
                                        smallGifPath = newDir + "1." + FilenameUtils.getExtension(finalGifsmallPreview);//gif small
                                    }
                                    File file_small_gif = new File(smallGifPath);
                                    Log.w("msg", "file_small_gif : " + file_small_gif);
                                    if (file_small_gif.exists()) {
                                        requestFile_small_gif = RequestBody.create(MediaType.parse("multipart/form-data"), file_small_gif);
                                        body_small_gif = MultipartBody.Part.createFormData("smallGif", file_small_gif.getName(), requestFile_small_gif);
                                    } else {
                                        body_small_gif = null;
                                    }

                                    String gifPreviewPath;
                                    if (gifBgPath.equals("")) {
                                        gifPreviewPath = "";
                                    } else {
                                        gifPreviewPath = newDir + "2." + FilenameUtils.getExtension(gifBgPath);//gif preview
                                    }
                                    File file_gif_preview = new File(gifPreviewPath);
                                    Log.w("msg", "file_gif_preview : " + file_gif_preview);
                                    if (file_gif_preview.exists()) {
                                        requestFile_gif_preview = RequestBody.create(MediaType.parse("multipart/form-data"), file_gif_preview);
                                        body_gif_preview = MultipartBody.Part.createFormData("gifPreview", file_gif_preview.getName(), requestFile_gif_preview);
                                    } else {
                                        body_gif_preview = null;
                                    }


                                    Log.w("msg", "COMMUNITY_BG_PREF : " + PreferenceManager.getStringData(KeyboardOpenDiyTestActivity.this, PreferenceKeys.COMMUNITY_BG_PREF, "Background"));

                                    // Plain-text fields: name is the new folder name and id the
                                    // stored login id. title, keyword and description come from
                                    // the dialog, and bg comes from COMMUNITY_BG_PREF with
                                    // "Background" as its default.
                                    RequestBody name = RequestBody.create(MediaType.parse("text/plain"), newThemeName);
                                    RequestBody id = RequestBody.create(MediaType.parse("text/plain"), new Preference().getPreference(KeyboardOpenDiyTestActivity.this, "id"));
                                    RequestBody title = RequestBody.create(MediaType.parse("text/plain"), fillData.get(0));
                                    RequestBody keyword = RequestBody.create(MediaType.parse("text/plain"), fillData.get(2));
                                    RequestBody description = RequestBody.create(MediaType.parse("text/plain"), fillData.get(1));
                                    RequestBody bg = RequestBody.create(MediaType.parse("text/plain"), PreferenceManager.getStringData(KeyboardOpenDiyTestActivity.this, PreferenceKeys.COMMUNITY_BG_PREF, "Background"));

                                    // hit api
                                    Call call = UtilsApi.getAPIServiceEmojiNew(UtilsKt.getBaseUrlNode(KeyboardOpenDiyTestActivity.this)).uploadCommunityTheme(UtilsKt.getCommunity_UploadTheme(KeyboardOpenDiyTestActivity.this), name, body, body_preview, body_small_preview, body_gif, body_small_gif, body_gif_preview, id, title, keyword, description, bg);
                                    Log.w("msg", "uploadTheme id== " + id.toString());
                                    Log.w("msg", "uploadTheme call== " + call);
                                    // The response is handled on the main thread, where the
                                    // dialog, toast and view changes below run.
                                    call.enqueue(new Callback<Object>() {
                                        @Override
                                        public void onResponse(Call<Object> call, Response<Object> response) {
                                            // Success also needs Utils.themeSaveModel, because it
                                            // is renamed and applied. A successful response
                                            // without a model takes the else branch and renames
                                            // the folder back.
                                            if (response.isSuccessful() && Utils.themeSaveModel != null) {
                                                Log.w("msg", "uploadTheme response== " + response.body());

                                                // Flags the community list for refresh before the UI
                                                // updates.
                                                PreferenceManager.saveData(KeyboardOpenDiyTestActivity.this, PreferenceKeys.REFRESH_NEEDED_COMMUNITY, true);
                                                dismissProgressDialog();
                                                Toast.makeText(KeyboardOpenDiyTestActivity.this, KeyboardOpenDiyTestActivity.this.getString(R.string.theme_upload_success), Toast.LENGTH_LONG).show();
                                                getUploadThemeText().setVisibility(View.GONE);
                                                Utils.themeSaveModel.setThemeName(newThemeName);

                                                // The renamed folder becomes the active theme. The
                                                // temporary zip, preview and gif copies are then
                                                // deleted, while the theme folder itself stays.
                                                applyThemeToPreferences(CommonExtKt.getDiyDefaultTheme(KeyboardOpenDiyTestActivity.this) + newThemeName + "/", newThemeName);

                                                file_preview.delete();
                                                file_small_preview.delete();
                                                file_zip.delete();
                                                file_gif.delete();
                                                file_small_gif.delete();
                                                file_gif_preview.delete();

                                                // Stores profile tab 2 and, if the list screen
                                                // instance exists, switches it to fragment 4.
                                                PreferenceManager.saveData(KeyboardOpenDiyTestActivity.this, PreferenceKeys.PROFILESTORETABPOSITION, 2);
                                                if (ListOnlineThemeActivity.act != null) {
                                                    ListOnlineThemeActivity.act.setFragmentData(4);
                                                }

                                            } else {
                                                // Restores the original folder name so it matches
                                                // themeName again, then reports the failure.
                                                newFolder.renameTo(dir);
                                                dismissProgressDialog();
                                                Toast.makeText(KeyboardOpenDiyTestActivity.this, KeyboardOpenDiyTestActivity.this.getString(R.string.theme_upload_failed), Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<Object> call, Throwable t) {
                                            Log.w("msg", "uploadTheme onFailure== " + t.getMessage());
                                            getProgressDialog().setCancelable(true);
                                            dismissProgressDialog();
                                            ThemePrefrenceManager.setDefaultTheme(KeyboardOpenDiyTestActivity.this, false);
                                            Toast.makeText(KeyboardOpenDiyTestActivity.this, KeyboardOpenDiyTestActivity.this.getString(R.string.theme_upload_failed), Toast.LENGTH_LONG).show();
                                            if (file_preview.exists()) {
                                                file_preview.delete();
                                            }

                                            if (file_small_preview.exists()) {
                                                file_small_preview.delete();
                                            }
                                            if (file_zip.exists()) {
                                                file_zip.delete();
                                            }
                                            if (file_gif.exists()) {
                                                file_gif.delete();
                                            }
                                            if (file_small_gif.exists()) {
                                                file_small_gif.delete();
                                            }
                                            if (file_gif_preview.exists()) {
                                                file_gif_preview.delete();
                                            }
                                        }
                                    });
                                    // The upload dialog closes as soon as the request is enqueued;
                                    // from then on the progress dialog shows the state.
                                    dialog.dismiss();
                                }

                            }).setCancelListener(new ThemeUploadDialog.OnCancelListener() {
                                @Override
                                public void onClick(ThemeUploadDialog dialog) {
                                    dialog.dismiss();
                                }

                            }).setGuideListener(new ThemeUploadDialog.OnGuideListener() {
                                @Override
                                public void onClick(ThemeUploadDialog dialog) {
                                    dialog.dismiss();
                                    // The guide link opens through CommonExtKt.redirectUrl with a
                                    // no-op customization of the CustomTabsIntent.
                                    CommonExtKt.redirectUrl(KeyboardOpenDiyTestActivity.this, UtilsKt.getCommunity_Guide(KeyboardOpenDiyTestActivity.this), new Function1<CustomTabsIntent, Unit>() {
                                        @Override
                                        public Unit invoke(CustomTabsIntent it) {
                                            return null;
                                        }
                                    });
                                }
                            }).show();
                }

            } catch (Exception e) {
                // An exception while reading preferences or building the dialog applies the
                // default theme and shows the upload-failed toast.
                ThemePrefrenceManager.setDefaultTheme(KeyboardOpenDiyTestActivity.this, false);
                Toast.makeText(KeyboardOpenDiyTestActivity.this, KeyboardOpenDiyTestActivity.this.getString(R.string.theme_upload_failed), Toast.LENGTH_LONG).show();

            }
        } else {
            Toast.makeText(KeyboardOpenDiyTestActivity.this, getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes src as a quality-90 JPEG named gif_bg_path.jpg inside newDir, creating the folder if
     * needed and deleting an earlier file first. Write failures, including a null bitmap from a
     * failed decode, are printed and not rethrown.
     */
    public final void saveBackgroundBitmap(Bitmap src, String newDir) {
        File file = new File(newDir);
        file.mkdirs();
        File imgFile = new File(file, "gif_bg_path.jpg");
        if (imgFile.exists()) {
            imgFile.delete();
        }
        try {
            FileOutputStream out_img = new FileOutputStream(imgFile);
            src.compress(Bitmap.CompressFormat.JPEG, 90, out_img);
            out_img.flush();
            out_img.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when getPackageInfo succeeds. The exception it throws for an unknown
     * package turns into false.
     */
    public final boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        boolean installed = false;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (Exception e) {
        }
        return installed;
    }

    /**
     * Picks a share task from two preferences. onlineThemeSelected with custom_theme uses
     * CustomThemeShareTask, onlineThemeSelected alone uses OnlineThemeShareTask, and anything else
     * uses StaticThemeShareTask. A specific target must be installed first; otherwise a toast
     * names the missing app, matched by a substring of its package name.
     */
    public void shareApp(String shareWith) {
        PreferenceManager.saveData(KeyboardOpenDiyTestActivity.this, PreferenceKeys.SystemDialogOpened, true);
        boolean onlineThemeSelected = PreferenceManager.getBooleanData(KeyboardOpenDiyTestActivity.this, "onlineThemeSelected", false);
        boolean customTheme = PreferenceManager.getBooleanData(KeyboardOpenDiyTestActivity.this, "custom_theme", false);
        if (!shareWith.equals("all")) {
            boolean isPackageInstalled = isPackageInstalled(shareWith);
            if (isPackageInstalled) {
                if (onlineThemeSelected) {
                    if (customTheme) {
                        try {

                            String path = PreferenceManager.getStringData(KeyboardOpenDiyTestActivity.this, "custom_theme_path", "");
                            Log.w("msg", "path " + new File(path).getName());
                            String themeName = new File(path).getName();
                            String folderName = PreferenceManager.getStringData(KeyboardOpenDiyTestActivity.this, "folderName", "");
                            String extension = "." + CommonExtKt.checkAndGetFileExtension(path, "album_icon");
                            // The album icon sits inside the custom theme folder: path "/t/Blue"
                            // with extension "png" gives "/t/Blue/album_icon.png" and themeName
                            // "Blue".
                            String sdCardPathAlbumIcon = path + "/" + "album_icon" + extension;
                            CustomThemeShareTask customThemeShareAsyncTask = new CustomThemeShareTask(KeyboardOpenDiyTestActivity.this, sdCardPathAlbumIcon, themeName, folderName, shareWith);
                            // Exceptions while reading the path or starting the task are
                            // swallowed, so the tap then does nothing visible.
                            customThemeShareAsyncTask.execute();
                        } catch (Exception e) {
                        }

                    } else {
                        OnlineThemeShareTask onlineThemeShareAsyncTask = new OnlineThemeShareTask(shareWith);
                        onlineThemeShareAsyncTask.execute();

                    }
                } else {
                    StaticThemeShareTask staticThemeShareAsyncTask = new StaticThemeShareTask(shareWith);
                    staticThemeShareAsyncTask.execute();
                }

            } else {
                // A package name matching none of the three substrings gets no message.
                if (shareWith.contains("whatsapp")) {
                    Toast.makeText(KeyboardOpenDiyTestActivity.this, getString(R.string.wa_whatsapp_not_installed), Toast.LENGTH_SHORT).show();
                } else if (shareWith.contains("facebook")) {
                    Toast.makeText(KeyboardOpenDiyTestActivity.this, getString(R.string.facebook_not_installed), Toast.LENGTH_SHORT).show();
                } else if (shareWith.contains("instagram")) {
                    Toast.makeText(KeyboardOpenDiyTestActivity.this, getString(R.string.insta_not_installed), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // With "all" the installed check is skipped, and the same three-way task choice
            // applies.
            if (onlineThemeSelected) {
                if (customTheme) {
                    try {
                        String path = PreferenceManager.getStringData(KeyboardOpenDiyTestActivity.this, "custom_theme_path", "");
                        String themeName = new File(path).getName();
                        Log.w("msg", "path " + new File(path).getName());
                        String folderName = PreferenceManager.getStringData(KeyboardOpenDiyTestActivity.this, "folderName", "");
                        String extension = "." + CommonExtKt.checkAndGetFileExtension(path, "album_icon");
                        String sdCardPathAlbumIcon = path + "/" + "album_icon" + extension;
                        CustomThemeShareTask customThemeShareAsyncTask = new CustomThemeShareTask(KeyboardOpenDiyTestActivity.this, sdCardPathAlbumIcon, themeName, folderName, shareWith);
                        customThemeShareAsyncTask.execute();

                    } catch (Exception e) {
                    }
                } else {
                    OnlineThemeShareTask onlineThemeShareAsyncTask = new OnlineThemeShareTask(shareWith);
                    onlineThemeShareAsyncTask.execute();

                }
            } else {
                StaticThemeShareTask staticThemeShareAsyncTask = new StaticThemeShareTask(shareWith);
                staticThemeShareAsyncTask.execute();
            }
        }


        return;

    }

    /**
     * Zips the whole folder recursively into destinationZipFilePath, with every entry rooted at
     * the folder's own name. An existing file at that path is overwritten.
     */
    public void ZipDiractory(String sourceDirectoryLocation, String destinationZipFilePath) throws IOException {

        FileOutputStream fileOutputStream = new FileOutputStream(destinationZipFilePath);
        ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream);

        File file = new File(sourceDirectoryLocation);

        zipFile(file, file.getName(), zipOutputStream);

        zipOutputStream.close();
        fileOutputStream.close();
    }

    /**
     * A directory gets an entry ending in "/", and its children are walked with the path extended.
     * Folder "12345u7" yields "12345u7/", then "12345u7/Key/" and "12345u7/Key/key_presed.png".
     */
    public void zipFile(File fileToZip, String fileName, ZipOutputStream zipOutputStream) throws IOException {

        if (fileToZip.isDirectory()) {

            if (fileName.endsWith("/")) {
                zipOutputStream.putNextEntry(new ZipEntry(fileName));
                zipOutputStream.closeEntry();
            } else {
                zipOutputStream.putNextEntry(new ZipEntry(fileName + "/"));
                zipOutputStream.closeEntry();
            }

            File[] children = fileToZip.listFiles();
            for (File childFile : children) {
                zipFile(childFile, fileName + "/" + childFile.getName(), zipOutputStream);
            }
            return;
        }

        FileInputStream fileInputStream = new FileInputStream(fileToZip);

        ZipEntry zipEntry = new ZipEntry(fileName);

        zipOutputStream.putNextEntry(zipEntry);

        byte[] bytes = new byte[1024];

        int length;

        // Files are copied in 1 KB chunks until read returns -1 at end of stream.
        while ((length = fileInputStream.read(bytes)) >= 0) {
            zipOutputStream.write(bytes, 0, length);
        }

        fileInputStream.close();
    }

    /**
     * Used by the upload failure callback to make the dialog cancelable before dismissing it.
     */
    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Lets the upload success callback hide the upload button.
     */
    TextView getUploadThemeText() {
        return tv_upload_theme;
    }


}
