package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskNoticeNewFragment;
import com.melverel.cloudoffice.UI.Task.Model.OnIndexChangeListener;
import com.melverel.cloudoffice.UI.Task.View.StringCallback;

/**
 * TaskNoticeNewFragment viewpager 适配器
 */
public class TaskNoticeMainAdapter extends BaseFragmentPagerAdapter implements OnIndexChangeListener {

    /**
     * Page count equals this array's length. addPages adds exactly two fragments in the same order
     * as these titles.
     */
    public int[] titleResIds = new int[]{
            R.string.cyz,
            R.string.u0,
    };

    protected Context context;

    public TaskNoticeMainAdapter(Context context, FragmentManager fm) {
        super(fm);
        MethodBeat.i(81201);
        this.context = context;
        MethodBeat.o(81201);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        MethodBeat.i(81202);
        CharSequence pageTitle = context.getString(titleResIds[i]);
        MethodBeat.o(81202);
        return pageTitle;
    }

    public void addPages() {
        MethodBeat.i(81203);
        addFragment(TaskNoticeNewFragment.newInstance(0, 0, false, false));
        addFragment(TaskNoticeNewFragment.newInstance(0, 0, true, false));
        MethodBeat.o(81203);
    }

    @Override
    protected int getPageCount() {
        return titleResIds.length;
    }

    public void dispatchSearch(String result) {
        MethodBeat.i(81204);
        // Null or empty results are not dispatched.
        if (TextUtils.isEmpty(result)) {
            MethodBeat.o(81204);
            return;
        }
        if (!getFragments().isEmpty()) {
            for (Fragment f : getFragments()) {
                // Only added fragments that implement StringCallback receive the search result.
                if (f instanceof StringCallback && f.isAdded()) {
                    ((StringCallback) f).onResult(result);
                }
            }
        }
        MethodBeat.o(81204);
    }

    @Override
    public void onIndexChanged(int currentIndex) {
        MethodBeat.i(81205);
        if (!getFragments().isEmpty()) {
            for (Fragment f : getFragments()) {
                // Forwards the index only to added child fragments that implement the listener.
                if (f instanceof OnIndexChangeListener && f.isAdded()) {
                    ((OnIndexChangeListener) f).onIndexChanged(currentIndex);
                }
            }
        }
        MethodBeat.o(81205);
    }

    @Override
    protected String getTagPrefix() {
        return "TaskNoticeMainAdapter:";
    }
}
