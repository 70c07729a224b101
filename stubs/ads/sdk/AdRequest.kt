// Stand-in: the ad SDK's request under the name ads.sdk.AdRequest; the same type as adapi.AdRequest.
package ads.sdk

typealias AdRequest = adapi.AdRequest
