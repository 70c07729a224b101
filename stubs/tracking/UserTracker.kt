// Stand-in for the analytics/crash SDK's user-id hook: records nothing outside the app.
package tracking

class UserTracker private constructor() {
    private var userId: String? = null

    fun setUserId(id: String?) {
        userId = id
    }

    companion object {
        private val INSTANCE = UserTracker()

        @JvmStatic
        fun getInstance(): UserTracker = INSTANCE
    }
}
