package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarRemindAdapter;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarRemindOption;

/**
 * This lists reminder and repeat options and forwards item clicks to the host activity when it
 * implements OnItemClickListener.
 */
public class CalendarRemindFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private CalendarRemindAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;

    @BindView(android.R.id.list)
    ListView mListView;

    /**
     * The date argument is stored as "key_remind". Both ints are later matched by the adapter as
     * selected values.
     */
    public static CalendarRemindFragment newInstance(boolean showRemind, int date, int repeat) {
        MethodBeat.i(44706);

        CalendarRemindFragment instance = new CalendarRemindFragment();
        Bundle args = new Bundle();
        args.putInt("key_remind", date);
        args.putInt("key_repeat", repeat);
        args.putBoolean("key_show_remind", showRemind);
        instance.setArguments(args);

        MethodBeat.o(44706);

        return instance;
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(44707);
        super.onAttach(activity);
        // A host that does not implement the listener still gets selection highlighting, but it is
        // not notified of clicks.
        if (activity instanceof AdapterView.OnItemClickListener) {
            itemClickListener = ((AdapterView.OnItemClickListener) activity);
        }
        MethodBeat.o(44707);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44708);

        super.onActivityCreated(savedInstanceState);
        // When arguments are missing, -1 is passed as the selected value and the remind options
        // are shown.
        int remind = -1, repeat = -1;
        boolean showRemind = true;
        if (getArguments() != null) {
            remind = getArguments().getInt("key_remind", -1);
            repeat = getArguments().getInt("key_repeat", -1);
            showRemind = getArguments().getBoolean("key_show_remind", true);
        }
        adapter = new CalendarRemindAdapter(getActivity(), CalendarRemindOption.createOptions(showRemind));
        adapter.setSelectedRemindValue(remind);
        adapter.setSelectedRepeatValue(repeat);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);

        MethodBeat.o(44708);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(44709);
        // The adapter selects the item first, so the listener sees the updated selection when it
        // reads getRemindSelection.
        adapter.selectItem(position);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(parent, view, position, id);
        }
        MethodBeat.o(44709);
    }

    /**
     * This is only valid after onActivityCreated; before that, adapter is null.
     */
    public CalendarRemindOption getRemindSelection() {
        MethodBeat.i(44710);
        final CalendarRemindOption ret = adapter.getSelectedRemind();
        MethodBeat.o(44710);
        return ret;
    }

    public CalendarRemindOption getRepeatSelection() {
        MethodBeat.i(44711);
        final CalendarRemindOption ret = adapter.getSelectedRepeat();
        MethodBeat.o(44711);
        return ret;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a8h;
    }
}
