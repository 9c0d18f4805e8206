package com.melverel.cloudoffice.UI.Message.Fragment;

import com.jakewharton.rxbinding.view.RxView;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.PhraseCategoryAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.PhraseMessageListAdapter;
import com.melverel.cloudoffice.UI.Message.activity.AddOrEditPhraseMessageActivity;
import com.melverel.cloudoffice.UI.Message.activity.PhraseCategoryAndMessageActivity;
import com.melverel.cloudoffice.UI.Message.presenter.FavoriteContactsPresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MuteView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.PinMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.PollView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.SubscribeView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.VoteMessageView;
import com.melverel.cloudoffice.UI.Message.entity.EmptyResult;
import com.melverel.cloudoffice.UI.Message.entity.GroupInfo;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResult;
import com.melverel.cloudoffice.UI.Message.entity.UpdateStatusResult;
import com.melverel.cloudoffice.UI.Message.event.CheckEvent;
import com.melverel.cloudoffice.UI.Message.event.ClearEvent2;
import com.melverel.cloudoffice.UI.Message.event.ItemChangeEvent;
import com.melverel.cloudoffice.UI.Message.event.ListRefreshEvent;
import com.melverel.cloudoffice.UI.Message.event.SelectionEvent;
import com.melverel.cloudoffice.UI.user2.base.BaseUserFragment;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.event.FlagEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 常用语列表
 */

