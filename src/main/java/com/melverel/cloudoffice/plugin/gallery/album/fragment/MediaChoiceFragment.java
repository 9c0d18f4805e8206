package com.melverel.cloudoffice.plugin.gallery.album.fragment;

import android.net.Uri;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.plugin.gallery.album.activity.LocalAlbumPreviewActivity;
import com.melverel.cloudoffice.plugin.gallery.album.adapter.LocalAlbumAdapter;
import com.melverel.cloudoffice.plugin.gallery.album.c.MediaSelectEvent;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.melverel.cloudoffice.plugin.gallery.crop.CropBuilder;
import com.melverel.cloudoffice.plugin.gallery.crop.CropEvent;
import com.melverel.cloudoffice.plugin.gallery.selection.SelectedItemsEvent;
import com.melverel.cloudoffice.plugin.gallery.selection.SelectionFlagEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备相册选择列表
 */
public class MediaChoiceFragment extends AbsMediaChoiceFragment {

    @Override
    protected void onOutputUriReady(Uri uri) {
        MethodBeat.i(90994);
        final boolean originImage = mOriginView.isChecked();
        final int option = choiceParams.getOption();
        final LocalPhoto photo = new LocalPhoto();
        photo.path = uri.getPath();
        List<LocalPhoto> selectedItems = null;
        switch (option) {
            case 0: // multiple choice
            case 1: // single choice with preview
                // Only multiple choice adds the new photo to the adapter's selection, so single
                // choice passes null preset items.
                if (option == 0) {
                    selectedItems = albumAdapter.getSelectedItems();
                    selectedItems.add(photo);
                }
                // If a subclass intercepts the preview, no preview activity is started.
                if (!interceptItemPreview(photo, selectedItems, sign, originImage)) {
                    final LocalAlbumPreviewActivity.IntentBuilder builder = new LocalAlbumPreviewActivity.IntentBuilder(getActivity());
                    // The camera result is always previewed with a limit of one, even in
                    // multiple-choice mode.
                    builder.setSign(sign)
                            .setLimitCount(1)
                            .setMinSize(choiceParams.getMinSize())
                            .setOriginChecked(originImage)
                            .setSendTitle(choiceParams.getSendTitle())
                            .setItem(photo)
                            .setPresetItems(selectedItems)
                            .setActivityClass(LocalAlbumPreviewActivity.class);
                    builder.start();
                }
                break;
            case 2: // single choice without preview
                deliverItem(photo, null, sign, originImage);
                break;
            case 3: // crop
                final CropBuilder cropBuilder = new CropBuilder(uri);
                // In crop mode the cropped result is written back over the same uri it was read
                // from.
                cropBuilder.setOutput(uri)
                        .setMaxSize(choiceParams.getCropWidth(), choiceParams.getCropHeight())
                        .setSign(IdentityUtils.identityString(this))
                        .start(this, 0);
                break;
            default:
                break;
        }
        MethodBeat.o(90994);
    }

    @Override
    protected void openPhoto(LocalPhoto photo, int position) {
        MethodBeat.i(90995);
        final boolean originImage = mOriginView.isChecked();
        final int option = choiceParams.getOption();
        final int maxCount = choiceParams.getMaxCount();
        final long minSize = choiceParams.getMinSize();
        final long maxSize = choiceParams.getMaxSize();
        switch (option) {
            case 0: { // multiple choice
                final List<LocalPhoto> items = this.albumAdapter.getItemsWithoutCamera();
                final List<LocalPhoto> selectedItems = this.albumAdapter.getSelectedItems();
                if (!interceptListPreview(position, items, selectedItems, sign, option, maxCount, minSize, maxSize, originImage)) {
                    final LocalAlbumPreviewActivity.IntentBuilder builder = new LocalAlbumPreviewActivity.IntentBuilder(getActivity());
                    builder.setSign(sign)
                            .setLimitCount(option)
                            .setPosition(position)
                            .setMaxCount(maxCount)
                            .setMinSize(minSize)
                            .setMaxSize(maxSize)
                            .setOriginChecked(originImage)
                            .setSendTitle(choiceParams.getSendTitle())
                            .setItems(items)
                            .setSelectedItems(selectedItems)
                            .setActivityClass(LocalAlbumPreviewActivity.class);
                    builder.start();
                }
                break;
            }
            case 1: // single choice with preview
                if (!interceptItemPreview(photo, null, sign, originImage)) {
                    final LocalAlbumPreviewActivity.IntentBuilder builder = new LocalAlbumPreviewActivity.IntentBuilder(getActivity());
                    builder.setSign(sign)
                            .setLimitCount(1)
                            .setOriginChecked(originImage)
                            .setMaxCount(-1)
                            .setSendTitle(choiceParams.getSendTitle())
                            .setItem(photo)
                            .setSelectedItems(choiceParams.getSelectedItems())
                            .setActivityClass(LocalAlbumPreviewActivity.class);
                    builder.start();
                }
                break;
            case 2: // single choice without preview
                deliverItem(photo, null, sign, originImage);
                break;
            case 3: // crop
                // The crop output goes into outputUri under the photo's own file name, so the
                // source file is not overwritten.
                final CropBuilder cropBuilder = new CropBuilder(Uri.fromFile(new File(photo.path)));
                cropBuilder.setMaxSize(choiceParams.getCropWidth(), choiceParams.getCropHeight())
                        .setSign(IdentityUtils.identityString(this))
                        .setOutput(outputUri.buildUpon().appendPath(photo.getFileName()).build())
                        .start(this, 0);
                break;
            default:
                break;
        }
        MethodBeat.o(90995);
    }

