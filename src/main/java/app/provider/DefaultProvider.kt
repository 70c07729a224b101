package app.provider

/** The ad-unit provider handed to the ad SDK: the same object as AdUnitProvider. */
typealias DefaultProvider = AdUnitProvider
