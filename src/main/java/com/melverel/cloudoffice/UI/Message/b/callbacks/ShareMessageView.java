package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * Separate callbacks for a share link being ready and for the same link being copied.
 */
public interface ShareMessageView extends MvpView {

    void onShareLinkReady(String content);

    void onShareLinkCopied(String content);
}
