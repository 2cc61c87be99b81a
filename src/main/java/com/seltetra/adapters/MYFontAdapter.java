/*
 * Shows the fonts in a RecyclerView and lets the user pick one for the keyboard. A tap goes
 * through onItemClick. If the keyboard is not both enabled and set as current, a dialog sends the
 * user to system settings, and ImeSettingsHandler waits for the enable. Otherwise the next step
 * depends on the font. A system font only records its source. An online font already on disk is
 * saved to preferences and applied after 200 ms. A missing online font goes through doNext: an ad,
 * or a premium dialog first, then DownloadFontAfterAd, which saves the same preferences and calls
 * applySelectedFont.
 */
package com.seltetra.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.lib.colordialog.EnableDialog;
import cn.refactor.lib.colordialog.SwitchDialog;

import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.example.admob.adLoader.IntertitialAdLoader;
import com.example.admob.helper.RCManager;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.seltetra.LeakGuardHandlerWrapper;
import com.seltetra.MainApp;
import com.seltetra.UncachedInputMethodManagerUtils;
import com.seltetra.activities.FontActivity;
import com.seltetra.activities.KeyboardOpenDiyTestActivity;
import com.seltetra.models.FontFreeModel;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.Data;
import com.seltetra.staticData.FireBaseLogKey;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/**
 * The adapter keeps the list reference it is given and indexes it by adapter position everywhere,
 * so fontsModels must not shrink while a click, ad callback or download for a position is pending.
 */
public class MYFontAdapter extends RecyclerView.Adapter<MYFontAdapter.FontViewHolder> {
    /**
     * Both tags hold the simple class name; tag labels log lines and debugTag is handed to the
     * interstitial loader as its caller label.
     */
    public String tag = MYFontAdapter.class.getSimpleName();
    public String debugTag = MYFontAdapter.class.getSimpleName();

    /**
     * Overwritten on every bind of a system font, so it holds the typeface of whichever system row
     * was bound last.
     */
    public Typeface previewTypeface;
    /**
     * Remembers the last parent passed to onCreateViewHolder.
     */
    public ViewGroup parent;

    public Context context;
    public ArrayList<FontFreeModel> fontsModels;
    /**
     * Directory for downloaded fonts: app file path plus Data.font_file_path; each font file
     * inside it is named by its model's getName().
     */
    public File fontsDir;
    public AppCompatActivity activity;
    public LayoutInflater inflater;
    public Integer callSetSelectionAsyncAfterOnResume = null;
    /**
     * Row to redraw when the selection moves; -1 means none. It starts from the "selected_pos"
     * preference and is later set from the holder's adapter position in applySelectedFont and
     * notifySingleItem.
     */
    public int selectedPos = -1;
    /**
     * elapsedRealtime of the last accepted tap, used by onItemClick for its 1200 ms debounce.
     */
    public long mLastClickTime = 0;
    /**
     * Starts true and is set to false by every ad callback that starts a download, so after the
     * first ad-gated download isCappingAdEnable reports false.
     */
    public boolean cappingAdEnable = true;

    public boolean isCappingAdEnable() {
        return cappingAdEnable;
    }

    public MYFontAdapter(Context mContext, ArrayList<FontFreeModel> fontsModels, AppCompatActivity activity) {
        this.context = mContext;
        inflater = LayoutInflater.from(mContext);
        this.fontsModels = fontsModels;
        this.activity = activity;
        fontsDir = new File(CommonExtKt.getFilePath(this.activity) + Data.font_file_path);
        // Defaults to 0, so with no stored choice the first row starts as the selected one.
        selectedPos = PreferenceManager.getIntData(context, "selected_pos",0);
    }

