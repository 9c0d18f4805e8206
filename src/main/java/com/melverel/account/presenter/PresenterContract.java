package com.melverel.account.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.auth.AuthCallback;
import com.melverel.auth.AuthListener;
import com.melverel.account.model.ApiCredential;
import com.melverel.account.model.EmptyResult;

/**
 * Contract between ListPresenter (View2) and the screen it drives (ViewCallback).
 */
public interface PresenterContract {

    /**
     * Each loader starts a request. Its outcome is reported back through ViewCallback methods, not
     * return values.
     */
    interface View2 extends AuthCallback {
        void loadItems(String key, String secret);

        void loadDetail(String key, String secret, String token);

        void loadChildren(String key, String secret);

        void loadMembers(String key, String secret, String token);

        void loadHistory(String key, String secret, String detail);
    }

    /**
     * showResult, inherited from AuthListener, is how the presenter hands itself to the view.
     */
    interface ViewCallback extends AuthListener<View2> {
        void showStatus(int code, String result);

        /**
         * The error callbacks carry the decoded payload along with its code and message, so the
         * view can read extra fields.
         */
        void showItemsError(int code, String message, ApiCredential result);

        void showChildrenError(int code, String message, EmptyResult result);

        void setFlag(int times, boolean isFirstLogin);

        void showItems(ApiCredential result);

        void showChildren(EmptyResult result);

        void setLoading(boolean isLoading);

        void setRefreshing(boolean isRefreshing);
    }

    /**
     * Forwards every call to delegate. While delegate is null, each call is dropped without error,
     * so nothing is queued for a delegate set later.
     */
    class ViewProxy implements ViewCallback {
        /**
         * Package-private and not final. Code in this package may swap or clear it at any time.
         */
        ViewCallback delegate;

        @Override
        public void setLoading(boolean isLoading) {
            MethodBeat.i(34052);
            if (delegate != null) {
                delegate.setLoading(isLoading);
            }
            MethodBeat.o(34052);
        }

        @Override
        public void setRefreshing(boolean isRefreshing) {
            MethodBeat.i(34053);
            if (delegate != null) {
                delegate.setRefreshing(isRefreshing);
            }
            MethodBeat.o(34053);
        }

        @Override
        public void showItems(ApiCredential result) {
            MethodBeat.i(34054);
            if (delegate != null) {
                delegate.showItems(result);
            }
            MethodBeat.o(34054);
        }

        @Override
        public void showItemsError(int code, String message, ApiCredential result) {
            MethodBeat.i(34055);
            if (delegate != null) {
                delegate.showItemsError(code, message, result);
            }
            MethodBeat.o(34055);
        }

        @Override
        public void showChildren(EmptyResult result) {
            MethodBeat.i(34056);
            if (delegate != null) {
                delegate.showChildren(result);
            }
            MethodBeat.o(34056);
        }

        @Override
        public void showChildrenError(int code, String message, EmptyResult result) {
            MethodBeat.i(34057);
            if (delegate != null) {
                delegate.showChildrenError(code, message, result);
            }
            MethodBeat.o(34057);
        }

        @Override
        public void setFlag(int times, boolean isFirstLogin) {
            MethodBeat.i(34058);
            if (delegate != null) {
                delegate.setFlag(times, isFirstLogin);
            }
            MethodBeat.o(34058);
        }

        @Override
        public void showStatus(int code, String result) {
            MethodBeat.i(34059);
            if (delegate != null) {
                delegate.showStatus(code, result);
            }
            MethodBeat.o(34059);
        }

        /**
         * Forwarded like the others. A presenter handed over while delegate is null is not kept.
         */
        @Override
        public void showResult(View2 result) {
            MethodBeat.i(34060);
            if (delegate != null) {
                delegate.showResult(result);
            }
            MethodBeat.o(34060);
        }
    }
}
