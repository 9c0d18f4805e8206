package com.melverel.cloudoffice.UI.CommonUI.utils.guide.callback;

import com.melverel.cloudoffice.UI.CommonUI.utils.guide.core.GuidePage;

/**
 * <p>
 * 我们通过实现该接口，在触发事件之后，做点什么。
 */

public interface GuideCallback {


    /**
     * Called when guide step is shown.
     */
    void onStepShow(GuidePage page);

    /**
     * Called when guide step is hidden.
     */
    void onStepHide(GuidePage page);
}
