package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.File.view.ListPopWindow;
import com.melverel.cloudoffice.UI.Message.Adapter.GroupMemberAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.SortOptionAdapter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageActionCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.RecallMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ReceiptView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.VideoView2;
import com.melverel.cloudoffice.UI.Message.event.ChatGroupCache;
import com.melverel.cloudoffice.UI.Message.event.GroupInfoEvent2;
import com.melverel.cloudoffice.UI.Message.event.GroupMembersEvent;
import com.melverel.cloudoffice.UI.Message.event.GroupMembersEvent2;
import com.melverel.cloudoffice.UI.Message.event.LabelToggleEvent;
import com.melverel.cloudoffice.UI.Message.event.MemberNicknameEvent;
import com.melverel.cloudoffice.UI.Message.event.MentionEvent;
import com.melverel.cloudoffice.UI.Message.event.NoticeEvent;
import com.melverel.cloudoffice.UI.Message.event.QueryEvent;
import com.melverel.cloudoffice.UI.Message.event.TextEvent;
import com.melverel.cloudoffice.UI.Message.event.tgroup.GroupMembersAddedEvent;
import com.melverel.cloudoffice.UI.Message.event.tgroup.GroupMembersRemovedEvent;
import com.melverel.cloudoffice.UI.Message.event2.MemberItem;
import com.melverel.cloudoffice.UI.Message.event2.MemberNameEvent;
import com.melverel.cloudoffice.UI.Message.event2.RoleEvent;
import com.melverel.cloudoffice.UI.Message.event2.TextFlag;
import com.melverel.cloudoffice.UI.Message.event2.WarningEvent;
import com.melverel.cloudoffice.UI.Message.entity.ContactInviteBuilder;
import com.melverel.cloudoffice.UI.Message.entity.MemberContact;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.model.AtMessageList;
import com.melverel.cloudoffice.UI.Message.model.GroupNumbersResult;
import com.melverel.cloudoffice.UI.Message.model.HeaderImageResult;
import com.melverel.cloudoffice.UI.Message.model.StringPairResult;
import com.melverel.cloudoffice.UI.Message.notify.DialogHelper;
import com.melverel.cloudoffice.UI.Message.notify.MessageEventDispatcher;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.presenter4.GroupMemberHelper;
import com.melverel.cloudoffice.UI.Message.view.FullWidthProgressDialog;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenterFactory;
import com.melverel.cloudoffice.UI.user.contact.entity.BaseResult;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactProfile;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactCacheClearEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactMemoryCacheUpdateEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactFilterView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.TextViewUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.DeletableEditText;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Member list for one group (tgroup), used for plain browsing, admin management (adminManage) or
 * picking a member to mention. The group is handed over through MemoryCache under "frag_group",
 * not through the arguments Bundle, and almost every handler below assumes tgroup was found there.
 */
public class TgroupMemberListFragment extends MVPBaseFragment implements RecallMessageView, VideoView2, MessageActionCallback, ReceiptView, RightCharacterListView.OnLetterChangedListener {

