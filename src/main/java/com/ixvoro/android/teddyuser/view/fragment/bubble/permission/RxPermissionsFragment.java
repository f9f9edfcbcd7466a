/*
 * A retained fragment that runs two kinds of permission request for its activity. A runtime
 * request stores its callback in a map keyed by the joined permission names. When results return,
 * it builds Permission objects and hands them to the matching callback once. The overlay request
 * shows a confirm dialog, opens the system overlay settings for a result, and reports to a single
 * PermissionListener. On API 26 an app-ops watcher reports the change instead, and it is
 * unregistered when the request finishes, on cancel, and on destroy.
 */
package com.ixvoro.android.teddyuser.view.fragment.bubble.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {

	private String TAG = "rxpermisstest";
	/**
	 * Off by default; setLogging turns on error-level output of the lifecycle messages.
	 */
	private boolean mLogging = false;
	/**
	 * Pending runtime callbacks keyed by getKey; a second request for the same names in the same
	 * order replaces the earlier callback.
	 */
	private Map<String, PermissionCallBack> mHashMap = new HashMap<String, PermissionCallBack>();
	private static final int PERMISSIONS_REQUEST_CODE = 42;
	/**
	 * Kept apart from the runtime code so onActivityResult handles only the return from the
	 * overlay settings screen.
	 */
	private static final int PERMISSIONS_FLOAT_REQUEST_CODE = 43;
	/**
	 * Only one overlay listener is held, and each requestFloatWindow call replaces it.
	 */
	private PermissionListener mFloatListener;
	private AppOpsManager appOpsMgr;
	/**
	 * Non-null only while an API 26 watcher is registered, which also stops a second registration.
	 */
	private AppOpsManager.OnOpChangedListener onOpChangedListener = null;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LOG(TAG, "oncreate" + this);
		// Retaining keeps this instance, with its pending callbacks and listener, across
		// configuration changes of the host activity.
		setRetainInstance(true);
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		LOG(TAG, "onAttach" + this);
	}

	public void LOG(String TAG, String message) {
		if (mLogging) {
			Log.e(TAG, message);
		}

	}

	void requestPermissions(@NonNull String[] permissions, PermissionCallBack callBack) {
		// Stored before the request is sent, so the callback is already in the map when the result
		// arrives.
		addPermissionCallBack(permissions, callBack);

		requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
	}

	/**
	 * Example: {"A","B"} gives "A|B|"; order matters, so {"B","A"} gives a different key.
	 */
	private String getKey(String[] permissions) {
		StringBuilder builder = new StringBuilder();
		for (String permission : permissions) {
			builder.append(permission).append("|");
		}
		return builder.toString();
	}


	private void addPermissionCallBack(String[] permissions, PermissionCallBack rxPermissionCallback) {
		mHashMap.put(getKey(permissions), rxPermissionCallback);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Pairs grantResults[i] with permissions[i], and reads the rationale flag at result time.
		List<Permission> permissionList = new ArrayList<>();
		for (int i = 0; i < permissions.length; i++) {
			Permission permission = new Permission();
			permission.name = permissions[i];
			permission.isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
			permission.showRequestPermissionRationale =
					shouldShowRequestPermissionRationale(permissions[i]);
			permissionList.add(permission);
		}
		// Looked up with the returned array, so the callback is found only when the same names
		// come back in the same order; requestCode is not checked, and removal makes each callback
		// fire once.
		PermissionCallBack rxPermissionCallback = mHashMap.get(getKey(permissions));
		if (rxPermissionCallback != null) {
			rxPermissionCallback.getPermissionResponse(permissionList);
			mHashMap.remove(getKey(permissions));
		}
	}

	/**
	 * Fetched on first use and cached, so the first call needs an attached context.
	 */
	public AppOpsManager getAppOpsMgr() {
		if (null == appOpsMgr) {
			appOpsMgr = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
		}
		return appOpsMgr;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PERMISSIONS_FLOAT_REQUEST_CODE) {
			// On API 26 the result is delivered through the app-ops listener instead. A watcher
			// still registered on return saw no change, so the unchanged setting is reported.
			if (Build.VERSION.SDK_INT == 26) {
				if (onOpChangedListener != null) {
					unregisterOpsListener();
					if (mFloatListener != null)
						mFloatListener.isGranted(Settings.canDrawOverlays(getContext()));
				}
				return;
			}
			// Other API levels read the overlay setting on return and report it; the listener is
			// null-checked in case none was set.
			if (!Settings.canDrawOverlays(getContext())) {
				if (mFloatListener != null)
					mFloatListener.isGranted(false);
			} else {
				if (mFloatListener != null) {
					mFloatListener.isGranted(true);
				}
			}

		}

	}

	@Override
	public void onDestroy() {
		LOG(TAG, "onDestroy");
		// Stops any app-ops watcher so it does not outlive the fragment.
		unregisterOpsListener();
		super.onDestroy();
	}

	/**
	 * Throws IllegalStateException when detached, otherwise compares the activity's permission
	 * check with PERMISSION_GRANTED.
	 */
	boolean isGranted(String permission) {
		FragmentActivity activity = getActivity();

		if (activity == null) {
			throw new IllegalStateException("This fragment must be attached to an activity.");
		}

		return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	boolean isRevoked(String permission) {
		FragmentActivity activity = getActivity();

		if (activity == null) {
			throw new IllegalStateException("This fragment must be attached to an activity.");
		}

		return activity.getPackageManager().isPermissionRevokedByPolicy(permission, getActivity().getPackageName());
	}

	void onRequestPermissionsResult(String[] permissions, int[] grantResults, boolean[] shouldShowRequestPermissionRationale) {


	}

	public void setLogging(boolean logging) {
		mLogging = logging;
	}


	/**
	 * Stores the listener, registers one API 26 watcher if none is active, then shows the confirm
	 * dialog. The outcome comes from onActivityResult, the watcher, or the cancel button.
	 */
	public void requestFloatWindow(PermissionListener permissionListener) {
		LOG(TAG, "requestFloatWindow" + this);
		mFloatListener = permissionListener;
		if (Build.VERSION.SDK_INT == 26 && onOpChangedListener == null) {
			final String selfPackage = getContext().getPackageName();
			onOpChangedListener = new AppOpsManager.OnOpChangedListener() {
				@Override
				public void onOpChanged(String op, String packageName) {
					if (AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW.equals(op)) {
						// Rechecks the op for this uid and package: MODE_ALLOWED reports true,
						// MODE_ERRORED or MODE_DEFAULT report false, and any other mode leaves the
						// watcher waiting.
						int opStatus = getAppOpsMgr().checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), selfPackage);
						if (opStatus == AppOpsManager.MODE_ALLOWED) {
							// This fragment has no view, so post to the main thread directly
							new Handler(Looper.getMainLooper()).post(new Runnable() {
								@Override
								public void run() {
									mFloatListener.isGranted(true);
								}
							});
							// Unregistering clears the field, so onActivityResult then skips a
							// second report.
							unregisterOpsListener();
						} else if (opStatus == AppOpsManager.MODE_ERRORED || opStatus == AppOpsManager.MODE_DEFAULT) {
							new Handler(Looper.getMainLooper()).post(new Runnable() {
								@Override
								public void run() {
									mFloatListener.isGranted(false);
								}
							});
							unregisterOpsListener();
						}
					}

				}
			};
			// Registered before the dialog opens, so a change made on the settings screen is
			// caught.
			getAppOpsMgr().startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, null, onOpChangedListener);
		}
		new AlertDialog.Builder(getContext()).setMessage("允许应用显示悬浮窗").setPositiveButton("允许", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					// Opens this package's overlay settings for a result. If that start throws, it
					// falls back to the app details screen, started without a result and only when
					// some activity can handle it.
					Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
					startActivityForResult(intent, PERMISSIONS_FLOAT_REQUEST_CODE);
				} catch (Exception e) {
					Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
					if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
						getActivity().startActivity(intent);
					}
				}

			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancel stops any watcher first, so it cannot report later, then reports false.
				unregisterOpsListener();
				mFloatListener.isGranted(false);
				dialog.dismiss();
			}
		}).show();


	}

	/**
	 * Can be called repeatedly, and clearing the field lets requestFloatWindow register a new
	 * watcher.
	 */
	private void unregisterOpsListener() {
		if (onOpChangedListener != null) {
			getAppOpsMgr().stopWatchingMode(onOpChangedListener);
		}
		onOpChangedListener = null;
	}

}
