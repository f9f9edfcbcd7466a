/*
 * Round-trips a firmware-update frame through FrameCodec and checks that a frame whose last byte
 * no longer matches its sum decodes to null.
 */
package com.welvelin.sdk.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The firmware-update frame: 1B 10, length, body, low byte of the sum. */
public class FrameCodecTest {

    @Test
    public void encodedFrameDecodesToItsDataAndTypeAndABadSumIsRejected() {
        byte[] frame = FrameCodec.encodeFrame((byte) 4, new byte[]{1, 2, 3}, 3);
        assertEquals(16, frame.length);
        assertEquals(0x1B, frame[0]);
        assertEquals(0x10, frame[1]);
        assertEquals(9, frame[3]);
        assertArrayEquals(new byte[]{1, 2, 3}, FrameCodec.decodeFrame(frame));
        // Read after decodeFrame, from FrameCodec's static state, and equal to the type given to
        // encodeFrame.
        assertEquals(4, FrameCodec.getFrameType());

        frame[frame.length - 1]++;
        assertNull(FrameCodec.decodeFrame(frame));
    }
}
