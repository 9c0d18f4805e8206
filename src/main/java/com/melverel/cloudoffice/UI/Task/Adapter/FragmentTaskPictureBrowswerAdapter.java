package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BasePictureBrowswerAdapter;
import com.melverel.cloudoffice.UI.CommonUI.Fragment.PictureShowFragment;
import com.melverel.cloudoffice.UI.Task.event.FileList;

import java.util.List;

/**
 * Pager adapter for task attachments, each page a PictureShowFragment built from one
 * FileList.FileItem.
 */
public class FragmentTaskPictureBrowswerAdapter extends BasePictureBrowswerAdapter<FileList.FileItem> {
    public FragmentTaskPictureBrowswerAdapter(List<FileList.FileItem> items, Context context, FragmentManager fragmentManager) {
        super(context, items, fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(81027);
        // Thumb and big URL both come from the item's name, and the hash slot gets displayName;
        // shared-element transition is off, move-to-exit is on.
        PictureShowFragment fragment = new PictureShowFragment.Builder()
                .setThumbUrl(getPictureUrl(position))
                .setBigUrl(getPictureTitle(position))
                .setPicSha1(getPictureTitle2(position))
                .setTransitionEnable(false)
                .setMove2ExitEnable(true)
                .build();
        MethodBeat.o(81027);
        return fragment;
    }

    @Override
    public String getPictureUrl(int position) {
        MethodBeat.i(81028);
        // Returns the item's name; position must be within items or List.get throws.
        String url = items.get(position).name;
        MethodBeat.o(81028);
        return url;
    }

    @Override
    public String getPictureTitle(int position) {
        MethodBeat.i(81029);
        String title = items.get(position).name;
        MethodBeat.o(81029);
        return title;
    }

    /**
     * Not an override; it reads displayName, which getItem passes on as the picture hash.
     */
    public String getPictureTitle2(int position) {
        MethodBeat.i(81030);
        String title = items.get(position).displayName;
        MethodBeat.o(81030);
        return title;
    }
}
