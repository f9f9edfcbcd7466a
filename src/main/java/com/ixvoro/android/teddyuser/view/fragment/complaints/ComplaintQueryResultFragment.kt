/*
 * Lists the complaints found for a phone number and order number, and lets the user open one or
 * start a new complaint. newInstance puts both values in the arguments Bundle; loadData reads them
 * back, calls HttpApi.searchComplaintList and hands the returned list to the adapter. The adapter
 * fills each item_feedback row from a FeedBackDetail and opens FeedbackDetailFragment on a tap.
 * The same loadData serves the first load in onViewCreated and every pull-to-refresh.
 */
package com.ixvoro.android.teddyuser.view.fragment.complaints

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvoro.android.teddyuser.R
import com.ixvoro.android.teddyuser.databinding.ComplaintQueryResultBinding
import com.ixvoro.android.teddyuser.manager.HttpApi
import com.ixvoro.android.teddyuser.model.feedback.FeedBackDetail
import com.ixvoro.android.teddyuser.view.base.BaseRvbAdapter
import com.ixvoro.android.teddyuser.view.base.BaseViewHolder
import com.ixvoro.android.teddyuser.view.base.ViewFragment
import com.ixvoro.android.teddyuser.view.base.ViewUtil
import com.ixvoro.android.teddyuser.view.base.click
import com.ixvoro.android.teddyuser.view.base.formatTime
import kotlinx.android.synthetic.main.item_feedback.view.*

/**
 * 投诉历史记录
 */
class ComplaintQueryResultFragment : ViewFragment<ComplaintQueryResultBinding>() {
    companion object {

        /**
         * Bundle keys shared by newInstance and loadData; if one side is renamed, loadData falls
         * back to empty strings.
         */
        private const val KEY_PHONE_NUMBER = "phoneNumber"
        private const val KEY_ORDER = "order"

        /**
         * The values go through arguments rather than constructor parameters, because the system
         * rebuilds fragments with the no-argument constructor and restores their arguments.
         */
        fun newInstance(phoneNumber: String, order: String): ComplaintQueryResultFragment {
            val complaintQueryResultFragment = ComplaintQueryResultFragment()
            val arguments = Bundle()
            arguments.putString(KEY_PHONE_NUMBER, phoneNumber)
            arguments.putString(KEY_ORDER, order)
            complaintQueryResultFragment.arguments = arguments
            return complaintQueryResultFragment
        }
    }

    // Attached in onViewCreated; each successful load replaces its data through setDataList.
    private val bindingAdapter =
        object : BaseRvbAdapter<FeedBackDetail, BaseViewHolder>(R.layout.item_feedback) {

            override fun onBindView(holder: BaseViewHolder, position: Int) {
                with(holder.itemView) {

                    // A null item leaves the row unbound, so a recycled view keeps what it showed
                    // before.
                    getItem(position) ?: return
                    val item = getItem(position)!!

                    // With no created time the line is empty; otherwise the label with the formatted time.
                    tvCreateTime.text = if (item.createdTime == null) "" else
                        ViewUtil.format(getString(R.string.submit_time), item.createdTime.formatTime())
                    tvFeedbackIdOrOrderId.text = ":${item.wayBill}"

                    // The copy click is only set when there is a waybill; inside run, this@run is the
                    // waybill string (inside click, this is the icon).
                    item.wayBill?.run {
                        copyIV.click {
                            ViewUtil.copyToClipboard(this@run)
                        }
                    }

                    // Label and value are joined by a colon, so typeName "Late" gives the
                    // problem_type text followed by ":Late".
                    tvProblemType.text = "${getString(R.string.problem_type)}:${item.typeName}"
                    tvProblemReasonTitle.text = "${getString(R.string.problem_reason)}:"
                    tvProblemReason.text = item.reasonName
                    // Only the exact status "CLOSED" counts as processed; any other value, null
                    // included, shows processing in the second color.
                    if (item.status == "CLOSED") {
                        tvProblemStatus.text = getString(R.string.processed)
                        tvProblemStatus.setTextColor(Color.parseColor("#0AC9B7"))
                    } else {
                        tvProblemStatus.text = getString(R.string.processing)
                        tvProblemStatus.setTextColor(Color.parseColor("#F63834"))
                    }

                }
            }

            override fun onItemClick(binding: BaseViewHolder, position: Int) {
                super.onItemClick(binding, position)
                // super runs first; a null item then opens nothing.
                getItem(position) ?: return
                val item = getItem(position)!!
                FeedbackDetailFragment
                    .getInstance(item)
                    .show(activity)
            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.complaint_query_result)
        setTitle(R.string.query_result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.list.layoutManager = LinearLayoutManager(activity)
        mBinding.list.adapter = bindingAdapter
        mBinding.refreshLayout.setOnRefreshListener { loadData() }
        mBinding.btnGoComplaint.click {
            ComplaintFragment().show(activity)
        }
        // Initial fetch; later fetches come only from pull-to-refresh.
        loadData()
    }

    private fun loadData() {
        // The loading view and the refresh spinner are both turned on here, and both are turned
        // off at the start of the result handler whether or not the call succeeded.
        showDefaultLoadingView()
        mBinding.refreshLayout.isRefreshing = true
        // Missing arguments become empty strings and the request still runs; the order id is
        // passed first, the phone number second.
        val orderId = arguments?.getString(KEY_ORDER) ?: ""
        val phoneNumber = arguments?.getString(KEY_PHONE_NUMBER) ?: ""
        val result = HttpApi.searchComplaintList(orderId, phoneNumber)
        result.asyncResult().observe(this) {
            dismissLoadingView()
            mBinding.refreshLayout.isRefreshing = false
            // On failure the message is toasted and the current list stays as it was; on success,
            // null data passes null to setDataList.
            if (!it.success) {
                toast(it.message)
            } else {
                val data = it.data
                bindingAdapter.setDataList(data?.list)
            }
        }
    }

}
