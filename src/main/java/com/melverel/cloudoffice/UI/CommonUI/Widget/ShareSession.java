/*
 * One-shot flag with a release hook: a session starts active, and release() turns it inactive and
 * tells the listener. This happens at most once, because later calls return early.
 */
package com.melverel.cloudoffice.UI.CommonUI.Widget;

/**
 * 外部分享进入应用后的一次分享会话；新的分享到来时旧会话被释放，释放时通知监听者
 */
public class ShareSession {

    public interface Listener {
        void onReleased(ShareSession session);
    }

    private Listener listener;
    private boolean active = true;

    public boolean isActive() {
        return active;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void release() {
        if (!active) {
            return;
        }
        active = false;
        if (listener != null) {
            listener.onReleased(this);
        }
    }
}
