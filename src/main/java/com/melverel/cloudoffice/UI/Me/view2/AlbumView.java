package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.TextFlagResult;

/**
 * This shows a text flag result.
 */
public interface AlbumView extends MvpView {

    void showText(TextFlagResult result);

}
