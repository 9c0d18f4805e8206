package com.melverel.cloudoffice.UI.Me.Fragment.file;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseCloudFragment;
import com.melverel.cloudoffice.Base.ListAdapterBase;
import com.melverel.cloudoffice.Base.New.DefaultResponse;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.FileRecycleAdapter;
import com.melverel.cloudoffice.UI.Me.entity.file.RecycleListResult;
import com.melverel.cloudoffice.UI.Me.event.FileListRefreshEvent;
import com.melverel.cloudoffice.UI.Me.mvp.presenter.impl.FolderPowersPresenter;
import com.melverel.cloudoffice.UI.Me.mvp.view.FileRecycleView;

import java.util.List;

/**
 * 回收站
 */

public class FileRecycleFragment extends BaseCloudFragment implements FileRecycleView {

    /**
     * Mode 0 is normal browsing and 5 is multi-select. The menu, item clicks and bottom bar all
     * branch on it.
     */
    private int currentMode = 0;
    /**
     * This is false while the bottom bar's hide animation runs.
     */
    boolean canLoad = true;
    ActionMode actionMode = null;
    @InjectView(R.id.ll_revert)
    LinearLayout ll_revert;
    @InjectView(R.id.revert)
    TextView revert;
    @InjectView(R.id.ll_real_delete)
    LinearLayout ll_real_delete;
    @InjectView(R.id.real_delete)
    TextView real_delete;
    @InjectView(R.id.bottom)
    View bottom;
    @InjectView(R.id.line)
    View line;
    @InjectView(R.id.tv_tip)
    TextView tip;

    private String gid;

    private int totalCount;

    @Override
    protected MvpPresenter createPresenter() {
        return createPresenterImpl();
    }

    // 显示回收站
    public static FileRecycleFragment newInstance(String gid) {
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        FileRecycleFragment newInstance = new FileRecycleFragment();
        newInstance.setArguments(bundle);
        return newInstance;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycle;
    }

