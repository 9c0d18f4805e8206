package com.melverel.cloudoffice.UI.News.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Adapter.NewsTopicExistListAdapter;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;

import java.util.List;

/**
 * Shows a vertical list of topic tags; tapping a tag asks for confirmation and then hands deletion
 * to the subclass through onDeleteTopic.
 */
public abstract class AbsNewsTopicExistListFragment extends NewsBaseFragment implements NewsTopicExistListAdapter.TopicExistListener {

    @BindView(R.id.empty1)
    protected View mEmptyView1;
    @BindView(R.id.empty2)
    protected View mEmptyView2;
    @BindView(android.R.id.list)
    protected RecyclerView mRecyclerView;

    protected RecyclerView.Adapter adapter;

    protected TopicTagList topicList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Must match the key written by TopicFragmentArgsBuilder.buildArguments, or the list
            // arrives as null and nothing is shown.
            topicList = getArguments().getParcelable("key_topic_list");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter has to exist before setTopics, because setTopics does nothing unless the
        // adapter is a NewsTopicExistListAdapter.
        setupRecyclerView();
        if (topicList != null)
            setTopics(topicList.getTags());
    }

    public void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Subclasses must return a NewsTopicExistListAdapter here, since the next line casts the
        // adapter to it to register this fragment as listener.
        adapter = createAdapter();
        ((NewsTopicExistListAdapter) adapter).setListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    protected abstract RecyclerView.Adapter createAdapter();


    protected void setTopics(List<TopicTag> topicList) {
        // Items are only pushed, and the empty view only refreshed, when the adapter is of the
        // expected type.
        if (adapter instanceof NewsTopicExistListAdapter) {
            ((NewsTopicExistListAdapter) adapter).setItems(topicList);
            updateEmptyView();
        }
    }

    /**
     * Only mEmptyView1 is toggled here; mEmptyView2 is bound but never changed by this class.
     */
    protected void updateEmptyView() {
        if (adapter.getItemCount() > 0) {
            mEmptyView1.setVisibility(View.GONE);
        } else {
            mEmptyView1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * May be called before the view exists; the list is then stored and applied in
     * onActivityCreated once the adapter is built.
     */
    public void setTopicList(TopicTagList topicList) {
        this.topicList = topicList;
        if (adapter != null) {
            // A null list is passed on as null items, leaving it to the adapter to treat that as
            // empty.
            setTopics(this.topicList == null ? null : this.topicList.getTags());
        }
    }

    @Override
    protected boolean usesPresenter() {
        return false;
    }

    @Override
    protected NewsBaseView getDataSource() {
        return null;
    }

    @Override
    public void onDelete(TopicTag topicTag, int position, NewsTopicExistListAdapter adapter) {
        showDeleteConfirm(topicTag,position);
    }

    /**
     * Nothing is deleted until the positive button is pressed; cancelling, tapping outside or the
     * negative button only closes the dialog.
     */
    protected void showDeleteConfirm(final TopicTag topicTag, final int position) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.bvi)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (dialogInterface, which) -> deleteTopic(topicTag,position,dialogInterface,which)
                ).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void deleteTopic(final TopicTag topicTag, final int position,DialogInterface dialog, int which) {
        onDeleteTopic(topicTag,position);
    }

    protected abstract void onDeleteTopic(final TopicTag topicTag, final int position);

    @Override
    public void onItemClick(TopicTag topicTag, NewsTopicExistListAdapter.ExistTopicViewHolder holder, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.adu;
    }

    public static class TopicFragmentArgsBuilder extends NewsFragmentBuilder {

        private TopicTagList topicList;

        public TopicFragmentArgsBuilder setTopicList(TopicTagList topicList) {
            this.topicList = topicList;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            MethodBeat.i(72625);
            Bundle bundle = super.buildArguments();
            // A null topicList is stored as is, so the fragment then starts with no list until
            // setTopicList is called.
            bundle.putParcelable("key_topic_list", topicList);
            MethodBeat.o(72625);
            return bundle;
        }
    }
}
