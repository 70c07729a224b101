// Stand-in for the maker's session/keep-alive service starter, started with the video-wallpaper service;
// there is no separate service to keep alive here.
package session

import android.content.Context

class SessionTracker {
    fun startService(context: Context) {
    }
}
