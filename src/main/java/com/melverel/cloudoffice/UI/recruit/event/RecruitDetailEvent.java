package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Resume;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * 描述: 简历详情事件
 */
public class RecruitDetailEvent {

    /**
     * The resume may be null; nothing here checks it.
     */
    private Resume detail;

    public Resume getDetail() {
        return detail;
    }

    public void setDetail(Resume detail) {
        this.detail = detail;
    }

    /**
     * Private, so instances are created only through postDetail.
     */
    private RecruitDetailEvent(Resume detail) {
        MethodBeat.i(41158);
        setDetail(detail);
        MethodBeat.o(41158);
    }

    /**
     * Wraps the resume and posts it right away; a null resume is posted unchanged.
     */
    public static void postDetail(Resume resume) {
        MethodBeat.i(41159);
        RecruitDetailEvent event = new RecruitDetailEvent(resume);
        EventBusUtil.post(event);
        MethodBeat.o(41159);
    }
}
