package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.TgroupMemberIndexAdapter;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.View.RightCharacterListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：群组成员分组
 */
public class TgroupMemberIndexFragment extends Fragment implements AdapterView.OnItemClickListener {

    protected ListView memberListView;
    protected RightCharacterListView letterListView;
    protected TextView letterHint;

    private List<TgroupMember> members = new ArrayList<>();
    private TgroupMemberIndexFragment$TgroupMemberIndexListener listener;
    TgroupMemberIndexAdapter adapter;
    private Tgroup group;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof TgroupMemberIndexFragment$TgroupMemberIndexListener) {
            listener = (TgroupMemberIndexFragment$TgroupMemberIndexListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tgroup_member_index, container, false);
    }

    public static TgroupMemberIndexFragment newInstance(Tgroup group) {
        final TgroupMemberIndexFragment fragment = new TgroupMemberIndexFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("group", group);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here rather than in onCreateView, so getView() must not be null at
        // this point.
        memberListView = (ListView) getView().findViewById(R.id.lv_member);
        letterListView = (RightCharacterListView) getView().findViewById(R.id.right_character_list_view);
        letterHint = (TextView) getView().findViewById(R.id.letterHint);
        letterListView.setOnTouchingLetterChangedListener(new TgroupMemberIndexFragment$LetterListViewListener(this));
        memberListView.setOnItemClickListener(this);

        group = (Tgroup) getArguments().getSerializable("group");
        members.clear();
        // When the group is null the member list stays empty, but group.getKey() below would still
        // throw.
        if (group != null) {
            for (TgroupMember member : group.getMembers()) {
                // Only NORMAL members are listed; members of every other type are left out of the
                // index.
                if (member.getMemberType() == TgroupMember.MemberType.NORMAL) {
                    members.add(member);
                }
            }
        }

        // Only NORMAL members are passed in, each wrapped as a list row.
        adapter = new TgroupMemberIndexAdapter(getActivity());
        List<com.melverel.cloudoffice.UI.Message.entity.MemberContact> rows = new ArrayList<>();
        for (TgroupMember member : members) {
            rows.add(new com.melverel.cloudoffice.UI.Message.entity.MemberContact(member));
        }
        adapter.setItems(rows);
        memberListView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (listener != null) {
            listener.onMemberClick(parent, view, position, id);
        }
    }
}
