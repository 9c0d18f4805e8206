package com.melverel.cloudoffice.UI.CommonUI.utils.guide.lifecycle;

import android.app.Fragment;

import com.melverel.cloudoffice.UI.CommonUI.utils.guide.util.GuideLog;

/**
 * 我们创建了两个系统支持的Fragment(一个兼容包的，一个高版本的)的子类，来做生命周期的监听，
 * 他们都持有相同的listener接口。
 */

public class V1ListenerFragment extends Fragment {
    GuideLifecycleListener listener;

    /**
     * Set this before the fragment is added. Each callback calls the listener without a null
     * check.
     */
    public void setLifecycleListener(GuideLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        // Each callback runs the framework method first, then notifies the listener.
        super.onStart();
        GuideLog.logDebug("onStart: ");
        listener.onGuideStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        listener.onGuideStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener.onViewDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GuideLog.logDebug("onDestroy: ");
        listener.onGuideDestroy();
    }
}
