// Stand-in: the ad SDK's container ad under the name adimpl.AdSource; the same class as adsource.AdSource.
package adimpl

typealias AdSource = adsource.AdSource
