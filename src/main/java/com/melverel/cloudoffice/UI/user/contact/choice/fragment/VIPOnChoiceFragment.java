package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists contacts whose cloud service has not expired, with a "renew all" header.
 */
public class VIPOnChoiceFragment extends VIPContactChoiceFragment {


    private View renewalAllView;

    @Override
    public int getLayoutResId() {
        MethodBeat.i(64362);
        checkChoiceMode();
        MethodBeat.o(64362);
        return R.layout.aee;
    }

    @Override
    protected void bindListView(ListView listView) {
        MethodBeat.i(64363);
        View renewalView = View.inflate(getActivity(), R.layout.aed, null);
        renewalAllView = renewalView.findViewById(R.id.renewal_all);
        // Shown only when more than one contact is selected.
        renewalAllView.setVisibility(getSelectedCount() > 1 ? View.VISIBLE : View.GONE);
        renewalAllView.setOnClickListener(v -> onRenewalAllClick(v));
        listView.addHeaderView(renewalView);

        MethodBeat.o(64363);
    }

    private RenewalAllListener renewalListener;

    private void onRenewalAllClick(View view) {
        MethodBeat.i(64368);
        if (renewalListener != null) {
            renewalListener.onRenewalAll();
        }
        MethodBeat.o(64368);
    }

    @Override
    public void updateHeaderVisibility() {
        MethodBeat.i(64364);
        if (renewalAllView != null) {
            renewalAllView.setVisibility(getSelectedCount() > 1 ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(64364);
    }

    @Override
    protected List<CloudContact> filterContacts(int cateId, ContactListResult2 result) {
        MethodBeat.i(64365);
        if (result == null) {
            MethodBeat.o(64365);
            return null;
        }

        List<CloudContact> results = new ArrayList<>();
        for (CloudContact contact : result.getMembers()) {
            // Opposite of the off page: keeps unexpired contacts, also skipping starred-matching
            // ones.
            if (contact != null && !contact.isYunExpired() && !contact.isStarredMatching(true)) {
                results.add(contact);
            }
        }
        MethodBeat.o(64365);
        return results;
    }

    @Override
    protected void updateEmptyView() {
        MethodBeat.i(64366);
        if (adapter == null || adapter.getCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setText(getResources().getString(R.string.de2));
            mEmptyView.setIconGone(true);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        getActivity().supportInvalidateOptionsMenu();
        MethodBeat.o(64366);
    }


    @Override
    protected int getChoiceType() {
        return 1;
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(64367);
        super.onAttach(activity);
        // Hosts that do not implement the listener leave the header click with no effect.
        if (activity instanceof RenewalAllListener) {
            renewalListener = (RenewalAllListener) activity;
        }
        MethodBeat.o(64367);
    }

    public interface RenewalAllListener {
        void onRenewalAll();
    }

}
