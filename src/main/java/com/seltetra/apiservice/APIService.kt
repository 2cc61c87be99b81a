/*
 * Declares, as a Retrofit interface, the HTTP requests for catalog listings (themes, fonts,
 * stickers, sounds, art), community accounts and themes, GIF and photo searches, and AI image and
 * wallpaper services. The catalog, sticker, community, crash-log and file-download methods take
 * their full target in a @Url argument, so the caller chooses the host and path on each call. The
 * GIF, photo, wallpaper and AI methods use fixed relative paths, which resolve against the base
 * URL of the Retrofit instance that creates this interface. The return type decides how a call is
 * run: a Call needs execute or enqueue, and an Observable needs an RxJava 2 call adapter on the
 * Retrofit instance. A suspend function returning Response reports HTTP errors as data, while a
 * suspend function returning a model throws HttpException on a non-2xx status.
 */
package com.seltetra.apiservice

import com.seltetra.models.AnalyticsTokenResponse
import com.seltetra.models.BackgroundThemeModel
import com.seltetra.models.CategoryItem
import com.seltetra.models.CategoryTextArt
import com.seltetra.models.ColorCategoryItem
import com.seltetra.models.CommunityModel
import com.seltetra.models.CoolFontResponse
import com.seltetra.models.CommunityReportReasonModel
import com.seltetra.models.CommunityThemeDetailModel
import com.seltetra.models.CommunityUserProfileModel
import com.seltetra.models.CommunityUserThemeModel
import com.seltetra.models.DownloadDetail
import com.seltetra.models.EffectThemeModel
import com.seltetra.models.FontFreeModel
import com.seltetra.models.GifTenorCategoryResponse
import com.seltetra.models.GifTenorResponse
import com.seltetra.models.Kamoji
import com.seltetra.models.KeyThemeModel
import com.seltetra.models.LikeDetail
import com.seltetra.models.OnlineSoundModel
import com.seltetra.models.Photo
import com.seltetra.models.ResponseStatus
import com.seltetra.models.SearchNameResponse
import com.seltetra.models.SearchTagResponse
import com.seltetra.models.SearchThemeResponse
import com.seltetra.models.TabCategoryModel
import com.seltetra.models.TextArt
import com.seltetra.models.ThemeCategoryItem
import com.seltetra.models.ThemeListResponse
import com.seltetra.models.ThemeRecommendedPassingData
import com.seltetra.wallpaper.model.AllWallpaperResponse
import com.seltetra.wallpaper.model.CheckUserLimitResponse
import com.seltetra.wallpaper.model.CreateTokenResponse
import com.seltetra.wallpaper.model.GetAspectRatio
import com.seltetra.wallpaper.model.GetRandom
import com.seltetra.wallpaper.model.GetStyleResponse
import com.seltetra.wallpaper.model.PromptGeneratorResponse
import com.seltetra.wallpaper.model.TextToImageResponse
import com.seltetra.wallpaper.model.UploadImage
import com.seltetra.whatsappsticker.models.WAEmojiModel

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime from these annotations. Each returned Call can be
 * executed or enqueued only once, so a retry has to use clone().
 */
interface APIService {

    @FormUrlEncoded
    @POST()
    fun uploadCrashLog(@Url url: String, @FieldMap request: MutableMap<String, String>): Call<ResponseStatus>

    /**
     * Returns a plain Call rather than suspending, so the caller decides whether to block with
     * execute or run it asynchronously with enqueue.
     */
    @FormUrlEncoded
    @POST()
    fun getGifsTags(@Url url: String,
                    @Field("country") country: String,
                    @Field("deviceVersion") deviceVersion: String,
                    @Field("version") version: String,
                    @Field("region") region: String): Call<TabCategoryModel>

    /**
     * Returning Response means a 4xx or 5xx reply does not throw; the caller must check
     * isSuccessful, and body() can be null even on success.
     */
    @FormUrlEncoded
    @POST()
    suspend fun getCategory(@Url url: String,
                    @Field("country") country: String,
                    @Field("deviceVersion") deviceVersion: String,
                    @Field("version") version: String,
                    @Field("region") region: String): Response<CategoryItem>

