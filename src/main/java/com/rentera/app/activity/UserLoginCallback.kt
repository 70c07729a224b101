/*
 * Bridges the login request to a suspended Boolean. On success it stores the user, sets the
 * tracker's user id and one analytics user property from the openid, then resumes with true. On
 * error, unless the activity is destroyed, it closes the progress and shows the network error
 * dialog, whose NetworkFalseCallback resumes with false.
 */
package com.rentera.app.activity

import analytics.Analytics
import com.rentera.app.bean.UserInfo
import app.core.UserManager
import kotlinx.coroutines.CancellableContinuation
import net.RequestCallback
import strings.StringLookup
import tracking.UserTracker
import app.promo.NetworkUtils
import java.util.HashMap
import kotlin.Result

class UserLoginCallback(
    val cont: CancellableContinuation<Boolean>,
    val activity: SplashActivity
) : RequestCallback<UserInfo> {
    override fun onSuccess(result: UserInfo) {
        UserManager.updateUserInfo(result)
        UserTracker.getInstance().setUserId(result.id)

        val map: MutableMap<String, String?> = HashMap()
        map[StringLookup.lookup("", "")] = UserManager.getOpenid()
        Analytics.setUserProperties(map)

        cont.resumeWith(Result.success(true))
    }

    override fun onError(error: Error) {
        if (activity.isDestroyed) return
        activity.finishProgress()
        NetworkUtils.showErrorDialog(activity, NetworkFalseCallback(cont))
    }
}
