package com.melverel.cloudoffice.UI.CommonUI.utils.guide.lifecycle;

/**
 * Interface for listening to events from {@link V4ListenerFragment} and {@link V1ListenerFragment}.
 * 我们通过实现该接口监听Activity/Fragment生命周期。
 */
public interface GuideLifecycleListener {

    /**
     * Callback for when {@link Fragment#onStart()} is called.
     */
    void onGuideStart();

    /**
     * Callback for when {@link Fragment#onStop()} is called.
     */
    void onGuideStop();

    /**
     * Callback for when {@link Fragment#onDestroyView()} is called.
     */
    void onViewDestroy();

    /**
     * Callback for when {@link Fragment#onDestroy()} is called.
     */
    void onGuideDestroy();
}
