/*
 * Reads an HTTP header block line by line until a blank line, building OkHttp Headers and charging
 * every line against one shared byte budget.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.net.headers

import okhttp3.Headers
import okio.BufferedSource

class HeaderReader(private val source: BufferedSource) {
    // Remaining byte budget for all header lines read from the source
    var headerLimit: Long = 262144
    fun readHeaders(): Headers {
        val builder = Headers.Builder()
        while (true) {
            val line = readLine()
            if (line.length != 0) {
                // addLenient is OkHttp-internal, reachable through the file's Suppress, and it
                // accepts lines without strict name checks.
                builder.addLenient(line)
            } else {
                return builder.build()
            }
        }
    }

    fun readLine(): String {
        val line = source.readUtf8LineStrict(headerLimit)
        // readUtf8LineStrict throws when no newline appears within the remaining budget, so the
        // budget caps the whole block.
        headerLimit -= line.length.toLong()
        return line
    }

    companion object
}
