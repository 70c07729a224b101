package ai.cyrelio.thirdparty

/** The third-party model that ThirdPartyFactory builds. */
class ThirdParty