    /**
     * Sends the same four form fields as getCategory; only the model that the JSON body is parsed
     * into differs.
     */
    @FormUrlEncoded
    @POST()
    suspend fun getColorCategory(@Url url: String,
                         @Field("country") country: String,
                         @Field("deviceVersion") deviceVersion: String,
                         @Field("version") version: String,
                         @Field("region") region: String): Response<ColorCategoryItem>

    /**
     * Same form and Response handling as the category calls above, parsed into TextArt.
     */
    @FormUrlEncoded
    @POST()
    suspend fun getCategoryArt(@Url url: String,
                         @Field("country") country: String,
                         @Field("deviceVersion") deviceVersion: String,
                         @Field("version") version: String,
                         @Field("region") region: String): Response<TextArt>

    /**
     * Same four fields again, parsed into CategoryTextArt.
     */
    @FormUrlEncoded
    @POST()
    suspend fun getCategoryTextArt(@Url url: String,
                                   @Field("country") country: String,
                                   @Field("deviceVersion") deviceVersion: String,
                                   @Field("version") version: String,
                                   @Field("region") region: String): Response<CategoryTextArt>

    /**
     * Same four fields again, parsed into ThemeCategoryItem.
     */
    @FormUrlEncoded
    @POST()
    suspend fun getThemeCategory(@Url url: String,
                         @Field("country") country: String,
                         @Field("deviceVersion") deviceVersion: String,
                         @Field("version") version: String,
                         @Field("region") region: String): Response<ThemeCategoryItem>

    /** One page of the insta (fancy) fonts; page counts from 1. */
    @FormUrlEncoded
    @POST()
    suspend fun getCoolFont(@Url url: String,
                            @Field("page") page: String,
                            @Field("country") country: String,
                            @Field("deviceVersion") deviceVersion: String,
                            @Field("version") version: String,
                            @Field("region") region: String): Response<CoolFontResponse>

    @FormUrlEncoded
    @POST()
    suspend fun getThemeCategoryKamoji(@Url url: String,
                         @Field("country") countryCode: String,
                         @Field("deviceVersion") deviceVersion: String,
                         @Field("version") appVersion: String,
                         @Field("region") regionName: String): Response<Kamoji>

    /**
     * Has no deviceVersion or region fields, and the parameter named count is sent under the field
     * name country. The Boolean is form-encoded through toString, so the field reads "true" or
     * "false".
     */
    @FormUrlEncoded
    @POST()
    suspend fun getNotificationTheme(@Url url: String,
                                     @Field("search") search: String,
                                     @Field("page") page: String,
                                     @Field("perPage") perPage: String,
                                     @Field("isGlobalSearch") global: Boolean,
                                     @Field("country") count: String,
                                     @Field("version") version: String): Response<ThemeListResponse>


    /**
     * Same four-field form, returning the tag list as a Response.
     */
    @FormUrlEncoded
    @POST()
    suspend fun getSearchTagList(@Url url: String,
                         @Field("country") country: String,
                         @Field("deviceVersion") deviceVersion: String,
                         @Field("version") version: String,
                         @Field("region") region: String): Response<SearchTagResponse>

    /**
     * Same four-field form, returning search names as a Response.
     */
    @FormUrlEncoded
    @POST()
    suspend fun getSearchKeywordsList(@Url url: String,
                              @Field("country") country: String,
                              @Field("deviceVersion") deviceVersion: String,
                              @Field("version") version: String,
                              @Field("region") region: String): Response<SearchNameResponse>

    /**
     * The searched keyword is sent under the field name tag. Paging values are passed as strings,
     * so page "2" with perPage "20" goes out as page=2&perPage=20 unchanged.
     */
    @FormUrlEncoded
    @POST()
    suspend fun getSearchTagWiseTheme(@Url url: String,
                                  @Field("tag") searchedKeyword: String,
                                  @Field("country") country: String,
                                  @Field("version") version: String,
                                  @Field("page") page: String,
                                  @Field("perPage") perPage: String,
                                  @Field("deviceVersion") deviceVersion: String,
                                  @Field("region") region: String): Response<SearchThemeResponse>

