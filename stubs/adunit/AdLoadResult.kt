// Stand-in: the ad SDK's loaded feed ad under the name adunit.AdLoadResult; one type with ads.AdLoadResult.
package adunit

typealias AdLoadResult = ads.AdLoadResult
