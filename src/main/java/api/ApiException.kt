package api

import java.io.IOException

/** An error answer of the content server: HTTP status or envelope code, and its message. */
class ApiException(val code: Int, message: String?) : IOException("$code $message")
