package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.TgroupMemberAdapter2;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;

import java.util.ArrayList;

/**
 * Lists only the MANAGER members of the group passed in the "group" argument; long presses go to
 * the host activity.
 */
public class TgroupManagerFragment extends Fragment implements AdapterView.OnItemLongClickListener{
    private ListView memberListView;
    private TgroupMemberAdapter2 memberAdapter;
    private Tgroup group;
    private OnManagerLongClickListener listener;

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(60381);
        super.onAttach(activity);
        // Without a host implementing the interface, long presses return false and are not
        // consumed.
        if(activity instanceof OnManagerLongClickListener){
            listener= (OnManagerLongClickListener) activity;
        }
        MethodBeat.o(60381);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(60382);
        View view=inflater.inflate(R.layout.ke,container,false);
        MethodBeat.o(60382);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60383);
        super.onActivityCreated(savedInstanceState);
        // The "group" argument is required: getArguments is used unchecked and group.getGid below
        // throws if the parcelable is missing.
        group=getArguments().getParcelable("group");
        ArrayList<TgroupMember> managerList=new ArrayList<>();
        if(group!=null){
            for(TgroupMember member:group.getMembers()){
                if(member.getRole()==TgroupMember.MemberRole.MANAGER){
                    managerList.add(member);
                }
            }
        }
        memberAdapter=new TgroupMemberAdapter2(getActivity());
        // The manager list is built only when group is non-null, but these calls dereference group
        // regardless.
        memberAdapter.setContactGroupId(group.getGid());
        memberAdapter.setData(managerList,group.getTid());
        memberListView= (ListView) getView().findViewById(R.id.mlist);
        memberListView.setAdapter(memberAdapter);
        memberListView.setOnItemLongClickListener(this);
        updateTitle(memberAdapter.getCount());
        MethodBeat.o(60383);
    }

    public void updateTitle(int count) {
        MethodBeat.i(60384);
        // A detached or finishing activity gets no title update.
        if(getActivity()==null||getActivity().isFinishing()){
            MethodBeat.o(60384);
            return;
        }
        // With no managers the plain csu title is used instead of the counted csv form.
        if(count>0){
            getActivity().setTitle(getString(R.string.csv,count));
        }else{
            getActivity().setTitle(R.string.csu);
        }
        MethodBeat.o(60384);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(60385);
        if(listener!=null){
            boolean res=listener.onManagerLongClick(parent,view,position,id);
            MethodBeat.o(60385);
            return res;
        }
        MethodBeat.o(60385);
        return false;
    }

    public interface OnManagerLongClickListener {
        boolean onManagerLongClick(AdapterView<?> parent, View view, int position, long id);
    }

}
