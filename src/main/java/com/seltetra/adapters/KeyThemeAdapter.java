/*
 * Shows a RecyclerView list of key themes for DiyActivity: each row shows a preview, a premium
 * badge and a selection tick, and a tap applies that key theme. The preference "key_name_tmp"
 * holds the chosen theme name and drives which row shows the tick. A tap either applies a theme
 * folder already on disk, or downloads and extracts a zip first and then applies it. The eleven
 * path fields are shared between the click or download code, which fills them, and applyKeyTheme,
 * which reads them, so they must be set before each apply. Applying writes the paths to
 * preferences and hands them to DiyActivity.key.
 */
package com.seltetra.adapters;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.example.admob.adLoader.IntertitialAdLoader;
import com.seltetra.MainApp;
import com.seltetra.activities.DiyActivity;
import com.seltetra.models.KeyThemeModel;
import com.seltetra.staticData.Constants;
import com.seltetra.staticData.FireBaseLogKey;
import com.seltetra.staticData.FirebaseConfig;
import com.seltetra.staticData.StaticMethod;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.Utils;
import com.seltetra.utility.UtilsKt;

import ir.mahdi.mzip.zip.ZipArchive;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.jetbrains.annotations.NotNull;

/**
 * Items are KeyThemeModel entries, and row 0 is the "off" entry, which uses a bundled drawable
 * instead of a downloaded preview.
 */
public class KeyThemeAdapter extends RecyclerView.Adapter<KeyThemeAdapter.KeyThemeViewHolder> {

    /**
     * Used only as a prefix in log messages.
     */
    public String logTag = KeyThemeAdapter.class.getSimpleName();
    /**
     * Sent with analytics events as the screen name.
     */
    public String simpleClassName = KeyThemeAdapter.class.getSimpleName();
    /**
     * Raw list, so every read casts to KeyThemeModel; getItemCount treats null as empty.
     */
    public ArrayList keyThemes;
    public AppCompatActivity activity;
    /**
     * Starts at -1 for no row; onCreateViewHolder resets it to the stored theme's row or 0, and
     * notifySingleItem skips refreshing it while it is negative.
     */
    public int selectedPosition = -1;
    /**
     * Paths to the extracted key images, each built as the files directory + theme name + zip base
     * name + "/" + image file name; applyKeyTheme reads them rather than taking them as arguments.
     */
    public String keyUnpressedPath;
    public String keyPressedPath;
    public String delKeyUnpressedPath;
    public String delKeyPressedPath;
    public String popupBgPath;
    public String dotKeyUnpressedPath;
    public String dotKeyPressedPath;
    public String emojiKeyUnpressedPath;
    public String emojiKeyPressedPath;
    public String spaceKeyUnpressedPath;
    public String spaceKeyPressedPath;
    /**
     * Passed through to the interstitial ad loader with the premium unlock.
     */
    public String themeSource;
    /**
     * Blocks further taps while true; only the premium unlock path sets it, and both download
     * callbacks clear it.
     */
    private boolean isDownloading = false;

    @NonNull
    @NotNull
    @Override
    public KeyThemeViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Finds the row whose name matches the stored choice, falling back to 0 when nothing
        // matches or no choice is stored.
        String selectedName = PreferenceManager.getStringData(activity, "key_name_tmp", "");
        selectedPosition = 0;
        for (int i = 0; i < getItemCount(); i++) {
            if (selectedName.equals(((KeyThemeModel) keyThemes.get(i)).getName())) {
                selectedPosition = i;
                break;
            }
        }

