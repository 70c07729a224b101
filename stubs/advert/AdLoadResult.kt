// Stand-in: the ad SDK's loaded feed ad under the name advert.AdLoadResult; one type with ads.AdLoadResult.
package advert

typealias AdLoadResult = ads.AdLoadResult
