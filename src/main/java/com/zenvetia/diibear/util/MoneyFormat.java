/*
 * Turns an amount into grouped text with two decimals for the finance rows.
 */
package com.zenvetia.diibear.util;

import java.util.Locale;

/**
 * Money as shown after a dollar sign: grouped, with two decimals, so 1234.5 gives "1,234.50".
 */
public class MoneyFormat {

    public static String format(double amount) {
        // Locale.US keeps the comma and point whatever the device locale is.
        return String.format(Locale.US, "%,.2f", amount);
    }
}
