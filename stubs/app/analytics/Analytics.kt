// Stand-in: the analytics SDK under the name app.analytics.Analytics; the same object as analytics.Analytics.
package app.analytics

typealias Analytics = analytics.Analytics
