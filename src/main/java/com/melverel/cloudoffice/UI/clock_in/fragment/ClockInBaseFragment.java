package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.clock_in.presenter.ClockRecordContract;
import com.melverel.cloudoffice.UI.clock_in.api.proxy.ClockReportForwarder;
import com.melverel.cloudoffice.UI.clock_in.model.impl.ClockRecordModelImpl;
import com.melverel.cloudoffice.UI.clock_in.presenter.impl.ClockInSubmitPresenter;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Base for clock-in screens. onActivityCreated registers with the event bus and creates the submit
 * presenter, so presenter is null before then.
 */
public abstract class ClockInBaseFragment extends BaseFragment implements ClockRecordContract.ClockRecordView {

    protected ClockInSubmitPresenter presenter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        ClockReportForwarder source = new ClockReportForwarder(new ClockRecordModelImpl());
        presenter = new ClockInSubmitPresenter(this, source);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister and detach here so neither the bus nor the presenter reaches the fragment
        // after it is destroyed.
        EventBusUtil.unregister(this);
        presenter.detachView();
    }

    /**
     * Asks for one permission with its rationale; the listener hears the grant or the denial.
     */
}
