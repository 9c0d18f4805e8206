package com.melverel.cloudoffice.Base;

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
}
