/*
 * Builds a row of single-digit EditText boxes, one per textLength, that act as a single code entry
 * field. Typing a digit moves focus to the next box. Filling the last box hides the keyboard and
 * passes the joined text to the OnInputResultListener. Delete clears the current box or, if it is
 * empty, clears the previous box and steps back. The container takes all touches, so a tap always
 * focuses the first empty box, or the last box when every box is filled.
 */
package com.ixvoro.android.teddyuser.view.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import com.ixvoro.android.teddyuser.R
import com.ixvoro.android.teddyuser.view.base.ViewUtil

class PasswordView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Filled by init from left to right, so list positions match the index captured by each box's
     * listeners.
     */
    private val etViews = ArrayList<EditText>() //装载所有EditText的数组
    private val textSize: Int   //输入的文字大小
    private val textLength: Int //输入框输入的长度
    private val textColor: Int    //文字颜色
    private val itemBackground: Int  //是否显示分割框，以及分割框颜色
    private val textVisible: Boolean  //输入的文本可见与不可见

    private var listener: OnInputResultListener? = null
    private var textChangeListener: TextChangeListener? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PasswordViewAttr)
        //获取自定义属性
        textSize = array.getInt(R.styleable.PasswordViewAttr_textSize, 16)
        textLength = array.getInt(R.styleable.PasswordViewAttr_textLength, 6)
        textColor = array.getColor(R.styleable.PasswordViewAttr_textColor, 0xff333333.toInt())
        // -1 means no background resource was given, so the boxes keep the default EditText
        // background.
        itemBackground = array.getResourceId(R.styleable.PasswordViewAttr_itemBackground, -1)
        textVisible = array.getBoolean(R.styleable.PasswordViewAttr_textVisible, true)
        array.recycle()
        // Must run after every attribute is read, because box creation uses them.
        init()
    }

    fun setTextChangeListener(listener: TextChangeListener) {
        this.textChangeListener = listener
    }

    private fun init() {
        // Cleared first so the boxes in the list match those added in this pass.
        etViews.clear()
        for (index in 0 until textLength) {
            val editText = EditText(context)//创建所有的输入框
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
            editText.setTextColor(textColor)
            editText.setTypeface(Typeface.DEFAULT_BOLD)
            editText.gravity = Gravity.CENTER
            editText.isCursorVisible = false
            // Both variants accept only digits; the password variation also masks what is shown.
            editText.inputType = if (textVisible) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            if(itemBackground!=-1){
                editText.setBackgroundResource(itemBackground)
            }
            editText.addTextChangedListener(object : TextChangedListener() {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    super.beforeTextChanged(s, start, count, after)
                }

                override fun onTextChanged(t: CharSequence, start: Int, before: Int, count: Int) {
                    super.onTextChanged(t, start, before, count)
                    if(textChangeListener != null){
                        // Called on every change, including clears caused by Delete, with the
                        // joined text of all boxes.
                        textChangeListener!!.textChange(password)
                    }
                    if (t.isNotEmpty()) {//字符不为空时
                        // Example with 6 boxes: a digit in index 2 moves focus to index 3, and
                        // only a digit in index 5 completes the input.
                        if (index < etViews.size - 1) {
                            requestFocus(etViews[index + 1])
                        } else {
                            etViews[etViews.size - 1].clearFocus()
                            //collapse keyboard
                            val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(editText.windowToken, 0)
                            // Fires each time the last box gets a character, so a Delete followed
                            // by retyping reports the result again.
                            if (listener != null) {
                                listener!!.onInputResult(password)
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)
                }
            })
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if(event.action == KeyEvent.ACTION_DOWN) {
                        if (editText.text.toString().isNotEmpty()) {
                            editText.setText("")
                        } else if (index != 0) {
                            etViews[index - 1].setText("")
                            requestFocus(etViews[index - 1])
                        }
                    }
                    // Delete is consumed for both down and up events, although only the down event
                    // acts.
                    return@setOnKeyListener true
                }
                false
            }
            // Limits each box to a single character.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.weight = 1F
            // A 5 dp gap follows every box, including the last one.
            params.rightMargin = ViewUtil.dpToPx(5f)
            etViews.add(editText)
            addView(editText, params)
        }
    }

    //返回输入的文字
    val password: String
        get() {
            // Empty boxes add nothing, so boxes holding 1, 2, empty and 4 give "124".
            val builder = StringBuilder()
            for (et in etViews) {
                builder.append(et.text.toString())
            }
            return builder.toString()
        }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // 定位到第一个空的et，没有则定位到最后一个
                requestSelfFocus()
            }
        }
        // Consumes every touch; because onInterceptTouchEvent returns true, the boxes never
        // receive touches directly.
        return true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    fun requestSelfFocus() {
        // 定位到第一个空的et，没有则定位到最后一个
        for (et in etViews) {
            // Picks the first empty box; if all are filled, the loop reaches the last box and
            // picks that one.
            if (et.text.toString().isEmpty() || etViews.indexOf(et) == etViews.size-1) {
                requestFocus(et)
                break
            }
        }
    }

    interface OnInputResultListener {
        fun onInputResult(result: String)
    }

    interface TextChangeListener {
        fun textChange(text: String)
    }

    /**
     * Returns this so setup calls can be chained.
     */
    fun setOnInputResultListener(listener: OnInputResultListener): PasswordView {
        this.listener = listener
        return this
    }

    companion object {
        private fun requestFocus(et: EditText) {
            et.requestFocus()
            et.findFocus()
            val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Forces the soft keyboard open for the focused box.
            imm.showSoftInput(et, InputMethodManager.SHOW_FORCED)
        }
    }
}
