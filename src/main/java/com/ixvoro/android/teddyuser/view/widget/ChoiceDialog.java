/*
 * A dialog fragment that shows a titled list of items and reports the chosen row index to its
 * registered callbacks. Callers chain setDataList and setSingleChoiceItems before the view is
 * built; initView then reads the title, list, button mode and preselected index. Without the OK
 * button, tapping a row reports it and closes after a short delay. With the button, tapping only
 * marks the row, and OK reports it. mCheckPostition is shared by the adapter's binding, the tap
 * handler and the OK button.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.BankItemViewBinding;
import com.ixvoro.android.teddyuser.databinding.ChoiceViewBinding;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;

import java.util.List;

public class ChoiceDialog<T> extends ViewFragment<ChoiceViewBinding> implements View.OnClickListener {
    private String mTitle;
    private List<T> mDataList;
    /**
     * Index of the selected row; -1 means nothing is selected.
     */
    private int mCheckPostition = -1;
    private boolean needButton = false;

    /**
     * Must be called before the view is built, since initView reads these fields only once.
     */
    public ChoiceDialog setDataList(boolean needButton, String title, List<T> dataList) {
        this.needButton = needButton;
        this.mTitle = title;
        this.mDataList = dataList;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_view);
    }

    @Override
    protected void initView() {
        mBinding.tvTitle.setText(mTitle);
        setOnClickListener(this, mBinding.btnCancel);
        if (needButton) {
            mBinding.btnOk.setVisibility(View.VISIBLE);
            setOnClickListener(this, mBinding.btnOk);
        } else {
            mBinding.btnOk.setVisibility(View.GONE);
        }
        // The title and buttons are set up first, but a missing list closes the dialog before the
        // list is attached.
        if (mDataList == null) {
            finish();
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mBinding.recyclerView.getContext());
        mBinding.recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mBinding.recyclerView.getContext(), layoutManager.getOrientation());
        mBinding.recyclerView.addItemDecoration(dividerItemDecoration);

        mBinding.recyclerView.setAdapter(bindingAdapter);
        bindingAdapter.setDataList(mDataList);
        // Scrolls to the preselected row only when it is a valid index in the bound data.
        if (mCheckPostition >= 0 && mCheckPostition < bindingAdapter.getItemCount()) {
            mBinding.recyclerView.scrollToPosition(mCheckPostition);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.btnCancel) {
            finish();
        } else if (view == mBinding.btnOk) {
            // OK with nothing selected does nothing, and the dialog stays open.
            if(mCheckPostition == -1) {
                return;
            }
            onViewCallback(mCheckPostition);
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        configDialog();
    }

    /**
     * Sets the preselected index and adds the callback that receives the chosen index, from either
     * a row tap or the OK button.
     */
    public ChoiceDialog setSingleChoiceItems(int selected, BestFragment.ViewCallback<Integer> callback) {
        this.mCheckPostition = selected;
        addViewCallback(callback);
        return this;
    }

    BaseBindingAdapter<BankItemViewBinding, T> bindingAdapter = new BaseBindingAdapter<BankItemViewBinding, T>(R.layout.bank_item_view) {
        @Override
        public void onBindView(BankItemViewBinding dataBinding, int index) {
            // Strings are shown as they are; any other item type is labelled by its toString.
            T entry = getItem(index);
            if (entry instanceof String) {
                dataBinding.tvBank.setText((String) entry);
            } else {
                dataBinding.tvBank.setText(entry.toString());
            }
            if (index == mCheckPostition) {
                dataBinding.tvBank.setChecked(true);
            } else {
                dataBinding.tvBank.setChecked(false);
            }
        }

        @Override
        public void onItemClick(BankItemViewBinding dataBinding, int index) {
            if (mDataList != null) {
                // The tapped row's own index is kept, so duplicate entries are told apart.
                mCheckPostition = index;
                dataBinding.tvBank.setChecked(true);
                // Rebinding every row clears the check on the previously selected one, since
                // onBindView compares each index with mCheckPostition.
                notifyDataSetChanged();
                // 添加延时动画
                dataBinding.tvBank.postDelayed(() -> {
                    if (!needButton) {
                        onViewCallback(mCheckPostition);
                        finish();
                    }
                }, 200);
            }
        }
    };
}
