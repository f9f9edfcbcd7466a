/*
 * Receives one Permission for each name once a runtime request is answered.
 */
package com.ixvoro.android.teddyuser.view.fragment.bubble.permission;

import java.util.List;

public interface PermissionCallBack {
	public void getPermissionResponse(List<Permission> permissions);
}
