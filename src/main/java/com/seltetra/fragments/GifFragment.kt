/*
 * Shows Tenor trending GIFs in a two-column grid, loads further pages as the user nears the end,
 * and shares a tapped GIF. onViewCreated builds the adapter, requests the first page and then
 * attaches the scroll listener. getGifData runs each request and writes its results back into
 * shared state: mGifList, nextPageToken and isLoading. The scroll listener reads that state to
 * decide when to ask for the next page. A tap downloads the GIF to a cache directory, and shareGif
 * copies it into an app file and offers it through a share chooser.
 */
package com.seltetra.fragments

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.facebook.FacebookSdk
import com.selrabex.emoji.gif.service.DownloadFile
import com.seltetra.adapters.GifStoreAdapter
import com.seltetra.apiservice.APIService
import com.seltetra.apiservice.RetrofitClient
import com.seltetra.models.GifTenorResponse
import com.seltetra.utility.GifskeyUtils
import com.seltetra.utility.getLastVisibleItem
import com.seltetra.utility.gone
import com.seltetra.utility.visible
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.FragmentGifBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GifFragment : Fragment() {

    var binding: FragmentGifBinding? = null
    var adapter: GifStoreAdapter? = null
    var mGifList: List<GifTenorResponse.TenorGifModel>? = null
    var staggeredGridLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Elapsed-realtime stamp of the last scroll-triggered load, used by the 500 ms throttle.
     */
    private var lastLoadTime: Long = 0
    /**
     * Continuation token from the last response; empty means the next request fetches the first
     * page.
     */
    private var nextPageToken: String = ""
    /**
     * Starts true so scrolling cannot trigger a load before the first page arrives; both callbacks
     * reset it to false.
     */
    private var isLoading: Boolean = true

    /**
     * Picks the endpoint by token: a null or empty next calls getGif for the first page, otherwise
     * getGifOnScroll continues from that token. Both ask for 20 trending results.
     */
    fun getGifData(next: String?) {

        CoroutineScope(Dispatchers.IO).launch {
            val apiService = RetrofitClient.getClientGifTenor()!!.create(
                APIService::class.java
            )
            val apiCall: Call<GifTenorResponse> =
                if (next.isNullOrEmpty()) {
                    apiService.getGif(
                        "YOUR_TENOR_API_KEY",
                        getString(R.string._trending),
                        20L,
                        true,
                        "YOUR_TENOR_CLIENT_KEY"
                    )
                } else {
                    apiService.getGifOnScroll(
                        "YOUR_TENOR_API_KEY",
                        getString(R.string._trending),
                        20L,
                        true,
                        next,
                        "YOUR_TENOR_CLIENT_KEY"
                    )
                }
            apiCall.enqueue(object : Callback<GifTenorResponse> {
                override fun onResponse(
                    call: Call<GifTenorResponse>,
                    response: Response<GifTenorResponse>
                ) {
                    try {
                        // The list is replaced only when results is non-null; otherwise the
                        // previous list is passed to the adapter again.
                        response.body()?.let {
                            if (it.results != null) {
                                mGifList = it.results!!
                            }
                        }
                        // A missing body or token leaves the token empty, so the following scroll
                        // load requests the first page again.
                        nextPageToken = response.body()?.next ?: ""
                        if (mGifList != null) {
                            adapter?.updateData(mGifList!!.toMutableList())
                        }
                        binding?.loadMoreProgressBar?.gone()
                        // Cleared here once a page has been applied, which re-enables scroll
                        // loading.
                        isLoading = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<GifTenorResponse>, t: Throwable) {
                    binding?.loadMoreProgressBar?.gone()
                    isLoading = false
                }
            })
        }
    }

    /**
     * Loads the next page when the grid nears its end, at least 9 GIFs are held and no request is
     * pending.
     */
    fun addScrollListener() {
        binding?.mRvGif?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    // While mGifList is still null the !! throws, the catch below swallows it, and
                    // no load is attempted.
                    if (mGifList!!.size >= 9 && !isLoading) {
                        val childCount = staggeredGridLayoutManager!!.childCount
                        val lastVisibleItem = getLastVisibleItem(
                            staggeredGridLayoutManager!!.findLastVisibleItemPositions(
                                null
                            ))
                        // Example: with 20 items, 8 children attached and last visible position
                        // 12, 12 + 8 >= 20 triggers a load.
                        if ((lastVisibleItem + childCount) >= staggeredGridLayoutManager!!.itemCount) {

                            // Throttle page loads to at most one per 500 ms
                            val currentTime = SystemClock.elapsedRealtime()
                            if (currentTime - lastLoadTime < 500) {
                                return
                            }
                            lastLoadTime = SystemClock.elapsedRealtime()
                            // Set before the request starts, so further scroll events are ignored
                            // until a callback clears it.
                            isLoading = true
                            binding?.loadMoreProgressBar?.visible()
                            getGifData(nextPageToken)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGifBinding.inflate(layoutInflater)

        // Two columns laid out vertically; the scroll check reads its child and item counts.
        staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        binding?.mRvGif?.layoutManager = staggeredGridLayoutManager


        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val context = requireContext()
        adapter = GifStoreAdapter(context) { url ->

            DownloadFile.downloadThemeAnyFile(url, FacebookSdk.getCacheDir()!!.absolutePath) { file ->
                shareGif(file = file)
            }
        }

        binding?.mRvGif?.let { mRvGif ->
            mRvGif.adapter = adapter
        }

        // nextPageToken is still empty here, so this fetches the first page.
        getGifData(nextPageToken)
        addScrollListener()
    }

    /**
     * A null file does nothing; any exception while copying or starting the chooser is swallowed.
     */
    fun shareGif(file: File?) {
        try {
            if (file != null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/gif"
                // The download is copied into a file that GifskeyUtils creates under the same name
                // with a .gif suffix; only that copy is shared.
                val myFile =
                    GifskeyUtils.makeDirectoryAndCreateFile_Image(
                        requireContext(),
                        file.name,
                        ".gif"
                    )
                GifskeyUtils.copyFile(file, myFile)
                // The authority string must match a FileProvider declared in the manifest, or
                // getUriForFile throws and the share is skipped.
                val contentUri =
                    FileProvider.getUriForFile(requireContext(), "com.seltetra.theme_keyboard.provider", myFile)
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val chooserIntent = Intent.createChooser(shareIntent, "Share via")
                // Replaces the chooser's flags so that only FLAG_ACTIVITY_NEW_TASK is set.
                chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(chooserIntent)
            }

        } catch (e: Exception) {
            // Sharing is best-effort; failures are ignored
        }
    }
}
