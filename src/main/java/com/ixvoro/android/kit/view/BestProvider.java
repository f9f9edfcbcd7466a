/*
 * FileProvider subclass whose static helper returns a content URI through this provider on Android
 * 7.0 and later, and a plain file URI on older versions.
 */
package com.ixvoro.android.kit.view;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件共享：authority为 包名 + ".BestProvider"，路径见 xml/best_provider_paths
 */
public class BestProvider extends FileProvider {

    public static Uri getUriFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context.getApplicationContext(),
                    context.getPackageName() + ".BestProvider", file);
        }
        return Uri.fromFile(file);
    }
}
