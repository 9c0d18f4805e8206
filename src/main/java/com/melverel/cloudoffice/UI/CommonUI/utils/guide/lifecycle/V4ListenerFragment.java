package com.melverel.cloudoffice.UI.CommonUI.utils.guide.lifecycle;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.UI.CommonUI.utils.guide.util.GuideLog;

/**
 * Fragment that passes its lifecycle callbacks on to the guide listener.
 */
public class V4ListenerFragment extends Fragment {
    GuideLifecycleListener listener;

    /**
     * Must be set before the fragment starts. Every callback calls the listener without a null
     * check.
     */
    public void setLifecycleListener(GuideLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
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
