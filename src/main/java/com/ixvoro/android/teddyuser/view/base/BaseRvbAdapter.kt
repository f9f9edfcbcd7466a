/*
 * A RecyclerView adapter base that lays rows out as one header row, the data rows, one footer row
 * and one load-more row, in that order. The header row is a single LinearLayout that holds all
 * header views and, when the list is empty, the empty view. Binding the last row asks the
 * load-more listener for the next page, posted through the RecyclerView given to
 * setOnLoadMoreListener; the load-more row only exists after that call. Callers then report the
 * result with addDataList, loadMoreComplete, loadMoreEnd or loadMoreFail, which set the row's
 * status. View holders are built by reflection from the subclass's holder type argument.
 */
package com.ixvoro.android.teddyuser.view.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.android.teddyuser.R
import com.ixvoro.android.teddyuser.view.widget.RvbLoadMoreView
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

/**
 * RecyclerViewBase适配器
 */
abstract class BaseRvbAdapter<T, K : BaseViewHolder> : RecyclerView.Adapter<K> {
    private var mOnClickListener: OnItemClickListener? = null

    protected var mContext: Context? = null
    /**
     * Layout inflated for every data row in onCreateViewHolder.
     */
    protected var mLayoutResId = 0
    /**
     * Assigned in onCreateViewHolder; getItemView uses it, so it must only run after a view holder
     * has been created.
     */
    private lateinit var mLayoutInflater: LayoutInflater

    var dataList: ArrayList<T> = ArrayList()

    //加载更多
    private var mRequestLoadMoreListener: RequestLoadMoreListener? = null
    /**
     * Cleared by loadMoreEnd and set again by loadMoreComplete, setDataList and
     * setOnLoadMoreListener.
     */
    private var mNextLoadEnable = false
    private var mLoadMoreEnable = false
    /**
     * Guards against posting a second request until loadMoreComplete, loadMoreEnd or loadMoreFail
     * clears it.
     */
    private var mLoading = false
    /**
     * With 1, autoLoadMore acts only when the bound position is at least itemCount - 1, the last
     * row; with 12 rows only position 11 triggers.
     */
    private val mPreLoadNumber = 1
    private var recyclerView = false
    /**
     * Needed by autoLoadMore to post the listener call; set only by setOnLoadMoreListener.
     */
    private var mRecycleView: RecyclerView? = null

    //总条数
    private var mTotal = -1

    // Loading View
    private val mLoadMoreView: RvbSelfLoadMoreView = RvbSelfLoadMoreView()
    /**
     * When true, tapping the row in STATUS_END also retries loading.
     */
    private var mEnableLoadMoreEndClick = false

    /**
     * 空布局
     */
    private var mEmptyView: View? = null
    /**
     * View shown in the header row when setDataList receives an empty list; mEmptyView tracks the
     * instance currently placed in the header layout.
     */
    open var emptyView: View? = null
        get() = field

    /**
     * 头尾布局
     */
    var mHeaderLayout: LinearLayout? = null
    private var mFooterLayout: LinearLayout? = null

    /**
     * Without a context, mContext is taken from the parent in the first onCreateViewHolder.
     */
    constructor(layoutResId: Int) {
        mLayoutResId = layoutResId
    }

    constructor(context: Context?, layoutResId: Int) {
        mContext = context
        mLayoutResId = layoutResId
    }

    /**
     * The items are copied into dataList, so later changes to the passed list are not seen.
     */
    constructor(context: Context?, layoutResId: Int, data: List<T>) {
        mContext = context
        mLayoutResId = layoutResId
        dataList.addAll(data)
    }

    /**
     * Receives the data index, with header rows already subtracted.
     */
    internal abstract fun onBindView(holder: K, position: Int)

    interface OnItemClickListener {
        fun onClick(baseViewHolder: BaseViewHolder?, index: Int)
    }

    interface RequestLoadMoreListener {
        fun onLoadMoreRequested()
    }

