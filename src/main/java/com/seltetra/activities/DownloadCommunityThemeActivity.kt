package com.seltetra.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.seltetra.adapters.CommunityTabCommonBaseAdapterAdapter
import com.seltetra.adapters.KeyThemeAdapter
import com.seltetra.apiservice.UtilsApi
import com.seltetra.dialog.LoginDialog
import com.seltetra.manager.ThemePrefrenceManager
import com.seltetra.models.CommunityData
import com.seltetra.models.CommunityReasonList
import com.seltetra.models.CommunityReportReasonModel
import com.seltetra.models.CommunityThemeDetailModel
import com.seltetra.models.DownloadDetail
import com.seltetra.models.LikeDetail
import com.seltetra.models.ThemeSaveModel
import com.seltetra.staticData.Data
import com.seltetra.utility.Utils
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.utility.getCommunity_AddRemoveDisLike
import com.seltetra.utility.getCommunity_AddRemoveLike
import com.seltetra.utility.getCommunity_DownloadTheme
import com.seltetra.utility.getCommunity_ReportReason
import com.seltetra.utility.getCommunity_SetReportTheme
import com.seltetra.utility.getCommunity_SetThemeRating
import com.seltetra.utility.getCommunity_ThemeDetail
import com.seltetra.utility.getThemeDownloadPath
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ActivityDownloadCommunityThemeBinding
import my.photo.picture.keyboard.keyboard.theme.preference.Preference
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * A community theme's details: preview, creator, like and dislike, rating, report, share, the
 * creator's other themes, and download, which unpacks the theme into the downloaded-themes folder,
 * applies it and opens the keyboard test screen. The counts go back to the list in the result.
 */
class DownloadCommunityThemeActivity : BaseActivity() {

    lateinit var binding: ActivityDownloadCommunityThemeBinding
    var themeId = ""
    var themeName = ""
    var ownerId = ""
    var downloadStartTime = 0L
    var reasonList: ArrayList<CommunityReasonList> = ArrayList()
    var detail: CommunityData? = null
    private var tab = ""
    private var position = 0

    private val userId: String
        get() = Preference().getPreference(this, "login_id")

    private val api
        get() = UtilsApi.getAPIServiceEmojiNew(getBaseUrlNode())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadCommunityThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        themeId = intent.getStringExtra("ThemeId") ?: ""
        tab = intent.getStringExtra("tab") ?: ""
        position = intent.getIntExtra(PreferenceKeys.COMMUNITY_DETAIL_THEME_POSITION, 0)
        binding.mrlUnpublish.visibility = if (intent.getStringExtra("show_unpublishbtn") == "true") View.VISIBLE else View.GONE

