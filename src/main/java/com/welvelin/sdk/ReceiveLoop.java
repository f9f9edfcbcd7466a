/*
 * Runs as an endless polling loop that sorts each read into status alerts or general data for the
 * core's handler. Two-byte reads starting with 0xFF become messages 1 to 4, sent through
 * core.handler. Every other non-null read is posted to the handler, which stores it and dispatches
 * message 0 right away. Reads happen only while core.receiving is true.
 */
package com.welvelin.sdk;

import android.os.Message;
import android.util.Log;

class ReceiveLoop implements Runnable {

    final PrintCore core;

    ReceiveLoop(PrintCore core){
        this.core = core;
    }

    @Override
    public void run() {
        while (true) {
            if (core.receiving) {
                // Stored in core.receivedData on the handler's thread, just before StatusHandler handles message 0.
                final byte[] data = core.readData(core.readLength);
                if(data != null){
                    Log.e("receiveData",core.bytesToHex(data));
                }
                if (data == null) {
                    continue;
                }

                Message msg2 = null;
                // For example, bytes FF 03 give message 3, while FF 07 match no branch and are
                // dropped by the continue below without ever reaching message 0.
                if (data.length == 2) {

                    // 0xFF prefix marks a printer status report
                    if (data[0] == (byte) 0xFF) {
                        msg2 = new Message();
                        if (data[1] == 0x01) {
                            msg2.what = 1;
                            core.handler.sendMessage(msg2);
                        }
                        if (data[1] == 0x02) {
                            msg2.what = 2;
                            core.handler.sendMessage(msg2);
                        }
                        if (data[1] == 0x03) {
                            msg2.what = 3;
                            core.handler.sendMessage(msg2);
                        }
                        if (data[1] == 0x04) {
                            msg2.what = 4;
                            core.handler.sendMessage(msg2);
                        }
                        continue;
                    }
                }
                msg2 = new Message();
                msg2.what = 0;
                final Message msg0 = msg2;
                // Storing the bytes and dispatching within one posted Runnable ties the handled
                // data to this read, so a later read cannot overwrite the field in between.
                core.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        core.receivedData = data;
                        core.handler.dispatchMessage(msg0);
                    }
                });
            }
        }
    }
}
