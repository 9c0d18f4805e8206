package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileChoiceParams;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment;
import com.melverel.cloudoffice.UI.File.fragment.v2.OfficeFileListChoiceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of file-choice pages. The pages are rebuilt from the arguments stored here every time
 * reload() runs.
 */
public class OrgFileListContainerAdapter extends BaseFragmentPagerAdapter {

    private final Context context;
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    private FileListParams options;
    private boolean showRemainTab;
    private String categoryId;
    private FileChoiceParams filterParams;
    private boolean withHome;


    public OrgFileListContainerAdapter(Context context, FragmentManager fm,
                                       FileListParams parms, boolean remain,
                                       String cid, FileChoiceParams filterParams,
                                       boolean withHome) {
        super(fm);
        this.context = context;
        this.options = parms;
        this.showRemainTab = remain;
        this.categoryId = cid;
        this.filterParams = filterParams;
        this.withHome = withHome;
        // Builds the pages right away, so the adapter has content before the pager first asks for
        // it.
        reload();
    }

    /**
     * Clears and refills both lists. The main page is always added, and the starred page only when
     * showRemainTab is set. Each page gets freshly created param objects, so no two pages share
     * mutable params with each other or with the caller.
     */
    void buildPages() {
        this.fragments.clear();
        this.titles.clear();

        if (this.withHome) {
            FileListParams options = new FileListParams();
            FileChoiceParams filterParams = new FileChoiceParams();
            applyFilterParams(filterParams);
            applyOptions(options);
            options.setFolderName(context.getString(R.string.b3_));
            options.setShowSysdir(1);
            addFragment(FileListChoiceBaseFragment.newInstanceWithType(
                    this.categoryId, options, filterParams, OfficeFileListChoiceFragment.class, 0));
        } else {
            FileChoiceParams filterParams = new FileChoiceParams();
            applyFilterParams(filterParams);
            FileListParams options = new FileListParams();
            applyOptions(options);
            // Must come after applyOptions, which would otherwise reset the sysdir value to 1.
            options.setShowSysdir(3);
            addFragment(FileListChoiceBaseFragment.newInstanceWithType(
                    this.categoryId, options, filterParams, OfficeFileListChoiceFragment.class, 0));
        }

        // The starred page is created with type 2, while the main page uses type 0.
        if (this.showRemainTab) {
            FileChoiceParams filterParams1 = new FileChoiceParams();
            applyFilterParams(filterParams1);
            FileListParams options1 = new FileListParams();
            applyOptions(options1);
            options1.setStar(true);
            options1.setFolderName(context.getString(R.string.b61));
            options1.setShowSysdir(1);
            addFragment(FileListChoiceBaseFragment.newInstanceWithType(
                    this.categoryId, options1, filterParams1, OfficeFileListChoiceFragment.class, 2));
        }

        this.titles.add(context.getString(R.string.b3_));
        if (this.showRemainTab) {
            this.titles.add(context.getString(R.string.cgd));
        }
    }

    /**
     * Copies the caller's selection settings onto a page's params. If filterParams is null, target
     * keeps its defaults. Saving the last cid is switched off on every page, whatever the caller
     * passed.
     */
    private void applyFilterParams(FileChoiceParams target) {
        if (target != null && this.filterParams != null) {
            target.setChoiceMode(this.filterParams.getChoiceMode());
            target.setEventBusFlag(this.filterParams.getEventBusFlag());
            target.setSelectedFiles(this.filterParams.getSelectedFiles());
            target.setFileSizeLimit(this.filterParams.getFileSizeLimit());
            target.setSelectLimit(this.filterParams.getSelectLimit());

            target.setSaveLastCid(false);
        }
    }

    /**
     * Always sets sysdir to 1 when options exist. Any page that needs another value has to set it
     * after this call.
     */
    private void applyOptions(FileListParams target) {
        if (target != null && this.options != null) {
            target.setShowSysdir(1);
            target.setType(this.options.getType());
            target.setStdir(this.options.getStdir());
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void reload() {
        buildPages();
    }

    /**
     * Every page is reported as gone, so the pager drops and rebuilds them after a reload.
     */
    @Override
    public int getItemPosition(Object object) {
        return BaseFragmentPagerAdapter.POSITION_NONE;
    }

    @Override
    protected int getPageCount() {
        return titles.size();
    }

    @Override
    protected String getTagPrefix() {
        return "OrgFileListContainerAdapter";
    }
}
