/*
 * Never throws. For example, " 1.5 " gives 1.5, while null or "abc" gives 0.
 */
package app.provider;

/** Parses a price/eCPM text into a float; what does not parse counts as 0. */
public final class FloatParser {
    private FloatParser() {
    }

    public static float parseFloatOrZero(String text) {
        if (text == null) return 0f;
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
