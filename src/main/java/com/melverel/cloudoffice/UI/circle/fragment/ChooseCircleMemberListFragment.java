package com.melverel.cloudoffice.UI.circle.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.view.LoadDialogFragment;
import com.melverel.cloudoffice.UI.circle.adapter.GroupedMemberAdapter;
import com.melverel.cloudoffice.UI.circle.activity.SearchCircleMemberActivity;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.UI.circle.request.CircleApiClient;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RightCharacterListView;

import java.util.ArrayList;

/**
 * Lists circle members for picking, optionally filtered by keyword; check changes and header
 * clicks go to the host activity when it implements MemberSelectionListener, and are dropped
 * otherwise.
 */
public class ChooseCircleMemberListFragment extends ChooseCircleMemberBaseFragment implements View.OnClickListener {
    private CircleApiClient loader;

    private TextView emptyText;
    private RightCharacterListView letterList;
    private TextView letterHint;
    private GroupedMemberAdapter adapter;

    private
    @Nullable
    MemberSelectionListener listener;

    private String keyword;
    private ArrayList<CircleMemberList.Member> members;
    private LoadDialogFragment loadDialog;
    private int offset = 0;

    private View groupHeader, combineHeader;
    private boolean hideHeader = false;
    /**
     * The handler holds this fragment weakly, so a late API reply does not keep a closed screen
     * alive; replies still arrive after detach, which handleMessage guards against.
     */
    private Handler handler = new MemberHandler(this);

    private GroupedMemberAdapter.OnItemCheckedListener itemCheckListener = new GroupedMemberAdapter.OnItemCheckedListener() {
        @Override
        public void onItemChecked(View v, CircleMemberList.Member member, boolean isChecked) {
            MethodBeat.i(86845);
            if (listener != null)
                listener.onItemChecked(member, isChecked);

            MethodBeat.o(86845);
        }
    };

    public interface MemberSelectionListener {
        /**
         * @param member the member whose check state changed
         * @param isChecked the new check state
         */
        void onItemChecked(CircleMemberList.Member member, boolean isChecked);

        void onGroupHeaderClick(View view);

        void onCombineHeaderClick(View view);
    }

    public ChooseCircleMemberListFragment() {
        MethodBeat.i(86997);
        MethodBeat.o(86997);
    }


    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(86998);
        super.onAttach(activity);
        // The listener is set only when the host implements the interface; every callback checks
        // for null, so a host without it simply gets no events.
        if (activity instanceof MemberSelectionListener) {
            listener = (MemberSelectionListener) activity;
        }
        MethodBeat.o(86998);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(86999);
        super.onDetach();
        // Cleared on detach so callbacks never reach an activity that is going away.
        listener = null;
        MethodBeat.o(86999);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(87000);
        View ret = inflater.inflate(R.layout.r3, null);
        initViews(ret);
        initAdapter();

        MethodBeat.o(87000);
        return ret;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(87001);
        super.onActivityCreated(savedInstanceState);
        // Headers are added only for the unfiltered list and must be added before setAdapter,
        // since ListView takes headers into account when the adapter is set. The combine header
        // appears only on the first page (position 0).
        if (TextUtils.isEmpty(keyword) && !hideHeader) {
            getListView().addHeaderView(groupHeader);
            if (position == 0)
                getListView().addHeaderView(combineHeader);
        }

