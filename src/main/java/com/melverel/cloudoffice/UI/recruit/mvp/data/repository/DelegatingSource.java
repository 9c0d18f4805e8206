package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeSectionGroup;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.WorkPlace;

import rx.Observable;

/**
 * ==============================================
 * <p/>
 * Description: 代理 sources 请求
 * <p/>
 * ==============================================
 */
public class DelegatingSource implements RecruitSettingSource2 {

    /**
     * Setting loads go to first and extra loads go to second. Neither call falls back to the other
     * source.
     */
    private RecruitSettingSource2 first;
    private RecruitSettingSource2 second;

    public DelegatingSource(RecruitSettingSource2 source1, RecruitSettingSource2 source2) {
        this.first = source1;
        this.second = source2;
    }

    @Override
    public Observable<ResumeSectionGroup> loadRecruitSetting() {
        MethodBeat.i(36544);
        Observable<ResumeSectionGroup> o = first.loadRecruitSetting();
        MethodBeat.o(36544);
        return o;
    }

    @Override
    public Observable<WorkPlace> loadRecruitExtra() {
        MethodBeat.i(36545);
        Observable<WorkPlace> o = second.loadRecruitExtra();
        MethodBeat.o(36545);
        return o;
    }
}
