package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.event.FlagState;
import com.melverel.cloudoffice.UI.Me.view2.ErrorReportView;
import com.melverel.cloudoffice.UI.Me.view2.ErrorNotifyView;
import com.melverel.cloudoffice.UI.News.Activity.NewsDetailActivity;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.UI.News.model.NewsCateResult;
import com.melverel.cloudoffice.UI.Task.View.CustomReplyView;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 回收站打开的正文详情页面
 */
public class NewsDetailRecycleActivity extends NewsDetailActivity implements ErrorReportView, ErrorNotifyView {

    @BindView(com.melverel.cloudoffice.R.id.inc_del_manager)
    View mManagerView;
    @BindView(com.melverel.cloudoffice.R.id.crv_bottom_reply)
    CustomReplyView replyView;
    @BindView(com.melverel.cloudoffice.R.id.toolbar_close)
    TextView closeText;
    @BindView(com.melverel.cloudoffice.R.id.title_divider)
    View title_divider;
    @BindView(com.melverel.cloudoffice.R.id.no_network)
    LinearLayout noNetwork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(76305);
        // Both flags are set before super.onCreate so the parent's setup already sees them.
        singlePage = true;
        recycle = true;
        super.onCreate(savedInstanceState);
        MethodBeat.o(76305);
    }

    void showDeleteDialog() {
        MethodBeat.i(76306);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, com.melverel.cloudoffice.R.style.j3);
        alertDialog.setMessage(com.melverel.cloudoffice.R.string.c86);
        alertDialog.setNegativeButton(com.melverel.cloudoffice.R.string.a6l, null);
        alertDialog.setPositiveButton(com.melverel.cloudoffice.R.string.au7, (dialog, which) -> {
            confirmRestore(dialog, which);
        });
        AlertDialog dialog = alertDialog.create();
        // Tapping outside dismisses the dialog with no request sent.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(76306);
    }

    private void confirmRestore(DialogInterface dialog, int which) {
        MethodBeat.i(76315);
        // The offline check comes first, so no request is made and no loading dialog shows.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(76315);
            return;
        }
        // Before the detail has loaded, newsDetail is null; the confirm then does nothing and
        // shows no loading dialog.
        if (newsPresenter != null && newsDetail != null) {
            newsPresenter.reportNews(newsDetail.getGid(), newsDetail.getNewsId(), false);
            // onDeleteFailed and onRestoreFailed hide this dialog on failure. Both success callbacks
            // finish the activity instead.
            showLoadDialog();
        }
        MethodBeat.o(76315);
    }

    void showDeleteTaskConfirm() {
        MethodBeat.i(76307);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(com.melverel.cloudoffice.R.string.c89);
        builder.setNegativeButton(com.melverel.cloudoffice.R.string.a6l, null);
        builder.setPositiveButton(com.melverel.cloudoffice.R.string.co5, (dialog, which) -> {
            confirmDelete(dialog, which);
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        MethodBeat.o(76307);
    }

    private void confirmDelete(DialogInterface dialog, int which) {
        MethodBeat.i(76314);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(76314);
            return;
        }
        if (newsPresenter != null && newsDetail != null) {
            newsPresenter.notifyNews(newsDetail.getGid(), newsDetail.getNewsId());
            showLoadDialog();
        }
        MethodBeat.o(76314);
    }

    @Override
    @OnClick({com.melverel.cloudoffice.R.id.tv_delete_task, com.melverel.cloudoffice.R.id.tv_restore_task})
    public void onClick(View view) {
        MethodBeat.i(76308);
        // Ids other than these two fall through with no action.
        switch (view.getId()) {
            case com.melverel.cloudoffice.R.id.tv_delete_task:
                showDeleteDialog();
                break;

            case com.melverel.cloudoffice.R.id.tv_restore_task:
                showDeleteTaskConfirm();
                break;
        }
        MethodBeat.o(76308);
    }

    /**
     * This override only delegates to the parent.
     */
    @Override
    public void onNewsDetailLoaded(NewsCateResult result) {
        MethodBeat.i(76309);
        super.onNewsDetailLoaded(result);
        MethodBeat.o(76309);
    }

    @Override
    public int getLayoutResId() {
        return com.melverel.cloudoffice.R.layout.dw;
    }


    @Override
    public void onDeleteSuccess(BaseResponse result) {
        MethodBeat.i(76310);
        // FlagState(true) tells listeners the list changed, before the screen closes.
        EventBus.getDefault().post(new FlagState(true));
        ToastUtils.showResString(this, com.melverel.cloudoffice.R.string.adx, new Object[0]);
        finish();
        MethodBeat.o(76310);
    }

    @Override
    public void onDeleteFailed(String error) {
        MethodBeat.i(76311);
        hideLoadDialog();
        ToastUtils.show(this, error);
        MethodBeat.o(76311);
    }

    @Override
    public void onRestoreSuccess(BaseResponse result) {
        MethodBeat.i(76312);
        // This marks the state dirty through the setter rather than the constructor argument.
        FlagState flagState = new FlagState();
        flagState.setDirty(true);
        EventBus.getDefault().post(flagState);
        ToastUtils.showResString(this, com.melverel.cloudoffice.R.string.cnb, new Object[0]);
        finish();
        MethodBeat.o(76312);
    }

    @Override
    public void onRestoreFailed(String error) {
        MethodBeat.i(76313);
        hideLoadDialog();
        ToastUtils.show(this, error);
        MethodBeat.o(76313);
    }


    @Override
    protected int getTitleResId() {
        return com.melverel.cloudoffice.R.string.bu5;
    }


    /**
     * Returning true without inflating anything and without calling super leaves the menu empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
