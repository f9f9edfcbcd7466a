package com.ixvoro.android.teddyuser.delivery;

import android.app.AlertDialog;
import android.app.Dialog;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

final class AlertDialogs {
    private AlertDialogs() {
    }

    /** The platform AlertDialog shown last of those still showing (a loading dialog may have come after it). */
    static AlertDialog latestShowing() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d instanceof AlertDialog && d.isShowing()) return (AlertDialog) d;
        }
        return null;
    }
}
