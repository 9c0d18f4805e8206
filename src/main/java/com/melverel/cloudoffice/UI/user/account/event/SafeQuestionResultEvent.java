/*
 * Wraps a passed safety question result so screens waiting for it can receive it on the default
 * EventBus; handle decides whether anything is posted, and a null or failed result posts nothing.
 */
package com.melverel.cloudoffice.UI.user.account.event;

import com.melverel.cloudoffice.UI.user.account.entity.SafeQuestionResult;

import de.greenrobot.event.EventBus;

/**
 * 密保问题校验通过，通知等待该结果的界面
 */
public class SafeQuestionResultEvent {

    public final SafeQuestionResult result;

    public SafeQuestionResultEvent(SafeQuestionResult result) {
        this.result = result;
    }

    /**
     * 校验通过时发出事件并返回 true（答题页随后关闭）；未通过返回 false
     */
    public static boolean handle(SafeQuestionResult result) {
        if (result == null || !result.isState()) {
            return false;
        }
        EventBus.getDefault().post(new SafeQuestionResultEvent(result));
        return true;
    }
}