    /**
     * Identical to the tag search except that the keyword goes under search instead of tag.
     */
    @FormUrlEncoded
    @POST()
    suspend fun getSearchThemeList(@Url url: String,
                           @Field("search") searchedKeyword: String,
                           @Field("country") country: String,
                           @Field("version") version: String,
                           @Field("page") page: String,
                           @Field("perPage") perPage: String,
                           @Field("deviceVersion") deviceVersion: String,
                           @Field("region") region: String): Response<SearchThemeResponse>

    /**
     * Posts only pkg_name and version, and the reply body is read as a String rather than a model.
     */
    @FormUrlEncoded
    @POST()
    suspend fun getUseHit(@Url url: String,
                  @Field("pkg_name") keyPackageName: String,
                  @Field("version") version: String): Response<String>


    /**
     * Unlike the search calls, page and perPage are Ints, which Retrofit converts with toString:
     * page 3 and perPage 20 are sent as "3" and "20".
     */
    @FormUrlEncoded
    @POST()
    suspend fun getThemes(@Url url: String,
                  @Field("page") page: Int,
                  @Field("perPage") perPage: Int,
                  @Field("category") category: String,
                  @Field("version") version: String,
                  @Field("country") countryCode: String,
                  @Field("deviceVersion") deviceVersion: String,
                  @Field("region") region: String): Response<ThemeListResponse>

    @POST()
    suspend fun getRecommendedThemes(@Url url: String,
                            @Body request : ThemeRecommendedPassingData): Response<ThemeListResponse>


    /**
     * Returns a Call, so sticker paging is driven by execute or enqueue; page and perPage are
     * strings sent as given.
     */
    @FormUrlEncoded
    @POST()
    fun getStickerStoreData(@Url url: String,
                            @Field("page") page: String,
                            @Field("perPage") perPage: String,
                            @Field("version") version: String,
                            @Field("country") country: String,
                            @Field("deviceVersion") deviceVersion: String,
                            @Field("region") region: String): Call<WAEmojiModel>

    /**
     * Same fields as the sticker store call plus a search term, and it parses into the same
     * WAEmojiModel.
     */
    @FormUrlEncoded
    @POST()
    fun getStickerSearchData(@Url url: String,
                             @Field("search") search: String,
                             @Field("page") page: String,
                             @Field("perPage") perPage: String,
                             @Field("version") version: String,
                             @Field("country") country: String,
                             @Field("deviceVersion") deviceVersion: String,
                             @Field("region") region: String): Call<WAEmojiModel>

    /**
     * Uses PATCH with a form body carrying one id field.
     */
    @FormUrlEncoded
    @PATCH()
    fun stickerUserHit(@Url url: String,
                       @Field("id") id: String): Call<ResponseStatus>

    /**
     * Sends only version, search and paging fields, with no country, deviceVersion or region.
     */
    @FormUrlEncoded
    @POST()
    fun getNotificationSticker(@Url url: String,
                               @Field("version") version: String,
                               @Field("search") search: String,
                               @Field("page") page: String,
                               @Field("perPage") perPage: String): Call<WAEmojiModel>

    /**
     * Same four catalog fields, returning a Call for the sound list.
     */
    @FormUrlEncoded
    @POST()
    fun getKeyboardSoundList(@Url url: String,
                             @Field("country") country: String,
                             @Field("deviceVersion") deviceVersion: String,
                             @Field("version") version: String,
                             @Field("region") region: String): Call<OnlineSoundModel>

    /**
     * The Observable is cold, so the request is sent on subscribe and again for every further
     * subscription. It emits the parsed body once or signals an error.
     */
    @FormUrlEncoded
    @POST
    fun getDIYKeysList(
        @retrofit2.http.Url url: String,
            @Field("country") country: String,
                       @Field("deviceVersion") deviceVersion: String,
                       @Field("version") version: String,
                       @Field("region") region: String
    ): Observable<KeyThemeModel>

    /**
     * Same cold Observable behaviour as getDIYKeysList, parsed into FontFreeModel.
     */
    @FormUrlEncoded
    @POST
    fun getDIYFontList(
        @Url url: String,
            @Field("country") country: String,
                       @Field("deviceVersion") deviceVersion: String,
                       @Field("version") version: String,
                       @Field("region") region: String
    ): Observable<FontFreeModel>

