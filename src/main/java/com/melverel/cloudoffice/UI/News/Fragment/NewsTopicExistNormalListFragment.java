package com.melverel.cloudoffice.UI.News.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Activity.NewsListByTopicActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicExistListForOperateActivity;
import com.melverel.cloudoffice.UI.News.Adapter.NewsTopicExistListAdapter;
import com.melverel.cloudoffice.UI.News.Adapter.NewsTopicExistNormalListAdapter;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.callback.NewsSubscribeView;
import com.melverel.cloudoffice.UI.News.event.NewsTopicsEvent;
import com.melverel.cloudoffice.UI.News.model.TopicListResult;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.SpacesItemDecoration;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only grid of a news item's topics. It is kept in sync through the event bus, and users with
 * manage rights get an extra last entry that opens the operate screen.
 */
public class NewsTopicExistNormalListFragment extends AbsNewsTopicExistListFragment implements NewsTopicExistNormalListAdapter.OnExistTopicClickListener, NewsSubscribeView {

    protected String userId;
    protected String newsId;
    protected boolean hasManageAuthority;
    private NormalTopicsListener listener;
    // Topic list requested before the presenter was ready
    private TopicTagList pendingTopic;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        MethodBeat.i(72262);
        NewsTopicExistNormalListAdapter normalAdapter = createNormalAdapter();
        MethodBeat.o(72262);
        return normalAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(72246);
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events can arrive while the
        // fragment has no view. Those events reach setTopics, which uses the adapter and the empty
        // views.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            userId = getArguments().getString("key_user_id");
            newsId = getArguments().getString("key_news_id");
            hasManageAuthority = getArguments().getBoolean("key_has_manage_authority", false);
        }
        MethodBeat.o(72246);
    }

    public void onEventMainThread(NewsTopicsEvent event) {
        MethodBeat.i(72247);
        // Only events for this group and user are applied. Others are ignored.
        if (event.matches(gid, userId)) {
            setTopics(event.getTopics());
        }
        MethodBeat.o(72247);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(72248);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(72248);
    }

    @Override
    public void setupRecyclerView() {
        MethodBeat.i(72249);
        this.adapter = createNormalAdapter();
        // Three columns. The item decoration is given the same span count so the spacing matches
        // the grid.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.bu), 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        ((NewsTopicExistNormalListAdapter) adapter).setListener(this);
        MethodBeat.o(72249);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(72250);
        super.onActivityCreated(savedInstanceState);
        // This retries a list that was set before the presenter existed. It runs with null when
        // nothing was pending, which is ignored.
        setTopicList(pendingTopic);
        MethodBeat.o(72250);
    }

    protected NewsTopicExistNormalListAdapter createNormalAdapter() {
        MethodBeat.i(72251);
        NewsTopicExistNormalListAdapter normalAdapter = new NewsTopicExistNormalListAdapter(getActivity());
        MethodBeat.o(72251);
        return normalAdapter;
    }

    @Override
    protected void setTopics(List<TopicTag> topicList) {
        MethodBeat.i(72252);
        // If the adapter is some other type, nothing happens here, including the listener
        // callback.
        if (adapter instanceof NewsTopicExistNormalListAdapter) {
            // The copy keeps the management entry out of the caller's list. For example, 4 topics
            // show as 5 grid cells, but the listener still receives 4.
            List<TopicTag> list = new ArrayList<>();
            list.addAll(topicList);
            if (hasManageAuthority) {
                // Trailing entry that opens the topic management screen
                list.add(new TopicTag(getString(R.string.bug), 2));
            }
            ((NewsTopicExistNormalListAdapter) adapter).setTopics(list);
            updateEmptyView();

            if (listener != null) {
                // Listeners get their own copy with no management entry, so changes they make do
                // not reach the adapter.
                List<TopicTag> list2 = new ArrayList<>();
                list2.addAll(topicList);
                listener.onTopicsChanged(list2);
            }
        }
        MethodBeat.o(72252);
    }


    @Override
    public void onDetach() {
        MethodBeat.i(72253);
        super.onDetach();
        listener = null;
        MethodBeat.o(72253);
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
    protected void onDeleteTopic(TopicTag topicTag, int position) {
        MethodBeat.i(72254);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(72254);
            return;
        }
        if (topicTag == null) {
            MethodBeat.o(72254);
            return;
        }
        TopicTagList topicTagList = new TopicTagList(topicList);
        topicTagList.removeById(topicTag.getId());
        setTopicList(topicTagList);
        MethodBeat.o(72254);
    }

    @Override
    protected void updateEmptyView() {
        MethodBeat.i(72255);
        if (hasManageAuthority) {
            mEmptyView1.setVisibility(View.GONE);
            // The management entry counts as an item, so with manage rights mEmptyView2 never
            // shows after setTopics.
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
        MethodBeat.o(72255);
    }

    @Override
    public void setTopicList(TopicTagList tagList) {
        MethodBeat.i(72256);
        if (presenter == null) {
            pendingTopic = tagList;
        } else {
            pendingTopic = null;
            // Unlike the operate fragment, there is no equality check here, so every non-null list
            // is sent to saveTopic, even when it has not changed.
            if (tagList != null) {
                presenter.saveToc(gid, newsId, tagList);
            }
        }
        MethodBeat.o(72256);
    }

    @Override
    public void onTopicSelected(TopicTag topicTag, NewsTopicExistNormalListAdapter.ExistTopicViewHolder holder, int position) {
        MethodBeat.i(72257);
        // Type 2 marks the management entry added in setTopics. A tap on it opens the operate
        // screen instead of a topic's news list.
        if (topicTag.getType() == 2) {
            // If topicList ends with a type 2 entry, it is removed so the operate screen is not
            // handed the management entry. This changes topicList in place.
            if (topicList != null && topicList.getTagCount() > 0 && topicList.getTags().get(topicList.getTagCount() - 1).getType() == 2) {
                topicList.getTags().remove(topicList.getTagCount() - 1);
            }
            NewsTopicExistListForOperateActivity.OperateBuilder builder = new NewsTopicExistListForOperateActivity.OperateBuilder(getActivity());
            builder.setGid(gid);
            builder.setUserId(userId);
            builder.setNewsId(newsId);
            builder.setTagList(topicList);
            builder.setActivityClass(NewsTopicExistListForOperateActivity.class);
            builder.launch();
        } else {
            NewsListByTopicActivity.start(getActivity(), gid, topicTag);
        }
        MethodBeat.o(72257);
    }

    @Override
    public void onTopicUpdateResult(TopicListResult updateResult) {
        MethodBeat.i(72258);
        // A result with no list changes neither the grid nor the listener.
        TopicTagList topicTagList = updateResult.getTopicList();
        if (topicTagList != null) {
            if (adapter instanceof NewsTopicExistNormalListAdapter) {
                List<TopicTag> list = new ArrayList<>();
                list.addAll(topicTagList.getTags());
                // The management entry is appended again after each update, which keeps the same
                // layout that setTopics builds.
                if (hasManageAuthority) {
                    list.add(new TopicTag(getString(R.string.bug), 2));
                }
                ((NewsTopicExistNormalListAdapter) adapter).setTopics(list);
                updateEmptyView();
            }


            if (listener != null) {
                // Listeners get the server's tags without the management entry.
                listener.onTopicsChanged(topicTagList.getTags());
            }
        }
        MethodBeat.o(72258);
    }

    @Override
    public void onTopicErrorResult(TopicListResult errorResult) {
        MethodBeat.i(72259);
        ToastUtils.showErrorWithCode(getActivity(), gid, errorResult.getErrorCode(), errorResult.getMessage());
        MethodBeat.o(72259);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(72260);
        FragmentActivity activity = getActivity();
        MethodBeat.o(72260);
        return activity;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(72261);
        super.onAttach(context);
        if (context instanceof NormalTopicsListener) {
            listener = (NormalTopicsListener) context;
        }
        MethodBeat.o(72261);
    }

    /**
     * This callback from the other adapter type is not used. Taps on this grid go through
     * onExistTopicClick.
     */
    public void onTopicSelected(TopicTag topicTag, NewsTopicExistListAdapter.ExistTopicViewHolder holder, int position) {}

    @Override
    public void showSubscribeStart() {

    }

    @Override
    public void showSubscribeEnd() {

    }

    public interface NormalTopicsListener {
        void onTopicsChanged(List<TopicTag> topicList);
    }

    public static class NormalBuilder extends TopicFragmentArgsBuilder {
        private String userId;
        private String newsId;
        private boolean hasManageAuthority;

        public NormalBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public NormalBuilder setNewsId(String newsId) {
            this.newsId = newsId;
            return this;
        }

        public NormalBuilder setHasManageAuthority(boolean hasManageAuthority) {
            this.hasManageAuthority = hasManageAuthority;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            MethodBeat.i(72587);
            Bundle args = super.buildArguments();
            args.putString("key_user_id", userId);
            args.putString("key_news_id", newsId);
            args.putBoolean("key_has_manage_authority", hasManageAuthority);
            MethodBeat.o(72587);
            return args;
        }
    }
}
