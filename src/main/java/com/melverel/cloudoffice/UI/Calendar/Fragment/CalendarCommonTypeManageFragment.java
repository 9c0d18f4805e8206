package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.DragSortNameAdapter;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarReloadEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.CategoryView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.EventTypeSwitchView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.EventUpdateView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.ScheduleDeleteView;
import com.melverel.cloudoffice.UI.Calendar.model.ActionResult;
import com.melverel.cloudoffice.UI.Calendar.model.EmptyResult;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.Calendar.model.SimpleResult;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.EmptyViewStub;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.View.dragsortlist.DragSortAdapter;
import com.melverel.cloudoffice.View.dragsortlist.DragSortListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型管理Fragment
 */
public class CalendarCommonTypeManageFragment extends AbsCalendarFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, ScheduleDeleteView, EventTypeSwitchView, CategoryView, EventUpdateView, DragSortListView.DropListener, DragSortListView.DragListener, DragSortListView.StartAndEndDragListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Adapter is created in onActivityCreated, so every view callback that touches it must run
     * after that point.
     */
    private DragSortNameAdapter adapter;
    @BindView(R.id.tv_tip)
    TextView tip;
    @BindView(R.id.drag_list)
    DragSortListView dragSortListView;
    @BindView(R.id.empty)
    EmptyViewStub mEmptyView;
    private int clickedPosition;
    /**
     * Mirror of the adapter's order; drop reads ids from it by position before reordering, then
     * resyncs it from the adapter.
     */
    private List<ScheduleTypeList.ScheduleType> typeList = new ArrayList<>();

    /**
     * The edit action on a row opens the delete confirmation, not the rename dialog.
     */
    DragSortNameAdapter.ItemEditListener editListener = position -> editTypeAt(position);
    private boolean initialized = false;

    public CalendarCommonTypeManageFragment() {
        MethodBeat.i(44422);
        MethodBeat.o(44422);
    }

    public boolean allowsAddMenu() {
        return true;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a7b;
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    public void onSearchChanged(String query) {
    }

    public void onRefreshComplete() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(44423);
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is never called and the add item does
        // not appear.
        setHasOptionsMenu(true);
        MethodBeat.o(44423);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44424);
        super.onActivityCreated(savedInstanceState);
        // The adapter and all list listeners are wired before reloadTypes so the loaded result has
        // an adapter to fill.
        adapter = new DragSortNameAdapter(getActivity());
        adapter.setEditListener(editListener);
        dragSortListView.setAdapter(adapter);
        dragSortListView.setDragListener(this);
        dragSortListView.setDropListener(this);
        dragSortListView.setStartAndEndDragListener(this);
        dragSortListView.setOnItemLongClickListener(this);
        dragSortListView.setOnItemClickListener(this);
        reloadTypes();
        MethodBeat.o(44424);
    }

    private void editTypeAt(int position) {
        MethodBeat.i(44450);
        showDeleteConfirm(adapter.getItem(position));
        MethodBeat.o(44450);
    }

    protected void reloadTypes() {
        MethodBeat.i(44425);
        presenter.loadTypes(gid);
        MethodBeat.o(44425);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(44426);
        super.onCreateOptionsMenu(menu, inflater);
        // Item id 155 is matched in onOptionsItemSelected; change both together.
        MenuItem item = menu.add(Menu.NONE, 155, Menu.NONE, R.string.dj);
        item.setIcon(R.drawable.a5n);
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        MethodBeat.o(44426);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(44427);
        int id = item.getItemId();
        // The add item opens the input dialog with no type, which means create rather than rename.
        if (id == 155) {
            showEditDialog(null);
            MethodBeat.o(44427);
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        MethodBeat.o(44427);
        return handled;
    }

    @Override
    public void drag(int from, int to) {
        MethodBeat.i(44441);
        adapter.swapBackupItems(from, to);
        MethodBeat.o(44441);
    }

    @Override
    public void drop(int from, int to) {
        MethodBeat.i(44442);
        // A drop back onto the same slot sends no request.
        if (from == to) {
            MethodBeat.o(44442);
            return;
        }
        String nextId = "";
        if (to != typeList.size() - 1)
            nextId = typeList.get(to).id;

        // The request must be built from typeList before it is resynced below, because afterwards
        // positions no longer match the old order.
        presenter.moveType(gid, typeList.get(from).id, nextId);
        ScheduleTypeList.ScheduleType removedType = adapter.getItems().get(from);
        adapter.getItems().remove(removedType);
        adapter.getItems().add(to, removedType);
        // typeList is rebuilt from the adapter so later drops compute ids from the current order.
        typeList.clear();
        typeList.addAll(adapter.getItems());
        adapter.notifyDataSetChanged();
        MethodBeat.o(44442);
    }

    public void updateEmptyView() {
        MethodBeat.i(44443);
        // The stub may be unbound if a load finishes after the view is gone.
        if (mEmptyView != null) {
            boolean hasData = adapter.getCount() > 0;
            mEmptyView.setVisibilityAndHint(hasData ? View.GONE : View.VISIBLE, true);
        }
        MethodBeat.o(44443);
    }

    @OnClick(R.id.empty)
    public void onClick() {
        MethodBeat.i(44428);
        showEditDialog(null);
        MethodBeat.o(44428);
    }

    /**
     * A null type creates a new entry; a non-null type renames it and prefills its current name.
     */
    public void showEditDialog(final ScheduleTypeList.ScheduleType type) {
        MethodBeat.i(44444);
        String tipText = getString(type == null ? R.string.a0a : R.string.a0e);
        String text = type == null ? "" : type.name;
        new InputDialog.Builder(getActivity()).setMessage(tipText).setNegativeButton(R.string.a6l, null).setPositiveButton(R.string.c0_, (dialog, name) -> {
            MethodBeat.i(44449);
            // Empty input sends nothing and only shows a toast.
            if (!TextUtils.isEmpty(name)) {
                if (type == null) {
                    // Create is sent without gid, unlike update and delete.
                    presenter.addType(gid, name);
                } else {
                    presenter.updateType(gid, type.id, name);
                }
            } else {
                ToastUtils.showResString(getActivity(), R.string.c8n);
            }
            MethodBeat.o(44449);
        }).setText(text).setCancelable(true).setCanceledOnTouchOutside(true).create().show();
        MethodBeat.o(44444);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(44446);
        showEditDialog(adapter.getItem(position));
        // Recorded after opening the dialog; not read anywhere in this class.
        clickedPosition = position;
        MethodBeat.o(44446);
    }

    public void showDeleteConfirm(final ScheduleTypeList.ScheduleType type) {
        MethodBeat.i(44445);
        String tipText = getString(R.string.a0c) + "\n" + getString(R.string.afq);
        new AlertDialog.Builder(getActivity(), R.style.j3)
                .setMessage(tipText)
                .setPositiveButton(R.string.au7, (dialog, which) -> {
                    MethodBeat.i(44448);
                    presenter.deleteType(gid, type.id);
                    MethodBeat.o(44448);
                }).setNegativeButton(R.string.a6l, null).show();
        MethodBeat.o(44445);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press so it does not also fire a click.
        return true;
    }

    public boolean onTagDeleteError(String msg) {
        MethodBeat.i(44429);
        resetGroupListShowing();
        MethodBeat.o(44429);
        return false;
    }

    @Override
    public boolean onSuccess(SimpleResult result) {
        MethodBeat.i(44430);
        CalendarReloadEvent.post();
        reloadTypes();
        MethodBeat.o(44430);
        return false;
    }

    @Override
    public boolean onFailure(SimpleResult result) {
        MethodBeat.i(44431);
        hideLoading();
        ToastUtils.showErrorWithCode(getActivity(), gid, result.getCode(), result.getMessage());
        MethodBeat.o(44431);
        return false;
    }

    public boolean onTagRenameError(String msg) {
        MethodBeat.i(44432);
        resetGroupListShowing();
        MethodBeat.o(44432);
        return false;
    }

    /**
     * Replaces both copies of the list from the server result. Dragging is enabled only with two
     * or more items, since a single row has nowhere to move.
     */
    @Override
    public boolean onTypesLoaded(ScheduleTypeList typeList) {
        MethodBeat.i(44433);
        hideLoading();
        this.typeList.clear();
        this.typeList.addAll(typeList.getTypes());
        adapter.setItems(typeList.getTypes());
        dragSortListView.setDragEnabled(adapter.getCount() > 1);
        updateEmptyView();
        MethodBeat.o(44433);
        return false;
    }

    @Override
    public boolean onTypesLoadFailed(ScheduleTypeList errorResult) {
        MethodBeat.i(44434);
        hideLoading();
        // Falls back to a default message when the server gives none; the empty view is refreshed
        // so a failed first load still shows it.
        ToastUtils.showErrorWithCode(getActivity(), gid, errorResult.getCode(), TextUtils.isEmpty(errorResult.getMessage()) ? getString(R.string.a1x) : errorResult.getMessage());
        updateEmptyView();
        MethodBeat.o(44434);
        return false;
    }

    @Override
    public void onSuccess(EmptyResult result) {
        MethodBeat.i(44435);
        // Other calendar screens are told to reload, then this list is reloaded to show the
        // server's order.
        CalendarReloadEvent.post();
        ToastUtils.show(getActivity(), getActivity().getString(R.string.byr));
        reloadTypes();
        MethodBeat.o(44435);
    }

    @Override
    public void onFailure(EmptyResult error) {
        MethodBeat.i(44436);
        ToastUtils.showErrorWithCode(getActivity(), gid, error.getCode(), error.getMessage());
        MethodBeat.o(44436);
    }

    public boolean onTagCreateError(String msg) {
        MethodBeat.i(44437);
        resetGroupListShowing();
        MethodBeat.o(44437);
        return false;
    }

    @Override
    public boolean onSuccess(ActionResult result) {
        MethodBeat.i(44438);
        CalendarReloadEvent.post();
        // Uses the server message when present, otherwise a default success text.
        ToastUtils.show(getActivity(), TextUtils.isEmpty(result.getMessage()) ? getString(R.string.a0d) : result.getMessage());
        reloadTypes();
        MethodBeat.o(44438);
        return false;
    }

    @Override
    public boolean onFailure(ActionResult error) {
        MethodBeat.i(44439);
        hideLoading();
        ToastUtils.showErrorWithCode(getActivity(), gid, error.getCode(), TextUtils.isEmpty(error.getMessage()) ? getString(R.string.a0b) : error.getMessage());
        MethodBeat.o(44439);
        return false;
    }

    /**
     * Returns the host activity, so this is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        MethodBeat.i(44440);
        FragmentActivity activity = getActivity();
        MethodBeat.o(44440);
        return activity;
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(44447);
        reloadTypes();
        MethodBeat.o(44447);
    }
}
