package ai.cyrelio.quality

/** The quality model that QualityFactory builds. */
class Quality
