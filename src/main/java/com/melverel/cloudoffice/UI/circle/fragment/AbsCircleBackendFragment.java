package com.melverel.cloudoffice.UI.circle.fragment;

import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;

/**
 * Base for circle backend screens; subclasses render the circle data handed to showCircle.
 */
public abstract class AbsCircleBackendFragment<Presenter extends MvpPresenter> extends MVPBaseFragment<Presenter> {

    public abstract void showCircle(GroupInfo info);
}
