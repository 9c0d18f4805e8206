package com.melverel.cloudoffice.UI.Note.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Note.Adapter.NotepadCategoryDragAdapter;
import com.melverel.cloudoffice.UI.Note.Model.NoteCategoryResult;
import com.melverel.cloudoffice.UI.Note.Model.NotePadCategory;
import com.melverel.cloudoffice.UI.Note.cache.NoteCategoryCache;
import com.melverel.cloudoffice.UI.Note.entity.NoteCategoryEvent;
import com.melverel.cloudoffice.UI.Note.entity.NoteIdName;
import com.melverel.cloudoffice.UI.Note.entity.NoteOptions;
import com.melverel.cloudoffice.UI.Note.entity.NoteSortInfo;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.UI.Note.request2.NoteRequester;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.View.dragsortlist.DragSortListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists note categories, lets the user reorder them by dragging, and adds, renames or deletes them
 * through NoteRequester. Results come back through NoteCategoryCallback or through event bus
 * events.
 */
public class NoteCategorySetFragment extends AbsCalendarFragment implements AdapterView.OnItemClickListener,
        DragSortListView.DragListener, DragSortListView.DropListener, DragSortListView.StartAndEndDragListener,
        SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG;
    private NotepadCategoryDragAdapter adapter;

    private List<NotePadCategory> categories;
    @BindView(R.id.drag_list)
    DragSortListView dragSortListView;
    private NoteRequester noteRequester;

    static {
        MethodBeat.i(35349);
        TAG = NoteCategorySetFragment.class.getSimpleName();
        MethodBeat.o(35349);
    }

    /**
     * Server replies land here. A sync replaces the whole local list and also refreshes the shared
     * cache and notifies other listeners.
     */
    public class NoteCategoryCallback extends NoteCallback {
        @Override
        public void onResult(int i, String str) {
            MethodBeat.i(35351);
            super.onResult(i, str);
            ToastUtils.showError(NoteCategorySetFragment.this.getActivity(), i, str);
            MethodBeat.o(35351);
        }

        @Override
        public void onSyncStatus(NoteCategoryResult result) {
            MethodBeat.i(35352);
            super.onSyncStatus(result);
            // A reply can arrive after the views are unbound or before setup, so it is dropped
            // when the adapter or list is gone.
            if (result == null || NoteCategorySetFragment.this.adapter == null || NoteCategorySetFragment.this.dragSortListView == null) {
                MethodBeat.o(35352);
                return;
            }
            Logger.error(NoteCategorySetFragment.TAG, "获取列表数据，重新刷新" + result.getCategories().size());
            // The list is cleared and refilled in place rather than replaced, so the object handed
            // to the adapter stays the same.
            NoteCategorySetFragment.this.categories.clear();
            NoteCategorySetFragment.this.categories.addAll(result.getCategories());
            NoteCategorySetFragment.this.updateAdapter();
            // Dragging is pointless with a single row, so it is enabled only for two or more
            // items.
            NoteCategorySetFragment.this.dragSortListView.setDragEnabled(NoteCategorySetFragment.this.adapter.getCount() > 1);
            // The cache is cleared before the put, so only the fresh list remains under that key.
            NoteCategoryCache.getInstance().clear();
            NoteCategoryCache.getInstance().put("NOTE_CATEGORY_LIST", result.getCategories());
            NoteCategoryEvent.postCategories(result.getCategories());
            MethodBeat.o(35352);
        }
    }

    public NoteCategorySetFragment() {
        MethodBeat.i(35329);
        this.categories = new ArrayList<>();
        MethodBeat.o(35329);
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodBeat.i(35330);
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        MethodBeat.o(35330);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        MethodBeat.i(35331);
        super.onActivityCreated(bundle);
        // Registered here and unregistered in onDestroy; the onEventMainThread handlers below
        // depend on this.
        EventBusUtil.register(this);
        this.noteRequester = new NoteRequester(getActivity(), new NoteCategoryCallback());
        this.adapter = new NotepadCategoryDragAdapter(getActivity());
        this.dragSortListView.setAdapter(this.adapter);
        this.dragSortListView.setDragListener(this);
        this.dragSortListView.setDropListener(this);
        this.dragSortListView.setStartAndEndDragListener(this);
        this.dragSortListView.setOnItemClickListener(this);
        this.adapter.setDeleteListener(position -> showCategoryMenu(position));
        // Offline, neither the cached list nor the server is used, so the list stays empty apart
        // from the toast.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            Object cached = NoteCategoryCache.getInstance().get("NOTE_CATEGORY_LIST");
            if (cached != null) {
                // The cached list object itself is modified by iterator.remove(), so other readers
                // of the cache also lose the cid -1 entry.
                List<NotePadCategory> list = (List<NotePadCategory>) cached;
                this.categories.clear();
                // Drop the placeholder category (cid -1) from the cached list
                for (Iterator<NotePadCategory> iterator = list.iterator(); iterator.hasNext(); ) {
                    NotePadCategory notePadCategory = iterator.next();
                    if (-1 == notePadCategory.getCid()) {
                        iterator.remove();
                    }
                }
                this.categories.addAll(list);
                updateAdapter();
            }
            // The cached copy is shown first for a quick display, then replaced when
            // loadCategories answers through onSyncStatus.
            this.noteRequester.loadCategories();
        } else {
            ToastUtils.showWithType(getActivity(), getResources().getString(R.string.bt_), 3);
        }
        MethodBeat.o(35331);
    }

    private void showCategoryMenu(int i) {
        MethodBeat.i(35348);
        confirmDeleteCategory(this.adapter.getItem(i));
        MethodBeat.o(35348);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        MethodBeat.i(35332);
        super.onCreateOptionsMenu(menu, menuInflater);
        // Item id 155 must match the check in onOptionsItemSelected. Show-as-action 2 places it on
        // the action bar always.
        MenuItem add = menu.add(0, 155, 0, R.string.dj);
        add.setIcon(R.drawable.a5n);
        MenuItemCompat.setShowAsAction(add, 2);
        MethodBeat.o(35332);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MethodBeat.i(35333);
        if (menuItem.getItemId() == 155) {
            showCategoryInputDialog(null, true);
            MethodBeat.o(35333);
            return true;
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        MethodBeat.o(35333);
        return onOptionsItemSelected;
    }

    public void updateAdapter() {
        MethodBeat.i(35334);
        this.adapter.setItems(this.categories);
        MethodBeat.o(35334);
    }

    /**
     * An order of 1 means the sort succeeded and the list is reloaded. Anything else shows the
     * label, or a default text when the label is empty.
     */
    public void onEventMainThread(NoteSortInfo noteSortInfo) {
        MethodBeat.i(35335);
        if (noteSortInfo.getOrder() == 1) {
            this.noteRequester.loadCategories();
        } else {
            hideLoading();
            ToastUtils.showWithType(getActivity(), TextUtils.isEmpty(noteSortInfo.getLabel()) ? getString(R.string.byj) : noteSortInfo.getLabel(), 2);
        }
        MethodBeat.o(35335);
    }

    /**
     * A total of 1 means success. order picks between two default messages when no title is given.
     */
    public void onEventMainThread(NoteOptions noteOptions) {
        MethodBeat.i(35336);
        if (noteOptions.getTotal() == 1) {
            this.noteRequester.loadCategories();
            ToastUtils.showWithType(getActivity(), !TextUtils.isEmpty(noteOptions.getTitle()) ? noteOptions.getTitle() : getString(noteOptions.order == 0 ? R.string.byi : R.string.byo), 1);
            MethodBeat.o(35336);
            return;
        }
        hideLoading();
        ToastUtils.showWithType(getActivity(), !TextUtils.isEmpty(noteOptions.getTitle()) ? noteOptions.getTitle() : getString(noteOptions.order == 0 ? R.string.byh : R.string.byn), 2);
        MethodBeat.o(35336);
    }

    /**
     * Success posts the name and reloads. Failure calls onRefresh, which also reloads, after the
     * loading indicator is hidden.
     */
    public void onEventMainThread(NoteIdName noteIdName) {
        MethodBeat.i(35337);
        if (noteIdName.getCategoryId() == 1) {
            ToastUtils.showWithType(getActivity(), noteIdName.getName(), 1);
            this.noteRequester.loadCategories();
        } else {
            hideLoading();
            onRefresh();
            ToastUtils.showWithType(getActivity(), TextUtils.isEmpty(noteIdName.getName()) ? getString(R.string.byq) : noteIdName.getName(), 2);
        }
        MethodBeat.o(35337);
    }

    @Override
    public void drag(int i, int i2) {
        MethodBeat.i(35338);
        Logger.error(TAG, "drag----------from:" + i + "  to:" + i2);
        this.adapter.swapBackupItems(i, i2);
        MethodBeat.o(35338);
    }

    /**
     * Turns a drop into a server move of the dragged cid relative to a neighbour's cid. Positions
     * index categories, which is assumed to match the adapter order.
     */
    @Override
    public void drop(int i, int i2) {
        MethodBeat.i(35339);
        Logger.error(TAG, "drop----------from:" + i + "  to:" + i2);
        if (i != i2) {
            int i3 = 0;
            int cid;
            // When dropped on the last row, the target cid stays 0. For example, with 4 items
            // moving 1 to 3 sends (cid[1], 0).
            if (i2 != this.categories.size() - 1) {
                // Moving down uses the item after the drop slot as the target. For example, 0 to 2
                // sends (cid[0], cid[3]).
                if (i < i2) {
                    cid = this.categories.get(i).getCid();
                    i3 = this.categories.get(i2 + 1).getCid();
                } else {
                    cid = this.categories.get(i).getCid();
                    i3 = this.categories.get(i2).getCid();
                    // Moving up to the top sends -1 as the target instead of the first item's cid.
                    if (i2 == 0) {
                        i3 = -1;
                    }
                }
            } else {
                cid = this.categories.get(i).getCid();
            }
            Logger.error(TAG, "fromCid(): " + cid + " to_cid: " + i3);
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                // The return value is ignored, so this call has no effect on the move request.
                this.adapter.hasMultipleUserCategories();
                this.noteRequester.moveCategory(cid, i3);
            } else {
                ToastUtils.showNoNetwork(getActivity());
            }
        }
        MethodBeat.o(35339);
    }

    /**
     * A null category opens the add dialog with empty text. An existing category with cid ≤ 0
     * cannot be renamed, and no dialog is shown.
     */
    public void showCategoryInputDialog(final NotePadCategory notePadCategory, final boolean z) {
        MethodBeat.i(35340);
        if (notePadCategory != null && notePadCategory.getCid() <= 0) {
            MethodBeat.o(35340);
            return;
        }
        String string = getString(z ? R.string.e1 : R.string.bym);
        String str = notePadCategory == null ? "" : notePadCategory.getCname();
        new InputDialog.Builder(getActivity()).setMessage(string).setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (dialogInterface, text) -> saveCategory(notePadCategory, z, dialogInterface, text))
                .setText(str).setCancelable(true).setCanceledOnTouchOutside(false).create().show();
        MethodBeat.o(35340);
    }

    private void saveCategory(NotePadCategory notePadCategory, boolean z, DialogInterface dialogInterface, String str) {
        MethodBeat.i(35347);
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showWithType(getContext(), getString(R.string.bt_), 3);
            MethodBeat.o(35347);
        } else if (!TextUtils.isEmpty(str)) {
            if (notePadCategory == null) {
                this.noteRequester.editCategory(0, str, "add", 0, 0);
            } else {
                this.noteRequester.editCategory(notePadCategory.getCid(), str, "edit", 1, 0);
            }
            MethodBeat.o(35347);
        } else {
            ToastUtils.showWithType(getActivity(), getString(R.string.c6_), 3);
            showCategoryInputDialog(notePadCategory, z);
            MethodBeat.o(35347);
        }
    }

    public void confirmDeleteCategory(final NotePadCategory notePadCategory) {
        MethodBeat.i(35341);
        // Categories with cid -15 or 0 cannot be deleted. A null category still reaches the
        // dialog, and would fail in deleteCategory.
        if (notePadCategory != null && (notePadCategory.getCid() == -15 || notePadCategory.getCid() == 0)) {
            MethodBeat.o(35341);
            return;
        }
        new AlertDialog.Builder(getActivity(), R.style.j3).setMessage(getString(R.string.byk) + "\n" + getString(R.string.afq))
                .setPositiveButton(R.string.au7, (dialogInterface, which) -> deleteCategory(notePadCategory, dialogInterface, which))
                .setNegativeButton(R.string.a6l, null).show();
        MethodBeat.o(35341);
    }

    private void deleteCategory(NotePadCategory notePadCategory, DialogInterface dialogInterface, int i) {
        MethodBeat.i(35346);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        } else {
            this.noteRequester.deleteCategory(notePadCategory.getCid(), "");
        }
        MethodBeat.o(35346);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        MethodBeat.i(35342);
        // Taps within 1000 ms of the previous one are ignored, which keeps two rename dialogs from
        // stacking.
        if (DisplayUtil.isFastDoubleClick(1000L)) {
            MethodBeat.o(35342);
        } else {
            showCategoryInputDialog(this.adapter.getItem(i), false);
            MethodBeat.o(35342);
        }
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(35343);
        // The load is sent even when offline; the toast only warns the user.
        if (!NetworkUtil.isConnected((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        }
        this.noteRequester.loadCategories();
        MethodBeat.o(35343);
    }

    public boolean onLoadMore() {
        MethodBeat.i(35344);
        this.adapter.notifyDataSetChanged();
        MethodBeat.o(35344);
        return true;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(35345);
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(35345);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ae8;
    }

    @Override
    protected boolean usesPresenter() {
        return false;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return null;
    }

    public void onDataLoaded() {
    }
}
