package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.TgroupMembersAdapter;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.Model.TgroupHelper;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.activity.TgroupMembersListActivity;
import com.melverel.cloudoffice.UI.Message.controller.MsgRoundTableController;
import com.melverel.cloudoffice.UI.Message.event.InviteFriendInGroupEvent;
import com.melverel.cloudoffice.UI.Message.event.RemoveTgroupMemberEvent;
import com.melverel.cloudoffice.UI.Message.event.push.AddTgroupPushEvent;
import com.melverel.cloudoffice.UI.Message.event.push.DelTgroupPushEvent;
import com.melverel.cloudoffice.UI.Message.event.push.UpdateTgroupInfoEvent;
import com.melverel.cloudoffice.UI.Message.event.push.UpdateTgroupManagerPushEvent;
import com.melverel.cloudoffice.UI.Message.util.MsgBroadcastUtil;
import com.melverel.cloudoffice.UI.Message.util.MsgUtil;
import com.melverel.cloudoffice.UI.Message.view.CustomProgressDialog;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RightCharacterListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Tgroup成员列表页面
 */
public class TgroupMemebersListFragment extends Fragment 
{
    Tgroup group;
    TgroupMembersAdapter adapter;
    ListView listView;
    MsgRoundTableController roundTableController;
    private RightCharacterListView letterListView;
    TextView letterHint;
	TgroupMembersAdapter.OnCheckedSizeChangeListener checkedSizeListener;
    private ProgressDialog progressDialog;

    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The argument must be present; a fragment created without the "tgroup_memebers_list"
        // argument fails here on a null Bundle.
        group = (Tgroup) args.getSerializable("tgroup_memebers_list");
        FragmentActivity activity = getActivity();
        // Registration here is paired with unregistration in onDestroy, so push events reach this
        // fragment for its whole lifetime, including while its view is destroyed.
        EventBus.getDefault().register(this);
        if(activity instanceof TgroupMembersListActivity) {
            ((TgroupMembersListActivity)activity).setOnRemoveMemberListener(new TgroupMembersListActivity.OnRemoveMemberListener(){

                @Override
                public void onRemoveMember() {
                	// Only checked members are sent; with none checked the request is skipped and
                	// no progress dialog is shown, so onRemoveMembersFinished is never called for
                	// that tap.
                	List<TgroupMember> tgroups = adapter.getCheckedMembers();
                	if (tgroups != null && tgroups.size() > 0) {
                		showProgress(getString(R.string.msg_handle_data));
                		roundTableController.removeTgroupMembers(group.getTgroupId(), tgroups);
                	}
                }
                
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState)
    {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.view_tgroup_memebers_list, null);
        initViews(view);
        // The group from the arguments is bound only after the list view exists, because setGroup
        // sets the adapter on listView.
        setGroup(group);
        return view;
    }
    
    private void initViews(View view) {
        listView = (ListView) view.findViewById(android.R.id.list);
        listView.setOnItemClickListener(itemClickListener);
        roundTableController = new MsgRoundTableController(getActivity());
        letterListView = (RightCharacterListView) view.findViewById(R.id.letter_list);
        letterListView.setVisibility(View.VISIBLE);
        letterHint = (TextView) view.findViewById(R.id.letter_hint);
        letterListView.setOnTouchingLetterChangedListener( touchingLetterListener );
        // Long-press is wired only for owners; other users never reach onMemberLongClick.
        boolean isOwner = getArguments().getBoolean("isOwner", false);
        if(isOwner) {
            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

                @Override
                public boolean onItemLongClick(AdapterView<?> parent,
                    View view, int position, long id) {
                    FragmentActivity activity = getActivity();
                    if (activity != null && activity instanceof TgroupMembersListActivity && adapter.enterEditMode()) {
                        ((TgroupMembersListActivity)activity).onMemberLongClick();
                    }
                    // Returning true consumes the long press so the item click listener does not
                    // also fire.
                    return true;
                }
                
            });
        }
    }

    /**
     * Rebuilds the adapter from scratch on every call, so checked state and selection mode held by
     * the old adapter are lost. Callers that edit the group's lists call this afterwards to
     * refresh the count and rows.
     */
    public void setGroup(Tgroup group) {
        this.group = group;
        adapter = new TgroupMembersAdapter(getActivity(), this.group);
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof TgroupMembersListActivity) {
            TgroupMembersListActivity parent = (TgroupMembersListActivity) activity;
            // The title count is taken from the new adapter, so it always matches the rows just
            // bound.
            parent.setTitleText(getString(R.string.group_member_number_title, adapter.getMemberCount()));
            // The checked-size relay is attached only inside the member list activity; in any
            // other host, selection counts are never forwarded.
            adapter.setOnCheckedSizeChangeListener(new TgroupMembersAdapter.OnCheckedSizeChangeListener() {
				
				@Override
				public void onCheckedSizeChanged(int selectedSize) {
		            if (checkedSizeListener != null) {
		            	checkedSizeListener.onCheckedSizeChanged(selectedSize);
		            }
				}
            });
        }
        listView.setAdapter(adapter);
    }
    
    public void setCheckedSizeListener(TgroupMembersAdapter.OnCheckedSizeChangeListener listener) {
    	this.checkedSizeListener = listener;
    }
    
    public boolean isAllSelected() {
    	List<TgroupMember> selectable = getSelectableMembers();
    	return !selectable.isEmpty() && adapter.getCheckedMembers().containsAll(selectable);
    }
    
    /** Checks every normal member; owner and managers cannot be removed, so they stay unchecked. */
    public void selectAll() {
    	List<TgroupMember> checked = adapter.getCheckedMembers();
    	for (TgroupMember member : getSelectableMembers()) {
    		if (!checked.contains(member)) {
    			checked.add(member);
    		}
    	}
    	adapter.notifyDataSetChanged();
    	if (checkedSizeListener != null) {
    		checkedSizeListener.onCheckedSizeChanged(checked.size());
    	}
    }
    
    private List<TgroupMember> getSelectableMembers() {
    	List<TgroupMember> selectable = new ArrayList<>();
    	if (group != null && group.getMembers() != null) {
    		for (TgroupMember member : group.getMembers()) {
    			if (member.getMemberType() == TgroupMember.MemberType.NORMAL) {
    				selectable.add(member);
    			}
    		}
    	}
    	return selectable;
    }
    
    public boolean isSelectionMode() {
    	return adapter.isEditing();
    }
    
    private void addMembers(List<String> users) {
        for(String uid : users) {
            // Ids already in the group are skipped, so a duplicated push or a repeated id adds no
            // second row.
            if(group.getMemberIds().contains(uid)) {
                continue;
            }
            group.getMemberIds().add(uid);
            TgroupMember member= new TgroupMember();
            member.setUserId(uid);
            // New members join as type 0, a normal member.
            member.setType(0);
            group.getMembers().add(member);
        }
        setGroup(group);
    }
    
    private void removeMembers(List<String> users) {
        if(users == null) {
            return;
        }
        if(group.getMemberIds() != null) {
            // Ids and member objects are kept in separate lists and must both be trimmed to stay
            // consistent.
            group.getMemberIds().removeAll(users);
        }
        if(group.getMembers() != null) {
            for(String uid : users) {
                for(TgroupMember member : group.getMembers()) {
                    if(member.getUserId().equals(uid)) {
                        // Leaving the loop straight after the removal avoids iterating further
                        // over a list that has just changed; only the first member with that id is
                        // removed.
                        group.getMembers().remove(member);
                        break;
                    }
                }
            }
        }
        setGroup(group);
    }
    
    private void showProgress(String message) {
        // Showing the dialog can throw when the activity is no longer valid; any such failure is
        // ignored and no dialog appears.
        try {
            if (progressDialog == null) {
                progressDialog = new CustomProgressDialog(getActivity());
                progressDialog.setMessage(message);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else {
                // A dialog already on screen keeps its current message rather than being re-shown.
                if (!progressDialog.isShowing()) {
                    progressDialog.setMessage(message);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            }

        } catch (Exception e) {
        }
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
    public void onEventMainThread(RemoveTgroupMemberEvent event) {
        dismissProgress();
        if (event.isSuccess()) {
            // The checked members must be read before removeCheckedMembers clears them, or the
            // broadcast would carry an empty list.
            ArrayList<TgroupMember> uids = (ArrayList<TgroupMember>) adapter.getCheckedMembers();
            MsgBroadcastUtil.postDeleteTgroupMemberList(group.getTgroupId(), uids);
            adapter.deleteCheckedMembers();
            if (getActivity() != null && getActivity() instanceof TgroupMembersListActivity) {
                TgroupMembersListActivity activity = (TgroupMembersListActivity)getActivity();
                activity.setTitleText(getString(R.string.group_member_number_title, adapter.getMemberCount()));
            }
        }else {
            ToastUtils.show(getActivity(), event.getMessage());
        }
        // Runs on both success and failure so the activity always leaves its removal state.
        if (getActivity() != null && getActivity() instanceof TgroupMembersListActivity) {
            TgroupMembersListActivity activity = (TgroupMembersListActivity)getActivity();
            activity.onRemoveMembersFinished();
        }
    }
    
    public void onEventMainThread(DelTgroupPushEvent event) {
        // The event's avatar field carries the group id being compared, and its name field carries
        // the encoded list of member ids.
        if (event.getAvatar().equals(group.getTgroupId())) {
            if (event.isRemoved()) {
                // When the whole group is removed the screen closes instead of updating the list.
                getActivity().finish();
            } else {
                removeMembers(MsgUtil.decodeIdList(event.getTgroupName()));
            }
        }
    }
    
    public void onEventMainThread(AddTgroupPushEvent event) {
        // Members are added only when the event reports isSuccess() as false; a true value leaves
        // the list unchanged.
        if (event.getAvatar().equals(group.getTgroupId()) && !event.isSuccess()) {
            addMembers(MsgUtil.decodeIdList(event.getTgroupName()));
        }
    }
    
    public void onEventMainThread(UpdateTgroupInfoEvent event) {
        // An update event can arrive before a group is bound, so it is ignored in that case.
        if (group == null) {
            return;
        }

        String gid = group.getTgroupId();
        String tgroupId = event.getTgroupId();
        if (tgroupId.equals(gid)) {
            Tgroup dbGroup = TgroupHelper.getInstance().findGroupById(tgroupId);
            // Rows are redrawn when the event asks for it, or when the stored group shows
            // nicknames, since names can then change on screen.
            if (event.isNotify() || (dbGroup != null && dbGroup.getShowNickName())) {
                adapter.notifyDataSetChanged();
            }
        }
    }
    
    public void onEventMainThread(UpdateTgroupManagerPushEvent event) {
        String tgroupId = event.getTgroupId();
        String userId = event.getUserId();
        boolean isAdmin = event.isAdmin();
        if (tgroupId.equals(group.getTgroupId())) {
            for (TgroupMember m : group.getMembers()) {
                if (m.getUserId().equals(userId)) {
                    // 2 marks a manager, 0 a normal member
                    if (isAdmin) {
                        m.setType(2);
                    } else {
                        m.setType(0);
                    }

                    // Rebinding also refreshes the title and row layout after a role change; only
                    // the first member with the matching id is changed.
                    setGroup(group);
                    break;
                }
            }
        }

    }
    
    public void onEventMainThread(ContactSelection cache) {
        // The contact picker result is shared over the bus, so only choices started from this
        // member list are acted on.
        if("from_tgroup_member_list".equals(cache.sign)) {
            List<CloudContact> uids = cache.getUncheckedContacts();
            showProgress(getString(R.string.msg_handle_data));
    		roundTableController.inviteMembers(group.getGid(), group.getTgroupId(), uids);
        }
    }
    
    public void onEventMainThread(InviteFriendInGroupEvent event) {
        // One toast covers both outcomes, using whatever message the event carries.
        dismissProgress();
        ToastUtils.show(getActivity(), event.getMessage());
    }
    
    
    private RightCharacterListView.OnLetterChangedListener touchingLetterListener = 
        new RightCharacterListView.OnLetterChangedListener() {
      
            @Override  
            public void onLetterSelected(int index, String s) {  
              letterHint.setVisibility(View.VISIBLE);  
              letterHint.setText(s);  
              // A null position means the letter has no section, and the list stays where it is.
              Integer position = adapter.getPositionOf(s);  
              if(position != null) {  
                  listView.setSelection(position);  
              }  
            }  
              
            @Override  
            public void onTouchReleased() {  
              letterHint.setVisibility(View.GONE);
            }  
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (adapter.isEditing()) {
                // In selection mode only normal members can be toggled; managers and non-member
                // rows ignore the tap. The checkbox toggle is expected to update the adapter's
                // checked set.
                TgroupMembersAdapter.ViewType viewType = (TgroupMembersAdapter.ViewType) adapter.getItem(position);
                if (viewType.data instanceof TgroupMember) {
                    TgroupMember memeber = (TgroupMember) viewType.data;
                    if (memeber.getMemberType() == TgroupMember.MemberType.NORMAL) {
                        CheckBox checkbox = (CheckBox) view.findViewById(R.id.choice);
                        if (checkbox != null) {
                            checkbox.setChecked(!checkbox.isChecked());
                        }
                    }
                }
            } else {
                // Outside selection mode a tap opens the member's contact page; header rows with
                // no member data do nothing.
                if (getActivity() != null) {
                    TgroupMembersAdapter.ViewType viewType = (TgroupMembersAdapter.ViewType) adapter.getItem(position);
                    if (viewType != null && viewType.data != null && viewType.data instanceof TgroupMember) {
                        TgroupMember memeber = (TgroupMember) viewType.data;
                        CloudContactHelper.openContactDetailDefault(getActivity(), group.getGid(), memeber.getUserId());
                    }

                }
            }

        }
    };

}
