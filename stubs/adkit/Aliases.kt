// Stand-in: the ad SDK's request and listeners under the adkit names; the same types as adapi.*.
package adkit

typealias AdRequest = adapi.AdRequest
typealias AdListener = adapi.AdListener
typealias AdShowListener = adapi.AdShowListener
