/*
 * Keeps no state: lookup delegates to atCaller, which finds its caller on the stack and formats a
 * text from it.
 */
package strings;

import java.util.Locale;

/**
 * Stand-in for the app's hidden-string lookup. It decodes nothing and carries no text: every call
 * answers a value built only from the place that calls it (its file and line), stable from run to
 * run and different between call sites. "#FF" and six decimal digits is a valid colour, a harmless
 * date or format pattern, a key and a view tag.
 */
public final class StringLookup {
    private StringLookup() {
    }

    public static String lookup(String data, String key) {
        return atCaller();
    }

    private static String atCaller() {
        // Frame 0 is atCaller and frame 1 is lookup, so frame 2 is lookup's caller; any other call
        // path would pick a different frame.
        StackTraceElement site = new Throwable().getStackTrace()[2];
        int hash = (site.getFileName() + ":" + site.getLineNumber()).hashCode();
        // floorMod keeps the value in 0..999999 even for a negative hash: -1234567 gives
        // "#FF765433", and 42 pads to "#FF000042".
        return String.format(Locale.US, "#FF%06d", Math.floorMod(hash, 1000000));
    }
}
