/*
 * Writes log lines to Android Logcat, tagged with the calling site, only while a global flag set
 * through setLoggable is on. Both log overloads capture the current stack and hand it to printLog.
 * printLog picks the first frame outside the logging code, formats it with the texts and an
 * optional stack trace, and splits long messages into chunks. Each call returns the message it
 * printed, or an empty string when logging is off or no frame qualifies.
 */
package com.ixvoro.android.kit.core;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Locale;

/**
 * Log具体实现
 */
@SuppressWarnings({"WeakerAccess"})
public class LogKit extends BestKit {
    private static final String TAG = "LogKit";
    // Maximum number of characters per Logcat call. Longer messages are split because Logcat
    // truncates a single entry near this size.
    private static final int LOG_LENGTH = 4000;
    // Shared instance returned by instance(), created eagerly when the class loads.
    private static LogKit logKit = new LogKit();
    // Off by default, so nothing is printed until setLoggable(true) is called.
    private boolean mLoggable = false;

    @SuppressWarnings("WeakerAccess")
    LogKit() {
    }

    static LogKit instance() {
        return logKit;
    }

    /**
     * 设置全局Log是否可打印
     */
    public LogKit setLoggable(boolean loggable) {
        this.mLoggable = loggable;
        return this;
    }

    /**
     * 当前Log是否可以打印
     */
    public boolean isLoggable() {
        return mLoggable;
    }

    @Override
    public String log(Object... texts) {
        if (mLoggable) {
            StackTraceElement[] traceElements = Thread.currentThread().getStackTrace();
            return printLog(traceElements, null, texts);
        } else {
            return "";
        }
    }

    @Override
    public String log(Throwable e, Object... texts) {
        if (mLoggable) {
            StackTraceElement[] traceElements = Thread.currentThread().getStackTrace();
            return printLog(traceElements, e, texts);
        } else {
            return "";
        }
    }

    @SuppressWarnings("UnusedReturnValue")
    private String printLog(StackTraceElement[] traceElements, Throwable e, Object... texts) {
        // Walks frames from the top and skips the following: the Thread frame of getStackTrace,
        // LogKit itself, native frames, synthetic access$ accessors and any method whose name
        // contains "log". Only the first remaining frame, the caller, is used.
        for (StackTraceElement traceElement : traceElements) {
            if (traceElement.isNativeMethod()) continue;
            if (traceElement.getClassName().equals(Thread.class.getName())) continue;
            if (traceElement.getClassName().equals(LogKit.class.getName())) continue;
            if (traceElement.getMethodName().contains("log")) continue;
            if (traceElement.getMethodName().contains("access$")) continue;
            String logText = getLogText(e, texts);
            if (TextUtils.isEmpty(logText)) {
                logText = " ";
            }
            // Produces text such as MainActivity.onCreate(MainActivity.java:42) [a, 1], keeping
            // only the simple class name after the last dot.
            final String msg = String.format(
                    Locale.US,
                    "%s.%s(%s:%s) %s",
                    traceElement.getClassName().substring(traceElement.getClassName().lastIndexOf(".") + 1),
                    traceElement.getMethodName(),
                    traceElement.getFileName(),
                    traceElement.getLineNumber(),
                    logText
            );
            final int length = msg.length();
            if (msg.length() > LOG_LENGTH) {
                // 按换行和最大长度分段输出
                for (int i = 0; i < length; ) {
                    int newline = msg.indexOf('\n', i);
                    newline = newline != -1 ? newline : length;
                    do {
                        int end = Math.min(newline, i + LOG_LENGTH);
                        // Messages carrying a Throwable go out at ERROR level, all others at INFO.
                        Log.println(e == null ? Log.INFO : Log.ERROR, TAG, msg.substring(i, end));
                        i = end;
                    } while (i < newline);
                    i++;
                }
            } else {
                Log.println(e == null ? Log.INFO : Log.ERROR, TAG, msg);
            }
            return msg;
        }
        return "";
    }

    private String getLogText(Throwable e, Object... texts) {
        // Arrays.toString renders the texts as, for example, [a, 1]. With no texts and a
        // Throwable, the message is a newline followed by the stack trace.
        String logText = texts.length > 0 ? Arrays.toString(texts) : "";
        if (e != null) {
            return logText + "\n" + getStackTrace(e);
        }
        return logText;
    }

    /**
     * 获得Throwable的Log的文本
     */
    public String getStackTrace(Throwable e) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                // The trace is printed into an in-memory stream and read back as text. Any failure
                // is printed to stderr and returns an empty string.
                e.printStackTrace(new PrintStream(stream));
                return stream.toString();
            } finally {
                io().close(stream);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return "";
        }
    }
}
