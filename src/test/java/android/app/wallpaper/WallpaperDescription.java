package android.app.wallpaper;

/**
 * Test-only stand-in for the API 36 framework class android.app.wallpaper.WallpaperDescription. Robolectric
 * 4.18.1's ShadowWallpaperManager names it in its fields and methods, but the SDK 35 android-all jar the tests
 * run on has no such class, so WallpaperManager could not be used in tests at all. Nothing here calls it.
 */
public final class WallpaperDescription {
}