    /**
     * Same pattern again, parsed into BackgroundThemeModel.
     */
    @FormUrlEncoded
    @POST
    fun getDIYBackgroundsList(
        @Url url: String,
            @Field("country") country: String,
                              @Field("deviceVersion") deviceVersion: String,
                              @Field("version") version: String,
                              @Field("region") region: String
    ): Observable<BackgroundThemeModel>

    /**
     * Adds a density field, filled from mobileResolution, ahead of the usual four catalog fields.
     */
    @FormUrlEncoded
    @POST
    fun getEffectList(
        @Url url: String,
            @Field("density") mobileResolution: String,
                      @Field("country") country: String,
                      @Field("deviceVersion") deviceVersion: String,
                      @Field("version") version: String,
                      @Field("region") region: String
    ): Observable<EffectThemeModel>

    /**
     * All eleven fields are non-null Strings, including isActive and date, so a caller that lacks
     * a value still has to pass some string for it.
     */
    @FormUrlEncoded
    @POST()
    fun loginCommunity(
        @Url url: String,
            @Field("name") req_user_name: String,
                       @Field("loginType") req_login_from: String,
                       @Field("loginKey") req_login_key: String,
                       @Field("gender") req_gender: String,
                       @Field("email") req_email: String,
                       @Field("profileImg") req_profile_img: String,
                       @Field("mobile") req_mobile: String,
                       @Field("country") req_Country: String,
                       @Field("date") req_date: String,
                       @Field("isActive") req_isactive: String,
                       @Field("fcmToken") req_fcmtoken: String
    ): Call<CommunityUserProfileModel>

    /**
     * The login key is sent under the field name id, next to a string page number.
     */
    @FormUrlEncoded
    @POST()
    fun getUserCommunityList(
        @Url url: String,
            @Field("id") loginkey: String,
            @Field("page") page: String
    ): Call<CommunityModel>

    /**
     * Sends the login key under id as the only field.
     */
    @FormUrlEncoded
    @POST()
    fun deleteProfile(
        @Url url: String,
            @Field("id") loginkey: String
    ): Call<ResponseStatus>

    /**
     * Sends the login key under id, like deleteProfile, and parses the same profile model that
     * loginCommunity returns.
     */
    @FormUrlEncoded
    @POST()
    fun getProfileDetail(
        @Url url: String,
            @Field("id") loginkey: String
    ): Call<CommunityUserProfileModel>

    /**
     * Unlike the other profile calls, this one sends the key under loginKey. All six values are
     * required strings.
     */
    @FormUrlEncoded
    @POST()
    fun updateProfileDetail(
        @Url url: String,
            @Field("loginKey") req_login_key: String,
                            @Field("name") req_user_name: String,
                            @Field("mobile") req_mobile: String,
                            @Field("gender") req_gender: String,
                            @Field("date") req_date: String,
                            @Field("profileImg") req_profile_img: String
    ): Call<CommunityUserProfileModel>

    /**
     * The login key goes out as userId here, together with paging and themeType.
     */
    @FormUrlEncoded
    @POST()
    fun getCommunityList(
        @Url url: String,
            @Field("userId") loginkey: String,
            @Field("page") page: String,
            @Field("perPage") req_perPage: String,
            @Field("themeType") req_themeType: String
    ): Call<CommunityModel>

    /**
     * Combines a theme id with the viewer's userId and paging fields, so the detail reply can be
     * fetched in pages.
     */
    @FormUrlEncoded
    @POST()
    fun getCommunityThemeDetail(
        @Url url: String,
            @Field("themeType") req_themeType: String,
                                @Field("id") themeid: String,
                                @Field("userId") loginkey: String,
                                @Field("page") page: String,
                                @Field("perPage") req_perPage: String
    ): Call<CommunityThemeDetailModel>

    /**
     * Sends the same two fields as addLikeTheme, so only the URL the caller passes decides whether
     * a like or a dislike is recorded.
     */
    @FormUrlEncoded
    @POST()
    fun addDisLikeTheme(
        @Url url: String,
            @Field("id") theme_id: String,
                        @Field("userId") user_id: String
    ): Call<LikeDetail>

