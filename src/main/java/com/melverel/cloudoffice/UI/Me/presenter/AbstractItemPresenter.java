package com.melverel.cloudoffice.UI.Me.presenter;

import com.melverel.cloudoffice.Base.ViewPresenter;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendancePermissions;
import com.melverel.cloudoffice.UI.Me.view2.ListLoadCallback;

/**
 * Base presenter for item-list screens; subclasses report either the item total with permissions
 * or an error.
 */
public abstract class AbstractItemPresenter extends ViewPresenter<ListLoadCallback> {

    public AbstractItemPresenter(ListLoadCallback view) {
        super(view);
    }

    /**
     * Receives the total item count together with the attendance permissions that apply to it.
     */
    public abstract void showItems(int totalItem, AttendancePermissions permissions);

    public abstract void showError(int resultCode, String Message);
}
