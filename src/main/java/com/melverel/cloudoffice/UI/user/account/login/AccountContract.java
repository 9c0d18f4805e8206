package com.melverel.cloudoffice.UI.user.account.login;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.UI.circle.presenter.LoadingView;
import com.melverel.cloudoffice.UI.circle.presenter.Refreshable;
import com.melverel.cloudoffice.UI.user.account.entity.AccountSign;

/**
 * 账号登录模块中相关接口的定义
 */
public interface AccountContract {
    /**
     * Implemented by the presenter; the view calls login and the presenter reports back through
     * AccountView.
     */
    interface LoginView extends Refreshable{
        void login(String account, String password);
    }
    /**
     * The view receives its presenter through setPresenter and shows progress, results and errors
     * for one login attempt.
     */
    interface AccountView extends Callback<LoginView>, LoadingView {
        /**
         * 异步操作成功启动时调用该方法
         */
        @Override
        void onLoadingStart();

        /**
         * Called only when the returned sign reports a successful state.
         */
        void showTask(AccountSign task);

        /**
         * 异步操作结束时调用该方法
         */
        @Override
        void hideLoading();


        @Override
        void showMessage(int code, String message);
    }
}
