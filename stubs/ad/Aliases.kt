// Stand-in: the ad SDK's listeners under the ad names; the same types as adapi.*.
package ad

typealias AdListener = adapi.AdListener
typealias AdShowListener = adapi.AdShowListener