    /**
     * The gid is read before super, so it is already set if the base class loads data during
     * onActivityCreated.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        gid = getArguments().getString("gid");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getTotalCount() {
        return totalCount;
    }

    @Override
    protected void loadData() {
        ((FolderPowersPresenter) presenter).loadRecycleList(gid, pageInfo.getStart(), pageInfo.getPageSize());
    }

    @Override
    protected boolean isPullEnabled() {
        return true;
    }

    protected FolderPowersPresenter createPresenterImpl() {
        return new FolderPowersPresenter();
    }

    @Override
    protected ListAdapterBase createAdapter(List datas) {
        return new FileRecycleAdapter(getActivity(), datas);
    }

    final FileRecycleAdapter getRecycleAdapter() {
        return (FileRecycleAdapter) adapter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_file_recycle, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem more = menu.findItem(R.id.action_more);
        // The more menu is hidden while in multi-select.
        more.setVisible(currentMode != 5);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_batch:
                // -1 enters select mode with nothing pre-checked.
                enterSelectMode(-1);
                break;
            case R.id.action_clean:
                confirmClean();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    private void confirmClean() {
        DialogInterface.OnClickListener listener = this::onCleanConfirmed;
        new AlertDialog.Builder(getActivity()).setMessage(R.string.clean_recycle_alert)
                .setPositiveButton(R.string.clean_recycle, listener)
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(true)
                .show()
                .setCanceledOnTouchOutside(true);
    }

    private void onCleanConfirmed(DialogInterface dialog, int which) {
        showProgress();
        ((FolderPowersPresenter) presenter).cleanRecycle(gid);
    }

    private void showItemMenu(com.melverel.cloudoffice.UI.Me.entity.file.FileListItem item) {
        DialogInterface.OnClickListener onItemClick = (dialog, which) -> onItemMenuClick(item, dialog, which);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setItems(R.array.file_recyle, onItemClick).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The position of the array item maps to an action: 0 deletes permanently and 1 restores.
     * Other values only show progress.
     */
    private void onItemMenuClick(com.melverel.cloudoffice.UI.Me.entity.file.FileListItem item, DialogInterface dialog,
                                 int which) {
        showProgress();
        switch (which) {
            case 0:
                ((FolderPowersPresenter) presenter).deleteFiles(gid, String.valueOf(item.getFileId()));
                break;
            case 1:
                ((FolderPowersPresenter) presenter).revertFiles(gid, String.valueOf(item.getFileId()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(ListView parent, View view, int position, long id) {
        switch (currentMode) {
            case 0:
                com.melverel.cloudoffice.UI.Me.entity.file.FileListItem item = getRecycleAdapter().getItem(position);
                showItemMenu(item);
                break;
            case 5:
                getRecycleAdapter().toggleChecked(position);
                updateBottomBar();
                if (actionMode != null) {
                    actionMode.setTitle(getString(R.string.hotspot_selected_count, getRecycleAdapter().getCheckedCount()));
                }
                break;
        }
    }

    @Override
    public boolean onItemLongClick(ListView parent, View view, int position, long id) {
        switch (currentMode) {
            case 0:
                enterSelectMode(position);
                return true;
        }
        return false;
    }

    /**
     * This can be called again while already selecting. The action mode is only started once, but
     * the bar is slid up again.
     */
    private void enterSelectMode(int longClickPosition) {
        currentMode = 5;
        if (actionMode == null) {
            ActionMode.Callback callback = actionModeCallback;
            actionMode = ((BaseActivity) getActivity()).startSupportActionMode(callback);
        }
        // Half of the given duration is used, so 300 gives a 150 ms slide.
        showBottomBar(300);
        getRecycleAdapter().setCheckMode(currentMode);
        // The item that was long-pressed starts out checked.
        if (longClickPosition >= 0) {
            getRecycleAdapter().toggleChecked(longClickPosition);
            updateBottomBar();
        }
        getActivity().supportInvalidateOptionsMenu();
    }

    @OnClick({ R.id.ll_revert, R.id.ll_real_delete })
    public void onBottomClick(View v) {
        // With nothing checked, taps do nothing and no progress is shown.
        if (getRecycleAdapter().getCheckedCount() > 0) {
            showProgress();
            switch (v.getId()) {
                case R.id.ll_revert:
                    // 恢复所选文件
                    ((FolderPowersPresenter) presenter).revertFiles(gid, getRecycleAdapter().getCheckedIds());
                    break;
                case R.id.ll_real_delete:
                    // 彻底删除所选文件
                    ((FolderPowersPresenter) presenter).deleteFiles(gid, getRecycleAdapter().getCheckedIds());
                    break;
                default:
                    break;
            }
        }
    }

    private void showBottomBar(int duration) {
        // This moves the bar by its measured height relative to where it is now. Calling it twice
        // without a hide in between leaves the bar displaced.
        bottom.animate()
                .translationYBy(-1 * bottom.getMeasuredHeight())
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(duration / 2)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        bottom.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void updateBottomBar() {
        if (getRecycleAdapter().getCheckedCount() > 0) {
            setBottomEnabled(true);
        } else {
            setBottomEnabled(false);
        }
    }

    private void setBottomEnabled(boolean enable) {
        ll_revert.setEnabled(enable);
        revert.setEnabled(enable);
        ll_real_delete.setEnabled(enable);
        real_delete.setEnabled(enable);
    }

    private void hideBottomBar(int duration) {
        bottom.animate()
                .translationYBy(bottom.getMeasuredHeight())
                .setDuration(duration / 2)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        bottom.setVisibility(View.GONE);
                        canLoad = true;
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // 防止底部显示还没有隐藏发生滑动的问题
                        canLoad = false;
                    }
                });
    }

    /**
     * It returns false when back was used up to leave select mode, and true to let the host carry
     * on.
     */
    public boolean handleBack() {
        if (currentMode == 5) {
            exitSelectMode();
            return false;
        }
        return true;
    }

    final void exitSelectMode() {
        getActivity().supportInvalidateOptionsMenu();
        currentMode = 0;
        hideBottomBar(300);
        // Checks are cleared before the mode is reset, so the adapter does not keep stale
        // selections.
        getRecycleAdapter().clearChecked();
        getRecycleAdapter().setCheckMode(currentMode);
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * The callback keeps the select mode and the action bar in step.
     */
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        private boolean clicked = false;

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            clicked = false;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // The clicked flag ignores an item click that comes in while another is still being
            // handled.
            if (!clicked) {
                clicked = true;
                switch (item.getItemId()) {
                    case R.id.select_all:
                        boolean isAll = getRecycleAdapter().isAllChecked();
                        getRecycleAdapter().setItemChecked(!isAll);
                        mode.setTitle(getString(R.string.hotspot_selected_count, getRecycleAdapter().getCheckedCount()));
                        setBottomEnabled(getRecycleAdapter().getCheckedCount() > 0);
                        break;
                    default:
                        break;
                }
                item.setEnabled(true);
                clicked = false;
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // When the action bar is closed by back or Done, select mode is left too. The mode
            // check stops a second exit when exitSelectMode itself finished the bar.
            if (currentMode == 5) {
                exitSelectMode();
            }
            actionMode = null;
        }
    };

    @Override
    public void onDataLoaded(RecycleListResult e) {
        hideProgress();
        if (e != null) {
            // The total feeds getTotalCount, which the base class uses for paging.
            totalCount = e.getTotal();
            setData(e.getList());
        }
    }

    @Override
    public void onRevertSuccess(int code, String message) {
        showError(code, message);
        finishLoading();
    }

    @Override
    public void onDeleteSuccess(DefaultResponse event) {
        hideProgress();
        if (currentMode == 5) exitSelectMode();
        reload();

    }

    @Override
    public void onDeleteError(int code, String message) {
        showError(code, message);
    }

    /**
     * After a restore, select mode is kept and the bottom bar is re-evaluated.
     */
    @Override
    public void onRevertDone(DefaultResponse event) {
        hideProgress();
        updateBottomBar();
        reload();
    }

    @Override
    public void onRevertError(int code, String message) {
        showError(code, message);
    }

    @Override
    public void onCleanSuccess(DefaultResponse event) {
        hideProgress();
        if (currentMode == 5) exitSelectMode();
        reload();
        // 通知刷新文件列表
        FileListRefreshEvent.send(0,null);
    }

    @Override
    public void onCleanError(int code, String message) {
        showError(code, message);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }
}
