/*
 * Bottom tab bar of four views, in the order home, delivery, site and user, which reports the
 * chosen index to the callback added through setTabSelectedCallback. Taps on an already selected
 * tab are ignored. Tab 1 requires login: it is selected at once if UserManager.isLogin returns
 * true, or later from its callback when that reports TRUE. selectView keeps a single view marked
 * selected, tracked by lastPosition.
 */
package com.ixvoro.android.teddyuser.view.fragment.main;

import android.os.Bundle;
import android.view.View;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.TabViewBinding;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;

public class TabFragment extends ViewFragment<TabViewBinding> {

    private View mTabViews[];
    private int lastPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_view);
    }

    @Override
    protected void initView() {
        mTabViews = new View[]{mBinding.vHome, mBinding.vDelivery, mBinding.vSite, mBinding.vUser};
        setOnClickListener(mTabViews, new BestFragment.ViewCallback<Integer>() {
            @Override
            public void onViewCallback(Integer data) {
                if (!mTabViews[data].isSelected()) {
                    if (data == 1) {
                        // When isLogin returns false, the tap stops here and selection waits for
                        // the login callback.
                        if (!UserManager.isLogin(getActivity(), b -> {
                            if (b == Boolean.TRUE) {
                                selectView(data);
                            }
                        })) {
                            return;
                        }
                    }
                    selectView(data);
                }
            }
        });
        // Clicking tab 0 selects home and fires the selection callback as the view is built.
        mTabViews[0].performClick();
        if (lastPosition == 0) {
            UserManager.getVersionUpDate().postValue(true);
        }
    }

    private void selectView(Integer data) {
        // The previous tab is deselected only when it differs. The callback fires before the new
        // tab is marked selected.
        if (lastPosition != data) {
            mTabViews[lastPosition].setSelected(false);
        }
        onViewCallback(data);
        mTabViews[data].setSelected(true);
        lastPosition = data;
    }

    public void setCurrentItem(int position) {
        // Calls made before initView, or with an index outside 0 to 3, are ignored.
        if (mTabViews != null && position >= 0 && position < mTabViews.length) {
            mTabViews[position].performClick();
        }
    }

    public void setTabSelectedCallback(BestFragment.ViewCallback<Integer> callback) {
        addViewCallback(callback);
    }
}