    @Override
    public MYFontAdapter.FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder overwrites this, so the field keeps only the most recent parent.
        this.parent = parent;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
        return new MYFontAdapter.FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MYFontAdapter.FontViewHolder holder, int position) {
        // Styles the row from the stored "selected_pos" preference. The download icon it may hide
        // here is decided again by the file check further down.
        updateItemSelection(holder, position);
        // For system fonts getName() is a full file path, so the typeface is built straight from
        // it and no preview image is shown.
        if (fontsModels.get(position).getFromfont().equals("system")) {

            holder.getPreviewImage().setVisibility(View.GONE);
            Log.w("msg", "font_name_system-=-" + fontsModels.get(position).getName().replace("/system/activity_fonts_setting/", "").replace(".ttf", ""));
            previewTypeface = Typeface.createFromFile(fontsModels.get(position).getName());
            Log.w("msg", "fontitems_system-=-" + fontsModels.get(position).getName());
        } else {
            Log.w("msg", "fontitems_online-=-" + fontsModels.get(position).getName());
            // Row 0 of the online list shows a bundled default drawable instead of a remote
            // preview, and the file check below never shows a download icon for it.
            if (position==0){
                Glide.with(context).load(R.drawable.ic_default_font).into(holder.getPreviewImage());
                holder.getPreviewImage().setVisibility(View.VISIBLE);

            }else {
                Glide.with(context)
                        .load(fontsModels.get(position).getLargePreviewImg())
                        .placeholder(R.drawable.ic_placeholder_font)
                        .into(holder.getPreviewImage());
                holder.getPreviewImage().setVisibility(View.VISIBLE);

            }
        }
        if (fontsModels.get(position).getIsPremium()){
            holder.getPremiumBadge().setVisibility(View.VISIBLE);
        }else{
            holder.getPremiumBadge().setVisibility(View.GONE);
        }
        // check font is already downloaded on not
        Log.w("msg", "getPreview font==" + position);
        // Same path that DownloadFontAfterAd writes to and that is stored as "font_path", so a
        // completed download hides the icon on the next bind.
        if (!new File(CommonExtKt.getFilePath(activity) + Data.font_file_path + fontsModels.get(position).getName()).exists()) {
            if (position==0){
                holder.getDownloadIcon().setVisibility(View.GONE);
            }else {
                holder.getDownloadIcon().setVisibility(View.VISIBLE);
            }
        } else {
            holder.getDownloadIcon().setVisibility(View.GONE);
        }

        // The lambda captures the position from bind time, which is then used to index fontsModels
        // on tap.
        holder.getContainer().setOnClickListener(view ->
                        onItemClick(position, holder)
        );

    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they stay stable only while the list order does.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Every position gets its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return i;
    }

    @Override
    public int getItemCount() {
        return fontsModels.size();
    }

    /**
     * Called once polling sees the keyboard enabled. CLEAR_TOP with SINGLE_TOP brings an existing
     * FontActivity back to the front instead of stacking another copy.
     */
    public void invokeSetupWizardOfThisIme() {
        final Intent newIntent = new Intent();
        newIntent.setClass(context, FontActivity.class);

        newIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(newIntent);
    }


    /**
     * Redraws the previously selected row and the tapped one, then records the holder's current
     * adapter position as the new selection.
     */
    public void notifySingleItem(final int pos, final FontViewHolder holder) {

        if (selectedPos >= 0) {
            notifyItemChanged(selectedPos);
        }
        notifyItemChanged(pos);
        selectedPos = holder.getAdapterPosition();
    }

    /**
     * Polls every 200 ms until this keyboard shows up as enabled, then brings FontActivity back to
     * the front. Polling also ends once the font screen is destroyed.
     */
    public final class ImeSettingsHandler extends LeakGuardHandlerWrapper {
        /**
         * Service handle passed to isThisImeEnabled on each poll.
         */
        public final InputMethodManager imm;

        public ImeSettingsHandler(final Context parentDir, final InputMethodManager imm) {
            super(parentDir);
            this.imm = imm;
        }

        @Override
        public void handleMessage(final Message msg) {
            if (context == null || activity.isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // Probe until the input method gets enabled.
                    if (UncachedInputMethodManagerUtils.isThisImeEnabled(context, imm)) {
                        invokeSetupWizardOfThisIme();
                    } else {
                        startPollingImeSettings();
                    }
                    break;
            }
        }

        public void startPollingImeSettings() {
            // The message code 0 must match the case in handleMessage; each unsuccessful check
            // reposts it, which forms the loop.
            sendMessageDelayed(obtainMessage(0), 200);
        }
    }

    /**
     * One download of one font file. doInBackground returns null on success and "error" on any
     * exception, and onPostExecute branches on that.
     */
    public class DownloadFontAfterAd extends AsyncTask<String, Integer, String> {
        public CircleProgressBar progressBar;
        public ConstraintLayout container;
        public final int position;
        public FontViewHolder holder;

        public DownloadFontAfterAd(ConstraintLayout container, CircleProgressBar progressBar, int position, FontViewHolder holder) {
            this.progressBar = progressBar;
            this.container = container;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The bar is shown only when the file is not on disk yet, which is the case whenever
            // doNext leads here.
            if (!new File(CommonExtKt.getFilePath(activity) + Data.font_file_path + fontsModels.get(position).getName()).exists()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public String doInBackground(String... params) {

            // mkdir creates only the last level; the parent app directory is created in
            // onItemClick before any download starts.
            if (!new File(CommonExtKt.getFilePath(activity) + Data.font_file_path).exists()) {
                new File(CommonExtKt.getFilePath(activity) + Data.font_file_path).mkdir();
            }
            final String fname = fontsModels.get(position).getName();

            Log.w("msg", "fname=" + fname);


            int count;
            try {
                // The first connection is only used to read the content length; the bytes are then
                // read through a second stream opened by openStream.
                URL url = new URL(fontsModels.get(position).getFontFile());
                URLConnection conection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                conection.connect();
                int lenghtOfFile = conection.getContentLength();

                InputStream input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192);
                OutputStream output = new FileOutputStream(CommonExtKt.getFilePath(activity) + Data.font_file_path + fname);
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent done uses long math so total*100 cannot overflow int: with 20480
                    // bytes expected and 10240 read, 1024000/20480 gives 50.
                    publishProgress((int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();

            } catch (Exception e) {
                Log.w("msg", "font download failed", e);
                // Removes the partial file so the existence checks in onBindViewHolder and
                // onItemClick treat the font as not downloaded and offer it again.
                new File(CommonExtKt.getFilePath(activity) + Data.font_file_path + fname).delete();
                return "error";
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            // Runs on the main thread and forwards to the String overload, which parses the value
            // back to an int for the bar.
            onProgressUpdate(String.valueOf(progress[0]));
        }

        public void onProgressUpdate(String... progress) {
            progressBar.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String s) {
            progressBar.setVisibility(View.GONE);
            // On failure nothing is written to preferences, so the previous font stays selected
            // and only a toast is shown.
            if (s != null) {
                Toast.makeText(context, R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                return;
            }
            // Writes the same keys, in the same way, as the already-downloaded branch of
            // onItemClick, so both paths leave the same stored state before applying.
            Utils.isFontStyle = true;
            PreferenceManager.saveData(context, "selected_pos", position);
            PreferenceManager.saveData(context, "font_pos", position);
            PreferenceManager.saveData(context, "font_name", fontsModels.get(position).getName());
            PreferenceManager.saveData(context, "font_name_tmp", fontsModels.get(position).getName());
            Log.w("msg", "check_File---" + new File(CommonExtKt.getFilePath(activity) + Data.font_file_path + fontsModels.get(position).getName()).exists());
            PreferenceManager.saveData(context, "font_path", CommonExtKt.getFilePath(activity) + Data.font_file_path + fontsModels.get(position).getName());
            // onPostExecute runs on the main thread, so this Handler posts applySelectedFont back
            // to it after 200 ms.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    applySelectedFont(position, holder);
                }
            }, 200);

        }
    }

    /**
     * Chooses the ad flow before a download. Free fonts and premium fonts with checkIsAppAdFree
     * true get an interstitial whose type comes from RCManager. Other premium fonts first get the
     * premium dialog.
     */
    public void doNext(int position, FontViewHolder holder) {
        Log.w(tag, "doNext:____if____ ");
        if (fontsModels.get(position).getIsPremium() ){

            if (StaticMethod.checkIsAppAdFree(activity)){
                // Each of the three callbacks starts the same download, so the font is fetched
                // whether the ad finished, was dismissed or failed.
                IntertitialAdLoader.loadAdWithControl(activity, Constants.isDialogueshow, Constants.isLastAd, RCManager.Companion.getInstance().getCustomTabIntentManager().getCommon_inter_type(), new IntertitialAdLoader.adfinishwithControl() {
                    @Override
                    public void adfinished() {
                        new DownloadFontAfterAd(holder.getContainer(), holder.getProgressBar(), position, holder).execute();
                        cappingAdEnable = false;
                    }

                    @Override
                    public void rewareddismiss(boolean b) {
                        new DownloadFontAfterAd(holder.getContainer(), holder.getProgressBar(), position, holder).execute();
                        cappingAdEnable = false;
                    }

                    @Override
                    public void rewaredfailed() {
                        new DownloadFontAfterAd(holder.getContainer(), holder.getProgressBar(), position, holder).execute();
                        cappingAdEnable = false;
                    }
                },debugTag, FireBaseLogKey.Admob_Interstitial, MainApp.getInstance().firebaseAnalytics);
                return;
            }
            // Nothing loads until the user confirms the dialog. The interstitial type then comes
            // from the premium_content_ad_type remote-config value.
            CommonExtKt.showPremiumDownloadDialog(activity, "Fonts", "unlock_all_get_premium", activity.getString(R.string.premium_font_dialog_dis), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Here the download starts on adfinished or rewareddismiss; when rewaredfailed
                    // fires, no download is started.
                    IntertitialAdLoader.loadAdWithControl(activity, Constants.isDialogueshow, Constants.isLastAd, FirebaseConfig.remoteConfig.getString(FirebaseConfig.premium_content_ad_type), new IntertitialAdLoader.adfinishwithControl() {
                        @Override
                        public void adfinished() {
                            new DownloadFontAfterAd(holder.getContainer(), holder.getProgressBar(), position, holder).execute();
                            cappingAdEnable = false;
                        }

                        @Override
                        public void rewareddismiss(boolean b) {

                            new DownloadFontAfterAd(holder.getContainer(), holder.getProgressBar(), position, holder).execute();
                            cappingAdEnable = false;

                        }

                        @Override
                        public void rewaredfailed() {

                        }
                    }, debugTag, FireBaseLogKey.Admob_Interstitial, MainApp.getInstance().firebaseAnalytics);
                    return null;
                }
            });
        }else{
            // Free online fonts take the same path as the ad-free premium case above.
            IntertitialAdLoader.loadAdWithControl(activity, Constants.isDialogueshow, Constants.isLastAd, RCManager.Companion.getInstance().getCustomTabIntentManager().getCommon_inter_type(), new IntertitialAdLoader.adfinishwithControl() {
                @Override
                public void adfinished() {
                    new DownloadFontAfterAd(holder.getContainer(), holder.getProgressBar(), position, holder).execute();
                    cappingAdEnable = false;
                }

                @Override
                public void rewareddismiss(boolean b) {

                    new DownloadFontAfterAd(holder.getContainer(), holder.getProgressBar(), position, holder).execute();
                    cappingAdEnable = false;

                }

                @Override
                public void rewaredfailed() {
                    new DownloadFontAfterAd(holder.getContainer(), holder.getProgressBar(), position, holder).execute();
                    cappingAdEnable = false;
                }
            },debugTag, FireBaseLogKey.Admob_Interstitial, MainApp.getInstance().firebaseAnalytics);
        }
    }

    /**
     * Dismisses the dialog, opens the keyboard settings, then starts the poll that returns the
     * user to FontActivity once the keyboard is enabled.
     */
    public void onEnableClick(ImeSettingsHandler imeSettingsHandler, EnableDialog dialog) {
        dialog.dismiss();
        Log.w("msg", "invokeLanguageAndInputSettings== ");
        StaticMethod.enableKeyboardFromSetting(context);
        imeSettingsHandler.startPollingImeSettings();
    }

    /**
     * Dismisses the dialog, then opens the system keyboard picker.
     */
    public void onSwitchClick(SwitchDialog dialog) {
        dialog.dismiss();
        StaticMethod.gotoSwitchKeyboard(context);
    }

    /**
     * Passes the call through to applySelectedFont; it is the target of the 200 ms delay for fonts
     * already on disk.
     */
    public void doNextDelay(int position, FontViewHolder holder) {
        applySelectedFont(position, holder);
    }

    public void onItemClick(final int position, FontViewHolder holder) {
        // Taps are measured from the last accepted tap only. Taps at 5000 and 5800 ms: the second
        // is dropped (800 < 1200). A tap at 6300 ms is accepted (1300).
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1200){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (context != null) {
            // The keyboard must be both enabled and set as the current input method. If it is only
            // enabled, the switch dialog shows; if not enabled, the enable dialog shows.
            if (StaticMethod.KeyboardIsEnabled(context) && StaticMethod.KeyboardIsSet(context)) {

                StaticMethod.hideKeyboard(context);

                // The app directory is created before fontsDir because mkdir does not create
                // missing parents.
                if (!new File(CommonExtKt.getFilePath(activity)).exists()) {
                    new File(CommonExtKt.getFilePath(activity)).mkdir();
                }

                if (!fontsDir.exists()) {
                    fontsDir.mkdir();
                }
                Log.w("msg", "font_nam11e==" + fontsModels.get(position).getName());
                // A system font only records "system" as source and style here; selection and
                // preferences such as "font_path" are not touched on this path.
                if (fontsModels.get(position).getFromfont().equals("system")) {
                    PreferenceManager.saveData(context, "from_font", "system");
                    PreferenceManager.saveData(context, "font_style", "system");
                } else {
                    PreferenceManager.saveData(context, "from_font", "online");
                    PreferenceManager.saveData(context, "font_style", "online");
                    if (!new File(CommonExtKt.getFilePath(activity) + Data.font_file_path + fontsModels.get(position).getName()).exists()) {
                        // The network check comes before the storage check, and the storage check
                        // comes before any ad or download. The 100 is passed to
                        // isStorageSpaceAvailable unchanged.
                        if (Utils.isNetworkAvailable(context)) {
                            boolean isMemoryAvailable100 = UtilsKt.isStorageSpaceAvailable(100, context);
                            if (isMemoryAvailable100) {
                                doNext(position, holder);
                            } else {
                                Toast.makeText(context, R.string.checkStorageAvailable, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.w(tag, "doNext:____esle____ ");
                        // Already downloaded: the choice is saved and applied after 200 ms, with
                        // no ad and no download.
                        Utils.isFontStyle = true;
                        PreferenceManager.saveData(context, "selected_pos", position);
                        PreferenceManager.saveData(context, "font_pos", position);
                        PreferenceManager.saveData(context, "font_name", fontsModels.get(position).getName());
                        PreferenceManager.saveData(context, "font_name_tmp", fontsModels.get(position).getName());
                        PreferenceManager.saveData(context, "font_path", CommonExtKt.getFilePath(activity) + Data.font_file_path + fontsModels.get(position).getName());
                        Handler mHandler = new Handler();
                        mHandler.postDelayed(() -> doNextDelay(position, holder), 200);
                    }
                }
            } else {
                if (StaticMethod.KeyboardIsEnabled(context)) {
                    new SwitchDialog(context)
                            .setDialogType(3)
                            .setAnimationEnable(true)
                            .setTitleText(cn.refactor.lib.colordialog.R.string.switch_dialog_title)
                            .setContentText(cn.refactor.lib.colordialog.R.string.switch_dialog_desc)
                            .setOtherContentText("")
                            .setPositiveListener(R.string.go_to_switch, dialog -> {
                                onSwitchClick(dialog);
                            })
                            .show();
                } else {
                    Log.w("msg", "invokeLanguageAndInputSettings== ");
                    final InputMethodManager imm =
                            (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The handler is created before the dialog, so the positive button can start
                    // polling with it after the settings screen opens.
                    final ImeSettingsHandler imeSettingsHandler = new ImeSettingsHandler(
                            context, imm);

                    new EnableDialog(context)
                            .setDialogType(3)
                            .setAnimationEnable(true)
                            .setTitleText(cn.refactor.lib.colordialog.R.string.enable_dialog_title)
                            .setContentText(cn.refactor.lib.colordialog.R.string.enable_dialog_desc)
                            .setOtherContentText("")
                            .setPositiveListener(R.string.go_to_enable, dialog -> {
                                onEnableClick(imeSettingsHandler, dialog);
                            })
                            .show();

                }
            }
        }
    }

    public void updateItemSelection(FontViewHolder holder, int position) {
        // This local shadows the selectedPos field, so the highlight follows the stored preference
        // rather than the field.
        int selectedPos = PreferenceManager.getIntData(context, "selected_pos",0);
        if (position==selectedPos){
            holder.getContainer().setBackgroundResource(R.drawable.font_border);
            holder.getCheckBox().setVisibility(View.VISIBLE);
            holder.getSelectionFrame().setVisibility(View.VISIBLE);
            holder.getDownloadIcon().setVisibility(View.GONE);
        }else{
            holder.getContainer().setBackgroundResource(R.drawable.font_border_unselect);
            holder.getCheckBox().setVisibility(View.GONE);
            holder.getSelectionFrame().setVisibility(View.GONE);
        }
    }

    public void applySelectedFont(final int adapterPosition, FontViewHolder holder) {
        // Both calls style the same holder. Because "selected_pos" was saved before this runs, the
        // final call leaves it styled as selected, and the notifyItemChanged calls then rebind
        // both affected rows.
        if (selectedPos >= 0) {
            updateItemSelection(holder, selectedPos);
        }
        updateItemSelection(holder, adapterPosition);
        if (selectedPos >= 0) {
            notifyItemChanged(selectedPos);
        }
        notifyItemChanged(adapterPosition);
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder is no longer
        // bound, which the >= 0 checks treat as no selection.
        selectedPos = holder.getAdapterPosition();
        Toast.makeText(context, R.string.font_applied_successfully, Toast.LENGTH_LONG).show();
        // Clears the DIY flag and passes FROM=Fonts so the test screen knows it was opened from
        // font selection.
        PreferenceManager.saveData(context, PreferenceKeys.IS_FROM_DIY,false);
        Intent intent = new Intent(context, KeyboardOpenDiyTestActivity.class);
        intent.putExtra("FROM","Fonts");
        context.startActivity(intent);
    }

    /**
     * Looks up each child view once per holder; the adapter and DownloadFontAfterAd reach them
     * only through the getters below.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder {

        public ImageView previewImage, checkBox, downloadIcon,premiumBadge, selectionFrame;
        public CircleProgressBar progressBar;
        public ConstraintLayout container;

        public FontViewHolder(View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.font_preview);
            checkBox = itemView.findViewById(R.id.iv_checkbox);
            downloadIcon = itemView.findViewById(R.id.iv_download);
            progressBar = itemView.findViewById(R.id.progress_download);
            premiumBadge = itemView.findViewById(R.id.imgPremium);
            container = itemView.findViewById(R.id.liner);
            selectionFrame = itemView.findViewById(R.id.flSelection);
        }

        public ImageView getSelectionFrame() {
            return selectionFrame;
        }

        public ImageView getPreviewImage() {
            return previewImage;
        }

        public ImageView getPremiumBadge() {
            return premiumBadge;
        }

        public ImageView getDownloadIcon() {
            return downloadIcon;
        }

        public ImageView getCheckBox() {
            return checkBox;
        }

        public ConstraintLayout getContainer() {
            return container;
        }

        public CircleProgressBar getProgressBar() {
            return progressBar;
        }
    }
}
