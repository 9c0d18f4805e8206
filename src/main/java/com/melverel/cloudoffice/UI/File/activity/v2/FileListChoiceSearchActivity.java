package com.melverel.cloudoffice.UI.File.activity.v2;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback2.FileItemListener;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment;
import com.melverel.cloudoffice.UI.File.fragment.v2.OfficeFileListChoiceSearchFragment;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;
import com.melverel.cloudoffice.UI.Search.controller.SearchDispatcher;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.YYWSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen of the file chooser: a search view over a choice list, with a history pane shown
 * in R.id.search_content while the query is empty.
 */
public class FileListChoiceSearchActivity extends FileListChoiceBaseActivity implements FileItemListener {
    @BindView(R.id.search_view)
    YYWSearchView searchView;

    @BindView(R.id.right_search_view)
    ImageView rightSearchView;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.action_ok)
    TextView actionOk;

    @BindView(R.id.title_layout)
    View titleWithCloseLayout;

    @BindView(R.id.toolbar_close)
    View toolBarClose;
    /**
     * Opens a new instance of this activity with request code 555, passing the current selection
     * through choiceParams so the nested screen starts with it.
     */
    @OnClick(R.id.right_search_view)
    public void onRightSearchClick() {
        openSearchChoice();
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        onBackPressed();
    }

    /**
     * Selection is copied into choiceParams before start so it travels with the launch parameters.
     */
    protected void openSearchChoice() {
        choiceParams.setSelectedFiles(selectedItems);
        FileListChoiceBaseActivity.start(this, groupId, fileParams, choiceParams, FileListChoiceSearchActivity.class, 555);
    }

    @OnClick(R.id.toolbar_close)
    public void onToolbarCloseClick() {
        choiceFragment.clearSelection();
    }

    private Fragment searchFragment;//搜索列表
    private FileListChoiceBaseFragment choiceFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.p5;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //创建选择文件列表
        choiceFragment = createChoiceFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.content, choiceFragment).commit();
        actionOk.setTextColor(createActionTextColor());
        // Multi-select hides the OK button; single-select shows it.
        actionOk.setVisibility(choiceParams.isMultiSelect()?View.GONE:View.VISIBLE);

        showSearchFragment();
        // Passing false to setQueryTextChangeDelay switches off delayed delivery of text changes.
        searchView.setQueryTextChangeDelay(false);
        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty or whitespace-only query brings the history pane back and reloads the
                // full list, with the adapter cleared first.
                if (TextUtils.isEmpty(newText.trim())) {
                    showSearchFragment();

                    Optional.ofNullable(choiceFragment).ifPresent(fragment->{
                        refreshFragment(fragment);
                    });
                }
                // Runs for every change, empty or not, so search mode is off exactly when the
                // trimmed text is empty.
                Optional.ofNullable(choiceFragment).ifPresent(fragment->{
                    applyQueryChange(newText, fragment);
                });
                return super.onQueryTextChange(newText);
            }

            private void refreshFragment(FileListChoiceBaseFragment fragment) {
                fragment.getChoiceAdapter().clear();
                fragment.getChoiceAdapter().notifyDataSetChanged();
                fragment.refreshList();
                fragment.onDataChanged();
            }

            private void applyQueryChange(String newText, FileListChoiceBaseFragment fragment) {
                fragment.setSearchMode(!TextUtils.isEmpty(newText.trim()));
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit goes through handleQuery, which stops early with a toast when there is no
                // network; search mode is still set from the query after that.
                handleQuery(query);
                Optional.ofNullable(choiceFragment).ifPresent(fragment->{
                    applyQuerySubmit(query, fragment);
                });
                return super.onQueryTextSubmit(query);
            }

            private void applyQuerySubmit(String query, FileListChoiceBaseFragment fragment) {
                fragment.setSearchMode(!TextUtils.isEmpty(query.trim()));
            }
        });
        // Registered for SearchKeyword events; unregistered in onDestroy so events stop once the
        // activity is destroyed.
        EventBusUtil.register(this);
    }

    protected FileListChoiceBaseFragment createChoiceFragment() {
        return FileListChoiceBaseFragment.newInstance(groupId, fileParams, choiceParams, OfficeFileListChoiceSearchFragment.class);
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    private void addSearchFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Module id 8 must match the id that saveSearchHistory writes, so that history shown here
        // is the history saved here.
        searchFragment = SearchFragmentV2.newInstance(8, groupId);
        ft.add(R.id.search_content, searchFragment, "SearchFragmentV2").commitAllowingStateLoss();
    }

    /**
     * Blank queries do nothing. Otherwise the history pane is created if absent, then removed, and
     * the trimmed text is saved. After this searchFragment is always null.
     */
    private void performSearch(String query) {
        final String trimmedQuery = query.trim();
        if (TextUtils.isEmpty(trimmedQuery)) {
            return;
        }
        if (searchFragment == null) {
            addSearchFragment();
        }
        removeSearchFragment();
        saveSearchHistory(trimmedQuery);
    }

    /**
     * 保存文件夹内搜索历史记录。
     * 只在执行搜索时才保存记录。
     */
    protected void saveSearchHistory(String trimmedQuery) {
        // Trimmed again so a caller passing untrimmed text still stores the trimmed form.
        String query = trimmedQuery.trim();
        SearchDispatcher dispatcher = new SearchDispatcher(this);
        SearchHistory history = new SearchHistory();
        history.setModuleID(8);
        history.setGid(groupId);
        history.setSearchHistoryText(query);
        dispatcher.saveHistory(history);
    }

    private void removeSearchFragment() {
        if (searchFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(searchFragment).commitAllowingStateLoss();
            searchFragment = null;
        }
    }

    /**
     * Recreates the history pane if performSearch removed it, then shows and refreshes it.
     */
    private void showSearchFragment() {
        if (searchFragment == null) {
            addSearchFragment();
        }
        getSupportFragmentManager().beginTransaction().show(searchFragment).commitAllowingStateLoss();
        ((SearchFragmentV2) searchFragment).refresh();
    }

    /**
     * Ignored while paused, so a keyword tapped in the history pane only applies to the visible
     * screen.
     */
    public void onEventMainThread(SearchKeyword event) {
        if (!isPaused) {
            searchView.setText(event.getQuery());
            handleQuery(event.getQuery());
        }
    }

    /**
     * The choice list is searched even for a blank query, but history is touched only for
     * non-blank text.
     */
    private void handleQuery(String query) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        if (!TextUtils.isEmpty(query.trim())) {
            performSearch(query);
        }
        choiceFragment.search(query);
    }

    @Override
    public void onBackPressed() {
        if (!choiceFragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onSelectionChanged(ArrayList<FileModel2> selectedItems, FileModel2 item, boolean selected) {
        // In choice mode 5, picking a folder drops every other selected folder, so at most one
        // folder stays selected; non-folder items are kept.
        if (item.isFolder() &&
                choiceParams.getChoiceMode() == 5) {
            if (this.selectedItems != null) {
                List temp = new ArrayList();
                if (selectedItems != null) {
                    for (FileModel2 selectedItem : this.selectedItems) {
                        if (item.isFolder() && !item.equals(selectedItem)) {
                            temp.add(selectedItem);
                        }
                    }
                }
                for (Object needRemove: temp){
                    FileModel2 fileModel2 = FileModel2.class .cast(needRemove);
                    if (fileModel2.isFolder()){
                        this.selectedItems.remove(needRemove);
                    }
                }
            }
            // The dropped folders are unchecked in the list too.
            if (choiceFragment!= null){
                choiceFragment.getChoiceAdapter().removeOtherFolders(item);
            }
        }
        super.onSelectionChanged(selectedItems, item, selected);
    }

    @Override
    protected void finishActivity() {
        Intent intent = new Intent();
        // The result is returned under the extra key "selected".
        intent.putExtra("selected", selectedItems);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.action_ok)
    public void onOkClick() {
        finishActivity();
    }

    /**
     * Theme colour when enabled, grey 0xff999999 when disabled.
     */
    protected ColorStateList createActionTextColor() {
        int themeColor = ThemeDrawableUtils.themePrimaryColor(this);
        int[][] state = new int[2][];
        state[0] = new int[]{android.R.attr.state_enabled};
        state[1] = new int[]{-android.R.attr.state_enabled};
        int[] colors = new int[]{themeColor, 0xff999999};
        return new ColorStateList(state, colors);
    }

    /**
     * fileParams is replaced with the current item's params, so a later openSearchChoice passes
     * them on.
     */
    @Override
    public void onItemSelected(int position, FileListParams fileListParams) {
        clearSearchFocus();
        updateToolbarVisibility(choiceFragment.getSelectedCount() > 1,
                fileListParams.getFolderName(),choiceFragment.getSelectedCount());
        fileParams = fileListParams;
    }

    @Override
    public void onItemDeselected(int position, FileListParams fileListParams) {
        clearSearchFocus();
        updateToolbarVisibility(choiceFragment.getSelectedCount() > 1, fileListParams.getFolderName(),choiceFragment.getSelectedCount());
    }

    /**
     * 更新工具栏显示状态
     *
     * @param visible   是否显示带关闭按钮的标题栏
     * @param title     标题
     * @param count 数量，大于2时显示关闭按钮
     */
    void updateToolbarVisibility(boolean visible, String title, int count) {
        if (visible) {
            if (titleWithCloseLayout.getVisibility() != View.VISIBLE) {
                searchView.setVisibility(View.GONE);
                rightSearchView.setVisibility(View.VISIBLE);
                titleWithCloseLayout.setVisibility(View.VISIBLE);
            }
            // The close button needs more than 2 selected; the title bar needs more than 1. For
            // example, 2 selected shows the bar without close.
            if (count > 2) {
                toolBarClose.setVisibility(View.VISIBLE);
            } else {
                toolBarClose.setVisibility(View.GONE);
            }
        } else {
            if (titleWithCloseLayout.getVisibility() != View.GONE) {
                titleWithCloseLayout.setVisibility(View.GONE);
                searchView.setVisibility(View.VISIBLE);
                rightSearchView.setVisibility(View.GONE);
            }
        }
        // The title is always set to the same fixed string; the title parameter is not used.
        toolbarTitle.setText(getString(R.string.a9k));
    }

    /**
     * 清除搜索框的焦点
     */
    private void clearSearchFocus() {
        if (searchView.hasFocus()) {
            searchView.clearFocus();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
