/*
 * Shows the recovery-choice screen: onCreate sets the retrieve-password title and the
 * retrieve_chose_view layout, and initView adds nothing beyond the base behaviour.
 */
package com.ixvoro.android.teddyuser.view.fragment.retrieve;

import android.os.Bundle;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.RetrieveChoseViewBinding;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;

public class RetrieveChoseFragment extends ViewFragment<RetrieveChoseViewBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.retrieve_password);
        setContentView(R.layout.retrieve_chose_view);
    }

    @Override
    protected void initView() {
        super.initView();
    }
}
