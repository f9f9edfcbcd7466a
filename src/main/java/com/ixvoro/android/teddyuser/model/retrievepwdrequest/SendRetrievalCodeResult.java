/*
 * Gson reply with a single notregistered flag, which reads false when the key is absent.
 */
package com.ixvoro.android.teddyuser.model.retrievepwdrequest;

import com.google.gson.annotations.SerializedName;

public class SendRetrievalCodeResult {
    @SerializedName("notregistered")
    public boolean notregistered;
}
