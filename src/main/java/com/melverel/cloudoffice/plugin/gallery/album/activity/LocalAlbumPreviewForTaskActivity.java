package com.melverel.cloudoffice.plugin.gallery.album.activity;

import android.view.Menu;
import android.view.MenuItem;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * 任务相册预览
 */
public class LocalAlbumPreviewForTaskActivity extends LocalAlbumPreviewActivity {
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(90835);
        // The superclass still decides whether the menu is shown; only the title changes here.
        boolean result = super.onPrepareOptionsMenu(menu); // return true to display options menu

        MenuItem count = menu.findItem(R.id.menu_send);
        int selectCount = getSelectedCount();
        // A zero count shows the plain label; any positive count is formatted into R.string.bjo.
        count.setTitle(selectCount > 0 ? getString(R.string.bjo, selectCount) : getString(R.string.c0_));

        MethodBeat.o(90835);
        return result;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);


    }
}
