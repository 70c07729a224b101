/*
 * Returns a constant 60000, computed through TimeUnit rather than written out.
 */
package logging

import java.util.concurrent.TimeUnit

/** The no-ads offer's unit: one minute of the server clock, which its callers multiply by the minutes they grant. */
object RewardConfig {
    fun getMinuteMillis(): Long = TimeUnit.MINUTES.toMillis(1)
}
