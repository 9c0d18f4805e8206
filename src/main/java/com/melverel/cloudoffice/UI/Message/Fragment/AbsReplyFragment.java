package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Base for fragments whose root view is the reply area, so its height and visibility can be
 * changed from outside.
 */
public abstract class AbsReplyFragment extends BaseFragment {

    protected View replyView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view is only known here; until then replyView is null and both setters do
        // nothing.
        replyView = getView();
        setReplyHeight(SettingManager.getInstance().getGlobalSettings().getReplyPanelHeight());
    }

    /**
     * 设置回复视图高度
     *
     * @param height 高度
     */
    public void setReplyHeight(int height) {
        if (replyView != null) {
            ViewGroup.LayoutParams params = replyView.getLayoutParams();
            // Needs the root to have layout params already, which holds once it has a parent.
            params.height = height;
            replyView.setLayoutParams(params);
        }
    }

    /**
     * 设置回复视图是否可见
     *
     * @param visibility 类型 View.VISIBLE View.INVISIBLE View.GONE
     */
    public void setReplyVisibility(int visibility) {
        if (replyView != null) {
            replyView.setVisibility(visibility);
        }
    }
}
