package com.melverel.cloudoffice.UI.user.account.contract;

import androidx.annotation.NonNull;

import com.melverel.account.model.ActionResponse;
import com.melverel.account.model.ActionResult;
import com.melverel.account.model.AuthDetail;
import com.melverel.account.model.DetailedResponse;
import com.melverel.account.model.MobileAccount;
import com.melverel.account.model.OperationResult;
import com.melverel.account.model.SecurityInfo;
import com.melverel.account.model.SimpleResponse2;
import com.melverel.account.model.SimpleResult;
import com.melverel.account.model.TokenInfo;
import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;

public interface ProfileContract {

    interface ProfileView extends Destroyable {

        void showLoading();

        void hideProgress();

        void showWarning(String warning);

        void showNotice(String title, String content);

        void showToast(String content);

        void showMessage(String title, String message);

        void showDialog(String title, String content, String okDetail);

        void showInfo(String info);

        void showDetail(String title, String content, String reason, String moreDetail);

        void showError(int code, String message);

        void showResult(boolean success, String code, int i, String title, String message, String detail);

        void onSaveSuccess();

        void onSaveFailed();

    }

    interface ProfilePresenter extends Callback<ProfileView> {

        void onStatusResponse(int state, int code, String message, SimpleResponse2 info);

        void onStatusChanged(int code, boolean state, String message, String status);

        void onCodeResponse(int state, SimpleResponse2 meta);

        void onTokenInfo(int code, String message, TokenInfo token);

        void onActionResponse(int code, String message, ActionResponse response);

        void onOperationResult(int code, String message, OperationResult result);

        void onActionResult(int code, String message, ActionResult result);

        void onMobileAccount(int code, String message, @NonNull MobileAccount mobile);

        void onSimpleResult(int code, String message, SimpleResult result);

        void onDetailedResponse(int code, String message, DetailedResponse detail);

        void onAuthDetail(int code, String message, AuthDetail auth);

        void onSecurityInfo(int code, String message, SecurityInfo securityInfo);

        void onDetailedReady(DetailedResponse detail);

        void onActionReady(ActionResponse response);

        void onSimpleResultReady(SimpleResult result);

        void onActionResultReady(ActionResult result);

        void onOperationResultReady(OperationResult result);

        void onAuthDetailReady(AuthDetail auth);

        void onMobileReady(@NonNull MobileAccount phone);

        void onSecurityReady(SecurityInfo security);

        void onEnabledChanged(boolean excludeDelete);

        void onReadyChanged(boolean have);

        void onRefreshChanged(boolean canAddTag);

        void onEditableChanged(boolean role);

        void onLockChanged(boolean limitTask);

        void onDirtyChanged(boolean needRequestServer);

        void onBoundChanged(boolean has);

        void onVisibleChanged(boolean show);

        void onUsageCount(com.melverel.cloudoffice.UI.user2.model.UsageCount count);

        void onCountLoaded(String key, int value);

        void onUsageCountLoaded(com.melverel.cloudoffice.UI.user2.model.UsageCount count);

        void onCountChanged(boolean needScroll, int count);

        void onSavingChanged(boolean saving);

        void onLoadingChanged(boolean loading);

        void onCountUpdated(String groupKey, final int countLabelSub);

    }

    /**
     * Forwards every call to the wrapped presenter when one is set.
     */
    class ProfileViewDelegate implements ProfilePresenter {

        /**
         * Nothing in this class sets this field, so it stays null unless assigned from elsewhere
         * in the package.
         */
        private ProfilePresenter presenter;

        @Override
        public void attachView(ProfileView view) {
            // Attaching a view before a presenter is wrapped has no effect and is not replayed
            // later.
            if (presenter != null) {
                presenter.attachView(view);
            }
        }


        @Override
        public void onEnabledChanged(boolean excludeDelete) {
            if (presenter != null) {
                presenter.onEnabledChanged(excludeDelete);
            }
        }

        @Override
        public void onReadyChanged(boolean have) {
            if (presenter != null) {
                presenter.onReadyChanged(have);
            }
        }

        @Override
        public void onRefreshChanged(boolean canAddTag) {
            if (presenter != null) {
                presenter.onRefreshChanged(canAddTag);
            }
        }

        @Override
        public void onEditableChanged(boolean role) {
            if (presenter != null) {
                presenter.onEditableChanged(role);
            }
        }

        @Override
        public void onLockChanged(boolean limitTask) {
            if (presenter != null) {
                presenter.onLockChanged(limitTask);
            }
        }

        @Override
        public void onDirtyChanged(boolean needRequestServer) {
            if (presenter != null) {
                presenter.onDirtyChanged(needRequestServer);
            }
        }

        @Override
        public void onCountChanged(boolean needScroll, int count) {
            if (presenter != null) {
                presenter.onCountChanged(needScroll, count);
            }
        }

        @Override
        public void onSavingChanged(boolean saving) {
            if (presenter != null) {
                presenter.onSavingChanged(saving);
            }
        }

