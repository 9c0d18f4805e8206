package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.GridImageAdapter;
import com.melverel.cloudoffice.UI.Message.entity.ContactSelection;
import com.melverel.cloudoffice.UI.Message.view.HorizontalSearchListView;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.ArrayList;

/**
 * Shows the currently checked contacts in a horizontal grid and reports search text changes and
 * removals to the hosting activity.
 */
public class CheckFriendFragment extends Fragment {

    protected HorizontalSearchListView friendGrid;
    protected GridImageAdapter adapter;
    protected EditText searchEdit;
    /**
     * Created in the constructor so it is never null, even before setupAdapter runs.
     */
    protected ArrayList<ContactSelection> checkedFriends;

    private CheckFriendFragment.OnFriendSelectionListener listener;

    // Container Activity must implement this interface
    public interface OnFriendSelectionListener {
        void onSearchTextChanged(CharSequence charSequence, int start, int before, int count);

        void onFriendRemoved(ContactSelection item);
    }

    public CheckFriendFragment() {
        MethodBeat.i(60500);
        checkedFriends = new ArrayList<>();
        MethodBeat.o(60500);
    }


    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(60501);
        super.onAttach(activity);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // The host activity must implement OnFriendSelectionListener; otherwise attach fails
            // with a ClassCastException.
            listener = (CheckFriendFragment.OnFriendSelectionListener) activity;
        } catch (ClassCastException e) {
            ClassCastException castException = new ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener");
            MethodBeat.o(60501);
            throw castException;
        }
        MethodBeat.o(60501);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(60502);
        View view = inflater.inflate(R.layout.a97, container, false);
        MethodBeat.o(60502);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(60503);
        super.onActivityCreated(savedInstanceState);
        init();
        MethodBeat.o(60503);
    }

    public void init() {
        MethodBeat.i(60504);
        findViews();
        setupAdapter();
        bindListeners();
        MethodBeat.o(60504);
    }


    public void findViews() {
        MethodBeat.i(60505);
        // The grid is looked up in the activity, not in this fragment's view, so the activity
        // layout must contain checked_friend_grid.
        friendGrid = ((HorizontalSearchListView)getActivity().findViewById(R.id.checked_friend_grid));
        // getView is non-null here because init runs from onActivityCreated, after onCreateView.
        searchEdit = (EditText)getView().findViewById(R.id.edt);
        MethodBeat.o(60505);
    }

    public void bindListeners() {
        MethodBeat.i(60506);
        friendGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> items, View view, int position, long id) {
                MethodBeat.i(60235);
                if (listener != null) {
                    // The item is marked unselected before being removed, so the listener receives
                    // it already cleared.
                    ContactSelection contactSelection = adapter.getItem(position);
                    contactSelection.setSelected(false);

                    // remove relies on ContactSelection equality matching the adapter's item,
                    // which is the same object taken from this list.
                    checkedFriends.remove(contactSelection);
                    adapter.setItems(checkedFriends);
                    adapter.setItems(checkedFriends);
                    friendGrid.refresh();
                    listener.onFriendRemoved(contactSelection);
                }
                MethodBeat.o(60235);
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                MethodBeat.i(59190);
                if (listener != null) {
                    listener.onSearchTextChanged(charSequence, start, before, count);
                }
                MethodBeat.o(59190);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        MethodBeat.o(60506);
    }

    public void setupAdapter() {
        MethodBeat.i(60507);
        // Without a checked_friend argument the grid starts empty.
        if (getArguments() != null && getArguments().containsKey("checked_friend")) {
            ArrayList<CloudContact> friends = getArguments().getParcelableArrayList("checked_friend");
            // Each contact is wrapped in a new ContactSelection; a repeated contact in the list is
            // added twice.
            for (CloudContact friend : friends) {
                ContactSelection contactSelection = new ContactSelection();
                contactSelection.setContact(friend);
                checkedFriends.add(contactSelection);
            }

        }
        adapter = new GridImageAdapter(getActivity());
        adapter.setItems(checkedFriends);
        // The adapter is given checkedFriends itself, so removals in the click handler use that
        // same list.
        friendGrid.setAdapter(adapter);
        MethodBeat.o(60507);
    }

}