        // Rows use item_keytheme, whose views KeyThemeViewHolder looks up once here.
        return new KeyThemeViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keytheme, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the theme.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position, and a holder keeps the listener and state of that row.
        return position;
    }

    @Override
    public int getItemCount() {
        try {
            // A null list counts as empty, and any failure while reading the size also returns 0.
            return keyThemes != null ? keyThemes.size() : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The activity must be a DiyActivity, because applyKeyTheme casts it to call key.
     */
    public KeyThemeAdapter(AppCompatActivity activity, ArrayList<KeyThemeModel> keyThemes, String themeSource) {
        this.activity = activity;
        this.keyThemes = keyThemes;
        this.themeSource = themeSource;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull KeyThemeViewHolder holder, int position) {
        Log.w("msg", logTag + " onBindViewHolder:  " + ((KeyThemeModel) (keyThemes.get(position))).getPreviewImg());
        try {
            holder.getSelectionLine().setVisibility(View.VISIBLE);
            KeyThemeModel keyThemeModel = (KeyThemeModel) keyThemes.get(position);
            // Row 0 gets the "off" drawable and never shows progress; its premium badge is left
            // untouched.
            if (position == 0) {
                Glide.with(activity).load(R.drawable.off_key).placeholder(R.drawable.ic_placeholder_diy).into(holder.getKeyImage());
                holder.getDownloadProgress().setVisibility(View.GONE);
            } else {
                Glide.with(activity)
                        .load(keyThemeModel.getPreviewImg())
                        .placeholder(R.drawable.ic_placeholder_diy)
                        .into(holder.getKeyImage());
                // Premium rows show the badge; the unlock check happens only on click.
                if (((KeyThemeModel) keyThemes.get(position)).getIsPremium()) {
                    holder.getPremiumBadge().setVisibility(View.VISIBLE);
                } else {
                    holder.getPremiumBadge().setVisibility(View.GONE);
                }
            }
            // Creates the themes directory so later downloads and existence checks have a parent.
            if (!new File(CommonExtKt.getFilePath(activity)).exists()) {
                new File(CommonExtKt.getFilePath(activity)).mkdir();
            }
            // The theme's folder under the files directory; onKeyClicked treats its existence as
            // "already downloaded" and skips the network.
            File file = new File(CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName());
            if (PreferenceManager.getStringData(activity, "key_name_tmp", "").equals(((KeyThemeModel) keyThemes.get(position)).getName())) {
                holder.getTickImageView().setVisibility(View.VISIBLE);
                holder.getSelectionFrame().setVisibility(View.VISIBLE);
            } else {
                holder.getTickImageView().setVisibility(View.GONE);
                holder.getSelectionFrame().setVisibility(View.GONE);
            }
            // Besides repeating the tick check, this stores row 0's name when no choice exists
            // yet, so a first launch shows the "off" entry as chosen.
            updateSelection(holder, position);

            // The click captures this bind's position and folder, which stay correct because
            // holders are bound to a single position.
            holder.getKeyImage().setOnClickListener(v -> onKeyClicked(keyThemeModel, position, file, holder, v));

        } catch (Exception e) {
            // Errors are only logged, so a row that fails here can be left without a fresh click
            // listener.
            Log.e("msg", "KeyThemeAdapter Exception : " + e.getMessage());
        }
    }

    private void downloadKeyTheme(KeyThemeViewHolder holder, int position, String fileName) {
        // Callers save this row's name after the download starts; a failed download puts the
        // earlier one back.
        String previousName = PreferenceManager.getStringData(activity, "key_name_tmp", "");
        // Saves the zip as <name>.zip in the themes directory, next to the folder it will be
        // extracted into.
        AndroidNetworking.download(((KeyThemeModel) keyThemes.get(position)).getKeyData(), CommonExtKt.getFilePath(activity), ((KeyThemeModel) keyThemes.get(position)).getName() + ".zip").setTag("downloadTest").setPriority(Priority.IMMEDIATE).build().setDownloadProgressListener((bytesDownloaded, totalBytes) -> {
            // totalBytes can be 0 or negative when the size is unknown; skipping those updates
            // keeps updateDownloadProgress from dividing by zero.
            if (totalBytes > 0) {
                updateDownloadProgress(holder, bytesDownloaded, totalBytes);
            }
        }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {

                // Cleared first, so a later failure in this handler still lets the user tap again.
                isDownloading = false;
                // Both paths are rebuilt from the row name, matching the file name given to
                // download.
                String zipFilePath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + ".zip";
                String destinationFolderPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName();
                File file = new File(zipFilePath);
                Log.w("msg", "api_key== " + FirebaseConfig.remoteConfig.getString(FirebaseConfig.api_key));

                // Passes the remote-config api_key value to the unzip call, or an empty string
                // when the value is empty.
                String apiKey = !FirebaseConfig.remoteConfig.getString(FirebaseConfig.api_key).equals("") ? FirebaseConfig.remoteConfig.getString(FirebaseConfig.api_key) : "";

                try {
                    ZipArchive.unzip(zipFilePath, destinationFolderPath, apiKey);
                    // ZipArchive logs a failed extraction instead of throwing, and leaves the
                    // destination folder behind, so the main key image tells whether it worked.
                    if (!new File(destinationFolderPath + fileName + "/" + "key_unpresed.png").exists()) {
                        throw new IOException("Key theme not extracted: " + zipFilePath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Removing the half-made folder makes the next tap download again instead of
                    // treating the theme as present; the stored name is left as the caller saved
                    // it.
                    FileUtils.deleteQuietly(new File(destinationFolderPath));
                    holder.getDownloadProgress().setVisibility(View.GONE);
                    return;
                } finally {
                    // The zip is deleted whether extraction succeeded or not, so only the
                    // extracted folder stays on disk.
                    file.delete();
                }
                // fileName already starts with "/", so a key data value ending in "/blue.zip" with
                // theme name "Blue" gives "<files>Blue/blue/key_unpresed.png".
                keyUnpressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "key_unpresed.png";
                keyPressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "key_presed.png";
                delKeyUnpressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "delkey_unpresed.png";
                delKeyPressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "delkey_presed.png";
                dotKeyUnpressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "dotkey_unpresed.png";
                dotKeyPressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "dotkey_presed.png";
                emojiKeyUnpressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "emojikey_unpresed.png";
                emojiKeyPressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "emojikey_presed.png";
                spaceKeyUnpressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "spacekey_unpresed.png";
                spaceKeyPressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "spacekey_presed.png";
                popupBgPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "popup_bg.png";

                // Ten key images are checked; popup_bg.png is not part of this test.
                if (new File(keyUnpressedPath).exists() && new File(keyPressedPath).exists() && new File(delKeyUnpressedPath).exists() && new File(delKeyPressedPath).exists() && new File(dotKeyUnpressedPath).exists() && new File(dotKeyPressedPath).exists() && new File(emojiKeyUnpressedPath).exists() && new File(emojiKeyPressedPath).exists() && new File(spaceKeyUnpressedPath).exists() && new File(spaceKeyPressedPath).exists()) {
                    applyKeyTheme(CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName, position, holder);
                    Log.w("msg", "key_unpresed_imagefile==");
                } else {
                    // Some key images are not there yet; apply the theme after a short delay
                    new Handler().postDelayed(() -> retryDownload(position, fileName, holder), 1000);
                }

                // Hides the spinner and redraws the row so its tick and badge match the new
                // choice.
                holder.getDownloadProgress().setVisibility(View.GONE);
                notifyItemChanged(position);

            }

            // Uses the path fields as they stand when it runs, so a tap on another row within the
            // delay changes what gets applied.
            private void retryDownload(int position, String fileName, KeyThemeViewHolder holder) {
                Log.w("msg", "key_unpresed_imagefile_else==");
                applyKeyTheme(CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName, position, holder);

            }

            @Override
            public void onError(ANError anError) {
                isDownloading = false;
                Log.w("msg", "Error== " + anError.getErrorBody());
                holder.getDownloadProgress().setVisibility(View.GONE);
                // The name is restored only if it still belongs to this row; a later tap on
                // another row that already replaced it is kept.
                if (PreferenceManager.getStringData(activity, "key_name_tmp", "").equals(((KeyThemeModel) keyThemes.get(position)).getName())) {
                    PreferenceManager.saveData(activity, "key_name_tmp", previousName);
                    notifyDataSetChanged();
                }
                Toast.makeText(activity, activity.getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onKeyClicked(KeyThemeModel keyThemeModel, int position, File file, KeyThemeViewHolder holder, View v) {

        // Taps during a premium download are ignored; other taps always proceed.
        if (!isDownloading) {

            // The event name is the row name in lower case with hyphens, spaces and commas turned
            // into underscores, e.g. "Neon Blue-2" becomes "neon_blue_2", behind a premium or
            // standard prefix string.
            Bundle bundle = new Bundle();
            if (keyThemeModel.getIsPremium()) {
                bundle.putString(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._name), activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.p_) + keyThemeModel.getName().replace("-", "_").replace(" ", "_").replace(",", "_").toLowerCase());
            } else {
                bundle.putString(activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string._name), activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.s_) + keyThemeModel.getName().replace("-", "_").replace(" ", "_").replace(",", "_").toLowerCase());
            }
            AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(simpleClassName, activity.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.diy_keys), bundle, false);
            // Any row except the "off" entry at 0 counts as a chosen key.
            DiyActivity.isKeySelected = position != 0;
            Log.w("msg", "getFilePath(activity)== " + CommonExtKt.getFilePath(activity));
            String key = ((KeyThemeModel) keyThemes.get(position)).getKeyData();
            // Keeps the text from the last slash onward without ".zip", e.g. ".../blue.zip"
            // becomes "/blue"; the key data value must contain a slash, because lastIndexOf gives
            // -1 otherwise and substring(-1) throws.
            String fileName = key.substring(key.lastIndexOf("/")).replace(".zip", "");
            Log.w("msg", "file_Name=== " + fileName);

            // With no folder, the theme must be fetched, and this needs a network and free space;
            // otherwise a toast explains why nothing happened.
            if (!file.exists()) {
                if (Utils.isNetworkAvailable(activity)) {
                    if (UtilsKt.isStorageSpaceAvailable(100L, activity)) {
                        // Premium rows need ad-free status or a finished ad; both ad outcomes
                        // below start the download, while a failed reward does nothing and nothing
                        // downloads.
                        if (keyThemeModel.getIsPremium() && !StaticMethod.checkIsAppAdFree(activity)) {
                            CommonExtKt.showPremiumDownloadDialog(activity, "diy", "key_unlock_all_get_premium", activity.getString(R.string.premium_diy_key_dialog_dis), new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    IntertitialAdLoader.loadAdWithControl(activity, Constants.isDialogueshow, Constants.isLastAd, FirebaseConfig.remoteConfig.getString(FirebaseConfig.premium_content_ad_type), new IntertitialAdLoader.adfinishwithControl() {
                                        @Override
                                        public void adfinished() {
                                            // Set before the download so no second tap can start
                                            // another one while this one runs.
                                            isDownloading = true;
                                            downloadKeyTheme(holder, position, fileName);
                                            PreferenceManager.saveData(activity, "key_name_tmp", ((KeyThemeModel) keyThemes.get(position)).getName());
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void rewareddismiss(boolean show) {
                                            isDownloading = true;
                                            downloadKeyTheme(holder, position, fileName);
                                            PreferenceManager.saveData(activity, "key_name_tmp", ((KeyThemeModel) keyThemes.get(position)).getName());
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void rewaredfailed() {

                                        }

                                    }, themeSource, FireBaseLogKey.Admob_Interstitial, MainApp.getInstance().firebaseAnalytics);
                                    return null;
                                }
                            });

                        } else {
                            // Free or ad-free themes download at once, without setting
                            // isDownloading.
                            downloadKeyTheme(holder, position, fileName);
                            PreferenceManager.saveData(activity, "key_name_tmp", ((KeyThemeModel) keyThemes.get(position)).getName());
                            notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(activity, R.string.checkStorageAvailable, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
            } else {
                // The folder already exists, so the paths are rebuilt and the theme applies at
                // once without a network call or a file check.
                keyUnpressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "key_unpresed.png";
                keyPressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "key_presed.png";
                delKeyUnpressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "delkey_unpresed.png";
                delKeyPressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "delkey_presed.png";
                dotKeyUnpressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "dotkey_unpresed.png";
                dotKeyPressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "dotkey_presed.png";
                emojiKeyUnpressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "emojikey_unpresed.png";
                emojiKeyPressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "emojikey_presed.png";
                spaceKeyUnpressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "spacekey_unpresed.png";
                spaceKeyPressedPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "spacekey_presed.png";
                popupBgPath = CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName + "/" + "popup_bg.png";
                // The path fields must be set above before this call, since applyKeyTheme reads
                // them.
                applyKeyTheme(CommonExtKt.getFilePath(activity) + ((KeyThemeModel) keyThemes.get(position)).getName() + fileName, position, holder);
                PreferenceManager.saveData(activity, "key_name_tmp", ((KeyThemeModel) keyThemes.get(position)).getName());
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears the top-bar background settings, stores all eleven paths and the source marker in
     * preferences, then asks DiyActivity to redraw with the new key images.
     */
    private void applyKeyTheme(String directoryPath, int position, KeyThemeViewHolder holder) {

        PreferenceManager.saveData(activity, Constants.TOP_BAR_BACKGROUND_KEYBOARD, "");
        PreferenceManager.saveData(activity, Constants.TOP_BAR_BACKGROUND_ALL_OTHER, "");
        PreferenceManager.saveData(activity, Constants.TOP_BAR_BACKGROUND_KEYBOARD_FLAG, false);
        PreferenceManager.saveData(activity, "key_presed_bitmap_tmp", keyPressedPath);
        PreferenceManager.saveData(activity, "key_unpresed_bitmap_tmp", keyUnpressedPath);
        PreferenceManager.saveData(activity, "del_unpresed_bitmap_tmp", delKeyUnpressedPath);
        PreferenceManager.saveData(activity, "delkey_presed_bitmap_tmp", delKeyPressedPath);
        PreferenceManager.saveData(activity, "dot_unpresed_bitmap_tmp", dotKeyUnpressedPath);
        PreferenceManager.saveData(activity, "emoji_unpresed_bitmap_tmp", emojiKeyUnpressedPath);
        PreferenceManager.saveData(activity, "dotkey_presed_bitmap_tmp", dotKeyPressedPath);
        PreferenceManager.saveData(activity, "emojikey_presed_bitmap_tmp", emojiKeyPressedPath);
        PreferenceManager.saveData(activity, "spacekey_unpresed_tmp", spaceKeyUnpressedPath);
        PreferenceManager.saveData(activity, "spacekey_presed_tmp", spaceKeyPressedPath);
        PreferenceManager.saveData(activity, "popup_bg_tmp", popupBgPath);
        // Marks that a key theme is set and that its images come from files, not bundled
        // resources.
        PreferenceManager.saveData(activity, "key_select", true);
        PreferenceManager.saveData(activity, "from_key", "sdcard");

        ((DiyActivity) activity).key(activity, directoryPath, keyUnpressedPath, keyPressedPath, delKeyUnpressedPath, delKeyPressedPath, dotKeyUnpressedPath, dotKeyPressedPath, emojiKeyUnpressedPath, emojiKeyPressedPath, spaceKeyUnpressedPath, spaceKeyPressedPath, popupBgPath);
        // Refreshes every row so the tick moves to the newly applied theme.
        notifyDataSetChanged();
    }

    private void updateDownloadProgress(KeyThemeViewHolder holder, long bytesDownloaded, long totalBytes) {
        holder.getDownloadProgress().setVisibility(View.VISIBLE);
        // Multiplies before dividing in long arithmetic to keep the precision and avoid int
        // overflow, e.g. 512 of 2048 bytes gives 25.
        long progress = (bytesDownloaded * 100) / totalBytes;
        holder.getDownloadProgress().setProgress((int) progress);
    }

    /**
     * Extracts a zip into the target folder and returns false on any IOException, true otherwise.
     */
    public static Boolean unzip(String zipPath, String targetDirectoryPath) {
        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)));
            ZipEntry zipEntry;
            int count;
            byte[] buffer = new byte[8192];
            String basePath = new File(targetDirectoryPath, "").getCanonicalPath();
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String pathName = zipEntry.getName();
                // Drops the first path segment, so "theme/keys/a.png" becomes "keys/a.png"; a name
                // with no slash stays whole, because indexOf gives -1 and the +1 makes it 0.
                pathName = pathName.substring(pathName.indexOf("/") + 1); //Remove Folder Name and forward slash from Zip folder file structure
                File file = new File(targetDirectoryPath, pathName);
                String filePath = file.getCanonicalPath();
                // Entries must resolve to the target folder or inside it; "x/../../a.png" becomes
                // "../../a.png", lands outside, throws and makes the method return false.
                if (!filePath.equals(basePath) && !filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator))
                    throw new FileNotFoundException("Invalid path: " + filePath);
                // Directory entries create themselves, and file entries create their parent,
                // before anything is written.
                File dir = zipEntry.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Invalid path: " + dir.getAbsolutePath());
                if (zipEntry.isDirectory()) continue;
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    while ((count = zipInputStream.read(buffer)) != -1)
                        fileOutputStream.write(buffer, 0, count);
                } finally {
                    // Each output file is closed even when a read fails, and the input stream is
                    // closed in the outer finally block.
                    fileOutputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * An empty stored name is first replaced with row 0's name, then this row's tick and frame
     * follow whether it matches.
     */
    private void updateSelection(KeyThemeViewHolder holder, int position) {

        if (PreferenceManager.getStringData(activity, "key_name_tmp").equals("")) {
            PreferenceManager.saveData(activity, "key_name_tmp", ((KeyThemeModel) keyThemes.get(0)).getName());
            holder.getTickImageView().setVisibility(View.VISIBLE);
            holder.getSelectionFrame().setVisibility(View.VISIBLE);
        }
        if (PreferenceManager.getStringData(activity, "key_name_tmp", "").equals(((KeyThemeModel) keyThemes.get(position)).getName())) {
            holder.getTickImageView().setVisibility(View.VISIBLE);
            holder.getSelectionFrame().setVisibility(View.VISIBLE);
        } else {
            holder.getTickImageView().setVisibility(View.GONE);
            holder.getSelectionFrame().setVisibility(View.GONE);
        }
    }

    /**
     * Copies one file into another; errors are logged and not rethrown, so the caller cannot tell
     * whether the copy worked.
     */
    public void copyFile(File source, File destination) {
        try {
            IOUtils.copy(new FileInputStream(source), new FileOutputStream(destination));
        } catch (final java.io.IOException ioe) {
            Log.e("msg", "IOException occurred.", ioe);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the six views of one row, found once when the holder is created.
     */
    public class KeyThemeViewHolder extends RecyclerView.ViewHolder {

        private ImageView keyImage;
        private ImageView tickImage;
        private ImageView premiumBadge;
        /**
         * Shown and filled by updateDownloadProgress, and hidden once the download finishes or
         * fails.
         */
        private CircleProgressBar downloadProgress;
        private FrameLayout selectionLine;
        private ImageView selectionFrame;

        public KeyThemeViewHolder(View itemView) {
            super(itemView);

            keyImage = itemView.findViewById(R.id.imageView1);
            tickImage = itemView.findViewById(R.id.imageTick);
            premiumBadge = itemView.findViewById(R.id.imgPremium);
            selectionLine = itemView.findViewById(R.id.line);
            downloadProgress = itemView.findViewById(R.id.progress_download);
            selectionFrame = itemView.findViewById(R.id.flSelection);
        }

        public ImageView getKeyImage() {
            return keyImage;
        }

        public ImageView getPremiumBadge() {
            return premiumBadge;
        }

        public CircleProgressBar getDownloadProgress() {
            return downloadProgress;
        }

        public ImageView getTickImageView() {
            return tickImage;
        }

        public ImageView getSelectionFrame() {
            return selectionFrame;
        }

        public FrameLayout getSelectionLine() {
            return selectionLine;
        }
    }

    /**
     * Redraws the previously chosen row, when there is one, and the clicked row, then records the
     * holder's current adapter position as the new choice.
     */
    public void notifySingleItem(int clickedPos, KeyThemeViewHolder holder) {

        if (selectedPosition >= 0)
            notifyItemChanged(selectedPosition);
        notifyItemChanged(clickedPos);
        selectedPosition = holder.getAdapterPosition();
        Log.w("msg", "clickedPos : " + selectedPosition);
    }

}
