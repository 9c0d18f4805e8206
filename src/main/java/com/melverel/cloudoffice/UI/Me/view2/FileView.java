package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.ProxyTransferInfo;

/**
 * The same info type is used to show and to hide the transfer.
 */
public interface FileView extends MvpView {

    void showTransfer(ProxyTransferInfo info);

    void hideTransfer(ProxyTransferInfo info);

}
