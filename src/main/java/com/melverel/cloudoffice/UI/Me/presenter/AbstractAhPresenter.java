package com.melverel.cloudoffice.UI.Me.presenter;

import com.melverel.cloudoffice.Base.ViewPresenter;
import com.melverel.cloudoffice.UI.Me.view2.EmptyView;

/**
 * Base presenter for empty views; subclasses report a result or a fault.
 */
public abstract class AbstractAhPresenter extends ViewPresenter<EmptyView> {

    public AbstractAhPresenter(EmptyView view) {
        super(view);
    }

    public abstract void onResult(int state, String pre, int pos, int er, int st, int al);

    /**
     * Receives an integer together with a string code.
     */
    public abstract void onFault(int prev, String code);
}
