/*
 * A Runnable that calls FirmwareUpdater.performUpdate on its thread and ignores the returned
 * status.
 */
package com.welvelin.sdk.update;

class UpdateTask implements Runnable {
    final FirmwareUpdater updater;

    UpdateTask(FirmwareUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        this.updater.performUpdate();
    }
}
