package com.melverel.cloudoffice.UI.News.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.News.Activity.NewsListByTopicActivity;
import com.melverel.cloudoffice.UI.News.Adapter.NewsTopicExistListAdapter;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.callback.NewsSubscribeView;
import com.melverel.cloudoffice.UI.News.model.TopicListResult;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

/**
 * Fragment for editing the topics of one news item. Every change is sent as a whole list through
 * the presenter's saveTopic, and the screen only refreshes when the result comes back.
 */
public class NewsTopicExistListForOperateFragment extends AbsNewsTopicExistListFragment implements NewsSubscribeView {

    protected String userId;
    protected String newsId;
    protected boolean hasManageAuthority;

    /**
     * This is set only while attached and only if the host activity implements TopicsListener, so
     * it may be null and is checked before each use.
     */
    private TopicsListener listener;
    // Topic list requested before the presenter was ready
    private TopicTagList pendingTopic;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        MethodBeat.i(72755);
        NewsTopicExistListAdapter operateAdapter = createOperateAdapter();
        MethodBeat.o(72755);
        return operateAdapter;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(72741);
        super.onAttach(context);
        // A host that does not implement TopicsListener still works, but it gets no topic change
        // callbacks.
        if (context instanceof TopicsListener) {
            listener = (TopicsListener) context;
        }
        MethodBeat.o(72741);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(72742);
        super.onCreate(savedInstanceState);
        // Without arguments, userId and newsId stay null and hasManageAuthority stays false, which
        // gives the read-only empty view.
        if (getArguments() != null) {
            userId = getArguments().getString("key_user_id");
            newsId = getArguments().getString("key_news_id");
            hasManageAuthority = getArguments().getBoolean("key_has_manage_authority", false);
        }
        MethodBeat.o(72742);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(72743);
        super.onActivityCreated(savedInstanceState);
        // This retries a list that was set before the presenter existed. It runs with null when
        // nothing was pending, and setTopicList ignores null.
        setTopicList(pendingTopic);
        MethodBeat.o(72743);
    }

    protected NewsTopicExistListAdapter createOperateAdapter() {
        MethodBeat.i(72744);
        // hasManageAuthority must already be read from the arguments in onCreate before this runs,
        // or the adapter is built without manage rights.
        NewsTopicExistListAdapter operateAdapter = new NewsTopicExistListAdapter(getActivity(), hasManageAuthority);
        MethodBeat.o(72744);
        return operateAdapter;
    }

    @Override
    public void onDetach() {
        MethodBeat.i(72745);
        super.onDetach();
        listener = null;
        MethodBeat.o(72745);
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected NewsBaseView getDataSource() {
        return this;
    }

    @Override
    public void onItemClick(TopicTag topicTag, NewsTopicExistListAdapter.ExistTopicViewHolder holder, int position) {
        MethodBeat.i(72746);
        NewsListByTopicActivity.start(getActivity(), gid, topicTag);
        MethodBeat.o(72746);
    }

    @Override
    protected void onDeleteTopic(TopicTag topicTag, int position) {
        MethodBeat.i(72747);
        // The network check comes before the null check, so a null tag with no network still shows
        // the no-network toast.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(72747);
            return;
        }
        if (topicTag == null) {
            MethodBeat.o(72747);
            return;
        }
        // The removal is made on a copy so that topicList keeps the confirmed state until the
        // server answers in onTopicUpdateResult.
        TopicTagList topicTagList = new TopicTagList(topicList);
        topicTagList.removeById(topicTag.getId());
        setTopicList(topicTagList);
        MethodBeat.o(72747);
    }

    @Override
    protected void updateEmptyView() {
        MethodBeat.i(72748);
        // Two empty views. mEmptyView2 is for users who can manage topics, mEmptyView1 for those
        // who cannot. At most one is visible, and only when the adapter has no items.
        if (hasManageAuthority) {
            mEmptyView1.setVisibility(View.GONE);
            if (adapter.getItemCount() > 0) {
                mEmptyView2.setVisibility(View.GONE);
            } else {
                mEmptyView2.setVisibility(View.VISIBLE);
            }
        } else {
            mEmptyView2.setVisibility(View.GONE);
            if (adapter.getItemCount() > 0) {
                mEmptyView1.setVisibility(View.GONE);
            } else {
                mEmptyView1.setVisibility(View.VISIBLE);
            }
        }
        MethodBeat.o(72748);
    }

    @Override
    public void setTopicList(TopicTagList tagList) {
        MethodBeat.i(72749);
        // If the presenter is not ready yet, only the latest list is kept. A later call replaces
        // an earlier pending one, and onActivityCreated sends it.
        if (presenter == null) {
            pendingTopic = tagList;
        } else {
            pendingTopic = null;
            // Null lists and lists equal to the current topicList are skipped, which avoids a save
            // request when nothing changed.
            if (tagList != null && !tagList.equals(topicList)) {
                presenter.saveToc(gid, newsId, tagList);
            }
        }
        MethodBeat.o(72749);
    }


    @Override
    public void showSubscribeStart() {
        MethodBeat.i(72750);
        showLoadDialog(null, false, false);
        MethodBeat.o(72750);
    }

    @Override
    public void showSubscribeEnd() {
        MethodBeat.i(72751);
        dismissLoadDialog();
        MethodBeat.o(72751);
    }

    @Override
    public void onTopicUpdateResult(TopicListResult updateResult) {
        MethodBeat.i(72752);
        // When the result has no topic list, the adapter, topicList and the listener are all left
        // unchanged.
        TopicTagList topicTagList = updateResult.getTopicList();
        if (topicTagList != null) {
            ((NewsTopicExistListAdapter) adapter).setItems(topicTagList.getTags());
            // topicList is updated in place, so later delete copies in onDeleteTopic start from
            // the saved state.
            topicList.setTags(topicTagList.getTags());
            updateEmptyView();
            if (listener != null) {
                listener.onTopicsChanged(topicTagList.getTags());
            }
        }
        MethodBeat.o(72752);
    }

    @Override
    public void onTopicErrorResult(TopicListResult errorResult) {
        MethodBeat.i(72753);
        ToastUtils.showErrorWithCode(getActivity(), gid, errorResult.getErrorCode(), errorResult.getMessage());
        MethodBeat.o(72753);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(72754);
        FragmentActivity activity = getActivity();
        MethodBeat.o(72754);
        return activity;
    }

    public interface TopicsListener {
        void onTopicsChanged(List<TopicTag> topicList);
    }

    public static class ForOperateBuilder extends TopicFragmentArgsBuilder {
        private String userId;
        private String newsId;
        private boolean hasManageAuthority;

        public ForOperateBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ForOperateBuilder setNewsId(String newsId) {
            this.newsId = newsId;
            return this;
        }

        public ForOperateBuilder setHasManageAuthority(boolean hasManageAuthority) {
            this.hasManageAuthority = hasManageAuthority;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            MethodBeat.i(72150);
            Bundle args = super.buildArguments();
            args.putString("key_user_id", userId);
            args.putString("key_news_id", newsId);
            args.putBoolean("key_has_manage_authority", hasManageAuthority);
            MethodBeat.o(72150);
            return args;
        }
    }
}
