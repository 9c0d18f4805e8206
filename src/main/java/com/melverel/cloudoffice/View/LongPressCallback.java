package com.melverel.cloudoffice.View;

import android.view.View;

/**
 * A view implementing this is notified after a consumed long press.
 */
public interface LongPressCallback {

    /**长按事件中，通知View执行相关操作
     *
     * @param view
     */
    void onLongPress(View view);

}