    @Override
    protected void onPreviewAlbumAction() {
        MethodBeat.i(90996);
        final boolean originImage = mOriginView.isChecked();
        final int option = choiceParams.getOption();
        final int maxCount = choiceParams.getMaxCount();
        final long minSize = choiceParams.getMinSize();
        final long maxSize = choiceParams.getMaxSize();
        final List<LocalPhoto> selectedItems = this.albumAdapter.getSelectedItems();
        // Previews only the current selection, starting at index 0; the same list is both the
        // browsed items and the selected items.
        if (!interceptListPreview(0, selectedItems, selectedItems, sign, option, maxCount, minSize, maxSize, originImage)) {
            final LocalAlbumPreviewActivity.IntentBuilder builder = new LocalAlbumPreviewActivity.IntentBuilder(getActivity());
            builder.setSign(sign)
                    .setLimitCount(option)
                    .setPosition(0)
                    .setMaxCount(maxCount)
                    .setMinSize(minSize)
                    .setMaxSize(maxSize)
                    .setOriginChecked(originImage)
                    .setSendTitle(choiceParams.getSendTitle())
                    .setItems(selectedItems)
                    .setSelectedItems(selectedItems)
                    .setActivityClass(LocalAlbumPreviewActivity.class);
            builder.start();
        }
        MethodBeat.o(90996);
    }

    @Override
    public void onItemChecked(LocalAlbumAdapter.ViewHolder holder, LocalPhoto photo, int position, boolean isChecked) {
        MethodBeat.i(90997);
        super.onItemChecked(holder, photo, position, isChecked);
        // The options menu is rebuilt after each check change so menu items that depend on the
        // selection stay current.
        getActivity().supportInvalidateOptionsMenu();
        MethodBeat.o(90997);
    }

    /**
     * Any posted media selection closes the host activity, including one this fragment posts
     * itself after a crop.
     */
    public void onEventMainThread(MediaSelectEvent event) {
        MethodBeat.i(90998);
        if (event != null) {
            getActivity().finish();
        }
        MethodBeat.o(90998);
    }

    public void onEventMainThread(CropEvent event) {
        MethodBeat.i(90999);
        if (event == null) {
            MethodBeat.o(90999);
            return;
        }
        // Crop results from other screens are ignored; only a result carrying this fragment's
        // identity is handled.
        if (!IdentityUtils.hasIdentity(this, event.message)) {
            MethodBeat.o(90999);
            return;
        }
        final AlbumGroup albumGroup = new AlbumGroup("album_local_device");
        albumGroup.setSign(sign);
        albumGroup.setChoiceParams(choiceParams);
        final ArrayList<LocalPhoto> items = new ArrayList<>();
        LocalPhoto photo = new LocalPhoto();
        photo.path = event.path;
        // The cropped file is always marked with mimeType 1 before being wrapped in a one-item
        // local album group and posted.
        photo.mimeType = 1;
        items.add(photo);
        albumGroup.addAlbums(items);
        MediaSelectEvent.post(albumGroup);
        // Finishing here as well as in the selection handler is harmless, since a second finish on
        // the same activity has no further effect.
        getActivity().finish();
        MethodBeat.o(90999);
    }

    /**
     * The event is used without a null check, unlike the other handlers.
     */
    public void onEventMainThread(SelectionFlagEvent event) {
        MethodBeat.i(91000);
        mOriginView.setChecked(event.getFlag());
        MethodBeat.o(91000);
    }

    public void onEventMainThread(SelectedItemsEvent event) {
        MethodBeat.i(91001);
        if (event == null || !event.hasItems()) {
            MethodBeat.o(91001);
            return;
        }
        for (LocalPhoto item : event.getItems()) {
            if (item == null) continue;
            // The multi-select flag decides whether each item is added to or removed from the
            // adapter's selection; null items are skipped.
            if (event.getMultiSelect()) albumAdapter.selectItem(item, false);
            else albumAdapter.unselectItem(item);
        }
        MethodBeat.o(91001);
    }
}
