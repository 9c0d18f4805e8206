package com.melverel.cloudoffice.UI.circle.presenter;

import android.content.Context;

import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.model.MemberInfoResult;
import com.melverel.cloudoffice.UI.circle.request.JianliSnapRequest;
import com.melverel.cloudoffice.UI.circle.request.ResumeBlockRequest;
import com.melverel.cloudoffice.UI.circle.request.ResumeStarRequest;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;

import rx.Observable;

/**
 * GroupApi backed by network requests; each result is delivered on the main thread.
 */
public class CircleRepository implements GroupApi {

    Context context;

    public CircleRepository(Context context) {
        this.context = context;
    }

    @Override
    public Observable<ListResponse> fetchGroupMembers(String gid, String limit, boolean withStats) {
        // The type passed to ResumeStarRequest is fixed at 2 here, whereas ResumePresenter passes
        // its own type.
        return new ResumeStarRequest(context, gid, limit, withStats, 2).observe().compose(CalendarUtils.ioToMainTransformer());
    }

    @Override
    public Observable<ListResponse> fetchGroupList(String gid, boolean withStats) {
        return new ResumeBlockRequest(context, gid, withStats).observe().compose(CalendarUtils.ioToMainTransformer());
    }

    @Override
    public Observable<MemberInfoResult> fetchGroupSettings(String gid, String limit) {
        return new JianliSnapRequest(context, gid, limit).observe().compose(CalendarUtils.ioToMainTransformer());

    }

}
