package com.melverel.cloudoffice.UI.File.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback2.Refreshable;
import com.melverel.cloudoffice.UI.File.fragment.FileChoiceFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileChoiceSearchFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileListFragment;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.event.FileEvent;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.List;

/**
 * Search variant of the file chooser; it counts selections through the root fragment's listener
 * and posts the result without a server check.
 */
public class FileChoiceSearchActivity extends FileSearchActivity implements Refreshable {

    @BindView(R.id.ll_search)
    View llRoot;
    @BindView(R.id.toolbar)
    View bar;
    @BindView(R.id.action_ok)
    TextView tvMenu;
    private int selectedCount2;

    @OnClick(R.id.action_ok)
    void onActionOkClick() {
        MethodBeat.i(48303);
        submitSelection();
        MethodBeat.o(48303);
    }

    @Optional
    @OnClick(R.id.toolbar_close)
    @Override
    void onToolbarCloseClick() {
        MethodBeat.i(48304);
        popFragment();
        MethodBeat.o(48304);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(48305);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        // The OK item is a view in this layout, not a menu item, so it is made visible here.
        tvMenu.setVisibility(View.VISIBLE);
        rootFragment.setMenuCountListener(count -> {
            updateSelection(count);
        });
        MethodBeat.o(48305);

    }


    private void updateSelection(int count) {
        MethodBeat.i(48314);
        selectedCount2 = count;
        updateMenuText(selectedCount2);
        MethodBeat.o(48314);
    }


    public void updateMenuText(int count) {
        MethodBeat.i(48306);
        // Guards against being called after unbind has cleared tvMenu.
        if (tvMenu == null) {
            MethodBeat.o(48306);
            return;
        }
        // Zero or a negative count shows the plain title; any positive count is shown in the text.
        if (count <= 0) {
            tvMenu.setText(getString(R.string.c0_));
        } else {
            tvMenu.setText(getString(R.string.b55, count));
        }
        MethodBeat.o(48306);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(48307);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(48307);
    }

    public void onEventMainThread(FileEvent event) {
        MethodBeat.i(48308);
        if (!this.isFinishing() && event != null) {
            if (event.isLocalFile()) {
                finish();
            }
        }
        MethodBeat.o(48308);
    }

    @Override
    protected FileListFragment createRootFragment(String gid, FileListParams params) {
        MethodBeat.i(48309);
        FileListFragment fragment = FileChoiceSearchFragment.newSearchInstance(gid, params);
        MethodBeat.o(48309);
        return fragment;
    }

    protected void submitSelection() {
        MethodBeat.i(48310);
        final FileChoiceFragment fragment = (FileChoiceFragment) getCurrentFragment();
        final List<FileModel2> selected = fragment.getVideoDownloader();
        // The last folder is saved only when something is selected, but the event is posted and
        // the screen closed even with an empty list.
        if (selected.size() > 0) {
            SettingManager.getInstance().getFileSettings().setLastFolderId(groupId, selected.get(0).getParentId());
        }
        FileEvent.post(fileParams.getEventBusFlag(), selected, 1);
        finish();
        MethodBeat.o(48310);
    }

    /** A failed load that asks to go back to the root (FileListFragment) pops every folder above it. */
    @Override
    public void refresh() {
        popToLevel(1);
    }

    public static void start(Context context, String gid, FileListParams params) {
        MethodBeat.i(48311);
        launchWithClass(context, gid, params, FileChoiceSearchActivity.class);
        MethodBeat.o(48311);
    }

    @Override
    public boolean popFragment() {
        MethodBeat.i(48312);
        boolean popped = super.popFragment();
        // After popping, the toolbar is hidden and the search row shown again.
        bar.setVisibility(View.GONE);
        llRoot.setVisibility(View.VISIBLE);
        MethodBeat.o(48312);
        return popped;
    }

    protected boolean hasBackStack() {
        MethodBeat.i(48313);
        // Counts above 2 mean there is a back stack; two entries or fewer do not.
        boolean res = fragmentStack.size() > 2;
        MethodBeat.o(48313);
        return res;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
