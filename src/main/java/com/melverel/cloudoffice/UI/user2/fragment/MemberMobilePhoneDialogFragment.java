package com.melverel.cloudoffice.UI.user2.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Adapter.PhoneListAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.List;

/**
 * Bottom-sheet dialog that lists a contact's phone entries; tapping one places a call to it.
 */
public class MemberMobilePhoneDialogFragment extends BaseDialogFragment {
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.cancel)
    TextView cancel;

    public static MemberMobilePhoneDialogFragment newInstance(ContactCard contactCard) {
        MethodBeat.i(41841);

        MemberMobilePhoneDialogFragment fragment = new MemberMobilePhoneDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("call_mobile_list", contactCard);
        fragment.setArguments(args);

        MethodBeat.o(41841);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ru;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(41842);

        super.onActivityCreated(savedInstanceState);

        // Makes the dialog full width and pins it to the bottom of the screen; this has to run
        // after the dialog exists, which is why it is in onActivityCreated.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.uu;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        ContactCard card = getArguments().getParcelable("call_mobile_list");
        // Address, website and MANEMAIL entries are filtered out, so only callable fields reach
        // the list.
        List<ContactField> phoneList = Stream.of(card.getTels())
                .filter((Predicate<ContactField>) MemberMobilePhoneDialogFragment::isDisplayableEntry)
                .collect(Collectors.toList());

        PhoneListAdapter adapter = new PhoneListAdapter(getActivity());
        mListView.setAdapter(adapter);
        adapter.setItems(phoneList);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodBeat.i(41761);
                // The item is read from the adapter so the position matches the filtered list, not
                // card.getTels().
                ContactField field = adapter.getItem(position);
                String phone = field.value;
                DisplayUtil.callPhone(getActivity(), phone);
                dismiss();
                MethodBeat.o(41761);
            }
        });

        cancel.setOnClickListener(v -> onCancelClicked(v));

        MethodBeat.o(41842);
    }

    private static boolean isDisplayableEntry(ContactField field) {
        MethodBeat.i(41844);

        // The labels are compared exactly, so a label with different case is still shown.
        boolean displayable = !field.label.equals("ADDRESS")
                && !field.label.equals("WEBSITE")
                && !field.label.equals("MANEMAIL");

        MethodBeat.o(41844);
        return displayable;
    }

    private void onCancelClicked(View view) {
        MethodBeat.i(41843);

        dismiss();

        MethodBeat.o(41843);
    }

}
