/*
 * Builds debug log lines from a prefix, a number, a separator and a hex dump of a byte array, then
 * writes them at error level under the given tag.
 */
package app.log.util;

import app.bt.printer.update.UpdateSession;

import android.util.Log;

public class LogHelper {


    public static StringBuilder appendInt(int length, StringBuilder revdataString, String s)
    {
        revdataString.append(String.valueOf(length));
        revdataString.append(s);
        return revdataString;
    }

    public static StringBuilder startBuilder(String s)
    {
        return new StringBuilder().append(s);
    }

    public static void logHexBytes(byte[] bts, StringBuilder revdataString, String TAG)
    {
        String sHex = UpdateSession.toHex(bts);
        revdataString.append(sHex);
        Log.e(TAG, revdataString.toString());
    }

}
