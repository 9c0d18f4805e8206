package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarRemindOrRepeatAdapter;
import com.melverel.cloudoffice.UI.Calendar.model.TagInfo;
import com.melverel.cloudoffice.View.DividerItemDecoration;

/**
 * Base for a list of reminder or repeat options; subclasses fill the adapter in loadData.
 */
public abstract class AbsCalendarRemindOrRepeatFragment extends BaseFragment {
    @BindView(R.id.calendar_remind_or_repeat_rv)
    RecyclerView calendarRecyclerView;

    protected CalendarRemindOrRepeatAdapter<TagInfo> adapter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_calendar_remind_or_repeat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called with the saved state rather than the arguments.
        readArguments(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is set up in onActivityCreated because the divider and the adapter need the
        // activity context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        calendarRecyclerView.setLayoutManager(layoutManager);
        // 1: vertical list orientation
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), 1, ContextCompat.getDrawable(getActivity(), R.drawable.list_divider));
        calendarRecyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter exists only from this point, so subclasses must not touch it before loadData
        // is called.
        adapter=new CalendarRemindOrRepeatAdapter<>(getActivity());
        calendarRecyclerView.setAdapter(adapter);
        // Runs last, after the adapter is attached, so data given to the adapter shows up at once.
        loadData();
    }


    private void readArguments(Bundle savedInstanceState) {

    }

    public abstract void loadData();

    private void initViews() {

    }

}
