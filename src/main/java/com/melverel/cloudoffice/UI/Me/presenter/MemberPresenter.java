package com.melverel.cloudoffice.UI.Me.presenter;

import com.melverel.cloudoffice.Base.ViewPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ListDataView;

/**
 * Subclasses handle selection and location results for a list view.
 */
public abstract class MemberPresenter extends ViewPresenter<ListDataView> {

    public MemberPresenter(ListDataView view) {
        super(view);
    }

    public abstract void onSelect(int level);

    public abstract void onLocate(int level, String message, String s, String source, double latitude, double longitude, String key);

}
