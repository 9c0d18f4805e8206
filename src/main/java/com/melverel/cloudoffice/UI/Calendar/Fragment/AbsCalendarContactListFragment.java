package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.View.autolabel.AutoLabelUI;

/**
 * Base for fragments that show a calendar entry's contacts as labels; subclasses decide which
 * labels to add from the parsed detail.
 */
public abstract class AbsCalendarContactListFragment extends BaseFragment {
    @BindView(R.id.label_view)
    AutoLabelUI mAutoLabelUI;

    CalendarEvent3 detail;

    /**
     * Creates a list fragment of the given class for the event; the event goes in as the "detail"
     * argument that onCreate reads.
     */
    public static <T extends AbsCalendarContactListFragment> T create(CalendarEvent3 detail, Class<T> cls) {
        try {
            T fragment = cls.newInstance();
            Bundle args = new Bundle();
            args.putParcelable("detail", detail);
            fragment.setArguments(args);
            return fragment;
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_calendar_contact_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read once in onCreate, so detail stays null when the fragment was created without
            // arguments and fillLabels must accept a null detail.
            detail = getArguments().getParcelable("detail");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The label layout has to be set before fillLabels adds any label, or the labels would use
        // the widget's default layout.
        mAutoLabelUI.setLabelLayout(R.layout.item_calendar_contact_label);
        fillLabels(mAutoLabelUI, detail);

    }

    protected abstract void fillLabels(AutoLabelUI autoLabelUI, CalendarEvent3 calendarDetail);
}
