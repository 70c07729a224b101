// Stand-in: the ad SDK's loaded feed ad under the name app.ads.AdLoadResult; one type with ads.AdLoadResult.
package app.ads

typealias AdLoadResult = ads.AdLoadResult
