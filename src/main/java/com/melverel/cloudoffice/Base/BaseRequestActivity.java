/*
 * Gives request pages aliases for the loading dialog and a single result check that closes the
 * dialog before judging success.
 */
package com.melverel.cloudoffice.Base;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * 发请求的页面基类：请求期间显示加载框
 */
public abstract class BaseRequestActivity<T> extends BaseActivity {

    protected void showLoadDialog2() {
        showLoadDialog();
    }

    protected void dismissLoadDialog2() {
        dismissLoadDialog();
    }

    /**
     * 请求 code 的结果：成功且有结果时返回 true；否则关闭加载框、提示错误并返回 false
     */
    protected boolean sendRequest(int code, ResultHolder<?> holder, Object result) {
        dismissLoadDialog2();
        // Success needs a holder, no stored exception and a non-null result. A holder with no
        // exception but a null result still counts as a failure.
        if (holder != null && holder.getException() == null && result != null) {
            return true;
        }
        String message = holder == null ? null : holder.getErrorMessage();
        // A missing or empty error message fails silently, with no toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
