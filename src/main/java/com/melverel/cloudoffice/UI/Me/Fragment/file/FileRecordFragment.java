package com.melverel.cloudoffice.UI.Me.Fragment.file;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.app.AlertDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.melverel.cloudoffice.Base.BaseRefreshFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.FileAdapter;
import com.melverel.cloudoffice.UI.Me.Buiness.FilesDBManager;
import com.melverel.cloudoffice.UI.Me.Model.FileModel;
import com.melverel.cloudoffice.UI.Me.event.FileRecordChangedEvent;

import de.greenrobot.event.EventBus;

/**
 * Lists the locally stored file records and lets the user delete one or clear them all.
 */
public class FileRecordFragment extends BaseRefreshFragment {
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.empty_view)
    View emptyView;
    FileAdapter adapter;
    FilesDBManager fileStore;
    MenuItem clearMenuItem;

    @Override
    public int getLayout() {
        return R.layout.file_record_fragment_layout;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        EventBus.getDefault().register(this);
        // The store and adapter are reused if the fragment instance survives a view rebuild.
        if (fileStore == null) {
            fileStore = new FilesDBManager();
        }
        if (adapter == null) {
            adapter = new FileAdapter(getActivity());
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                FileModel fm = adapter.getItem(position);
                confirmDelete(fm);
                return true;
            }
        });
        // The store is queried only when the adapter is empty; after that, FileRecordChangedEvent
        // drives the refreshes.
        if (adapter.getCount() == 0) {
            refreshList();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(FileRecordChangedEvent event) {
        refreshList();
    }

    public void refreshList() {
        adapter.setItems(fileStore.getFiles());
        // This calls onPrepareOptionsMenu again so the clear item follows the new count.
        getActivity().supportInvalidateOptionsMenu();
        updateEmptyState();
    }

    final void updateEmptyState() {
        if (adapter.getCount() > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // 11 is the id the clear item is given in onCreateOptionsMenu, and the two must match.
        menu.findItem(11).setVisible(adapter.getCount() != 0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem mi = menu.add(0, 11, 0, R.string.clear);
        MenuItemCompat.setShowAsAction(mi, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        clearMenuItem = mi;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 11) {
            confirmClear();
        }
        return super.onOptionsItemSelected(item);
    }

    public void confirmClear() {
        // With no records, no dialog is shown.
        if (fileStore != null && adapter.getCount() > 0) {
            new AlertDialog.Builder(getActivity()).setMessage(R.string.file_clean_message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The adapter is emptied before the store. The posted event then makes
                            // this and any other listener reload from the store.
                            adapter.clearItems();
                            fileStore.clearFiles();
                            EventBus.getDefault().post(new FileRecordChangedEvent());
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null).show();
        }
    }

    private void confirmDelete(final FileModel fileModel) {
        new AlertDialog.Builder(getActivity()).setTitle(R.string.file_delete)
        .setMessage(getString(R.string.file_delete_message, fileModel.getName()))
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The item is removed from the adapter and the store, then the event triggers a
                // full reload.
                adapter.removeItem(fileModel);
                fileStore.deleteFile(fileModel);
                EventBus.getDefault().post(new FileRecordChangedEvent());
            } })
        .setNegativeButton(android.R.string.cancel, null).show();
    }
}
