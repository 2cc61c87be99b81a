/*
 * Grid adapter over GIF background themes for the DIY screen. getView draws each item with Glide
 * using a random loading drawable as placeholder, then also starts an ImageRequest for the small
 * GIF into the same view. It shows imageView2 when the stored gif_name_tmp matches the item's
 * name. Clicking an item records the selection in the theme preferences, redraws every item and
 * shows a dialog through the gifDialogInterface. It then handles three files (preview image, big
 * GIF, small GIF): it works out a local path for each, stores that path in preferences and
 * downloads the file if it is missing. The background is applied and the dialog dismissed only
 * through the big GIF step, either when its download completes or straight away when the file is
 * already on disk.
 */
package com.seltetra.theme_keyboard.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.guardanis.imageloader.ImageRequest;
import com.seltetra.theme_keyboard.Fragment.GifBackgroundThemeFragment;
import com.seltetra.theme_keyboard.Model.GifBackgroundThemeModel;
import com.seltetra.theme_keyboard.activity.DiyActivity;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.theme_keyboard.prefixAd.DownloadClickIntAdLoader;
import com.seltetra.theme_keyboard.staticData.Data;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;
import com.seltetra.theme_keyboard.staticData.allURL;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import my.photo.picture.keyboard.keyboard.theme.R;

public class GifThemeAdpter extends BaseAdapter {

	/**
	 * Overwritten on every getView call, so it holds the item bound last, not the clicked one.
	 */
	public GifBackgroundThemeModel itemName = null;
	private ArrayList<GifBackgroundThemeModel> data;
	private GifBackgroundThemeFragment activity;
	private File myDir;
	SharedPreferences prefs;
	private SharedPreferences.Editor edit;
	private Random rand;
	/**
	 * Loading drawables used as placeholder and error image.
	 */
	int[] res = {R.drawable.theme_loading13, R.drawable.theme_loding1,
			R.drawable.theme_loding2, R.drawable.theme_loding3,
			R.drawable.theme_loding4};
	/**
	 * Written on each click and read later by the big-GIF download callback, so that callback
	 * applies the path of the latest click.
	 */
	private String bg_imagefile;
	DiyActivity.gifDialogInterface mGifDialogInterface;
	Context con;
	public GifThemeAdpter(Context con,
			GifBackgroundThemeFragment activity,
			ArrayList<GifBackgroundThemeModel> data,
			DiyActivity.gifDialogInterface gifDialogInterface) {
		try {
			this.con = con;

			this.activity = activity;
			this.data = data;
			// Preferences come from the fragment's host activity under THEME_PREFS in private mode
			// 0, and the single editor is reused for all writes.
			prefs = this.activity.getActivity().getSharedPreferences(
					PreferenceKeys.THEME_PREFS, 0);
			edit = prefs.edit();
			mGifDialogInterface = gifDialogInterface;
		} catch (Exception e) {
		}

	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so ids are stable only while the list is unchanged.
		return position;
	}

