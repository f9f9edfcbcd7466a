/*
 * Parses a comma-separated list of KEY:VALUE cells, such as "PR:X1,SV:2.0", into three public
 * fields that default to "未知". Only the keys PR, AN and SV are used, and a later duplicate
 * overwrites an earlier one. parseInfo always returns 1. The byte overloads decode with the
 * platform default charset.
 */
package com.welvelin.sdk.update;

public class VersionInfo {
    public String productName = "未知";
    public String appName = "未知";
    public String softwareVersion = "未知";

    public int parseInfo(String info) {

        String[] cells = info.split(",");

        for (String cell : cells) {
            String[] values = cell.split(":");
            // Cells that do not split into exactly two parts on ':' are skipped, so "PR" alone and
            // "a:b:c" change nothing.
            if (values.length == 2) {
                if (values[0].equals("PR")) {
                    productName = values[1];
                }
                if (values[0].equals("AN")) {
                    appName = values[1];
                }
                if (values[0].equals("SV")) {
                    softwareVersion = values[1];
                }
            }
        }
        return 1;
    }

    public int parseInfo(byte[] info) {
        return parseInfo(new String(info));
    }

    public int parseInfo(byte[] info, int rSize) {
        return parseInfo(new String(info, 0, rSize));
    }
}
