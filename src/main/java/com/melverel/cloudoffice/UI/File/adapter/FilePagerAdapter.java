package com.melverel.cloudoffice.UI.File.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileListConfig;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileTab2;
import com.melverel.cloudoffice.UI.File.fragment.FileGroupMainListFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileListFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileMainListFragment;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Main file pager; each FileTab2 ties a tab id, a title and a fragment together.
 */
public class FilePagerAdapter extends FragmentStatePagerAdapter {

    private Context context;

    private FragmentManager fragmentManager;

    private FileListFragment.FileListCallback callback;

    private List<FileTab2> pages = new ArrayList<>();

    private FileListConfig operationListener;

    private FileListParams queryParams;

    private boolean favoritesEnabled;

    /**
     * singlePage chooses between the full set of tabs and one tab in buildPages, and affects what
     * saveFragments stores.
     */
    private final boolean singlePage;

    private String groupId = "";

    private boolean groupMode;

    private boolean extraFlag;

    public FilePagerAdapter(Context context,
                            FragmentManager fm,
                            FileListFragment.FileListCallback callback,
                            boolean singlePage, @Nullable FileListParams params, boolean favoritesEnabled, String gid, boolean extraBar, boolean groupMode) {
        super(fm);
        MethodBeat.i(48713);
        this.context = context;
        this.fragmentManager = fm;
        this.callback = callback;
        this.singlePage = singlePage;
        extraFlag = extraBar;
        queryParams = params;
        this.favoritesEnabled = favoritesEnabled;
        groupId = gid;
        this.groupMode = groupMode;
        MethodBeat.o(48713);
    }

    public FileListFragment getFileListFragment(int idx) {
        MethodBeat.i(48711);
        FileListFragment basePage = pages.get(idx).getFragment();
        MethodBeat.o(48711);
        return basePage;
    }

    public List<FileTab2> getPages() {
        return pages;
    }

    /** The tab model of a page, read by the tab strip for its title. */
    public FileTab2 getTab(int position) {
        return pages.get(position);
    }