public class PhraseMessageListFragment extends BaseUserFragment implements VoteMessageView, PinMessageView, SubscribeView,
        MuteView, PollView {
    /**
     * Listens for presenter callbacks through the vote, pin, subscribe, mute and poll view
     * interfaces, whatever their names suggest. Every exit path pairs MethodBeat.o with the same
     * id passed to MethodBeat.i, so early returns repeat the o call.
     */
    private FavoriteContactsPresenter presenter;
    private PhraseCategoryAdapter categoryAdapter;
    private PhraseMessageListAdapter phraseAdapter;
    private List<MessageListResult.GroupItem> categories;
    private List<MessageListResult.NestedItem> phrases;
    private boolean needRefresh;
    private int selectedCategoryIndex;
    private boolean isRecruitChat;
    private int contentHeight;
    @BindView(R.id.check_import)
    TextView mCheckImport;
    @BindView(R.id.check_import_text)
    TextView mCheckImportText;
    @BindView(R.id.ll_check_import)
    LinearLayout mLlCheckImport;
    private boolean importing;
    @BindView(R.id.root_content)
    View rootContent;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.rv_phrase)
    RecyclerView rvPhrase;
    @BindView(R.id.tv_empty_phrase)
    TextView tv_empty_phrase;
    /**
     * Holds one NestedItem per category, with that category's phrases as children. It is kept in
     * the same order as categories, so selectedCategoryIndex points at the same category in both
     * lists.
     */
    private ArrayList<MessageListResult.NestedItem> categoryGroups;
    private boolean firstLoad;

    /**
     * The "is_recruit_chat" key is shared with readArguments and onSaveInstanceState, so all three
     * must use the same string.
     */
    public static PhraseMessageListFragment newInstance(boolean isRecruitChat) {
        MethodBeat.i(59915);
        PhraseMessageListFragment phraseMessageListFragment = new PhraseMessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_recruit_chat", isRecruitChat);
        phraseMessageListFragment.setArguments(bundle);
        MethodBeat.o(59915);
        return phraseMessageListFragment;
    }

    @Override
    protected void initListeners() {
        MethodBeat.i(59916);
        this.phraseAdapter.setListener((id, text) -> {
            MethodBeat.i(61079);
            // An item with id 0 and empty text is the add entry. It opens the editor for the
            // selected category, and does nothing while no categories are loaded. Every other item
            // is posted as an ItemChangeEvent.
            if (id == 0 && TextUtils.isEmpty(text)) {
                if (this.categories != null && this.categories.size() > 0) {
                    openEditPhrase(this.categories.get(this.selectedCategoryIndex).getId());
                }
                MethodBeat.o(61079);
                return;
            }
            postPhraseEvent(id, text, false);
            MethodBeat.o(61079);
        });
        MethodBeat.o(59916);
    }

    @Override
    protected void initViews() {
        MethodBeat.i(59917);
        // Sizes the panel to the stored keyboard height so it fills the area the keyboard
        // occupied.
        this.contentHeight = SettingManager.getInstance().getGlobalSettings().getKeyboardHeight();
        setContentHeight(this.contentHeight);
        MethodBeat.o(59917);
    }

    public void setContentHeight(int height) {
        MethodBeat.i(59918);
        // rootContent is null before binding and after unbind, so the call is ignored then.
        if (this.rootContent != null) {
            ViewGroup.LayoutParams layoutParams = this.rootContent.getLayoutParams();
            layoutParams.height = height;
            this.rootContent.setLayoutParams(layoutParams);
        }
        MethodBeat.o(59918);
    }

    @OnClick({R.id.iv_setting})
    void onClick() {
        MethodBeat.i(59919);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(59919);
            return;
        }
        new PhraseCategoryAndMessageActivity.IntentBuilder(getActivity()).setPhrases(this.categoryGroups)
                .setActivityClass(PhraseCategoryAndMessageActivity.class).start();
        MethodBeat.o(59919);
    }

    @OnClick({R.id.tv_empty_phrase})
    void emptyPhraseOnclick() {
        MethodBeat.i(59920);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(59920);
        } else if (this.categories == null) {
            MethodBeat.o(59920);
        } else if (this.categories.size() == 0) {
            new PhraseCategoryAndMessageActivity.IntentBuilder(getActivity()).setPhrases(this.categoryGroups)
                    .setActivityClass(PhraseCategoryAndMessageActivity.class).start();
            MethodBeat.o(59920);
        } else {
            openEditPhrase(this.categories.get(this.selectedCategoryIndex).getId());
            MethodBeat.o(59920);
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        MethodBeat.i(59921);
        // The order matters here. Both adapters must exist before the presenter is attached and
        // the request is sent, because the load callbacks clear and fill the lists behind them.
        EventBusUtil.register(this);
        initCategoryList();
        // The import row stays hidden until onAudioLoaded reports the update flag.
        setImportButtonVisible(false);
        bindImportButton();
        initPhraseList();
        this.presenter = new FavoriteContactsPresenter();
        this.presenter.attachView(this);
        requestPhraseList();
        refreshData(this.isRecruitChat);
        MethodBeat.o(59921);
    }

    private void showEditDialog(boolean isEdit, String text, int categoryId) {
        MethodBeat.i(59922);
        new InputDialog.Builder(getActivity()).setMessage(isEdit ? R.string.bw0 : R.string.bvw).setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (dialogInterface, input) -> onDialogConfirm(dialogInterface, input))
                .setCancelable(true).setText(text).setCanceledOnTouchOutside(false).create().show();
        MethodBeat.o(59922);
    }

    private void openEditPhrase(int categoryId) {
        MethodBeat.i(59923);
        if (this.categoryGroups.size() == 115) {
            ToastUtils.showWithType(getActivity(), getString(R.string.bnl), 3);
            MethodBeat.o(59923);
            return;
        }
        AddOrEditPhraseMessageActivity.start(getActivity(), "", categoryId, false);
        MethodBeat.o(59923);
    }

    private void refreshData(boolean isRecruitChat) {
        MethodBeat.i(59924);
        // Import state is only checked for recruit chats. It runs on first load and again each
        // time the fragment is unhidden.
        if (isRecruitChat && this.presenter != null) {
            this.presenter.loadContactBase();
        }
        MethodBeat.o(59924);
    }

    private void postPhraseEvent(int id, String text, boolean enabled) {
        MethodBeat.i(59925);
        ItemChangeEvent itemChangeEvent = new ItemChangeEvent();
        itemChangeEvent.setText(text);
        itemChangeEvent.setCount(id);
        itemChangeEvent.setEnabled(enabled);
        EventBusUtil.post(itemChangeEvent);
        MethodBeat.o(59925);
    }

    private void setImportButtonVisible(boolean visible) {
        MethodBeat.i(59926);
        // Showing or hiding the row also re-enables the button that onImportClicked disabled.
        this.mLlCheckImport.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.mCheckImport.setEnabled(true);
        MethodBeat.o(59926);
    }

    private void bindImportButton() {
        MethodBeat.i(59927);
        // throttled clicks on the import button
        RxView.clicks(this.mCheckImport).throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(ignored -> onImportClicked(ignored), throwable -> logError(throwable));
        MethodBeat.o(59927);
    }

    private void requestPhraseList() {
        MethodBeat.i(59928);
        // Without a network, no request is made and the current lists stay as they are.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            MethodBeat.o(59928);
            return;
        }
        this.presenter.loadFavoriteContacts(false);
        MethodBeat.o(59928);
    }

    private void initCategoryList() {
        MethodBeat.i(59929);
        this.categories = new ArrayList<>();
        this.categoryAdapter = new PhraseCategoryAdapter(this.categories);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.rvCategory.setLayoutManager(linearLayoutManager);
        this.rvCategory.setAdapter(this.categoryAdapter);
        this.categoryAdapter.setListener((categoryId, position) -> selectCategory(categoryId, position));
        MethodBeat.o(59929);
    }

    /**
     * A position at or past the end of categories is the trailing add-category item. It opens the
     * create dialog instead of selecting anything.
     */
    private void selectCategory(int categoryId, int position) {
        MethodBeat.i(59944);
        if (position >= this.categories.size()) {
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                ToastUtils.showNoNetwork(getActivity());
                MethodBeat.o(59944);
                return;
            }
            showEditDialog(false, "", 0);
            MethodBeat.o(59944);
            return;
        }
        // The list is disabled while its backing data is swapped, then re-enabled once the new
        // phrases are in.
        this.rvPhrase.setEnabled(false);
        // cancel any touch still in progress on the phrase list
        this.rvPhrase.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 3, 0.0f, 0.0f, 0));
        this.phrases.clear();
        this.selectedCategoryIndex = position;
        // The category is matched by id, not by position, and the first match wins. If no group
        // has the id, phrases stays empty and visibility is left unchanged.
        Iterator<MessageListResult.NestedItem> it = this.categoryGroups.iterator();
        while (true) {
            if (it.hasNext()) {
                MessageListResult.NestedItem next = it.next();
                if (next.getId() == categoryId) {
                    this.phrases.addAll(next.getShowItemBeans());
                    this.phraseAdapter.notifyDataSetChanged();
                    if (this.phrases.size() > 0) {
                        this.rvPhrase.setVisibility(View.VISIBLE);
                        this.tv_empty_phrase.setVisibility(View.GONE);
                        break;
                    } else {
                        this.rvPhrase.setVisibility(View.GONE);
                        this.tv_empty_phrase.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                break;
            }
        }
        this.rvPhrase.setEnabled(true);
        MethodBeat.o(59944);
    }

    private void initPhraseList() {
        MethodBeat.i(59930);
        this.phrases = new ArrayList<>();
        this.phraseAdapter = new PhraseMessageListAdapter(this.phrases);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.rvPhrase.setLayoutManager(linearLayoutManager);
        this.rvPhrase.setAdapter(this.phraseAdapter);
        MethodBeat.o(59930);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(59931);
        super.onDestroy();
        this.presenter.detachView(this);
        EventBusUtil.unregister(this);
        MethodBeat.o(59931);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState, Bundle arguments) {
        MethodBeat.i(59932);
        if (savedInstanceState == null) {
            this.isRecruitChat = arguments.getBoolean("is_recruit_chat", false);
            MethodBeat.o(59932);
            return;
        }
        this.isRecruitChat = savedInstanceState.getBoolean("is_recruit_chat", false);
        MethodBeat.o(59932);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        MethodBeat.i(59933);
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("is_recruit_chat", this.isRecruitChat);
        MethodBeat.o(59933);
    }

    @Override
    public void onChatMemberLoaded(MessageListResult messageListResult) {
        MethodBeat.i(59934);
        // All three lists are cleared before refilling, so a null result leaves them empty and
        // shows the empty view.
        this.categoryGroups.clear();
        this.categories.clear();
        this.phrases.clear();
        hideLoading();
        fillCategories(messageListResult);
        if (!(this.categoryGroups == null || this.categoryGroups.isEmpty() || this.categories.isEmpty())) {
            // A normal load resets the selection to the first category. After a CheckEvent
            // (needRefresh), the previous index is kept.
            if (!this.needRefresh) {
                this.categoryAdapter.setSelectedPosition(this.selectedCategoryIndex = 0);
            } else {
                this.categoryAdapter.setSelectedPosition(this.selectedCategoryIndex);
            }
            // This clamps a kept index that no longer exists. For example, index 3 with only 2
            // groups falls back to 0.
            if (this.selectedCategoryIndex > this.categoryGroups.size() - 1) {
                this.selectedCategoryIndex = 0;
                this.categoryAdapter.setSelectedPosition(0);
            }
            this.categoryAdapter.notifyDataSetChanged();
            this.phrases.addAll(this.categoryGroups.get(this.selectedCategoryIndex).getShowItemBeans());
            this.phraseAdapter.notifyDataSetChanged();
        }
        // needRefresh applies to a single load only, and the new groups are broadcast before it is
        // cleared.
        if (this.needRefresh) {
            SelectionEvent.postSelected(this.categoryGroups);
            this.needRefresh = false;
        }
        // Finishing a load after an import hides the import row and reports success.
        if (this.importing) {
            this.importing = false;
            setImportButtonVisible(false);
            ToastUtils.showWithType(getActivity(), getString(R.string.a23), 1);
        }
        if (this.phrases.size() > 0) {
            this.rvPhrase.setVisibility(View.VISIBLE);
            this.tv_empty_phrase.setVisibility(View.GONE);
        } else {
            this.rvPhrase.setVisibility(View.GONE);
            this.tv_empty_phrase.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(59934);
    }

    /**
     * Each group collects every message whose categoryId equals the group id. This is groups ×
     * messages comparisons. A message with no matching group is dropped. categories and
     * categoryGroups gain entries in the same order as groups.
     */
    private void fillCategories(MessageListResult messageListResult) {
        MethodBeat.i(59935);
        if (messageListResult == null) {
            MethodBeat.o(59935);
            return;
        }
        List<MessageListResult.GroupItem> groups = messageListResult.getGroups();
        List<MessageListResult.MessageItem> messages = messageListResult.getMessages();
        for (MessageListResult.GroupItem next : groups) {
            MessageListResult.NestedItem group = new MessageListResult.NestedItem();
            group.setId(next.getId());
            group.setName(next.getGroupName());
            ArrayList<MessageListResult.NestedItem> arrayList = new ArrayList<>();
            for (MessageListResult.MessageItem next2 : messages) {
                if (next2.getGroupId() == next.getId()) {
                    MessageListResult.NestedItem phrase = new MessageListResult.NestedItem();
                    phrase.setId(next2.getId());
                    phrase.setName(next2.getMessage());
                    arrayList.add(phrase);
                }
            }
            group.setShowItemBeans(arrayList);
            this.categoryGroups.add(group);
        }
        this.categories.addAll(groups);
        this.categoryAdapter.notifyDataSetChanged();
        MethodBeat.o(59935);
    }

    public void onEventMainThread(CheckEvent checkEvent) {
        MethodBeat.i(59936);
        // Records whether the next load should keep the current category. It then reloads and
        // tells a ReplyBottomMouduleFragment parent that the phrases changed.
        this.needRefresh = checkEvent.isChecked();
        requestPhraseList();
        if (getParentFragment() != null && getParentFragment() instanceof ReplyBottomMouduleFragment) {
            ((ReplyBottomMouduleFragment) getParentFragment()).onPhraseListChanged();
        }
        MethodBeat.o(59936);
    }

    public void onEventMainThread(ClearEvent2 clearEvent2) {
    }

    public void onEventMainThread(FlagEvent flagEvent) {
        MethodBeat.i(59937);
        // A FlagEvent update only triggers a reload when no categories have loaded yet.
        if (flagEvent != null && flagEvent.isChanged() && this.categoryGroups != null && this.categoryGroups.size() == 0) {
            requestPhraseList();
        }
        MethodBeat.o(59937);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        MethodBeat.i(59938);
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshData(this.isRecruitChat);
        }
        MethodBeat.o(59938);
    }

    @Override
    public int getLayoutId() {
        return R.layout.uh;
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(59939);
        FragmentActivity activity = getActivity();
        MethodBeat.o(59939);
        return activity;
    }

    @Override
    public void onAudioLoaded(UpdateStatusResult updateStatusResult) {
        MethodBeat.i(59940);
        if (updateStatusResult != null && updateStatusResult.isSuccess()) {
            setImportButtonVisible(updateStatusResult.getUpdateFlag());
        }
        MethodBeat.o(59940);
    }

    @Override
    public void onContactCardLoaded(EmptyResult emptyResult) {
        MethodBeat.i(59941);
        // A successful change on the server is followed by a full reload of the list.
        if (emptyResult != null && emptyResult.isSuccess()) {
            requestPhraseList();
        }
        MethodBeat.o(59941);
    }

    @Override
    public void onNoteLoaded(GroupInfo groupInfo) {
        MethodBeat.i(59942);
        // The parent is notified whether or not the request succeeded.
        if (getParentFragment() != null && getParentFragment() instanceof ReplyBottomMouduleFragment) {
            ((ReplyBottomMouduleFragment) getParentFragment()).onPhraseListChanged();
        }
        if (!groupInfo.isSuccess()) {
            ToastUtils.showWithType(getActivity(), groupInfo.getErrorMessage(), 2);
            MethodBeat.o(59942);
        } else if (groupInfo.getType() == 0 && this.categoryGroups != null && this.phrases != null && this.categories != null) {
            ToastUtils.showWithType(getActivity(), getString(R.string.c5i), 1);
            MessageListResult.NestedItem group = new MessageListResult.NestedItem();
            group.setName(groupInfo.getLabel());
            group.setId(groupInfo.getGroupId());
            group.setShowItemBeans(new ArrayList<MessageListResult.NestedItem>());
            this.categoryGroups.add(0, group);
            this.categories.add(0, new MessageListResult.GroupItem(groupInfo.getGroupId(), groupInfo.getLabel()));
            this.categoryAdapter.setSelectedPosition(this.selectedCategoryIndex = 0);
            this.categoryAdapter.notifyDataSetChanged();
            this.phrases.clear();
            this.phrases.addAll(this.categoryGroups.get(0).getShowItemBeans());
            this.phraseAdapter.notifyDataSetChanged();
            if (!(this.rvPhrase == null || this.tv_empty_phrase == null)) {
                this.rvPhrase.setVisibility(this.phrases.size() > 0 ? View.VISIBLE : View.GONE);
                this.tv_empty_phrase.setVisibility(this.phrases.size() <= 0 ? View.VISIBLE : View.GONE);
            }
            // ListRefreshEvent is posted 400 ms later on the main looper.
            new Handler().postDelayed(() -> refreshRecentList(), 400L);
            MethodBeat.o(59942);
        } else {
            MethodBeat.o(59942);
        }
    }

    private static void refreshRecentList() {
        MethodBeat.i(59943);
        ListRefreshEvent.post();
        MethodBeat.o(59943);
    }

    private static void logError(Throwable th) {
        MethodBeat.i(59945);
        th.printStackTrace();
        MethodBeat.o(59945);
    }

    /**
     * A blank or all-space input is rejected. The 15-character limit is checked on the untrimmed
     * text, so "  abc  " counts as 7.
     */
    private void onDialogConfirm(DialogInterface dialogInterface, String input) {
        MethodBeat.i(59947);
        if (!NetworkChecker.isNetworkConnected(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(59947);
        } else if (!TextUtils.isEmpty(input.trim())) {
            if (input.length() > 15) {
                ToastUtils.showWithType(getActivity(), getString(R.string.c5m), 3);
                MethodBeat.o(59947);
                return;
            }
            if (this.presenter != null) {
                this.presenter.postContactInfo(false, 0, 0, input, "");
            }
            MethodBeat.o(59947);
        } else {
            ToastUtils.showWithType(getActivity(), getString(R.string.bvv), 3);
            MethodBeat.o(59947);
        }
    }

    /**
     * importing is set before the request so that the next onChatMemberLoaded reports the import.
     * The button stays disabled until setImportButtonVisible runs again.
     */
    private void onImportClicked(Void ignored) {
        MethodBeat.i(59946);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(59946);
            return;
        }
        showCancelableLoading(getString(R.string.at9));
        this.importing = true;
        this.presenter.postContactBase();
        this.mCheckImport.setEnabled(false);
        MethodBeat.o(59946);
    }

    /**
     * categoryGroups is created here, not in initData, so onEventMainThread(FlagEvent) can read it
     * before the first load.
     */
    public PhraseMessageListFragment() {
        MethodBeat.i(59914);
        this.categoryGroups = new ArrayList<>();
        this.firstLoad = true;
        MethodBeat.o(59914);
    }
}