    /**
     * Posts a theme id and a user id; the result parses into LikeDetail.
     */
    @FormUrlEncoded
    @POST()
    fun addLikeTheme(
        @Url url: String,
            @Field("id") theme_id: String,
                     @Field("userId") user_id: String
    ): Call<LikeDetail>

    /**
     * Multipart request. Parts annotated with a name wrap a RequestBody under that name, while the
     * unnamed MultipartBody.Part arguments carry their own name and filename. Retrofit leaves out
     * any part whose argument is null, so only the zip, file_name, userId and title are always
     * present.
     */
    @Multipart
    @POST()
    fun uploadCommunityTheme(
        @Url url: String,
            @Part("file_name") file_name: RequestBody,
                             @Part communityThemeZip: MultipartBody.Part,
                             @Part preview: MultipartBody.Part?,
                             @Part smallPreview: MultipartBody.Part?,
                             @Part gif: MultipartBody.Part?,
                             @Part smallGif: MultipartBody.Part?,
                             @Part gifPreview: MultipartBody.Part?,
                             @Part("userId") user_id: RequestBody,
                             @Part("title") keytheme_title: RequestBody,
                             @Part("tags") keytheme_tags: RequestBody?,
                             @Part("description") keytheme_description: RequestBody?,
                             @Part("background_type") background_type: RequestBody?

    ): Call<CommunityModel>?

    @FormUrlEncoded
    @POST()
    fun reportReasonList(@Url url: String, @Field("loginkey") loginkey: String): Call<CommunityReportReasonModel>

    /**
     * Sends a theme id and the owner's user id, and parses the reply into
     * CommunityThemeDetailModel.
     */
    @FormUrlEncoded
    @POST()
    fun setThemeUnpublish(
            @Url url: String,
            @Field("id") themeid: String,
            @Field("userId") user_id: String
    ): Call<CommunityThemeDetailModel>

    @FormUrlEncoded
    @POST()
    fun moreCommunityThemeList(
            @Url url: String,
            @Field("id") user_id: String?
    ): Call<CommunityUserThemeModel>

    /**
     * Carries three identifiers: who reports, which theme, and the chosen reason id.
     */
    @FormUrlEncoded
    @POST()
    fun setReportTheme(
            @Url url: String,
            @Field("userId") user_id: String,
            @Field("reportOnThemeId") themeid: String,
            @Field("reasonId") reasonId: String
    ): Call<CommunityReportReasonModel>

    /**
     * The rating is a string, so a score of 4 is passed as "4".
     */
    @FormUrlEncoded
    @POST()
    fun setThemeRating(
            @Url url: String,
            @Field("userId") user_id: String,
            @Field("id") themeid: String,
            @Field("rating") rating: String
    ): Call<CommunityThemeDetailModel>

    /**
     * Posts only the theme id and parses a DownloadDetail from the reply.
     */
    @FormUrlEncoded
    @POST()
    fun updateThemeAfterDownload(
            @Url url: String,
            @Field("id") themeid: String
    ): Call<DownloadDetail>

    @GET()
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Call<ResponseBody>

    /**
     * The Content-Type header is supplied on each call. Returning the model directly means a
     * non-2xx reply throws HttpException instead of returning a value.
     */
    @FormUrlEncoded
    @POST("v1/aiApi/textToImage")
    suspend fun generateImage(
            @Header("Content-Type") contentType: String,
            @Field("positivePrompt") positivePrompt: String,
            @Field("negativePrompt") negativePrompt: String,
            @Field("imageStyle") styleId: String,
            @Field("imageSize") imageSize: String,
            @Field("isHighQuality") highQuality: Boolean
    ): TextToImageResponse


    // Payloads List<Photo>
    @GET("photos/random")
    fun getRandomPhotos(
            @Query("collections") collections: String?,
            @Query("featured") featured: Boolean,
            @Query("username") username: String?,
            @Query("query") query: String?,
            @Query("w") width: Int?,
            @Query("h") height: Int?,
            @Query("orientation") orientation: String?,
            @Query("count") count: Int?
    ): Call<List<Photo>>


