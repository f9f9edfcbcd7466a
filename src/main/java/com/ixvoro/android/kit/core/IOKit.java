/*
 * Converts between strings, byte arrays, input streams and Java-serialized objects, and each
 * public conversion catches its own failure, logs it and returns null instead of throwing. The
 * stream conversions share one path: write copies the source into a ByteArrayOutputStream in 8 KB
 * chunks, and the varargs close then closes both streams, so a stream passed in is consumed and
 * closed. The object conversions go through ObjectOutputStream and ObjectInputStream, and the
 * string forms add a Base64 step through cipher().
 */
package com.ixvoro.android.kit.core;

import android.database.Cursor;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.concurrent.Callable;

public class IOKit extends BestKit {
    IOKit() {
    }

    /**
     * Encodes with String.getBytes() in the platform default charset; a value reported by isNull
     * returns null.
     */
    public byte[] toByte(@Nullable String value) {
        if (isNull(value)) {
            return null;
        }
        return value.getBytes();
    }

    /**
     * A stream that is not null is read to its end and closed, whether the copy succeeds or not,
     * so callers must not reuse it afterwards.
     */
    public byte[] toByte(@Nullable InputStream stream) {
        if (isNotNull(stream)) {
            ByteArrayOutputStream output = null;
            try {
                output = new ByteArrayOutputStream();
                write(stream, output);
                return output.toByteArray();
            } catch (Exception ex) {
                log(ex);
                return null;
            } finally {
                close(stream, output);
            }
        }
        return null;
    }

    /**
     * A null or empty array gives a null stream from toStream, which the stream overload turns
     * into a null result rather than an empty string.
     */
    public String toString(@Nullable byte[] buffer) {
        try {
            return toString(toStream(buffer), null);
        } catch (Exception ex) {
            log(ex);
        }
        return null;
    }

    public String toString(@Nullable InputStream stream) {
        try {
            return toString(stream, null);
        } catch (Exception ex) {
            log(ex);
        }
        return null;
    }

    /**
     * An empty charSetName falls back to the default charset; an unknown name throws inside the
     * try, is logged and gives null.
     */
    public String toString(@Nullable InputStream stream, @Nullable String charSetName) {
        if (isNotNull(stream)) {
            ByteArrayOutputStream output = null;
            try {
                output = new ByteArrayOutputStream();
                write(stream, output);
                if (isEmpty(charSetName)) {
                    return output.toString();
                }
                return output.toString(charSetName);
            } catch (Exception ex) {
                log(ex);
                return null;
            } finally {
                close(stream, output);
            }
        }
        return null;
    }

    public InputStream toStream(@Nullable byte[] buffer) {
        if (buffer == null || buffer.length == 0) {
            return null;
        } else {
            return new ByteArrayInputStream(buffer);
        }
    }

    /**
     * Neither stream is flushed or closed here, which is left to the caller; if either side is
     * null nothing is copied.
     */
    public void write(@Nullable InputStream from, @Nullable OutputStream to) throws IOException {
        if (isNotNull(from) && isNotNull(to)) {
            byte[] bytes = new byte[8 * 1024];
            while (true) {
                int count = from.read(bytes, 0, bytes.length);
                // read returns -1 at the end of the stream, and a count of 0 also ends the copy.
                if (count <= 0) {
                    break;
                }
                to.write(bytes, 0, count);
            }
        }
    }

    /**
     * Serializes with toByte(Serializable), Base64-encodes the bytes through cipher(), then turns
     * the encoded result into a String.
     */
    public String toString(@Nullable Serializable serializable) {
        return toString(cipher().toBase64(toByte(serializable)));
    }

    public <T> T fromString(@Nullable String value) {
        return fromByte(cipher().fromBase64(value));
    }

    /**
     * objOut is closed before toByteArray so its buffered block data reaches output; reading
     * output first could give a truncated stream.
     */
    public byte[] toByte(@Nullable Serializable serializable) {
        ObjectOutputStream objOut = null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            objOut = new ObjectOutputStream(output);
            objOut.writeObject(serializable);
            objOut.close();
            return output.toByteArray();
        } catch (Exception ex) {
            log(ex);
            return null;
        } finally {
            close(output, objOut);
        }
    }

    /**
     * The cast to T is unchecked, so a wrong type surfaces as a ClassCastException at the caller.
     * A null buffer makes ByteArrayInputStream throw, which is logged and returns null.
     */
    public <T> T fromByte(@Nullable byte[] buffer) {
        ObjectInputStream objIn = null;
        ByteArrayInputStream input = null;
        try {
            input = new ByteArrayInputStream(buffer);
            objIn = new ObjectInputStream(input);
            return (T) objIn.readObject();
        } catch (Exception ex) {
            log(ex);
            return null;
        } finally {
            close(input, objIn);
        }
    }

    /**
     * Each closeable is closed in its own runSafely call, in argument order.
     */
    public void close(@Nullable final Closeable... outputStreams) {
        if (isNotEmpty(outputStreams)) {
            for (final Closeable closeable : outputStreams) {
                runSafely(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        closeable.close();
                        return null;
                    }
                });
            }
        }
    }

    public void close(@Nullable final Cursor cursor) {
        if (isNotNull(cursor)) {
            runSafely(new Callable<Object>() {
                @Override
                public Object call() {
                    cursor.close();
                    return null;
                }
            });
        }
    }
}
