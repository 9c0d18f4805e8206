package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactSelectAdapter;
import com.melverel.cloudoffice.UI.user.contact.choice.adapter.ContactChoiceAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

/**
 * Contact list fragment for picking contacts; accepts only choice modes 1 and 2, and reports taps
 * on type 1 rows to a host activity that implements OnContactChosenListener.
 */
public class ContactChoiceFragment extends AbsContactListFragment {

    protected ContactChoiceAdapter choiceAdapter;
    protected boolean checkContactGid = true;
    private OnContactChosenListener listener;

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(65320);

        super.onAttach(context);
        // The listener is taken only from a host that implements the interface; otherwise it stays
        // null and taps on type 1 rows are ignored.
        if (context instanceof OnContactChosenListener) {
            listener = (OnContactChosenListener) context;
        }
        MethodBeat.o(65320);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65321);

        super.onCreate(savedInstanceState);

        MethodBeat.o(65321);
    }

    @Override
    protected void readArguments(Bundle args, Bundle savedInstanceState) {
        MethodBeat.i(65322);

        super.readArguments(args, savedInstanceState);
        // AbsContactListFragment calls readArguments(savedInstanceState, getArguments()), so the
        // second parameter, named savedInstanceState here, holds the fragment's arguments, which the
        // builder fills; the flag defaults to true.
        if (savedInstanceState != null) {
            checkContactGid = savedInstanceState.getBoolean("contact_check_contact_gid", true);
        }

        MethodBeat.o(65322);
    }

    @Override
    protected void checkChoiceMode() {
        MethodBeat.i(65323);

        // Any mode other than 1 or 2 fails fast here, so a new mode must be added to this switch
        // before it can be used.
        switch (choiceMode) {
            case 1:
            case 2:
                break;

            default:
                // The trace exit call must come before the throw, because nothing after it in this
                // method would run.
                IllegalArgumentException e = new IllegalArgumentException("联系人页面的选择模式参数 mChoiceMode=" + choiceMode + " 传错了！");
                MethodBeat.o(65323);
                throw e;
        }

        MethodBeat.o(65323);
    }

    @Override
    protected ContactSelectAdapter createAdapter() {
        MethodBeat.i(65324);

        choiceAdapter = new ContactChoiceAdapter(getActivity());
        // The adapter is created per call, so maxSelectCount has to be set before createAdapter
        // runs to take effect.
        choiceAdapter.setMaxSelect(maxSelectCount);

        MethodBeat.o(65324);

        return choiceAdapter;
    }

    @Override
    protected void bindListView(ListView listd) {

    }

    /**
     * Keeps only cached choices that belong to this fragment's gid; a null cache gives null rather
     * than an empty selection.
     */
    @Override
    protected ContactSelection transformChoiceCache(ContactSelection cache) {
        MethodBeat.i(65325);

        if (cache != null) {
            ContactSelection containCache = new ContactSelection();
            for (ContactChoice2 choice : cache.getChoices()) {
                // For type 1 choices, the gid filter applies only when checkContactGid is true;
                // every other type is always filtered by gid.
                if (choice.type == 1) {
                    if (checkContactGid) {
                        if (TextUtils.equals(choice.gid, gid)) {
                            containCache.restoreChoice(choice, checkContactGid);
                        }
                    } else {
                        containCache.restoreChoice(choice, checkContactGid);
                    }
                } else {
                    if (TextUtils.equals(choice.gid, gid)) {
                        containCache.restoreChoice(choice, checkContactGid);
                    }
                }
            }
            MethodBeat.o(65325);
            return containCache;
        }

        MethodBeat.o(65325);
        return null;
    }

    @Override
    protected boolean onItemLongClick(AdapterView<?> parent, View view, int position, int id, CloudContact item, int itemViewType) {
        return false;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, int id, CloudContact item, int itemViewType) {
        MethodBeat.i(65326);

        // Type 2 rows toggle their check mark in the adapter, type 1 rows go to the listener, and
        // other view types do nothing.
        switch (itemViewType) {
            case 2:
                adapter.clickCheck(view, item);
                break;
            case 1:
                if (listener != null) {
                    listener.onContactChosen(item, choiceSign, choiceMode);
                }
                break;
        }

        MethodBeat.o(65326);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(65327);

        super.onDetach();
        // Clearing the listener on detach keeps a late click from calling back into an activity
        // that has gone.
        listener = null;

        MethodBeat.o(65327);
    }

    /**
     * 增加了setCheckContactGid
     */
    public static class ChoiceFragmentBuilder extends AbsContactListFragment.Builder {

        /**
         * Defaults to true, matching the fragment's own default when the flag is absent.
         */
        private boolean checked = true;

        @NonNull
        public ChoiceFragmentBuilder setCheckContactGid(boolean check) {
            checked = check;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            MethodBeat.i(64935);

            Bundle bundle = super.buildArguments();
            // Uses the same key that readArguments reads back from the arguments.
            bundle.putBoolean("contact_check_contact_gid", checked);

            MethodBeat.o(64935);
            return bundle;
        }
    }

    public interface OnContactChosenListener {
        void onContactChosen(CloudContact contact, String sign, int mode);
    }

}
