/*
 * Publishes a group notice through an InformPostFragment built from the base class's ids. A back
 * press goes to shouldInterceptBack, which asks the fragment to hide its input. The fragment then
 * reports back through onExitChoice, which closes the screen for 0 and shows a discard
 * confirmation for any other value.
 */
package com.melverel.cloudoffice.UI.Message.activity;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.BaseInformH5Fragment;
import com.melverel.cloudoffice.UI.Message.Fragment.InformPostFragment;

/**
 * 群公告发布页面。返回时先问页面是否已有内容，有内容则确认后再放弃。
 */
public class TgroupInformPublishActivity extends BaseTgroupInformActivity {

    @Override
    public BaseInformH5Fragment createFragment() {
        return InformPostFragment.newInstance(groupId, topicId, folderId, crossGroup);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected boolean shouldInterceptBack() {
        // The page answers through InformPostFragment, which calls onExitChoice.
        if (fragment instanceof InformPostFragment) {
            ((InformPostFragment) fragment).hideInput3();
        } else {
            // Without the post fragment there is nothing to ask, so the screen closes directly.
            finish();
        }
        // Returns true in both branches, so the back press is always consumed here.
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen closes only through finish in
        // shouldInterceptBack or in onExitChoice.
        shouldInterceptBack();
    }

    /**
     * 0: the page holds nothing, so the screen closes; otherwise the user confirms the discard.
     */
    public void onExitChoice(int type) {
        if (type == 0) {
            finish();
            return;
        }
        // The negative button has no listener, so it only dismisses the dialog and keeps the page
        // open.
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.bvb).setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.bv2, (di, which) -> {
                    di.dismiss();
                    finish();
                }).create();
        // Cancelling with the back key or a touch outside also keeps the page, the same as the
        // negative button.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
