package com.melverel.cloudoffice.UI.diary.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Fragment.NewsTopicListFragment;
import com.melverel.cloudoffice.UI.News.view.TopicTagGroup;
import com.melverel.cloudoffice.UI.diary.events.DateChangeEvent;
import com.melverel.cloudoffice.UI.diary.events.EventPoster;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.UI.News.model.TagSearchResult;
import com.melverel.cloudoffice.UI.News.model.TopicListResponse;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;

/**
 * Tag picker for diaries: keeps the tags the user picks apart from the tags passed in, and merges
 * both on submit.
 */
public class DiaryTagFragment extends NewsTopicListFragment {

    int pageSize = 50;
    @BindView(R.id.tag_search)
    TopicTagGroup searchTag;

    @BindView(R.id.tag_add)
    TopicTagGroup addTag;

    private List<TopicTag> selectedTags = new LinkedList<>();

    public DiaryTagFragment() {
        MethodBeat.i(88743);
        MethodBeat.o(88743);
    }

    /**
     * The argument keys must match the ones the base fragment reads; type is always 6 and haacolor
     * always true for this screen.
     */
    public static DiaryTagFragment newInstance(String gid, TopicTagList tagList) {
        MethodBeat.i(88744);
        DiaryTagFragment fragment = new DiaryTagFragment();
        Bundle args = new Bundle();
        args.putString("key_common_gid", gid);
        args.putInt("type", 6);
        args.putParcelable("key_topic_list", tagList);
        args.putBoolean("haacolor", true);
        fragment.setArguments(args);

        MethodBeat.o(88744);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(88745);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        MethodBeat.o(88745);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(88746);
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(88746);
    }

    @Override
    protected void removeTagName(Object object, String name) {
        MethodBeat.i(88747);
        // The tag was added as one built from its name, whatever the picked data.
        for (TopicTag tag : selectedTags) {
            if (tag.getId() == null && name.equals(tag.getName())) {
                selectedTags.remove(tag);
                break;
            }
        }
        MethodBeat.o(88747);
    }

    @Override
    protected boolean addTagName(Object object, String name) {
        MethodBeat.i(88748);
        // A fresh TopicTag is built from the name alone, so the passed object is ignored and
        // duplicates are not filtered out.
        boolean result = selectedTags.add(new TopicTag(name, 1));
        MethodBeat.o(88748);
        return result;
    }

    @Override
    protected void submitSelection() {
        MethodBeat.i(88749);
        TopicTagList tagList = new TopicTagList();
        // Existing tags come first, then the selected ones in the order they were added.
        tagList.setTags(tagObjects);
        tagList.addTags(selectedTags);
        submitResult(tagList);
        MethodBeat.o(88749);
    }

    @Override
    protected void loadTopics() {
        MethodBeat.i(88750);
        presenter.loadDiaryTopics();
        MethodBeat.o(88750);
    }

    @Override
    protected void reloadSearchResults() {
        MethodBeat.i(88751);
        presenter.loadDiaryTopics();
        MethodBeat.o(88751);
    }


    @Override
    protected void loadTags() {
        MethodBeat.i(88752);
        showLoading();
        List<String> names = new ArrayList<>();
        Stream.of(topicList.getTags()).forEach(t -> collectTagName(names, t));
        if (names.size() > 0) {
            presenter.tagNews(names, gid);
        } else {
            TopicListResponse topicListResponse = new TopicListResponse();
            topicListResponse.setDailyTopics(topicList.getTags());
            showTopicList(topicListResponse);
        }
        // The diary topic list loads in both branches, after the name lookup has been started.
        presenter.loadDiaryTopics();
        MethodBeat.o(88752);
    }

    private static void collectTagName(List<String> names, TopicTag t) {
        MethodBeat.i(88764);
        names.add(t.getName());
        MethodBeat.o(88764);
    }

