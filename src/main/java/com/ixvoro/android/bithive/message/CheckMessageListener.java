/*
 * Callback that a message check uses to hand back its list of messages.
 */
package com.ixvoro.android.bithive.message;

import java.util.List;

/**
 * 推送消息检查结果，在主线程回调；没有新消息时列表为空
 */
public interface CheckMessageListener {
    void onChecked(List<BitHiveMessage> messages);
}
