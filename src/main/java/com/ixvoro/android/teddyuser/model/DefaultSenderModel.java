/*
 * Carries a sender plus a type. Building it from a sender sets the type to HAS_REQUESTED, and
 * building it from a type alone leaves the sender null.
 */
package com.ixvoro.android.teddyuser.model;

public class DefaultSenderModel {

    public static int NOT_REQUEST = 0;
    public static int HAS_REQUESTED = 1;
    public int type;
    public Sender sender;

    public DefaultSenderModel(Sender sender) {
        this(HAS_REQUESTED, sender);
    }

    public DefaultSenderModel(int type) {
        this(type, null);
    }

    public DefaultSenderModel(int type, Sender sender) {
        this.type = type;
        this.sender = sender;
    }
}
