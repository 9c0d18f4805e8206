package com.melverel.cloudoffice.UI.CommonUI.Adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BasePictureBrowswerAdapter;
import com.melverel.cloudoffice.UI.CommonUI.Fragment.PictureShowFragment;
import com.melverel.cloudoffice.UI.CommonUI.Model.AttachmentItem;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.List;

/**
 * Picture pager over attachments; FileModel2 items get extra original-image and download options.
 */
public class FragmentPictureBrowswerAdapter extends BasePictureBrowswerAdapter<AttachmentItem> {
    public FragmentPictureBrowswerAdapter(List<? extends AttachmentItem> infos, Context context, FragmentManager fm) {
        // Unchecked cast of the wildcard list; items are only read, so elements stay
        // AttachmentItem.
        super(context, (List<AttachmentItem>) infos, fm);
    }

    @Override
    public String getPictureUrl(int position) {
        MethodBeat.i(74122);
        String url = items.get(position).getThumb480Url();
        MethodBeat.o(74122);
        return url;
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(74123);
        AttachmentItem attachmentItem = items.get(position);
        String name = "";
        boolean isFps = false;
        boolean isPwd = false;
        if (attachmentItem instanceof FileModel2) {
            FileModel2 fileItem = (FileModel2) attachmentItem;
            name = fileItem.getName();
            // An fps flag of 1 marks a password-protected file; the page asks for the password first.
            isPwd = fileItem.getFpsFlag() == 1;
            isFps = true;
        }
        String imgDownloadUrl = attachmentItem.getSourceUrl();
        // Items without a source url fall back to the base adapter's fragment.
        if (TextUtils.isEmpty(imgDownloadUrl)) {
            Fragment fragment = super.getItem(position);
            MethodBeat.o(74123);
            return fragment;
        } else {
            PictureShowFragment fragment = new PictureShowFragment.Builder()
                    .setThumbUrl(getPictureUrl(position))
                    .setBigUrl(getPictureTitle(position))
                    .setSourceUrl(imgDownloadUrl)
                    .setDownloadedByCdn(isFps && ((FileModel2) attachmentItem).isDownloaded())
                    .setPhotoName(name)
                    .setFileModel(isFps ? (FileModel2) attachmentItem : null)
                    .setPwd(isPwd)
                    .setMove2ExitEnable(true)
                    .build();
            MethodBeat.o(74123);
            return fragment;
        }
    }

    @Override
    public String getPictureTitle(int position) {
        MethodBeat.i(74124);
        String name = items.get(position).getThumb800Url();
        MethodBeat.o(74124);
        return name;
    }
}