        @Override
        public void onLoadingChanged(boolean loading) {
            if (presenter != null) {
                presenter.onLoadingChanged(loading);
            }
        }

        @Override
        public void onSecurityReady(SecurityInfo security) {
            if (presenter != null) {
                presenter.onSecurityReady(security);
            }
        }

        @Override
        public void onVisibleChanged(boolean show) {
            if (presenter != null) {
                presenter.onVisibleChanged(show);
            }
        }

        /**
         * Code and message are passed through unchanged; the delegate never reads or checks them.
         */
        @Override
        public void onSecurityInfo(int code, String message, SecurityInfo securityInfo) {
            if (presenter != null) {
                presenter.onSecurityInfo(code, message, securityInfo);
            }
        }

        @Override
        public void onOperationResultReady(OperationResult result) {
            if (presenter != null) {
                presenter.onOperationResultReady(result);
            }
        }

        @Override
        public void onOperationResult(int code, String message, OperationResult result) {
            if (presenter != null) {
                presenter.onOperationResult(code, message, result);
            }
        }

        @Override
        public void onActionReady(ActionResponse response) {
            if (presenter != null) {
                presenter.onActionReady(response);
            }
        }

        @Override
        public void onActionResponse(int code, String message, ActionResponse response) {
            if (presenter != null) {
                presenter.onActionResponse(code, message, response);
            }
        }

        @Override
        public void onAuthDetailReady(AuthDetail auth) {
            if (presenter != null) {
                presenter.onAuthDetailReady(auth);
            }
        }

        @Override
        public void onAuthDetail(int code, String message, AuthDetail auth) {
            if (presenter != null) {
                presenter.onAuthDetail(code, message, auth);
            }
        }

        @Override
        public void onDetailedReady(DetailedResponse detail) {
            if (presenter != null) {
                presenter.onDetailedReady(detail);
            }
        }

        @Override
        public void onDetailedResponse(int code, String message, DetailedResponse detail) {
            if (presenter != null) {
                presenter.onDetailedResponse(code, message, detail);
            }
        }

        @Override
        public void onActionResultReady(ActionResult result) {
            if (presenter != null) {
                presenter.onActionResultReady(result);
            }
        }

        @Override
        public void onActionResult(int code, String message, ActionResult result) {
            if (presenter != null) {
                presenter.onActionResult(code, message, result);
            }
        }

        @Override
        public void onCodeResponse(int state, SimpleResponse2 meta) {
            if (presenter != null) {
                presenter.onCodeResponse(state, meta);
            }
        }

        /**
         * Both state and code are forwarded as given, in the same order as received.
         */
        @Override
        public void onStatusResponse(int state, int code, String message, SimpleResponse2 info) {
            if (presenter != null) {
                presenter.onStatusResponse(state, code, message, info);
            }
        }

        /**
         * Note the argument order here: the int code comes before the boolean state.
         */
        @Override
        public void onStatusChanged(int code, boolean state, String message, String status) {
            if (presenter != null) {
                presenter.onStatusChanged(code, state, message, status);
            }
        }

        @Override
        public void onTokenInfo(int code, String message, TokenInfo token) {
            if (presenter != null) {
                presenter.onTokenInfo(code, message, token);
            }
        }

        @Override
        public void onSimpleResultReady(SimpleResult result) {
            if (presenter != null) {
                presenter.onSimpleResultReady(result);
            }
        }

        @Override
        public void onSimpleResult(int code, String message, SimpleResult result) {
            if (presenter != null) {
                presenter.onSimpleResult(code, message, result);
            }
        }

        /**
         * The phone is marked non-null but the delegate does not check it; it is forwarded as is.
         */
        @Override
        public void onMobileReady(@NonNull MobileAccount phone) {
            if (presenter != null) {
                presenter.onMobileReady(phone);
            }
        }

        @Override
        public void onMobileAccount(int code, String message, @NonNull MobileAccount mobile) {
            if (presenter != null) {
                presenter.onMobileAccount(code, message, mobile);
            }
        }

        /**
         * Usage counts are forwarded whole; the delegate neither copies nor checks them.
         */
        @Override
        public void onUsageCount(com.melverel.cloudoffice.UI.user2.model.UsageCount count) {
            if (presenter != null) {
                presenter.onUsageCount(count);
            }
        }

        @Override
        public void onCountLoaded(String key, int value) {
            if (presenter != null) {
                presenter.onCountLoaded(key, value);
            }
        }

        @Override
        public void onUsageCountLoaded(com.melverel.cloudoffice.UI.user2.model.UsageCount count) {
            if (presenter != null) {
                presenter.onUsageCountLoaded(count);
            }
        }

        /**
         * Group key and count are forwarded as given; no range check applies to the count.
         */
        @Override
        public void onCountUpdated(String groupKey, final int countLabelSub) {
            if (presenter != null) {
                presenter.onCountUpdated(groupKey, countLabelSub);
            }
        }

        @Override
        public void onBoundChanged(boolean has) {
            if (presenter != null) {
                presenter.onBoundChanged(has);
            }
        }

    }
}
