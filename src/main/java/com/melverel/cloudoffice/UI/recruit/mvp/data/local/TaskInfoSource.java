package com.melverel.cloudoffice.UI.recruit.mvp.data.local;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeConditionGroup;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.WorkPlace;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitInfoSource2;
import com.melverel.cloudoffice.UI.recruit.mvp.request.OptionListLoader;

import rx.Observable;

/**
 * Local info source used by RecruitInfoRepository2 for loadRecruitInfo; loadRecruitExtra returns
 * null, so the repository sends that call to the remote source.
 */
public class TaskInfoSource implements RecruitInfoSource2 {

    private Context context;

    public TaskInfoSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<ResumeConditionGroup> loadRecruitInfo() {
        MethodBeat.i(36516);
        Observable<ResumeConditionGroup> observable = new OptionListLoader(context).toObservable().cast(ResumeConditionGroup.class);
        MethodBeat.o(36516);
        return observable;
    }

    @Override
    public Observable<WorkPlace> loadRecruitExtra() {
        return null;
    }

}
