package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.YunCardAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.NameListResult;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2;
import com.melverel.cloudoffice.UI.user.contact.model.CardListModel;
import com.melverel.cloudoffice.UI.user.contact.model.CardModel;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.MemberListView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactRemarkView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactInviteView;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists cards for a group, lets the user pick several, shows the resulting expiry date and submits
 * the selection after confirmation.
 */
public class UserYunCardFragment extends ContactBaseFragmentV2 implements ContactRemarkView, ContactInviteView, MemberListView, ListViewExtensionFooter.LoadMoreListener {

    @Nullable
    private YunCardAdapter adapter;
    @BindView(R.id.list_view)
    ListViewExtensionFooter listView;
    private String userId;

    private boolean showGroup;
    private String selectedIdsText;
    private int noGroupCount;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.next_btn)
    RoundedButton nextBtn;
    private long yunExpire;
    private long infoExpire;
    private ContactPresenter presenter17;
    private CardListModel response;
    private int loadedCount;

    private Set selectedIds;
    private int selectionState = 0;
    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;
    private int themeColor;

    /**
     * Both expiry values are epoch milliseconds, to which selected card durations are added.
     */
    public static UserYunCardFragment newInstance(String gid, String userId, long yunExpire, long infoExpire, boolean showGroup) {
        MethodBeat.i(61023);
        UserYunCardFragment fragment = new UserYunCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        bundle.putString("user_id", userId);
        bundle.putLong("yun_exprice", yunExpire);
        bundle.putLong("info_exprice", infoExpire);
        bundle.putBoolean("show_group", showGroup);
        fragment.setArguments(bundle);
        MethodBeat.o(61023);
        return fragment;
    }

    /**
     * Without info_exprice, infoExpire reads back as 0, so with showGroup true the shown expiry
     * starts from zero.
     */
    public static UserYunCardFragment newInstanceWithoutInfo(String gid, String userId, long yunExpire, boolean showGroup) {
        MethodBeat.i(61024);
        UserYunCardFragment fragment = new UserYunCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        bundle.putString("user_id", userId);
        bundle.putLong("yun_exprice", yunExpire);
        bundle.putBoolean("show_group", showGroup);
        fragment.setArguments(bundle);
        MethodBeat.o(61024);
        return fragment;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(61025);
        super.onActivityCreated(savedInstanceState);
        // Argument keys must match the spellings used in newInstance, including "exprice".
        contactGid = getArguments().getString("gid");
        userId = getArguments().getString("user_id");
        yunExpire = getArguments().getLong("yun_exprice");
        infoExpire = getArguments().getLong("info_exprice");
        showGroup = getArguments().getBoolean("show_group", false);
        initViews();
        loadData();

        MethodBeat.o(61025);
    }

    private void loadData() {
        MethodBeat.i(61026);
        // Pages of 20 are requested starting at loadedCount, which updateEmptyState resets to the
        // adapter size after each page.
        presenter.loadMembers(false, loadedCount, 20, contactGid);
        MethodBeat.o(61026);
    }

    private void initViews() {
        MethodBeat.i(61027);
        this.presenter17 = ContactPresenter.create((ContactBaseView) this);
        adapter = new YunCardAdapter(getContext(), listView);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnListViewLoadMoreListener(this);
        listView.setState(ListViewExtensionFooter.FooterState.HIDE);


        //查看主题色
        themeColor = ThemeDrawableUtils.themePrimaryColor(getContext());

        // A zero theme color means none was found, so the title keeps its layout colors.
        if (themeColor != 0) {
            title.setTextColor(themeColor);
            title.setBackgroundColor(themeColor);
            // Alpha 30 of 255 leaves the title background as a faint tint of the text color.
            title.getBackground().setAlpha(30);
        }

        selectedIds = new HashSet();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            toggleItem(parent, view, position, id);
        });

        MethodBeat.o(61027);
    }

    /**
     * Flips one item, then rescans the whole list to rebuild the counts, ids, state and expiry
     * text.
     */
    private void toggleItem(AdapterView parent, View view, int position, long id) {
        MethodBeat.i(61037);
        boolean checked = !adapter.getItem(position).isSelected();
        adapter.getItem(position).setSelected(checked);


        //选中的已注册的云卡集合
        List<CardModel> selected = new ArrayList<>();
        //未注册的云卡集合
        List<CardModel> unregistered = new ArrayList<>();
        long multiJoinDate = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).isSelected()) {
                CardModel model = adapter.getItem(i);
                // A card without an id counts as unregistered and adds one year each to the expiry
                // instead of a duration.
                if (TextUtils.isEmpty(model.getId())) {
                    unregistered.add(model);
                } else {
                    // Durations are seconds; for example 3600 adds 3,600,000 ms. The long literal
                    // keeps the product from overflowing int.
                    multiJoinDate += model.getSurplus() * 1000l;
                    selected.add(model);
                }
            }
        }
        // selectionState: 0 nothing, 1 registered only, 2 unregistered only, 3 both.
        noGroupCount = unregistered.size();
        //单一选择条件分析
        if (selected.isEmpty()) {
            selectedIdsText = null;
            if (unregistered.isEmpty()) {
                selectionState = 0;
            } else {
                selectionState = 2;
            }
        } else {
            if (unregistered.isEmpty()) {
                selectionState = 1;
            } else {
                selectionState = 3;
            }


            // A set drops repeated ids, so two cards with the same id are sent once.
            Set<String> ids = new HashSet<>();
            Stream.of(selected).forEach(cardModel -> addGroupId(ids, cardModel));
            // selectedIdsText is rebuilt from the selected registered cards; with none selected
            // it is cleared above.
            selectedIdsText = TextUtils.join(",", ids);
        }


        //所有选中的状态
        if (noGroupCount == 0 && selected.isEmpty()) {
            nextBtn.setBackgroundAndTextColor(Color.parseColor("#D7DAE0"));
            title.setText(getResources().getString(R.string.cls));
        } else {
            nextBtn.setBackgroundAndTextColor(themeColor);
            //选中的加入的工号的过期时间
            long id17Moths = multiJoinDate;

            // The base expiry depends on showGroup; for example a base of 0 plus two 86400-second
            // cards gives 172,800,000 ms.
            if (showGroup) {
                id17Moths += infoExpire;
            } else {
                id17Moths += yunExpire;
            }
            // Each unregistered card adds one calendar year, so leap days are handled by Calendar
            // rather than fixed milliseconds.
            if (noGroupCount > 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.setTime(new Date(id17Moths));
                calendar.add(Calendar.YEAR, noGroupCount);
                id17Moths = calendar.getTime().getTime();
            }
            //设置tip
            title.setText(getResources().getString(R.string.b2r) + DateFormatUtil.getInstance().formatDateWithWeekday(getActivity(), id17Moths, false));
        }
        adapter.notifyDataSetChanged();
        MethodBeat.o(61037);
    }

    private static void addGroupId(Set<String> ids, CardModel cardModel) {
        MethodBeat.i(61038);
        ids.add(cardModel.getId());
        MethodBeat.o(61038);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(61028);
        super.onDestroyView();
        MethodBeat.o(61028);
    }

    @Override
    public void showMembers(CardListModel response) {
        MethodBeat.i(61029);
        // The response can arrive after the fragment is detached; then it is discarded.
        if (getActivity() == null || response == null) {
            MethodBeat.o(61029);
            return;
        }

        this.response = response;
        hideLoadingView();
        if (response.isSuccess()) {
            // loadedCount of 0 means the first page, so the list is replaced instead of appended.
            if (loadedCount == 0)
                adapter.setItems(response.getList());
            else
                adapter.addItems(response.getList());
            updateEmptyState(response.getCount());
        } else {
            ToastUtils.show(getActivity(), response.getErrorMessage());
            // For these two server codes the whole screen is closed after the message is shown.
            if (response.getErrorCode() == 80016 || response.getErrorCode() == 745) {
                getActivity().finish();
            }
        }
        MethodBeat.o(61029);
    }

    private void updateEmptyState(int totalCount) {
        MethodBeat.i(61030);
        // The load-more footer stays active until the adapter holds totalCount items.
        if (adapter.getCount() < totalCount) {
            listView.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }

        loadedCount = adapter.getCount();
        if (adapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            nextBtn.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            nextBtn.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(61030);
    }

    @OnClick(R.id.next_btn)
    public void submit() {
        MethodBeat.i(61031);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(61031);
            return;
        }

        // The count comes from the live selection flags, not from selectionState, so the dialog
        // reflects the current list.
        int selectedCount = (int) Stream.of(adapter.getItems())
                .filter((Predicate<CardModel>) UserYunCardFragment::isItemChecked)
                .count();
        if (selectedCount == 0) {
            MethodBeat.o(61031);
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(showGroup
                ? String.format(getResources().getString(R.string.c0e), selectedCount)
                : String.format(getResources().getString(R.string.c0f), selectedCount));
        builder.setNegativeButton(R.string.a6l, UserYunCardFragment::onNegativeClick);
        builder.setPositiveButton(R.string.c0_, this::confirmSubmit);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        MethodBeat.o(61031);
    }

    private static boolean isItemChecked(CardModel model) {
        MethodBeat.i(61036);
        boolean isSelected = model.isSelected();
        MethodBeat.o(61036);
        return isSelected;
    }

    private static void onNegativeClick(DialogInterface dialog, int which) {
    }

    /**
     * Submits the values computed in the last toggleItem call; the loading dialog follows the
     * request call.
     */
    private void confirmSubmit(DialogInterface dialog, int which) {
        MethodBeat.i(61035);
        if (showGroup) {
            presenter17.loadCardPage(contactGid, selectedIdsText, userId, noGroupCount, selectionState);
        } else {
            presenter17.loadCardList(contactGid, selectedIdsText, userId, noGroupCount, selectionState);
        }
        showLoadingDialog(null, true, true);
        MethodBeat.o(61035);
    }

    @Override
    public void onSuccess(NameListResult nameListResult) {
        MethodBeat.i(61032);
        // A late callback after the activity is finishing is ignored, and the loading dialog is
        // left alone.
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(61032);
            return;
        }

        hideLoadingDialog();
        if (this.isAdded())

        {
            ToastUtils.showWithType(getActivity(), TextUtils.isEmpty(nameListResult.getErrorMessage()) ? getResources().getString(R.string.clj) : nameListResult.getErrorMessage(), 1);
        }

        // A successful join is broadcast as a payment status change so other screens can refresh.
        PayStatusEvent.postPaidStatus(true);

        MethodBeat.o(61032);
    }

    @Override
    public void onFailure(NameListResult data) {
        MethodBeat.i(61033);
        hideLoadingDialog();
        ToastUtils.showWithType(getActivity(), data.getErrorMessage(), 2);
        MethodBeat.o(61033);
    }

    @Override
    public void showSuccess(NameListResult data) {
    }

    @Override
    public void showFailure(NameListResult data) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.arf;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showProgress() {
    }

    /**
     * Returns null; callers of getViewContext get no context from this view.
     */
    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void onLoadNext() {
        MethodBeat.i(61034);
        loadData();
        MethodBeat.o(61034);
    }


}
