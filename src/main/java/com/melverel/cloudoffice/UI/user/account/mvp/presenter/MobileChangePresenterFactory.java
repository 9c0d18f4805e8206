/*
 * Creates and releases MobileChangePresenter from outside its package, since its constructor and
 * detach are package-private.
 */
package com.melverel.cloudoffice.UI.user.account.mvp.presenter;

import com.melverel.cloudoffice.UI.user.account.mvp.view.MobileChangeSubmitView;

/**
 * 为提交页创建与释放 MobileChangePresenter
 */
public class MobileChangePresenterFactory {

    public static MobileChangePresenter create(MobileChangeSubmitView view) {
        return new MobileChangePresenter(view);
    }

    /**
     * 只在 presenter 仍属于该页面时断开，之后的结果不再回到页面
     */
    public static void release(MobileChangePresenter presenter, MobileChangeSubmitView view) {
        // A null presenter is ignored, so release can be called even if create never ran.
        if (presenter != null) {
            presenter.detach(view);
        }
    }
}
