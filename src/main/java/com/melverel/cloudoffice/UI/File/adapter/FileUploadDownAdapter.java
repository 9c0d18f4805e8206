package com.melverel.cloudoffice.UI.File.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.Download.MainDownloadFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Upload.fragment.TransferUploadFragment;

/**
 * Description:下载、上传Tab页面
 */
public class FileUploadDownAdapter extends BaseFragmentPagerAdapter {

    /**
     * The page count comes from this array, so addPages must add exactly one fragment per title,
     * in the same order: download first, then upload.
     */
    public static int[] titleResIds = {R.string.fm, R.string.b74};
    private Context context;

    public FileUploadDownAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public void addPages() {
        MethodBeat.i(48765);
        addFragment(new MainDownloadFragment());
        addFragment(new TransferUploadFragment());
        MethodBeat.o(48765);
    }

    @Override
    protected int getPageCount() {
        return titleResIds.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(48766);
        String title = context.getString(titleResIds[position]);
        MethodBeat.o(48766);
        return title;
    }

    @Override
    protected String getTagPrefix() {
        return "FileUploadDownAdapter";
    }
}
