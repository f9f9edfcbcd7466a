/*
 * Shows one feedback record as a list: a header with the waybill number and a copy icon, a
 * timeline of two or three status rows, and a footer with the type, description, solution and
 * contact details. getInstance stores the record, onCreate sets the layout, and initView fills the
 * header and footer and passes the row list to the adapter. The adapter picks each row's text,
 * time and icon from the size of mList and the row position, so mList has to be final before the
 * data is set. A status of "CLOSED" adds a completed row above the others.
 */
package com.ixvoro.android.teddyuser.view.fragment.complaints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixvoro.android.teddyuser.R
import com.ixvoro.android.teddyuser.databinding.FeedbackDetailViewBinding
import com.ixvoro.android.teddyuser.model.feedback.FeedBackDetail
import com.ixvoro.android.teddyuser.view.base.BaseRvbAdapter
import com.ixvoro.android.teddyuser.view.base.BaseViewHolder
import com.ixvoro.android.teddyuser.view.base.ViewFragment
import com.ixvoro.android.teddyuser.view.base.ViewUtil
import com.ixvoro.android.teddyuser.view.base.formatTime

/**
 * CLOSED 已关闭--->已完成
 */
class FeedbackDetailFragment : ViewFragment<FeedbackDetailViewBinding>() {
    /**
     * Set only by getInstance. When it is null, the header and footer texts are left empty and the
     * rows show no time.
     */
    private var mFeedBackDetail: FeedBackDetail? = null
    /**
     * Row markers for the timeline. onBindView uses only the list size (3 for a closed record, 2
     * otherwise), and initView replaces this starting value.
     */
    private var mList = listOf(0, 1, 2)
    private lateinit var headView: View
    private lateinit var footerView: View

