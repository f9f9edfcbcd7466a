/*
 * Holds one permission's outcome from a runtime request: its name, whether it was granted, and
 * whether a rationale should be shown. RxPermissionsFragment sets the package-private fields, and
 * callers only read them.
 */
package com.ixvoro.android.teddyuser.view.fragment.bubble.permission;

public class Permission {

	String name = "";
	boolean isGranted;
	boolean showRequestPermissionRationale;

	public String getName() {
		return name;
	}

	public boolean isGranted() {
		return isGranted;
	}

	public boolean isShowRequestPermissionRationale() {
		return showRequestPermissionRationale;
	}

	@Override
	public String toString() {
		return "Permission{" +
				"name='" + name + '\'' +
				", isGranted=" + isGranted +
				", showRequestPermissionRationale=" + showRequestPermissionRationale +
				'}';
	}


}
