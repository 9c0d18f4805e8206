package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.PhoneNumberAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-anchored dialog listing a contact's numbers. Tapping one asks DisplayUtil to call it and
 * closes the dialog.
 */
public class MobilePhoneDialogFragment extends BaseDialogFragment {


    /**
     * entries must actually be an ArrayList. The cast below throws ClassCastException for any
     * other List, and null is stored as null.
     */
    public static MobilePhoneDialogFragment newInstance(List<MobilePhoneEntry> entries) {
        MethodBeat.i(65921);
        MobilePhoneDialogFragment fragment = new MobilePhoneDialogFragment();
        Bundle args = new Bundle();
        ArrayList<MobilePhoneEntry> entryArrayList = (ArrayList<MobilePhoneEntry>) entries;
        // This key must match the one read back in onActivityCreated.
        args.putParcelableArrayList("call_mobile_list", entryArrayList);
        fragment.setArguments(args);
        MethodBeat.o(65921);
        return fragment;
    }

    @BindView(R.id.list_view)
    ListView mListView;

    @BindView(R.id.cancel)
    TextView cancel;

    @Override
    public int getLayoutResId() {
        return R.layout.ru;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(65922);
        super.onActivityCreated(savedInstanceState);
        // The window is made full width, anchored to the bottom and given the uu animation. The
        // changes only apply once passed back through setAttributes.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.uu;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(layoutParams);

        ArrayList<MobilePhoneEntry> entryArrayList = getArguments().getParcelableArrayList("call_mobile_list");

        // The position in the click handler indexes this adapter, so the list must be attached
        // before items are clicked.
        final PhoneNumberAdapter adapter = new PhoneNumberAdapter(getActivity());
        mListView.setAdapter(adapter);
        adapter.setItems(entryArrayList);

        mListView.setOnItemClickListener((parent, v, position, id) -> {
            MethodBeat.i(65109);
            MobilePhoneEntry entry = adapter.getItem(position);
            DisplayUtil.callPhone(getActivity(), entry.phone);
            // Dismissing after the call request closes the sheet as soon as a number is picked.
            dismiss();
            MethodBeat.o(65109);
        });

        cancel.setOnClickListener(this::onCancel);
        MethodBeat.o(65922);
    }

    private void onCancel(View view) {
        MethodBeat.i(65923);
        dismiss();
        MethodBeat.o(65923);
    }

    /**
     * Parcelable pair of a number and its label. The label is trimmed, and the number is kept as
     * given.
     */
    public static class MobilePhoneEntry implements Parcelable {
        private String phone;
        private String phoneText;

        /**
         * Returns null when the contact has no numbers. It returns an empty list when labels are
         * missing or empty, and otherwise one entry per number. For example, 2 numbers and 2
         * labels give 2 entries.
         */
        public static ArrayList<MobilePhoneEntry> fromContact(CloudContact contact) {
            MethodBeat.i(65912);
            String[] phones = contact.getMobiles();
            if (phones == null || phones.length <= 0) {
                // Every return path closes the MethodBeat trace with the id opened on entry.
                MethodBeat.o(65912);
                return null;
            }

            ArrayList<MobilePhoneEntry> entries = new ArrayList<>();
            String[] titles = contact.getMobileLabels();
            if (titles == null || titles.length != phones.length) {
                // Without one title per number only the first number is offered
                if (titles != null && titles.length > 0) {
                    entries.add(new MobilePhoneEntry(titles[0].trim(), phones[0]));
                }
                MethodBeat.o(65912);
                return entries;
            }

            for (int i = 0; i < phones.length; i++) {
                // A null label at index i throws NullPointerException on trim.
                String title = titles[i].trim();
                MobilePhoneEntry phone = new MobilePhoneEntry(title, phones[i]);

                entries.add(phone);
            }
            MethodBeat.o(65912);
            return entries;
        }

        /**
         * The label comes first and the number second, the opposite of the parcel order.
         */
        public MobilePhoneEntry(String phoneText, String phone) {
            this.phoneText = phoneText;
            this.phone = phone;
        }

        /**
         * Read order must match writeToParcel: phone, then phoneText.
         */
        protected MobilePhoneEntry(Parcel in) {
            MethodBeat.i(65913);
            phone = in.readString();
            phoneText = in.readString();
            MethodBeat.o(65913);
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoneText() {
            return phoneText;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodBeat.i(65914);
            // Write order must match the Parcel constructor: phone, then phoneText.
            dest.writeString(phone);
            dest.writeString(phoneText);
            MethodBeat.o(65914);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * getParcelableArrayList needs this CREATOR to rebuild entries from the arguments.
         */
        public static final Creator<MobilePhoneEntry> CREATOR = new Creator<MobilePhoneEntry>() {
            @Override
            public MobilePhoneEntry createFromParcel(Parcel in) {
                MethodBeat.i(64942);
                MobilePhoneEntry newPhoneItem = newPhoneItem(in);
                MethodBeat.o(64942);
                return newPhoneItem;
            }

            @Override
            public MobilePhoneEntry[] newArray(int size) {
                MethodBeat.i(64941);
                MobilePhoneEntry[] newPhoneItemArray = newPhoneItemArray(size);
                MethodBeat.o(64941);
                return newPhoneItemArray;
            }

            public MobilePhoneEntry newPhoneItem(Parcel in) {
                MethodBeat.i(64940);
                MobilePhoneEntry mobileEntry = new MobilePhoneEntry(in);
                MethodBeat.o(64940);
                return mobileEntry;
            }

            public MobilePhoneEntry[] newPhoneItemArray(int size) {
                return new MobilePhoneEntry[size];
            }
        };
    }
}