    companion object {
        /**
         * Builds the fragment and stores the record directly in the field, so any record shown
         * here has to come through this factory.
         */
        fun getInstance(feedBackDetail: FeedBackDetail) = FeedbackDetailFragment()
            .apply {
                this.mFeedBackDetail = feedBackDetail
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_detail_view)
    }

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.feedback_detail))
        val inflate = LayoutInflater.from(context)
        headView = inflate.inflate(R.layout.feedback_detail_header, null)
        val wayBill = headView.findViewById<TextView>(R.id.feedback_detail_header_number_tv)
        val wayBillTitle = headView.findViewById<TextView>(R.id.feedback_detail_header_number_title_tv)
        wayBill.text = mFeedBackDetail?.wayBill
        wayBillTitle.text = getString(R.string.feedback_way_bill) + ":"
        val status = headView.findViewById<TextView>(R.id.feedback_detail_header_status_tv)
        val imageCopy = headView.findViewById<ImageView>(R.id.imageCopy)
        // Only orderStatus "06" makes the status label visible. Any other value leaves the
        // visibility the layout gives it.
        if (mFeedBackDetail?.orderStatus == "06") {
            status.visibility = View.VISIBLE
        }
        // For example, status "CLOSED" gives three rows (completed, processing, submitted). Any
        // other status, or a null record, gives two rows (processing, submitted).
        if (mFeedBackDetail?.status == "CLOSED") {
            mList = listOf(0, 1, 2)
        } else {
            mList = listOf(0, 1)
        }
        // The header is added before the adapter is attached and before the row list is passed in.
        bindingAdapter.addHeaderView(headView)
        mBinding.feedbackDetailRv.layoutManager = LinearLayoutManager(context)
        mBinding.feedbackDetailRv.adapter = bindingAdapter
        bindingAdapter.setDataList(mList)
        footerView = LayoutInflater.from(context).inflate(R.layout.feedback_detail_footer, null)
        val feedbackTypeTv = footerView.findViewById<TextView>(R.id.feedback_detail_footer_type_reason_tv)
        val feedbackDescribeTv = footerView.findViewById<TextView>(R.id.feedback_detail_footer_describe_tv)
        val feedbackSoulationTv = footerView.findViewById<TextView>(R.id.feedback_detail_footer_solution_tv)
        val feedbackSoulationTitleTv = footerView.findViewById<TextView>(R.id.feedback_detail_footer_solution_title_tv)
        val nameTv = footerView.findViewById<TextView>(R.id.feedback_detail_footer_name_tv)
        val phoneTv = footerView.findViewById<TextView>(R.id.feedback_detail_footer_phone_tv)
        val nameTitleTv = footerView.findViewById<TextView>(R.id.feedback_detail_footer_name_title_tv)
        val phoneTitleTv = footerView.findViewById<TextView>(R.id.feedback_detail_footer_phone_title_tv)
        // A missing part is shown as empty text. For example, typeName "A" with reasonName null
        // shows "A---".
        feedbackTypeTv.text = (mFeedBackDetail?.typeName ?: "") + "---" + (mFeedBackDetail?.reasonName ?: "")
        feedbackDescribeTv.text = mFeedBackDetail?.detailDesc
        // The solution text and its title are set only when sulation is non-null. Otherwise the
        // title keeps its visibility from the layout.
        if (mFeedBackDetail != null && mFeedBackDetail?.sulation != null) {
            feedbackSoulationTv.text = mFeedBackDetail?.sulation
            feedbackSoulationTitleTv.visibility = View.VISIBLE
        }
        nameTv.text = mFeedBackDetail?.name
        phoneTv.text = mFeedBackDetail?.phone
        nameTitleTv.text = getString(R.string.name) + ":"
        phoneTitleTv.text = getString(R.string.phone_number) + ":"
        // The footer is added after the data is set. The following notifyDataSetChanged redraws
        // the list so the footer is included.
        bindingAdapter.addFooterView(footerView, -1, LinearLayout.VERTICAL)
        bindingAdapter.notifyDataSetChanged()
        //复制按钮  复制单号
        mFeedBackDetail?.wayBill?.let {
            imageCopy.setOnClickListener { _ ->
                ViewUtil.copyToClipboard(it)
            }
        }
    }

    /**
     * Rows are built from their position and the size of mList. The Int values are checked only
     * for null, never read.
     */
    private val bindingAdapter = object : BaseRvbAdapter<Int, BaseViewHolder>(R.layout.feedback_detail_item) {
        override fun onBindView(holder: BaseViewHolder, position: Int) {
            val view = holder.itemView
            // If there is no item at this position, the row is left as inflated, with no text or
            // icon set.
            getItem(position) ?: return
            // The divider is made visible again on every bind because row views are reused. Only
            // the last row of each timeline hides it.
            view.findViewById<View>(R.id.itemDivider).visibility = View.VISIBLE
            // Rows run newest first. For example, with size 3, position 0 is the completed step
            // and position 2 is the submission.
            when (mList.size) {
                2 -> {
                    when (position) {
                        0 -> {
                            // Both rows of an open record show the creation time. No completion
                            // time is shown in this case.
                            view.findViewById<TextView>(R.id.timeTv).text = mFeedBackDetail?.createdTime?.formatTime()
                            view.findViewById<TextView>(R.id.statueTv).text = getString(R.string.processing)
                            view.findViewById<TextView>(R.id.contentTv).text = getString(R.string.feedback_processing)
                            view.findViewById<ImageView>(R.id.stateIV).setImageResource(R.drawable.ic_processing)
                        }
                        1 -> {
                            view.findViewById<TextView>(R.id.timeTv).text = mFeedBackDetail?.createdTime?.formatTime()
                            view.findViewById<TextView>(R.id.statueTv).text = getString(R.string.submitted)
                            view.findViewById<TextView>(R.id.contentTv).text = getString(R.string.feedback_submitted)
                            view.findViewById<ImageView>(R.id.stateIV).setImageResource(R.drawable.ic_processed)
                            // The submitted row is last in a two-row timeline, so its divider is
                            // hidden.
                            view.findViewById<View>(R.id.itemDivider).visibility = View.GONE
                        }
                    }
                }
                3 -> {
                    when (position) {
                        0 -> {
                            // Only the completed row uses completeTime. If completeTime is null,
                            // the time text is set to null.
                            view.findViewById<TextView>(R.id.timeTv).text = mFeedBackDetail?.completeTime?.formatTime()
                            view.findViewById<TextView>(R.id.statueTv).text = getString(R.string.processed)
                            view.findViewById<TextView>(R.id.contentTv).text = getString(R.string.feedback_processed)
                            view.findViewById<ImageView>(R.id.stateIV).setImageResource(R.drawable.ic_finish)

                        }
                        1 -> {
                            // The processing row of a closed record uses the ic_processed icon,
                            // while the same row of an open record uses ic_processing.
                            view.findViewById<TextView>(R.id.timeTv).text = mFeedBackDetail?.createdTime?.formatTime()
                            view.findViewById<TextView>(R.id.statueTv).text = getString(R.string.processing)
                            view.findViewById<TextView>(R.id.contentTv).text = getString(R.string.feedback_processing)
                            view.findViewById<ImageView>(R.id.stateIV).setImageResource(R.drawable.ic_processed)
                        }
                        2 -> {
                            view.findViewById<TextView>(R.id.timeTv).text = mFeedBackDetail?.createdTime?.formatTime()
                            view.findViewById<TextView>(R.id.statueTv).text = getString(R.string.submitted)
                            view.findViewById<TextView>(R.id.contentTv).text = getString(R.string.feedback_submitted)
                            view.findViewById<ImageView>(R.id.stateIV).setImageResource(R.drawable.ic_processed)
                            // The submitted row is last in a three-row timeline, so its divider is
                            // hidden.
                            view.findViewById<View>(R.id.itemDivider).visibility = View.GONE
                        }
                    }
                }
            }

        }
    }


}
