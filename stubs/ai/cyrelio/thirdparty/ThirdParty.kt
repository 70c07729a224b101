// Stand-in for the ai.cyrelio SDK's ThirdParty model (no served package has it): ThirdPartyFactory builds
// it with the public no-arg constructor, which is all the app names of it.
package ai.cyrelio.thirdparty

class ThirdParty