    /**
     * Set only when the host activity implements MemberListCallback; it stays null otherwise, so
     * each use is null-checked, except the isPickMode() call made during setup.
     */
    TgroupMemberListFragment.MemberListCallback listener;
    @Nullable
    @BindView(R.id.calennote_background)
    CommonEmptyView calennoteBackground;
    @Nullable
    @BindView(R.id.quick_search_list)
    RightCharacterListView mCharacterListView;
    @Nullable
    @BindView(R.id.empty)
    CommonEmptyView mEmpty;
    @Nullable
    @BindView(R.id.tv_letter_show)
    TextView mLetterTv;
    @Nullable
    @BindView(R.id.listView)
    PinnedHeaderListView mListView;
    private boolean adminManage;
    private GroupMemberAdapter adapter;
    private Subscription loadSubscription;
    private Tgroup tgroup;
    private ProgressDialog loadingDialog;
    private DeletableEditText remarkEditText;
    private GroupMemberHelper memberOperator;
    private ContactPresenterFactory memberRemover;
    /**
     * Members waiting on a company-wide removal. They are filled before the request is sent and
     * taken out of the local list only when onContactOperationSuccess reports back.
     */
    private ArrayList<TgroupMember> pendingMembers = new ArrayList<>();
    /**
     * Count of checked rows, kept in step by ItemClickListener. exitSelectMode clears the adapter
     * selection only when this is above zero.
     */
    private int selectedCount;

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The group goes into a process-wide MemoryCache entry rather than into the Bundle, so only
     * one instance should be live at a time. A second instance overwrites the entry, and the first
     * one's onDestroy removes it for both. If serialising fails, the exception is swallowed, and
     * onActivityCreated then finds no group and skips all setup.
     */
    public static TgroupMemberListFragment newInstance(Tgroup tgroup, boolean adminManage) {
        TgroupMemberListFragment fragment = new TgroupMemberListFragment();
        try {
            MemoryCache.getInstance().put("frag_group", DisplayUtil.deepCopy(tgroup));
        } catch (Exception e) {
        }
        Bundle args = new Bundle();
        args.putBoolean("admin_manage", adminManage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the callback leaves listener null. Setup still calls
        // listener.isPickMode(), so such a host would fail there.
        if (context instanceof TgroupMemberListFragment.MemberListCallback)
            listener = (TgroupMemberListFragment.MemberListCallback) context;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.qh;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // May be null when the cache entry is gone, for example after the process is recreated. In
        // that case the whole setup block is skipped and adapter stays null.
        tgroup = (Tgroup) MemoryCache.getInstance().get("frag_group");
        if (tgroup != null) {
            EventBus.getDefault().register(this);
        }
        adminManage = getArguments().getBoolean("admin_manage", false);
        if (getActivity() != null && tgroup != null) {
            if (adminManage) {
                getActivity().setTitle(R.string.em);
            } else if (tgroup.isTalkGroup()) {
                // With fewer than 3 members the title carries no count; from 3 upward the count is
                // formatted in, e.g. 5 members gives the count form with 5. showMembers uses the
                // same rule.
                getActivity().setTitle(tgroup.getMembers().size() < 3 ? getString(R.string.cy5) : getString(R.string.cy6, tgroup.getMembers().size()));
            } else {
                getActivity().setTitle(tgroup.getMembers().size() < 3 ? getString(R.string.bav) : getString(R.string.baw, tgroup.getMembers().size()));
            }
            adapter = new GroupMemberAdapter(getActivity(), tgroup.getTid(), tgroup.isTalkGroup());
            adapter.setManagerAllowed(isCompanyGroup());
            // Requires a host that implements MemberListCallback; with a null listener this line
            // throws.
            adapter.setArrowHidden(listener.isPickMode());
            mListView.setAdapter(adapter);
            mCharacterListView.setOnTouchingLetterChangedListener(this);
            ((TalkGroupPresenter) presenter).addGroupMembersOption(tgroup.getGid(), tgroup.getTid(), tgroup.getMembers(), adminManage);
            memberRemover = ContactPresenterFactory.create(removeCallback);
            memberRemover.clear();
            memberOperator = new GroupMemberHelper(getActivity());
            mListView.setOnItemClickListener(new TgroupMemberListFragment.ItemClickListener());
            mListView.setOnItemLongClickListener(new TgroupMemberListFragment.ItemLongClickListener());
            // The row arrow opens the member action sheet, but only outside select mode and only
            // for child rows (childPosition above -1); section headers report -1.
            adapter.setArrowListener((position, childPosition) -> {
                if (adapter.isSelectMode()) {
                    return;
                }
                if (childPosition > -1) {
                    showMemberActions(adapter.getItem(position, childPosition).getMember());
                }
            });
        }
    }

    protected TalkGroupPresenter newPresenter() {
        return new TalkGroupPresenter();
    }

    /**
     * Unregisters from EventBus, drops the shared cache entry and stops any pending group poll, so
     * no callbacks reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MemoryCache.getInstance().remove("frag_group");
        if (memberRemover != null) {
            memberRemover.refresh();
        }
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }

    @Override
    public void onLetterSelected(int charIndex, String s) {
        mLetterTv.setVisibility(View.VISIBLE);
        TextViewUtils.setSpannableText(mLetterTv, s);
        int sc = adapter.getSectionPosition(s);
        if (sc == -1) {
            return;
        }
        // getSectionPosition counts adapter rows only, so the list's header views are added to get
        // the absolute position. The -10 offset pulls the section header slightly above the top
        // edge.
        sc += mListView.getHeaderViewsCount();
        mListView.setSelectionFromTop(sc, -10);
    }

    @Override
    public void onTouchReleased() {
        if (mLetterTv.getVisibility() == View.VISIBLE) {
            mLetterTv.setVisibility(View.GONE);
            mCharacterListView.reset();
        }
    }

    public void enterSelectMode() {
        adapter.setSelectMode(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns select mode off and clears any checks, so the next entry into select mode starts with
     * nothing checked.
     */
    public void exitSelectMode() {
        adapter.setSelectMode(false);
        if (selectedCount > 0) {
            adapter.clearSelection();
            selectedCount = 0;
        }
        adapter.notifyDataSetChanged();
    }

    public boolean isInSelectMode() {
        return adapter.isSelectMode();
    }

    /**
     * The local adapter here shadows the member list adapter field. Row text taken from it is what
     * performMemberAction compares against the resource arrays.
     */
    public void showMemberActions(TgroupMember member) {
        SortOptionAdapter adapter = new SortOptionAdapter(getActivity(), 0, getMemberActionItems(member));
        ListPopWindow popWindow = new ListPopWindow(getActivity(), adapter, getString(com.melverel.cloudoffice.R.string.a6l), getString(com.melverel.cloudoffice.R.string.ae1));
        popWindow.setBottomListener(popWindow::dismiss);
        popWindow.setPopItemListener((v, p) -> {
            performMemberAction(member, adapter, p);
            popWindow.dismiss();
        });
        popWindow.showAtLocation(mCharacterListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The tapped item is identified by its text matching the first entry of each string array. The
     * options are built from these same arrays in getMemberActionItems, so both methods must keep
     * using the same arrays and order.
     */
    private void performMemberAction(TgroupMember member, SortOptionAdapter adapter, int p) {
        String choice = adapter.getItem(p).text;
        String[] del = getResources().getStringArray(R.array.a4);
        String[] rev = getResources().getStringArray(R.array.a5);
        String[] con = getResources().getStringArray(R.array.z);
        String[] setMg = getResources().getStringArray(R.array.a3);
        String[] resMg = getResources().getStringArray(R.array.a6);
        if (TextUtils.equals(choice, del[0])) {
            showRemarkDialog(member);
        } else if (TextUtils.equals(choice, rev[0]) || TextUtils.equals(choice, con[0])) {
            confirmRemoveMember(member, tgroup.isTalkGroup());
        } else if (TextUtils.equals(choice, setMg[0]) || TextUtils.equals(choice, resMg[0])) {
            // One branch serves both the "set" and "revoke" texts. The member's current role
            // decides the direction: a MANAGER is demoted, anyone else is promoted.
            if (member.getRole() == TgroupMember.MemberRole.MANAGER) {
                showLoading(getString(R.string.a6q));
                memberOperator.setAdminRole(tgroup.getTid(), false, member.getUid());
            } else {
                showLoading(getString(R.string.csu));
                memberOperator.setAdminRole(tgroup.getTid(), true, member.getUid());
            }
        }
    }

    /**
     * Chooses which action array applies from the current user's standing. The creator gets
     * role-specific actions. A manager gets them only outside company-only groups. Anyone else
     * gets the single-entry array only for their own row or in a small group. Otherwise the
     * one-element array holding null comes back.
     */
    private String[] getMemberActionItems(TgroupMember member) {
        String[] items = new String[1];
        boolean isSmall = MessageUtils.isSmallGroup(tgroup.getTid());
        if (MessageUtils.isCreator(tgroup.getTid())) {
            if (member.getRole() == TgroupMember.MemberRole.MANAGER) {
                items = tgroup.isTalkGroup() ? getResources().getStringArray(R.array.a3) : getResources().getStringArray(R.array.y);
            } else if (member.getRole() == TgroupMember.MemberRole.NORMAL) {
                items = tgroup.isTalkGroup() ? getResources().getStringArray(R.array.a6) : getResources().getStringArray(R.array.a0);
            } else {
                items = getResources().getStringArray(R.array.a4);
            }
        } else if (MessageUtils.isCurrentUserManager(tgroup.getTid()) && !isCompanyGroup()) {
            if (member.getRole() == TgroupMember.MemberRole.NORMAL) {
                items = tgroup.isTalkGroup() ? getResources().getStringArray(R.array.a5) : getResources().getStringArray(R.array.z);
            } else {
                items = getResources().getStringArray(R.array.a4);
            }
        } else if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getUid().equals(member.getUid()) || isSmall) {
            items = getResources().getStringArray(R.array.a4);
        }
        return items;
    }

    private boolean isCompanyGroup() {
        return tgroup != null && tgroup.isCompanyOnly();
    }

    /**
     * For the matching group, the event's success flag turns manager actions on the rows on or
     * off.
     */
    public void onEventMainThread(WarningEvent event) {
        if (event != null) {
            if (event.getMessage().equals(tgroup.getTid())) {
                adapter.setManagerAllowed(event.isSuccess());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Company-wide removals go through ContactPresenterFactory, whose results for action 986 come
     * back here.
     */
    private final ContactCallbackView removeCallback = new ContactCallbackView() {
        @Override
        public Context getContext() {
            return getActivity();
        }

        @Override
        public void onFailure(int what, Object obj) {
        }

        @Override
        public void onSuccess(int what, Object obj) {
        }

        @Override
        public void showLoading(int what, String text) {
            onRequestStart();
        }

        @Override
        public void finishLoading(int what) {
            onRequestComplete();
        }

        @Override
        public void onLoadSuccess(int what, BaseResult result) {
            if (what == 986) {
                onContactOperationSuccess();
            }
        }

        @Override
        public void onLoadFailed(int what, BaseResult result) {
            if (what == 986) {
                onContactOperationFailed(result);
            }
        }
    };

    public void onRequestStart() {
        showLoading(getString(R.string.c7q));
    }

    public void onRequestComplete() {
        dismissLoading();
    }

    /**
     * The cache clear is posted before the activity check, so the cache is invalidated even when
     * no screen is left to update.
     */
    public void onContactOperationSuccess() {
        ContactCacheClearEvent.post(tgroup.getGid());

        if (this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }
        dismissLoading();
        // Only members queued by removeFromCompany or confirmRemoveSelected are dropped. A success
        // with an empty queue changes nothing locally.
        if (pendingMembers != null && pendingMembers.size() > 0) {
            MessageEventDispatcher.postGroupMemberList(tgroup.getTid(), pendingMembers);
            removeMembers(pendingMembers);
            ToastUtils.showWithType(getActivity(), getString(R.string.ani), 1);
            if (listener != null)
                listener.onMembersChanged();
            // Emptied after use so a later, unrelated contact success does not remove the same
            // members again.
            pendingMembers.clear();
        }
    }

    public void onContactOperationFailed(BaseResult result) {
        ToastUtils.showWithType(getActivity(), TextUtils.isEmpty(result.getErrorMessage()) ? getString(R.string.anh) : result.getErrorMessage(), 3);
    }

    /**
     * Removes the member from the whole company instead of just this group. The member is queued
     * first so the success callback knows which row to drop.
     */
    private void removeFromCompany(final TgroupMember member) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }

        if (pendingMembers != null) {
            pendingMembers.clear();
            pendingMembers.add(member);
        }

        memberRemover.removeUsers(member.getGid(), java.util.Collections.singletonList(member.getUid()));
    }

    /**
     * A richer dialog offering company-wide removal is shown only when all of these hold: the
     * group is a company group, the contact is known, the user has permission bit 32 in that
     * company, the target is not the current user, and the user is an admin or the target is
     * neither manager nor owner. Every other case falls through to a plain group-only
     * confirmation.
     */
    private void confirmRemoveMember(final TgroupMember member, boolean talk) {
        if (tgroup == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // May return null for an unknown contact, which sends the flow to the plain confirmation.
        CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(member.gid, member.getUid());

        if (tgroup.isCompany
                && contact != null
                && ContactAuthorityUtil.hasPermission(member.gid, 32)
                && !AccountUtil.isCurrentUser(member.uid)
                && (AccountUtil.isAdminOf(member.gid) || (!contact.isManager() && !contact.isOwner()))) {
            View view = View.inflate(getActivity(), R.layout.mh, null);
            final CheckBox box = (CheckBox) view.findViewById(R.id.cb_remove_company);
            new AlertDialog.Builder(getActivity())
                    .setCustomTitle(view)
                    .setPositiveButton(R.string.c0_, (dialog, which) -> {
                        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                            ToastUtils.showNoNetwork(getActivity());
                            return;
                        }
                        if (box.isChecked()) {
                            removeFromCompany(member);
                        } else {
                            ArrayList<TgroupMember> members = new ArrayList<>();
                            members.add(member);
                            showLoading(getString(R.string.c7q));
                            memberOperator.removeMembers(tgroup.getTid(), members);
                        }
                    }).setNegativeButton(R.string.a6l, null).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (talk) {
            builder.setMessage(R.string.d2g);
        } else {
            builder.setMessage(R.string.d2h);
        }
        builder.setPositiveButton(R.string.c0_, (dialog, which) -> {
            ArrayList<TgroupMember> members = new ArrayList<>();
            members.add(member);
            showLoading(getString(R.string.c7q));
            memberOperator.removeMembers(tgroup.getTid(), members);
        }).setNegativeButton(R.string.a6l, null).show();
    }

    /**
     * Edits the remark for one member. The positive button is attached through DialogHelper after
     * show(), so validation failures can return early and leave the dialog open.
     */
    private void showRemarkDialog(final TgroupMember member) {
        View view = View.inflate(getActivity(), R.layout.ag0, null);
        ((TextView) view.findViewById(R.id.title)).setText(R.string.d2m);
        remarkEditText = (DeletableEditText) view.findViewById(R.id.de_text);
        remarkEditText.setHint(getResources().getString(R.string.d9q));
        remarkEditText.setText(TextUtils.isEmpty(member.getRemark()) ? "" : member.getRemark());
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view).setNegativeButton(R.string.bwo, (dialog1, which) -> {
                    KeyboardUtils.hideSoftInput(remarkEditText);
                }).show();
        DialogHelper.setPositiveButton(dialog, getString(R.string.dh1), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String str = remarkEditText.getText().toString();
                // Remarks longer than 30 characters are rejected, e.g. 31 characters shows the
                // error and keeps the dialog up.
                if (!TextUtils.isEmpty(str) && str.length() > 30) {
                    ToastUtils.showResString(getActivity(), R.string.f);
                    return;
                }
                if (FileUtils.containsIllegalChars(str)) {
                    ToastUtils.showResString(getActivity(), R.string.d9q);
                    return;
                }
                // A whitespace-only remark is sent as an empty string, which clears the remark
                // instead of saving blanks.
                if (str.trim().length() == 0) {
                    str = "";
                }
                ((TalkGroupPresenter) presenter).updateNickName(tgroup.getGid(), tgroup.getTid(), str, member.getUid());
                showLoading(getString(R.string.c7q));
                KeyboardUtils.hideSoftInput(remarkEditText);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // Places the cursor after any existing remark text before the keyboard opens.
        remarkEditText.setSelection(remarkEditText.getText().toString().length());
        remarkEditText.showSoftInput();
    }

    @Override
    public void onStatusLoaded(StringPairResult result) {
        dismissLoading();
        ToastUtils.show(getActivity(), result.getMessage());
        // When the current user's own nickname changed, a QueryEvent carries the new name to other
        // listeners. The cache update and list rebuild happen for every member.
        if (result.getUid().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUid())) {
            QueryEvent.post(result.getNickname());
        }
        ChatGroupCache.put(result.getUid(), result.getNickname());
        ((TalkGroupPresenter) presenter).addGroupMembersOption(tgroup.getGid(), tgroup.getTid(), tgroup.getMembers(), adminManage);
    }

    @Override
    public void showError14(int errorCode, String message) {
        dismissLoading();
        ToastUtils.showErrorWithCode(getActivity(), tgroup.getGid(), errorCode, message);
    }

    /**
     * Reuses one dialog. A call made while it is already showing keeps the old message instead of
     * replacing it. Exceptions from show(), such as after the window is gone, are swallowed.
     */
    public void showLoading(String msg) {
        try {
            if (loadingDialog == null) {
                loadingDialog = new FullWidthProgressDialog(getActivity());
                loadingDialog.setMessage(msg);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            } else if (!loadingDialog.isShowing()) {
                loadingDialog.setMessage(msg);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }
        } catch (Exception e) {
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reply to a group-only removal. On success the removed members are broadcast first, then
     * dropped locally, and the list is rebuilt. The host is told that members changed whether or
     * not the removal succeeded.
     */
    public void onEventMainThread(GroupMembersEvent2 event) {
        dismissLoading();
        if (event.isSuccess()) {
            final ArrayList<TgroupMember> members = event.getMembers();
            MessageEventDispatcher.postGroupMemberList(tgroup.getTid(), members);
            removeMembers(members);
            ToastUtils.showGroupMessageError(getActivity(), tgroup.getGid(), tgroup.getTid(), event.getCode(), event.getMessage(), tgroup.isTalkGroup());
        } else {
            ToastUtils.showWithType(getActivity(), event.getMessage(), 2);
        }
        if (listener != null)
            listener.onMembersChanged();
    }

    public void removeMembers(ArrayList<TgroupMember> members) {
        if (members != null) {
            // Depends on TgroupMember equality, so members are matched by equals rather than by
            // uid.
            tgroup.getMembers().removeAll(members);
        }
        // Leaves select mode after a removal so checked rows from the old list do not carry over.
        adapter.setSelectMode(false);
        ((TalkGroupPresenter) presenter).addGroupMembersOption(tgroup.getGid(), tgroup.getTid(), tgroup.getMembers(), adminManage);
    }

    /**
     * When the current user is the one removed, the screen closes. Otherwise the uid list is
     * parsed and those members are dropped; parse failures are only logged.
     */
    public void onEventMainThread(GroupMembersRemovedEvent event) {
        if (event.getTid().equals(tgroup.getTid())) {
            if (event.isSelf()) {
                getActivity().finish();
            } else {
                try {
                    deleteMembers(MessageUtils.parseStringList(event.getUids()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Removes by uid, at most one entry per uid. The inner loop stops right after remove(), so the
     * list is never iterated again after it changes.
     */
    private void deleteMembers(List<String> remove) {
        if (remove == null)
            return;
        if (tgroup.getMembers() != null) {
            for (String uid : remove) {
                for (TgroupMember member : tgroup.getMembers()) {
                    if (member.getUid().equals(uid)) {
                        tgroup.getMembers().remove(member);
                        break;
                    }
                }
            }
        }
        ((TalkGroupPresenter) presenter).addGroupMembersOption(tgroup.getGid(), tgroup.getTid(), tgroup.getMembers(), adminManage);
        if (listener != null)
            listener.onCountChanged(0);
    }

    /**
     * Fills the adapter and then builds the side index from the section names. The special
     * sections (group owner/managers and similar labels) are taken out so only letter sections
     * stay in the index.
     */
    private void showMembers(List<MemberContact> data) {
        adapter.setMembers(data, adminManage);
        if (adminManage) {
            getActivity().setTitle(R.string.em);
        } else if (tgroup.isTalkGroup()) {
            getActivity().setTitle(data.size() < 3 ? getString(R.string.cy5) : getString(R.string.cy6, data.size()));
        } else {
            getActivity().setTitle(data.size() < 3 ? getString(R.string.bav) : getString(R.string.baw, data.size()));
        }
        List<String> names = new ArrayList<>();
        names.addAll(adapter.getSectionNames());
        if (tgroup.isTalkGroup()) {
            names.remove(getString(R.string.cy4));
        } else {
            names.remove(getString(R.string.bau));
        }
        names.remove(getString(R.string.ei));
        names.remove(getString(R.string.bat));
        mCharacterListView.setVisibility(View.VISIBLE);
        mCharacterListView.setCharacter(names);
        getActivity().supportInvalidateOptionsMenu();
        updateEmptyView4();
    }

    /**
     * For additions made by others in this group, new uids are appended to the local list.
     * removeMembersByUid only adds, and only for non-talk groups, so talk groups ignore this
     * event.
     */
    public void onEventMainThread(GroupMembersAddedEvent event) {
        if (event.getTid().equals(tgroup.getTid()) && !event.isSelf()) {
            try {
                removeMembersByUid(MessageUtils.parseStringList(event.getUids()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onEventMainThread(MemberItem event) {
        if (tgroup != null) {
            String gid = tgroup.getTid();
            if (event.getTid().equals(gid)) {
                if (event.getMember() != null) {
                    // Changes to remark and sort key are applied as given. The name is overwritten
                    // only when the event carries a non-empty one, so a remark-only update keeps
                    // the existing name.
                    for (TgroupMember member : tgroup.getMembers()) {
                        if (member.getUid().equals(event.getMember().getUid())) {
                            member.setRemark(event.getMember().getRemark());
                            member.setRemarkSpell(event.getMember().getRemarkSpell());
                            member.setRemarkInitials(event.getMember().getRemarkInitials());
                            member.setSortKey(event.getMember().getSortKey());
                            if (!TextUtils.isEmpty(event.getMember().getName())) {
                                member.setName(event.getMember().getName());
                            }
                            ((TalkGroupPresenter) presenter).addGroupMembersOption(tgroup.getGid(), tgroup.getTid(), tgroup.getMembers(), adminManage);
                            break;
                        }
                    }
                } else {
                    ((TalkGroupPresenter) presenter).addGroupMembersOption(tgroup.getGid(), tgroup.getTid(), tgroup.getMembers(), adminManage);
                }
            }
        }
    }

    public void onEventMainThread(final MemberNameEvent event) {
        if (tgroup != null) {
            String gid = tgroup.getTid();
            if (event.getTid().equals(gid)) {
                for (TgroupMember member : tgroup.getMembers()) {
                    if (member.getUid().equals(event.getUid())) {
                        member.setName(event.getName());
                        member.setNameSpell(event.getNameSpell());
                        member.setNameInitials(event.getNameInitials());
                        member.setSortKey(event.getSortKey());
                        ((TalkGroupPresenter) presenter).addGroupMembersOption(tgroup.getGid(), tgroup.getTid(), tgroup.getMembers(), adminManage);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The filtering runs on the io scheduler, but changing the member and rebuilding happen on the
     * main thread.
     */
    public void onEventMainThread(final MemberNicknameEvent event) {
        if (event.getTid().equals(tgroup.getTid())) {
            Observable.from(tgroup.getMembers())
                    .filter(m -> m.getUid().equals(event.getUid()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(member -> {
                        member.setNickname(event.getNickname());
                        ((TalkGroupPresenter) presenter).addGroupMembersOption(tgroup.getGid(), tgroup.getTid(), tgroup.getMembers(), adminManage);
                    }, e -> {
                        e.printStackTrace();
                    });
        }
    }

    public void onEventMainThread(TextFlag event) {
        if (tgroup.getTid().equals(event.getTid())) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A single uid is handled with an early break. A comma-separated uids list applies the role to
     * each listed member and rebuilds only if at least one matched. The host callback fires only
     * on the list path.
     */
    public void onEventMainThread(RoleEvent event) {
        String gid = event.getTid();
        String uid = event.getUid();
        String uids = event.getUids();
        TgroupMember.MemberRole role = event.getRole();
        if (gid.equals(tgroup.getTid())) {
            if (!TextUtils.isEmpty(uid)) {
                for (TgroupMember member : tgroup.getMembers()) {
                    if (member.getUid().equals(uid)) {
                        member.setRole(role);
                        ((TalkGroupPresenter) presenter).addGroupMembersOption(tgroup.getGid(), tgroup.getTid(), tgroup.getMembers(), adminManage);
                        break;
                    }
                }
            } else if (!TextUtils.isEmpty(uids)) {
                boolean update = false;
                String[] split = uids.split(",");
                for (String s : split) {
                    for (TgroupMember member : tgroup.getMembers()) {
                        if (member.getUid().equals(s)) {
                            member.setRole(role);
                            update = true;
                            break;
                        }
                    }
                }
                if (update) {
                    ((TalkGroupPresenter) presenter).addGroupMembersOption(tgroup.getGid(), tgroup.getTid(), tgroup.getMembers(), adminManage);
                }
                if (listener != null)
                    listener.onMembersChanged();
            }
        }
    }

    /**
     * A single-uid result and a multi-uid result are reported through different dispatcher calls.
     * Both become RoleEvents, which this fragment applies above.
     */
    public void onEventMainThread(LabelToggleEvent event) {
        dismissLoading();
        if (event.isSuccess()) {
            if (!TextUtils.isEmpty(event.getUid())) {
                MessageEventDispatcher.postMemberRoleReversed(tgroup.getTid(),
                        event.isEnabled() ? TgroupMember.MemberRole.MANAGER : TgroupMember.MemberRole.NORMAL, event.getUid());
            } else {
                MessageEventDispatcher.postMemberRole(tgroup.getTid(),
                        event.isEnabled() ? TgroupMember.MemberRole.MANAGER : TgroupMember.MemberRole.NORMAL, event.getUids().toString());
            }
        }
        ToastUtils.showWithType(getActivity(), event.getMessage(), event.isSuccess() ? 1 : 2);
    }

    public void updateEmptyView4() {
        if (adapter.isEmpty()) {
            mListView.setVisibility(View.GONE);
            if (mEmpty != null) {
                mEmpty.setVisibility(View.VISIBLE);
                mEmpty.setText(R.string.bzu);
            }
        } else {
            mListView.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Reacts only to selections tagged with this screen's identity string, so selections made for
     * other screens are ignored. The unchecked contacts are sent to be added as members.
     */
    public void onEventMainThread(ContactSelection flag) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (flag.sign.equals(IdentityUtils.identityString(getActivity()))) {
                List<CloudContact> removed = flag.getUncheckedContacts();
                showLoading(getString(R.string.c7q));
                ((TalkGroupPresenter) presenter).addMembers(tgroup.getGid(), tgroup.getTid(), removed, null);
            }
        }
    }

    /**
     * Applies only in admin mode. Chosen contacts are marked MANAGER locally before the request is
     * sent, so the list can show the new role ahead of the server reply. The loading dialog is
     * shown only when a request is sent.
     */
    public void onEventMainThread(ChoiceFinishEvent event) {
        if (!adminManage) {
            return;
        }
        if (ChoiceFinishEvent.matchesFlag(IdentityUtils.identityString(getActivity()), event)) {
            List<CloudContact> added = event.getEntity().getUncheckedContacts();
            List<String> uids = new ArrayList<>(added.size());
            for(CloudContact contact : added) {
                uids.add(contact.getUserId());
                for(TgroupMember member : tgroup.getMembers()) {
                    if (contact.getUserId().equals(member.getUid())) {
                        member.setRole(TgroupMember.MemberRole.MANAGER);
                    }
                }
            }
            if (!uids.isEmpty()) {
                showLoading(getString(R.string.c7q));
                memberOperator.setMemberRoles(tgroup.getTid(), true, TextUtils.join(",", uids));
            }
        }
    }

    @Override
    public void onSubscribeLoaded(GroupNumbersResult result) {
        dismissLoading();
        // A talk group reply that names a different tid means a new group was created. Checks
        // every second, for at most 10 ticks (about 10 s), for the group to appear locally, then
        // opens its chat. When it never appears, the completion path shows a no-network toast only
        // if the network is down.
        if (tgroup.isTalkGroup() && !TextUtils.isEmpty(result.getTid()) && !tgroup.getTid().equals(result.getTid())) {
            // poll once a second until the new group shows up locally
            loadSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .map((t) -> TgroupManager.getInstance().findGroup(result.getTid()))
                    .take(10)
                    .takeFirst(g -> g != null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(g -> {
                        AppManager.getInstance().finishOthers(MainActivity.class);
                        MessageUtils.openChat(getActivity(), tgroup.getGid(), result.getTid(), 0);
                    }, TgroupMemberListFragment::ignoreError,
                    () -> {
                        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                            ToastUtils.showNoNetwork(getActivity());
                        }
                    });
        } else {
            // Every other case adds the returned numbers as members and shows the server's result,
            // or a default message when it has none.
            removeMembersByUid(result.getNumbers());
            ToastUtils.showGroupMessageError(getActivity(), tgroup.getGid(), tgroup.getTid(), result.getErrorCode(),
                    TextUtils.isEmpty(result.getErrorMessage()) ? getString(R.string.aim) : result.getErrorMessage(), tgroup.isTalkGroup());
        }
    }

    /**
     * Errors from the group poll are dropped on purpose so an error ends the wait quietly.
     */
    private static void ignoreError(Throwable e) {
    }

    @Override
    public void onActionResult(String tid, int code, String message) {
        dismissLoading();
        ToastUtils.showWithType(getActivity(), message, 2);
    }

    @Override
    public void onRecallResult(String tid, int code, String message) {
        dismissLoading();
        ToastUtils.showWithType(getActivity(), message, 2);

    }

    @Override
    public void onTargetSelected(HeaderImageResult result) {

    }

    @Override
    public void onTargetRemoved(HeaderImageResult result) {

    }

    /**
     * Despite the name, this only adds: any uid not already present is appended as a bare member
     * with state 0. It does nothing for talk groups.
     */
    private void removeMembersByUid(List<String> uids) {
        if (!tgroup.isTalkGroup()) {
            for (String uid : uids) {
                boolean exists = false;
                for (TgroupMember member : tgroup.getMembers()) {
                    if (member.getUid().equals(uid)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    TgroupMember m = new TgroupMember();
                    Logger.debug("addTgroupMembers member=" + uid);
                    m.setUid(uid);
                    m.setState(0);
                    tgroup.getMembers().add(m);
                }
            }
            ((TalkGroupPresenter) presenter).addGroupMembersOption(tgroup.getGid(), tgroup.getTid(), tgroup.getMembers(), adminManage);
        }
    }

    public void onEventMainThread(ContactMemoryCacheUpdateEvent event) {
        if (event != null) {
            if (!tgroup.isTalkGroup()) {
                ((TalkGroupPresenter) presenter).addGroupMembersOption(tgroup.getGid(), tgroup.getTid(), tgroup.getMembers(), adminManage);
            }
        }
    }

    /**
     * Applies the event's label to each listed member that matches, then rebuilds once. Events
     * with no uids are ignored.
     */
    public void onEventMainThread(GroupInfoEvent2 event) {
        if (event.getTid().equals(tgroup.getTid()) && event.getUids() != null && event.getUids().size() > 0) {
            for (String uid : event.getUids()) {
                for (final TgroupMember member : tgroup.getMembers()) {
                    if (uid.equals(member.getUid())) {
                        member.setLabel(event.getLabel());
                        break;
                    }
                }
            }
            ((TalkGroupPresenter) presenter).addGroupMembersOption(tgroup.getGid(), tgroup.getTid(), tgroup.getMembers(), adminManage);
        }
    }

    /**
     * Merges new members in, skipping ones already present by equals, so repeated events do not
     * duplicate rows.
     */
    public void onEventMainThread(GroupMembersEvent event) {
        if (event.getTid().equals(tgroup.getTid())) {
            for (TgroupMember member : event.getMembers()) {
                if (!tgroup.getMembers().contains(member))
                    tgroup.getMembers().add(member);
            }
            ((TalkGroupPresenter) presenter).addGroupMembersOption(tgroup.getGid(), tgroup.getTid(), tgroup.getMembers(), adminManage);
        }
    }

    /**
     * Demotes every checked member from manager in one comma-joined request. Nothing is sent when
     * no row is checked.
     */
    public void removeSelectedMembers() {
        ArrayList<String> selected = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            int count = adapter.getChildCount(g);
            for (int c = 0; c < count; c++) {
                MemberContact member = adapter.getItem(g, c);
                if (member.isChecked()) {
                    selected.add(member.getMember().getUid());
                }
            }
        }
        if (!selected.isEmpty()) {
            memberOperator.setMemberRoles(tgroup.getTid(), false, TextUtils.join(",", selected));
        }
    }

    /**
     * Collects the checked members. For company groups where the user has permission bit 32 or is
     * an admin, the dialog offers company-wide removal. Otherwise the plain confirmation removes
     * them from the group only.
     */
    public void confirmRemoveSelected() {
        ArrayList<TgroupMember> items = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            int count = adapter.getChildCount(g);
            for (int c = 0; c < count; c++) {
                MemberContact member = adapter.getItem(g, c);
                if (member.isChecked()) {
                    items.add(member.getMember());
                }
            }
        }
        if (getActivity() != null && items.size() > 0) {
            if (tgroup.isCompany && (ContactAuthorityUtil.hasPermission(tgroup.mGid, 32) || AccountUtil.isAdminOf(tgroup.mGid))) {
                View view = View.inflate(getActivity(), R.layout.mh, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_remove_hint);
                final CheckBox box = (CheckBox) view.findViewById(R.id.cb_remove_company);
                textView.setText(R.string.bok);
                new AlertDialog.Builder(getActivity())
                        .setCustomTitle(view)
                        .setPositiveButton(R.string.c0_, (dialog, which) -> {
                            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                                ToastUtils.showNoNetwork(getActivity());
                                return;
                            }
                            if (box.isChecked()) {
                                if (pendingMembers != null) {
                                    pendingMembers.clear();
                                }
                                // On the company path, members whose contact is unknown, the
                                // current user, and, unless the user is an admin, managers and
                                // owners are left out. Only the remaining uids are sent and queued in
                                // pendingMembers.
                                List<String> filtered = new ArrayList<>();
                                for (TgroupMember member : items) {
                                    if (member != null && !TextUtils.isEmpty(member.getUid())) {
                                        CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(member.gid, member.getUid());
                                        if (contact != null && !(AccountUtil.isCurrentUser(member.uid) || (!AccountUtil.isAdminOf(member.gid) && (contact.isManager() || contact.isOwner())))) {
                                            filtered.add(member.getUid());
                                            pendingMembers.add(member);
                                        }
                                    }
                                }
                                memberRemover.removeUsers(tgroup.mGid, filtered);
                            } else {
                                showLoading(getString(R.string.c7q));
                                memberOperator.removeMembers(tgroup.getTid(), items);
                            }
                        }).setNegativeButton(R.string.a6l, null).show();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            if (tgroup.isCross) {
                builder.setMessage(R.string.boa);
            } else {
                builder.setMessage(R.string.bok);
            }
            builder.setPositiveButton(R.string.c0_, (dialog, which) -> {
                showLoading(getString(R.string.c7q));
                memberOperator.removeMembers(tgroup.getTid(), items);
            }).setNegativeButton(R.string.a6l, null)
                    .show();
        }
    }

    public Tgroup getTgroup() {
        return tgroup;
    }

    public boolean isMemberListEmpty() {
        return adapter.getAllMembers().isEmpty();
    }

    @Override
    public void onPollLoaded(AtMessageList result) {
        showMembers(result.getAtMessages());
    }

    @Override
    public void onGroupSelected(Tgroup tgroup) {
        // Rebuilds only when the selected group is the one this list shows.
        if (tgroup.getTid().equals(this.tgroup.getTid()))
            ((TalkGroupPresenter) presenter).addGroupMembersOption(tgroup.getGid(), tgroup.getTid(), tgroup.getMembers(), adminManage);
    }

    @Override
    public Context getHostContext() {
        return getActivity();
    }

    public void onEventMainThread(TextEvent event) {
        if (event.getTid().equals(tgroup.getTid())) {
            ((TalkGroupPresenter) presenter).addGroupMembersOption(tgroup.getGid(), tgroup.getTid(), tgroup.getMembers(), adminManage);
        }
    }

    /**
     * A notice for this group triggers a full reload from the server rather than a rebuild from
     * the local list.
     */
    public void onEventMainThread(NoticeEvent event) {
        if (presenter != null && tgroup != null && event.getNotice().equals(tgroup.getTid())) {
            memberOperator.fetchGroupDetail(tgroup.getTid(), group -> {
                if (group != null && getActivity() != null) {
                    tgroup = group;
                    ((TalkGroupPresenter) presenter).addGroupMembersOption(tgroup.getGid(), tgroup.getTid(), tgroup.getMembers(), adminManage);
                }
            });
        }
    }

    /**
     * Returns 0 when the group or its member list is missing, never null.
     */
    public int getMemberCount() {
        if (tgroup != null && tgroup.getMembers() != null)
            return tgroup.getMembers().size();
        else
            return 0;
    }

    public interface MemberListCallback {
        void onMembersChanged();

        void onCountChanged(int count);

        boolean isPickMode();
    }

    /**
     * In select mode, a tap toggles the check only on NORMAL members, or on MANAGER members when
     * the user is the creator. The count is then recomputed from all rows. In pick mode a tap
     * posts the member as a mention and closes the screen. Otherwise it sends an invite for the
     * member.
     */
    private class ItemClickListener extends PinnedHeaderListView.PinnedItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, int childPosition, long l) {
            if (adapter.isSelectMode()) {
                MemberContact member = adapter.getItem(position, childPosition);
                TgroupMember m = member.getMember();
                if (m.getRole() == TgroupMember.MemberRole.NORMAL ||
                        (MessageUtils.isCreator(tgroup.getTid()) && m.getRole() == TgroupMember.MemberRole.MANAGER)) {
                    member.setChecked(!member.isChecked());
                    adapter.notifyDataSetChanged();
                    if (listener != null)
                        Observable.from(adapter.getAllMembers())
                                .filter(MemberContact::isChecked)
                                .count()
                                .subscribe(this::onSelectedCountChanged);
                }
                return;
            }

            if (listener != null && listener.isPickMode()) {
                MentionEvent.post(adapter.getItem(position, childPosition));
                getActivity().finish();
                return;
            }

            TgroupMember member = adapter.getItem(position, childPosition).getMember();
            new ContactInviteBuilder(getActivity()).fillFromGroup(tgroup, member).sendInvite();
        }

        @Override
        public void onHeaderClick(AdapterView<?> adapterView, View view, int i, long l) {

        }

        /**
         * Forwards the new checked count to the host and also keeps it in selectedCount for
         * exitSelectMode.
         */
        private void onSelectedCountChanged(Integer integer) {
            listener.onCountChanged(integer);
            selectedCount = integer;
        }
    }

    /**
     * Long presses are never consumed, in or out of select mode.
     */
    private class ItemLongClickListener extends PinnedHeaderListView.PinnedItemLongClickListener {

        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, int i1, long l) {
            if (adapter.isSelectMode()) {
                return false;
            }

            return false;
        }

        @Override
        public boolean onSectionLongClick(AdapterView<?> adapterView, View view, int i, long l) {
            return false;
        }
    }
}
