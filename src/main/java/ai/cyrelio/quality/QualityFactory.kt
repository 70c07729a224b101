/*
 * Invoking this object as a function returns a new Quality each time.
 */
package ai.cyrelio.quality

object QualityFactory : () -> Quality {
    override fun invoke(): Quality {
        return Quality()
    }
}
