package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.presenter.MemberPresenter;
import com.melverel.cloudoffice.UI.Me.request3.MeRequester;
import com.melverel.cloudoffice.UI.Me.request3.MonthStatsPresenter;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceDetailLoader;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceIdLoader;
import com.melverel.cloudoffice.UI.Me.view2.ListDataView;

/**
 * Requests attendance detail by id and reports locations, showing both result kinds on a
 * ListDataView.
 */
public class LocationPresenter extends MemberPresenter {
    public LocationPresenter(ListDataView view) {
        super(view);
        MethodBeat.i(74664);
        // The callback is created before the repository, which receives it in its constructor.
        callback = new MonthStatsPresenter(this) {
            @Override
            public void onResult(ListDataView view, ResultHolder<AttendanceDetailLoader> context, AttendanceDetailLoader result) {
                MethodBeat.i(74634);
                view.onDetailLoaded(context, result);
                MethodBeat.o(74634);
            }

            @Override
            public void onStatsLoaded(ListDataView view, ResultHolder<AttendanceIdLoader> context, AttendanceIdLoader result) {
                MethodBeat.i(74635);
                // Only the stats result guards against a missing view; the detail result is shown
                // directly.
                if (view == null) {
                    MethodBeat.o(74635);
                    return;
                }
                view.onIdLoaded(context, result);
                MethodBeat.o(74635);
            }
        };
        repository = new MeRequester(view.getHostActivity(), callback);
        MethodBeat.o(74664);
    }

    PresenterListener callback;
    private MeRequester repository;

    @Override
    public void onSelect(int id) {
        MethodBeat.i(74665);
        repository.requestDetail(id);
        MethodBeat.o(74665);
    }

    @Override
    public void onLocate(int id, String name, String data, String city, double lat, double lng, String address) {
        // All seven location values go to the repository unchanged, with lat and lng kept as
        // doubles.
        MethodBeat.i(74666);
        repository.reportLocation(id, name, data, city, lat, lng, address);
        MethodBeat.o(74666);
    }
}
