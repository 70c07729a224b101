// Stand-in for the maker's install-attribution ("buy channel") SDK. Attribution cannot be had here: init
// finishes at once (posted to the main thread) with an organic install, so isBuyUser() is false unless a
// test's own call sets it. Each listener hears onResult once.
package com.jtkj.questions.buychannel

import android.os.Handler
import android.os.Looper

class BuyChannelSdk {

    interface Listener {
        fun onResult()
    }

    companion object {
        private var buyUser = false
        private var done = false
        private val listeners = ArrayList<Listener>()

        fun init(appId: Int) {
            Handler(Looper.getMainLooper()).post {
                done = true
                val waiting = listeners.toList()
                listeners.clear()
                waiting.forEach { it.onResult() }
            }
        }

        fun addListener(listener: Listener) {
            if (done) {
                Handler(Looper.getMainLooper()).post { listener.onResult() }
            } else {
                listeners.add(listener)
            }
        }

        fun removeListener(listener: Listener?) {
            listeners.remove(listener)
        }

        fun isBuyUser(): Boolean = buyUser

        /** For tests: the attribution answer. */
        fun setBuyUser(value: Boolean) {
            buyUser = value
        }
    }
}