	@Override
	public View getView(final int position, View vi, ViewGroup parent) {
		try {

			ViewHolder holder;

			// New rows are inflated with a null parent and get a holder stored as the tag;
			// recycled rows reuse that tag.
			if (vi == null) {
				vi = activity.getLayoutInflater().inflate(
						R.layout.item_diygif_background, null);

				holder = new ViewHolder(vi);
				vi.setTag(holder);

			} else
				holder = (ViewHolder) vi.getTag();

			itemName = data.get(position);
			// The base folder is created on every bind if absent, before any download targets it.
			File file = new File(Data.file_path);
			if (!file.exists()) {

				file.mkdir();
			}

			rand = new Random();
			// With five drawables, nextInt(4) yields 0 to 3, and the same index is used for
			// placeholder and error.
			int random = rand.nextInt(res.length - 1);

			Glide.with(con)
					.load(allURL.URL_PREFIX + itemName.getImgPreview())
					.placeholder(res[random])
					.error(res[random])
					.into(holder.gif_imageView1);
			
			// Started right after the Glide request on the same ImageView, loading the small GIF
			// URL instead of the preview.
			ImageRequest.create(holder.gif_imageView1)
			.setTargetUrl(allURL.URL_PREFIX+itemName.getGIF_Small_Bg()).execute();

			// String.matches treats the item name as a regular expression that must match the
			// whole stored name.
			if (prefs.getString("gif_name_tmp", "").matches(
					data.get(position).getName())) {

				holder.imageView2.setVisibility(View.VISIBLE);
			} else {

				holder.imageView2.setVisibility(View.GONE);
			}

			holder.gif_imageView1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The selection flags and name are committed before notifyDataSetChanged, so
					// the rebind shows imageView2 on this item only.
					edit.putBoolean("gif_select", true);
					edit.putBoolean("bg_select", false);
					edit.putString("gif_name_tmp", data.get(position)
							.getName());
					edit.putString("from_bg", "sdcard");
					edit.commit();
					notifyDataSetChanged();
					String foldername = "DIYGIFBackground";
					myDir = new File(Data.file_path + foldername);
					myDir.mkdirs();
					
					if(FabricLogKey.isLogAviable)
					{
						try {
							Answers.getInstance().logCustom(new CustomEvent(FabricLogKey.DiyLog)
			                        .putCustomAttribute(FabricLogKey.DiyLogGIf_Tag, allURL.URL_PREFIX+data.get(position).getGIF_Small_Bg()));
						} catch (Exception e) {
						
						}
					}
					mGifDialogInterface.show();
					// For example, "/DIYGIFBackground/cat/a.png" becomes "cat/a.png". Its last
					// slash gives imagefile "/a.png" and folder "cat", so the local file is
					// Data.file_path + "DIYGIFBackground/cat/a.png".
					final String imagepath = data.get(position)
							.getImgPreview().replace("/DIYGIFBackground/", "");
					// Get Image name with extention
					final String imagefile = imagepath.substring(imagepath
							.lastIndexOf("/"));
					final String ImageFolder = imagepath.replace(imagefile, "");
					File imgfolder = new File(Data.file_path + foldername + "/"
							+ ImageFolder);
					imgfolder.mkdir();

					File imagefiles = new File(Data.file_path + foldername
							+ "/" + ImageFolder, imagefile);

					// The stored path is built from the same pieces as the File above, so readers
					// of gif_bg_image find the downloaded file.
					edit.putString("gif_bg_image",Data.file_path
							+ foldername + "/" + ImageFolder+imagefile);
					edit.commit();
					
					
					// The preview is downloaded only when missing, and its progress and result
					// callbacks do nothing. The saved name drops the leading slash, for example
					// "a.png".
					if (!imagefiles.exists()) {
						AndroidNetworking.download(
								allURL.URL_PREFIX
										+ data.get(position)
												.getImgPreview(), Data.file_path
										+ foldername + "/" + ImageFolder,
								imagefile.replace("/", "")).setTag("downloadTest")
								.setPriority(Priority.IMMEDIATE).build()
								.setDownloadProgressListener(new DownloadProgressListener() {
									@Override
									public void onProgress(long bytesDownloaded, long totalBytes) {

									}
								}).startDownload(new DownloadListener() {
									@Override
									public void onDownloadComplete() {

									}

									@Override
									public void onError(ANError anError) {

									}
								});
					}
					// The big GIF goes through the same strip, split and rebuild steps as the
					// preview, inside the same DIYGIFBackground folder.
					final String bgimage = data.get(position).getGIF_Big_Bg()
							.replace("/DIYGIFBackground/", "");
					final String bgimagefile = bgimage.substring(bgimage
							.lastIndexOf("/"));
					final String bgImageFolder = bgimage.replace(bgimagefile,
							"");

					File bgimagefolder = new File(Data.file_path + foldername
							+ "/" + bgImageFolder);
					bgimagefolder.mkdir();


					 bg_imagefile = Data.file_path + foldername + "/"
							+ bgImageFolder + bgimagefile;
					File bgImagefiles = new File(Data.file_path + foldername
							+ "/" + bgImageFolder, bgimagefile);

					// The same big-GIF path is stored under two keys.
					edit.putString("keyboard_gif_bigPreview",
							bg_imagefile);
					edit.putString("bg_bitmap_tmp",bg_imagefile);
					edit.commit();
					// The background is applied with con cast to DiyActivity, so con must be a
					// DiyActivity. If the file already exists, it is applied at once and the
					// dialog dismissed without any ad.
					if (!bgImagefiles.exists()) {
						AndroidNetworking.download(
								allURL.URL_PREFIX
										+ data.get(position)
												.getGIF_Big_Bg(), Data.file_path
										+ foldername + "/" + bgImageFolder,
								bgimagefile.replace("/", "")).setTag("downloadTest")
								.setPriority(Priority.MEDIUM).build()
								.setDownloadProgressListener(new DownloadProgressListener() {
									@Override
									public void onProgress(long bytesDownloaded, long totalBytes) {

									}
								}).startDownload(new DownloadListener() {
									@Override
									public void onDownloadComplete() {

										((DiyActivity)con).setGifKeyboardBackgrounds(bg_imagefile);
										mGifDialogInterface.dismiss();
										Data.diyGfSelected=true;
										 // An interstitial follows a fresh download only when one
										 // is already loaded, and another is requested once it
										 // closes.
										 if(DownloadClickIntAdLoader.isAdLoaded(con))
										    	{
										    		DownloadClickIntAdLoader.showAd(con, new DownloadClickIntAdLoader.adfinish() {
														
														@Override
														public void adfinished() {
															
															DownloadClickIntAdLoader.loadAd(con);
														}
													});
										    	}
									}

									@Override
									public void onError(ANError anError) {
										 // On failure the dialog closes, but no background is
										 // applied and diyGfSelected stays as it was.
										 mGifDialogInterface.dismiss();
									}
								});
					}
					else
					{
						((DiyActivity)con).setGifKeyboardBackgrounds(bg_imagefile);
						mGifDialogInterface.dismiss();
						Data.diyGfSelected=true;
					}


					// The small GIF is stored and downloaded like the preview. Nothing waits for
					// it, and its parent folder is not created here.
					final String bgimagesmall = data.get(position)
							.getGIF_Small_Bg().replace("/DIYGIFBackground/", "");
					final String bgimagefilesmall = bgimagesmall
							.substring(bgimagesmall
									.lastIndexOf("/"));
					final String bgImageFoldersmall = bgimagesmall.replace(
							bgimagefilesmall, "");

					File bgImagefilessmall = new File(Data.file_path
							+ foldername + "/" + bgImageFoldersmall,
							bgimagefilesmall);

					edit.putString("keyboard_gif_smallPreview",
							Data.file_path + foldername + "/"
									+ bgImageFoldersmall + bgimagefilesmall);
					edit.commit();
					if (!bgImagefilessmall.exists()) {
						AndroidNetworking.download(
								allURL.URL_PREFIX
										+ data.get(position)
												.getGIF_Small_Bg(),
								Data.file_path + foldername + "/"
										+ bgImageFoldersmall,
								bgimagefilesmall.replace("/", ""))
								.setTag("downloadTest")
								.setPriority(Priority.IMMEDIATE)
								.build()
								.setDownloadProgressListener(
										new DownloadProgressListener() {
											@Override
											public void onProgress(
													long bytesDownloaded,
													long totalBytes) {

											}
										}

								)
								.startDownload(
										new DownloadListener() {
											@Override
											public void onDownloadComplete() {

											}

											@Override
											public void onError(
													ANError anError) {

											}
										});

					}

				}
			});



		} catch (Exception e) {
		}
		// Because exceptions above are swallowed, the row is returned even when binding failed
		// partway.
		return vi;
	}

	/**
	 * Caches the row's views, looked up once per inflated row, so getView avoids repeated
	 * findViewById calls.
	 */
	class ViewHolder {

		ImageView gif_imageView1, imageViewmask1;
		ImageView imageView2;
		final CircleProgressBar progressBar_download;

		ViewHolder(View vi) {

			gif_imageView1 = (ImageView) vi.findViewById(R.id.gif_imageView1);
			imageViewmask1 = (ImageView) vi.findViewById(R.id.imageViewmask1);
			imageView2 = (ImageView) vi.findViewById(R.id.imageView2);
			progressBar_download = (CircleProgressBar) vi
					.findViewById(R.id.progress_download);

		}

	}
}
