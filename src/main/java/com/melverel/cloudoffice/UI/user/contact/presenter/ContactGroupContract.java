package com.melverel.cloudoffice.UI.user.contact.presenter;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactCreateResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup2;
import com.melverel.cloudoffice.UI.user.contact.model.ContactInviteListResponse;

public interface ContactGroupContract {


    /**
     * Forwards every call to the delegate view when one is set.
     */
    class ContactGroupViewAdapter implements ContactGroupView {
        /**
         * Left null until a caller assigns it; while null, every call below is silently dropped.
         */
        ContactGroupView delegate;

        @Override
        public void showLoading(boolean flag) {
            if (delegate != null) {
                delegate.showLoading(flag);
            }
        }

        @Override
        public void showGroup(ContactGroup2 contactCreateResult) {
            if (delegate != null) {
                delegate.showGroup(contactCreateResult);
            }
        }

        @Override
        public void showErrorWithGroup(int errorCode, String errorMessage, ContactGroup2 contactGroup) {
            if (delegate != null) {
                delegate.showErrorWithGroup(errorCode, errorMessage, contactGroup);
            }
        }

        @Override
        public void showStatus(ContactCreateResult contactCreateResult) {
            if (delegate != null) {
                delegate.showStatus(contactCreateResult);
            }
        }

        @Override
        public void showError(int errorCode, String errorMessage) {
            if (delegate != null) {
                delegate.showError(errorCode, errorMessage);
            }
        }

        @Override
        public void showInfo(ContactInviteListResponse contactInviteListResponse) {
            if (delegate != null) {
                delegate.showInfo(contactInviteListResponse);
            }
        }

        @Override
        public void showRefreshing(boolean flag) {
            if (delegate != null) {
                delegate.showRefreshing(flag);
            }
        }

        /**
         * Registration goes to the current delegate only; a delegate assigned later never receives
         * this presenter.
         */
        @Override
        public void setPresenter(ContactGroupPresenter presenter) {
            if (delegate != null) {
                delegate.setPresenter(presenter);
            }
        }
    }


    /**
     * Implementations are Destroyable, so the owner must destroy them when the view goes away.
     */
    interface ContactGroupPresenter extends Destroyable {

        void updateGroup(String groupId, String remark, int pin);

        void createGroup(String content, String whyInvite, String remark);

        void loadGroup(String content);
    }

    /**
     * showLoading pairs with showGroup, showErrorWithGroup, showStatus and showError, while
     * showRefreshing pairs with showInfo and showError.
     */
    interface ContactGroupView extends Callback<ContactGroupPresenter> {
        void showLoading(boolean flag);

        void showGroup(ContactGroup2 contactCreateResult);

        void showErrorWithGroup(int errorCode, String errorMessage, ContactGroup2 contactGroup);

        void showStatus(ContactCreateResult contactCreateResult);

        void showError(int errorCode, String errorMessage);

        void showInfo(ContactInviteListResponse contactInviteListResponse);

        void showRefreshing(boolean flag);
    }
}
