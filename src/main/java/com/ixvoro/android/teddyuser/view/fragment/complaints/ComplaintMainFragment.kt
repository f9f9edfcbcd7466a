/*
 * Complaint start screen with two paths: one text opens WebviewFragment, titled with
 * online_service and loading Config.getOnlineServiceUrl(); the other opens a fresh
 * ComplaintFragment. Both are shown on the host activity, and no callback is registered, so a
 * submitted complaint's result is not handled here.
 */
package com.ixvoro.android.teddyuser.view.fragment.complaints

import android.os.Bundle
import android.view.View
import com.ixvoro.android.teddyuser.R
import com.ixvoro.android.teddyuser.databinding.ComplaintMainBinding
import com.ixvoro.android.teddyuser.manager.Config
import com.ixvoro.android.teddyuser.view.base.ViewFragment
import com.ixvoro.android.teddyuser.view.base.click
import com.ixvoro.android.teddyuser.view.web.WebviewFragment

/**
 * 投诉首页
 */
class ComplaintMainFragment : ViewFragment<ComplaintMainBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike the other complaint screens, no title is set here.
        setContentView(R.layout.complaint_main)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tvManualCustomerService.click {
            WebviewFragment()
                .setWebView(getString(R.string.online_service), Config.getOnlineServiceUrl())
                .show(activity)
        }

        mBinding.tvComplaint.click {
            ComplaintFragment().show(activity)
        }

    }

}
