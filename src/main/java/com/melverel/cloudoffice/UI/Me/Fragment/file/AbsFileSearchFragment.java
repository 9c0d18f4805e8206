package com.melverel.cloudoffice.UI.Me.Fragment.file;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melverel.cloudoffice.Base.ResultCallback;
import com.melverel.cloudoffice.Base.bean.SimpleResult;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.model.FileBatchResult;
import com.melverel.cloudoffice.UI.Me.entity.model.FileMoveResult;
import com.melverel.cloudoffice.UI.Me.entity.file.FileResult;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPowersSaveEvent;
import com.melverel.cloudoffice.UI.Me.event.FileSortEvent;
import com.melverel.cloudoffice.UI.Me.event.FolderUpdateEvent;
import com.melverel.cloudoffice.UI.Message.event.FileRefreshEvent;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragment;
import com.melverel.cloudoffice.UI.Search.event.SearchEvent;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.YYWSearchView;
import com.melverel.cloudoffice.View.slideexpandable.ActionSlideExpandableListView;
import com.melverel.cloudoffice.util.DisplayUtils;
import com.melverel.cloudoffice.util.toast.ToastUtils;

import java.util.concurrent.TimeUnit;

/**
 * Search variant of the file list: no header, no floating button, read-only navigator, and a child
 * SearchFragment shown while the query is empty.
 */
public abstract class AbsFileSearchFragment extends AbsNewFileFragment {

    @InjectView(R.id.search_view)
    YYWSearchView searchView;

    @InjectView(R.id.layout_title_bar)
    View titleBarLayout;

    @InjectView(R.id.toolbar_title)
    TextView toolbarTitle;

    @InjectView(R.id.tv_ok)
    TextView ok;

    /**
     * Created lazily by addSearchFragment and reused afterwards, so only one search fragment is
     * ever added to the child manager.
     */
    private Fragment searchFragment;
    /**
     * Last submitted keyword, already checked to be non-blank; it fills the "not found" text in
     * onFileResult.
     */
    protected String keyword;

