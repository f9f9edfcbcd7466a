/*
 * Static helpers that show an AlertDialog wrapping a caller's view inside the shared normal_dialog
 * frame, with an optional close icon, sized to 77% of the display width. The two shorter overloads
 * fill in defaults and delegate to the four-argument version, which builds, shows and returns the
 * dialog so the caller can dismiss it later.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.NormalDialogBinding;

public class DialogUtils {

    // 私有构造函数
    private DialogUtils() {

    }


    /**
     * 显示对话框
     *
     * @param context    Activity
     * @param view       内容View
     * @return Dialog
     */
    public static final Dialog showDialogNormal(final Activity context, final View view) {
        // The close icon is shown and the dialog is cancelable.
        return showDialogNormal(context, view, true, true);
    }

    /**
     * 显示对话框
     *
     * @param context    Activity
     * @param view       内容View
     * @param cancelEnbl 是否能关闭对话框
     * @return Dialog
     */
    public static final Dialog showDialogNormal(final Activity context, final View view, final boolean cancelEnbl) {
        // The dialog stays cancelable.
        return showDialogNormal(context, view, cancelEnbl, true);
    }

    /**
     * 显示对话框
     *
     * @param context    Activity
     * @param view       内容View
     * @param cancelEnbl 是否能关闭对话框
     * @param cancelable 对话框是否可取消
     * @return Dialog
     */
    public static final Dialog showDialogNormal(final Activity context, final View view, final boolean cancelEnbl, final boolean cancelable) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.translucentDialog);
        // cancelable controls whether the back key can close the dialog; a touch outside never
        // does, because of the setting below.
        builder.setCancelable(cancelable);
        final AlertDialog dialog = builder.create();

        NormalDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.normal_dialog, null, false);

        // The content fills the frame's width and keeps its own height.
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.dialogContentFl.addView(view);

        if (cancelEnbl) {
            binding.dialogCancelIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } else {
            // Without a close icon, the icon is removed from the layout entirely.
            binding.dialogCancelIv.setVisibility(View.GONE);
        }

        dialog.setView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The width is applied after show(), when the window exists. For example, a 1080 px wide
        // display gives (int)(1080 × 0.77) = 831 px; the height is left as it is.
        final Display display = context.getWindowManager().getDefaultDisplay();

        final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        final Point size = new Point();
        display.getSize(size);

        lp.width = (int) (size.x * 0.77);
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }
}
