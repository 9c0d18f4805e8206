package com.melverel.cloudoffice.UI.circle.presenter2;

import android.os.Message;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.UI.circle.model.BaseResult;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.UI.circle.model.CirclePermission;
import com.melverel.cloudoffice.UI.circle.presenter.MessageView;
import com.melverel.cloudoffice.UI.circle.presenter.ResultCallback;
import com.melverel.cloudoffice.UI.circle.request.CircleApiClient;

/**
 * Routes CircleApiClient replies, which come back as handler messages, to the ResultCallback. For
 * each reply pair, the first code carries a result object and the second carries only an error
 * text.
 */
public class CircleMessageHandler implements MessageView {
    ResultCallback view;
    private CircleApiClient requestClient;

    public CircleMessageHandler(ResultCallback view) {
        MethodBeat.i(84670);
        this.view = view;
        // The client posts its replies to a dispatcher that wraps this handler, so every reply
        // comes back through showMessage.
        requestClient = new CircleApiClient(new MessageDispatcher(this));
        MethodBeat.o(84670);
    }

    @Override
    public void showMessage(Message msg) {
        MethodBeat.i(84671);
        switch (msg.what) {
            case 41222:
                // This cast assumes the client always sends a CirclePermission with this code; any
                // other type throws ClassCastException.
                CirclePermission permission = (CirclePermission) msg.obj;
                view.showDetail(permission);
                break;
            case 41223:
                // On failure msg.obj is only message text, so a blank CirclePermission is built to
                // carry it. A null obj becomes the text "null".
                permission = new CirclePermission();
                permission.setMessage(String.valueOf(msg.obj));
                view.showDetail(permission);
                break;
            case 41232:
                CircleMemberList result = (CircleMemberList) msg.obj;
                view.showJoinInfo(result);
                break;
            case 41233:
                result = new CircleMemberList();
                result.setSuccess(false);
                result.setMessage(String.valueOf(msg.obj));
                view.showJoinInfo(result);
                break;
            case 41234:
                BaseResult baseResult = (BaseResult) msg.obj;
                // The data field must hold an integer string. Whitespace is trimmed, and anything
                // else, such as "", throws NumberFormatException. Only 1 counts as success, so "1
                // " succeeds and "0" or "2" fail.
                if (Integer.valueOf(baseResult.getData().toString().trim()) == 1) {
                    view.showResult(baseResult);
                } else {
                    view.showFailure(baseResult);
                }
                break;
            case 41235:
                baseResult = new BaseResult();
                baseResult.setMessage(String.valueOf(msg.obj));
                view.showFailure(baseResult);
                break;
            case 41238:
                baseResult = (BaseResult) msg.obj;
                view.showSaveResult(baseResult);
                break;
            case 41239:
                baseResult = new BaseResult();
                baseResult.setMessage(String.valueOf(msg.obj));
                view.showSaveResult(baseResult);
                break;
        }
        MethodBeat.o(84671);
    }

    @Override
    public void loadManagerList(String gid, int mid) {
        MethodBeat.i(84672);
        // The -1 and 1150 arguments are passed to loadMembers as they are.
        requestClient.loadMembers(gid, -1, mid, 1150);
        MethodBeat.o(84672);
    }

    @Override
    public void removeManager(String gid, String mid) {
        MethodBeat.i(84673);
        requestClient.setManager(gid, mid, 0);
        MethodBeat.o(84673);
    }

    // Hands every handler message on to the MessageView it holds.
    private static class MessageDispatcher extends WeakHandler {
        @Override
        public void handleRef(Message msg, Object output) {
            MethodBeat.i(84693);
            deliverMessage(msg, (MessageView) output);
            MethodBeat.o(84693);
        }

        public MessageDispatcher(MessageView view) {
            super(view);
        }

        public void deliverMessage(Message msg, MessageView view) {
            MethodBeat.i(84692);
            view.showMessage(msg);
            MethodBeat.o(84692);
        }
    }
}
