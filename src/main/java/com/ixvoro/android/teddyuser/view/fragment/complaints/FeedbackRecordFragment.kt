/*
 * Shows the user's feedback records as a paged list with pull-to-refresh, filtered by a search
 * keyword and a date range. initView builds the widgets through layzLoad and initTime. A search
 * submit, a clear, a date pick, the new-feedback callback and a swipe each end in onRefresh, which
 * calls loadData(true). loadData sends the current page, keyword and range to searchFeedBackList.
 * Only the newest request's reply reaches observer, which fills or extends the adapter and
 * advances mPage, so mPage and requestSeq are state shared by loadData and observer.
 */
package com.ixvoro.android.teddyuser.view.fragment.complaints

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixvoro.android.teddyuser.R
import com.ixvoro.android.teddyuser.databinding.FeedbackRecordViewBinding
import com.ixvoro.android.teddyuser.manager.HttpApi
import com.ixvoro.android.teddyuser.model.HttpResult
import com.ixvoro.android.teddyuser.model.TimeFilter
import com.ixvoro.android.teddyuser.model.feedback.FeedBackDetail
import com.ixvoro.android.teddyuser.model.feedback.FeedBackListResp
import com.ixvoro.android.teddyuser.view.base.BaseRvbAdapter
import com.ixvoro.android.teddyuser.view.base.BaseViewHolder
import com.ixvoro.android.teddyuser.view.base.ViewFragment
import com.ixvoro.android.teddyuser.view.base.ViewUtil
import com.ixvoro.android.teddyuser.view.base.click
import com.ixvoro.android.teddyuser.view.base.formatTime
import com.ixvoro.android.teddyuser.view.base.setNoRepeatOnEditorActionListener
import com.ixvoro.android.teddyuser.view.widget.RecyclerItemDivider
import com.ixvoro.android.teddyuser.view.widget.TimeChosePopuWindow
import org.joda.time.DateTime