        getListView().setAdapter(adapter);
        loadMembers();
        MethodBeat.o(87001);
    }

    private void initViews(View view) {
        MethodBeat.i(87002);
        combineHeader = View.inflate(getActivity(), R.layout.wy, null);
        groupHeader = View.inflate(getActivity(), R.layout.wx, null);
        emptyText = (TextView) view.findViewById(R.id.empty);
        emptyText.setVisibility(View.GONE);
        groupHeader.setOnClickListener(this);
        combineHeader.setOnClickListener(this);

        letterHint = (TextView) view.findViewById(R.id.tv_letter_show);
        letterList = (RightCharacterListView) view.findViewById(R.id.quick_search_list);
        letterList.setOnTouchingLetterChangedListener(letterTouchListener);

        loadDialog = new LoadDialogFragment.Builder(this).setCancelable(true).build();

        MethodBeat.o(87002);
    }

    private RightCharacterListView.OnLetterChangedListener letterTouchListener = new RightCharacterListView.OnLetterChangedListener() {
        @Override
        public void onLetterSelected(int index, String touchingLetter) {
            MethodBeat.i(87154);
            letterHint.setVisibility(View.VISIBLE);
            letterHint.setText(touchingLetter);

            // -1 means no member starts with the touched letter; the list stays where it is.
            int position = adapter.getPositionForSection(touchingLetter);
            if (position != -1) {
                getListView().setSelectionFromTop(position, 0);
            }
            MethodBeat.o(87154);
        }

        @Override
        public void onTouchReleased() {
            MethodBeat.i(87155);
            letterHint.setVisibility(View.GONE);
            MethodBeat.o(87155);
        }
    };

    private void initAdapter() {
        MethodBeat.i(87003);
        loader = new CircleApiClient(handler);
        adapter = new GroupedMemberAdapter(getActivity(), members, position);
        // Search results hide check boxes, so picking happens only in the unfiltered list.
        adapter.setHideCheckBoxes(!TextUtils.isEmpty(keyword));
        adapter.setOnItemCheckedListener(itemCheckListener);
        MethodBeat.o(87003);
    }

    private void loadMembers() {
        MethodBeat.i(87004);
        // Requests one page of up to 150 members starting at offset; offset never changes here, so
        // only the first page is loaded.
        loader.searchMembers(circleName, -1, keyword, offset, 150);
        // The loading dialog appears only while a search query is active in the search activity.
        if (getActivity() instanceof SearchCircleMemberActivity && ((SearchCircleMemberActivity) getActivity()).isQueryActive()) {
            loadDialog.showInFragment(this);
        }
        MethodBeat.o(87004);
    }

    public void handleMessage(Message msg) {
        MethodBeat.i(87005);
        // Replies arriving after detach are ignored, because the views and activity may be gone.
        if (isDetached()) {
            MethodBeat.o(87005);
            return;
        }

        loadDialog.dismissAllowingStateLoss();
        switch (msg.what) {
            // 41216 carries a CircleMemberList to append; 41217 carries an error message string.
            case 41216:
                CircleMemberList result = (CircleMemberList) msg.obj;
                addMember(result);
                break;
            case 41217:
                String message = (String) msg.obj;
                ToastUtils.show(getActivity(), message);
                updateEmptyState();
                // An error whose text contains that resource string closes the whole screen
                // instead of leaving an empty list.
                if (!TextUtils.isEmpty(message)
                        &&
                        message.contains(getActivity().getString(R.string.by3))) {
                    getActivity().finish();
                }
                break;
        }
        MethodBeat.o(87005);
    }


    @Override
    public void onResume() {
        MethodBeat.i(87006);
        super.onResume();
        if (adapter != null)
            adapter.notifyDataSetChanged();

        MethodBeat.o(87006);
    }

    private void addMember(CircleMemberList result) {
        MethodBeat.i(87007);
        adapter.appendData(result);
        updateEmptyState();
        if (getActivity() instanceof SearchCircleMemberActivity) {
            ((SearchCircleMemberActivity) getActivity()).hideKeyboardAndClearFocus();
        }
        MethodBeat.o(87007);
    }

    private void updateEmptyState() {
        MethodBeat.i(87008);
        if (this.isListEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(getString(R.string.bue, keyword));
        } else {
            emptyText.setVisibility(View.GONE);
            letterList.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(87008);
    }

    public boolean isListEmpty() {
        MethodBeat.i(87009);
        // Without an adapter the list counts as not empty, so no empty text is shown before setup.
        if (adapter == null) {
            MethodBeat.o(87009);
            return false;
        }

        boolean isEmpty = adapter.getCount() == 0;
        MethodBeat.o(87009);
        return isEmpty;
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(87010);
        if (v == groupHeader) {
            if (listener != null)
                listener.onGroupHeaderClick(groupHeader);
        } else if (v == combineHeader) {
            if (listener != null)
                listener.onCombineHeaderClick(combineHeader);
        }
        MethodBeat.o(87010);
    }

    private static class MemberHandler extends WeakHandler<ChooseCircleMemberListFragment> {

        public MemberHandler(ChooseCircleMemberListFragment owner) {
            super(owner);
        }

        @Override
        public void handleRef(Message msg, ChooseCircleMemberListFragment ownerRef) {
            MethodBeat.i(86839);
            ownerRef.handleMessage(msg);
            MethodBeat.o(86839);
        }
    }

    @Override
    public void onListItemClick(ListView listView, View v, int position, long id) {
        MethodBeat.i(87011);
        // A row click toggles its check box, which fires the adapter's check listener; rows
        // without the box, such as search results, are left alone.
        CheckBox cb = (CheckBox) v.findViewById(R.id.ckb_chose);
        if (cb != null) {
            cb.setChecked(!cb.isChecked());
        }
        MethodBeat.o(87011);
    }
}
