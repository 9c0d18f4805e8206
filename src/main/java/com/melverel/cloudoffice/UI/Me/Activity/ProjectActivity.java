package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.ProjectExpandableAdapter;
import com.melverel.cloudoffice.UI.Me.request3.GroupTaskApi;
import com.melverel.cloudoffice.UI.Me.event.ProjectEvent;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskPublishTypeListFragment;
import com.melverel.cloudoffice.UI.Task.Model.ProjectModel;
import com.melverel.cloudoffice.UI.Task.Model.ProjectTreeResponse;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.io.IOException;

import org.json.JSONException;

import de.greenrobot.event.EventBus;

/**
 * Description: 任务设置 /项目列表
 */
@Deprecated
public class ProjectActivity extends BaseActivity implements ProjectExpandableAdapter.OnProjectClickListener {

    @BindView(R.id.list)
    ExpandableListView listView;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.loading_view)
    View loadingView;
    private ProjectExpandableAdapter adapter;
    private String groupId = "";
    private GroupTaskApi projectLoader;

    public ProjectActivity() {
        MethodBeat.i(76390);
        MethodBeat.o(76390);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(76391);
        super.onCreate(savedInstanceState);
        // A saved "gid" takes priority over the intent so the group survives recreation;
        // onSaveInstanceState writes it under the same key.
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getString("gid");
        } else {
            groupId = getIntent().getStringExtra("gid");
        }
        // Registered before the first sync so the ProjectEvent results of add, update and delete
        // reach onEventMainThread; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        adapter = new ProjectExpandableAdapter(this, this);
        listView.setAdapter(adapter);
        // 监听长按事件
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MethodBeat.i(76267);
                // The row's tag must be a ProjectViewHolder set by the adapter; a childPosition of
                // -1 marks a group row, otherwise the holder addresses a child project.
                ProjectExpandableAdapter.ProjectViewHolder holder = (ProjectExpandableAdapter.ProjectViewHolder) view.getTag();
                ProjectModel projectModel;
                if (holder.childPosition == -1) {
                    projectModel = adapter.getGroupItem(holder.groupPosition);
                } else {
                    projectModel = adapter.getChildItem(holder.groupPosition, holder.childPosition);
                }
                showItemMenu(projectModel);
                MethodBeat.o(76267);
                return true;
            }
        });
        // Group taps open the same item menu as long presses instead of expanding or collapsing;
        // onRefresh expands every group itself.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                MethodBeat.i(75678);
                ProjectExpandableAdapter.ProjectViewHolder holder = (ProjectExpandableAdapter.ProjectViewHolder) view.getTag();
                ProjectModel projectModel;
                if (holder.childPosition == -1) {
                    projectModel = adapter.getGroupItem(holder.groupPosition);
                } else {
                    projectModel = adapter.getChildItem(holder.groupPosition, holder.childPosition);
                }
                showItemMenu(projectModel);
                MethodBeat.o(75678);
                return true; //返回true表示不会执行默认的展开动作
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                MethodBeat.i(76297);
                ProjectExpandableAdapter.ProjectViewHolder holder = (ProjectExpandableAdapter.ProjectViewHolder) view.getTag();
                ProjectModel projectModel;
                if (holder.childPosition == -1) {
                    projectModel = adapter.getGroupItem(holder.groupPosition);
                } else {
                    projectModel = adapter.getChildItem(holder.groupPosition, holder.childPosition);
                }
                showItemMenu(projectModel);
                MethodBeat.o(76297);
                return true; // 不会执行默认操作
            }
        });
        loadingView.setVisibility(View.VISIBLE);
        // The loading view stays visible until loadCallback answers; onClear and onFailure both
        // hide it.
        projectLoader = new GroupTaskApi(this, loadCallback);
        projectLoader.syncCurrentGroup();
        MethodBeat.o(76391);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(76392);
        outState.putString("gid", groupId);
        super.onSaveInstanceState(outState);
        MethodBeat.o(76392);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(76393);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        MethodBeat.o(76393);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.amx;
    }

    @Override
    protected int getTitleResId() {
        return R.string.c7v;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(76394);
        // Item id 10 is matched in onOptionsItemSelected and opens the create dialog with no
        // parent project.
        final MenuItem projectItem = menu.add(0, 10, 0, R.string.dj);
        projectItem.setIcon(R.drawable.a5n);
        MenuItemCompat.setShowAsAction(projectItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(76394);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(76395);
        if (item.getItemId() == 10) {
            // A null project is passed on to addTaskItem as the parent for a new top-level
            // project.
            showRenameDialog(null);
            MethodBeat.o(76395);
            return true;
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(76395);
        return onOptionsItemSelected;
    }

    //region 新增/修改

    private void showRenameDialog(final ProjectModel projectModel) {
        MethodBeat.i(76396);
        final EditText editText = new EditText(ProjectActivity.this);
        editText.setHint(getString(R.string.c82));
        editText.setSingleLine();
        editText.setTextColor(getResources().getColor(android.R.color.black));
        AlertDialog dialog = new AlertDialog.Builder(ProjectActivity.this)
                .setTitle(getString(R.string.c83))
                .setView(editText)
                .setPositiveButton(R.string.c0_, (d, i) -> {
                    String name = editText.getText().toString().trim();
                    // Empty or whitespace-only names and names longer than 15 characters are
                    // rejected with a toast and the dialog just closes.
                    if (isValidName(name)) {
                        projectLoader.addTaskItem(name, projectModel);
                    }
                })
                .setNegativeButton(R.string.a6l, null)
                .create();
        dialog.setOnDismissListener((d) -> hideInput(editText));
        dialog.show();
        // Focus and the soft keyboard are requested 100 ms after show() so the dialog window
        // exists first; dismissing the dialog hides the keyboard again.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(75868);
                editText.requestFocus();
                showInput(editText);
                MethodBeat.o(75868);
            }
        }, 100);
        MethodBeat.o(76396);
    }

    /**
     * Expects a trimmed, non-null name; the length limit counts UTF-16 chars, so "Q3 Roadmap" at
     * 10 passes and 16 chars fail.
     */
    private boolean isValidName(String name) {
        MethodBeat.i(76397);
        if (name.length() == 0 || name.length() > 15) {
            ToastUtils.show(ProjectActivity.this, getString(R.string.bj8));
            MethodBeat.o(76397);
            return false;
        }
        MethodBeat.o(76397);
        return true;
    }

    private void showEditDialog(final ProjectModel projectModel) {
        MethodBeat.i(76398);
        final EditText editText = new EditText(ProjectActivity.this);
        editText.setHint(getString(R.string.bfo));
        editText.setSingleLine();
        // projectName must be non-null here; the whole name is pre-selected so typing replaces it.
        editText.setText(projectModel.projectName);
        editText.setSelection(0, projectModel.projectName.length());
        editText.setTextColor(getResources().getColor(android.R.color.black));
        AlertDialog dialog = new AlertDialog.Builder(ProjectActivity.this)
                .setTitle(getString(R.string.c81))
                .setView(editText)
                .setPositiveButton(R.string.c0_, (d, i) -> {
                    String name = editText.getText().toString().trim();
                    if (isValidName(name)) {
                        projectLoader.updateTaskItem(name, projectModel);
                    }
                })
                .setNegativeButton(R.string.a6l, null)
                .create();
        dialog.setOnDismissListener((d) -> hideInput(editText));
        dialog.show();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(76496);
                editText.requestFocus();
                showInput(editText);
                MethodBeat.o(76496);
            }
        }, 100);
        MethodBeat.o(76398);
    }

    private void showItemMenu(final ProjectModel projectModel) {

        MethodBeat.i(76399);
        // Menu positions are fixed: index 0 edits and index 1 deletes at once with no
        // confirmation, and further entries in the array do nothing.
        String[] methods = getResources().getStringArray(R.array.b4);
        MessageDialogs.ListDialogBuilder dialogBuilder = new MessageDialogs.ListDialogBuilder(this);
        dialogBuilder.setItems(methods, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MethodBeat.i(76129);
                switch (which) {
                    case 0:
                        showEditDialog(projectModel);
                        break;
                    case 1:
                        projectLoader.deleteTaskItem(projectModel);
                        break;
                }
                MethodBeat.o(76129);
            }
        }).create().show();
        MethodBeat.o(76399);
    }

    /**
     * Stores the fresh project tree under TaskPublishTypeListFragment's cache key for this group;
     * with an empty group id nothing is cached.
     */
    private void notifyTaskChanged(Object data) {
        MethodBeat.i(76400);
        if (!TextUtils.isEmpty(groupId)) {
            String cacheKey = TaskPublishTypeListFragment.buildCacheKey(groupId);
            MemoryCache.getInstance().put(cacheKey, data);
        }
        MethodBeat.o(76400);
    }

    /**
     * Every add, update or delete result is shown as a toast, and only a successful one reloads
     * the tree.
     */
    public void onEventMainThread(ProjectEvent evt) {
        MethodBeat.i(76401);
        ToastUtils.show(this, evt.getMessage());
        if (evt.isSuccess()) {
            projectLoader.syncCurrentGroup();
        }
        MethodBeat.o(76401);
    }
    //endregion

    @Override
    public void onProjectAdd(ProjectModel projectModel) {
        MethodBeat.i(76402);
        showRenameDialog(projectModel);
        MethodBeat.o(76402);
    }

    private TaskEventAdapter loadCallback = new TaskEventAdapter() {

        @Override
        public void onClear(ProjectTreeResponse response) {
            MethodBeat.i(76449);
            loadingView.setVisibility(View.GONE);
            // On a failed response the adapter keeps its old data; the empty view is still
            // recomputed from it.
            if (!response.isSuccess()) {
                // error
                ToastUtils.show(ProjectActivity.this, response.getMessage());
            } else {
                adapter.setProjects(response);
                int count = adapter.getGroupCount();
                // Every group is expanded after loading because group clicks are consumed and
                // cannot expand them.
                for (int i = 0; i < count; i++) {
                    listView.expandGroup(i);
                }
                notifyTaskChanged(response);
            }
            updateEmptyView();
            MethodBeat.o(76449);
        }

        // Only IOException and JSONException show a message; other exceptions just hide the
        // loading view, and the empty view is left unchanged.
        @Override
        public void onFailure(Exception exception) {
            MethodBeat.i(76450);
            loadingView.setVisibility(View.GONE);
            if (exception instanceof IOException) {
                ToastUtils.showNoNetwork(ProjectActivity.this);
            } else if (exception instanceof JSONException) {
                ToastUtils.show(ProjectActivity.this, getString(R.string.c26));
            }
            MethodBeat.o(76450);
        }
    };

    private void updateEmptyView() {
        MethodBeat.i(76403);
        emptyView.setVisibility(adapter.getGroupCount() > 0 ? View.GONE : View.VISIBLE);
        MethodBeat.o(76403);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
