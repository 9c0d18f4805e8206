package com.melverel.cloudoffice.UI.diary.activty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Search.Activity.AbsSearchActivity;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Fragment.TopicSearchFragment;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.TagGroup;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Search screen with a removable tag filter bar. Submitted or selected keywords are debounced by
 * 500 ms before doSearch runs.
 */
public abstract class AbsSearchActivityWithTag extends AbsSearchActivity {

    @BindView(R.id.search_view)
    protected YYWSearchView search_view;
    @BindView(R.id.content)
    protected FrameLayout contentLayout;
    @BindView(R.id.divider_view)
    View divider_view;
    @BindView(R.id.tag_layout)
    LinearLayout tag_layout;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.tv_dynamic_count)
    TextView mDynamicCountTv;
    @BindView(R.id.ll_dynamic_count)
    View ll_dynamic_count;
    //讨论标签列表
    @BindView(R.id.tag_list)
    TagGroup tag_list;

    protected Fragment contentFragment;

    protected TopicTagList tagModel;
    protected String keyword;
    private PublishSubject<String> queryEvents;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the event bus so onEventMainThread receives SearchKeyword events;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        readIntentTag();
        contentFragment = createFragment();
        // Allows committing after state is saved, at the cost of losing the transaction on
        // restore.
        getSupportFragmentManager().beginTransaction().add(R.id.ft_container, contentFragment).commitAllowingStateLoss();
        bindSearchView();
        bindTagGroup();
        // Must run before any submit, because onQueryTextSubmit pushes into queryEvents.
        onListUpdated();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * tagModel stays null when there is no "bundle" extra; getTagModel() creates it lazily.
     */
    protected void readIntentTag() {
        TopicTagList topicTag = null;
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                topicTag = bundle.getParcelable("tag");
                tagModel = topicTag;
            }
        }
    }

    @Override
    protected SearchFragmentV2 createSearchFragment() {
        return TopicSearchFragment.newInstance(getSearchGid(), 6, getDefaultSearchFlag());
    }

    protected void bindSearchView() {
        search_view.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(88167);
                // Empty-query handling is posted to the UI thread before default handling runs.
                AbsSearchActivityWithTag.this.runOnUiThread(() -> onEmptyQuery(newText));
                boolean handled = super.onQueryTextChange(newText);
                MethodBeat.o(88167);
                return handled;
            }

            private void onEmptyQuery(String newText) {
                MethodBeat.i(88169);
                // Whitespace-only text counts as empty. This reads tagModel directly, so it needs
                // getTagModel() to have run already (bindTagGroup does this).
                if (TextUtils.isEmpty(newText.trim())) {
                    if (tagModel.getTags().size() > 0) {
                        onQueryCleared();
                    }
                    keyword = "";
                    mDynamicCountTv.setVisibility(View.GONE);
                    showSearchFragment();
                }
                MethodBeat.o(88169);
            }

            @Override
            public boolean onQueryTextSubmit(String query1) {
                MethodBeat.i(88168);
                if (!TextUtils.isEmpty(query1.trim())) {
                    keyword = query1;
                    performSearch(query1);
                    // The trimmed query goes to the debounced stream, while keyword keeps the
                    // untrimmed text.
                    queryEvents.onNext(query1.trim());
                }
                MethodBeat.o(88168);
                return true;
            }

        });
        search_view.setCloseClickListener();
    }

    public TopicTagList getTagModel() {
        if (tagModel == null) {
            tagModel = new TopicTagList();
        }
        return tagModel;
    }

    private void onListUpdated() {
        // Rapid submits within 500 ms collapse to the last one; both subscription and delivery use
        // the same scheduler.
        queryEvents = PublishSubject.create();
        queryEvents.debounce(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    runSearch(s);
                });
    }

    private void runSearch(String s) {
        prepareSearchInput();
        doSearch(s);
    }

    protected abstract void doSearch(String query);

    public void bindTagGroup() {
        tag_list.setOnTagClickListener((view, view1, t, s, isLongClick) -> onTagRemoved(view, view1, t, s, isLongClick));
        tag_list.removeAllViews();
        tag_list.setTags(getTagModel().getTags(), false, false);
        updateTagVisibility();
    }

    /**
     * Removes the tag from the view and the model, then searches again with the current keyword.
     */
    private void onTagRemoved(View view, View view1, Object t, String s, boolean isLongClick) {
        Object tag = t;
        tag_list.removeTag(s);
        tagModel.getTags().remove(tag);
        doSearch(keyword);
        updateTagVisibility();
    }

    public void showDynamicCount(int delt) {
        mDynamicCountTv.setText(getString(R.string.az5, delt));
        // Any count of 0 or below hides both the text and its container.
        mDynamicCountTv.setVisibility(delt > 0 ? View.VISIBLE : View.GONE);
        int visibility = delt > 0 ? View.VISIBLE : View.GONE;
        ll_dynamic_count.setVisibility(visibility);
    }

    protected abstract Fragment createFragment();

    protected abstract void resetSearchResults();

    protected void onQueryCleared() {
        resetSearchResults();
    }

    public abstract void onTagEditRequested();

    public void updateTagVisibility() {
        // The divider shows only while there is at least one tag.
        int visiblity = tagModel.getTags().size() > 0 ? View.VISIBLE : View.GONE;
        tag_layout.setVisibility(visiblity);
        divider_view.setVisibility(visiblity == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    public void prepareSearchInput() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        hideInput(search_view.getEditText());
        search_view.getEditText().setFocusable(false);
        search_view.getEditText().setFocusableInTouchMode(true);
        // Focus is cleared after 300 ms; the null check covers a view already unbound.
        search_view.postDelayed(() -> clearInputFocus(), 300);
    }

    private void clearInputFocus() {
        if (search_view != null) {
            search_view.clearFocus();
        }
    }

    /**
     * Chosen keywords are searched immediately, bypassing the debounce.
     */
    public void onEventMainThread(SearchKeyword event) {
        keyword = event.getQuery().trim();
        search_view.setText(keyword);
        performSearch(keyword);
        doSearch(keyword);
        hideSearchFragment();
        prepareSearchInput();
    }

    @Override
    public void hideSearchFragment() {
        super.hideSearchFragment();
        // ADJUST_PAN while results show and ADJUST_RESIZE while suggestions show.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void showSearchFragment() {
        super.showSearchFragment();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @OnClick(R.id.tv_topic)
    void clickTag() {
        onTagEditRequested();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public String getSearchGid() {
        return YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a3;
    }
}
