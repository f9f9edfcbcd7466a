/*
 * Static helpers for logging under Constants.TAG, building GET URLs, reading a stream into a
 * string and packing files into one zip. Debug messages are written only when the tag is loggable
 * at DEBUG, while warnings with a throwable are always written.
 */
package com.ixvoro.android.bithive.common;

import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * BitHive工具方法
 */
public final class Utils {
    private Utils() {
    }

    /**
     * Gated by Log.isLoggable, so debug output appears only when the BitHive tag's log level
     * allows DEBUG.
     */
    public static void log(String message) {
        if (Log.isLoggable(Constants.TAG, Log.DEBUG)) {
            Log.d(Constants.TAG, message);
        }
    }

    public static void log(String message, Throwable throwable) {
        Log.w(Constants.TAG, message, throwable);
    }

    public static void log(Throwable throwable) {
        Log.w(Constants.TAG, throwable);
    }

    /**
     * 拼接GET请求地址，参数值为null时跳过，例如 (http://h/sts, {appId=a}) 得到 http://h/sts?appId=a
     */
    public static String buildGetUrl(String url, Map<String, Object> parameters) {
        // Query parameters already present in url are kept, and new ones are appended after them.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            if (entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build().toString();
    }

    /**
     * Reads to end of stream and decodes all bytes at once with the given charset. The stream is
     * closed even when reading or decoding fails.
     */
    public static String readStreamToString(InputStream inputStream, String charset) throws IOException {
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return output.toString(charset);
        } finally {
            inputStream.close();
        }
    }

    /**
     * 把文件打包成zip，条目名为文件名；同名文件加上序号前缀
     */
    public static void zip(List<String> paths, String zipPath) throws IOException {
        ZipOutputStream output = new ZipOutputStream(new FileOutputStream(zipPath));
        try {
            byte[] buffer = new byte[4096];
            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i));
                output.putNextEntry(new ZipEntry(i + "_" + file.getName()));
                InputStream input = new FileInputStream(file);
                try {
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                    }
                } finally {
                    input.close();
                }
                output.closeEntry();
            }
        } finally {
            // Closing finishes the archive. It still runs when a file fails to read, leaving a
            // partial file at zipPath for the caller to remove.
            output.close();
        }
    }
}
