package com.melverel.cloudoffice.UI.Me.Fragment;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.circle.activity.PostDetailsActivity;
import com.melverel.cloudoffice.UI.circle.event.DetailEvent;
import com.melverel.cloudoffice.UI.circle.event.JsonEvent;
import com.melverel.cloudoffice.UI.circle.event.LogoutEvent;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Web page listing the user's feedback. It reloads itself when circle-related events arrive.
 */
public class FeedBackListH5Fragment extends AbsBaseH5Fragment {

    String url2 = "http://q.office.example/mapp/?c=feedback&m=my_feedback";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(77474);
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so events are also received while the
        // fragment's view is not shown.
        EventBusUtil.register(this);
        MethodBeat.o(77474);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(77475);
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(77475);
    }

    @Override
    protected String getUrl() {
        return url2;
    }

    @Override
    protected void goToTopic(String gid, String tid) {
        MethodBeat.i(77476);
        // The parameters arrive as (gid, tid) but openPostDetails takes (tid, gid). Keep this
        // order when editing either method. The activity is started on the UI thread.
        getActivity().runOnUiThread(() -> openPostDetails(tid, gid));
        MethodBeat.o(77476);
    }

    private void openPostDetails(String tid, String gid) {
        MethodBeat.i(77484);
        // The post is opened only when the network check passes.
        if (CalendarUtils.checkNetworkAvailable(getActivity())) {
            PostDetailsActivity.startFromFeed(getActivity(), tid, gid, true, true);
        }
        MethodBeat.o(77484);
    }

    public void onEventMainThread(JsonEvent event) {
        MethodBeat.i(77477);
        Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshAfterJsonEvent);

        MethodBeat.o(77477);
    }

    /**
     * The emitted Long is ignored; the value only triggers a reload.
     */
    private void refreshAfterJsonEvent(Long l) {
        MethodBeat.i(77483);
        onRefresh();
        MethodBeat.o(77483);
    }

    public void onEventMainThread(DetailEvent event) {
        MethodBeat.i(77478);
        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshAfterDetailEvent);

        MethodBeat.o(77478);
    }

    private void refreshAfterDetailEvent(Long l) {
        MethodBeat.i(77482);
        onRefresh();
        MethodBeat.o(77482);
    }

    @Override
    public void onResume() {
        MethodBeat.i(77479);
        super.onResume();
        MethodBeat.o(77479);
    }

    public void onEventMainThread(LogoutEvent event) {
        MethodBeat.i(77480);
        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshAfterLogoutEvent);

        MethodBeat.o(77480);
    }

    private void refreshAfterLogoutEvent(Long l) {
        MethodBeat.i(77481);
        onRefresh();
        MethodBeat.o(77481);
    }
}
