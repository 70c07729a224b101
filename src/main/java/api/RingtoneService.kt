/*
 * Declares the content server's endpoints as a Retrofit interface, every answer wrapped in
 * ApiResponse. The first three return a Call, which fits RingtoneApi.enqueue. The rest are suspend
 * functions returning the raw Response, which fits RingtoneApi.unwrap inside a coroutine, so a bad
 * status or envelope code becomes an ApiException there. Paths are relative and resolve against
 * the base URL that RingtoneApi.service() builds with. Paging passes page and size as query
 * parameters; for example, getWallpapers(2, 20) requests api/wallpapers?page=2&size=20.
 */
package api

import com.rentera.app.bean.AppConfig
import com.rentera.app.bean.FeatureAllBean
import com.rentera.app.bean.RingtoneFeaturedBean
import com.rentera.app.bean.UserInfo
import com.rentera.app.bean.VideoBean
import com.rentera.app.bean.WallpaperImgBean
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The content server's API. */
interface RingtoneService {

    /**
     * Fetches the app config. As a plain Call it can go through RingtoneApi.enqueue, which hands
     * the AppConfig, or the failure wrapped in an Error, to a ResultCallback on the main thread.
     */
    @GET("api/app/config")
    fun getAppConfig(): Call<ApiResponse<AppConfig>>

    /** Registers a new user; the answer is that user. */
    @POST("api/user/login")
    fun login(): Call<ApiResponse<UserInfo>>

    /** Stores the user's data; the answer is the server's revision number of it. */
    @POST("api/user/sync")
    fun syncUser(@Body user: UserInfo): Call<ApiResponse<Int>>

    /** The home tab's featured ringtones, video ringtones and wallpapers. */
    @GET("api/home/features")
    suspend fun loadFeatures(): Response<ApiResponse<FeatureAllBean>>

    /** A page (1-based) of the featured ringtones. */
    @GET("api/ringtones/featured")
    suspend fun getFeaturedList(@Query("page") page: Int, @Query("size") size: Int): Response<ApiResponse<RingtoneFeaturedBean>>

    /** A page (1-based) of all ringtones. */
    @GET("api/ringtones")
    suspend fun getList(@Query("page") page: Int, @Query("size") size: Int): Response<ApiResponse<RingtoneFeaturedBean>>

    /** A page (1-based) of the featured wallpapers (ImgListFragment type 1). */
    @GET("api/wallpapers/featured")
    suspend fun getFeaturedWallpapers(@Query("page") page: Int, @Query("size") size: Int): Response<ApiResponse<PageBean<WallpaperImgBean>>>

    /** A page of the featured live wallpapers (type 2). */
    @GET("api/live-wallpapers/featured")
    suspend fun getFeaturedLiveWallpapers(@Query("page") page: Int, @Query("size") size: Int): Response<ApiResponse<PageBean<VideoBean>>>

    /** A page of all wallpapers (type 3). */
    @GET("api/wallpapers")
    suspend fun getWallpapers(@Query("page") page: Int, @Query("size") size: Int): Response<ApiResponse<PageBean<WallpaperImgBean>>>

    /** A page of all live wallpapers (type 4). */
    @GET("api/live-wallpapers")
    suspend fun getLiveWallpapers(@Query("page") page: Int, @Query("size") size: Int): Response<ApiResponse<PageBean<VideoBean>>>

    /** A page of the featured video ringtones (type 5). */
    @GET("api/video-ringtones/featured")
    suspend fun getFeaturedVideoRingtones(@Query("page") page: Int, @Query("size") size: Int): Response<ApiResponse<PageBean<VideoBean>>>

    /** A page of all video ringtones (type 6 and any other). */
    @GET("api/video-ringtones")
    suspend fun getVideoRingtones(@Query("page") page: Int, @Query("size") size: Int): Response<ApiResponse<PageBean<VideoBean>>>
}
