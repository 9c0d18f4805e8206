package com.melverel.cloudoffice.UI.user.contact.presenter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.user.contact.model.ContactFlagInfo;
import com.melverel.cloudoffice.UI.user.contact.model.ContactGroupListResponse;
import com.melverel.cloudoffice.UI.user.contact.remote2.ContactQueryService;

public interface ContactListContract {

    interface ContactListView {

        void showTask(ContactGroupListResponse response);

        void showEntry(ContactFlagInfo response);
    }


    /**
     * Keeps only a weak reference to the view.
     */
    public abstract class ContactListBasePresenter extends RxPresenter {

        /**
         * Held weakly so the presenter does not keep the view alive; the view may vanish at any
         * time.
         */
        private Reference<ContactListView> viewRef;
        protected ContactQueryService listRepository;


        public ContactListBasePresenter(ContactListView view, ContactQueryService repository) {
            attachView(view);
            this.listRepository = repository;
        }

        public void attachView(ContactListView view){
            viewRef = new WeakReference<ContactListView>(view);
        }

        /**
         * Check this before getView, since the reference may already be cleared.
         */
        public boolean hasView(){
            return viewRef!=null&&viewRef.get()!=null;
        }

        /**
         * Returns null once the view is collected, and throws if viewRef is null.
         */
        public ContactListView getView(){
            return viewRef.get();
        }
    }
}
