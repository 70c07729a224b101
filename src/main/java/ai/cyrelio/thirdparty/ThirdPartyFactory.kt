/*
 * Invoking this object as a function returns a new ThirdParty each time.
 */
package ai.cyrelio.thirdparty

object ThirdPartyFactory: () -> ThirdParty {
    override fun invoke(): ThirdParty {
        return ThirdParty()
    }
}
