package com.melverel.cloudoffice.UI.CommonUI.utils.guide.callback;

import android.view.View;

/**
 * <p>
 * 我们通过实现该接口，在触发事件之后，做点什么。
 */

public interface ClickListener {


    /**
     * Called when a view of the guide is clicked.
     */
    void onClick(View v);

}
