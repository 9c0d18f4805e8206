package com.melverel.cloudoffice.Base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melverel.cloudoffice.UI.CommonUI.Fragment.PictureShowFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of a picture browser: one PictureShowFragment per item. Subclasses say where each
 * item's picture (getPictureUrl) and its larger version (getPictureTitle) are.
 */
public abstract class BasePictureBrowswerAdapter<T> extends FragmentStatePagerAdapter {

    protected Context context;
    protected List<T> items;

    public BasePictureBrowswerAdapter(Context context, List<T> items, FragmentManager fm) {
        super(fm);
        this.context = context;
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public abstract String getPictureUrl(int position);

    /**
     * The larger picture of the item; the same picture unless a subclass knows a larger one.
     */
    public String getPictureTitle(int position) {
        return getPictureUrl(position);
    }

    @Override
    public Fragment getItem(int position) {
        return new PictureShowFragment.Builder()
                .setThumbUrl(getPictureUrl(position))
                .setBigUrl(getPictureTitle(position))
                .setCurrent(position)
                .build();
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
