/*
 * Non-cancellable dialog fragment that submits an ExpressOrderNew as a package order and acts on
 * the reply. Each order posted to data is sent with the current checkKey on a background task. The
 * reply, or a built Cancel/Retry dialog on failure, then shows a toast, opens a button dialog, or
 * is returned as the fragment result. A callback button sets checkKey and reposts the order, which
 * restarts this path.
 */
package com.ixvoro.android.teddyuser.model.delivery

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ixvoro.android.kit.view.BestFragment
import com.ixvoro.android.teddyuser.R
import com.ixvoro.android.teddyuser.manager.appendText
import com.ixvoro.android.teddyuser.manager.toNonNull
import com.ixvoro.android.teddyuser.manager.HttpApi
import com.ixvoro.android.teddyuser.model.express.ExpressOrderNew

import kotlinx.android.synthetic.main.uploader.view.*

class Booking : BestFragment() {

    // Sent with each order request; null at first, set only by a callback button, and cleared on
    // every button click.
    private var checkKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.uploader)
    }

    override fun onStart() {
        super.onStart()

        // Blocks dismissal and sizes the window to 90% of screen width, e.g. 972 px on a 1080 px
        // screen.
        dialog?.run {
            setCancelable(false)
            window!!.run {
                attributes = attributes.apply {
                    width = (resources.displayMetrics.widthPixels * 0.9).toInt()
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    override fun initView() {

        data.observe(fragment) {
            // Only ExpressOrderNew values start a request; the button row stays hidden until
            // showDialog shows it again.
            if (it is ExpressOrderNew) {
                view.tvMessage.text = getString(R.string.text_loading)
                view.vButton.visibility = View.GONE
                asyncTask { HttpApi.createPackageOrder(it, checkKey).execute() }.observe(fragment) {
                    val httpApi = it as HttpApi
                    var response = httpApi.result?.data
                    // A failed call, a missing result or result.success false all become a
                    // dialog-mode reply with the HttpApi message, a close button and a callback
                    // button; the latter has no actionKey, so Retry resends with checkKey null.
                    if (!httpApi.isSuccess || httpApi.result == null || !httpApi.result!!.success) {
                        val message = httpApi.message
                        response = PackageOrderResponse(
                            showMode = "02",
                            msg = message,
                            dialog = UploadDialog(
                                buttons = listOf(
                                    UploadButton(getString(R.string.text_cancel), "00"),
                                    UploadButton(getString(R.string.text_retry), "01")
                                )
                            )
                        )
                    } else {
                        // A success without data gets the same dialog, so response is non-null
                        // past this point.
                        if (httpApi.result!!.data == null) {
                            response = PackageOrderResponse(
                                showMode = "02",
                                msg = "Server error , no data return",
                                dialog = UploadDialog(
                                    buttons = listOf(
                                        UploadButton(getString(R.string.text_cancel), "00"),
                                        UploadButton(getString(R.string.text_retry), "01")
                                    )
                                )
                            )
                        }
                    }

                    // Dialog mode keeps the fragment open; toast mode and any other showMode
                    // return the reply and finish.
                    if (response!!.isShowDialog) {
                        showDialog(response)
                    } else if (response.isShowToast) {
                        toast(response.msg.toNonNull())
                        onFragmentResult(response)
                        finish()
                    } else {
                        onFragmentResult(response)
                        finish()
                    }
                }
            }
        }
    }

    // The button row is rebuilt on every reply, so no buttons from an earlier reply remain.
    private fun showDialog(response: PackageOrderResponse<BusinessOrderInfo>) {
        view.vButton.removeAllViews()
        view.tvMessage.text = response.msg

        // The countdown mutates response.dialog.waitTime itself, which the button setup and click
        // guard below also read.
        if (response.dialog?.waitTime != null && response.dialog?.waitTime!! > 0) {
            view.tvMessage.text = SpannableStringBuilder()
                .appendText(response.msg.toNonNull(), getColor(R.color.c_666666))
            // Count the wait time down once a second, then enable the buttons
            handler.postDelayed(object : Runnable {
                override fun run() {
                    response.dialog?.run {
                        waitTime = waitTime!! - 1
                    }
                    view.tvMessage.text = SpannableStringBuilder()
                        .appendText(response.msg.toNonNull(), getColor(R.color.c_666666))
                    // With waitTime 3, ticks at 1 s, 2 s and 3 s leave 2, 1 and 0; only the third
                    // enables the buttons.
                    if (response.dialog?.waitTime!! > 0) {
                        handler.postDelayed(this, 1000)
                    } else {
                        for (i in 0 until view.vButton.childCount) {
                            view.vButton.getChildAt(i).isEnabled = true
                        }
                        view.tvMessage.text = response.msg
                        if (response.dialog?.autoClose == true) {
                            // autoClose hands the response back; the caller reads success(), which
                            // is true only for actionState "01".
                            onFragmentResult(response)
                            finish()
                        }
                    }
                }
            }, 1000)
        } else if (response.dialog?.autoClose == true) {
            // Without a wait, autoClose returns the reply through runOnUiThread, passed a delay of
            // 1000; the buttons are still built below.
            runOnUiThread({
                onFragmentResult(response)
                finish()
            }, 1000)
        }
        val size = response.dialog?.buttons?.size
        // Buttons start disabled during a wait; n buttons get n - 1 divider views between them.
        if (size != null && size > 0 && response.dialog?.buttons != null) {

            for (i in 0 until size) {
                val button = response.dialog!!.buttons!![i]

                val buttonView = layoutInflater.inflate(R.layout.uploader_button, view as ViewGroup, false)
                (buttonView as? TextView)?.run {
                    text = button.text
                    if (response.dialog?.waitTime!! > 0) {
                        isEnabled = false
                    }
                }
                // While forceWait is set and waitTime is positive, clicks do nothing.
                setOnClickListener(buttonView) { _: View ->
                    if (response.dialog?.forceWait == true && response.dialog?.waitTime != null && response.dialog?.waitTime!! > 0) {
                        return@setOnClickListener
                    }
                    checkKey = null
                    if (button.isClose) {
                        onFragmentResult(response)
                        finish()
                    } else if (button.isCallback) {
                        // Reposting data.value re-runs the initView observer, which resends the
                        // order with this key.
                        checkKey = button.actionKey
                        setData(data.value)
                    }
                }
                view.vButton.addView(buttonView)
                if (i < size - 1) {
                    view.vButton.addView(layoutInflater.inflate(R.layout.uploader_button_line, view as ViewGroup, false))
                }
            }
        }
        view.vButton.visibility = View.VISIBLE
        kit().phone().vibrate(context, 200)
    }
}
