package com.melverel.cloudoffice.UI.user.contact.presenter;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail2;

public interface ContactUpdateContract {


    /**
     * Forwards every call to the delegate view when one is set.
     */
    class ContactUpdateViewAdapter implements ContactUpdateView {
        /**
         * Left null until a caller assigns it; while null, every call below is silently dropped.
         */
        ContactUpdateView delegate;

        @Override
        public void showLoading(boolean flag) {
            if (delegate != null) {
                delegate.showLoading(flag);
            }
        }

        @Override
        public void showContact(ContactDetail2 contactDetail2) {
            if (delegate != null) {
                delegate.showContact(contactDetail2);
            }
        }

        @Override
        public void showError(int errorCode, String errorMessage, ContactDetail2 contactDetail2) {
            if (delegate != null) {
                delegate.showError(errorCode, errorMessage, contactDetail2);
            }
        }

        @Override
        public void setPresenter(ContactUpdatePresenter presenter) {
            // Registration goes to the current delegate only; a delegate assigned later never
            // receives this presenter.
            if (delegate != null) {
                delegate.setPresenter(presenter);
            }
        }
    }

    interface ContactUpdatePresenter extends Destroyable {

        /**
         * Results arrive through showLoading, then showContact or showError on the attached view.
         */
        void updateContact(String contactId, String name);

    }

    interface ContactUpdateView extends Callback<ContactUpdatePresenter> {
        void showLoading(boolean flag);

        void showContact(ContactDetail2 contactDetail2);

        void showError(int errorCode, String errorMessage, ContactDetail2 contactDetail2);
    }
}
