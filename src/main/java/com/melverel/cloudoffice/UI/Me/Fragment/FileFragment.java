package com.melverel.cloudoffice.UI.Me.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Download.DownloadActivity;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.FileAdapter;
import com.melverel.cloudoffice.UI.Me.Buiness.FilesDBManager;
import com.melverel.cloudoffice.UI.Me.event.RefreshEvent;
import com.melverel.cloudoffice.UI.Me.Model.FileModel;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Lists the files recorded by FilesDBManager, opens one on tap and offers deletion on long press;
 * the count shown in the activity title follows the list.
 */
public class FileFragment extends BaseFragment
{

    @InjectView(R.id.listview)
    ListView listView;

    @InjectView(R.id.empty_view)
    View emptyView;

    FilesDBManager dbManager;

    FileAdapter adapter;

    @Override
    public int getLayoutId()
    {
        return 2130903101;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Registration here pairs with the unregister in onDestroyView, so RefreshEvent reloads
        // only reach a fragment whose views are bound.
        EventBus.getDefault().register(this);


        // Both fields survive a view rebuild, so they are created only once; a recreated view
        // reuses the same adapter and its items.
        if (dbManager == null)
            dbManager = new FilesDBManager();

        if (adapter == null)
            adapter = new FileAdapter(getActivity());

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The cast holds only while the adapter's items are FileModel instances.
                FileModel fileModel = (FileModel) parent.getItemAtPosition(position);

                DownloadActivity.startDownloadWithParams(getActivity(), new DownloadParams().setPickCode(fileModel.getPickCode()).setFileName(fileModel.getName()).setFileSize(fileModel.getSize()), false);

            }
        });


        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
        {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
            {
                FileModel fileModel = (FileModel) parent.getItemAtPosition(position);
                confirmDelete(fileModel);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

        // Loads only when the adapter is empty; a reused adapter that still holds items keeps them
        // until a RefreshEvent or deletion reloads.
        if (0 == adapter.getCount())
            reloadData();
    }

    @Override
    public void onDestroyView()
    {
        // Unregistered before the views are released so no event handler touches listView or
        // emptyView after they are gone.
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    /**
     * Delivered on the main thread by EventBus, which the view and title updates below require.
     */
    public void onEventMainThread(RefreshEvent event)
    {
        reloadData();
    }

    /**
     * Rebuilds the list from the database and keeps the empty view and title count in step, e.g.
     * three files give the title with "(3)" appended; zero files give the bare title.
     */
    public void reloadData()
    {
        adapter.setItems(dbManager.getFiles());

        emptyView.setVisibility(0 == adapter.getCount() ? View.VISIBLE : View.GONE);

        if (adapter.getCount() > 0)
            getActivity().setTitle(getString(2131165494) + "(" + adapter.getCount() + ")");
        else
            getActivity().setTitle(getString(2131165494));
    }

    public void confirmClearAll()
    {
        // Nothing to clear, and before onActivityCreated dbManager is still null.
        if (null == dbManager || 0 == adapter.getCount())
            return;

        new AlertDialog.Builder(getActivity())
                .setTitle(2131165496)
                .setMessage(2131165495)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The list is emptied at once in memory, then the stored files are
                        // cleared; reloadData afterwards re-reads the database so the screen
                        // matches what is stored.
                        adapter.getItems().clear();

                        adapter.notifyDataSetChanged();

                        dbManager.clearFiles();

                        emptyView.setVisibility(View.VISIBLE);

                        getActivity().setTitle(getString(2131165494));

                        ToastUtils.show(getActivity(), "删除成功");

                        reloadData();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }


    final void confirmDelete(final FileModel model)
    {
        new AlertDialog.Builder(getActivity())
                .setTitle(2131165496)
                .setMessage(getString(2131165497, model.getName()))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The row is removed from storage only; reloadData refreshes the list and
                        // title from the database.
                        dbManager.deleteFile(model);

                        ToastUtils.show(getActivity(), "删除成功");

                        reloadData();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
