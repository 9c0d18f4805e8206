package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarRemindOrRepeatAdapter;
import com.melverel.cloudoffice.UI.Calendar.util.RepeatRemindHolder;
import com.melverel.cloudoffice.UI.Calendar.model.RemindChoice;
import com.melverel.cloudoffice.UI.Calendar.model.TagInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the normal remind options and writes the chosen one back into the shared remind choice
 * through the holder.
 */
public class CalendarRemindNormalFragment extends AbsCalendarRemindOrRepeatFragment implements CalendarRemindOrRepeatAdapter.OnItemSelectListener, RepeatRemindHolder.RemindChangeListener {

    RepeatRemindHolder presenter;

    public static CalendarRemindNormalFragment newInstance(RemindChoice remindChoice) {
        MethodBeat.i(43984);
        CalendarRemindNormalFragment fragment = new CalendarRemindNormalFragment();
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("key_remind_choice", remindChoice);
        fragment.setArguments(bundle);
        MethodBeat.o(43984);
        return fragment;
    }


    RemindChoice remindChoice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(43985);
        super.onCreate(savedInstanceState);
        presenter = new RepeatRemindHolder();
        presenter.setRemindChangeListener(this);
        // The holder is told about this fragment before init so no change raised during init is
        // missed; the choice is read only after init.
        presenter.initFromFragment(this, savedInstanceState);
        remindChoice = presenter.getRemindChoice();

        MethodBeat.o(43985);
    }

    @Override
    public void loadData() {
        MethodBeat.i(43986);
        // loadData can run before the adapter exists; in that case the list is left empty.
        if (adapter == null) {
            MethodBeat.o(43986);
            return;
        }
        adapter.setOnItemSelectListener(this);

        List<TagInfo> items = new ArrayList<>();
        String[] activityStrs = getResources().getStringArray(R.array.i);
        // item values are one-based
        for (int i = 0; i < activityStrs.length; i++) {
            items.add(new TagInfo(activityStrs[i], i + 1, false));
        }
        adapter.setItems(items);
        // Selection uses the stored remind value, which is one-based like the item values, not a
        // list index.
        adapter.setSelectedPosition(remindChoice.getNormalRemind());
        MethodBeat.o(43986);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(43987);
        super.onDestroy();
        if (presenter != null) {
            presenter.unregister();
        }
        MethodBeat.o(43987);
    }

    @Override
    public void onItemSelected(int position, TagInfo item) {
        MethodBeat.i(43988);
        // The selected position is set from the item's value, not from the adapter position passed
        // in.
        adapter.setSelectedPosition(item.getColorIndex().intValue());
        remindChoice.setNormalRemind(item.getColorIndex().intValue());
        presenter.dispatchRemind(remindChoice);
        MethodBeat.o(43988);
    }

    @Override
    public void onRemindChanged(RemindChoice oldRepeat, RemindChoice newRepeat) {
        MethodBeat.i(43989);
        if (adapter == null || oldRepeat == null || newRepeat == null) {
            MethodBeat.o(43989);
            return;
        }
        // Only a change of remind type redraws the list; other changes leave it as is.
        if (oldRepeat.getRemindType() != newRepeat.getRemindType()) {
            adapter.notifyDataSetChanged();
        }
        MethodBeat.o(43989);
    }
}