        binding.mrlBack.setOnClickListener { finishWithCounts() }
        binding.mrlLikeView.setOnClickListener { like(true) }
        binding.mrlDisLikeView.setOnClickListener { like(false) }
        binding.mrlDownloadView.setOnClickListener { download() }
        binding.mrlShare.setOnClickListener { ShareThemePreview(this).invoke() }
        binding.mrlReportView.setOnClickListener {
            api.reportReasonList(getCommunity_ReportReason(), userId).enqueue(ReportReasonCallback(this))
        }
        binding.rbThemeRate.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                api.setThemeRating(getCommunity_SetThemeRating(), userId, themeId, rating.toString()).enqueue(ThemeRatingCallback())
            }
        }
        loadDetail()
    }

    override fun onBackPressed() {
        finishWithCounts()
    }

    fun loadDetail() {
        api.getCommunityThemeDetail(getCommunity_ThemeDetail(), tab, themeId, userId, "1", "10")
            .enqueue(object : Callback<CommunityThemeDetailModel> {
                override fun onResponse(call: Call<CommunityThemeDetailModel>, response: Response<CommunityThemeDetailModel>) {
                    val data = response.body()?.list ?: return
                    detail = data
                    showDetail(data)
                }

                override fun onFailure(call: Call<CommunityThemeDetailModel>, t: Throwable) {
                    binding.includeNoNetwork.root.visibility = View.VISIBLE
                }
            })
    }

    fun showDetail(data: CommunityData) {
        themeName = data.title ?: ""
        ownerId = if (!data.gifFile.isNullOrEmpty()) data.gifFile!! else data.preview ?: ""
        binding.tvTitleTheme.text = themeName
        binding.tvUsrName.text = data.username ?: ""
        showCounts(data.likeCount, data.dislikeCount, data.isLike == true, data.isDislike == true)
        binding.tvDownloadCount.text = data.downloadCount ?: "0"
        binding.rbThemeRate.rating = data.rating?.toFloatOrNull() ?: 0f
        if (!data.preview.isNullOrEmpty()) {
            Glide.with(this).load(data.preview).into(binding.ivThemePreview)
        }
        if (!data.profileImg.isNullOrEmpty()) {
            Picasso.get().load(data.profileImg).into(ThemeAvatarTarget(this))
        }
        val more = data.moreThemesList ?: ArrayList()
        binding.clRecommended.visibility = if (more.isEmpty()) View.GONE else View.VISIBLE
        binding.rvDownloadCommunityTheme.layoutManager = GridLayoutManager(this, 2)
        binding.rvDownloadCommunityTheme.adapter = CommunityTabCommonBaseAdapterAdapter(this, this, more)
    }

    private fun showCounts(likes: String?, dislikes: String?, liked: Boolean, disliked: Boolean) {
        binding.tvLikeCount.text = likes ?: "0"
        binding.tvDisLikeCount.text = dislikes ?: "0"
        binding.btnLike.isLiked = liked
        binding.btnDisLike.isLiked = disliked
    }

    /** Toggles the user's like (or dislike) of the theme; the server answers the new counts. */
    fun like(isLike: Boolean) {
        if (userId.isEmpty()) {
            LoginDialog().login(this, "community_like", true)
            return
        }
        val call = if (isLike) api.addLikeTheme(getCommunity_AddRemoveLike(), themeId, userId)
        else api.addDisLikeTheme(getCommunity_AddRemoveDisLike(), themeId, userId)
        call.enqueue(object : Callback<LikeDetail> {
            override fun onResponse(call: Call<LikeDetail>, response: Response<LikeDetail>) {
                val body = response.body() ?: return
                if (body.status == true) {
                    detail?.likeCount = "" + body.likeCount
                    detail?.dislikeCount = "" + body.dislikeCount
                    showCounts("" + body.likeCount, "" + body.dislikeCount, body.isLike, body.isDislike)
                }
            }

            override fun onFailure(call: Call<LikeDetail>, t: Throwable) {}
        })
    }

    /** Copies [url] into the file at [path], waiting for the download to finish. */
    fun runDownloadTask(url: String, path: String) {
        runBlocking(Dispatchers.IO) { DownloadFileTask(url, path).invoke() }
    }

    /** Downloads and unpacks the theme, applies it and opens the keyboard test screen. */
    fun download() {
        val url = detail?.fileName ?: return
        val safeName = themeName.replace("/", "_").replace("\\", "_").replace("..", "_")
        val folder = File(getThemeDownloadPath(this) + safeName)
        folder.parentFile?.mkdirs()
        val zip = File(getThemeDownloadPath(this) + safeName + ".zip")
        Thread {
            runDownloadTask(url, zip.absolutePath)
            val ok = zip.exists() && KeyThemeAdapter.unzip(zip.absolutePath, folder.absolutePath) == true
            runOnUiThread {
                if (!ok) {
                    Toast.makeText(this, getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                    return@runOnUiThread
                }
                zip.delete()
                applyDownloadedTheme(folder)
                api.updateThemeAfterDownload(getCommunity_DownloadTheme(), themeId).enqueue(object : Callback<DownloadDetail> {
                    override fun onResponse(call: Call<DownloadDetail>, response: Response<DownloadDetail>) {
                        response.body()?.downloadCount?.let {
                            detail?.downloadCount = it
                            binding.tvDownloadCount.text = it
                        }
                    }

                    override fun onFailure(call: Call<DownloadDetail>, t: Throwable) {}
                })
                SaveThemeInfoAndOpenDiy(this).invoke()
            }
        }.start()
    }

    /** Points the keyboard at the unpacked theme: its Key images, its background and config.json. */
    fun applyDownloadedTheme(folder: File) {
        val keys = File(folder, Data.DiyThemeKeyName).absolutePath
        for ((pref, file) in listOf(
            "key_presed_bitmap" to "key_presed.png", "key_unpresed_bitmap" to "key_unpresed.png",
            "del_unpresed_bitmap" to "delkey_unpresed.png", "delkey_presed_bitmap" to "delkey_presed.png",
            "dot_unpresed_bitmap" to "dotkey_unpresed.png", "dotkey_presed_bitmap" to "dotkey_presed.png",
            "emoji_unpresed_bitmap" to "emojikey_unpresed.png", "emoji_presed_bitmap" to "emojikey_presed.png",
            "spacekey_unpresed" to "spacekey_unpresed.png", "spacekey_presed" to "spacekey_presed.png",
            "popup_bg" to "popup_bg.png"
        )) {
            PreferenceManager.saveData(this, pref, "$keys/$file")
        }
        PreferenceManager.saveData(this, "DiyActivity.key", true)
        val config = File(folder, Data.DiyThemeDiyConfigName)
        val json = if (config.exists()) JSONObject(config.readText()) else JSONObject()
        Utils.themeSaveModel = ThemeSaveModel(
            this, themeName, File(folder, Data.DiyThemeDiyBgName).absolutePath, true, "community",
            json.optString("pkg_name"), json.optInt("text_color", -1), json.optInt("hint_color", -1),
            json.optString("font_path"), json.optBoolean("isPreviewColorChange"), json.optBoolean("menu_color_check_save"),
            json.optBoolean("text_shadow"), json.optBoolean("effect_on"), json.optBoolean("prevEnable", true),
            json.optInt("live_preview_color"), json.optInt("menu_color_final"), json.optInt("KeyTrans", 255),
            json.optInt("selectedSountID"), json.optInt("effect_pos"), json.optInt("suggestiontextsize", 50),
            json.optInt("textsize", 14), json.optInt("text_shadow_value"), json.optString("keyboard_gif_bigPreview"),
            json.optString("keyboard_gif_smallPreview"), json.optString("gif_bg_image"), json.optString("effect_path"),
            "", "", "", "", false, "", ""
        )
        ThemePrefrenceManager.setTheme(this, Utils.themeSaveModel, true, true)
        PreferenceManager.saveData(this, "isThemeListRefreshNeed", true)
    }

    fun openReportReasonDialog() {
        val names = reasonList.map { it.reason ?: "" }.toTypedArray()
        AlertDialog.Builder(this)
            .setItems(names) { _, which ->
                val reason = reasonList[which]
                api.setReportTheme(getCommunity_SetReportTheme(), userId, themeId, reason._id ?: reason.id ?: "")
                    .enqueue(object : Callback<CommunityReportReasonModel> {
                        override fun onResponse(call: Call<CommunityReportReasonModel>, response: Response<CommunityReportReasonModel>) {}
                        override fun onFailure(call: Call<CommunityReportReasonModel>, t: Throwable) {}
                    })
            }
            .show()
    }

    private fun finishWithCounts() {
        val result = Intent()
        result.putExtra(PreferenceKeys.COMMUNITY_DETAIL_THEME_POSITION, position)
        result.putExtra(PreferenceKeys.COMMUNITY_LIKE, detail?.likeCount ?: "0")
        result.putExtra(PreferenceKeys.COMMUNITY_DISLIKE, detail?.dislikeCount ?: "0")
        result.putExtra(PreferenceKeys.COMMUNITY_DOWNLOAD, detail?.downloadCount ?: "0")
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
