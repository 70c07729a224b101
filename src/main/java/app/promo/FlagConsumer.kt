package app.promo

import storage.Prefs

/**
 * 通用布尔标志消费器
 * 负责读取标志值并在需要时立即清除该标志。
 */
object FlagConsumer {

    /**
     * 读取指定键的布尔标志，如果为 true，则在返回前立即将标志重置为 false。
     * @param key 存储布尔标志的键名。
     * @return 标志值 (不存在时按 true 处理；true 表示成功消费并清除，false 表示原值为 false)。
     */
    fun consumeFlag(key: String): Boolean {
        // 1. 读取标志的当前值
        val value = Prefs.getBoolean(key, true)

        // 2. 如果标志为 true，则进行清除操作
        if (value) {
            // 3. 立即重置标志为 false
            Prefs.putBoolean(key, false)
        }

        // 4. 返回读取到的原始值
        return value
    }
}
