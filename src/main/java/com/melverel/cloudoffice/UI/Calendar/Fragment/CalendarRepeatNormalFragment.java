package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarRemindOrRepeatAdapter;
import com.melverel.cloudoffice.UI.Calendar.util.RepeatRemindHolder;
import com.melverel.cloudoffice.UI.Calendar.model.RepeatRule;
import com.melverel.cloudoffice.UI.Calendar.model.TagInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * List of preset repeat types; choosing one also sets the mode and frequency on the shared rule.
 */
public class CalendarRepeatNormalFragment extends AbsCalendarRemindOrRepeatFragment implements CalendarRemindOrRepeatAdapter.OnItemSelectListener, RepeatRemindHolder.RepeatChangeListener {

    RepeatRule repeatRule;

    RepeatRemindHolder repeatRemindHolder;

    public static AbsCalendarRemindOrRepeatFragment newInstance(RepeatRule repeatRule) {
        MethodBeat.i(45145);
        CalendarRepeatNormalFragment calendarRepeatNormalFragment = new CalendarRepeatNormalFragment();
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("key_repeat_choice", repeatRule);
        calendarRepeatNormalFragment.setArguments(bundle);
        MethodBeat.o(45145);
        return calendarRepeatNormalFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        MethodBeat.i(45146);
        super.onCreate(bundle);
        // The holder restores the rule from the arguments or the saved state, so repeatRule must
        // be read after init().
        this.repeatRemindHolder = new RepeatRemindHolder();
        this.repeatRemindHolder.setRepeatChangeListener(this);
        this.repeatRemindHolder.initFromFragment(this, bundle);
        this.repeatRule = this.repeatRemindHolder.getRepeatChoice();
        MethodBeat.o(45146);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(45147);
        super.onDestroy();
        // The holder is created in onCreate(), so it can be null only when that never ran.
        if (this.repeatRemindHolder != null) {
            this.repeatRemindHolder.unregister();
        }
        MethodBeat.o(45147);
    }

    @Override
    public void loadData() {
        MethodBeat.i(45148);
        if (this.adapter == null) {
            MethodBeat.o(45148);
            return;
        }
        this.adapter.setOnItemSelectListener(this);
        ArrayList arrayList = new ArrayList();
        // The TreeMap sorts the entries by type key, so the presets always appear in ascending key
        // order, whatever order the label map has.
        for (Map.Entry entry : (java.util.Set<Map.Entry>) new TreeMap(RepeatRule.getRepeatTypeLabels()).entrySet()) {
            arrayList.add(new TagInfo((String) entry.getValue(), (Integer) entry.getKey(), false));
        }
        this.adapter.setItems(arrayList);
        // The repeat type is passed as the selected position. This works only while the keys match
        // their list positions.
        this.adapter.setSelectedPosition(this.repeatRule.getRepeatType());
        MethodBeat.o(45148);
    }

    @Override
    public void onRepeatChanged(RepeatRule repeatRule, RepeatRule repeatRule2) {
        MethodBeat.i(45149);
        // A redraw happens only when the type actually changes; updates that change mode or
        // details alone are ignored here.
        if (this.adapter != null && repeatRule != null && repeatRule2 != null && repeatRule.getRepeatType() != repeatRule2.getRepeatType()) {
            this.adapter.notifyDataSetChanged();
        }
        MethodBeat.o(45149);
    }

    @Override
    public void onItemSelected(int i, TagInfo tagInfo) {
        MethodBeat.i(45150);
        // The color index of a tag holds its repeat-type key.
        this.adapter.setSelectedPosition(tagInfo.getColorIndex().intValue());
        this.repeatRule.setRepeatType(tagInfo.getColorIndex().intValue());
        // Each preset repeat type implies a repeat mode and frequency.
        switch (this.repeatRule.getRepeatType()) {
            case 1:
            case 2:
                // Types 1 and 2 only reset the mode to 0 and keep the old frequency; any type not
                // listed keeps both.
                this.repeatRule.setRepeatMode(0);
                break;
            case 3:
                this.repeatRule.setRepeatMode(1);
                // The first frequency argument matches the mode; for example, type 6 gives mode 2
                // with a step of 3.
                this.repeatRule.setFrequency(1, 1);
                break;
            case 4:
                this.repeatRule.setRepeatMode(1);
                this.repeatRule.setFrequency(1, 2);
                break;
            case 5:
                this.repeatRule.setRepeatMode(2);
                this.repeatRule.setFrequency(2, 1);
                break;
            case 6:
                this.repeatRule.setRepeatMode(2);
                this.repeatRule.setFrequency(2, 3);
                break;
            case 7:
                this.repeatRule.setRepeatMode(3);
                this.repeatRule.setFrequency(3, 1);
                break;
        }
        // Handing the rule back to the holder is what informs the listeners; changing the fields
        // alone notifies no one.
        this.repeatRemindHolder.dispatchRepeat(this.repeatRule);
        MethodBeat.o(45150);
    }
}
