package com.melverel.cloudoffice.UI.Task.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicListResponse;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.presenter.MembersView;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TagPostPresenter;
import com.melverel.cloudoffice.UI.Task.Model.TaskSearchView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.TagGroup;

import java.util.List;

/**
 * Base for tag list fragments. Subclasses render topics in showTopics. The list inputs travel
 * through MemoryCache rather than the argument Bundle, so only gid survives a re-create from saved
 * state.
 */
public abstract class ABSTagStringFragment extends BaseFragment implements TaskSearchView {

    /**
     * 标签列表
     */

    @Nullable
    @BindView(R.id.tag)
    TagGroup tagView;

    @Nullable
    @BindView(R.id.root_layout)
    ViewGroup root_layout;

    List<String> stringList;
    TopicTagList newTopicList;


    String gid;

    MembersView presenter;


    /**
     * from must be 1 (task) or 2 (search). Any other value leaves fragment null and setArguments
     * throws a NullPointerException. The lists go into the process-wide MemoryCache under fixed
     * keys, so a second call replaces the first caller's lists.
     */
    public static <T extends ABSTagStringFragment> T newInstance(List<String> topicList, TopicTagList newTopicList, String gid, int from) {
        Bundle args = new Bundle();
        args.putString("gid", gid);

        ABSTagStringFragment fragment = null;
        if (from == 1) {
            fragment = new TaskTagStringFragment();
        } else if (from == 2) {
            fragment = new SearchTagStringFragment();
        }
        fragment.setArguments(args);
        MemoryCache.getInstance().put("stringlist", topicList);
        MemoryCache.getInstance().put("newtopiclist", newTopicList);
        return (T) fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lists are read from the cache rather than from arguments. After process death the cache
        // is empty, so both fields may stay null.
        if (MemoryCache.getInstance().get("stringlist") != null) {
            stringList = (List<String>) MemoryCache.getInstance().get("stringlist");
        }
        if (MemoryCache.getInstance().get("newtopiclist") != null) {
            newTopicList = (TopicTagList) MemoryCache.getInstance().get("newtopiclist");
        }
        if (getArguments() != null) {
            gid = getArguments().getString("gid");
        }
        // An empty or missing gid falls back to the current user's code.
        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        presenter = new TagPostPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only "stringlist" is removed here. "newtopiclist" stays cached and is picked up by the
        // next fragment that finds it.
        MemoryCache.getInstance().remove("stringlist");
        presenter.detachView(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // tagView is @Nullable. This dereference throws if the layout has no R.id.tag view.
        tagView.showPrefix = true;
        // Cached TopicTag objects are shown directly. Otherwise the plain strings go to the
        // presenter, which resolves them for gid.
        if (newTopicList != null && newTopicList.getTags().size() > 0) {
            tagView.setTags(newTopicList.getTags(), false, false);
        } else {
            loadTags(stringList);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.u1;
    }

    @Override
    public void showSearchResult(TopicListResponse response) {
        // Assumes response is non-null.
        showTopics(response.getDailyTopics());
    }

    protected abstract void showTopics(List<TopicTag> topics);

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void showKeyword(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            ToastUtils.show(getActivity(), keyword);
        }

    }

    protected void loadTags(List<String> tagList) {
        if (presenter != null) {
            presenter.showMembers(tagList, gid);
        }
    }
}
