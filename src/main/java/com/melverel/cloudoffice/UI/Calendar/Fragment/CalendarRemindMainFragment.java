package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.RemindChoice;

/**
 * Shows a normal-remind section and a custom-remind section for the shared remind choice, each
 * hosted as a child fragment in its own container.
 */
public class CalendarRemindMainFragment extends CalendarRemindChoiceBaseFragment {

    @BindView(R.id.normal_remind_layout)
    View mNormalRemindLayout;

    @BindView(R.id.custom_remind_layout)
    View mCustomRemindLayout;

    /**
     * The choice travels under "key_remind_choice"; the fragment returned by this factory reads it
     * from that key, so the key must match.
     */
    public static CalendarRemindMainFragment newInstance(RemindChoice remindChoice) {
        MethodBeat.i(45212);
        CalendarRemindMainFragment fragment = new CalendarRemindMainFragment();
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("key_remind_choice", remindChoice);
        fragment.setArguments(bundle);
        MethodBeat.o(45212);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(45213);
        super.onActivityCreated(savedInstanceState);
        // Both sections are built only once the activity exists, because child fragment
        // transactions need an attached host.
        updateNormalRemindLayout();
        updateCustomRemindLayout();
        MethodBeat.o(45213);
    }

    @Override
    public void onRemindChanged(RemindChoice oldRepeat, RemindChoice newRepeat) {
        MethodBeat.i(45214);
        // Either side being null means there is nothing to compare, so no section is rebuilt.
        if(oldRepeat == null || newRepeat == null){
            MethodBeat.o(45214);
            return;
        }
        if(oldRepeat.isNormalRemindHidden() != newRepeat.isNormalRemindHidden()){
            updateNormalRemindLayout();
        }
        // This compares with != on whatever getCustomRemind returns; for an object that is a
        // reference comparison, not equality.
        if(oldRepeat.getCustomRemind() != newRepeat.getCustomRemind()){
            updateCustomRemindLayout();
        }
        MethodBeat.o(45214);
    }

    private void updateNormalRemindLayout() {
        MethodBeat.i(45215);
        if(remindChoice.isNormalRemindHidden()){
            mNormalRemindLayout.setVisibility(View.GONE);
        } else {
            mNormalRemindLayout.setVisibility(View.VISIBLE);
        }
        // The child fragment is looked up by its container id, so at most one normal-remind
        // fragment lives in that container.
        Fragment target = getChildFragmentManager().findFragmentById(R.id.normal_remind_layout);
        if(remindChoice.isNormalRemindHidden()) {
            if(target!=null){
                getChildFragmentManager().beginTransaction().remove(target).commit();
            }
        } else {
            if(target == null) {
                target = CalendarRemindNormalFragment.newInstance(remindChoice);
                getChildFragmentManager().beginTransaction().add(R.id.normal_remind_layout, target).commit();
            } else {
                // An existing fragment is shown again rather than re-added, which keeps its state
                // and avoids stacking a second one in the container.
                getChildFragmentManager().beginTransaction().show(target).commit();
            }
        }
        MethodBeat.o(45215);
    }

    private void updateCustomRemindLayout() {
        MethodBeat.i(45216);
        Fragment target = getChildFragmentManager().findFragmentById(R.id.custom_remind_layout);
        // The custom section is always visible; it is only created the first time and never
        // removed here.
        if(target == null) {
            target = CalendarRemindCustomFragment.newInstance(remindChoice);
            getChildFragmentManager().beginTransaction().add(R.id.custom_remind_layout, target).commit();
        }
        mCustomRemindLayout.setVisibility(View.VISIBLE);
        MethodBeat.o(45216);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a4n;
    }
}
