package com.melverel.cloudoffice.UI.user.contact.choicev2.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.GroupSimpleAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev2.adapter.PlainListAdapter;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsChatGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ChatGroupListFragment;

/**
 * Group list tab used when choosing a single chat group; it reads the event flag passed by
 * ChoiceBuilder and swaps in a plain list adapter.
 */
public class SingleChatGroupChoiceFragment extends ChatGroupListFragment {

    String eventBusFlag;

    @Override
    protected void readArguments(Bundle arguments) {
        MethodBeat.i(66434);
        super.readArguments(arguments);
        if (arguments != null) {
            // Same key that ChoiceBuilder.buildArgs writes; stays null when no arguments were
            // given.
            eventBusFlag = arguments.getString("contact_event_bus_flag");
        }
        MethodBeat.o(66434);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(66435);
        super.onViewCreated(view, savedInstanceState);
        mListView.setDivider(ContextCompat.getDrawable(getActivity(), R.drawable.dq));
        MethodBeat.o(66435);
    }

    @Override
    protected GroupSimpleAdapter createAdapter() {
        MethodBeat.i(66436);
        PlainListAdapter adapter = new PlainListAdapter(getActivity());
        // hide the count when only cross groups are shown
        if (!showChatGroup && showCrossGroup) {
            // Count stays visible whenever chat groups are shown, or when neither kind is shown.
            adapter.setShowCount(false);
        }
        MethodBeat.o(66436);
        return adapter;
    }

    /**
     * Builder that adds the event flag to the arguments built by the base builder.
     */
    public static class ChoiceBuilder extends AbsChatGroupListFragment.Builder {

        private String eventBusFlag;

        public ChoiceBuilder setEventBusFlag(String flag) {
            this.eventBusFlag = flag;
            return this;
        }

        @Override
        protected Bundle buildArgs() {
            MethodBeat.i(66420);
            Bundle args = super.buildArgs();
            // Stores null when no flag was set, so readArguments then reads null.
            args.putString("contact_event_bus_flag", eventBusFlag);
            MethodBeat.o(66420);
            return args;
        }
    }
}
