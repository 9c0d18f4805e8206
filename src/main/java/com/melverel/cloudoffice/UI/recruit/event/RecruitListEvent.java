package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 职位分类事件
 */
public class RecruitListEvent {

    private List<JobCategoryResult.JobCategoryGroup.JobCategoryItem> items;


    /**
     * Never returns null; a missing list becomes an empty list that is kept, so items added to it
     * stay visible.
     */
    public List<JobCategoryResult.JobCategoryGroup.JobCategoryItem> getItems() {
        MethodBeat.i(41164);
        if (items == null) {
            items = new ArrayList<>();
        }
        List<JobCategoryResult.JobCategoryGroup.JobCategoryItem> result = items;
        MethodBeat.o(41164);
        return result;
    }

    public RecruitListEvent(){}

    /**
     * The passed list is held as it is, and null is allowed because getItems replaces it.
     */
    public RecruitListEvent(List<JobCategoryResult.JobCategoryGroup.JobCategoryItem> items) {
        this.items = items;
    }

}
