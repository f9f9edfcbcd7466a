package com.ixvoro.android.teddyuser.delivery;

import android.app.AlertDialog;
import android.app.Dialog;

import org.robolectric.shadows.ShadowDialog;

final class AlertDialogs {
    private AlertDialogs() {
    }

    /** The platform AlertDialog shown last, if it is still showing. */
    static AlertDialog latestShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }
}
