/*
 * On first creation it opens the media chooser. A photo that is taken or picked goes to
 * submitCard, which shows a loading dialog and hands the path to the presenter, created with the
 * circle id as its group id. The presenter answers through ActivityView: refresh dismisses the
 * dialog, and showSubmitFailed also closes the screen.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.BaseCaptureActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.CustomerGroupPresenterImpl;
import com.melverel.cloudoffice.UI.CRM.mvp.view.ActivityView;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

/**
 * 拍名片建客户：选一张名片照片上传识别，识别成功后打开客户编辑页（由 CustomerGroupPresenterImpl 完成）。
 */
public class CustomerCardShotActivity extends BaseCaptureActivity implements ActivityView {

    private CustomerGroupPresenterImpl presenter;
    private LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CustomerGroupPresenterImpl(this);
        presenter.setGroupId(getIntent().getStringExtra("circleID"));
        // Skipped after recreation, so a restored screen does not open the chooser again.
        if (savedInstanceState == null) {
            startMediaChoice(1, null);
        }
    }

    @Override
    protected void onReady(String outputPath, AlbumGroup group) {
        // The parent's handling runs before the captured file is submitted.
        super.onReady(outputPath, group);
        submitCard(outputPath);
    }

    @Override
    protected void onLocalPhotoChosen(LocalPhoto item) {
        submitCard(item.getPath());
    }

    private void submitCard(String path) {
        // An empty path, meaning the chooser produced nothing, closes the screen without
        // submitting.
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        // Activity.setProgress (final) answers the presenter's progress call, so the dialog is shown here.
        if (loadDialog == null) {
            // The dialog is created once and reused by later submits.
            loadDialog = new LoadDialog(this);
        }
        loadDialog.setMessage(R.string.c27);
        loadDialog.show();
        presenter.submit(path);
    }

    @Override
    public void refresh() {
        // Does nothing when no dialog exists or it is already hidden, so repeated calls are
        // harmless.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void showSubmitFailed() {
        // Dismisses the dialog before finishing, so no dialog stays attached to the closing
        // window.
        refresh();
        finish();
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    /**
     * The circle id is passed under circleID, which onCreate hands to the presenter.
     */
    public static void launch(Context context, String circleId) {
        Intent intent = new Intent(context, CustomerCardShotActivity.class);
        intent.putExtra("circleID", circleId);
        context.startActivity(intent);
    }
}
