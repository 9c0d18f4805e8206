package com.melverel.cloudoffice.UI.File.activity.v2;

import android.os.Bundle;

import de.greenrobot.event.EventBus;

/**
 * 从个人网盘选择文件；进入子文件夹后页面不能左右滑动切换。
 */
public class YywFileListChoiceActivity extends FileListChoicePagerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Inside a subfolder the pages stay put, so a swipe does not leave the folder being browsed.
     */
    public void onEventMainThread(SelectionEvent event) {
        if (viewPager != null) {
            viewPager.setCanSlide(!event.isInFolder());
        }
    }

    /**
     * Tells the choice screen whether the list shown is inside a subfolder (true) or at the root.
     */
    public static class SelectionEvent {
        private final boolean inFolder;

        public SelectionEvent(boolean inFolder) {
            this.inFolder = inFolder;
        }

        public boolean isInFolder() {
            return inFolder;
        }

        public static void postSelection(boolean inFolder) {
            EventBus.getDefault().post(new SelectionEvent(inFolder));
        }
    }
}
