package com.melverel.cloudoffice.UI.diary.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicListWithSearchActivity;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentWithTag;
import com.melverel.cloudoffice.UI.diary.events.NewsListEvent;
import com.melverel.cloudoffice.UI.diary.fragment.DiarySearchFragment;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * 搜索日记
 */

public class DiarySearchActivity extends AbsSearchActivityWithTag implements SearchFragmentWithTag.TagLabelListener {
    boolean isSearchMode = false;

    /**
     * Opens the search screen with no bundle extra, so isSearchMode stays false and no starting
     * tags are passed.
     */
    public static void start(Context context) {
        MethodBeat.i(88151);
        Intent intent = new Intent(context, DiarySearchActivity.class);
        context.startActivity(intent);
        MethodBeat.o(88151);
    }

    /**
     * Wraps the tag list and the search flag in a nested bundle under the "bundle" key;
     * readIntentTag reads the flag back from that same key.
     */
    public static void start(Context context, TopicTagList tagList) {
        MethodBeat.i(88152);
        Intent intent = new Intent(context, DiarySearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("tag", tagList);
        bundle.putBoolean("search", true);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
        MethodBeat.o(88152);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(88153);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        search_view.setQueryHint(getResources().getString(R.string.ax0));
        MethodBeat.o(88153);
    }

    @Override
    protected void readIntentTag() {
        MethodBeat.i(88154);
        super.readIntentTag();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                // getBoolean defaults to false when the "search" key is absent.
                isSearchMode = bundle.getBoolean("search");
            }
        }
        MethodBeat.o(88154);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(88155);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(88155);
    }

    @Override
    protected SearchFragmentV2 createSearchFragment() {
        MethodBeat.i(88156);
        // Passes getSearchGid() so the tag suggestions are scoped to the current user.
        SearchFragmentWithTag searchFragmentWithTag = SearchFragmentWithTag.newInstance(24, getSearchGid(), true);
        MethodBeat.o(88156);
        return searchFragmentWithTag;
    }

    @Override
    protected Fragment createFragment() {
        MethodBeat.i(88157);
        // isSearchMode must already be set by readIntentTag before this runs, or the fragment is
        // always built in non-search mode.
        Fragment diarySearchFragment = DiarySearchFragment.newInstance(isSearchMode, getTagModel());
        MethodBeat.o(88157);
        return diarySearchFragment;
    }

    @Override
    protected void doSearch(String query) {
        MethodBeat.i(88158);
        // Does nothing unless the content fragment is a DiarySearchFragment, but the search
        // overlay is still hidden.
        if (contentFragment instanceof DiarySearchFragment) {
            ((DiarySearchFragment) contentFragment).search(query, getTagModel());
        }
        hideSearchFragment();
        MethodBeat.o(88158);
    }

    @Override
    protected void resetSearchResults() {
        MethodBeat.i(88159);
        if (contentFragment instanceof DiarySearchFragment) {
            ((DiarySearchFragment) contentFragment).search(keyword, getTagModel());
        }
        hideSearchFragment();
        MethodBeat.o(88159);
    }

    @Override
    public void onTagEditRequested() {
        MethodBeat.i(88160);
        // 1046: request code handled in onActivityResult
        NewsTopicListWithSearchActivity.startDiaryPicker(this, null, R.string.cze, getSearchGid(), tagModel, 1046);
        MethodBeat.o(88160);
    }

    /**
     * Ignores events whose title is not this identity string, so tag lists posted for another
     * identity are not applied here.
     */
    public void onEventMainThread(NewsListEvent event) {
        MethodBeat.i(88161);
        if (!IdentityUtils.identityString(this).equals(event.getTitle())) {
            MethodBeat.o(88161);
            return;
        }

        // A null item list leaves the current tags unchanged.
        if (event.getItems() == null) {
            MethodBeat.o(88161);
            return;
        }

        tagModel.setTags(event.getItems());
        bindTagGroup();
        hideSoftInput();
        // Runs with an empty query after the tags are replaced, so the results are filtered by
        // tags alone.
        doSearch("");
        hideSearchFragment();
        MethodBeat.o(88161);
    }

    public void onTopicSelected(TopicTag topicTag) {
        MethodBeat.i(88162);
        // Matching is by tag name, so a tag whose name is already present is not added a second
        // time.
        if (!tagModel.containsName(topicTag.getName())) {
            tagModel.getTags().add(topicTag);
        }
        bindTagGroup();
        doSearch(keyword);
        MethodBeat.o(88162);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(88163);
        // Only a successful 1046 result with data updates tags. The result goes out as an event,
        // and onEventMainThread applies it.
        if (requestCode == 1046
                && resultCode == RESULT_OK
                && null != data) {
            TopicTagList tagResult = data.getParcelableExtra("key_topic_list");
            EventBusUtil.post(new NewsListEvent(tagResult.getTags(), IdentityUtils.identityString(this)));
        }
        super.onActivityResult(requestCode, resultCode, data);
        MethodBeat.o(88163);
    }

    @Override
    public void onListUpdated() {
        MethodBeat.i(88164);
        NewsTopicListWithSearchActivity.startDiaryPicker(this, null, R.string.cze, getSearchGid(), tagModel, 1046);
        MethodBeat.o(88164);
    }

    @Override
    public int getSearchType() {
        return 16;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
