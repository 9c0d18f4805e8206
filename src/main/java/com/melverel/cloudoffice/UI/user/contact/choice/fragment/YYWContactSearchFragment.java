package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;

/**
 * Bare placeholder: it creates no presenter, so createPresenter is never relied on, and layout id
 * 0 supplies no layout.
 */
public class YYWContactSearchFragment extends ContactBaseFragment {


    @Override
    protected boolean shouldCreatePresenter() {
        return false;
    }

    @Override
    protected ContactCallbackView createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }
}
