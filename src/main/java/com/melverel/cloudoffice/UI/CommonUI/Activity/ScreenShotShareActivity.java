package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.GridMenuPopupWindow;
import com.melverel.cloudoffice.Util.ShareHelper;

/**
 * 处理截屏后的分享对话框
 */

public class ScreenShotShareActivity extends TransparentBaseThemeActivity {
    protected GridMenuPopupWindow sharePopup;
    /** 屏幕截图的文件路径 */
    private String imagePath;
    /** rootView */
    private LinearLayout rootView;
    /** 需要展示 sharePopup */
    private boolean pendingShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(73430);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz);

        rootView = (LinearLayout) findViewById(R.id.root);

        readPathExtra();
        MethodBeat.o(73430);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(73431);
        super.onResume();
        MethodBeat.o(73431);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        MethodBeat.i(73432);
        super.onConfigurationChanged(newConfig);
        MethodBeat.o(73432);
    }

    private void readPathExtra() {
        MethodBeat.i(73433);
        Intent intent = getIntent();
        // The path is read once here; onNewIntent replaces it later, but the popup is built only
        // the first time.
        imagePath = intent.getStringExtra("path");

        // The popup is deferred until the window has focus, because showAtLocation needs an
        // attached window token that onCreate cannot guarantee.
        pendingShare = true;
        MethodBeat.o(73433);
    }

    private void showSharePopup() {
        MethodBeat.i(73434);
        // finish() does not return, so execution continues below even when rootView is null.
        if (rootView == null) {
            // 初始化失败
            finish();
        }

        // The builder and showAtLocation run only on the first call, so the popup is never shown
        // twice.
        if (null == sharePopup) {
            sharePopup = new GridMenuPopupWindow.Builder(this)
                    .setTitle(getString(R.string.d4q))
                    .setNumColumns(4)
                    .addItem(R.string.cup, R.mipmap.ru, R.string.cup)
                    .addItem(R.string.arr, R.mipmap.qw, R.string.arr)
                    .addItem(R.string.ad8, R.mipmap.y8, R.string.ad8)
                    .addItem(R.string.bcy, R.mipmap.y_, R.string.bcy)
                    .build();

            sharePopup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }


        // The listener is attached after creation, so every call rebinds it to the current
        // activity.
        sharePopup.setOnClickItemListener(type -> shareByType(type));

        if (null != sharePopup) {
            // Dismissing the popup by any means finishes the activity, because the activity exists
            // only to host this popup.
            sharePopup.setOnDismissListener(this::onPopupDismissed);
        }
        MethodBeat.o(73434);
    }

    private void shareByType(int type) {
        MethodBeat.i(73439);
        ShareHelper.shareByType(this, type, imagePath);
        MethodBeat.o(73439);
    }

    private void onPopupDismissed() {
        MethodBeat.i(73438);
        finish();
        MethodBeat.o(73438);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        MethodBeat.i(73435);
        super.onNewIntent(intent);
        setIntent(intent);

        // Only the path changes here. pendingShare is not set again, so an already shown popup
        // shares the new image.
        imagePath = intent.getStringExtra("path");
        MethodBeat.o(73435);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(73436);
        super.onDestroy();

        // Dismissing a showing popup on destroy keeps it from outliving its window.
        if (null != sharePopup && sharePopup.isShowing()) {
            sharePopup.dismiss();
        }
        MethodBeat.o(73436);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodBeat.i(73437);
        super.onWindowFocusChanged(hasFocus);

        // pendingShare is cleared after the first focus gain, so later focus changes do not
        // rebuild the popup.
        if (hasFocus && pendingShare) {
            showSharePopup();
            pendingShare = false;
        }
        MethodBeat.at(this, hasFocus);
        MethodBeat.o(73437);
    }
}
