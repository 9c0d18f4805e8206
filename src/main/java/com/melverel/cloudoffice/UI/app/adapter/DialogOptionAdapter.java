/*
 * Fills a plain one-line ArrayAdapter with two localized labels, in the order of OPTION_TEXTS.
 */
package com.melverel.cloudoffice.UI.app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.melverel.cloudoffice.R;

/**
 * 退出对话框的选项：第 0 行退出应用，第 1 行退出当前账号（切换账号）。
 * 调用方按行号处理点击，行的顺序不能变。
 */
public class DialogOptionAdapter extends ArrayAdapter<String> {

    /**
     * Array index equals row index.
     */
    private static final int[] OPTION_TEXTS = {R.string.exittings, R.string.app_fileExit};

    public DialogOptionAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
        for (int textRes : OPTION_TEXTS) {
            add(context.getString(textRes));
        }
    }
}
