package com.melverel.cloudoffice.UI.recruit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.adapter.StateSelectAdapter;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ListContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeLookupRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitStatsApi;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitStatsPresenter;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 简历状态列表
 */

public class RecruitResumeStateListActivity extends RecruitBaseActivity {

    @BindView(R.id.root_layout)
    public LinearLayout root_layout;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.list_view)
    public ListView list_view;
    @BindView(R.id.no_network)
    LinearLayout noNetwork;

    private RecruitStatsPresenter presenter;
    private StateSelectAdapter adapter;
    private String currentState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(37659);
        super.onCreate(savedInstanceState);
        currentState = getIntent().getStringExtra("state");
        initListView();
        initItemClick();
        // The presenter reports back through viewCallback. It must be created after initListView,
        // because the callback writes into the adapter.
        presenter = new RecruitStatsPresenter(viewCallback, new RecruitStatsApi(new ResumeLookupRemoteSource(this)));
        showLoadDialog();
        // The load is requested even when offline. Without a network the dialog is closed here and
        // the no-network view replaces the list, and any later failure is shown as a toast by
        // onLoadFailed.
        presenter.loadStates();
        if (!NetworkUtils.isNetworkAvailable(this)) { // 没有网络
            dismissLoadDialog();
            list_view.setVisibility(View.GONE);
            noNetwork.setVisibility(View.VISIBLE);
        } else {
            list_view.setVisibility(View.VISIBLE);
            noNetwork.setVisibility(View.GONE);
        }
        MethodBeat.o(37659);
    }

    private ListContract.ListView2 viewCallback = new ListContract.ListView2() {
        @Override
        public void onStatusLoaded(ResumeStatusList list) {
            MethodBeat.i(37044);
            dismissLoadDialog();
            int position = -1;
            // The loop marks the entry whose key equals currentState as enabled and remembers the
            // index of key "0", which is removed after the loop. Removing it inside the loop would
            // shift the indexes still being visited. If "0" occurs more than once, only the last
            // one is removed.
            for (int i = 0; i < list.getStatuses().size(); i++) {
                if ("0".equals(list.getStatuses().get(i).getKey())) {//  如果获取到未处理字段，则删除，不在筛选列表中显示
                    position = i;
                }
                // getKey() is called on each item, so every status must have a non-null key.
                // currentState may be null, in which case nothing is marked.
                list.getStatuses().get(i).setEnabled(list.getStatuses().get(i).getKey().equals(currentState));
            }

            if (position >= 0) {
                list.getStatuses().remove(position);
            }
            adapter.replaceItems(list.getStatuses());

            MethodBeat.o(37044);
        }

        @Override
        public void onPermissionLoaded(PermissionInfo info) {

        }

        @Override
        public void onError(int errorCode, String error) {
            MethodBeat.i(37045);
            dismissLoadDialog();
            ToastUtils.show(RecruitResumeStateListActivity.this, error);
            MethodBeat.o(37045);
        }

        @Override
        public void onWarning(int errorCode, String error) {

        }
    };

    @Override
    protected void onDestroy() {
        MethodBeat.i(37660);
        super.onDestroy();
        presenter.release();
        MethodBeat.o(37660);
    }

    private void initListView() {
        MethodBeat.i(37661);
        adapter = new StateSelectAdapter(this);
        list_view.setAdapter(adapter);
        list_view.setDividerHeight(0);
        MethodBeat.o(37661);
    }


    private void initItemClick() {
        MethodBeat.i(37662);
        list_view.setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent, view, position, id));
        MethodBeat.o(37662);
    }

    private void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(37663);

        // Picking the state that is already current only shows a toast and returns, with no result
        // set. The size check guards the lookup against a position past the adapter's items.
        if (position < adapter.getItems().size() && TextUtils.equals(currentState, adapter.getItems().get(position).getKey())) {
            ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), getString(R.string.cax), 2);
            MethodBeat.o(37663);
            return;
        }
        adapter.setSelectedPosition(position);
        // The launching intent is reused as the result, so its extras go back unchanged apart from
        // the "state" key replaced here.
        Intent data = getIntent();
        data.putExtra("state", adapter.getItem(position).getKey());

        setResult(Activity.RESULT_OK, data);
        // The result is set at once, but finish is delayed by 500 ms, presumably so the selection
        // set by selectItem can be seen first. A second tap in that window sets the result again,
        // and the last one wins.
        new Handler(Looper.getMainLooper()).postDelayed(() -> closeScreen(), 500);
        MethodBeat.o(37663);
    }

    private void closeScreen() {
        MethodBeat.i(37664);
        finish();
        MethodBeat.o(37664);
    }

    @Override
    protected int getTitleResId() {
        return R.string.cdc;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fx;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
