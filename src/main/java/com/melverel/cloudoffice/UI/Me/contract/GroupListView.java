package com.melverel.cloudoffice.UI.Me.contract;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Me.api.SettingsApi;
import com.melverel.cloudoffice.UI.Me.model.MemberListModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public interface GroupListView {

    abstract class GroupListPresenter extends RxPresenter {
        protected SettingsApi api;
        /**
         * Held weakly so the presenter does not keep the view alive.
         */
        private Reference<GroupListCallback> viewRef;

        public GroupListPresenter(GroupListCallback view, SettingsApi api) {
            attachView(view);

            this.api = api;
        }

        public void attachView(GroupListCallback view) {
            this.viewRef = new WeakReference<>(view);
        }

        public void detachView() {
            if (viewRef != null) {
                viewRef.clear();
                viewRef = null;
            }
        }

        /**
         * False after detach or once the view has been garbage collected.
         */
        public boolean isViewAttached() {
            return (viewRef != null && viewRef.get() != null);
        }

        /**
         * Throws NullPointerException after detachView; check isViewAttached first. May return
         * null once the view is collected.
         */
        public GroupListCallback getView() {
            return viewRef.get();
        }
    }

    /**
     * The presenter base the screens' presenters extend: the api is kept as the model, and
     * detach drops the view together with the running requests.
     */
    abstract class BasePresenter extends GroupListPresenter {
        protected SettingsApi model;

        public BasePresenter(GroupListCallback view, SettingsApi model) {
            super(view, model);
            this.model = model;
        }

        @Override
        public boolean hasView() {
            return isViewAttached();
        }

        public void detach() {
            detachView();
            destroy();
        }
    }

    interface GroupListCallback {

        void onGroupListLoaded(MemberListModel list);

    }
}
