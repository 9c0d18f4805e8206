package com.melverel.cloudoffice.UI.File.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.fragment.FileListFragment;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.Upload.activity.LocalFileChooseActivity;

import java.util.Stack;

/**
 * 文件夹列表
 *
 * Shows one group's folder as a stack of FileListFragments: the root folder comes from the
 * launching intent ("key_common_gid", "key_file_params"), every opened sub folder is pushed on top
 * and back pops it again. Subclasses (search, choice, choose folder, cache list) choose the root
 * fragment and their layout.
 */
public class FileListActivity extends MVPBaseActivity<FilePresenter> implements SearchView.OnQueryTextListener {
    public static final String KEY_GID = "key_common_gid";
    public static final String KEY_PARAMS = "key_file_params";
    public static final String KEY_IS_COPY_OR_MOVE = "isCopyOrMove";
    public static final String KEY_COPY_OR_MOVE = "copyOrMove";
    private static final String STATE_GID = "state_gid";
    private static final String STATE_PARAMS = "state_params";

    View llHeader;
    View titleBarFakeBg;
    View titleDivider;
    View toolbarClose;
    View uploadBar;
    View editHeader;

    /** The group whose files are listed. */
    protected String groupId;
    /** The same group id, as the folder and copy/move screens read it. */
    protected String gId4;
    /** Paging, folder and filter parameters of the root folder. */
    protected FileListParams fileParams;
    /** The fragment of the root folder. */
    protected FileListFragment rootFragment;
    /** Root folder at the bottom, the folder being shown on top. */
    protected final Stack<FileListFragment> fragmentStack = new Stack<>();

    public static void launch(Context context, String gid) {
        launch(context, gid, new FileListParams());
    }

    public static void launch(Context context, String gid, FileListParams params) {
        launchWithClass(context, gid, params, FileListActivity.class);
    }

    public static void launchWithParams(Context context, String gid, FileListParams params) {
        launchWithClass(context, gid, params, EditFileListActivity.class);
    }

    public static void launchWithClass(Context context, String gid, FileListParams params, Class<? extends FileListActivity> cls) {
        context.startActivity(buildIntent(context, gid, params, cls));
    }

    public static void launchCopyOrMove(Context context, String gid, FileListParams params, Class<? extends FileListActivity> cls,
                                        boolean isCopyOrMove, int copyOrMove) {
        Intent intent = buildIntent(context, gid, params, cls);
        intent.putExtra(KEY_IS_COPY_OR_MOVE, isCopyOrMove);
        intent.putExtra(KEY_COPY_OR_MOVE, copyOrMove);
        context.startActivity(intent);
    }

    protected static Intent buildIntent(Context context, String gid, FileListParams params, Class<? extends FileListActivity> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(KEY_GID, gid);
        if (params != null) {
            intent.putExtra(KEY_PARAMS, params);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected FilePresenter createPresenter() {
        return new FilePresenter();
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getString(STATE_GID);
            fileParams = savedInstanceState.getParcelable(STATE_PARAMS);
        } else if (getIntent() != null) {
            groupId = getIntent().getStringExtra(KEY_GID);
            fileParams = getIntent().getParcelableExtra(KEY_PARAMS);
        }
        if (fileParams == null) {
            fileParams = new FileListParams();
        }
        gId4 = groupId;
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            rootFragment = createRootFragment(groupId, fileParams);
            if (rootFragment != null) {
                pushFragment(rootFragment);
            }
        } else {
            for (Fragment current : getSupportFragmentManager().getFragments()) {
                if (current instanceof FileListFragment && current.getId() == getContainerId()) {
                    fragmentStack.push((FileListFragment) current);
                }
            }
            if (!fragmentStack.isEmpty()) {
                rootFragment = fragmentStack.firstElement();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_GID, groupId);
        outState.putParcelable(STATE_PARAMS, fileParams);
    }

    /** The fragment of the root folder; subclasses list other kinds of folders. */
    protected FileListFragment createRootFragment(String gid, FileListParams params) {
        return FileListFragment.newInstance(gid, params);
    }

    /** Whether the toolbar offers the search action. */
    protected boolean isSearchEnabled() {
        return true;
    }

    /** The view that holds the folder fragments; the whole content area when the layout has none. */
    protected int getContainerId() {
        View container = findViewById(R.id.fragment_container);
        return container instanceof FrameLayout ? R.id.fragment_container : android.R.id.content;
    }

    /** Shows a folder on top of the current one. */
    public void pushFragment(FileListFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!fragmentStack.isEmpty()) {
            transaction.hide(fragmentStack.peek());
        }
        transaction.add(getContainerId(), fragment);
        transaction.commitAllowingStateLoss();
        fragmentStack.push(fragment);
    }

