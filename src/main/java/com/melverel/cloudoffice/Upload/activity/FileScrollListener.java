/*
 * Pauses Glide thumbnail requests for this activity while the list flings, and resumes them in any
 * other scroll state.
 */
package com.melverel.cloudoffice.Upload.activity;

import android.widget.AbsListView;

import com.bumptech.glide.Glide;

/**
 * 快速滑动时暂停缩略图加载，停下后恢复
 */
class FileScrollListener implements AbsListView.OnScrollListener {

    private final FileManageActivity activity;

    FileScrollListener(FileManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle and touch scrolling both resume loading; only a fling pauses it.
        if (scrollState == SCROLL_STATE_FLING) {
            Glide.with(activity).pauseRequests();
        } else {
            Glide.with(activity).resumeRequests();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
