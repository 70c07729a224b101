/*
 * Stateless gate over one shared Random.
 */
package utils;

import java.util.Random;

/**
 * Reads an A/B switch value of 0..100: 0 is off, 100 (or more) is on, a value between is the share of
 * calls, in percent, that are on.
 */
public final class SwitchParser {
    private static final Random RANDOM = new Random();

    private SwitchParser() {
    }

    public static boolean isOn(int value) {
        if (value <= 0) return false;
        if (value >= 100) return true;
        // nextInt(100) gives 0..99, so a value of 30 is on for 30 of the 100 outcomes. Each call
        // draws afresh, so one value may answer differently from call to call.
        return RANDOM.nextInt(100) < value;
    }
}
