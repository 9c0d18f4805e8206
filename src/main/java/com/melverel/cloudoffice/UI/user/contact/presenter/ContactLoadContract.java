package com.melverel.cloudoffice.UI.user.contact.presenter;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;

public interface ContactLoadContract {

    /**
     * Forwards every call to the delegate view when one is set.
     */
    class ContactLoadViewAdapter implements ContactLoadView {
        /**
         * Left null until a caller assigns it; while null, every call below is silently dropped.
         */
        ContactLoadView delegate;

        @Override
        public void showLoading(boolean flag) {
            if (delegate != null) {
                delegate.showLoading(flag);
            }
        }

        @Override
        public void showContact(ContactGroupResult2 contactGroupResult2) {
            if (delegate != null) {
                delegate.showContact(contactGroupResult2);
            }
        }

        @Override
        public void showError(int errorCode, String errorMessage, ContactGroupResult2 contactGroupResult2) {
            if (delegate != null) {
                delegate.showError(errorCode, errorMessage, contactGroupResult2);
            }
        }

        @Override
        public void setPresenter(ContactLoadPresenter presenter) {
            // Registration goes to the current delegate only; a delegate assigned later never
            // receives this presenter.
            if (delegate != null) {
                delegate.setPresenter(presenter);
            }
        }
    }


    /**
     * Implementations are Destroyable, so the owner must destroy them when the view goes away.
     */
    interface ContactLoadPresenter extends Destroyable {

        /**
         * Results arrive through showLoading, then showContact or showError on the attached view.
         */
        void loadContact(String contactId);
    }

    interface ContactLoadView extends Callback<ContactLoadPresenter> {

        void showLoading(boolean flag);

        void showContact(ContactGroupResult2 contactGroupResult2);

        void showError(int errorCode, String errorMessage, ContactGroupResult2 contactGroupResult2);
    }


}
