/*
 * Reports a single yes or no outcome, here the overlay permission.
 */
package com.ixvoro.android.teddyuser.view.fragment.bubble.permission;

public interface PermissionListener {
	public void isGranted( boolean granted);
}
