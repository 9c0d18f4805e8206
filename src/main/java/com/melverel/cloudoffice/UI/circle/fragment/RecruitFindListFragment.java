package com.melverel.cloudoffice.UI.circle.fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.circle.activity.RecruitDetailActivity;
import com.melverel.cloudoffice.UI.circle.adapter.BaseRecyclerAdapter;
import com.melverel.cloudoffice.UI.circle.adapter.RecruitJobAdapter;
import com.melverel.cloudoffice.UI.circle.model.TopicList;

/**
 * 招聘 发现
 *
 */
public class RecruitFindListFragment extends BaseRecruitListFragment<TopicList> {

    @Override
    protected void setupList() {
        MethodBeat.i(86850);
        super.setupList();
        // The click listener is attached only when createAdapter returned a RecruitJobAdapter,
        // which it does in this class.
        if (adapter instanceof RecruitJobAdapter) {
            ((RecruitJobAdapter) adapter).setJobClickListener(item -> openTopic(item));
        }
        list_layout.setFtvButtonVisible(true);
        MethodBeat.o(86850);
    }

    private void openTopic(TopicList item) {
        MethodBeat.i(86853);
        RecruitDetailActivity.start(getActivity(),
                item.getGid(),
                item.getTid());
        MethodBeat.o(86853);
    }

    @Override
    public void loadData(int next) {
        MethodBeat.i(86851);
        // next is an item offset, not a page number; pageSize items are requested from that
        // offset.
        loadedCount = next;
        presenter.loadJobTopics(groupId, "", loadedCount, pageSize);
        MethodBeat.o(86851);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        MethodBeat.i(86852);
        RecruitJobAdapter adapter = new RecruitJobAdapter(getActivity());
        MethodBeat.o(86852);
        return adapter;
    }
}
