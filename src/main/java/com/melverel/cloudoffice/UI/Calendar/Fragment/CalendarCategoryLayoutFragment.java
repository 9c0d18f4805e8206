package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDate;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Activity.BaseSearchBarActivity;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryLayoutFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryModel;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

public class CalendarCategoryLayoutFragment extends TaskCategoryLayoutFragment {
    /**
     * Taken from the c_type argument; a value above 0 applies the filter as soon as the model is
     * built.
     */
    int categoryType;

    public static CalendarCategoryLayoutFragment newInstance(String cid, String uid, int type, String tStart, String tEnd, String tType) {
        MethodBeat.i(43874);
        CalendarCategoryLayoutFragment fragment = new CalendarCategoryLayoutFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", cid);
        bundle.putString("userId", uid);
        bundle.putString("t_start", tStart);
        bundle.putString("t_end", tEnd);
        bundle.putString("t_type", tType);
        bundle.putInt("c_type", type);
        fragment.setArguments(bundle);
        MethodBeat.o(43874);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(43875);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryType = getArguments().getInt("c_type");
        }
        MethodBeat.o(43875);
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(43876);
        super.onAttach(context);
        if (context instanceof BaseSearchBarActivity) {
            this.callback = (BaseSearchBarActivity) context;
        }
        MethodBeat.o(43876);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(43877);
        super.onActivityCreated(savedInstanceState);
        if (categoryModel == null) {
            initCategoryModel();
        }
        // The model is published to the shared memory cache under "catemodel" each time the
        // activity is created.
        MemoryCache.getInstance().put("catemodel", categoryModel);
        bindClickListeners();
        MethodBeat.o(43877);
    }

    @Override
    protected void initCategoryModel() {
        MethodBeat.i(43878);
        super.initCategoryModel();
        categoryModel.c_type = categoryType;
        if (categoryType > 0) {
            onFilterChanged();
        }
        MethodBeat.o(43878);
    }

    @Override
    protected void bindClickListeners() {
        MethodBeat.i(43879);
        super.bindClickListeners();
        MethodBeat.o(43879);
    }

    @Override
    protected void onFilterReset() {
        MethodBeat.i(43880);

        categoryModel = new TaskCategoryModel();
        // A reset always falls back to type 2, and categoryType is kept in step so a later
        // initCategoryModel uses the same type.
        categoryModel.c_type = 2;
        categoryType = categoryModel.c_type;
        onFilterChanged();
        category_time.setText(TaskCategoryModel.getSortTextId(categoryModel.timeModel.timeType));

        MethodBeat.o(43880);
    }

    @Override
    public boolean validateRange(String tStart, String tEnd) {
        MethodBeat.i(43881);

        if (TextUtils.isEmpty(tStart) && !TextUtils.isEmpty(tEnd)) {
            ToastUtils.show(getActivity(), getActivity().getString(R.string.c6j));
            MethodBeat.o(43881);
            return true;
        }
        if (!TextUtils.isEmpty(tStart) && TextUtils.isEmpty(tEnd)) {
            ToastUtils.show(getActivity(), getActivity().getString(R.string.c6i));
            MethodBeat.o(43881);
            return true;
        }

        // Dates are given as yyyyMMdd; the range may span at most 365 days
        if (!TextUtils.isEmpty(tStart) && !TextUtils.isEmpty(tEnd)
                && tStart.length() == 8 && tEnd.length() == 8) {
            try {
                int year = Integer.parseInt(tStart.substring(0, 4));
                int month = Integer.parseInt(tStart.substring(4, 6));
                int day = Integer.parseInt(tStart.substring(6, 8));
                // CalendarDate months are 0-based, so "20240315" becomes month index 2.
                CalendarDate startDay = CalendarDate.of(year, month - 1, day);

                year = Integer.parseInt(tEnd.substring(0, 4));
                month = Integer.parseInt(tEnd.substring(4, 6));
                day = Integer.parseInt(tEnd.substring(6, 8));
                CalendarDate endDay = CalendarDate.of(year, month - 1, day);

                long gap = endDay.toDate().getTime() - startDay.toDate().getTime();
                // The limit is 365 days in milliseconds, 31536000000. A full leap year, such as
                // Jan 1 to Jan 1 of the next year, is 366 days and is rejected.
                if (gap > 365 * 24 * 60 * 60 * 1000L) {
                    ToastUtils.show(getActivity(), getActivity().getString(R.string.a5_));
                    MethodBeat.o(43881);
                    return true;
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        MethodBeat.o(43881);
        return false;
    }
}
