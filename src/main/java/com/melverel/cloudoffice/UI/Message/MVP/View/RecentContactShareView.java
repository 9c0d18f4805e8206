package com.melverel.cloudoffice.UI.Message.MVP.View;

import android.widget.ListView;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.Message.Fragment.RecentContactShareFragment$RecentContactShareListener;

/**
 * What the share presenter needs from its screen.
 */
public interface RecentContactShareView {
    /**
     * May return null; callers check for it.
     */
    RecentContactShareFragment$RecentContactShareListener getShareListener();

    BaseActivity getBaseActivity();

    void showError(String message);


    ListView getListView();
}
