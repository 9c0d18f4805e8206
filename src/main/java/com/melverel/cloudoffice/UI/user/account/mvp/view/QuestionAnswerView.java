package com.melverel.cloudoffice.UI.user.account.mvp.view;

import com.melverel.cloudoffice.UI.user.account.entity.SafeQuestionResult;

/**
 * 密保问题答题页
 */
public interface QuestionAnswerView extends BaseView {

    /**
     * 校验通过但账号须先绑定手机
     */
    void onMobileBindNeeded(SafeQuestionResult data);

    /**
     * 校验结果（通过或未通过）
     */
    void onSafetyCheckResult(SafeQuestionResult data);
}
