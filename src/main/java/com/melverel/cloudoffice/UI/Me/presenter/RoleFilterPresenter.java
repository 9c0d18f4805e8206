package com.melverel.cloudoffice.UI.Me.presenter;

import com.melverel.cloudoffice.Base.ViewPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ImageView2;

/**
 * Subclasses apply a filter given a visibility and a type.
 */
public abstract class RoleFilterPresenter extends ViewPresenter<ImageView2> {

    public RoleFilterPresenter(ImageView2 view) {
        super(view);
    }

    public abstract void onFilter(int visibility, int type);
}
