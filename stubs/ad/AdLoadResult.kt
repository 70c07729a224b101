// Stand-in: the ad SDK's loaded feed ad under the name ad.AdLoadResult; one type with ads.AdLoadResult.
package ad

typealias AdLoadResult = ads.AdLoadResult
