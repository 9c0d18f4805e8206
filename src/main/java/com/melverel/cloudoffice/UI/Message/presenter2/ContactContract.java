package com.melverel.cloudoffice.UI.Message.presenter2;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;

public interface ContactContract {

    /**
     * Contact screen callbacks; refresh tells showContacts whether to replace or extend the list.
     */
    interface ContactView extends Callback<ContactListener> {
        /**
         * 刷新联系人
         */
        void refresh();

        /**
         * 显示联系人
         *
         * @param response
         * @param refresh
         */
        void showContacts(MessageListResponse2 response, boolean refresh);


    }

    /**
     * Forwards only setListener; subclasses supply refresh and showContacts.
     */
    abstract class ContactProxy implements ContactView {
        private ContactView view;

        @Override
        public void setPresenter(ContactListener listener) {
            // Without a wrapped view, the listener is dropped.
            if (view != null) {
                view.setPresenter(listener);
            }
        }

    }

    /**
     * Marker listener; only Destroyable's contract applies.
     */
    interface ContactListener extends Destroyable {

    }
}
