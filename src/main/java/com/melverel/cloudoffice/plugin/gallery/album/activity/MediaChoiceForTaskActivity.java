package com.melverel.cloudoffice.plugin.gallery.album.activity;

import android.view.Menu;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.List;

/**
 * Media picker variant that routes previews to the task preview screen and relabels the send menu
 * item.
 */
public class MediaChoiceForTaskActivity extends MediaChoiceActivity {

    @Override
    protected void prepareMenu(Menu menu) {
        MethodBeat.i(90745);
        // Super must run before the title change, or its own setup of the send item could
        // overwrite the count label.
        super.prepareMenu(menu);
        menu.findItem(R.id.menu_send)
                .setTitle(selectedCount > 0 ? getString(R.string.bjo, selectedCount) : getString(R.string.c0_));
        MethodBeat.o(90745);
    }

    @Override
    public boolean interceptItemPreview(LocalPhoto localPhoto, List<LocalPhoto> allPhotos, String cid, boolean isOriginChecked) {
        MethodBeat.i(90746);
        LocalAlbumPreviewActivity.IntentBuilder builder = new LocalAlbumPreviewActivity.IntentBuilder(this);
        // Tapping one item previews only it, with a limit of one, while the full list is still
        // passed as preset items.
        builder.setSign(cid).setLimitCount(1).setMaxCount(-1).setMinSize(-1L).setOriginChecked(isOriginChecked)
                .setOriginEnabled(localAlbumParams.isOriginalEnabled()).setItem(localPhoto).setPresetItems(allPhotos)
                .setActivityClass(LocalAlbumPreviewForTaskActivity.class);
        builder.start();
        MethodBeat.o(90746);
        return true;
    }

    @Override
    public boolean interceptListPreview(int position, List<LocalPhoto> allPhotos, List<LocalPhoto> selectedItems, String savePath, int limitCount, int maxCount, long minSize, long maxSize, boolean isOriginChecked) {
        MethodBeat.i(90747);
        LocalAlbumPreviewActivity.IntentBuilder builder = new LocalAlbumPreviewActivity.IntentBuilder(this);
        // Forwards the search position, selection and all size and count limits so the task
        // preview applies the same rules.
        builder.setSign(savePath).setLimitCount(limitCount).setPosition(position).setMaxCount(maxCount).setMinSize(minSize).setMaxSize(maxSize).setOriginChecked(isOriginChecked)
                .setOriginEnabled(localAlbumParams.isOriginalEnabled()).setItems(allPhotos).setSelectedItems(selectedItems).setActivityClass(LocalAlbumPreviewForTaskActivity.class);
        builder.start();
        MethodBeat.o(90747);
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
