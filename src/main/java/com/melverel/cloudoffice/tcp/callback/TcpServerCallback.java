package com.melverel.cloudoffice.tcp.callback;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.tcp.model.TcpServerListResult;

public interface TcpServerCallback extends MvpView {

    void onServerFinish(TcpServerListResult res);

    void onServerFail(int action, String errMsg);

    /**
     * Asked by the presenter to move on to another server when the current connection is lost.
     */
    void reconnect();

    /**
     * Clears the in-flight flag so that the next reconnect may ask for the server list again.
     */
    void resetConnecting();

}
