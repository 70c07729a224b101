// Stand-in for the ai.cyrelio SDK's Quality model (no served package has it): QualityFactory builds it
// with the public no-arg constructor, which is all the app names of it.
package ai.cyrelio.quality

class Quality
