/*
 * Shows one group notice: the base class supplies groupId, topicId, folderId and crossGroup, and
 * createFragment passes them to an InformDetailFragment.
 */
package com.melverel.cloudoffice.UI.Message.activity;

import com.melverel.cloudoffice.UI.Message.Fragment.BaseInformH5Fragment;
import com.melverel.cloudoffice.UI.Message.Fragment.InformDetailFragment;

/**
 * 群公告详情页面，展示 folderId 对应的公告。
 */
public class TgroupInformDetailActivity extends BaseTgroupInformActivity {

    @Override
    public BaseInformH5Fragment createFragment() {
        return InformDetailFragment.newInstance(groupId, topicId, folderId, crossGroup);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }
}
