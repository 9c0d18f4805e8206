package com.melverel.cloudoffice.UI.Message.presenter2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Message.api.response.PermissionResponse;

public interface NoticeContract {

    interface NoticeView extends Callback<NoticeListener> {
        /**
         * 显示停止状态
         *
         * @param code
         * @param msg
         */
        void showNotice(int code, String msg);

        /**
         * 显示用户状态
         *
         * @param response
         */
        void showNoticeItem(PermissionResponse response);

    }


    /**
     * Null-safe forwarder. Each call reaches the wrapped view only if one is set, otherwise it is
     * ignored.
     */
    class NoticeProxy implements NoticeView {
        private NoticeView view;

        @Override
        public void setPresenter(NoticeListener listener) {
            // MethodBeat.i and MethodBeat.o bracket each method for Matrix tracing; keep them
            // paired on every path.
            MethodBeat.i(53348);
            // With no wrapped view, calls are silently dropped.
            if (view != null) {
                view.setPresenter(listener);
            }
            MethodBeat.o(53348);
        }


        @Override
        public void showNoticeItem(PermissionResponse response) {
            MethodBeat.i(53349);
            if (view != null) {
                view.showNoticeItem(response);
            }
            MethodBeat.o(53349);
        }

        @Override
        public void showNotice(int code, String msg) {
            MethodBeat.i(53350);
            if (view != null) {
                view.showNotice(code, msg);
            }
            MethodBeat.o(53350);
        }


    }


    /**
     * Marker listener; only Destroyable's contract applies.
     */
    interface NoticeListener extends Destroyable {

        void sendMessage(String gid, int selectPointCode, String selectpointid, int level, int timingTransportTime);

    }
}
