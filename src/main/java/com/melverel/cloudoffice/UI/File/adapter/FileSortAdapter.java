package com.melverel.cloudoffice.UI.File.adapter;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:文件排序Adapter
 */
public class FileSortAdapter extends SortCheckAdapter {

    /**
     * getItems2 is called from the super constructor, before this field is initialized, so that
     * call reads the default false and the first array is used.
     */
    private boolean useAltOptions = false;

    public FileSortAdapter(Context context, int checkedPosition) {
        super(context, checkedPosition);
    }

    @Override
    public List<SortItem> getItems2() {
        MethodBeat.i(48750);

        List<SortItem> list = new ArrayList<>();
        String[] strings;
        if (!useAltOptions) {
            strings = YYWCloudOfficeApplication.getInstance().getApplicationContext().getResources()
                    .getStringArray(R.array.ab);
        } else {
            strings = YYWCloudOfficeApplication.getInstance().getApplicationContext().getResources()
                    .getStringArray(R.array.ac);
        }
        // An empty array yields an empty list, and setCheckedAt in the constructor then throws for
        // any position.
        if (strings != null && strings.length > 0) {
            for (int i = 0; i < strings.length; i++) {
                list.add(new SortItem(strings[i]));
            }
        }
        MethodBeat.o(48750);
        return list;
    }
}
