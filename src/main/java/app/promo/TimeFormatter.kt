/*
 * Turns durations in seconds or milliseconds into display strings.
 */
package app.promo

import strings.StringLookup

object TimeFormatter {
    /**
     * Example: 125 gives minutes 2 and seconds 5, appended with no separator as "25"; 120 appends
     * only "2", and 45 appends only "45".
     */
    fun formatSeconds(totalSeconds: Int): String {
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        val sb = StringBuilder()
        if (minutes > 0) {
            sb.append("$minutes")
            if (seconds > 0) {
                sb.append("$seconds")
            }
        } else {
            sb.append("$seconds")
        }
        return sb.toString()
    }

    // 将毫秒数转换为时长字符串
    fun formatMillis(timeInMillis: Long): String {
        // Milliseconds are truncated to whole seconds first, so 61999 gives 1 minute and 1 second,
        // passed to the format string in that order.
        val totalSeconds = timeInMillis / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return StringLookup.lookup("", "").format(minutes, seconds)
    }
}
