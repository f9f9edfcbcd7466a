/*
 * Checks how UpdateSession frames a command. It uses a PrintPP whose send is overridden to collect
 * every byte it is given and whose read is overridden to always return one fixed reply. The bytes
 * sent for command 4 with data 1, 2, 3 are compared exactly with the expected frame.
 */
package app.bt.printer.update;

import static org.junit.Assert.assertArrayEquals;

import com.example.sdk.PrintPP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

/** The PeriPage update frame that UpdateSession sends, and the reply it hands back. */
@RunWith(RobolectricTestRunner.class)
public class UpdateSessionTest {

    @Test
    public void commandIsFramedWithLengthAndSumAndTheReplyIsReturned() {
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        byte[] reply = {0x1B, 0x10, 0, 6, 0, 0, 4, 0, 0, 0, 0, 0, 0x2F};
        PrintPP printer = new PrintPP(RuntimeEnvironment.getApplication(), null) {
            public void onConnected() { }
            public void onReceive(byte[] data) { }
            public void ondisConnected() { }
            @Override
            public boolean portSendCmd(byte[] cmd) {
                // Frames are appended, so any extra write by sendCommand would show up as extra
                // bytes and fail the comparison.
                sent.write(cmd, 0, cmd.length);
                return true;
            }
            @Override
            public byte[] read(int timeout) {
                return reply;
            }
        };
        UpdateSession session = new UpdateSession(printer, new byte[0], null);

        byte[] answer = session.sendCommand((byte) 4, new byte[]{1, 2, 3});

        // 1B+10+09 (length) +04 (command) +03 (data length) +01+02+03 = 0x41
        assertArrayEquals(new byte[]{0x1B, 0x10, 0, 9, 0, 0, 4, 0, 0, 0, 0, 3, 1, 2, 3, 0x41}, sent.toByteArray());
        // The reply comes back exactly as read, with its frame bytes kept.
        assertArrayEquals(reply, answer);
    }
}
