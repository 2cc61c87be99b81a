/*
 * Adapter for a DIY screen list: a button row at position 0 and generated images after it. Tapping
 * an image applies it as the keyboard background of the hosting DiyActivity. A click first writes
 * the background preferences, then Glide decodes a bitmap that is handed to
 * DiyActivity.setKeyboardBackgrounds; items that are not on disk are downloaded first. The fields
 * progressDialog, bitmapPath and isDownloading are shared between a click and the asynchronous
 * download and Glide callbacks that finish it, and the context is cast to DiyActivity on every
 * apply path.
 */
package com.seltetra.adapters

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.seltetra.activities.DiyActivity
import com.seltetra.staticData.StaticMethod
import com.seltetra.utility.Utils
import com.seltetra.utility.getFilePath
import com.seltetra.utility.isStorageSpaceAvailable
import java.io.File
import java.util.Random
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemDiyAiGenerateButtonBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemDiyAiGenerateImagesBinding
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager

/**
 * Position 0 is always the button row whatever items[0] holds, so callers must put a placeholder
 * there. The context must be a DiyActivity, or the casts in the click handlers throw.
 */
class AiDiyGenerateAdapter(
    val context: Context, private val items: List<Any>, private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned and created in setClickFromServer; nothing else in this class reads it.
     */
    private var cacheDir: File? = null
    /**
     * A new dialog is created on every click, replacing the previous reference, so
     * hideProgressDialog can only dismiss the most recent one.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Directory for downloaded images, created on each server click so the downloader has a place
     * to write.
     */
    var bgDir: File? = null
    /**
     * Guard against overlapping downloads. It is set just before a download starts and cleared in
     * both onDownloadComplete and onError. While it is true, a tap on an image that is not on disk
     * does nothing visible.
     */
    private var isDownloading = false

    /**
     * Set by setClickFromServer to the tapped item's absolute path and changed to the downloaded
     * file once a download completes. setClickFromDrawable never sets it, so its fallback path and
     * saved preference use whatever the last server click left, which may be null.
     */
    var bitmapPath: String? = null

    companion object {
        /**
         * Returned by getItemViewType and used by onCreateViewHolder to pick the layout.
         */
        private const val VIEW_TYPE_BUTTON = 0
        private const val VIEW_TYPE_IMAGE = 1
    }

    /**
     * The adapter calls onButtonClick when the button row is tapped; image taps are handled inside
     * this class.
     */
    interface OnItemClickListener {
         fun onButtonClick()
         fun onImageClick(position: Int, imageRes: Any)
    }

    /**
     * Example: with 5 items, position 0 is the button and positions 1 to 4 are images, so items[0]
     * is never displayed.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_BUTTON else VIEW_TYPE_IMAGE
    }

    /**
     * The count includes the button slot, because the button is taken from items[0] rather than
     * added on top of the list.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Layouts are inflated with attachToRoot false, because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            VIEW_TYPE_BUTTON -> {
                val binding = ItemDiyAiGenerateButtonBinding.inflate(inflater, parent, false)
                ButtonViewHolder(binding)
            }

            else -> {
                val binding = ItemDiyAiGenerateImagesBinding.inflate(inflater, parent, false)
                ImageViewHolder(binding)
            }
        }
    }

    /**
     * Each holder type is bound differently: the button takes no data, and images receive
     * items[position].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ButtonViewHolder -> holder.bind()
            is ImageViewHolder -> holder.bind(items[position])
        }
    }

    inner class ButtonViewHolder(private val binding: ItemDiyAiGenerateButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set again on every bind, so a recycled view never keeps a stale handler.
         */
        fun bind() {
            binding.root.setOnClickListener {
                listener.onButtonClick()
            }
        }
    }

    inner class ImageViewHolder(private val binding: ItemDiyAiGenerateImagesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * An Int is treated as a drawable resource ID and a String is loaded through Glide. Any
         * other type leaves the image view showing what it had before.
         */
        fun bind(image: Any) {
            if (image is Int) {
                binding.ivGeneratedImage.setImageResource(image)
            } else if (image is String) {
                Glide.with(context).load(image).into(binding.ivGeneratedImage)
            }

            binding.root.setOnClickListener {
                // Call setClickFromServer or setClickFromDrawable based on the image type
                if (image is Int) {
                    setClickFromDrawable("android.resource://" + context.packageName + "/" + image)
                } else {
                    setClickFromServer(image.toString(), adapterPosition)
                }

            }
        }
    }

    /**
     * Applies a bundled drawable as the background. The Glide load is asynchronous, so the
     * dismiss, notify and refresh calls below run before the bitmap arrives. If any step in the
     * inner block throws, the background is reloaded from bitmapPath instead.
     */
    fun setClickFromDrawable(
        imagePath: String
    ) {
        // This dialog is created but never shown on this path; only the dismiss below touches it.
        progressDialog = ProgressDialog(context)
        try {
            Log.w("msg", "data0----------$imagePath")

            try {
                // These are the same preference keys that the server path writes: the selection
                // flag, the source name, the source kind, and both blur values reset to 0.
                PreferenceManager.saveData(context, "bg_select", true)
                Log.w("msg", "finalModel1--- $imagePath")

                PreferenceManager.saveData(context, "bg_name_tmp", imagePath)
                PreferenceManager.saveData(context, "from_bg", "sdcard")
                PreferenceManager.saveData(context, "blur_progress", 0)
                PreferenceManager.saveData(context, "blur_progress_per", 0)

                Log.w("msg", "data other--------$imagePath")
                // The bitmap reaches DiyActivity only in onResourceReady. A failed load shows a
                // toast and leaves the current background in place.
                Glide.with(context).asBitmap().load(imagePath)
                    .into(object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap?>?
                        ) {
                            Log.w("msg", "onResourceReady")
                            (context as DiyActivity).setKeyboardBackgrounds(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                            super.onLoadFailed(errorDrawable)
                        }
                    })
                // This runs right after the load is queued, not after it finishes.
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                }
                notifyDataSetChanged()
                // The flag is cleared before DiyActivity refreshes its background adapter, so the
                // refresh sees the new value.
                StaticMethod.diyGfSelected = false
                (context as DiyActivity).refreshDiyBgAdapter()
            } catch (e: Exception) {
                // If bitmapPath is null, the !! throws, and the outer catch swallows it. Both
                // caches are skipped so the file is decoded fresh from disk.
                Glide.with(context.applicationContext).asBitmap().load(
                    Uri.fromFile(File(bitmapPath!!))
                ).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            bitmap: Bitmap, transition: Transition<in Bitmap?>?
                        ) {
                            (context as DiyActivity).setKeyboardBackgrounds(
                                bitmap
                            )
                            hideProgressDialog()
                            notifyDataSetChanged()
                            StaticMethod.diyGfSelected = false
                            (context as DiyActivity).refreshDiyBgAdapter()
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            hideProgressDialog()
                            notifyDataSetChanged()
                            StaticMethod.diyGfSelected = false
                            (context as DiyActivity).refreshDiyBgAdapter()
                        }
                    })
            }
            // This saves whatever bitmapPath currently holds, which is not the drawable URI.
            PreferenceManager.saveData(context, "bg_bitmap_tmp", bitmapPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The list is refreshed even when an exception was caught above.
        notifyDataSetChanged()
    }

    /**
     * If imagePath names an existing local file, it is applied directly. Otherwise it is
     * downloaded into DIYAiBackground, subject to no download already running, network access and
     * free storage.
     */
    fun setClickFromServer(
        imagePath: String,
        position: Int
    ) {

        // The dialog is shown only when a download starts; the other branches just dismiss it.
        progressDialog = ProgressDialog(context)

        try {
            // The base directory is created here along with the DIYAiBackground folder below, so
            // the downloader can write into it.
            cacheDir = File(context.getFilePath())
            cacheDir!!.mkdirs()
            val imageName = "/temp" + (Random().nextInt(10000)) + ".jpg"
            bgDir = File(context.getFilePath() + "/DIYAiBackground")
            bgDir!!.mkdirs()
            Log.w("msg", "DiyLogbg_Tag=$imagePath")
            // A remote URL string does not name an existing file, so it takes the download branch.
            // A local path that exists goes to the else branch.
            val mainFileName = File(imagePath)
            // Set from imagePath itself, before knowing whether a download is needed.
            bitmapPath = mainFileName.absolutePath
            Log.w("msg", "data0----------$mainFileName")
            if (!mainFileName.exists()) {
                // When a download is already running, none of the branches below run, and
                // execution continues to the final preference save.
                if (!isDownloading) {
                    if (Utils.isNetworkAvailable(context)) {
                        if (100L.isStorageSpaceAvailable(context)) {
                            // The preferences are written before the download starts, so they stay
                            // set even if the download later fails.
                            PreferenceManager.saveData(context, "bg_select", true)
                            Log.w("msg", "finalModel1--- $imagePath")

                            PreferenceManager.saveData(context, "bg_name_tmp", imagePath)
                            PreferenceManager.saveData(context, "from_bg", "sdcard")
                            PreferenceManager.saveData(context, "blur_progress", 0)
                            PreferenceManager.saveData(context, "blur_progress_per", 0)
                            // The flag is set before the download is queued, so a second tap in
                            // the meantime is ignored.
                            isDownloading = true
                            progressDialog?.setTitle("Downloading Background")
                            progressDialog?.setMessage("Loading...")
                            progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                            progressDialog?.setCanceledOnTouchOutside(false)
                            progressDialog?.show()
                            Log.w("msg", "data1----------" + context.getFilePath() + "/DIYAiBackground")
                            Log.w("msg", "data2----------$imageName")


                            // The file is saved into DIYAiBackground under imageName. The listener
                            // callbacks finish the apply or report the error.
                            AndroidNetworking.download(
                                imagePath,
                                context.getFilePath() + "/DIYAiBackground",
                                imageName
                            ).setTag("downloadTest").setPriority(Priority.IMMEDIATE).build()
                                .setDownloadProgressListener { _, _ ->
                                    // Progress is not shown
                                }.startDownload(object : DownloadListener {
                                    // The flag is cleared first, so a new download can start
                                    // whatever happens in the rest of this callback.
                                    override fun onDownloadComplete() {
                                        isDownloading = false
                                        try {
                                            bitmapPath = context.getFilePath() + "/DIYAiBackground" + imageName
                                            Log.w("msg", "DownloadListener== $bitmapPath")
                                            // The decode is asynchronous, so the dialog is
                                            // dismissed and the list refreshed before the bitmap
                                            // is applied.
                                            Glide.with(context).asBitmap().load(bitmapPath)
                                                .into(object : SimpleTarget<Bitmap?>() {
                                                    override fun onResourceReady(
                                                        resource: Bitmap,
                                                        transition: Transition<in Bitmap?>?
                                                    ) {
                                                        Log.w("msg", "onResourceReady$resource")
                                                        (context as DiyActivity).setKeyboardBackgrounds(
                                                            resource
                                                        )
                                                    }

                                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                                        super.onLoadFailed(errorDrawable)
                                                        Toast.makeText(
                                                            context,
                                                            "Error",
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                    }
                                                })

                                            hideProgressDialog()
                                            notifyDataSetChanged()
                                            StaticMethod.diyGfSelected = false
                                            (context as DiyActivity).refreshDiyBgAdapter()
                                        } catch (e: Exception) {
                                            // The dismiss is wrapped in its own try so that a
                                            // failure there still lets the reload below run.
                                            try {
                                                hideProgressDialog()
                                            } catch (ex: Exception) {
                                                e.printStackTrace()
                                            }
                                            // The downloaded file is reloaded with both caches
                                            // skipped, and the list refreshes whether or not it
                                            // decodes.
                                            Glide.with(context.applicationContext)
                                                .asBitmap()
                                                .load(Uri.fromFile(File(bitmapPath!!)))
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .skipMemoryCache(true)
                                                .into(object : SimpleTarget<Bitmap?>() {
                                                    override fun onResourceReady(
                                                        bitmap: Bitmap,
                                                        transition: Transition<in Bitmap?>?
                                                    ) {
                                                        (context as DiyActivity).setKeyboardBackgrounds(
                                                            bitmap
                                                        )

                                                        notifyDataSetChanged()
                                                        StaticMethod.diyGfSelected = false
                                                        (context as DiyActivity).refreshDiyBgAdapter()
                                                    }

                                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                                        super.onLoadFailed(errorDrawable)

                                                        notifyDataSetChanged()
                                                        StaticMethod.diyGfSelected = false
                                                        (context as DiyActivity).refreshDiyBgAdapter()
                                                    }
                                                })
                                        }
                                    }

                                    // The flag is cleared, the dialog dismissed and a toast shown.
                                    // The preferences written before the download stay as they
                                    // were.
                                    override fun onError(error: ANError) {
                                        isDownloading = false
                                        Log.w("msg", "error== " + error.message)

                                        hideProgressDialog()
                                        Toast.makeText(
                                            context,
                                            context.getString(R.string.something_went_wrong_Please_Try_Again_Later),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                })
                        } else {
                            // This runs when the storage check fails. No preferences are written
                            // and no dialog is shown.
                            Toast.makeText(
                                context, R.string.checkStorageAvailable, Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // This runs when there is no network. Nothing is changed except the toast.
                        Toast.makeText(
                            context,
                            context.getString(R.string.check_internet_connection),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                // The file already exists, so the bitmap is decoded straight from bitmapPath, the
                // absolute form of imagePath.
                try {
                    PreferenceManager.saveData(context, "bg_select", true)
                    Log.w("msg", "finalModel1--- $imagePath")

                    PreferenceManager.saveData(context, "bg_name_tmp", imagePath)
                    PreferenceManager.saveData(context, "from_bg", "sdcard")
                    PreferenceManager.saveData(context, "blur_progress", (0))
                    PreferenceManager.saveData(context, "blur_progress_per", (0))

                    Log.w("msg", "data other--------$bitmapPath")
                    Glide.with(context).asBitmap().load(bitmapPath)
                        .into(object : SimpleTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap, transition: Transition<in Bitmap?>?
                            ) {
                                Log.w("msg", "onResourceReady")
                                (context as DiyActivity).setKeyboardBackgrounds(resource)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                                super.onLoadFailed(errorDrawable)
                            }
                        })
                    // The dialog was never shown in this branch. The dismiss runs right after the
                    // load is queued.
                    if (progressDialog != null) {
                        progressDialog!!.dismiss()
                    }
                    notifyDataSetChanged()
                    StaticMethod.diyGfSelected = false
                    (context as DiyActivity).refreshDiyBgAdapter()
                } catch (e: Exception) {
                    // This fallback applies only if the block above threw. It decodes bitmapPath
                    // without caches and refreshes whether or not the decode succeeds.
                    Glide.with(context.applicationContext).asBitmap().load(
                        Uri.fromFile(File(bitmapPath!!))
                    ).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .into(object : SimpleTarget<Bitmap?>() {
                            override fun onResourceReady(
                                bitmap: Bitmap, transition: Transition<in Bitmap?>?
                            ) {
                                (context as DiyActivity).setKeyboardBackgrounds(bitmap)
                                hideProgressDialog()
                                notifyDataSetChanged()
                                StaticMethod.diyGfSelected = false
                                (context as DiyActivity).refreshDiyBgAdapter()
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                hideProgressDialog()
                                notifyDataSetChanged()
                                StaticMethod.diyGfSelected = false
                                (context as DiyActivity).refreshDiyBgAdapter()
                            }
                        })
                }
            }
            // Reached on every path except an exception. Stores the path derived from imagePath,
            // not the downloaded file's name.
            PreferenceManager.saveData(context, "bg_bitmap_tmp", bitmapPath)
        } catch (e: Exception) {
            // Any exception, including a null bitmapPath hitting !!, is printed and otherwise
            // ignored.
            e.printStackTrace()
        }
        // The list is refreshed once more on every path, including after an exception.
        notifyDataSetChanged()
    }


    /**
     * Dismisses only the dialog the latest click created. The call is skipped when no click has
     * happened yet.
     */
    fun hideProgressDialog() {
        progressDialog?.dismiss()
    }
}