    /** Closes the folder on top and shows the one below; the root folder is never popped. */
    public boolean popFragment() {
        if (fragmentStack.size() <= 1) {
            return false;
        }
        FileListFragment top = fragmentStack.pop();
        getSupportFragmentManager().beginTransaction()
                .remove(top)
                .show(fragmentStack.peek())
                .commitAllowingStateLoss();
        return true;
    }

    /** Pops folders until the stack holds the given number of levels (at least the root). */
    public void popToLevel(int level) {
        while (fragmentStack.size() > Math.max(level, 1)) {
            if (!popFragment()) {
                break;
            }
        }
    }

    public FileListFragment getCurrentFragment() {
        return fragmentStack.isEmpty() ? rootFragment : fragmentStack.peek();
    }

    public boolean isSelectMode() {
        FileListFragment fragment = getCurrentFragment();
        return fragment != null && fragment.isEditMode();
    }

    /** Opens a sub folder of the group in a new fragment on top of the stack. */
    public void startChoice(String gid, String cid, String folderName, String tgroupId) {
        FileListParams params = new FileListParams();
        params.setCid(cid);
        params.setFolderName(folderName);
        pushFragment(FileListFragment.newInstance(gid, params));
    }

    public Stack<FileListFragment> getFragmentStack() {
        return fragmentStack;
    }

    /** The close button shows only outside edit mode. */
    public void bindToolbarClose(boolean visible) {
        if (toolbarClose != null) {
            toolbarClose.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The edit header (select all, count) shows while items are being picked. */
    public void setEditHeaderVisible(boolean visible) {
        if (editHeader != null) {
            editHeader.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleBarFakeBgVisible(boolean visible) {
        if (titleBarFakeBg != null) {
            titleBarFakeBg.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** A tap on the header scrolls the current folder back to its top. */
    void allOnClick() {
        FileListFragment fragment = getCurrentFragment();
        if (fragment != null && fragment.getView() != null) {
            View list = fragment.getView().findViewById(R.id.listView);
            if (list instanceof android.widget.AbsListView) {
                ((android.widget.AbsListView) list).setSelection(0);
            }
        }
    }

    /** A tap on the dimmed bar behind the floating menu closes the menu. */
    void onFabBarClick() {
        setTitleBarFakeBgVisible(false);
        FileListFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.closeFloatingMenu();
        }
    }

    void onToolbarCloseClick() {
        finish();
    }

    /** The upload bar opens the local file picker for the folder being shown. */
    void onUploadBarClick() {
        FileListFragment fragment = getCurrentFragment();
        String cid = fragment != null && fragment.getFolderParams() != null ? fragment.getFolderParams().getCid() : fileParams.getCid();
        LocalFileChooseActivity.launchFromActivity(this, groupId, TextUtils.isEmpty(cid) ? "0" : cid, 0, null, null);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public void onBackPressed() {
        FileListFragment fragment = getCurrentFragment();
        if (fragment != null && fragment.handleBack2()) {
            return;
        }
        if (popFragment()) {
            return;
        }
        super.onBackPressed();
    }
}
