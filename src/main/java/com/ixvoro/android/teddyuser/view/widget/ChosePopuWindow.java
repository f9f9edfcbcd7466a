/*
 * A bottom-style popup holding a single-choice list of checkbox rows, built from items that give a
 * type and a label string resource. setData rebuilds the rows and can preselect one by matching
 * type. The checkbox listeners make sure at most one box is checked, and they keep the checked box
 * in mCheckedBox with its item stored in the box's tag. The confirm button sends that tagged item
 * to the ChoseListener and closes the popup; the close icon closes it without reporting.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.ChosePopuViewBinding;

import java.util.List;

public class ChosePopuWindow extends PopupWindow {
    private ChoseListener mListener;
    private ChosePopuViewBinding mBinding;
    private Context mContext;
    private CheckBox mCheckedBox;

    public ChosePopuWindow(final Activity activity, String gravityPopuWindowTitle, ChoseListener listener) {
        super(activity);
        mContext = activity;
        mListener = listener;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.chose_popu_view, null, false);
        setContentView(mBinding.getRoot());
        // Full width and content height; being focusable lets the popup take key and touch focus
        // while open.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.PopuWindow_Animation);
        if (gravityPopuWindowTitle != null) {
            setTitle(gravityPopuWindowTitle);
        }
        // Sets the activity window back to full opacity when the popup closes, undoing any dimming
        // applied while it was shown.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
                attr.alpha = 1.0f;
                activity.getWindow().setAttributes(attr);
            }
        });
        mBinding.lienceTypeCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mBinding.chosePopuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports only when a box is checked. The popup closes whether or not anything was
                // chosen.
                if (mCheckedBox != null && mCheckedBox.getTag() != null) {
                    mListener.chose(mCheckedBox.getTag());
                }
                dismiss();
            }
        });
    }

    /**
     * Overload for a raw list with no preselected item.
     */
    public void setData(List datas) {
        setData(datas, null);
    }

    /**
     * Removes old rows and forgets the old checked box before adding new rows. Each row's label
     * comes from the item's string resource, and tapping anywhere on the row checks its box.
     */
    public <T extends IChoseData> void setData(List<T> datas, T chosedData) {
        if (mBinding.chosePopuLl == null) {
            return;
        }
        mCheckedBox = null;
        if (mBinding.chosePopuLl.getChildCount() > 0) {
            mBinding.chosePopuLl.removeAllViews();
        }
        for (final T data : datas) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.chose_popu_item, null);
            ((TextView) view.findViewById(R.id.chose_popu_item_tv)).setText(mContext.getString(data.getStrRes()));
            final CheckBox cb = (CheckBox) view.findViewById(R.id.chose_popu_item_cb);
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Checking a box unchecks the previous one, and unchecking the current box
                    // clears it. The tag carries the item for the confirm button.
                    if (isChecked) {
                        // Unchecking the old box runs its own listener with isChecked false.
                        // Because it is still mCheckedBox at that moment, that listener sets
                        // mCheckedBox to null, and the next line then stores the new box.
                        if (mCheckedBox != null) {
                            mCheckedBox.setChecked(false);
                        }
                        mCheckedBox = cb;
                        mCheckedBox.setTag(data);
                    } else if (mCheckedBox == cb) {
                        mCheckedBox = null;
                    }
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cb.setChecked(true);
                }
            });
            // Preselection matches by getType, not by identity. If several items share the type,
            // the last one stays checked, because each check unchecks the one before.
            if (chosedData != null && chosedData.getType() == data.getType()) {
                cb.setChecked(true);
            }
            mBinding.chosePopuLl.addView(view);
        }
    }

    public void setTitle(String gravityPopuWindowTitle) {
        if (mBinding.popuChoseTitle == null) {
            return;
        }
        mBinding.popuChoseTitle.setText(gravityPopuWindowTitle);
    }

    /**
     * Receives the item stored in the checked box's tag, passed through as an untyped object.
     */
    public interface ChoseListener<T> {
        void chose(T selectedData);
    }

    /**
     * getType identifies an item for preselection, and getStrRes is the string resource used as
     * its row label.
     */
    public interface IChoseData {
        int getType();

        int getStrRes();
    }
}
