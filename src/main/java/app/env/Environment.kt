/*
 * An eagerly created singleton whose getVersion reads the version name through AppInfo on every
 * call, using the app context held by Utils.
 */
package app.env

import com.blankj.utilcode.util.Utils
import util.AppInfo

/** The app's runtime environment: its version, as the reward ad reports it. */
class Environment private constructor() {

    fun getVersion(): String = AppInfo.getVersionName(Utils.getApp())

    companion object {
        private val INSTANCE = Environment()

        fun getInstance(): Environment = INSTANCE
    }
}