class FeedbackRecordFragment : ViewFragment<FeedbackRecordViewBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set true in initView and cleared in onDestroyView, so it tracks whether the current view has
     * been set up.
     */
    private var isCreated: Boolean = false
    /**
     * Set true only at the end of layzLoad, after listeners are wired and the first load is sent;
     * onDestroyView resets it.
     */
    var hasLoaded: Boolean = false
    private var linearLayoutManager: LinearLayoutManager? = null
    private var totalpages: Int = 0
    /**
     * The next page to request. Refresh resets it to 1, and observer increments it after each
     * reply that has data, so page 1 replaces the list and later pages append.
     */
    private var mPage = 1
    /**
     * Each loadData takes a new number and keeps it in its callback. For example, a refresh takes
     * seq 1, then a search takes seq 2 before reply 1 arrives; when reply 1 comes, seq !=
     * requestSeq and it is dropped.
     */
    private var requestSeq = 0
    /**
     * Read with !! in onResume, so it must stay non-null; a true value makes every resume reload
     * from page 1.
     */
    private var needRefresh: Boolean? = false
    private lateinit var timeChosePopuWindow: TimeChosePopuWindow
    /**
     * The default range runs from six days before now to now, covering today plus the six days
     * before it; for example, from day 4 to day 10.
     */
    private var mTimeFilter = TimeFilter(DateTime.now().minusDays(6), DateTime())

    private val bindingAdapter = object : BaseRvbAdapter<FeedBackDetail, BaseViewHolder>(
        R.layout.item_feedback
    ) {
        override fun onBindView(holder: BaseViewHolder, position: Int) {
            holder.itemView.run {
                // A position with no item leaves the row's views as they were.
                val it = getItem(position) ?: return@run
                // A null createdTime shows empty text. Otherwise the formatted time is filled into
                // the submit_time format string.
                findViewById<TextView>(R.id.tvCreateTime).text = if (it.createdTime == null) "" else
                    ViewUtil.format(getString(R.string.submit_time), *arrayOf(it.createdTime.formatTime()))
                findViewById<TextView>(R.id.tvFeedbackIdOrOrderId).text = ":${it.wayBill}"
                // The copy click is attached only when wayBill is non-null.
                it.wayBill?.let { wayBill ->
                    findViewById<ImageView>(R.id.copyIV).click {  //复制运单号
                        ViewUtil.copyToClipboard(wayBill)
                    }
                }
                findViewById<TextView>(R.id.tvProblemType).text =
                    getString(R.string.problem_type) + ":" + it.typeName
                findViewById<TextView>(R.id.tvProblemReasonTitle).text =
                    getString(R.string.problem_reason) + ":"
                findViewById<TextView>(R.id.tvProblemReason).text = it.reasonName
                // Only the exact status "CLOSED" shows as processed, in green. Any other value,
                // null included, shows as processing, in red.
                if (it.status == "CLOSED") {
                    findViewById<TextView>(R.id.tvProblemStatus).text =
                        getString(R.string.processed)
                    findViewById<TextView>(R.id.tvProblemStatus).setTextColor(
                        Color.parseColor("#0AC9B7")
                    )
                } else {
                    findViewById<TextView>(R.id.tvProblemStatus).text =
                        getString(R.string.processing)
                    findViewById<TextView>(R.id.tvProblemStatus).setTextColor(
                        Color.parseColor("#F63834")
                    )
                }
            }
        }

        override fun onItemClick(holder: BaseViewHolder, position: Int) {
            super.onItemClick(holder, position)
            getItem(position)?.let {
                // Opens the detail screen for the tapped record.
                FeedbackDetailFragment.getInstance(it).show(activity)
            }
        }
    }

    //当前搜索部分 类型
    var searchLiveData: MutableLiveData<String> = MutableLiveData()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_record_view)
    }

    /**
     * Clears both flags so the next view creation starts from scratch.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isCreated = false
        hasLoaded = false
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh!!) {
            onRefresh()
        }
    }

    /**
     * Every refresh path lands here, and the true flag restarts paging at page 1.
     */
    override fun onRefresh() {
        loadData(true);
    }

    /**
     * Sets up the widgets, sends the first load, and only then observes searchLiveData. The
     * observer refreshes on each new keyword.
     */
    private fun layzLoad() {
        mBinding.feedbackTimeTV.text = "${getString(R.string.time)}:"
        resources.getDrawable(R.drawable.ic_search).apply {
            // setCompoundDrawables draws using the drawable's own bounds, so the icon is sized to
            // 14dp square first.
            setBounds(0, 0, dppx(14f).toInt(), dppx(14f).toInt())
            mBinding.searchEt.setCompoundDrawables(this, null, null, null)
        }
        // The u tag renders the query prompt underlined, like a link.
        mBinding.tvToQuery.text = Html.fromHtml("<u>${getString(R.string.msg_to_query_complaint)}</u>")
        mBinding.tvToQuery.setOnClickListener {
            ComplaintQueryFragment().show(activity)
        }
        mBinding.btNewFeedback.setOnClickListener { // 新建反馈
            // After a new feedback is submitted, the callback reloads the list so the new entry
            // appears.
            ComplaintFragment().setCallBack {
                onRefresh()
            }.show(activity)
        }
        //搜藏 逻辑
        mBinding.searchEt.setNoRepeatOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A non-empty query is published to searchLiveData, whose observer refreshes. An
                // empty query still consumes the search action but searches nothing. Other actions
                // return false and get the default handling.
                return@setNoRepeatOnEditorActionListener if (mBinding.searchEt.text.toString().length != 0) {
                    searchLiveData.value = mBinding.searchEt.text.toString()
                    true
                } else {
                    true
                }
            }
            false
        }
        mBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // The cancel button is shown only while the box has text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    requireView().findViewById<TextView>(R.id.cancelTv).visibility = View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.cancelTv).visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        // Hides the keyboard and empties the box. It then publishes an empty keyword, which
        // triggers a refresh without the search filter.
        mBinding.cancelTv.setOnClickListener {
            ViewUtil.hideSoftKeyboard(context, mBinding.searchEt)
            mBinding.searchEt.setText("")
            mBinding.searchEt.clearFocus()
            requireView().findViewById<TextView>(R.id.cancelTv).visibility = View.GONE
            searchLiveData.value = ""
        }
        mBinding.feedBackSr.setColorSchemeColors(getColor(R.color.colorPrimary))
        // A swipe calls onRefresh through the OnRefreshListener this fragment implements.
        mBinding.feedBackSr.setOnRefreshListener(this)
        linearLayoutManager = LinearLayoutManager(context)
        mBinding.feedBackRv.layoutManager = linearLayoutManager
        mBinding.feedBackRv.addItemDecoration(
            RecyclerItemDivider(ViewUtil.dpToPx(10f))
        )
        mBinding.feedBackRv.adapter = bindingAdapter
        bindingAdapter.setOnLoadMoreListener(
            object : BaseRvbAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    // Load-more keeps mPage, so it fetches the page after the last one received.
                    loadData(false)
                }
            }, mBinding.feedBackRv
        )
        loadData(true)

        searchLiveData.observe(this, androidx.lifecycle.Observer {
            onRefresh()
        })

        hasLoaded = true
    }

    override fun initView() {
        isCreated = true
        setTitle(getString(R.string.feedback_list))
        layzLoad()
        initTime()
    }

    /**
     * The popup's listener writes the picked range into the shared mTimeFilter, updates the label
     * and refreshes.
     */
    private fun initTime() {

        /**
         * 时间选择器
         * */
        timeChosePopuWindow = TimeChosePopuWindow(requireContext()).apply {
            setmListener { start, end ->
                mTimeFilter.mStartTime = start
                mTimeFilter.mEndTime = end
                setContent("${start.formatTime(showTime = false)}  ${getString(R.string.to)}  ${end.formatTime(showTime = false)}")
                onRefresh()
            }
        }
        // Shows the default range before the user picks one.
        setContent(
            "${mTimeFilter.mStartTime.formatTime(showTime = false)}  ${getString(R.string.to)}  ${mTimeFilter.mEndTime.formatTime(showTime = false)}"
        )
        mBinding.feedbackTimeLl.click {
            // The popup opens preset to the current range, at the bottom of the root view.
            timeChosePopuWindow.setTime(mTimeFilter.mStartTime, mTimeFilter.mEndTime)
            timeChosePopuWindow.showAtLocation(requireView().rootView, Gravity.BOTTOM, 0, 0)
        }
    }

    private fun setContent(str: String) {
        mBinding.tvTimeFilter.text = str
    }

    private fun loadData(isRefresh: Boolean) {
        // The loading view appears on every load, but the swipe spinner only for page 1.
        showDefaultLoadingView()
        if (isRefresh) {
            mPage = 1
        }
        if (mPage == 1) {
            mBinding.feedBackSr.isRefreshing = true
        }
        // The sequence number is captured before the request, so the callback can tell whether a
        // newer load has started since.
        val seq = ++requestSeq
        val target = observer()
        HttpApi.searchFeedBackList(
            mPage,
            searchLiveData.value,
            mTimeFilter.mStartTime,
            mTimeFilter.mEndTime
        ).asyncResult().observe(this@FeedbackRecordFragment, Observer<HttpResult<FeedBackListResp>> {
            if (seq == requestSeq) target.onChanged(it)
        })
    }


    /**
     * Both the loading view and the spinner are stopped first, whatever the outcome. On failure
     * mPage does not advance, so the same page is asked for again on the next load.
     */
    private fun observer(): Observer<HttpResult<FeedBackListResp>> =
        Observer {
            dismissLoadingView()
            mBinding.feedBackSr.isRefreshing = false
            if (!it.success) {
                toast(it.message)
                return@Observer
            }
            // A success with null data shows the empty view and hides the whole swipe layout, then
            // returns.
            if (it.data == null) {
                requireView().findViewById<TextView>(R.id.tvEmpty).visibility = View.VISIBLE
                mBinding.feedBackSr.visibility = View.GONE
            }
            val data = it.data ?: return@Observer
            // Makes the swipe layout visible again after an earlier null reply hid it.
            mBinding.feedBackSr.visibility = View.VISIBLE
            // A total of -1 leaves the adapter's count as it was.
            if (data.total != -1) {
                bindingAdapter.setTotalCounts(data.total)
            }
            val list = data.list
            if (mPage == 1) {
                // A first-page reply replaces the list and scrolls to the top.
                bindingAdapter.setDataList(list)
                mBinding.feedBackRv.scrollToPosition(0)
            } else {
                bindingAdapter.addDataList(list)
            }
            // The page advances only after data arrives. The empty check that follows uses the
            // adapter's full count after the merge.
            mPage++
            if (bindingAdapter.itemCount == 0) {
                requireView().findViewById<TextView>(R.id.tvEmpty).visibility = View.VISIBLE
                mBinding.feedBackRv.visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tvEmpty).visibility = View.GONE
                mBinding.feedBackRv.visibility = View.VISIBLE
            }
        }
}
