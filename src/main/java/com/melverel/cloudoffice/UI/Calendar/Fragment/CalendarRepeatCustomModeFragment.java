package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarRecyclerViewAdapter;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarRecyclerViewItemDecoration;
import com.melverel.cloudoffice.UI.Calendar.model.RepeatRule;
import com.melverel.cloudoffice.UI.Calendar.model.TagInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick which weekdays, month days or months a custom repeat covers, depending on the
 * current repeat mode.
 */
public class CalendarRepeatCustomModeFragment extends CalendarRepeatChoiceBaseFragment {

    private GridLayoutManager layoutManager;

    private String[] weekLabels;

    private String[] monthLabels;

    private CalendarRecyclerViewAdapter<TagInfo> adapter;

    /**
     * Placeholder width used only to build the layout manager; loadItems() replaces it before any
     * items are shown.
     */
    private int spanCount = 1;

    @BindView(R.id.calendar_repeat_custom_mode_rv)
    RecyclerView calendarRecyclerView;

    public static CalendarRepeatCustomModeFragment newInstance(RepeatRule repeatRule) {
        MethodBeat.i(44642);
        CalendarRepeatCustomModeFragment calendarRepeatCustomModeFragment = new CalendarRepeatCustomModeFragment();
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("key_repeat_choice", repeatRule);
        calendarRepeatCustomModeFragment.setArguments(bundle);
        MethodBeat.o(44642);
        return calendarRepeatCustomModeFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodBeat.i(44643);
        super.onCreate(bundle);
        initData(bundle);
        MethodBeat.o(44643);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        MethodBeat.i(44644);
        super.onActivityCreated(bundle);
        // Views are bound by this point, so the list is configured here rather than in onCreate().
        this.calendarRecyclerView.addItemDecoration(new CalendarRecyclerViewItemDecoration(ContextCompat.getColor(getActivity(), R.color.nw), 1.0f));
        // Turned off so the list scrolls with its parent instead of handling scroll gestures on
        // its own.
        this.calendarRecyclerView.setNestedScrollingEnabled(false);
        this.layoutManager = new GridLayoutManager(getActivity(), this.spanCount);
        this.calendarRecyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new CalendarRecyclerViewAdapter<>(getActivity());
        this.adapter.setOnItemClickListener(tagInfo -> onItemClick(tagInfo));
        this.calendarRecyclerView.setAdapter(this.adapter);
        // Needs weekLabels and monthLabels, which initData() filled in onCreate().
        loadItems();
        MethodBeat.o(44644);
    }

    private void initData(Bundle bundle) {
        MethodBeat.i(44645);
        this.weekLabels = getResources().getStringArray(R.array.j);
        this.monthLabels = getResources().getStringArray(R.array.l);
        MethodBeat.o(44645);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.a4r;
    }

    // Builds the selectable items and the grid width for the current repeat mode.
    private void loadItems() {
        ArrayList arrayList;
        MethodBeat.i(44646);
        arrayList = new ArrayList();
        int repeatMode = this.repeatChoice.getRepeatMode();
        List<Integer> repeatDetails = this.repeatChoice.getRepeatDetails(repeatMode);
        switch (repeatMode) {
            case 1:
                arrayList.clear();
                for (int i = 0; i < this.weekLabels.length; i++) {
                    arrayList.add(new TagInfo(this.weekLabels[i], Integer.valueOf(i + 1), repeatDetails != null && repeatDetails.contains(Integer.valueOf(i + 1))));
                }
                this.spanCount = 4;
                break;
            case 2:
                arrayList.clear();
                // Always lists 31 days, whatever the month; a day that a month lacks still shows
                // here.
                for (int i2 = 1; i2 <= 31; i2++) {
                    arrayList.add(new TagInfo("" + i2, Integer.valueOf(i2), repeatDetails != null && repeatDetails.contains(Integer.valueOf(i2))));
                }
                // Seven columns make 31 days fill four full rows and three cells of a fifth.
                this.spanCount = 7;
                break;
            case 3:
                arrayList.clear();
                for (int i3 = 0; i3 < this.monthLabels.length; i3++) {
                    arrayList.add(new TagInfo(this.monthLabels[i3], Integer.valueOf(i3 + 1), repeatDetails != null && repeatDetails.contains(Integer.valueOf(i3 + 1))));
                }
                this.spanCount = 6;
                break;
        }
        this.layoutManager.setSpanCount(this.spanCount);
        this.adapter.setItems(arrayList);
        MethodBeat.o(44646);
    }

    public void refresh(RepeatRule repeatChoice) {
        MethodBeat.i(44647);
        // Before onActivityCreated() there is no adapter or layout manager, so the new rule is
        // dropped. It is not stored, and the list will show the rule held at creation.
        if (this.layoutManager == null || this.adapter == null) {
            MethodBeat.o(44647);
        } else {
            this.repeatChoice = repeatChoice;
            loadItems();
            MethodBeat.o(44647);
        }
    }

    @Override
    public void onRepeatChanged(RepeatRule repeatRule, RepeatRule repeatRule2) {
    }

    private void onItemClick(TagInfo tagInfo) {
        MethodBeat.i(44648);
        // The whole selection is saved for the current mode after each tap, not just the tapped
        // item.
        this.repeatChoice.setRepeatDetails(this.repeatChoice.getRepeatMode(), this.adapter.getSelectedIds());
        applyRepeatChoice();
        MethodBeat.o(44648);
    }
}