    /**
     * Either 0 or 1. It is 0 without a listener, when load-more is disabled, after a hidden end,
     * or with no data, so an empty list never shows a loading row.
     */
    val loadMoreViewCount: Int
        get() {
            return if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
                0
            } else {
                if (!mNextLoadEnable && mLoadMoreView.isLoadEndMoreGone) return 0
                if (dataList.size == 0) 0 else 1
            }
        }

    /**
     * Returns 0 while the header layout is not attached to a parent yet; addHeaderView inserts a
     * row in that case and otherwise refreshes row 0.
     */
    private val headerViewPosition: Int
        get() {
            //因为只存在一个HeaderView，所以Head不存在header返回0就行，插入索引只能为 0
            return if (mHeaderLayout!!.parent == null) 0 else -1
        }

    /**
     * However many views the header layout holds, it counts as a single row.
     */
    val headerLayoutCount: Int
        get() = if (mHeaderLayout == null || mHeaderLayout!!.childCount == 0) 0 else 1

    val footerLayoutCount: Int
        get() = if (mFooterLayout == null || mFooterLayout!!.childCount == 0) 0 else 1

    /**
     * With a header row and 5 items, the footer row goes at position 6.
     */
    private val footerViewPosition: Int
        get() = headerLayoutCount + dataList.size
    open fun setDataList(datas: List<T>?) {
        // A fresh list resets load-more to STATUS_DEFAULT, but only once a listener is set.
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true
            mLoadMoreEnable = true
            mLoading = false
            mLoadMoreView.loadMoreStatus = RvbLoadMoreView.STATUS_DEFAULT
        }
        if (datas != null && datas.isNotEmpty()) {
            if (mEmptyView != null) removeEmptyView()
        } else {
            // The empty view can only be added once a context exists, either from a constructor or
            // from the first onCreateViewHolder; disabling load-more removes the loading row for
            // the empty list.
            if (mContext != null && emptyView != null && mEmptyView == null) addEmptyView(emptyView)
            setEnableLoadMore(false)
        }
        dataList.clear()
        if (datas != null) dataList.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * Appends one page. The load-more status is set before the items are appended, and
     * notifyDataSetChanged redraws everything.
     */
    fun addDataList(datas: List<T>?) {
        if (datas == null || datas.isEmpty()) {
            loadMoreEnd(false)
            return
        }
        // Example: total 25, 20 held, 10 arrive: 30 >= 25, so the row switches to STATUS_END
        // instead of returning to default.
        if (mTotal != -1 && dataList.size + datas.size >= mTotal) {
            loadMoreEnd(false)
        } else {
            loadMoreComplete()
        }
        if (!datas.isEmpty()) dataList.addAll(datas)
        notifyDataSetChanged()
    }

    fun getRecyclerView(): RecyclerView? {
        return mRecycleView
    }

    fun setTotalCounts(totalrecords: Int) {
        mTotal = totalrecords
    }

    /**
     * Takes a data index and shifts it by the header count to get the adapter position.
     */
    fun remove(position: Int) {
        dataList.removeAt(position)
        val internalPosition = position + headerLayoutCount
        notifyItemRemoved(internalPosition)
        // Shows the empty view when this removal emptied the list.
        compatibilityDataSizeChanged(0)
        // Rebinds the rows after the removed one, because each click listener captures its adapter
        // position at bind time.
        notifyItemRangeChanged(internalPosition, dataList.size - position)
    }

    /**
     * Shows the empty view and redraws when the data size equals the given size.
     */
    private fun compatibilityDataSizeChanged(size: Int) {
        if (dataList.size == size) {
            addEmptyView(emptyView)
            notifyDataSetChanged()
        }
    }

    /**
     * Turns load-more on and keeps the RecyclerView used to post requests; loadMoreViewCount stays
     * 0 until this is called.
     */
    fun setOnLoadMoreListener(requestLoadMoreListener: RequestLoadMoreListener, recyclerView: RecyclerView) {
        mRequestLoadMoreListener = requestLoadMoreListener
        mNextLoadEnable = true
        mLoadMoreEnable = true
        mLoading = false
        mRecycleView = recyclerView
    }

    /**
     * 滑动时发送事件
     */
    private fun autoLoadMore(position: Int) {
        if (loadMoreViewCount == 0) {
            return
        }
        // Only the last row triggers a request, per mPreLoadNumber.
        if (position < itemCount - mPreLoadNumber) {
            return
        }
        // STATUS_LOADING, STATUS_FAIL and STATUS_END all block a new request; only STATUS_DEFAULT
        // lets it through.
        if (mLoadMoreView.loadMoreStatus != RvbLoadMoreView.STATUS_DEFAULT) {
            return
        }
        // A total of -1 means it is unknown. Once the known total is reached, the row switches to
        // STATUS_END and no request is made.
        if (mTotal != -1 && dataList.size >= mTotal) {
            mLoadMoreView.loadMoreStatus = RvbLoadMoreView.STATUS_END
            return
        }
        // The row shows loading before the request is made, so a rebind during the request does
        // not trigger again.
        mLoadMoreView.loadMoreStatus = RvbLoadMoreView.STATUS_LOADING
        if (!mLoading) {
            mLoading = true
            if (getRecyclerView() != null) {
                // Posting runs the listener after the current bind pass, so it can safely notify
                // this adapter.
                getRecyclerView()!!.post(Runnable { mRequestLoadMoreListener!!.onLoadMoreRequested() })
            }
        }
    }

    /**
     * Header and footer holders wrap the single shared layout views, not new inflations.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K {
        if (mContext == null) mContext = parent.context
        mLayoutInflater = LayoutInflater.from(mContext)
        val baseViewHolder: K
        if (viewType == TYPE_HEAD) {
            baseViewHolder = createBaseViewHolder(mHeaderLayout)
        } else if (viewType == TYPE_FOOTER) {
            baseViewHolder = createBaseViewHolder(mFooterLayout)
        } else if (viewType == TYPE_LOADING) {
            baseViewHolder = loadingView(parent)
        } else {
            baseViewHolder = createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false))
        }
        return baseViewHolder
    }

    /**
     * Walks up from the runtime adapter class to the first superclass whose type arguments include
     * a BaseViewHolder subtype. It falls back to a plain BaseViewHolder when none is found or
     * reflection returns null.
     */
    protected fun createBaseViewHolder(view: View?): K {
        var temp: Class<*>? = javaClass
        var z: Class<*>? = null
        while (z == null && temp != null) {
            z = getInstancedGenericKClass(temp)
            temp = temp.superclass
        }
        // 泛型擦除会导致z为null
        val k: K?
        if (z == null) {
            @Suppress("UNCHECKED_CAST")
            k = BaseViewHolder(view!!) as K
        } else {
            k = createGenericKInstance(z, view)
        }
        @Suppress("UNCHECKED_CAST")
        return k ?: BaseViewHolder(view!!) as K
    }

    /**
     * get generic parameter k
     */
    @Suppress("UNCHECKED_CAST")
    private fun createGenericKInstance(z: Class<*>, view: View?): K? {
        try {
            val constructor: Constructor<*>?
            // inner and unstatic class
            return if (z.isMemberClass && !Modifier.isStatic(z.modifiers)) {
                // The constructor of a non-static inner holder takes the outer adapter instance as
                // its first parameter, so the adapter's runtime class and this are passed.
                constructor = z.getDeclaredConstructor(javaClass, View::class.java)
                constructor.setAccessible(true)
                constructor.newInstance(this, view) as K
            } else {
                constructor = z.getDeclaredConstructor(View::class.java)
                constructor.setAccessible(true)
                constructor.newInstance(view) as K
            }
        } catch (e: NoSuchMethodException) {
            // Every reflection failure is printed and ends in a null return, which
            // createBaseViewHolder replaces with a plain BaseViewHolder.
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * For class A : BaseRvbAdapter<Item, MyHolder>, Item is skipped because it is not a
     * BaseViewHolder, and MyHolder is returned; for a generic holder, its raw class is returned.
     */
    private fun getInstancedGenericKClass(z: Class<*>): Class<*>? {
        val type = z.genericSuperclass
        if (type is ParameterizedType) {
            val types = type.actualTypeArguments
            for (temp in types) {
                if (temp is Class<*>) {
                    if (BaseViewHolder::class.java.isAssignableFrom(temp)) {
                        return temp
                    }
                } else if (temp is ParameterizedType) {
                    val rawType = temp.rawType
                    if (rawType is Class<*>) {
                        if (BaseViewHolder::class.java.isAssignableFrom(rawType)) {
                            return rawType
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Builds the load-more row's holder from the layout supplied by mLoadMoreView.
     */
    private fun loadingView(parent: ViewGroup): K {
        val view = getItemView(mLoadMoreView.layoutId, parent)
        val holder = createBaseViewHolder(view)
        // Tapping the load-more row retries after loadMoreFail (STATUS_FAIL), or after loadMoreEnd
        // (STATUS_END) when mEnableLoadMoreEndClick is set.
        holder.itemView.setOnClickListener {
            if (mLoadMoreView.loadMoreStatus == RvbLoadMoreView.STATUS_FAIL) {
                notifyLoadMoreToLoading()
            }
            if (mEnableLoadMoreEndClick && mLoadMoreView.loadMoreStatus == RvbLoadMoreView.STATUS_END) {
                notifyLoadMoreToLoading()
            }
        }
        return holder
    }

    /**
     * 开始加载更多
     */
    fun notifyLoadMoreToLoading() {
        // Ignored while a request is in progress (STATUS_LOADING). STATUS_DEFAULT lets the next
        // bind of this row call autoLoadMore again.
        if (mLoadMoreView.loadMoreStatus == RvbLoadMoreView.STATUS_LOADING) {
            return
        }
        mLoadMoreView.loadMoreStatus = RvbLoadMoreView.STATUS_DEFAULT
        // The rebind calls autoLoadMore at the last position, which then sends the request.
        notifyItemChanged(loadMoreViewPosition)
    }

    /**
     * Inflates without attaching, so the RecyclerView adds the view itself.
     */
    protected fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        return mLayoutInflater.inflate(layoutResId, parent, false)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnClickListener = listener
    }

    /**
     * autoLoadMore runs on every bind, but it only acts for the last row.
     */
    override fun onBindViewHolder(holder: K, position: Int) {
        autoLoadMore(position)
        val viewType = holder.itemViewType
        when (viewType) {
            TYPE_HEAD, TYPE_FOOTER -> {
            }
            TYPE_LOADING ->                 //加载loading
                mLoadMoreView.convert(holder)
            else -> {
                //点击item的监听
                holder.itemView.setOnClickListener {
                    if (mOnClickListener != null) {
                        // Listener and hook get the data index, not the adapter position.
                        mOnClickListener!!.onClick(holder, position - headerLayoutCount)
                    }
                    onItemClick(holder, position - headerLayoutCount)
                }
                onBindView(holder, position - headerLayoutCount)
            }
        }
    }

    /**
     * Hook for subclasses, called after the external listener on each tap of a data row.
     */
    open fun onItemClick(holder: BaseViewHolder, position: Int) {}

    /**
     * Takes a data index; out-of-range indexes return null instead of throwing.
     */
    fun getItem(position: Int): T? {
        return if (position >= 0 && position < dataList.size) dataList[position] else null
    }

    /**
     * Example: header row, 10 items, no footer, load-more active: 1 + 10 + 0 + 1 = 12.
     */
    override fun getItemCount(): Int {
        return headerLayoutCount + dataList.size + loadMoreViewCount + footerLayoutCount
    }

    /**
     * With one header row, 3 items and a footer: position 0 is head, 1 to 3 are default, 4 is
     * footer, and 5 is loading.
     */
    override fun getItemViewType(position: Int): Int {
        //头部
        val header = headerLayoutCount
        if (position < header) {
            return TYPE_HEAD
        }
        //默认条目
        val adjPosition = position - header
        val adapterCount = dataList.size
        if (adjPosition < adapterCount) {
            return TYPE_DEFAULT
        }
        //尾部
        return if (adjPosition - adapterCount < footerLayoutCount) {
            TYPE_FOOTER
        } else TYPE_LOADING
    }

    /**
     * If the empty view is attached, the new header goes before the last child; with only the
     * empty view present, index 0 is used.
     */
    fun addHeaderView(header: View): Int {
        if (mEmptyView != null && mEmptyView!!.parent != null && mHeaderLayout != null) {
            // 空布局已在头部时，插在空布局之前
            val index = if (mHeaderLayout!!.childCount - 1 > 0) mHeaderLayout!!.childCount - 1 else 0
            return addHeaderView(header, index)
        }
        return addHeaderView(header, -1)
    }

    /**
     * JvmOverloads lets Java callers omit orientation, which defaults to vertical.
     */
    @JvmOverloads
    fun addHeaderView(header: View?, index: Int, orientation: Int = LinearLayout.VERTICAL): Int {
        var childCount: Int
        var index = index
        if (mHeaderLayout == null) {
            // Created lazily on the first call from the header's context, so the first header must
            // be non-null.
            mHeaderLayout = LayoutInflater.from(header!!.context).inflate(R.layout.home_header_layout, null) as LinearLayout
            if (orientation == LinearLayout.VERTICAL) {
                mHeaderLayout!!.orientation = LinearLayout.VERTICAL
                mHeaderLayout!!.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                mHeaderLayout!!.orientation = LinearLayout.HORIZONTAL
                mHeaderLayout!!.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        childCount = mHeaderLayout!!.childCount
        // Any negative or too-large index appends at the end.
        if (index < 0 || index > childCount) {
            index = childCount
        }
        mHeaderLayout!!.addView(header, index)
        // Only the first child creates the header row; later children change just the
        // LinearLayout, which lays them out itself.
        if (mHeaderLayout!!.childCount == 1) {
            val position = headerViewPosition
            if (position != -1) {
                notifyItemInserted(position)
            } else {
                notifyItemChanged(0)
            }
        }
        return index
    }

    /**
     * 添加空布局
     */
    protected fun addEmptyView(view: View?) {
        // Does nothing when the empty view is already attached.
        if (view == null || mEmptyView != null && mEmptyView!!.parent != null) {
            return
        }
        mEmptyView = view
        addHeaderView(view)
    }

    /**
     * 移除空布局
     */
    fun removeEmptyView() {
        if (mEmptyView == null) {
            return
        }
        mHeaderLayout!!.removeView(mEmptyView)
        mEmptyView = null
        // If the header layout is now empty, headerLayoutCount becomes 0, so row 0 is removed;
        // otherwise it is redrawn.
        if (mHeaderLayout!!.childCount == 0) {
            notifyItemRemoved(0)
        } else {
            notifyItemChanged(0)
        }
    }

    /**
     * Unlike the header layout, the footer layout is built in code from the footer's context.
     */
    fun addFooterView(footer: View, index: Int, orientation: Int): Int {
        var index = index
        if (mFooterLayout == null) {
            mFooterLayout = LinearLayout(footer.context)
            if (orientation == LinearLayout.VERTICAL) {
                mFooterLayout!!.orientation = LinearLayout.VERTICAL
                mFooterLayout!!.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                mFooterLayout!!.orientation = LinearLayout.HORIZONTAL
                mFooterLayout!!.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        val childCount = mFooterLayout!!.childCount
        if (index < 0 || index > childCount) {
            index = childCount
        }
        mFooterLayout!!.addView(footer, index)
        if (mFooterLayout!!.childCount == 1) {
            // The footer row follows the header row and the data.
            val position = footerViewPosition
            if (position != -1) {
                notifyItemInserted(position)
            }
        }
        return index
    }

    /**
     * Always the last row: header row, data, then footer row. With 1 header row, 10 items and no
     * footer, it is 11.
     */
    val loadMoreViewPosition: Int
        get() = headerLayoutCount + dataList.size + footerLayoutCount

    /**
     * Marks that no more pages exist. Does nothing while no loading row is shown.
     */
    fun loadMoreEnd(gone: Boolean) {
        if (loadMoreViewCount == 0) {
            return
        }
        mLoading = false
        mNextLoadEnable = false
        mLoadMoreView.setLoadMoreEndGone(gone)
        if (gone) {
            // When gone is true the row is removed. Otherwise it stays with STATUS_END.
            notifyItemRemoved(loadMoreViewPosition)
        } else {
            mLoadMoreView.loadMoreStatus = RvbLoadMoreView.STATUS_END
            notifyItemChanged(loadMoreViewPosition)
        }
    }

    /**
     * A page arrived and more may follow; STATUS_DEFAULT lets the next bind of the last row
     * request again.
     */
    fun loadMoreComplete() {
        if (loadMoreViewCount == 0) {
            return
        }
        mLoading = false
        mNextLoadEnable = true
        mLoadMoreView.loadMoreStatus = RvbLoadMoreView.STATUS_DEFAULT
        notifyItemChanged(loadMoreViewPosition)
    }

    /**
     * Leaves mNextLoadEnable unchanged; the row shows STATUS_FAIL until tapped, and the tap
     * retries through notifyLoadMoreToLoading.
     */
    fun loadMoreFail() {
        if (loadMoreViewCount == 0) {
            return
        }
        mLoading = false
        mLoadMoreView.loadMoreStatus = RvbLoadMoreView.STATUS_FAIL
        notifyItemChanged(loadMoreViewPosition)
    }

    /**
     * Compares the row count before and after the change, so the adapter is notified only when the
     * row actually appears or disappears.
     */
    fun setEnableLoadMore(enable: Boolean) {
        val oldLoadMoreCount = loadMoreViewCount
        mLoadMoreEnable = enable
        val newLoadMoreCount = loadMoreViewCount
        if (oldLoadMoreCount == 1) {
            if (newLoadMoreCount == 0) {
                notifyItemRemoved(loadMoreViewPosition)
            }
        } else {
            if (newLoadMoreCount == 1) {
                // A newly shown row starts in STATUS_DEFAULT, so its first bind can trigger a
                // request.
                mLoadMoreView.loadMoreStatus = RvbLoadMoreView.STATUS_DEFAULT
                notifyItemInserted(loadMoreViewPosition)
            }
        }
    }

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private val TYPE_HEAD = 1
        private val TYPE_FOOTER = 2
        private val TYPE_DEFAULT = 3
        private val TYPE_LOADING = 4
    }
}
