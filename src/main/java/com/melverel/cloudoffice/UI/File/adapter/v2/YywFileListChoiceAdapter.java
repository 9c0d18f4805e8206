package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.fragment.v2.FileListChoiceBaseFragment;
import com.melverel.cloudoffice.UI.File.fragment.v2.YywFileListChoiceFragment;
import com.melverel.cloudoffice.UI.File.callback.FileChoiceParams;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.ArrayList;
import java.util.List;

public class YywFileListChoiceAdapter extends BaseFragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList();
    private final Context context;
    private int mode;
    private String folderId;
    private FileListParams listParams;
    private FileChoiceParams filterParams;

    private boolean showExtraTab;

    private boolean singleChoice;

    public YywFileListChoiceAdapter(Context context, FragmentManager fm, int mode, String folderId, FileListParams listParams, FileChoiceParams filterParams, boolean showExtraTab, boolean singleChoice) {
        super(fm);
        MethodBeat.i(48834);
        this.context = context;
        this.mode = mode;
        this.folderId = folderId;
        this.listParams = listParams;
        this.filterParams = filterParams;
        this.showExtraTab = showExtraTab;
        this.singleChoice = singleChoice;

        refreshPages();
        MethodBeat.o(48834);
    }

    void buildPages() {
        MethodBeat.i(48835);
        fragments.clear();
        titles.clear();
        FileListParams params1 = new FileListParams();
        configureParams(params1, 0);
        FileChoiceParams filterParams1 = new FileChoiceParams();
        configureFilter(filterParams1);
        params1.setShowSysdir(1);
        addFragment(FileListChoiceBaseFragment.newInstanceWithType(folderId, params1, filterParams1, YywFileListChoiceFragment.class, 0));

        FileListParams params2 = new FileListParams();
        configureParams(params2, 1);
        FileChoiceParams filterParams2 = new FileChoiceParams();
        configureFilter(filterParams2);
        params2.setShowSysdir(1);
        addFragment(FileListChoiceBaseFragment.newInstanceWithType(folderId, params2, filterParams2, YywFileListChoiceFragment.class, 1));

        FileListParams params3 = new FileListParams();
        configureParams(params3, 2);
        FileChoiceParams filterParams3 = new FileChoiceParams();
        configureFilter(filterParams3);
        params3.setShowSysdir(1);
        addFragment(FileListChoiceBaseFragment.newInstanceWithType(folderId, params3, filterParams3, YywFileListChoiceFragment.class, 2));

        titles.add(context.getString(R.string.b3_));
        titles.add(context.getString(R.string.c9m));
        titles.add(context.getString(R.string.cgd));
        if (showExtraTab) {
            FileListParams params4 = new FileListParams();
            configureParams(params4, 3);
            FileChoiceParams filterParams4 = new FileChoiceParams();
            configureFilter(filterParams4);
            params4.setShowSysdir(1);
            addFragment(FileListChoiceBaseFragment.newInstanceWithType(folderId, params4, filterParams4, YywFileListChoiceFragment.class, 3));
            titles.add(context.getString(R.string.c76));
        }
        MethodBeat.o(48835);
    }

    private void configureParams(FileListParams params, int way) {
        MethodBeat.i(48836);
        if (params != null && listParams != null) {
            int topFileWay = SettingManager.getInstance().getFileSettings().getAccountInfo(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());

            params.setShowSysdir(1);
            params.setType(listParams.getType());
            params.setStdir(listParams.getStdir());
            if (topFileWay == way && filterParams != null) {
                if (filterParams.isSaveLastCid() && way != 3)
                    params.setCid(listParams.getCid());
            }
        }
        MethodBeat.o(48836);
    }

    private void configureFilter(FileChoiceParams filterParams1) {
        MethodBeat.i(48837);
        if (filterParams1 != null && filterParams != null) {
            filterParams1.setChoiceMode(filterParams.getChoiceMode());
            filterParams1.setEventBusFlag(filterParams.getEventBusFlag());
            filterParams1.setSelectedFiles(filterParams.getSelectedFiles());
            filterParams1.setFileSizeLimit(filterParams.getFileSizeLimit());
            filterParams1.setSelectLimit(filterParams.getSelectLimit());
            filterParams1.setSaveLastCid(true);
        }
        MethodBeat.o(48837);
    }

    @Override
    protected String getTagPrefix() {
        return "YywFileListChoiceAdapter";
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(48838);
        CharSequence charSequence = titles.get(position);
        MethodBeat.o(48838);
        return charSequence;
    }

    public void refreshPages() {
        MethodBeat.i(48839);
        buildPages();
        MethodBeat.o(48839);
    }

    @Override
    protected int getPageCount() {
        MethodBeat.i(48840);
        int size = titles.size();
        MethodBeat.o(48840);
        return size;
    }
}
