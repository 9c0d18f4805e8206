package com.melverel.cloudoffice.UI.Task.Adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;

/**
 * 修改FragmentStatePagerAdapter
 */
public abstract class OpenFragmentStatePagerAdapter<T> extends PagerAdapter {

    /**
     * 添加/移除item需要做的操作
     */
    private FragmentTransaction curTransaction = null;
    /**
     * Saved fragment state, indexed by adapter position. A null entry means no state was kept for
     * that page. destroyItem fills it, and instantiateItem reuses it for whatever page next takes
     * that position.
     */
    private ArrayList<Fragment.SavedState> savedStates = new ArrayList<>();

    /**
     * Live pages, indexed by slot, with null for destroyed or never-created pages. An ItemInfo's
     * own position can differ from its slot until compactItems runs.
     */
    private ArrayList<ItemInfo<T>> fragmentItems = new ArrayList<>();
    private Fragment curFragment = null;
    /**
     * Set by getItemPosition and cleared by compactItems, so compaction only happens after
     * positions may have moved.
     */
    private boolean dataChanged = false;

    private final FragmentManager fragmentManager;

    public OpenFragmentStatePagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract Fragment createFragment(int position);

    protected abstract T getItemData(int position);

    //判断要刷新的item是否是同一个
    protected abstract boolean isSameItem(T oldData, T newData);

    protected abstract int findPosition(T data);

