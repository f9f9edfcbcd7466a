/*
 * Turns message codes from ReceiveLoop into calls on the core. Code 0 passes core.receivedData to
 * handleData, and codes 1 to 4 call the listener for out of paper, open cover, overheat and low
 * power. Any other code is ignored.
 */
package com.welvelin.sdk;

import android.os.Handler;
import android.os.Message;

class StatusHandler extends Handler {

    final PrintCore core;

    StatusHandler(PrintCore core) {
        this.core = core;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                core.handleData(core.receivedData);
                break;
            case 1:
                core.listener.onBYOutPaper();
                break;
            case 2:
                core.listener.onBYOpenCover();
                break;
            case 3:
                core.listener.onBYOverHeat();
                break;
            case 4:
                core.listener.onBYLowVal();
                break;
            default:
                break;
        }
    }
}
