package com.melverel.cloudoffice.UI.Message.presenter2;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Message.api.MessageService;
import com.melverel.cloudoffice.UI.Message.api.response.ContactListResponse;
import com.melverel.cloudoffice.UI.Message.model.MessageListResponse;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 回复器
 */

public interface ReplyContract {

    /**
     * Base presenter for the reply screen; it holds the view weakly and keeps the service for
     * subclasses.
     */
    abstract class ReplyPresenter extends RxPresenter {

        /**
         * Held weakly so the presenter never keeps a finished screen in memory.
         */
        private Reference<ReplyView> viewRef;

        protected MessageService replyModel;

        public ReplyPresenter(ReplyView view, MessageService model) {
            setView(view);
            this.replyModel = model;
        }

        /**
         * Replaces any earlier view; the old reference is dropped, not cleared.
         */
        public void setView(ReplyView view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * 释放视图引用
         */
        public void detachView() {
            // The null check lets detachView be called more than once.
            if (viewRef != null) {
                viewRef.clear();
                viewRef = null;
            }
        }

        /**
         * 视图是否仍被持有
         */

        public boolean isViewAttached() {
            // False after detachView and also once the view has been collected.
            return viewRef != null && viewRef.get() != null;
        }

        /**
         * 获取视图页
         */
        public ReplyView getView() {
            // Check isViewAttached first; the result can be null.
            return viewRef.get();
        }
    }


    interface ReplyView {

        /**
         * 设置条目监听
         */
        void setItemListener(ContactListResponse response);

        /**
         * 设置文本监听
         */
        void setTextListener(MessageListResponse response);
    }


}
