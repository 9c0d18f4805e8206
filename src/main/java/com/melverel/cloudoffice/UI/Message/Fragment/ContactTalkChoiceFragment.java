package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceFragment;

/**
 * A contact chooser whose list gets an extra header row. Taps on that header are forwarded to the
 * host activity.
 */
public class ContactTalkChoiceFragment extends ContactChoiceFragment implements View.OnClickListener {

    public interface HeaderClickListener{
        void onHeaderClick();
    }

    HeaderClickListener headerListener;

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(60029);
        super.onAttach(activity);
        // A host that does not implement HeaderClickListener is allowed. Header taps then do
        // nothing.
        if (activity instanceof HeaderClickListener){
            headerListener = (HeaderClickListener) activity;
        }
        MethodBeat.o(60029);
    }

    @Override
    protected void bindListView(ListView lstContracts) {
        MethodBeat.i(60030);
        // Inflated with no parent because the list attaches it as a header.
        View headerView = View.inflate(getActivity(), R.layout.ac6, null);
        // Only the header_contact child is clickable, not the whole header.
        headerView.findViewById(R.id.header_contact).setOnClickListener(ContactTalkChoiceFragment.this);
        lstContracts.addHeaderView(headerView);
        MethodBeat.o(60030);

    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(60031);
        if (headerListener != null) {
            headerListener.onHeaderClick();
        }
        MethodBeat.o(60031);
    }


}
