package com.melverel.cloudoffice.plugin.gallery.album.activity;

import android.content.Context;
import android.view.Menu;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.FileOpenUtils;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.List;

/**
 * Video-only picker for uploads; tapping an item opens the file itself rather than a preview
 * screen.
 */
public class MediaChoiceForUploadVideoActivity extends MediaChoiceActivity {

    @Override
    protected void prepareMenu(Menu menu) {
        MethodBeat.i(90831);
        super.prepareMenu(menu);
        // The send label shows the selected count only when it is above zero.
        menu.findItem(R.id.menu_send).setTitle(selectedCount > 0 ? getString(R.string.bjn, selectedCount) : getString(R.string.b7z));
        MethodBeat.o(90831);
    }

    @Override
    public boolean interceptItemPreview(LocalPhoto localPhoto, List<LocalPhoto> allPhotos, String cid, boolean isOriginChecked) {
        MethodBeat.i(90832);
        FileOpenUtils.open(this, localPhoto.path, "");
        MethodBeat.o(90832);
        return true;
    }

    @Override
    public boolean interceptListPreview(int position, List<LocalPhoto> allPhotos, List<LocalPhoto> selectedItems, String savePath, int limitCount, int maxCount, long minSize, long maxSize, boolean isOriginChecked) {
        MethodBeat.i(90833);
        // Throws if position is outside allPhotos; callers must pass an index into that same list.
        FileOpenUtils.open(this, allPhotos.get(position).path, "");
        MethodBeat.o(90833);
        return true;
    }


    public static void startUploadVideoChooser(Context ctx, String fileSign) {
        MethodBeat.i(90834);
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(ctx);
        builder.setShowVideo(true).setShowImage(false).setShowCamera(false);
        // The long suffix keeps the product in long arithmetic: 1024^4 = 1,099,511,627,776 bytes,
        // which int would overflow. A limit count of 0 and a max count of -1 are passed to the
        // base picker as given.
        builder.setSign(fileSign).setTitle(R.string.bjr).setLimitCount(0).setMaxCount(-1).setMediaType(2).setVideoOnly(true).setMaxSize(1024 * 1024 * 1024 * 1024L).setSizeLimit(1024 * 1024 * 1024 * 1024L).setForUpload(true).setActivityClass(MediaChoiceForUploadVideoActivity.class);
        builder.start();
        MethodBeat.o(90834);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
