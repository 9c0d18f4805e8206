package com.melverel.cloudoffice.UI.Attend.utils;

import android.webkit.JavascriptInterface;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;

public class JsDatePickerBridge
        extends JavascriptBridge
{

    private DateSelectListener listener;

    /**
     * Called from page script, so it runs on a WebView binder thread, not the main thread. A
     * listener touching views must switch threads itself.
     */
    @JavascriptInterface
    public void selectDate(int month, int day, String daySelected) {
        MethodBeat.i(69602);
        // A page may call this before a listener is set; such calls are dropped.
        if (this.listener != null) {
            this.listener.onSelectDate(month, day, daySelected);
        }
        MethodBeat.o(69602);
    }
    public void setDateSelectListener(JsDatePickerBridge.DateSelectListener dateSelectListener) {
        this.listener = dateSelectListener;
    }

    public interface DateSelectListener
    {

        /**
         * @param daySelected 被选择的日期
         * @param month 月份
         * @param day 天
         * */
        void onSelectDate(int month, int day, String daySelected);
    }
}
