/*
 * Null-tolerant string helpers: content comparison across any CharSequence type, conversion to
 * non-null text, hex encoding and decoding against one uppercase digit table, and joining lists
 * with a separator.
 */
package com.ixvoro.android.kit.core;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Fast string processing integrated functions
 *
 */
public class StringKit extends BestKit {
    private final String HEXES = "0123456789ABCDEF";

    StringKit() {
    }

    /**
     * Compares character by character once lengths match, so a String and a StringBuilder with the
     * same text are equal.
     */
    public boolean equals(CharSequence src, CharSequence des) {
        if (src == des) return true;
        if (src == null || des == null) return false;
        int len;
        if ((len = src.length()) != des.length()) {
            return false;
        }
        if (src instanceof String && des instanceof String) {
            return src.equals(des);
        }
        for (int i = 0; i < len; i++) {
            if (src.charAt(i) != des.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    public boolean contains(String str, CharSequence s) {
        return isNotEmpty(str) && isNotEmpty(s) && str.contains(s);
    }

    @Override
    public String toString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        } else if (obj instanceof byte[]) {
            return new String((byte[]) obj);
        } else if (obj != null) {
            return String.valueOf(obj);
        }
        return null;
    }

    public String toNonNull(Object obj) {
        String ret = toString(obj);
        // Null, empty and any case of "null" all become "", so joined or concatenated output never
        // contains the word null.
        return isEmpty(ret) || "null".equalsIgnoreCase(ret) ? "" : ret;
    }

    public String toHex(byte[] raw) {
        if (isNotNull(raw)) {
            final StringBuilder hex = new StringBuilder(2 * raw.length);
            for (final byte b : raw) {
                // The mask removes sign extension: byte -1 is 0xFF, which gives high nibble 15 and
                // low nibble 15, producing "FF".
                hex.append(HEXES.charAt((b & 0xF0) >> 4)).append(HEXES.charAt((b & 0x0F)));
            }
            return hex.toString();
        }
        return null;
    }

    /**
     * hex to byte[]
     *
     * @param hex string
     * @return byte[]
     */
    public byte[] hexToBytes(String hex) {
        if (isNotEmpty(hex)) {
            hex = hex.toUpperCase();
            // An odd-length input drops its last character; for example, "ABC" decodes only "AB".
            int len = (hex.length() / 2);
            char[] hexChars = hex.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                // Input is uppercased first so it matches the table: "0aff" gives bytes 0x0A and
                // 0xFF, the second stored as -1.
                bytes[i] = (byte) ((HEXES.indexOf(hexChars[pos]) << 4) | HEXES.indexOf(hexChars[pos + 1]));
            }
            return bytes;
        }
        return null;
    }

    public boolean isNumber(String str) {
        Pattern pattern = Pattern.compile("\\d+");
        return pattern.matcher(str).matches();
    }

    public String join(Object... array) {
        return join(Arrays.asList(array), "");
    }

    /**
     * An empty or null list gives null rather than "", and null elements inside the list
     * contribute "".
     */
    public String join(List<Object> list, String separator) {
        if (isEmpty(list)) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            for (int size = list.size(); i < size; ++i) {
                String object = toNonNull(list.get(i));
                sb.append(object);
                // The separator goes only between elements, so three items with "," give "a,b,c".
                if (i < size - 1) {
                    sb.append(separator);
                }
            }
            return sb.toString();
        }
    }
}
