/*
 * Shows a paged list of transfer records in a swipe-to-refresh RecyclerView, with an empty-state
 * image when there are no rows and a button that finishes the hosting activity. The constructor
 * wraps a BaseQuickAdapter and a trailing load-more adapter in a QuickAdapterHelper, then loads
 * the current page at once. getData fetches pageSize records for page on an io thread. On the main
 * thread it replaces the list for page 1 or appends for later pages, and marks the end of data
 * when a page comes back empty. page is public and never changed here, so outside code sets it
 * before calling reload.
 */
package com.elrerex.cgjnz.app.ui.view

import app.api.ApiResult
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elrerex.cgjnz.app.R
import app.device.DeviceInfo
import app.transfer.TransferRecordLoadStateCallback
import app.transfer.TransferRecordRefreshListener
import app.util.NumberFormatter
import app.sound.SoundPlayer
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.elrerex.cgjnz.app.ui.activity.transfer_record.TransferRecordActivity
import com.dravator.app.graphql.gen.types.WTransferRecord
import com.dravator.app.graphql.gen.types.WTransferStatus
import com.dravator.app.sdk.gcapi.GcApi
import com.dravator.app.ui.adapter.MyLoadMoreAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import app.report.StringKeys

class TransferRecordView : RelativeLayout, View.OnClickListener {
    val emptyView: ImageView
    val refreshLayout: SwipeRefreshLayout
    val recyclerView: RecyclerView
    /**
     * Must be a TransferRecordActivity.NavigationHandler, because onClick casts it to that type to
     * finish its activity.
     */
    var listener: NavigationListener? = null
    /**
     * Page 1 replaces the list and any higher page appends to it.
     */
    var page = 1
    val pageSize = 10
    val adapter: Adapter

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        View.inflate(context, R.layout.view_transfer_record, this)
        findViewById<ImageView>(R.id.btn_risk_management).setOnClickListener(this)
        emptyView = this.findViewById<ImageView>(R.id.view_empty)
        refreshLayout = this.findViewById<SwipeRefreshLayout>(R.id.swipe_layout_transfer_record)
        recyclerView = this.findViewById<RecyclerView>(R.id.recv_transfer_record)
        emptyView.visibility = View.INVISIBLE
        this.adapter = Adapter()
        // This local adapter is the trailing load-more footer; its load-more requests go to
        // TransferRecordLoadStateCallback.
        val adapter = MyLoadMoreAdapter()
        adapter.setOnLoadMoreListener(TransferRecordLoadStateCallback(this))
        refreshLayout.setOnRefreshListener(TransferRecordRefreshListener(this))
        // helper is a companion field, so building a second TransferRecordView replaces the helper
        // the first one uses.
        helper = QuickAdapterHelper.Builder(this.adapter).setTrailingLoadStateAdapter(adapter).setConfig(ConcatAdapter.Config.DEFAULT).build()
        recyclerView.adapter = helper.adapter
        // No footer state is shown until the first page returns.
        helper.trailingLoadState = LoadState.None
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.layoutManager = LinearLayoutManager(context)
        getData()
    }

    override fun onClick(view: View?) {
        val viewId = view!!.id
        SoundPlayer.playDefaultSound()
        if (viewId == R.id.btn_risk_management && listener != null) {
            (listener as TransferRecordActivity.NavigationHandler).activity.finish()
        }
    }

    /**
     * Emits the result of one GcApi.getTransferRecords call. On an error result the refresh
     * spinner stops, but the list, footer and empty view stay as they were.
     */
    private fun getData() {
        Flowable.create<Any>({ emitter ->
            emitter.onNext(
                GcApi.getTransferRecords(page, pageSize)
            )
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Any> {
                override fun accept(result: Any) {
                    refreshLayout.isRefreshing = false
                    val apiResult = result as ApiResult<*>
                    val error = apiResult.error
                    if (error == null) {
                        @Suppress("UNCHECKED_CAST")
                        val data = apiResult.data as List<WTransferRecord>

                        // NotLoading(true) marks the end only when a page is empty, for example
                        // page 3 returning 0 records; a short non-empty page, such as 4 of 10,
                        // still allows another load-more.
                        helper.trailingLoadState = LoadState.NotLoading(data.size == 0)
                        if (page == 1) {
                            adapter.submitList(data)
                            adapter.notifyDataSetChanged()
                        } else {
                            adapter.addAll(data)
                        }
                        // Checked after the update, so the empty image shows only when the whole
                        // list is empty, not when a later page adds nothing.
                        if (adapter.getItemCount() == 0) {
                            emptyView.visibility = View.VISIBLE
                        } else {
                            emptyView.visibility = View.INVISIBLE
                        }
                    }
                }
            })
    }

    interface NavigationListener {
    }

    inner class Adapter :
        BaseQuickAdapter<WTransferRecord, RecyclerView.ViewHolder>() {
        /**
         * amount is in hundredths: 1234 becomes 12.34 before NumberFormatter formats it and a
         * suffix is appended. record.time goes through Long.valueOf and is read by Date as
         * milliseconds since the epoch.
         */
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            record: WTransferRecord?
        ) {
            val itemholder = holder as ItemHolder
            itemholder.titleView.text = DeviceInfo.getAppName() + StringKeys.decode(
                "",
                ""
            )
            val amount = record!!.amount.toInt()
            val str = NumberFormatter.formatter.format((amount / 100.0f).toDouble()).toString() + StringKeys.decode(
                "",
                ""
            )
            itemholder.amountView.text = str
            itemholder.titleView.text =
                DeviceInfo.getAppName() + StringKeys.decode("", "")
            itemholder.timeView.text =
                dateFormat.format(Date(java.lang.Long.valueOf(record.time)))
            // SUCCESS and FAILURE have their own icons, and every other status shows the
            // processing icon.
            if (record.status == WTransferStatus.SUCCESS) {
                itemholder.iconView.setImageResource(R.drawable.ic_deposit_success)
            } else if (record.status == WTransferStatus.FAILURE) {
                itemholder.iconView.setImageResource(R.drawable.ic_deposit_failure)
            } else {
                itemholder.iconView.setImageResource(R.drawable.ic_deposit_processing)
            }
        }

        /**
         * Child views are looked up once here and cached on the holder, so binding does no
         * lookups.
         */
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_recv_transfer_record, parent, false)
            val itemHolder = ItemHolder(view)
            itemHolder.titleView = view.findViewById<TextView>(R.id.label_transfer_record_title)
            itemHolder.timeView = view.findViewById<TextView>(R.id.label_transfer_record_time)
            itemHolder.iconView = view.findViewById<ImageView>(R.id.icon_transfer_record_status)
            itemHolder.amountView =
                view.findViewById<TextView>(R.id.label_transfer_record_amount)
            return itemHolder
        }

        inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            lateinit var titleView: TextView
            lateinit var timeView: TextView
            lateinit var iconView: ImageView
            lateinit var amountView: TextView
        }
    }

    companion object {
        @JvmField
        val dateFormat = SimpleDateFormat(StringKeys.decode("", ""))
        /**
         * Set by each constructor, and reading it before any TransferRecordView exists throws.
         */
        lateinit var helper: QuickAdapterHelper

        /**
         * Gives outside code access to the private getData; it loads whatever page the view
         * currently holds.
         */
        @JvmStatic
        fun reload(view: TransferRecordView) {
            view.getData()
        }
    }
}
