package api

/** The content server's answer envelope: code 0 and the data, or another code and a message. */
class ApiResponse<out T>(val code: Int, val msg: String?, val data: T?)
