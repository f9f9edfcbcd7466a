/*
 * Validates an 18-character number in three steps: the overall format by regular expression, a
 * real birth date at characters 6 to 13 that is not in the future, and the weighted check
 * character computed from the first 17 digits.
 */
package com.ixvoro.android.teddyuser.manager.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a resident identity card number of the People's Republic of China (GB 11643): 17 digits
 * (region, birth date yyyyMMdd, sequence) and a check character, 0-9 or X.
 */
public class IDCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IDCardValidator() {
    }

    public static boolean isValid(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Trimming and upper-casing let surrounding spaces and a lower-case x check character
        // pass.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        if (!id.matches("[1-9]\\d{16}[\\dX]")) {
            return false;
        }
        // Characters 6 to 13 hold the birth date as yyyyMMdd.
        if (!isBirthday(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The remainder, 0 to 10, indexes CHECK_CODES; for example, a remainder of 2 requires 'X'.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Strict parsing rejects an out-of-range day or month instead of rolling it into the next
        // month.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // A birth date later than now fails.
            return date != null && date.getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
