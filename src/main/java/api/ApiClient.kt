package api

import retrofit2.Response

/** The ringtone lists' way to the content server: the same service and unwrap as [RingtoneApi]. */
object ApiClient {
    @JvmStatic
    fun ringtoneApi(): RingtoneService = RingtoneApi.service()

    @JvmStatic
    fun <T> unwrap(response: Response<out ApiResponse<T>>): T = RingtoneApi.unwrap(response)
}
