package com.melverel.cloudoffice.UI.Message.contract;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Message.api.proxy.FolderFileApi;
import com.melverel.cloudoffice.UI.Message.model.EmptyListModel;
import com.melverel.cloudoffice.UI.Message.model.PathInfo;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public interface MessagePresenterContract {

    /**
     * Callbacks for a presenter that holds its view only weakly.
     */
    interface MessageView {

        void onRequestCancelled(int state, String message);

        void onRequestFailed(int state, String message);

        void onItemResult(PathInfo path);

        void onListResult(EmptyListModel result);

    }

    /**
     * prevent memory leak
     */
    abstract class WeakViewPresenter extends RxPresenter {

        protected FolderFileApi model;
        private Reference<MessageView> viewRef;

        /**
         * The view is held through a WeakReference, so the presenter does not keep it alive.
         */
        public WeakViewPresenter(MessageView view, FolderFileApi model) {
            setView(view);
            this.model = model;
        }

        public void setView(MessageView view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * Safe to call more than once; afterwards getView returns null until setView is called
         * again.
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
         * May return null once the view is collected or cleared, so callers must check for it or
         * use hasView.
         */
        public MessageView getView() {
            return viewRef != null ? viewRef.get() : null;
        }
    }
}
