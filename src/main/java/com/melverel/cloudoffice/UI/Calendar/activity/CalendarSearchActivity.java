package com.melverel.cloudoffice.UI.Calendar.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Note.Fragment.NoteCategorySelectFragment;
import com.melverel.cloudoffice.UI.Search.Activity.BaseSearchBarActivity;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Fragment.TopicSearchFragment;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.View.YYWSearchView;

@Deprecated
public class CalendarSearchActivity extends BaseSearchBarActivity {
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42696);
        // groupId is assigned before super.onCreate, so it is already set if super.onCreate calls
        // getSearchGid or createSearchFragment.
        groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        super.onCreate(savedInstanceState);
        MethodBeat.o(42696);
    }

    @Override
    protected void setupSearchView(YYWSearchView searchView) {
        MethodBeat.i(42697);
        super.setupSearchView(searchView);
        searchView.setQueryTextChangeDelay(true);
        MethodBeat.o(42697);
    }

    @Override
    protected boolean onQueryChange(String newText) {
        MethodBeat.i(42698);
        // Empty queries are ignored, so clearing the box does not start a search.
        if (!TextUtils.isEmpty(newText)) {
            performSearch(newText);
        }
        MethodBeat.o(42698);
        // Returns false whether or not a search was started.
        return false;
    }

    @Override
    public String getSearchGid() {
        return groupId;
    }

    @Override
    protected SearchFragmentV2 createSearchFragment() {
        MethodBeat.i(42699);
        TopicSearchFragment fragment = TopicSearchFragment.newInstance(groupId, 3, 6);
        MethodBeat.o(42699);
        return fragment;
    }

    @Override
    public int getSearchType() {
        // Returns the same module id that createSearchFragment passes as its last argument.
        return 6;
    }

    @Override
    public void onTimeRangeChanged(String from, String to, int type) {

    }

    @Override
    public void onMemberChanged(String memberId) {

    }

    @Override
    public void onLoaded(NoteCategorySelectFragment.NoteCategoryItem noteCategoryItem) {

    }

    @Override
    public void onCategoryTypeChanged(int type) {

    }

    @Override
    protected void onLoaded(SearchKeyword searchKeyword) {

    }

    @Override
    protected boolean onQuerySubmit(String query) {
        // Submitting does nothing beyond returning false; searching is driven by text changes.
        return false;
    }

    @Override
    public void onPanelOpening() {

    }

    @Override
    public void onTopicClicked() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
