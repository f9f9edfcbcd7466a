/*
 * Small extension helpers. Two of them delegate to BestKit, one for coloured span text and one for
 * null-tolerant strings. The third turns a verification result into a URL query suffix.
 */
@file:JvmName("CommonKt")

package com.ixvoro.android.teddyuser.manager

import android.text.SpannableStringBuilder

import androidx.annotation.ColorInt

import com.ixvoro.android.kit.core.BestKit
import com.ixvoro.android.verify.VerifyRes

fun SpannableStringBuilder.appendText(
    text: String,
    @ColorInt color: Int
): SpannableStringBuilder {
    // Returns the receiver so that several coloured pieces can be chained onto one builder.
    BestKit.get().view().appendTextColor(this, text, color)
    return this
}

fun Any?.toNonNull(): String = BestKit.get().string().toNonNull(this)

/**
 * Yields "?instanceId=a&code=b&validate=c" only when the receiver is non-null and all three fields
 * are non-empty; otherwise the suffix is empty.
 */
fun VerifyRes?.queryParam() = if (this != null && !instanceId.isNullOrEmpty()
    && !code.isNullOrEmpty()
    && !validate.isNullOrEmpty()
) "?instanceId=$instanceId&code=$code&validate=$validate" else ""
