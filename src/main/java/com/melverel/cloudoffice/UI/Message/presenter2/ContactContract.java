package com.melverel.cloudoffice.UI.Message.presenter2;

import com.melverel.a.http.RequestParams;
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

        default void hideLoading() {
        }

        /** A loaded summary is shown like a contact page; autoExpand asks for a refresh. */
        default void showSummary(MessageListResponse2 response, boolean autoExpand) {
            showContacts(response, autoExpand);
        }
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
     * Loads the summary page; Destroyable's contract applies as well.
     */
    interface ContactListener extends Destroyable {
        void loadSummary(RequestParams params, boolean autoExpand);
    }
}
