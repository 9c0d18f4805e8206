package com.melverel.cloudoffice.UI.user2.floatWindowModel;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;

/**
 * Holds only the candidate and gid needed to reopen a resume details page from the float window.
 * The candidate object is stored as given, by reference.
 */
public class FloatWindowToResumeDetailsModel  {


    private RecruitResult.RecruitCandidate itemModel;
    private String gid;

    public FloatWindowToResumeDetailsModel(RecruitResult.RecruitCandidate itemModel, String gid) {
        this.itemModel = itemModel;
        this.gid = gid;
    }

    public RecruitResult.RecruitCandidate getItemModel() {
        return itemModel;
    }

    public void setItemModel(RecruitResult.RecruitCandidate itemModel) {
        this.itemModel = itemModel;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
