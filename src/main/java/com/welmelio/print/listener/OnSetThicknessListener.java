/*
 * Reports whether a thickness change succeeded, with a message.
 */
package com.welmelio.print.listener;

/**
 * 浓度设置结果回调
 */
public interface OnSetThicknessListener {
    void onSetThickness(boolean result, String message);
}
