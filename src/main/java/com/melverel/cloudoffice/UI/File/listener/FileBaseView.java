package com.melverel.cloudoffice.UI.File.listener;

import android.content.Context;
import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * Common parent of most file view callbacks. getContext3 is the view's context under the name the
 * file screens use (a Fragment's own getContext clashes with the MVP view's).
 */
public interface FileBaseView extends MvpView {
    default Context getContext3() {
        return getContext();
    }
}
