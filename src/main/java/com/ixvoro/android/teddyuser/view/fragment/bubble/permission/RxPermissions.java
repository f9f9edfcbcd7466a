package com.ixvoro.android.teddyuser.view.fragment.bubble.permission;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Asks for permissions through a view-less {@link RxPermissionsFragment} added to the given
 * activity or fragment (added once, found again by its tag).
 */
public class RxPermissions {

	static final String TAG = RxPermissions.class.getSimpleName();

	private final FragmentManager fragmentManager;
	private RxPermissionsFragment mRxPermissionsFragment;

	public RxPermissions(@NonNull FragmentActivity activity) {
		fragmentManager = activity.getSupportFragmentManager();
	}

	public RxPermissions(@NonNull Fragment fragment) {
		fragmentManager = fragment.getChildFragmentManager();
	}

	/**
	 * The permissions fragment, added on first use.
	 */
	public RxPermissionsFragment get() {
		if (mRxPermissionsFragment == null) {
			RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
			if (fragment == null) {
				fragment = new RxPermissionsFragment();
				fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
			}
			mRxPermissionsFragment = fragment;
		}
		return mRxPermissionsFragment;
	}

	/**
	 * Asks for the overlay (draw over other apps) permission; the listener gets the answer.
	 */
	public void requestFloatWindow(PermissionListener permissionListener) {
		get().requestFloatWindow(permissionListener);
	}
}
