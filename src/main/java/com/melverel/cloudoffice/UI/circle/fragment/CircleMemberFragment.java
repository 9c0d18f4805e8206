package com.melverel.cloudoffice.UI.circle.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.request.CircleApiClient;
import com.melverel.cloudoffice.UI.circle.activity.CircleUserCardActivity;
import com.melverel.cloudoffice.UI.circle.adapter.MemberAdapter;
import com.melverel.cloudoffice.UI.circle.event.PositionEvent;
import com.melverel.cloudoffice.UI.circle.model.BaseResult;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.UI.circle.model.CirclePermission;
import com.melverel.cloudoffice.UI.circle.model.RankedResult;
import com.melverel.cloudoffice.UI.circle.pay.PayUtils;
import com.melverel.cloudoffice.UI.circle.utils.CircleBroadcasts;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadMoreFooter;
import com.melverel.cloudoffice.View.RightCharacterListView;

import java.util.HashSet;

public class CircleMemberFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    private static class MemberHandler extends WeakHandler<CircleMemberFragment> {
        public MemberHandler(CircleMemberFragment circleMemberFragment) {
            super(circleMemberFragment);
        }

        @Override
        public void handleRef(Message msg, CircleMemberFragment circleMemberFragment) {
            circleMemberFragment.onMessage(msg);
        }
    }

    private ListView listView;
    private LoadMoreFooter footerView;

    protected RightCharacterListView characterListView;
    private TextView emptyView;
    protected TextView firstLetterOverlay;

    private String circleGid;
    private RefreshReceiver refreshReceiver;

    private View headerView;
    private RankedResult longClickHandler;
    public boolean loaded = false;

    private String keyword = "";
    private int mode = 0;

    private MemberAdapter<CircleMemberList.Member> memberAdapter;
    private Handler handler = new MemberHandler(this);
    private CircleApiClient memberService;
    private String currentUid = "";
    private int offset = 0;
    private int pageSize = 150;
    private int totalCount;

    CirclePermission memberPermission;
    CircleMemberList.Member selectedMember;
    boolean isBanned = false;
    private final String banStateKey = "is_ban";

    public static CircleMemberFragment newInstance(String circleGid, String keyword, int mode) {
        CircleMemberFragment fragment = new CircleMemberFragment();
        fragment.circleGid = circleGid;
        fragment.keyword = keyword;
        fragment.mode = mode;
        return fragment;
    }

    //////////////////////////////////////////////////////请求返回处理///////////////////////////////////////////////////////////
    public void onMessage(Message msg) {
        // Replies arrive through a handler that holds the fragment weakly, so a reply can still
        // come after the fragment is detached; such replies are dropped.
        if (isDetached()) {
            return;
        }
        switch (msg.what) {
            case 41216:
                hideFooterLoading();
                CircleMemberList data = (CircleMemberList) msg.obj;
                if (data.isSuccess()) {
                    // The offset == 0 test must run before appendMembers, because appendMembers
                    // advances offset by the page size.
                    appendMembers(data, offset == 0);
                    // getCount() is the size of this page only, so an empty later page also shows
                    // the empty text and hides the letter index.
                    if (getActivity() != null && data.getCount() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setText(getString(R.string.bue, keyword));
                        characterListView.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.show(getActivity(), data.getMessage());
                }

                loaded = true;
                break;
            case 41217:
                hideFooterLoading();
                ToastUtils.show(getActivity(), msg.obj + "");
                break;
            case 41219:
                ToastUtils.show(getActivity(), msg.obj + "");
                break;
            // The permission reply is the second step of transferOwnership. The ban request goes
            // out only once this succeeds, using the isBanned value the dialog set.
            case 41222:
                CirclePermission permission = (CirclePermission) msg.obj;
                if (permission.isSuccess()) {
                    memberPermission = permission;
                    updateAdminState(isBanned);
                } else {
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).hideLoading11();
                    }
                }

                break;
            case 41223:
                ToastUtils.showWithType(getActivity(), msg.obj.toString(), 2);
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideLoading11();
                }
                break;
            case 41234:
                onOperationResult((BaseResult) msg.obj);
                break;
            case 41235:
                BaseResult result = new BaseResult();
                result.setMessage(String.valueOf(msg.obj));
                onOperationResult(result);
                break;
            case 41240:
                // The tip toast and the list refresh each run 100 ms later; the refresh also
                // leaves select mode and sends the add-friends broadcast.
                handler.postDelayed(() -> showTipToast(), 100);
                postRefreshList();
                break;
            case 41241:
                ToastUtils.showWithType(getActivity(), msg.obj.toString(), 2);
                break;
            case 41252:
                // isBanned picks the message, so it has to match the action the dialog last
                // confirmed, which is why it is saved in onSaveInstanceState.
                ToastUtils.showWithType(getActivity(), getString(isBanned ? R.string.aco : R.string.abn), 1);
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideLoading11();
                }
                // getActivity() is used without a null check here, so this branch needs the
                // fragment still attached to its activity.
                getActivity().finish();
                PositionEvent.post(1);
                break;
            case 41253:
                ToastUtils.showWithType(getActivity(), msg.obj.toString(), 2);
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideLoading11();
                }
                break;
            case 41254:
                ToastUtils.showWithType(getActivity(), this.getString(R.string.ab1), 1);
                exitSelectMode();
                break;
            case 41255:
                ToastUtils.show(getActivity(), msg.obj.toString());
                break;
            default:
                break;
        }
    }

    private void showTipToast() {
        ToastUtils.showWithType(getActivity(), getString(R.string.c1i), 1);
    }

    //延时 100ms 后刷新
    private void postRefreshList() {
        if (listView == null) {
            return;
        }
        listView.postDelayed(() -> refreshAll(), 100);
    }

    private void refreshAll() {
        exitSelectMode();
        loadMembers();
        CircleBroadcasts.sendAddFriendsBroadcast(getActivity());
    }
    //////////////////////////////////////////////////////End///////////////////////////////////////////////////////////


    //////////////////////////////////////////////////////IMPLEMENT METHODS///////////////////////////////////////////////////////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // isBanned is read back before the views are built so that a ban reply arriving after
        // recreation still picks the right message.
        View rootView = inflater.inflate(R.layout.a9f, container, false);
        if(savedInstanceState!=null){
            isBanned = savedInstanceState.getBoolean(banStateKey);
        }
        bindViews(rootView);
        setupAdapter();
        refreshReceiver = new RefreshReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ylmf.androidclient.circle.refresh.circle.member");
        // The receiver is registered on the application context here and unregistered in
        // onDestroyView, so the two calls must stay paired across view recreation.
        YYWCloudOfficeApplication.getInstance().registerReceiver(refreshReceiver, filter);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // circleGid is set only by newInstance, so after recreation it comes back solely from the
        // bundle written in onSaveInstanceState.
        if(savedInstanceState!=null){
            circleGid = savedInstanceState.getString("CIRCLE_GID");
        }
    }

    //绑定控件，设置事件
    private void bindViews(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.circle_content_listview);
        characterListView = (RightCharacterListView) rootView.findViewById(R.id.rightCharacterListView);
        firstLetterOverlay = (TextView) rootView.findViewById(R.id.first_letter_overlay);
        emptyView = (TextView) rootView.findViewById(R.id.empty);
        emptyView.setVisibility(View.GONE);
        characterListView.setVisibility(View.GONE);
        characterListView.setOnTouchingLetterChangedListener(new LetterListener());
        footerView = new LoadMoreFooter(getActivity());
        footerView.setFooterViewOnClickListener(view -> onFooterClicked(view));
        listView.addFooterView(footerView);
        footerView.hide();
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the footer row is last here, so reaching the bottom while idle (scroll
                // state 0) loads the next page, and only when no load is running and offset is
                // still below totalCount.
                if (view.getLastVisiblePosition() == view.getCount() - 1 && scrollState == 0 && !footerView.isLoading() && offset < totalCount) {
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        listView.setOnItemClickListener(this);
        listView.setDividerHeight(0);
        listView.setOnItemLongClickListener(this);
        // The header row exists only when there is no search keyword; when present it shifts every
        // list position by one.
        if (TextUtils.isEmpty(keyword)) {
            headerView = View.inflate(getActivity(), R.layout.wx, null);
            headerView.setOnClickListener(this);
            listView.addHeaderView(headerView);
        }
    }

    //查看下一页
    private void onFooterClicked(View view) {
        // offset == 0 lets a tap fetch before any page has arrived, when totalCount is still 0 and
        // offset < totalCount would be false.
        if (offset == 0 || offset < totalCount) {
            loadNextPage();
        }
    }

    //初始化，adapter初始化
    private void setupAdapter() {
        currentUid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        // mode selects the adapter type: 1 and 3 use the two silent-member types and every other
        // value uses the plain member list.
        if (mode == 1) {
            memberAdapter = new MemberAdapter<>(getActivity(), MemberAdapter.Type.CircleSilentMember);
        } else if(mode==3){
            memberAdapter = new MemberAdapter<>(getActivity(), MemberAdapter.Type.circleSilentSearch);
        }else {
            memberAdapter = new MemberAdapter<>(getActivity(), MemberAdapter.Type.CircleMembers);
        }
        listView.setAdapter(memberAdapter);
        memberAdapter.setOnActionClickListener((view, member) -> showConfirmDialog(view, member));
        memberAdapter.setOnSelectionChangedListener(hashSet -> findOwnMember(hashSet));
        memberService = new CircleApiClient(handler);
    }

    private void showConfirmDialog(View view, CircleMemberList.Member member) {
        // Case 1 has no break, so after its dialog is shown control falls into case 3 and the
        // unban dialog is shown as well, each behind its own 2000 ms fast-click check.
        switch (mode) {
            case 1://禁言
                if(!DisplayUtil.isFastClick(2000)){
                    new AlertDialog.Builder(getContext())
                            .setMessage(getString(R.string.a_0)).setPositiveButton(R.string.c0_,(dialog, which) -> confirmBan(member, dialog,which)).setNegativeButton(R.string.a6l, (dialog, which) -> dismissBanDialog(dialog,which)).create().show();
                }
                // 继续执行 case 3
            case 3:    //解禁
                if(!DisplayUtil.isFastClick(2000)){
                    new AlertDialog.Builder(getContext())
                            .setMessage(getString(R.string.abm)).setPositiveButton(R.string.c0_,(dialog, which) -> confirmUnban(member, dialog,which)).setNegativeButton(R.string.a6l, (dialog, which) -> dismissUnbanDialog(dialog,which)).create().show();
                }
                break;
        }
    }

    /**
     * The dialog's member and ban choice are handed to transferOwnership, which first asks for the
     * member's permissions before anything is submitted.
     */
    private void confirmBan(CircleMemberList.Member member, DialogInterface dialog, int which) {
        if (member != null) {
            isBanned=true;
            transferOwnership(member);
        }
    }

    private static void dismissBanDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void confirmUnban(CircleMemberList.Member member, DialogInterface dialog, int which) {
        if (member != null) {
            isBanned=false;
            transferOwnership(member);
        }
    }

    private static void dismissUnbanDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The loop stops at the current user or at a member whose level is "2".
     */
    private void findOwnMember(HashSet items) {
        if (items.size() > 0) {
            for (Object item : items) {
                CircleMemberList.Member member = (CircleMemberList.Member) item;
                // 遇到当前用户或等级为 "2" 的成员即停止
                if (currentUid.equals(member.getUid()) || "2".equals(member.getLevel())) {
                    break;
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    //加载meibers进入
    void loadMembers() {
        // Every call starts again from the first page, so onResume, the refresh broadcast and
        // postRefreshList all replace the list rather than extend it.
        offset = 0;
        if (mode == 1) {
            memberService.loadGlobalMembers(circleGid, -1, keyword, offset, pageSize);
        } else if(mode ==3){
            memberService. searchMembersByCategory(circleGid, -2, keyword, offset, pageSize);
        } else {
            memberService.searchMembers(circleGid, -1, keyword, offset, pageSize);
        }
    }

    //接收加载到的数据以及是否先清空
    private void appendMembers(CircleMemberList data, boolean isLoadFirst) {
        // offset grows by the size of each page, not by pageSize. With total 320 and pages of 150,
        // 150 and 20, offset goes 150, 300, 320, and the footer hides at 320.
        totalCount = data.getTotal();
        offset += data.getCount();
        if (offset >= totalCount) {
            footerView.hide();
        }

        // isLoadFirst is true when offset was 0 before this page, meaning loadMembers reset it, so
        // a fresh load replaces the list instead of appending to it.
        if (isLoadFirst) {
            memberAdapter.clear();
        }
        memberAdapter.getDataList().addAll(data.getItems());
        memberAdapter.setKeyword(keyword);
        memberAdapter.notifyDataSetChanged();
    }

    //加载下一页
    private void loadNextPage() {
       // Next pages use loadGlobalMembers for mode 1 and searchMembers for every other mode, mode
       // 3 included, whereas the first page in mode 3 uses searchMembersByCategory with -2.
       showFooterLoading();
        if (mode == 1) {
            memberService.loadGlobalMembers(circleGid + "", -1, keyword, offset, pageSize);
        } else {
            memberService.searchMembers(circleGid + "", -1, keyword, offset, pageSize);
        }
    }

    private void showFooterLoading() {
        footerView.showLoading();
    }

    private void hideFooterLoading() {
        footerView.showNormal();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        // A tap on the header row does nothing.
        if (view == headerView) {

        } else {
            // In select mode a tap only flips the row's checkbox and does not open the card or
            // change admin state.
            if (memberAdapter.selectMode) {
                CheckBox cbox = ((CheckBox) view.findViewById(R.id.cbk_circle));
                if (cbox != null)
                    cbox.setChecked(!cbox.isChecked());
            } else {
                CircleMemberList.Member member = (CircleMemberList.Member) parent.getAdapter().getItem(position);
                // Mode 2 turns a row tap into a promote-to-admin request in place of opening the
                // user card.
                if (mode == 2) {
                    promoteToAdmin(member);
                } else {
                    if (!TextUtils.isEmpty(circleGid)) {
                        member.setGid(circleGid);  //设置圈子ID
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("member_detail", member);
                    CircleUserCardActivity.start(getActivity(), bundle, true);
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (longClickHandler != null) {
            longClickHandler.getRank();
        }
        return true;
    }

    public class LetterListener implements RightCharacterListView.OnLetterChangedListener {
        @Override
        public void onLetterSelected(int l, String s) {
            //被选中字母ui改变设置
            firstLetterOverlay.setVisibility(View.VISIBLE);
            firstLetterOverlay.setText(s);
            // A result of 0 leaves the list where it is. Any other index is moved down by one
            // because the header row takes position 0.
            int index = memberAdapter.getPositionForLetter(s);
            if (index == 0) {
                return;
            }
            int position = index + 1;
            listView.setSelectionFromTop(position, 0);
        }

        @Override
        public void onTouchReleased() {
            firstLetterOverlay.setVisibility(View.GONE);
        }
    }

    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.ylmf.androidclient.circle.refresh.circle.member".equals(intent.getAction())) {
                loadMembers();
            }
        }
    }

    private void exitSelectMode() {
        memberAdapter.setSelectMode(false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            postRefreshList();
        }
    }

    //先获取成员权限，返回后再提交
    private void transferOwnership(CircleMemberList.Member member) {
        // When PayUtils reports unavailable, no request goes out and selectedMember keeps its
        // previous value.
        if (!PayUtils.isNetworkConnected(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            return;

        }
        selectedMember = member;
        memberService.loadPurviews(circleGid, member.getUid());
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    //添加管理员
    private void promoteToAdmin(CircleMemberList.Member member) {
        // An existing manager is refused locally, so no request is sent.
        if (member.isManager()) {
            ToastUtils.showWithType(getActivity(), "对方已经是管理员", 3);
        } else {
            if (!PayUtils.isNetworkConnected(getActivity())) {
                ToastUtils.showDefaultError(getActivity());
                return;
            }
            selectedMember = member;
            memberService.setManager(circleGid, selectedMember.getUid(), 1);
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).showLoading();
            }
        }
    }

    //返回时处理数据
    public void onOperationResult(BaseResult result) {
        if (result.isSuccess()) {
            ToastUtils.showWithType(getContext(), result.getMessage(), 1);
            // After a success the activity is closed 500 ms later, giving the toast time to show
            // first; getActivity() is not null-checked when the delayed call runs.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getActivity().onBackPressed();
                }
            }, 500);
        } else {
            ToastUtils.showWithType(getContext(), result.getMessage(), 2);
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading11();
        }
    }

    //具备管理权限时提交设置
    void updateAdminState(boolean ban) {
        // Without both a permission result and a selected member nothing is sent, so the loading
        // shown by transferOwnership is not hidden here.
        if (canManageMember()) {
            memberService.banMembers(circleGid, selectedMember.getUid(), ban?1:0);
        }
    }

    public boolean canManageMember() {
        if (memberPermission == null || selectedMember == null) {
            return false;
        }
        // && binds tighter than ||, so an owner always qualifies, while a manager also needs
        // members power.
        return memberPermission.getIsOwner() == 1 || memberPermission.getIsManager() == 1 && memberPermission.getMembersPower();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMembers();
    }

    @Override
    public void onDestroyView() {
        YYWCloudOfficeApplication.getInstance().unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The ban choice and circle id are written here and read back in onCreateView and
        // onActivityCreated.
        outState.putBoolean(banStateKey,isBanned);
        outState.putString("CIRCLE_GID",circleGid);
        super.onSaveInstanceState(outState);
    }
}