    public void setOperationListener(FileListConfig operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * The parameter is compared with tab ids, not list indexes. Nothing is removed while exactly
     * two pages exist, so the pager never drops to one tab from there.
     */
    public void removePageAt(int sysdir) {
        MethodBeat.i(48712);
        if (pages.size() == 2) {
            MethodBeat.o(48712);
            return;
        }
        // Only the first tab whose id matches is removed; if none matches, the list is unchanged
        // but the pager is still refreshed.
        com.annimon.stream.Stream.of(pages).filter((com.annimon.stream.function.Predicate<FileTab2>) tab -> matchesTabId(sysdir, tab)).findFirst().ifPresent(tab -> removePage(tab));
        notifyDataSetChanged();
        MethodBeat.o(48712);
    }

    private void removePage(FileTab2 page) {
        MethodBeat.i(48722);
        pages.remove(page);
        MethodBeat.o(48722);
    }

    private static boolean matchesTabId(int idx, FileTab2 tab) {
        MethodBeat.i(48723);
        boolean tabId = tab.getTabId() == idx;
        MethodBeat.o(48723);
        return tabId;
    }

    /**
     * The entries are copied into the list the adapter owns; the argument must not be null.
     */
    public void setPages(ArrayList<FileTab2> pages) {
        MethodBeat.i(48714);
        this.pages.clear();
        this.pages.addAll(pages);
        MethodBeat.o(48714);
    }

    /**
     * Adds to the existing pages without clearing them, so it should be called once per adapter.
     */
    public void buildPages() {
        MethodBeat.i(48715);
        if (!singlePage) {
            //全量
            FileListParams params = new FileListParams();
            // The main list asks for system directories to be shown.
            params.setShowSysdir(1);
            FileMainListFragment page = FileMainListFragment.newInstanceFull(0, groupId, params, true, true, false, extraFlag);
            page.setFileListCallback(callback);
            page.setFileListConfig(operationListener);
            pages.add(new FileTab2(R.id.tag_normal_file, context.getString(R.string.b3_), page));
            // The favorites tab sits between the normal and group tabs only when it is enabled.
            if (favoritesEnabled) {
                FileListParams starParams = new FileListParams();
                starParams.setStar(true);
                starParams.setFolderName(context.getString(R.string.b61));
                starParams.setShowSysdir(1);
                FileMainListFragment starListPage = FileMainListFragment.newInstanceFull(1, groupId, starParams, true, true, true, false);
                starListPage.setFileListCallback(callback);
                starListPage.setFileListConfig(operationListener);
                pages.add(new FileTab2(R.id.tag_fav_file, context.getString(R.string.b61), starListPage));
            }
            FileListParams groupParams = new FileListParams();
            groupParams.setFolderName(context.getString(R.string.d2p));
            // The group tab uses cid "-1" and sysdir 3, as group list requests expect.
            groupParams.setCid("-1");
            groupParams.setSysdir(3);
            FileMainListFragment pageI = FileGroupMainListFragment.newInstanceWithOptions(2, groupId, groupParams, true, true);
            pageI.setFileListCallback(callback);
            pageI.setFileListConfig(operationListener);
            pages.add(new FileTab2(R.id.tag_group_file, context.getString(R.string.d2p), pageI));
        } else {
            FileMainListFragment page;
            // Group mode gives a group list only when the params carry a group that resolves to a
            // named group; otherwise the common list is used.
            if (groupMode && null != queryParams && queryParams.hasGroup() && hasNamedGroup()) {
                page = FileGroupMainListFragment.newInstanceWithOptions(0, groupId, queryParams, true, true);
                page.setFileListCallback(callback);
                page.setFileListConfig(operationListener);
                pages.add(new FileTab2(R.id.tag_normal_file, context.getString(R.string.fa), page));
            } else {
                page = FileMainListFragment.newInstanceWithCommonBar(0, groupId, queryParams, true, true);
                page.setFileListCallback(callback);
                page.setFileListConfig(operationListener);
                pages.add(new FileTab2(R.id.tag_normal_file, context.getString(R.string.fa), page));
            }
        }
        MethodBeat.o(48715);
    }

    /**
     * Ids are given a "T" prefix before lookup, so "42" and "T42" resolve to the same group; a
     * missing group or an empty name gives false.
     */
    private boolean hasNamedGroup() {
        MethodBeat.i(48716);
        if (null != queryParams && queryParams.hasGroup() && queryParams.getGroupId() != null) {
            String id = queryParams.getGroupId();
            if (!id.startsWith("T")) {
                id = "T" + id;
            }
            if (!TextUtils.isEmpty(TgroupManager.getInstance().
                    getTgroupByTid(id) == null ? ""
                    : TgroupManager.getInstance().
                    getTgroupByTid(id).mName)) {
                MethodBeat.o(48716);
                return true;
            }
        }
        MethodBeat.o(48716);
        return false;
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(48717);
        Fragment fragment = pages.get(position).getFragment();
        MethodBeat.o(48717);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(48718);
        int size = pages.size();
        MethodBeat.o(48718);
        return size;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(48719);
        String title = pages.get(position).getTitle();
        MethodBeat.o(48719);
        return title;
    }

    /**
     * POSITION_NONE makes every fragment be recreated on notifyDataSetChanged, which removePageAt
     * and restoreFragments rely on.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * The bundle keys are the tab ids as strings, so the tabs must already be built with the same
     * ids as when the state was saved.
     */
    public void restoreFragments(Bundle bundle) {
        MethodBeat.i(48720);
        int len = pages.size();
        int itemId;
        for (int i = 0; i < len; i++) {
            itemId = pages.get(i).getTabId();
            FileListFragment fragment = (FileListFragment) fragmentManager.getFragment(bundle, "" + itemId);
            if (fragment != null) {
                pages.get(i).setFragment(fragment);
            }
        }
        notifyDataSetChanged();
        MethodBeat.o(48720);
    }

    public void saveFragments(Bundle bundle) {
        MethodBeat.i(48721);
        try {
            // In single-page mode only the first page is stored; this requires at least one page.
            if (!singlePage) {
                int count = getCount();
                for (int i = 0; i < count; i++) {
                    fragmentManager.putFragment(bundle, "" + pages.get(i).getTabId(), getItem(i));
                }
            } else {
                fragmentManager.putFragment(bundle, "" + pages.get(0).getTabId(), getItem(0));
            }
        } catch (IllegalStateException e) {
            // ignored: a page may not be attached to the fragment manager
        }
        MethodBeat.o(48721);
    }


}