    @Override
    public void onTopicsLoadedMore(TopicListResponse topicListResponse) {
        MethodBeat.i(88753);
        super.onTopicsLoadedMore(topicListResponse);
        refreshLayout.setRefreshing(false);
        MethodBeat.o(88753);
    }

    @Override
    public void onTopicsRefreshed(TopicListResponse topicListResponse) {
        MethodBeat.i(88754);
        super.onTopicsRefreshed(topicListResponse);
        refreshLayout.setRefreshing(false);
        MethodBeat.o(88754);
    }

    @Override
    protected void deleteTag(int requestId, String deleteTagName, TopicTag tag) {
        MethodBeat.i(88755);
        presenter.deleteNewsTags(gid, new String[]{deleteTagName});
        MethodBeat.o(88755);
    }

    @Override
    protected void loadSearchResults(String key) {
        MethodBeat.i(88756);
        presenter.searchNewsTags(gid, key);
        MethodBeat.o(88756);
    }

    @Override
    public void showSearchResult(TopicListResponse topicListResponse) {
        MethodBeat.i(88757);
        // A result that arrives after the keyword was cleared is dropped.
        if (searchKeyword.isEmpty()) {
            MethodBeat.o(88757);
            return;
        }
        searchResult = new TagSearchResult();
        // If no returned tag matches the keyword exactly, the keyword itself is put first, so the
        // user can always pick what was typed.
        boolean result = Stream.of(topicListResponse.getDailyTopics()).filter((Predicate<TopicTag>) t -> isCurrentTag(t)).count() > 0;
        if (!result) {
            topicListResponse.getDailyTopics().add(0, new TopicTag(searchKeyword));
        }

        searchResult.setTags(topicListResponse.getDailyTopics());

        searchTag.filterTags(topicListResponse.getDailyTopics(), searchKeyword);
        // Each tag already added is checked in the search group when it appears in the results or
        // equals the keyword.
        Observable.from(addTag.getTags()).forEach(s -> highlightTags(topicListResponse, s));
        MethodBeat.o(88757);
    }

    private boolean isCurrentTag(TopicTag t) {
        MethodBeat.i(88763);
        boolean result = t.getName().equals(searchKeyword);
        MethodBeat.o(88763);
        return result;
    }

    private void highlightTags(TopicListResponse topicListResponse, String s) {
        MethodBeat.i(88761);
        Observable.from(topicListResponse.getDailyTopics()).forEach(t -> highlightSearchTag(s, t));
        MethodBeat.o(88761);
    }

    private void highlightSearchTag(String s, TopicTag t) {
        MethodBeat.i(88762);
        if (t.getName().equals(s) || t.getName().equals(searchKeyword)) {
            // This checks s, the added tag, even when only the keyword matched.
            searchTag.setTagChecked(s, true);
        }
        MethodBeat.o(88762);
    }


    @Override
    public void openTopicDetail(TopicListResponse topicListResponse) {
        MethodBeat.i(88758);
        // This override shows a tag error toast instead of opening a detail.
        ToastUtils.showErrorWithCode(getActivity(), gid, topicListResponse.getErrorCode(), topicListResponse.getMessage());
        MethodBeat.o(88758);
    }


    public void onEventMainThread(DateChangeEvent event){
        MethodBeat.i(88759);
        if (event != null) {
            // Only event value 2 closes the host activity; other values are ignored.
            if (event.getValue() == 2) {
                getActivity().finish();
            }
        }
        MethodBeat.o(88759);
    }

    @Override
    public void onStop() {
        MethodBeat.i(88760);
        super.onStop();
        // Leaving the app drops a non-empty diary secret token and asks lists to refresh, so the
        // token must be entered again.
        if(!YYWCloudOfficeApplication.getInstance().isForeground()
                && SettingManager.getInstance().getDiarySettings().getToken()!=null
                && !"".equals(SettingManager.getInstance().getDiarySettings().getToken())){
            SettingManager.getInstance().getDiarySettings().hasAccount("");
            EventPoster.postListRefresh();
        }
        MethodBeat.o(88760);
    }
}
