/*
 * Static helpers: one saves a string to a fixed preferences file, the other turns
 * letter-substituted hex into text.
 */
package print.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

//文件本地存储操作类
public class PrintDataStore {

    public static void saveString(Context context, String key, String value) {
        SharedPreferences.Editor edit = context
                .getSharedPreferences("ileadtekprintdata", 0).edit();
        edit.putString(key, value);
        // apply() writes asynchronously; mode 0 is MODE_PRIVATE.
        edit.apply();
    }

    /**
     * Maps X, Y, Z and L to 6, 7, A and C, then reads each character pair as a byte. For example,
     * "4Z" becomes "4A", which gives 4*16 + 10 = 74. An odd final character is ignored.
     */
    public static String hexToString(String hex) {
        String s = hex.replaceAll("X", "6");
        String x = s.replaceAll("Y", "7");
        String x1 = x.replaceAll("Z", "A");
        String x2 = x1.replaceAll("L", "C");
        hex = x2;
        String digital = "0123456789ABCDEF";
        char[] hex2char = hex.toCharArray();
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int temp = digital.indexOf(hex2char[2 * i]) * 16;
            temp += digital.indexOf(hex2char[2 * i + 1]);
            bytes[i] = (byte) (temp & 0xff);
        }
        return new String(bytes);
    }
}
