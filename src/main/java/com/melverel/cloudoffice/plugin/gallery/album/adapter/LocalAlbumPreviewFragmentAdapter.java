package com.melverel.cloudoffice.plugin.gallery.album.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CommonUI.Fragment.PictureShowFragment;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are one PictureShowFragment per photo, in list order; the state adapter keeps only nearby
 * fragments alive.
 */
public class LocalAlbumPreviewFragmentAdapter extends FragmentStatePagerAdapter {
    private List<LocalPhoto> photos;

    public LocalAlbumPreviewFragmentAdapter(FragmentManager fm, List<LocalPhoto> photos) {
        super(fm);
        MethodBeat.i(90970);
        // Copies the caller's list so later changes to it cannot desync getCount from the pages
        // the pager already built.
        this.photos = new ArrayList<>();
        this.photos.addAll(photos);
        MethodBeat.o(90970);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(90971);
        LocalPhoto photo = photos.get(position);
        // The path is used as both thumbnail and full image, so the fragment loads the local file
        // directly.
        String imagePath = "file://" + photo.path;
        PictureShowFragment fragment = new PictureShowFragment.Builder().setThumbUrl(imagePath).setBigUrl(imagePath).build();
        MethodBeat.o(90971);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(90972);
        int count = photos.size();
        MethodBeat.o(90972);
        return count;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        MethodBeat.i(90973);
        super.destroyItem(container, position, object);
        MethodBeat.o(90973);
    }
}
