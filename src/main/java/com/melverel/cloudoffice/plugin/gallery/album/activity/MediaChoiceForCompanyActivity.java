package com.melverel.cloudoffice.plugin.gallery.album.activity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.List;

/**
 * Media picker variant whose item taps and search results open the company preview screen instead
 * of the base one.
 */
public class MediaChoiceForCompanyActivity extends MediaChoiceActivity {

    @Override
    public boolean interceptItemPreview(LocalPhoto localPhoto, List<LocalPhoto> allPhotos, String cid, boolean isOriginChecked) {
        MethodBeat.i(90829);
        LocalAlbumPreviewActivity.IntentBuilder builder = new LocalAlbumPreviewActivity.IntentBuilder(this);
        // A single tapped item is previewed with a limit of one and no size floor; the whole list
        // is passed as preset items so the preview can page through it.
        builder.setSign(cid).setLimitCount(1).setMaxCount(-1).setMinSize(-1L).setOriginChecked(isOriginChecked)
                .setOriginEnabled(localAlbumParams.isOriginalEnabled()).setItem(localPhoto).setPresetItems(allPhotos)
                .setActivityClass(LocalAlbumPreviewForCompanyActivity.class);
        builder.start();
        MethodBeat.o(90829);
        return true;
    }

    @Override
    public boolean interceptListPreview(int position, List<LocalPhoto> allPhotos, List<LocalPhoto> selectedItems, String savePath, int limitCount, int maxCount, long minSize, long maxSize, boolean isOriginChecked) {
        MethodBeat.i(90830);
        LocalAlbumPreviewActivity.IntentBuilder builder = new LocalAlbumPreviewActivity.IntentBuilder(this);
        // Search results carry the caller's limits and selection through unchanged, so the preview
        // enforces the same bounds as this picker.
        builder.setSign(savePath).setLimitCount(limitCount).setPosition(position).setMaxCount(maxCount).setMinSize(minSize).setMaxSize(maxSize).setOriginChecked(isOriginChecked)
                .setOriginEnabled(localAlbumParams.isOriginalEnabled()).setItems(allPhotos).setSelectedItems(selectedItems).setActivityClass(LocalAlbumPreviewForCompanyActivity.class);
        builder.start();
        MethodBeat.o(90830);
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Super runs first so the trace hook sees the window state after the framework has handled
        // it.
        MethodBeat.at(this, hasFocus);
    }
}
