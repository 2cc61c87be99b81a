/*
 * Shows a grid of keyboard effect previews, marks the chosen one with a tick and handles a tap on
 * a preview. Position 0 turns the effect off. Any other position becomes the selection at once. If
 * that effect's folder is not yet on disk, its zip is downloaded, an interstitial may be shown,
 * and openAfterAd then unpacks it. The adapter and its callbacks share state through the
 * THEME_PREFS keys "effect_on", "effect_pos" and "effect_path". Every successful path ends by
 * opening KeyboardOpenTestActivity after a 200 ms delay.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.seltetra.theme_keyboard.Model.EffectThemeModel;
import com.seltetra.theme_keyboard.activity.KeyboardOpenTestActivity;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.prefixAd.DownloadClickIntAdLoader;
import com.seltetra.theme_keyboard.staticData.Data;

import ir.mahdi.mzip.zip.ZipArchive;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import my.photo.picture.keyboard.keyboard.theme.R;

public class EffectlistAdapter extends BaseAdapter {
    /**
     * Placeholder drawables shown while Glide loads a preview; one is picked at random on each
     * bind.
     */
    int[] res = {R.drawable.effect_loading1, R.drawable.effect_loading2, R.drawable.effect_loading3,
            R.drawable.effect_loading4, R.drawable.effect_loading5,
            R.drawable.effect_loading6};
    Context context;
    ArrayList<EffectThemeModel> models;
    private Random rand;
    /**
     * The preferences and their single editor are shared by getView, every click listener and
     * openAfterAd, so each commit writes whatever those callers have put so far.
     */
    private final SharedPreferences prefs1;
    private final SharedPreferences.Editor edit1;
    private final LayoutInflater infalter;
    /**
     * Folder that holds both the downloaded zips and the folders unpacked from them.
     */
    private File DIRPath;

    public EffectlistAdapter(Context context, ArrayList<EffectThemeModel> models) {
        Log.w("msg", "size==" + models.size());
        this.context = context;
        this.models = models;
        this.prefs1 = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        this.edit1 = prefs1.edit();
        // The trailing slash is dropped by File, so getAbsolutePath() has no separator at the end;
        // that is why later paths add "/" before each name.
        this.DIRPath = new File(Data.effect_file_path + "/");


        this.infalter = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {


            convertView = infalter.inflate(R.layout.item_effectlist, null);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The stored effect position decides which single row shows the tick. The default is 0, so
        // the "off" item is ticked when nothing has been saved yet.
        if (position == prefs1.getInt("effect_pos", 0)) {

            holder.imageTick.setVisibility(View.VISIBLE);

        } else {
            holder.imageTick.setVisibility(View.GONE);

        }
        rand = new Random();
        // With six drawables this is nextInt(5), so the index falls between 0 and 4.
        int nextInt = rand.nextInt(res.length - 1);
        // Row 0 always shows the local "off" image and never shows a progress ring; other rows
        // load the model's preview address.
        if (position == 0) {
            Glide.with(context).load(R.drawable.off_effect).placeholder(res[nextInt]).
                    into(holder.image);
            holder.progressBar_download.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(models.get(position).getPreview()).placeholder(res[nextInt]).
                    into(holder.image);
        }

        // A final copy of the holder is needed because the anonymous listeners below capture it.
        ViewHolder finalHolder = holder;
        holder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Choosing "off" only needs the flag and the position saved; no file work happens.
                if (position == 0) {
                    edit1.putBoolean("effect_on", false);
                    edit1.putInt("effect_pos", position);
                    edit1.commit();
                    // The short delay lets the commit and the list refresh at the end of onClick
                    // run before the test screen opens.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent ii = new Intent(context, KeyboardOpenTestActivity.class);
                            context.startActivity(ii);
                        }
                    }, 200);
                } else {
                    // The old selection is read before it is overwritten, so onError can put it
                    // back if the download fails.
                    final boolean prevEffectOn = prefs1.getBoolean("effect_on", false);
                    final int prevEffectPos = prefs1.getInt("effect_pos", 0);
                    edit1.putBoolean("effect_on", true);
                    edit1.putInt("effect_pos", position);
                    edit1.commit();

                    if (!DIRPath.exists()) {
                        DIRPath.mkdir();
                    }

                    // This is the folder the zip unpacks into, not the zip itself. Its presence
                    // means the effect is already installed.
                    String s = DIRPath.getAbsolutePath() + "/" + models.get(position).getName();

                    // Download as name + ".zip" into DIRPath, show the ring, and let the
                    // completion callback unpack the file.
                    if (!new File(s).exists()) {
                        finalHolder.progressBar_download.setVisibility(View.VISIBLE);
                        // The start, pause and cancel callbacks do nothing; only progress,
                        // completion and error change the UI or the preferences.
                        PRDownloader.download(models.get(position).getZipFilePath(), DIRPath.getAbsolutePath(), models.get(position).getName() + ".zip")
                                .build()
                                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                    @Override
                                    public void onStartOrResume() {
                                    }
                                })
                                .setOnPauseListener(new OnPauseListener() {
                                    @Override
                                    public void onPause() {

                                    }
                                })
                                .setOnCancelListener(new OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                })
                                .setOnProgressListener(new OnProgressListener() {
                                    @Override
                                    public void onProgress(Progress progress) {
                                        // This is an integer percentage; for example, 512 of 2048
                                        // bytes gives 25.
                                        long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                                        finalHolder.progressBar_download.setProgress((int) progressPercent);
                                    }
                                })
                                .start(new OnDownloadListener() {
                                    @Override
                                    public void onDownloadComplete() {
                                        // If an interstitial is ready, unpacking waits until the
                                        // ad closes, and the next ad is requested then. Otherwise
                                        // unpacking starts at once.
                                        if (DownloadClickIntAdLoader.isAdLoaded(context)) {
                                            DownloadClickIntAdLoader.showAd(context, new DownloadClickIntAdLoader.adfinish() {
                                                @Override
                                                public void adfinished() {
                                                    DownloadClickIntAdLoader.loadAd(context);
                                                    openAfterAd(finalHolder, position);

                                                }
                                            });
                                        } else {
                                            openAfterAd(finalHolder, position);
                                        }

                                    }

                                    @Override
                                    public void onError(com.downloader.Error error) {
                                        // On failure the tick returns to the effect that was
                                        // active before the tap, because both keys are restored
                                        // and the list is redrawn.
                                        finalHolder.progressBar_download.setVisibility(View.GONE);
                                        edit1.putBoolean("effect_on", prevEffectOn);
                                        edit1.putInt("effect_pos", prevEffectPos);
                                        edit1.commit();
                                        notifyDataSetChanged();
                                    }


                                });

                    } else {

                        // The effect is already unpacked, so the path is saved and the test screen
                        // opens without a download.
                        String name = models.get(position).getName();
                        Log.w("msg", "Dir_Path==" + DIRPath.getAbsolutePath() + "/" + name);
                        edit1.putString("effect_path", DIRPath.getAbsolutePath() + "/" + name);
                        edit1.commit();
                        notifyDataSetChanged();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent ii = new Intent(context, KeyboardOpenTestActivity.class);
                                context.startActivity(ii);
                            }
                        }, 200);
                    }

                }
                // This runs before any download finishes, so the tick moves to the tapped item
                // straight away.
                notifyDataSetChanged();
            }
        });


        return convertView;
    }

    /**
     * Unpacks the downloaded zip into DIRPath and deletes the zip. It then saves the unpacked
     * folder as "effect_path", hides the ring and opens the test screen after 200 ms.
     */
    public void openAfterAd(ViewHolder finalHolder, int position) {
        try {
            ZipArchive zipArchive = new ZipArchive();
            // An unzip failure is only printed. The steps below still run and still save the path,
            // even if the folder was not created.
            zipArchive.unzip(DIRPath.getAbsolutePath() + "/" + models.get(position).getName() + ".zip", DIRPath.getAbsolutePath(), "");
        } catch (Exception e) {
            e.printStackTrace();

        }
        // The zip is deleted whether or not unpacking worked; the log shows whether delete()
        // returned true.
        Log.w("msg", "File_Delete" + new File(DIRPath.getAbsolutePath() + "/" + models.get(position).getName() + ".zip").delete());

        finalHolder.progressBar_download.setVisibility(View.GONE);
        String name = models.get(position).getName();
        Log.w("msg", "Dir_Path==" + DIRPath.getAbsolutePath() + "/" + name);
        // The saved path points at the unpacked folder, the same path the click handler checks to
        // skip a download.
        edit1.putString("effect_path", DIRPath.getAbsolutePath() + "/" + name);
        edit1.commit();
        notifyDataSetChanged();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent ii = new Intent(context, KeyboardOpenTestActivity.class);
                context.startActivity(ii);
            }
        }, 200);
    }

    /**
     * Caches the preview image, the tick and the download ring of a recycled row, so getView looks
     * them up once per inflated view.
     */
    class ViewHolder {
        ImageView image, imageTick;
        private final CircleProgressBar progressBar_download;

        ViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.imageView1);
            imageTick = (ImageView) view.findViewById(R.id.imageTick);
            progressBar_download = (CircleProgressBar) view.findViewById(R.id.progress_download);

        }
    }


}
