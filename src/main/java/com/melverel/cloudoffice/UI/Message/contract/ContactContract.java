package com.melverel.cloudoffice.UI.Message.contract;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Message.api.proxy.IndexApi;
import com.melverel.cloudoffice.UI.Message.model.ContactListModel;
import com.melverel.cloudoffice.UI.Message.model.GroupListModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public interface ContactContract {

    /**
     * Callbacks for ContactPresenter, which holds its view only weakly.
     */
    interface ContactView {

        void onRequestCancelled(int state, String message);

        void onRequestFailed(int state, String message);

        void onItemResult(GroupListModel path);

        void onListResult(ContactListModel result);

    }

    /**
     * prevent memory leak
     */
    abstract class ContactPresenter extends RxPresenter {

        protected IndexApi model;
        private Reference<ContactView> viewRef;

        /**
         * Holding the view weakly lets it be collected while a request is still in flight.
         */
        public ContactPresenter(ContactView view, IndexApi model) {
            setView(view);
            this.model = model;
        }

        public void setView(ContactView view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * Idempotent; after it runs, hasView is false and getView returns null.
         */
        public void clearView() {
            if(viewRef != null) {
                viewRef.clear();
                viewRef = null;
            }
        }

        public boolean hasView() {
            return viewRef != null && viewRef.get() != null;
        }

        /**
         * Null once the view has been cleared or collected; check before use.
         */
        public ContactView getView() {
            return viewRef != null ? viewRef.get() : null;
        }
    }
}
