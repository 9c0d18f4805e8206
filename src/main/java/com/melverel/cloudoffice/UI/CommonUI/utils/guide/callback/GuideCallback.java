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
    default void onStepShow(GuidePage page) {
        onShown(page);
    }

    /**
     * Called when guide step is hidden.
     */
    default void onStepHide(GuidePage page) {
        onDismissed(page);
    }

    void onShown(GuidePage page);

    void onDismissed(GuidePage page);
}
