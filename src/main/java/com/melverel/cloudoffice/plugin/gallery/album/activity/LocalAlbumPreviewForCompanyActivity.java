package com.melverel.cloudoffice.plugin.gallery.album.activity;

import android.view.Menu;
import android.view.MenuItem;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * 企业相册预览
 */
public class LocalAlbumPreviewForCompanyActivity extends LocalAlbumPreviewActivity {


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(90812);
        // Keep the superclass result; this override only retitles the send item.
        boolean result = super.onPrepareOptionsMenu(menu); // return true to display options menu

        MenuItem count = menu.findItem(R.id.menu_send);
        int selectCount = getSelectedCount();
        // With a selection, the count is formatted into R.string.bjo; with none, a plain label
        // without a number is shown.
        count.setTitle(selectCount > 0 ? getString(R.string.bjo, selectCount) : getString(R.string.c0_));

        MethodBeat.o(90812);
        return result;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);


    }

}
