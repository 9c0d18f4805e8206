package com.melverel.cloudoffice.UI.Me.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.DealerListAdapter;
import com.melverel.cloudoffice.UI.Me.entity.Dealer;
import com.melverel.cloudoffice.UI.Me.entity.DealerList;
import com.melverel.cloudoffice.UI.Me.event.ItemPosition;
import com.melverel.cloudoffice.UI.Me.presenter.ShareListPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ContactContract;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.DividerItemDecoration;

import de.greenrobot.event.EventBus;

/**
 * 经销商列表
 */

public class DealerListActivity extends BaseActivity implements ContactContract.ContactView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    ShareListPresenter dealerPresenter;
    DealerListAdapter adapter;

    /**
     * -1 means no preselected dealer; it is the default when the intent carries no position.
     */
    int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75481);
        super.onCreate(savedInstanceState);

        String gid = getIntent().getStringExtra("gid");
        // Read before initList, which passes it to the adapter as the highlighted row.
        position = getIntent().getIntExtra("position", -1);

        initList();
        dealerPresenter = new ShareListPresenter(this);
        dealerPresenter.loadShareList(gid);
        MethodBeat.o(75481);
    }

    void initList() {
        MethodBeat.i(75482);
        adapter = new DealerListAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1, ContextCompat.getDrawable(this, R.drawable.df));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // Set before the adapter is attached so the first layout already shows the selection.
        adapter.setSelectedPosition(position);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClicked);
        MethodBeat.o(75482);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.by;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bi5;
    }

    @Override
    public void showLoading() {
        MethodBeat.i(75483);
        showLoadDialog();
        MethodBeat.o(75483);
    }

    @Override
    public void onLoadingStart() {
        showLoading();
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(75484);
        dismissLoadDialog();
        MethodBeat.o(75484);
    }

    @Override
    public void showDealers(DealerList dealerList) {
        MethodBeat.i(75485);
        adapter.setNewData(dealerList.dealerList);
        MethodBeat.o(75485);
    }

    /**
     * Errors show the server text and close the loading dialog that showLoading opened.
     */
    @Override
    public void showMessage(int resultCode, String result) {
        MethodBeat.i(75486);
        ToastUtils.show(this, result);
        dismissLoadDialog();
        MethodBeat.o(75486);
    }

    @Override
    public Activity getContainerActivity() {
        return this;
    }

    /**
     * Posts the chosen dealer with its position on the event bus, then closes; the caller reopens
     * with that position to highlight it.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int pos) {
        MethodBeat.i(75488);
        Dealer item = (Dealer) this.adapter.getItem(pos);
        ItemPosition p = new ItemPosition(item, pos);
        EventBus.getDefault().post(p);
        this.adapter.setSelectedPosition(pos);
        finish();

        MethodBeat.o(75488);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * position is the previously chosen row, or -1 for none.
     */
    public static void start(Context context, String gid, int position) {
        MethodBeat.i(75487);
        Intent intent = new Intent(context, DealerListActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("position", position);
        context.startActivity(intent);
        MethodBeat.o(75487);
    }
}
