/*
 * Static helpers for the network monitor. They parse "yyyy-MM-dd" strings into epoch milliseconds,
 * cut a request path out of a URL, and format raw address bytes as dotted text. They also forward
 * cleanup settings to SPConfig and run NetMonitorDBHelper's cleanDb on a background thread. The
 * methods share no state, and the private constructor stops instances.
 */
package com.ixvoro.android.netmonitor.util;

import android.util.Log;

import com.ixvoro.android.netmonitor.config.SPConfig;
import com.ixvoro.android.netmonitor.db.NetMonitorDBHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class NetMonitorUtil {
    private NetMonitorUtil(){}

    public static long getTime(String time) {
        // SimpleDateFormat is not thread-safe, so each call builds its own. The result is midnight
        // of that day in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Stays 0 when parsing fails, so a bad string gives 0 rather than an exception.
        long timestamp = 0;
        try {
            timestamp = format.parse(time).getTime();
        } catch (ParseException e) {
            Log.e("NetMonitorUtil", "getTime error", e);
        }

        return timestamp;
    }

    public static String getPath(String url, String net) {
        // split treats net as a regular expression, and only the text between its first and second
        // match is used. For example, net "h" and url "xh/api/list?id=1" split into "x" and
        // "/api/list?id=1". Dropping the leading slash and the query then gives "api/list". If net
        // never matches, the result is "".
        String[] result = url.split(net);
        String path = "";
        if (result.length > 1) {
            path = result[1];
            if ("/".equals(path.substring(0, 1))) {
                path = path.substring(1, path.length());
            }

            if (path.contains("?")) {
                path = path.substring(0, path.indexOf("?"));
            }
        }
        return path;
    }

    /**
     * 清理数据
     */
    public static void cleanDb(final long time) {
        // Each call starts a new thread and returns at once. Failures are only logged, and the
        // caller is not told when cleanup ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    NetMonitorDBHelper.getDefault().cleanDb(time);
                } catch (Exception e) {
                    Log.e("NetMonitorUtil", "cleanDb error", e);
                }
            }
        }).start();
    }

    /**
     * 设置自动清理日志的时间
     *
     * @param day 天数
     */
    public static void setCleanDay(long day) {
        SPConfig.getInstance().setCleanTime(day);
    }

    /**
     * 是否需要自动清理数据库
     */
    public static void setIsAutoClean(boolean bool) {
        SPConfig.getInstance().setIsAutoClean(bool);
    }

    public static String getIP(byte[] rawAddress) {
        // Stays null for an empty array, since the loop never runs.
        String ip = null;
        for (int i = 0; i < rawAddress.length; i++) {
            if (ip == null) {
                ip = "";
            }
            int unsignedByte = rawAddress[i] < 0 ? rawAddress[i] + 256 : rawAddress[i];
            if (i != rawAddress.length - 1) {
                ip += unsignedByte + ".";
            } else {
                ip += unsignedByte;
            }
        }

        return ip;
    }
}
