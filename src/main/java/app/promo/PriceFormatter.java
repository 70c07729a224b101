/*
 * Truncates a price to two decimals, never rounding, and drops trailing zeros: 12.349 gives
 * "12.34", 5.10 gives "5.1", and 100 gives "100".
 */
package app.promo;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class PriceFormatter {

    public static String formatPrice(BigDecimal price) {
        return price.setScale(2, RoundingMode.DOWN)
                .stripTrailingZeros()
                .toPlainString();
    }

}
