package com.melverel.cloudoffice.UI.Message.presenter2;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Message.api.NoticeService;
import com.melverel.cloudoffice.UI.Message.api.response.NoticeResponse;
import com.melverel.cloudoffice.UI.Message.api.response.ReadStatusResponse;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 转发器
 */

public interface ForwardContract {
    /**
     * Base presenter for forwarding; it holds the view weakly and keeps the notice service for
     * subclasses.
     */
    abstract class ForwardPresenter extends RxPresenter {

        /**
         * Weak, so a destroyed view can be collected while requests are still running.
         */
        private Reference<ForwardView> viewRef;

        protected NoticeService forwardModel;

        public ForwardPresenter(ForwardView view, NoticeService model) {
            setView(view);
            this.forwardModel = model;
        }

        /**
         * A new call swaps in another view without clearing the old reference.
         */
        public void setView(ForwardView view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * 释放视图引用
         */
        public void detachView() {
            // Safe to repeat: the second call finds viewRef already null.
            if (viewRef != null) {
                viewRef.clear();
                viewRef = null;
            }
        }

        /**
         * 视图是否仍被持有
         */

        public boolean isViewAttached() {
            // Both the reference and its target must still exist.
            return viewRef != null && viewRef.get() != null;
        }

        /**
         * 获取视图页
         */
        public ForwardView getView() {
            // Call isViewAttached first; the returned view may be null.
            return viewRef.get();
        }
    }


    interface ForwardView {

        /**
         * 设置可见性监听
         *
         * @param response
         */
        void setEntryListener(NoticeResponse response);

        /**
         * 设置选择监听
         *
         * @param response
         */
        void setSelectListener(ReadStatusResponse response);


    }
}