    @Override
    public void startUpdate(ViewGroup container) {
        // Fragments are added into the container by its id, so a container without an id cannot
        // host them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // If we already have this item instantiated, there is nothing
        // to do.

        if(fragmentItems.size() > position) {
            // A slot whose item records another position was moved by getItemPosition.
            // compactItems re-indexes, but a new fragment is still created for this position
            // below.
            ItemInfo item = fragmentItems.get(position);
            if(item != null) {
                if(item.position == position) {
                    return item;
                } else {
                    compactItems();
                }
            }
        }

        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = createFragment(position);
        // State is keyed by position, not by data, so a page gets the state of whatever page last
        // sat at this position.
        if (savedStates.size() > position) {
            Fragment.SavedState fss = savedStates.get(position);
            if (fragment != null && fss != null) {
                fragment.setInitialSavedState(fss);
            }
        }

        // Pad with nulls so set(position) does not throw, e.g. size 2 and position 4 adds three
        // nulls.
        while(fragmentItems.size() <= position) {
            fragmentItems.add(null);
        }

        if (fragment != null) {
            // New pages start hidden; setPrimaryItem shows only the current one.
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        ItemInfo itemInfo = new ItemInfo(fragment, getItemData(position), position);

        fragmentItems.set(position, itemInfo);

        // The tag is the item's data as text, so getItemData must not return null for a position
        // being instantiated.
        curTransaction.add(container.getId(), fragment, itemInfo.data.toString());

        return itemInfo;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ItemInfo returned by instantiateItem, not the Fragment.
        ItemInfo item = (ItemInfo) object;

        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        while (savedStates.size() <= position) {
            savedStates.add(null);
        }

        // Only an added fragment can have its instance state saved; otherwise null is stored so
        // the page starts fresh.
        savedStates.set(position, item.fragment.isAdded()
                ? fragmentManager.saveFragmentInstanceState(item.fragment) : null);
        fragmentItems.set(position, null);

        curTransaction.remove(item.fragment);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        ItemInfo item = (ItemInfo) object;

        if(item == null)
            return;

        Fragment fragment = item.fragment;
        // Visibility is only toggled when the primary page actually changes.
        if (fragment != curFragment) {
            if (curFragment != null) {
                curFragment.setMenuVisibility(false);
                curFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            curFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            try {
                // Runs synchronously so fragment views exist before isViewFromObject is asked.
                // Allowing state loss avoids throwing after the host has saved state. On failure
                // the pages are rebuilt through notifyDataSetChanged.
                curTransaction.commitNowAllowingStateLoss();
            } catch (IllegalStateException e) {
                Logger.error(e);
                notifyDataSetChanged();
            } catch (Exception e) {
                Logger.error(e);
                notifyDataSetChanged();
            }
            curTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((ItemInfo) object).fragment.getView() == view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Any position query means positions may have moved, which lets the next compactItems run.
        dataChanged = true;

        ItemInfo itemInfo = (ItemInfo) object;

        // ItemInfo does not override equals, so this finds the slot holding this exact instance.
        // The result is -1 if the page was already destroyed.
        int index = fragmentItems.indexOf(itemInfo);

        if(index >= 0) {
            // If the data now at the item's slot matches its own, the page stays where it is.
            if(isSameItem((T) itemInfo.data, getItemData(index))) {
                return POSITION_UNCHANGED;
            } else {
                ItemInfo item = fragmentItems.get(index);
                // Otherwise the item's data is looked up in the new data. A negative result
                // becomes POSITION_NONE, so the page is destroyed.
                int position = findPosition((T) itemInfo.data);
                if(position < 0) {
                    position = POSITION_NONE;
                }
                //提前刷新位置
                if(item != null) {
                    // The new position is stored before compaction. POSITION_NONE is negative, so
                    // compactItems drops the item.
                    item.position = position;
                }
                return position;
            }
        } else {
            // Items no longer tracked are reported unchanged.
            return POSITION_UNCHANGED;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        // super makes the ViewPager query getItemPosition for every live item first, so compaction
        // sees the updated positions.
        compactItems();
    }

    /**
     * 按各item的新位置重排fragmentItems
     */
    private void compactItems() {
        // Moves each item to the slot named by its position and drops negative ones. For example,
        // slots [A, B] with A.position 1 and B.position 0 become [B, A]. The list never shrinks
        // below its old size.
        if(!dataChanged)
            return;

        dataChanged = false;
        ArrayList<ItemInfo<T>> oldItems = fragmentItems;
        ArrayList<ItemInfo<T>> newItems = new ArrayList<>(oldItems.size());
        for (int i = 0; i < oldItems.size(); i++) {
            newItems.add(null);
        }

        for (ItemInfo<T> itemInfo : oldItems) {
            if (itemInfo != null && itemInfo.position >= 0) {
                while(newItems.size() <= itemInfo.position) {
                    newItems.add(null);
                }
                newItems.set(itemInfo.position, itemInfo);
            }
        }

        fragmentItems = newItems;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = null;
        if (savedStates.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(fss);
            // The array keeps null entries for positions without state.
            state.putParcelableArray("states", fss);
        }
        for (int i = 0; i < fragmentItems.size(); i++) {
            ItemInfo itemInfo = fragmentItems.get(i);
            if (itemInfo == null)
                continue;
            Fragment f = itemInfo.fragment;
            if (f != null && f.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                // Restored by restoreState, which parses the number after "f" back into a slot
                // index.
                String key = "f" + i;
                fragmentManager.putFragment(state, key, f);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            Parcelable[] fss = bundle.getParcelableArray("states");
            savedStates.clear();
            fragmentItems.clear();
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {

                    savedStates.add((Fragment.SavedState) fss[i]);
                }
            }
            Iterable<String> keys = bundle.keySet();
            for (String key : keys) {
                if (key.startsWith("f")) {
                    // Every key starting with "f" must carry an integer after it, or parsing
                    // throws NumberFormatException.
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        while(fragmentItems.size() <= index) {
                            fragmentItems.add(null);
                        }

                        f.setMenuVisibility(false);

                        // Data is re-read from getItemData, so the data source must be ready
                        // before restoreState runs.
                        ItemInfo itemInfo = new ItemInfo(f, getItemData(index), index);

                        fragmentItems.set(index, itemInfo);
                        onItemRestored(itemInfo);

                    } else {
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key " + key);
                    }
                }
            }
        }
    }

    /**
     * Called once for each fragment rebuilt from saved state.
     */
    protected abstract void onItemRestored(ItemInfo itemInfo);

    public static class ItemInfo<D> {
        public Fragment fragment;
        public D data;
        /**
         * Current adapter position. It can differ from the item's slot until compactItems runs; a
         * negative value means removed.
         */
        int position;

        public ItemInfo(Fragment fragment, D data, int position) {
            this.fragment = fragment;
            this.data = data;
            this.position = position;
        }

    }
}
