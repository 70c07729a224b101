package app.promo

import strings.StringLookup

object TimeFormatter {
    fun formatMinutes(seconds: Int): String {
        val totalSeconds = seconds
        val hours = totalSeconds / 60
        val minutes = totalSeconds % 60

        val sb = StringBuilder()
        if (hours > 0) {
            sb.append("$hours")
            if (minutes > 0) {
                sb.append("$minutes")
            }
        } else {
            sb.append("$minutes")
        }
        return sb.toString()
    }

    // 将毫秒数转换为时长字符串
    fun formatMillis(timeInMillis: Long): String {
        val totalSeconds = timeInMillis / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return StringLookup.lookup("", "").format(minutes, seconds)
    }
}
