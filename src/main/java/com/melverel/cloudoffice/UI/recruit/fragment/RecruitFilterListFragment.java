package com.melverel.cloudoffice.UI.recruit.fragment;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;

/**
 *      简历筛选列表
 */
public class RecruitFilterListFragment extends AbsRecruitSearchListFragment {

    /**
     * These callbacks do nothing here; the list takes its behaviour from
     * AbsRecruitSearchListFragment.
     */
    @Override
    public void onResumeFetched(PermissionInfo remote) {

    }

    @Override
    public void onWarning(int errCode, String message) {

    }
}
