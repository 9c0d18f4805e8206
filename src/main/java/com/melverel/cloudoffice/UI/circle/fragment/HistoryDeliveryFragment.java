/*
 * Lists a user's earlier resume deliveries for one topic in the recycler list inherited from
 * BaseRecruitListFragmentV2. newInstance puts four ids into the arguments bundle;
 * onSaveInstanceState copies them into saved state, and readArguments reads them from whichever of
 * the two is present. loadData builds a request from the author, topic and question ids and hands
 * it to onCircleLoaded. Responses come in through onItemSelected, which may put a tag-only row
 * before the items and then calls onListLoaded, or through openItem, which only shows a message.
 * Tapping any row after the first opens that resume's snapshot URL.
 */
package com.melverel.cloudoffice.UI.circle.fragment;

import android.os.Bundle;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CommonUI.Model.ParamBundle;
import com.melverel.cloudoffice.UI.circle.adapter.BaseRecyclerAdapter;
import com.melverel.cloudoffice.UI.circle.adapter.HistoryDeliveryAdapter;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.model.ResumeItem;
import com.melverel.cloudoffice.UI.circle.presenter.CircleRemoteDataSource;
import com.melverel.cloudoffice.UI.circle.utils.ResumeLinkHelper;

import java.util.List;

public class HistoryDeliveryFragment extends BaseRecruitListFragmentV2

{

    String topicId;
    String authorId, questionId, groupId52;

    public static HistoryDeliveryFragment newInstance(String gid, String tid, String qid, String memId) {
        MethodBeat.i(87287);
        HistoryDeliveryFragment fragment = new HistoryDeliveryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("qid", qid);
        bundle.putString("tid", tid);
        bundle.putString("author_id", memId);
        bundle.putString("gid", gid);
        fragment.setArguments(bundle);
        MethodBeat.o(87287);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        MethodBeat.i(87288);
        super.readArguments(savedInstanceState);
        // Saved state takes priority over the arguments. Both use the same keys that newInstance
        // and onSaveInstanceState write.
        if (savedInstanceState != null) {
            questionId = savedInstanceState.getString("qid");
            topicId = savedInstanceState.getString("tid");
            authorId = savedInstanceState.getString("author_id");
            groupId52 = savedInstanceState.getString("gid");
        } else if (getArguments() != null) {
            questionId = getArguments().getString("qid");
            topicId = getArguments().getString("tid");
            authorId = getArguments().getString("author_id");
            groupId52 = getArguments().getString("gid");
        }
        MethodBeat.o(87288);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(87289);
        super.onSaveInstanceState(outState);
        outState.putString("qid", questionId);
        outState.putString("tid", topicId);
        outState.putString("author_id", authorId);
        outState.putString("gid", groupId52);
        MethodBeat.o(87289);
    }

    @Override
    protected void setupPresenter() {
        MethodBeat.i(87290);
        // helper is inherited, so the base list code uses this data source.
        helper = new CircleRemoteDataSource(getActivity());
        MethodBeat.o(87290);
    }

    @Override
    protected void setupList() {
        MethodBeat.i(87291);
        super.setupList();
        MethodBeat.o(87291);
    }

    public void onItemSelected(ListResponse response) {
        MethodBeat.i(87298);
        prependHeader((ResumeItem) response);
        MethodBeat.o(87298);
    }

    public void openItem(ListResponse response) {
        MethodBeat.i(87297);
        insertItemAtTop((ResumeItem) response);
        MethodBeat.o(87297);
    }

    @Override
    public void onItemClick(View view, int position) {
        MethodBeat.i(87292);
        // Row 0 never opens a resume. When requestTag is positive, that row is the tag-only item
        // added by prependHeader.
        if (position == 0) {
            MethodBeat.o(87292);
            return;
        }
        ResumeItem item = (ResumeItem) adapter.getItem(position);
        // The URL combines the item's qid, snapshot and author id with this fragment's group id,
        // using a fixed second argument of "3".
        String url = ResumeLinkHelper.buildSnapViewUrl(item.getQid(), "3", item.getJianliSnap(), item.getAuthorId(), groupId52);
        ResumeLinkHelper.openResumeUrl(getActivity(), url);
        MethodBeat.o(87292);
    }

    @Override
    protected void loadData(int start) {
        MethodBeat.i(87293);
        // start is kept in loadedCount, but the request itself does not carry it.
        this.loadedCount = start;
        ParamBundle bundle = new ParamBundle();
        bundle.putParam("author_id", authorId);
        bundle.putParam("tid", topicId);
        bundle.putParam("qid", questionId);
        onCircleLoaded(bundle);
        MethodBeat.o(87293);
    }


    @Override
    protected BaseRecyclerAdapter<ResumeItem> createAdapter() {
        MethodBeat.i(87294);
        HistoryDeliveryAdapter adapter = new HistoryDeliveryAdapter(getActivity());
        MethodBeat.o(87294);
        return adapter;
    }

    /**
     * Changes the response's own item list in place. With requestTag 5 and items [a, b], the list
     * becomes [tag item 5, a, b] before onListLoaded receives it.
     */
    public void prependHeader(ResumeItem response) {
        MethodBeat.i(87295);
        List<ResumeItem> date = response.getItems();
        if (response.getRequestTag() > 0) {
            ResumeItem item = new ResumeItem();
            item.setRequestTag(response.getRequestTag());
            date.add(0, item);
        }
        onListLoaded((ListResponse) response);
        MethodBeat.o(87295);
    }

    public void insertItemAtTop(ResumeItem response) {
        MethodBeat.i(87296);
        // Only shows the response message with code 0. The list is left unchanged.
        showMessage(0, response.getMessage());
        MethodBeat.o(87296);
    }
}
