/*
 * Builds and caches the content server's Retrofit service, and turns its envelope answers into
 * data or an ApiException. service() keys its cache on the pair of OkHttp client and base URL. A
 * later setClient or a changed system property therefore yields a new service on the next call,
 * while an unchanged pair reuses the cached one. unwrap checks the HTTP status, then the body,
 * then the envelope code, then the data. enqueue runs a Call through unwrap and posts either
 * outcome to the main thread.
 */
package api

import callback.ResultCallback
import com.blankj.utilcode.util.Utils
import com.rentera.app.R
import handle.MainThreadPoster
import http.HttpClientProvider
import okhttp3.OkHttpClient
import retrofit.gson.GsonConverterFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.ConverterFactory
import retrofit2.Response
import retrofit2.Retrofit

/** Holds the content server's Retrofit service, built on the app's OkHttp client. */
object RingtoneApi {
    /** A system property that, when set, replaces the string resource content_server_url (the server's address). */
    const val BASE_URL_PROPERTY = "content.server.url"

    /**
     * Cache state, guarded by the object's monitor: service was built from exactly serviceKey. A
     * client set here takes precedence over HttpClientProvider's.
     */
    private var client: OkHttpClient? = null
    private var service: RingtoneService? = null
    private var serviceKey: Pair<OkHttpClient, String>? = null

    @Synchronized
    fun setClient(client: OkHttpClient) {
        this.client = client
    }

    @JvmStatic
    @Synchronized
    fun service(): RingtoneService {
        // Resolved on every call, so changes take effect lazily. For example, after setClient(c)
        // the pair (c, url) differs from the cached key and the service is rebuilt once.
        val key = Pair(client ?: HttpClientProvider.getClient(), baseUrl())
        var current = service
        if (current == null || key != serviceKey) {
            // Retrofit asks converter factories in the order they were added, so ConverterFactory
            // gets the first chance at each type and Gson handles the rest.
            current = Retrofit.Builder()
                .baseUrl(key.second)
                .client(key.first)
                .addConverterFactory(ConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RingtoneService::class.java)
            service = current
            serviceKey = key
        }
        return current!!
    }

    @JvmStatic
    fun baseUrl(): String =
        System.getProperty(BASE_URL_PROPERTY) ?: Utils.getApp().getString(R.string.content_server_url)

    /** The data of an answer; throws [ApiException] on an HTTP error or an error code. */
    @JvmStatic
    fun <T> unwrap(resp: Response<out ApiResponse<T>>): T {
        // For example, HTTP 404 gives ApiException(404, ...), and HTTP 200 with envelope code 7
        // gives ApiException(7, msg). Code 0 with null data gives ApiException(0, ...), so a T
        // returned from here is never null.
        if (!resp.isSuccessful) {
            throw ApiException(resp.code(), resp.message())
        }
        val body = resp.body() ?: throw ApiException(resp.code(), "empty answer")
        if (body.code != 0) {
            throw ApiException(body.code, body.msg)
        }
        return body.data ?: throw ApiException(body.code, "answer without data")
    }

    /** Runs [call] in the background; [callback] gets the unwrapped data or the error on the main thread. */
    @JvmStatic
    fun <T> enqueue(call: Call<ApiResponse<T>>, callback: ResultCallback<T>) {
        call.enqueue(object : Callback<ApiResponse<T>> {
            override fun onResponse(call: Call<ApiResponse<T>>, response: Response<ApiResponse<T>>) {
                val data = try {
                    unwrap(response)
                } catch (e: ApiException) {
                    // An error answer is routed to this object's own onFailure, so callers receive
                    // server errors and transport failures the same way: an Error wrapping the
                    // cause, on the main thread.
                    onFailure(call, e)
                    return
                }
                MainThreadPoster.post { callback.handleResult(data) }
            }

            override fun onFailure(call: Call<ApiResponse<T>>, t: Throwable) {
                MainThreadPoster.post { callback.onError(Error(t.message, t)) }
            }
        })
    }
}
