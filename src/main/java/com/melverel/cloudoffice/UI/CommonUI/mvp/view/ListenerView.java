package com.melverel.cloudoffice.UI.CommonUI.mvp.view;

import com.melverel.cloudoffice.Util.locale.FontSize;

public interface ListenerView {

    /**
     * Attaches listeners using the given font size.
     */
    void bindListener(FontSize fontSize);
}
