package com.melverel.cloudoffice.UI.Search.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMSearchActivity;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Task.Fragment.SearchTagStringFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryLayoutFragment;
import com.melverel.cloudoffice.Util.TextUtil;

import java.util.ArrayList;

/**
 * 带有时间筛选条件的搜索页面
 *
 */
public abstract class AbsSearchWithTimeActivity extends CRMSearchActivity implements TaskCategoryLayoutFragment.CategoryListener {

    protected  TaskCategoryLayoutFragment categoryFragment;
    protected SearchTagStringFragment tagFragment;

    @BindView(R.id.divider_view)
    View divider_view;
    @BindView(R.id.tag_layout)
    LinearLayout tag_layout;

    /**
     * categoryType starts at 5 and is overwritten when a keyword is parsed or a time range is
     * chosen.
     */
    protected String groupId, categoryId, categoryValue, categoryKeyword;
    protected int categoryType = 5;

    public abstract void initViews();
    protected abstract void refreshSearchResults();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initCategoryFragment();

        // Runs after initCategoryFragment because it needs categoryFragment to parse the keyword
        // into a period type.
        if (!TextUtils.isEmpty(categoryKeyword)){
            categoryType = categoryFragment.parsePeriodType(categoryKeyword);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.choose_category, categoryFragment, "choose_category").commitAllowingStateLoss();

        // Called after the category fragment is added, so subclass views can rely on it.
        initViews();

        search_view.getEditText().setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
    }

    /**
     * Refreshes the category panel each time the search box gains focus.
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus){
            categoryFragment.refreshCategoryPanel();
        }
    }

    protected void initCategoryFragment() {
        categoryFragment = TaskCategoryLayoutFragment.newInstance(gid, groupId, categoryId, categoryValue, categoryKeyword, null, false);
    }

    protected void onQuerySubmit(String query) {
        searchByKeyword(query);
    }

    protected abstract void searchByKeyword(String query);

    @Override
    protected SearchFragmentV2 createSearchFragment() {
        return createTimeSearchFragment();
    }

    protected abstract SearchFragmentV2 createTimeSearchFragment();

    @Override
    protected void createFragment() {
        refreshSearchResults();
    }


    /**
     * Shows or hides the tag row and its divider together.
     */
    protected void setTagLayoutVisible(boolean visible) {

        tag_layout.setVisibility(visible ? View.VISIBLE : View.GONE);

        divider_view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Copies the tag fragment's tags into a new list; tagFragment must be set before this is
     * called.
     */
    protected ArrayList<String> getTagList() {

        ArrayList<String> tagList = new ArrayList<>();

        for (String s : tagFragment.getSelectedTags()) {

            tagList.add(s);
        }

        return tagList;
    }

    /**
     * Stores the new group and searches again with the current query, trimmed unless blank.
     */
    @Override
    public void onMemberChanged(String groupId) {
        this.groupId = groupId;

        // 切换分组后，根据当前搜索框的关键字重新搜索
        onQuerySubmit(TextUtil.isBlank(query)?query:query.trim());
        hideSearchFragment();
    }

    /**
     * Stores the chosen time range and period, then searches again with the current query.
     */
    @Override
    public void onTimeRangeChanged(String categoryId, String categoryValue, int limitPeriod) {
        this.categoryId = categoryId;
        this.categoryValue = categoryValue;
        this.categoryType = limitPeriod;

        onQuerySubmit(TextUtil.isBlank(query)?query:query.trim());
        hideSearchFragment();
    }

    /**
     * Shows the results: the search-history fragment on top of them is hidden.
     */
    public void showResultList() {
        hideSearchFragment();
    }

    /**
     * Back to the input state: the search-history fragment shows again over the results.
     */
    public void resetSearch() {
        showSearchFragment();
    }

    /**
     * Nothing found and no filter set: the search-history fragment shows instead of the empty list.
     */
    public void showEmptySearch() {
        showSearchFragment();
    }

    public TaskCategoryLayoutFragment getCategoryFragment() {
        return categoryFragment;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