    @OnClick(R.id.iv_close)
    public void onClose() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.toolbar_close)
    public void onToolbarClose() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choice_file_search;
    }

    @Override
    protected boolean isShowHeader() {
        return false;
    }

    @Override
    protected boolean isSearchMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        updateFloatingButton(false);
    }

    @Override
    protected void initLoader() {
        // Replaces the parent's loader setup; the navigator is marked read-only because search
        // results are not a place to create files.
        loader = createLoader();
        folderNavigator.setWritable(false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem more = menu.findItem(R.id.action_more);
        MenuItem search = menu.findItem(R.id.action_search);

        // Both items are looked up without a null check, so the menu passed here must contain
        // action_more and action_search.
        more.setVisible(false);
        search.setVisible(false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setEmptyViewEnabled(false);

        // hint is checked for null because this layout may not contain it.
        if (this.hint != null) {
            this.hint.setVisibility(View.GONE);
        }
        // Colors are set before visibility; the state list greys the text while updateOkButton
        // keeps the button disabled.
        ok.setTextColor(getOkTextColors());
        ok.setVisibility(isChoiceMode() ? View.VISIBLE : View.GONE);

        // ignore repeated taps on the ok button within the throttle window
        com.jakewharton.rxbinding.view.RxView.clicks(ok).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::afterSearchReset);

        // The list and search fragment must exist before the query listener runs, since clearing
        // the text shows the search fragment straight away.
        initList();
        showSearchFragment();
        searchView.setQueryTextChangeDelay(false);
        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String keyword) {
                AbsFileSearchFragment.this.startSearch(keyword);
                return true;
            }

            // Not called by YYWSearchView; onQueryTextChange covers the empty text.
            public void afterTextChange(Editable s) {
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    showSearchFragment();
                }
            }

            @Override
            public boolean onQueryTextChange(String keyword) {
                // isAdded guards against text callbacks that arrive after the fragment has been
                // detached.
                if (TextUtils.isEmpty(keyword)) {
                    if (AbsFileSearchFragment.this.isAdded()) {
                        AbsFileSearchFragment.this.showSearchFragment();
                    }
                }
                return true;
            }
        });
        // updateOkButton reads the selection, so it runs after initChoice has set that selection
        // up.
        initChoice();
        updateOkButton();
    }

    private void afterSearchReset(Void aVoid) {
        submitChoice();
    }

    @Override
    protected void onListViewCreated(Activity activity, ListViewExtensionFooter footer) {
        super.onListViewCreated(activity, footer);
    }

    /**
     * Blank or whitespace-only input is ignored. The keyword is stored untrimmed, while
     * postSearchEvent trims its copy.
     */
    private void startSearch(String keyword) {
        if (TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        // The event is posted before the load so the history fragment records the keyword and is
        // hidden before results arrive.
        postSearchEvent(keyword);
        this.keyword = keyword;
        getFileOptions().setKeyword(keyword);
        loadFiles();
    }

    /**
     * Tag "SearchFragment" and the argument 8 are passed as they stand; commitAllowingStateLoss
     * keeps this from throwing after state has been saved.
     */
    private void addSearchFragment() {
        if (!isFragmentActive()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        searchFragment = SearchFragment.newInstance(8, commonGid);
        transaction.add(R.id.content, searchFragment, "SearchFragment").commitAllowingStateLoss();
    }

    private void postSearchEvent(String keyword) {
        if (!isFragmentActive()) {
            return;
        }
        keyword = keyword.trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // The fragment is added even on the hide path so that a later show has something to show.
        if (searchFragment == null) {
            addSearchFragment();
        }
        hideSearchFragment();
        EventBus.getDefault().post(new SearchEvent(keyword));
    }

    private void hideSearchFragment() {
        if (!isFragmentActive() || searchFragment == null) {
            return;
        }
        getChildFragmentManager().beginTransaction().hide(searchFragment).commitAllowingStateLoss();
    }

    /**
     * If the fragment is not active while searchFragment is still null, this returns before
     * show(), so show() never receives null here.
     */
    final void showSearchFragment() {
        if (!isFragmentActive()) {
            return;
        }
        if (searchFragment == null) {
            addSearchFragment();
        }
        getChildFragmentManager().beginTransaction().show(searchFragment).commitAllowingStateLoss();
    }

    /**
     * Picking a history entry behaves like typing that keyword and submitting it.
     */
    public void onEventMainThread(SearchKeyword event) {
        searchView.setText(event.getQuery());
        startSearch(event.getQuery());
    }

    @Override
    protected void updateTitle(String title) {
        // Cid "0" is the search root: the search box is shown there; in any other folder the title
        // bar with the folder name replaces it.
        if (!"0".equals(folderNavigator.getCid())) {
            searchView.setVisibility(View.GONE);
            toolbarTitle.setText(title);
            titleBarLayout.setVisibility(View.VISIBLE);
        } else {
            searchView.setVisibility(View.VISIBLE);
            toolbarTitle.setText("");
            titleBarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFileSort(FileSortEvent event) {
    }

    @Override
    public void onSimpleResult(ResultCallback<SimpleResult> callback, SimpleResult result) {

    }

    @Override
    public void onFileResult(ResultCallback<FileResult> callback, FileResult result) {
        // At folder "0" an empty result means the keyword matched nothing, so no image is shown
        // and the message includes the keyword.
        if ("0".equals(getCurrentFolderId())) {
            setEmptyImage(0);
            setEmptyText(getString(R.string.not_search, keyword));
        } else {
            setEmptyImage(R.mipmap.ic_empty_default);
            setEmptyTextRes(R.string.not_file);
        }
        super.onFileResult(callback, result);
        // The empty view stays off until the first result, so an empty list is not flagged before
        // any search has run.
        setEmptyViewEnabled(true);

    }

    @Override
    public void onFileBatchResult(FileBatchResult result) {
        super.onFileBatchResult(result);
        getListView().requestFocus();
        // Every change broadcasts a FolderUpdateEvent, which triggers a reload through
        // onEventMainThread(FolderUpdateEvent).
        FolderUpdateEvent.post(0, result.getFolderId());
    }

    @Override
    public void onFileMoveResult(FileMoveResult result) {
        dismissLoading();
        getListView().requestFocus();
        FolderUpdateEvent.post(0, result.getFolderId());
    }

    @Override
    public void onRenameResult(FolderPowersSaveEvent event) {
        ToastUtils.show(getActivity(), R.string.rename_success);
        dismissLoading();
        getListView().requestFocus();
        FolderUpdateEvent.post(0, event.getFolderId());
    }

    @Override
    public void onEventMainThread(FileRefreshEvent event) {
        super.onEventMainThread(event);
        getListView().requestFocus();
    }

    public void onEventMainThread(FolderUpdateEvent event) {
        // An expanded row is collapsed first so it does not stay open over data that has been
        // reloaded.
        if (getListView() instanceof ActionSlideExpandableListView) {
            ((ActionSlideExpandableListView) getListView()).collapse();
        }

        reloadData();
        getListView().requestFocus();
    }

    @Override
    protected void updateOkButton() {
        if (this.ok != null) {
            int selectCount = getSelectedFiles().size();
            // With allowEmptyChoice the button stays enabled even when nothing is selected.
            this.ok.setEnabled(allowEmptyChoice || selectCount > 0);
        }
    }

    protected ColorStateList getOkTextColors() {

        int normal = DisplayUtils.getThemeColor(getActivity());
        // Fixed opaque grey for the disabled state.
        int disable = 0xff999999;
        // ColorStateList takes the first state that matches, so enabled comes before the negated
        // (disabled) state.
        int[][] tintableState = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}
        };
        int[] colors = new int[]{normal, disable};
        return new ColorStateList(tintableState, colors);
    }

    protected void updateOkTextColor() {
        // This counts the files in getFileOptions, not getSelectedFiles as updateOkButton does.
        int selectCount = getFileOptions().getFiles().size();
        if (selectCount > 0) {
            ok.setTextColor(getOkTextColors());
        } else {
            ok.setTextColor(getActivity().getResources().getColorStateList(R.color.gray));
        }
    }

}
