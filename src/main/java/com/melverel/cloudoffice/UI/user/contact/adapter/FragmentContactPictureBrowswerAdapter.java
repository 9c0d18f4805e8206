package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BasePictureBrowswerAdapter;
import com.melverel.cloudoffice.UI.CommonUI.Fragment.PictureShowFragment;

import java.util.List;

/**
 * Pager adapter over plain image URL strings; each page is a picture fragment for one entry.
 */
public class FragmentContactPictureBrowswerAdapter extends BasePictureBrowswerAdapter<String> {
    public FragmentContactPictureBrowswerAdapter(List<String> list, Context context, FragmentManager fragmentManager) {
        super(context, list, fragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        MethodBeat.i(64519);
        // Each URL serves as both thumbnail and full-size image, because getPictureTitle returns
        // the same entry. Pictures are never treated as GIF or long images.
        PictureShowFragment build = new PictureShowFragment.Builder().setThumbUrl(getPictureUrl(i)).setBigUrl(getPictureTitle(i)).setIsGif(0).setLong(false).setTransitionEnable(true).build();
        MethodBeat.o(64519);
        return build;
    }

    @Override
    public String getPictureUrl(int i) {
        MethodBeat.i(64520);
        // Both accessors read the same list entry, so title and URL are always equal here.
        String str = this.items.get(i);
        MethodBeat.o(64520);
        return str;
    }

    @Override
    public String getPictureTitle(int i) {
        MethodBeat.i(64521);
        String str = this.items.get(i);
        MethodBeat.o(64521);
        return str;
    }
}