    /**
     * The random default is applied by Kotlin at the call site, so Retrofit always receives a
     * value and sends random=true unless the caller overrides it. A limit of 20 is sent as
     * limit=20.
     */
    @GET("v2/search")
    fun getGif(@Query("key") api_key: String,
               @Query("q") passedSearch: String,
               @Query("limit") limit: Long,
               @Query("random") random: Boolean = true,
               @Query("client_key") appName: String
    ): Call<GifTenorResponse>

    /**
     * A non-null next is sent as pos; null drops that query parameter, which makes the request the
     * same as getGif.
     */
    @GET("v2/search")
    fun getGifOnScroll(
            @Query("key") api_key: String,
            @Query("q") passedSearch: String,
            @Query("limit") limit: Long,
            @Query("random") random: Boolean = true,
            @Query("pos") next: String?,
            @Query("client_key") appName: String
    ): Call<GifTenorResponse>

    /**
     * Takes only the key and client_key query parameters.
     */
    @GET("v2/categories")
    fun getGifTenorCategories(@Query("key") api_key: String, @Query("client_key") appName: String): Call<GifTenorCategoryResponse>


    /**
     * The map is serialized as the request body by the instance's converter, not form-encoded.
     */
    @POST("token/createToken")
    suspend fun createToken(
            @Body requestBody: HashMap<String, String>
    ): CreateTokenResponse?

    @GET("v1/wallpaper/getWallpaper")
    suspend fun getAllWallpaper(
            @Query("page") page: Int,
            @Query("perPage") perPage: Int = 10,
            @Query("appKey") appKey: String = "PKB"
    ): AllWallpaperResponse?


    @Multipart
    @POST("upload")
    suspend fun imageUpload(
            @Part image: MultipartBody.Part
    ): UploadImage

    /**
     * Takes no parameters, and a failed status throws rather than returning.
     */
    @GET("v1/surpriseMe/getSurpriseMe")
    suspend fun getRandom(
    ): GetRandom

    /**
     * Takes no parameters; the reply parses straight into GetAspectRatio.
     */
    @GET("v1/aspectRatio/getAspectRatio")
    suspend fun getAspectRatio(
    ): GetAspectRatio

    /**
     * A POST with only query parameters and no body content. The Boolean sortType is sent as
     * "true" or "false".
     */
    @POST("v1/style/getStyle")
    suspend fun getStyle(
            @Query("page") page: Int,
            @Query("perPage") perPage: Int,
            @Query("sortType") sortType: Boolean,
    ): GetStyleResponse?

    @GET("v1/wallpaper/getWallpaper")
    suspend fun getWallpaperById(
            @Query("page") page: Int,
            @Query("perPage") perPage: Int = 10,
            @Query("categoryId") categoryId: String,
            @Query("appKey") appKey: String = "PKB"
    ): AllWallpaperResponse?

    @GET("v1/wallpaper/getRecommendation")
    suspend fun getRecommendedWallpaperById(
            @Query("page") page: Int,
            @Query("perPage") perPage: Int = 10,
            @Query("imageId") id: String,
            @Query("appKey") appKey: String = "PKB"
    ): AllWallpaperResponse?

    @FormUrlEncoded
    @POST("v1/aiApi/promptGenerator")
    suspend fun generatePrompt(
            @Header("Content-Type") contentType: String,
            @Field("image") positivePrompt: String
    ): PromptGeneratorResponse


    /**
     * The Authorization header value is passed whole by the caller. Premium status and the four
     * Int limits travel as query parameters, not as a body.
     */
    @POST("aiApi/checkUserLimit")
    suspend fun checkUserLimit(
        @Header("Authorization") request: String,
        @Query("isPremiumUser") isPremiumUser: Boolean,
        @Query("promptGeneratorTotalLimit") promptGeneratorTotalLimit: Int,
        @Query("textToImageTotalLimit") textToImageTotalLimit: Int,
        @Query("generativeFillTotalLimit") generativeFillTotalLimit: Int,
        @Query("headshotTotalLimit") headshotTotalLimit: Int
    ): CheckUserLimitResponse

    @POST("{end_point}")
    suspend fun createAnalyticsToken(
            @Path("end_point") endpoint: String = "firebasetrack",
            @Body body: HashMap<String, String>,
    ): AnalyticsTokenResponse?

}
