package com.melverel.cloudoffice.UI.recruit.mvp.data.local;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeSectionGroup;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.WorkPlace;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSettingSource2;
import com.melverel.cloudoffice.UI.recruit.mvp.request.OptionGroupLoader;

import rx.Observable;

/**
 * Only loadRecruitSetting does work; loadRecruitExtra returns null.
 */
public class TaskDetailSource implements RecruitSettingSource2 {

    private Context context;

    public TaskDetailSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<ResumeSectionGroup> loadRecruitSetting() {
        MethodBeat.i(36514);
        // A new loader is built on each call, so nothing is cached between calls; MethodBeat ids
        // mark entry and exit.
        Observable<ResumeSectionGroup> observable = new OptionGroupLoader(context).toObservable().cast(ResumeSectionGroup.class);
        MethodBeat.o(36514);
        return observable;
    }

    @Override
    public Observable<WorkPlace> loadRecruitExtra() {
        return null;
    }

}
