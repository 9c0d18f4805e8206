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

        void setProfileLoading(boolean loading);

        void showProfile(SecurityInfo securityInfo);

        void showErrorDetail(int code, String message, SecurityInfo securityInfo);

        void setDetailLoading(boolean loading);

        void showAccount(@NonNull MobileAccount mobile);

        void showErrorDetail(int code, String message, @NonNull MobileAccount mobile);

        void setBusy(boolean busy);

        void showSimpleResult(SimpleResult result);

        void showErrorDetail(int code, String message, SimpleResult result);

        void setSummaryLoading(boolean loading);

        void showOperationResult(OperationResult result);

        void showErrorDetail(int code, String message, OperationResult result);

        void setVerificationLoading(boolean loading);

        void showActionResponse(ActionResponse response);

        void showErrorDetail(int code, String message, ActionResponse response);

        void setFormLoading(boolean loading);

        void showAuthDetail(AuthDetail auth);

        void showErrorDetail(int code, String message, AuthDetail auth);

        void setCodeLoading(boolean loading);

        void showDetailResponse(DetailedResponse detail);

        void showErrorDetail(int code, String message, DetailedResponse detail);

        void setRegisterLoading(boolean loading);

        void showRegisterResult(ActionResult result);

        void showErrorDetail(int code, String message, ActionResult result);

        void setItemLoading(boolean loading, int position);

        void showItem(int position, SimpleResponse2 info);

        void showItemError(int position, int code, String message, SimpleResponse2 info);

        void setInfoLoading(boolean loading);

        void showTokens(int code, boolean state, String message, String status);

        void showErrorDetail(int code, String message, TokenInfo token);

        void setGroupsLoading(boolean loading);

        void showGroups(com.melverel.cloudoffice.UI.user2.model.UsageCount count);

        void showMessage(String key, int value);

        void showCurrentGroup(com.melverel.cloudoffice.UI.user2.model.UsageCount count);

        void showNotice(String groupKey, int count);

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
        public void setPresenter(ProfileView view) {
            // Attaching a view before a presenter is wrapped has no effect and is not replayed
            // later.
            if (presenter != null) {
                presenter.setPresenter(view);
            }
        }

        @Override
        public void setProfileLoading(boolean loading) {
            if (presenter != null) {
                presenter.setProfileLoading(loading);
            }
        }

        @Override
        public void showProfile(SecurityInfo securityInfo) {
            if (presenter != null) {
                presenter.showProfile(securityInfo);
            }
        }

        @Override
        public void showErrorDetail(int code, String message, SecurityInfo securityInfo) {
            if (presenter != null) {
                presenter.showErrorDetail(code, message, securityInfo);
            }
        }

        @Override
        public void setDetailLoading(boolean loading) {
            if (presenter != null) {
                presenter.setDetailLoading(loading);
            }
        }

        @Override
        public void showAccount(@NonNull MobileAccount mobile) {
            if (presenter != null) {
                presenter.showAccount(mobile);
            }
        }

        @Override
        public void showErrorDetail(int code, String message, @NonNull MobileAccount mobile) {
            if (presenter != null) {
                presenter.showErrorDetail(code, message, mobile);
            }
        }

        @Override
        public void setBusy(boolean busy) {
            if (presenter != null) {
                presenter.setBusy(busy);
            }
        }

        @Override
        public void showSimpleResult(SimpleResult result) {
            if (presenter != null) {
                presenter.showSimpleResult(result);
            }
        }

        @Override
        public void showErrorDetail(int code, String message, SimpleResult result) {
            if (presenter != null) {
                presenter.showErrorDetail(code, message, result);
            }
        }

        @Override
        public void setSummaryLoading(boolean loading) {
            if (presenter != null) {
                presenter.setSummaryLoading(loading);
            }
        }

        @Override
        public void showOperationResult(OperationResult result) {
            if (presenter != null) {
                presenter.showOperationResult(result);
            }
        }

        @Override
        public void showErrorDetail(int code, String message, OperationResult result) {
            if (presenter != null) {
                presenter.showErrorDetail(code, message, result);
            }
        }

        @Override
        public void setVerificationLoading(boolean loading) {
            if (presenter != null) {
                presenter.setVerificationLoading(loading);
            }
        }

        @Override
        public void showActionResponse(ActionResponse response) {
            if (presenter != null) {
                presenter.showActionResponse(response);
            }
        }

        @Override
        public void showErrorDetail(int code, String message, ActionResponse response) {
            if (presenter != null) {
                presenter.showErrorDetail(code, message, response);
            }
        }

        @Override
        public void setFormLoading(boolean loading) {
            if (presenter != null) {
                presenter.setFormLoading(loading);
            }
        }

        @Override
        public void showAuthDetail(AuthDetail auth) {
            if (presenter != null) {
                presenter.showAuthDetail(auth);
            }
        }

        @Override
        public void showErrorDetail(int code, String message, AuthDetail auth) {
            if (presenter != null) {
                presenter.showErrorDetail(code, message, auth);
            }
        }

        @Override
        public void setCodeLoading(boolean loading) {
            if (presenter != null) {
                presenter.setCodeLoading(loading);
            }
        }

        @Override
        public void showDetailResponse(DetailedResponse detail) {
            if (presenter != null) {
                presenter.showDetailResponse(detail);
            }
        }

        @Override
        public void showErrorDetail(int code, String message, DetailedResponse detail) {
            if (presenter != null) {
                presenter.showErrorDetail(code, message, detail);
            }
        }

        @Override
        public void setRegisterLoading(boolean loading) {
            if (presenter != null) {
                presenter.setRegisterLoading(loading);
            }
        }

        @Override
        public void showRegisterResult(ActionResult result) {
            if (presenter != null) {
                presenter.showRegisterResult(result);
            }
        }

        @Override
        public void showErrorDetail(int code, String message, ActionResult result) {
            if (presenter != null) {
                presenter.showErrorDetail(code, message, result);
            }
        }

        @Override
        public void setItemLoading(boolean loading, int position) {
            if (presenter != null) {
                presenter.setItemLoading(loading, position);
            }
        }

        @Override
        public void showItem(int position, SimpleResponse2 info) {
            if (presenter != null) {
                presenter.showItem(position, info);
            }
        }

        @Override
        public void showItemError(int position, int code, String message, SimpleResponse2 info) {
            if (presenter != null) {
                presenter.showItemError(position, code, message, info);
            }
        }

        @Override
        public void setInfoLoading(boolean loading) {
            if (presenter != null) {
                presenter.setInfoLoading(loading);
            }
        }

        @Override
        public void showTokens(int code, boolean state, String message, String status) {
            if (presenter != null) {
                presenter.showTokens(code, state, message, status);
            }
        }

        @Override
        public void showErrorDetail(int code, String message, TokenInfo token) {
            if (presenter != null) {
                presenter.showErrorDetail(code, message, token);
            }
        }

        @Override
        public void setGroupsLoading(boolean loading) {
            if (presenter != null) {
                presenter.setGroupsLoading(loading);
            }
        }

        @Override
        public void showGroups(com.melverel.cloudoffice.UI.user2.model.UsageCount count) {
            if (presenter != null) {
                presenter.showGroups(count);
            }
        }

        @Override
        public void showMessage(String key, int value) {
            if (presenter != null) {
                presenter.showMessage(key, value);
            }
        }

        @Override
        public void showCurrentGroup(com.melverel.cloudoffice.UI.user2.model.UsageCount count) {
            if (presenter != null) {
                presenter.showCurrentGroup(count);
            }
        }

        @Override
        public void showNotice(String groupKey, int count) {
            if (presenter != null) {
                presenter.showNotice(groupKey, count);
            }
        }

    }
}
