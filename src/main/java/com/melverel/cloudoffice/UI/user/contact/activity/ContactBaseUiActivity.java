package com.melverel.cloudoffice.UI.user.contact.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.GroupPathAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity that mirrors the fragment back stack as a horizontal breadcrumb path; the path
 * views are optional, so every use checks for null.
 */
public class ContactBaseUiActivity extends BaseActivity {

    @BindView(R.id.path_layout)
    @Nullable
    View mPathLayout;

    @BindView(R.id.tv_file)
    @Nullable
    TextView mFileRoot;

    @BindView(R.id.iv_arrow)
    @Nullable
    ImageView mGroupRootArrow;

    @BindView(R.id.id_recyclerview)
    @Nullable
    RecyclerView mFilePathRecyclerView;

    /**
     * When false, the path view is never built or updated, though it is still hidden when the
     * stack empties.
     */
    protected boolean showPath = true;
    protected boolean menuVisible = false;

    @Override
    protected int getTitleResId() {
        return 0;
    }

    protected boolean pathHidden;

    protected GroupPathAdapter groupPathAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBackStackListener();
    }

    private void registerBackStackListener() {
        getSupportFragmentManager().addOnBackStackChangedListener(() -> refreshBackStack());
    }

    /**
     * 更新返回栈中Fragment的个数
     */

    private int backStackCount;

    /**
     * Rebuilds the path from the stack names, bottom entry first, and reports pops by comparing
     * against the previous count.
     */
    private void refreshBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null)
            return;
        int count = fm.getBackStackEntryCount();
        // Stays empty when the stack is empty; otherwise it ends up holding the name of the top
        // entry.
        String fragmentTag = "";
        if (count > 0) {
            List<String> pathList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
                fragmentTag = entry.getName();
                pathList.add(fragmentTag);
            }
            if (showPath) {
                initPathView();
                if (mPathLayout != null) {
                    // pathHidden keeps the layout from being shown, but the adapter still receives
                    // the new paths.
                    if (!pathHidden) {
                        mPathLayout.setVisibility(View.VISIBLE);
                    }
                }
                groupPathAdapter.setPaths(pathList);
            }

        } else {
            if (mPathLayout != null)
                mPathLayout.setVisibility(View.GONE);
        }
        // Only a shrinking stack counts as a pop, so pushes and equal counts do not trigger
        // onBackStackPopped.
        if (backStackCount > count) {
            onBackStackPopped(count, fragmentTag);
        }

        // An empty stack always resets the menu flag and redraws the options menu.
        if (count == 0) {
            menuVisible = false;
            invalidateOptionsMenu();
        }

        onBackStackCountChanged(count);
        // Stored last, so the comparison above always sees the count from the previous change.
        backStackCount = count;
    }

    /**
     * Runs setup only once, while the adapter is still null; later calls do nothing.
     */
    public void initPathView() {
        if (groupPathAdapter == null) {
            if (mFileRoot != null) {
                mFileRoot.setOnClickListener(this::handleToolbarClick);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            groupPathAdapter = new GroupPathAdapter(this, layoutManager);

            groupPathAdapter.setOnItemClickListener(this::onPathItemClick);
            if (mFilePathRecyclerView != null) {
                mFilePathRecyclerView.setLayoutManager(layoutManager);
                mFilePathRecyclerView.setAdapter(groupPathAdapter);
            }
        }

    }

    private void handleToolbarClick(View view) {
        backToRoot();
    }

    private void onPathItemClick(View v, int position) {
        popToLevelDelayed(position);
    }

    public void backToRoot() {
        // The 200 ms delay lets the click finish before the stack is unwound.
        new Handler().postDelayed(this::popAllFragments, 200);
    }

    private void popToLevelNow(int position) {
        popToLevel(position);
    }

    public void popToLevelDelayed(int position) {
        new Handler().postDelayed(() -> popToLevelNow(position), 200);
    }

    /**
     * Queues one pop per entry, taking the stack to empty; skipped while the activity is
     * finishing.
     */
    public void popAllFragments() {
        if (isFinishing())
            return;
        int count = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = count; i > 0; i--) {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Path positions start at 0, so keeping position 1 leaves 2 entries: with 5 entries, 3 pops
     * are queued.
     */
    public void popToLevel(int level) {
        if (isFinishing())
            return;
        int count = getSupportFragmentManager().getBackStackEntryCount();
        int fragmentLevel = level + 1;


        for (int i = count; i > fragmentLevel; i--) {
            getSupportFragmentManager().popBackStack();
        }
    }

    public void onBackStackPopped(int count, String fragmentTag) {

    }

    public void onGroupSelected(CloudGroup group) {

    }

    protected boolean isPathEnabled() {
        return false;
    }

    /**
     * 当返回栈的数量发生变更时回调
     *
     * @param count 栈内的元素数量
     */
    protected void onBackStackCountChanged(int count) {

    }


    /**
     * 布局 id；子类覆盖，0 表示子类自己设置内容
     */
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    /**
     * 显示加载中；子类可换成自己的加载视图
     */
    protected void showLoadingIndicator() {
        showLoading();
    }

    protected void hideLoadingIndicator() {
        hideLoading();
    }

    protected void hideLoadingView() {
        hideLoading();
    }
}
