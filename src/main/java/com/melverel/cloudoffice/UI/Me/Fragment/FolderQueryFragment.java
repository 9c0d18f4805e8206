package com.melverel.cloudoffice.UI.Me.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.listener.FileSelectionCallback;
import com.melverel.cloudoffice.UI.File.listener.FileViewCallback;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter2;
import com.melverel.cloudoffice.UI.Me.entity.model.SimpleResult;
import com.melverel.cloudoffice.UI.Me.entity.model.UserFileInfo;
import com.melverel.cloudoffice.UI.Me.entity.model.UserSizeResult;
import com.melverel.cloudoffice.UI.Me.event.StopEvent;
import com.melverel.cloudoffice.UI.user.contact.adapter.CloudSpaceAdapter;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;

/**
 * Shows users' file usage matching searchValue. Clearing an entry asks for confirmation and then
 * passes the entry and its position to the presenter.
 */
public class FolderQueryFragment extends MVPBaseFragment implements FileSelectionCallback, FileViewCallback, CloudSpaceAdapter.OnClearClickListener {

    private String searchValue;
    private Context context;
    private CloudSpaceAdapter adapter;
    public UserSizeResult queryResult;

    @BindView(R.id.lv_folder_search)
    ListView listView;

    @BindView(R.id.rl_loading)
    RelativeLayout rl_loading;

    @BindView(R.id.empty_view)
    protected CommonEmptyView empty_view;

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(77832);
        super.onAttach(context);
        // The application context is kept so the fragment never holds the activity. It backs the
        // adapter, strings, toasts and getViewContext.
        this.context = context.getApplicationContext();
        MethodBeat.o(77832);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(77833);
        super.onViewCreated(view, savedInstanceState);

        // searchValue stays null without arguments. String.format then renders it as "null" in the
        // empty-view text.
        if (getArguments() != null) {
            searchValue = getArguments().getString("searchValue");
        }
        // The spinner is shown and the list and empty view are hidden until onShow, onDataChanged
        // or onRefresh changes them.
        showLoading();
        ((FilePresenter2) presenter).searchFiles(AccountUtil.getCurrentUid(), AccountUtil.getSessionUid(), searchValue);
        adapter = createAdapter();
        listView.setAdapter(adapter);
        adapter.setOnClearClickListener(this);
        MethodBeat.o(77833);
    }

    public void showLoading() {
        MethodBeat.i(77834);
        rl_loading.setVisibility(View.VISIBLE);
        empty_view.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        MethodBeat.o(77834);
    }


    protected CloudSpaceAdapter createAdapter() {
        MethodBeat.i(77835);
        CloudSpaceAdapter cloudSpaceAdapter = new CloudSpaceAdapter(context);
        MethodBeat.o(77835);
        return cloudSpaceAdapter;
    }

    public void showQueryResult(UserSizeResult result) {
        MethodBeat.i(77836);
        // A null result leaves the current list untouched.
        if (result != null) {
            if (adapter != null) {
                adapter.setKeyword(searchValue);
            }
            adapter.setItems(result.getUsers());
        }
        MethodBeat.o(77836);
    }


    protected FilePresenter2 createSearchModel() {
        MethodBeat.i(77837);
        FilePresenter2 model = new FilePresenter2();
        MethodBeat.o(77837);
        return model;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    /**
     * Built through createSearchModel so a subclass can supply its own presenter. The casts to
     * FilePresenter2 elsewhere rely on it being one.
     */
    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(77845);
        FilePresenter2 model = createSearchModel();
        MethodBeat.o(77845);
        return model;
    }

    @Override
    public void onShow() {
        MethodBeat.i(77838);
        // Only the spinner is hidden here; the list becomes visible in onDataChanged.
        rl_loading.setVisibility(View.GONE);
        MethodBeat.o(77838);
    }

    @Override
    public void onDataChanged(UserSizeResult result) {
        MethodBeat.i(77839);
        // Kept because onSelectionCount indexes into this result's users.
        queryResult = result;
        showQueryResult(queryResult);
        if (listView != null)
            listView.setVisibility(View.VISIBLE);
        if (empty_view != null)
            empty_view.setVisibility(View.GONE);
        MethodBeat.o(77839);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(77840);
        // Shows the "no result" text with the search term and hides the list; onHide does the
        // same.
        if (empty_view != null) {
            empty_view.setText(String.format(context.getString(R.string.ao7), searchValue));
            empty_view.setVisibility(View.VISIBLE);
        }
        if (listView != null)
            listView.setVisibility(View.GONE);

        MethodBeat.o(77840);
    }

    @Override
    public void onHide() {
        MethodBeat.i(77841);
        if (empty_view != null) {
            empty_view.setText(String.format(context.getString(R.string.ao7), searchValue));
            empty_view.setVisibility(View.VISIBLE);
        }
        if (listView != null)
            listView.setVisibility(View.GONE);
        MethodBeat.o(77841);
    }

    @Override
    public void onSelectionCount(int selectedCount) {
        MethodBeat.i(77842);
        // selectedCount is used as an index into queryResult's users, so queryResult must already
        // be set. After the item is removed, a toast is shown and StopEvent is posted.
        adapter.removeItem(queryResult.getUsers().get(selectedCount));
        adapter.notifyDataSetChanged();
        ToastUtils.showResString(context, R.string.adf);
        StopEvent.post();
        MethodBeat.o(77842);
    }

    @Override
    public void onSelectionChanged(SimpleResult result) {
        MethodBeat.i(77843);
        ToastUtils.show(context, result.getMessage());
        MethodBeat.o(77843);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pl;
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    /**
     * Asks for confirmation naming the user. Cancel does nothing; confirm calls updateFileStar
     * with the entry and its list position.
     */
    @Override
    public void onClearClick(UserFileInfo userFileInfo, int position) {
        MethodBeat.i(77844);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.adi, userFileInfo.getUserName()))
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (d, w) -> onDeleteConfirmed(userFileInfo, position, d, w)).create();
        // The dialog can be dismissed with back or by touching outside it.
        dialog.setCancelable(true);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(77844);
    }

    private void onDeleteConfirmed(UserFileInfo userFileInfo, int position, DialogInterface dialog, int which) {
        MethodBeat.i(77846);
        ((FilePresenter2) presenter).updateFileStar(userFileInfo, position);
        MethodBeat.o(77846);
    }
}
