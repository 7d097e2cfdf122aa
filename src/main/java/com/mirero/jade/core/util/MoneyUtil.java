/*
 * Formats money amounts as two-decimal text and converts fen to yuan with BigDecimal, so no binary
 * floating-point error enters.
 */
package com.mirero.jade.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money formatting: amounts in yuan with two decimals, fen to yuan.
 */
public final class MoneyUtil {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    private MoneyUtil() {
    }

    /**
     * An amount with two decimals, rounded half up; null shows "0.00".
     */
    public static String formatBigDecimal2String(BigDecimal amount) {
        if (amount == null) {
            return "0.00";
        }
        // HALF_UP rounds 1.005 to 1.01 and 1.004 to 1.00; toPlainString keeps the result out of
        // exponent notation.
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A count as text; null shows "0".
     */
    public static String formatInteger2String(Integer value) {
        return value == null ? "0" : String.valueOf(value);
    }

    /**
     * Fen to yuan with two decimals, e.g. 12345 to 123.45; null stays null.
     */
    public static BigDecimal convertFenToYuan(BigDecimal fen) {
        if (fen == null) {
            return null;
        }
        // Rounds at two decimal places: 12345 gives 123.45, and 0.5 fen gives 0.01.
        return fen.divide(HUNDRED, 2, RoundingMode.HALF_UP);
    }
}
