package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.Me.entity.LocationInfo;
import com.melverel.cloudoffice.UI.Message.Adapter.CrossGroupMemberAdapter;
import com.melverel.cloudoffice.UI.Message.activity.CrossGroupMemberDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.CrossOrganizationInvitingActivity;
import com.melverel.cloudoffice.UI.Message.activity.CrossOrgnazitionSuccesActivity;
import com.melverel.cloudoffice.UI.Message.activity.JoinTalkGroupActivity;
import com.melverel.cloudoffice.UI.Message.presenter.ContactSelectPresenter;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.DownloadView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageListView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.TranslateView;
import com.melverel.cloudoffice.UI.Message.model.GroupRefResult;
import com.melverel.cloudoffice.UI.app.event.UnreadCountEvent;
import com.melverel.cloudoffice.UI.Message.entity.InviteInfo;
import com.melverel.cloudoffice.UI.Message.event2.PlainEvent;
import com.melverel.cloudoffice.UI.Message.event.CountEvent;
import com.melverel.cloudoffice.UI.Message.event.CrossGroupNotice;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists InviteInfo rows. Tapping a row joins its group by code if the row is invited, and deletes
 * the invite otherwise. The operate button opens a detail or result screen.
 */
public class CreateTalkGroupRecordFragment extends MVPBaseFragment
        implements CrossGroupMemberAdapter.ItemClickListener, CrossGroupMemberAdapter.OperateClickListener,
                DownloadView, MessageListView, TranslateView {
    @BindView(R.id.create_talk_group_btn)
    RelativeLayout createTalkGroupBtn;

    @BindView(R.id.join_talk_group_btn)
    RelativeLayout joinTalkGroupBtn;

    @BindView(R.id.recycler_cross_group)
    RecyclerView cross_group_member_list;

    private CrossGroupMemberAdapter adapter;
    /**
     * Working copy shown by the adapter. Rows are removed from here and never from memberList.
     */
    private List<InviteInfo> members = new ArrayList<InviteInfo>();
    private TalkGroupPresenter talkGroupPresenter;
    private ProgressDialog progressDialog;
    /**
     * The list as received from arguments or saved state. onSaveInstanceState writes back
     * members, not this list.
     */
    private ArrayList<InviteInfo> memberList;
    /**
     * Index of the last row passed to onItemClick. It stays 0 until a row is tapped.
     */
    private int position;

    public CreateTalkGroupRecordFragment() {
        MethodBeat.i(59971);
        MethodBeat.o(59971);
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(59989);
        ContactSelectPresenter contactSelectPresenter = buildPresenter();
        MethodBeat.o(59989);
        return contactSelectPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aan;
    }

    @OnClick(R.id.create_talk_group_btn)
    public void onCreateTalkGroupClick() {
        MethodBeat.i(59972);
        CrossOrganizationInvitingActivity.start(getActivity(), true);
        MethodBeat.o(59972);
    }

    @OnClick(R.id.join_talk_group_btn)
    public void onJoinTalkGroupClick() {
        MethodBeat.i(59973);
        JoinTalkGroupActivity.start(getActivity(), "");
        MethodBeat.o(59973);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(59974);
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The join presenter is separate from the base presenter and is attached to this view
        // here, so its callbacks reach this fragment.
        talkGroupPresenter = new TalkGroupPresenter();
        talkGroupPresenter.attachView(this);
        // Saved state wins after recreation. Otherwise the arguments set by newInstance are
        // required, because without them bd is null and the next call throws.
        if (savedInstanceState != null) {
            memberList = savedInstanceState.getParcelableArrayList("list");
        } else {
            Bundle bd = getArguments();
            memberList = bd.getParcelableArrayList("list");
        }
        // A missing list leaves members empty rather than failing.
        if (memberList != null)
            members.addAll(memberList);
        adapter = new CrossGroupMemberAdapter(getActivity(), members);
        cross_group_member_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        cross_group_member_list.setAdapter(adapter);
        adapter.setItemClickListener(this);
        adapter.setOperateClickListener(this);
        MethodBeat.o(59974);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(59975);
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        MethodBeat.o(59975);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(59976);
        super.onSaveInstanceState(outState);
        // Writes the current rows, so rows removed during this session stay removed after
        // recreation.
        outState.putParcelableArrayList("list", new ArrayList<InviteInfo>(members));
        MethodBeat.o(59976);
    }

    /**
     * Subclasses may override this. The result is returned from createPresenter, and onItemClick
     * casts presenter to ContactSelectPresenter.
     */
    protected ContactSelectPresenter buildPresenter() {
        MethodBeat.i(59977);
        ContactSelectPresenter contactSelectPresenter = new ContactSelectPresenter();
        MethodBeat.o(59977);
        return contactSelectPresenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading9() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public android.app.Activity getHostActivity() {
        MethodBeat.i(59978);
        FragmentActivity activity = getActivity();
        MethodBeat.o(59978);
        return activity;
    }

    @Override
    public void onNameChanged(String name) {
        MethodBeat.i(59979);
        // Removes the row recorded by onItemClick. The bound check skips removal when that index
        // is out of range, for example position 3 after the list shrank to 2 rows.
        if (members != null && position < members.size()) {
            members.remove(position);
        }
        adapter.notifyDataSetChanged();
        if (members.size() == 0) {
            CountEvent.postValue(CountEvent.TYPE_THREE);
        }
        UnreadCountEvent.postUnreadCount(0);
        ToastUtils.show(getActivity(), name);
        MethodBeat.o(59979);
    }

    @Override
    public void onPathChanged(String path) {
        MethodBeat.i(59980);
        ToastUtils.show(getActivity(), path);
        MethodBeat.o(59980);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onCrmListLoaded(List<ContactCard> list) {

    }

    @Override
    public void onItemClick(int position, View view) {
        MethodBeat.i(59981);
        // Stored before the request so onNameChanged can remove this same row later.
        this.position = position;
        InviteInfo member = members.get(position);
        // Invited rows join by the row's code. Other rows delete the invite by user id and invite
        // id.
        if (member.isInvited()) {
            showProgress(getString(R.string.c7q));
            // The dialog shown here is dismissed by onRecordLoaded or showError.
            talkGroupPresenter.joinGroupByCode(String.valueOf(member.getCode()), (LocationInfo) null);
        } else {
            ((ContactSelectPresenter) presenter).updateUserField(member.getUserId(), member.getId());
        }
        MethodBeat.o(59981);
    }

    /**
     * Build the fragment through this factory, since onActivityCreated reads "list" from the
     * arguments and fails without them.
     */
    public static CreateTalkGroupRecordFragment newInstance(ArrayList<InviteInfo> list) {
        MethodBeat.i(59982);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", list);
        CreateTalkGroupRecordFragment fragment = new CreateTalkGroupRecordFragment();
        fragment.setArguments(bundle);
        MethodBeat.o(59982);
        return fragment;
    }

    /**
     * Called on the main thread by greenrobot EventBus for each posted CrossGroupNotice.
     */
    public void onEventMainThread(CrossGroupNotice event) {
        MethodBeat.i(59983);
        if (event == null) {
            MethodBeat.o(59983);
            return;
        }
        // Compares the notice uid with each row's invite uid as a string. Only the first match is
        // removed.
        if ("delete".equals(event.action) && !TextUtils.isEmpty(event.uid)) {
            InviteInfo deleteMember = null;
            Logger.debug("CrossInvtingNotifyEvent", "uid=" + event.uid);
            for (InviteInfo member : members) {
                Logger.debug("CrossInvtingNotifyEvent", "name=" + member.getUserName() + ",uid=" + member.getInviteUid());
                if (event.uid.equals(String.valueOf(member.getInviteUid()))) {
                    deleteMember = member;
                    break;
                }
            }
            if (deleteMember != null) {
                members.remove(deleteMember);
                adapter.notifyDataSetChanged();
            }
            // Finishes the host screen whenever the list is empty, even if this notice removed
            // nothing.
            if (members.size() == 0) {
                getActivity().finish();
            }
        } else if ("invite".equals(event.action)) {
            // invitations need no handling here
        }
        MethodBeat.o(59983);
    }

    @Override
    public void onOperateClick(int position, View view) {
        MethodBeat.i(59984);
        // members.get throws for an out-of-range position. The null check only covers null
        // entries.
        InviteInfo member = members.get(position);
        if (member == null) {
            MethodBeat.o(59984);
            return;
        }
        if (member.isInvited()) {
            CrossGroupMemberDetailActivity.start(getActivity(), member);
        } else {
            CrossOrgnazitionSuccesActivity.start(getActivity(), String.valueOf(member.getInviteGid()), member.getNumber(),
                    String.valueOf(member.getCode()), false);
        }
        MethodBeat.o(59984);
    }

    private void showProgress(String msg) {
        MethodBeat.i(59985);
        // The dialog is built once and reused. The back key can cancel it, but a touch outside
        // cannot.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        MethodBeat.o(59985);
    }

    public void hideProgress() {
        MethodBeat.i(59986);
        // Does nothing if the dialog was never created or is already hidden, so both result
        // callbacks can call it unconditionally.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        MethodBeat.o(59986);
    }

    @Override
    public void onRecordLoaded(GroupRefResult result) {
        MethodBeat.i(59987);
        hideProgress();
        MessageUtils.openGroupDetail(getActivity(), result.getGroup(), 0);
        ToastUtils.showError(getActivity(), result.getCode(), result.getMessage());
        UnreadCountEvent.postUnreadCount(0);
        // 加入讨论组，本地未读数清0
        EventBus.getDefault().post(new PlainEvent());
        MethodBeat.o(59987);
    }

    @Override
    public void showError(int code, String error) {
        MethodBeat.i(59988);
        hideProgress();
        ToastUtils.showError(getActivity(), code, error);
        MethodBeat.o(59988);
    }
}
