package com.melverel.cloudoffice.UI.Message.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.presenter.RecentContactsPresenter;

/**
 * It never creates a presenter of its own. A subclass supplies one by overriding
 * createRecentPresenter.
 */
public class RecentContactFragmentV2 extends MVPBaseFragment {

    @Override
    protected boolean needsPresenter() {
        return false;
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(59273);
        RecentContactsPresenter createRecentPresenter = createRecentPresenter();
        MethodBeat.o(59273);
        return createRecentPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.acx;
    }

    protected RecentContactsPresenter createRecentPresenter() {
        // Returns null here. needsPresenter returns false, so having no presenter is expected.
        return null;
    }
}
