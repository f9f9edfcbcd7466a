/*
 * Describes a delete action by a type, a delete type, and an id that starts null.
 */
package com.ixvoro.android.teddyuser.model;

public class DeleteInfo {
    public Integer deleteId;
    public int deleteType;
    public int type;

    public DeleteInfo() {
    }

    public DeleteInfo(int type, int deleteType) {
        this.type = type;
        this.deleteType = deleteType;
    }
}
