package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskGroupAdapter;
import com.melverel.cloudoffice.UI.Task.Model.ContactSection;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail2;
import com.melverel.cloudoffice.UI.Task.Model.TaskGroupInfo;
import com.melverel.cloudoffice.UI.Task.View.TextChangeListener;
import com.melverel.cloudoffice.UI.Task.presenter.MemberListPresenter;
import com.melverel.cloudoffice.UI.Task.presenter.TaskMemberContract;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactEntityRequest;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.QuickClearEditText;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Search overlay that lists members matching the typed keyword, either by filtering the preloaded
 * groupedMembers map off the main thread or by asking the presenter or contact request to load
 * them. It attaches and removes itself under the tag "UserSelectorFragment", so only one instance
 * should be added per fragment manager.
 */
public class UserSelectorFragment extends BaseFragment implements TaskMemberContract.MemberView {

    public interface OnItemClickListener {
        void onItemClick(Object o);
    }

    public interface OnClearTextListener {

        void onClearText();
    }

    String title;
    String keyword = "";
    String groupId;
    String userId;
    boolean singleChoice = false; //是否单选
    boolean allowAll = false;
    OnItemClickListener itemClickListener;

    @BindView(R.id.tv_search_label)
    TextView tvSearchLabel;
    @BindView(R.id.edt_search_box)
    QuickClearEditText edtSearchBox;
    @BindView(R.id.recycler_view)
    PinnedHeaderListView recyclerView;
    @BindView(R.id.iv_add_contact)
    ImageView mAddContactIv;
    @BindView(R.id.user_empty)
    TextView tv_user_empty;
    View.OnClickListener addContactListener;
    OnClearTextListener clearTextListener;

    TaskGroupAdapter adapter;
    List<TaskDetail2> members;
    MemberListPresenter presenter;
    private View footerView;
    boolean selectMultiple;          //是否支持多选
    private Map<String, List<ContactSection>> groupedMembers;

    private List<AccountManager2.AccountGroup> selectedAccounts;

    @Nullable
    @Override
    public Activity getHostActivity() {
        MethodBeat.i(82250);
        FragmentActivity parentActivity = super.getActivity();
        MethodBeat.o(82250);
        return parentActivity;
    }

    @Override
    public Activity getContainerActivity() {
        return getActivity();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wf;
    }

    /**
     * Sets selectMultiple before createFooter runs, because createFooter only inflates the footer
     * when selectMultiple is true. Calling this with false before any footer exists leaves
     * footerView null, which the else branch tolerates.
     */
    public void setFooterVisible(boolean isVisible) {
        MethodBeat.i(82230);
        selectMultiple = isVisible;
        if (footerView == null) {
            createFooter();
        }
        if (selectMultiple) {
            footerView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            tv_user_empty.setVisibility(View.GONE);
        } else {
            if (adapter != null) {
                adapter.filterSections(groupId);
            }
            updateEmptyView();
            hideFooter();
        }
        MethodBeat.o(82230);
    }

    /**
     * Defaults selectMultiple to false and gives no grouped members. singleChoice is an int where
     * only 1 means single choice.
     */
    public static UserSelectorFragment newInstance(String title, String keyword, String group_id, int singleChoice, List<TaskDetail2> members, boolean allowAll) {
        MethodBeat.i(82231);
        UserSelectorFragment fragment = newInstance(title, keyword, group_id, singleChoice, members, allowAll, false);
        MethodBeat.o(82231);
        return fragment;
    }

    public static UserSelectorFragment newInstance(String title, String keyword, String group_id, int singleChoice, List<TaskDetail2> members, boolean allowAll, boolean selectMultiple) {
        MethodBeat.i(82232);
        UserSelectorFragment fragment = newInstance(title, keyword, group_id, singleChoice, members, allowAll, selectMultiple, null);
        MethodBeat.o(82232);
        return fragment;
    }

    /**
     * Fields are set directly rather than through arguments, so after the system recreates the
     * fragment everything except the keyword (restored in onActivityCreated) falls back to field
     * defaults.
     */
    public static UserSelectorFragment newInstance(String title, String keyword, String group_id, int singleChoice, List<TaskDetail2> members, boolean allowAll, boolean selectMultiple, Map<String, List<ContactSection>> groupedMembers) {
        MethodBeat.i(82233);
        UserSelectorFragment fragment = new UserSelectorFragment();
        fragment.title = title;
        fragment.groupId = group_id;
        fragment.keyword = keyword;
        fragment.singleChoice = singleChoice == 1;
        fragment.members = members;
        fragment.allowAll = allowAll;
        fragment.selectMultiple = selectMultiple;
        fragment.groupedMembers = groupedMembers;
        MethodBeat.o(82233);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(82234);
        super.onActivityCreated(savedInstanceState);

        // setupViews must run before the text listener is installed and setText fires it, because
        // performSearch uses the adapter.
        setupViews();

        if (savedInstanceState != null) {
            // Restores the keyword saved in onSaveInstanceState; the empty default keeps the later
            // setText from being handed null.
            keyword = savedInstanceState.getString("KEYWORD", "");
        }
        userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName();
        selectedAccounts = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
        presenter = new MemberListPresenter(this);

        edtSearchBox.addTextChangedListener(new TextChangeListener() {

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(82068);
                String searchKeyword = s.toString().trim();
                // Input made only of spaces is ignored, so the current results stay. Only a truly
                // empty box clears the list and closes the fragment.
                if (TextUtils.isEmpty(searchKeyword) && s.toString().length() > 0) {
                    MethodBeat.o(82068);
                    return;
                }
                performSearch(searchKeyword);
                hideFooter();
                MethodBeat.o(82068);
            }
        });

        recyclerView.setOnItemClickListener(new PinnedHeaderListView.OnPinnedItemClickListener() {
            @Override
            public void onSectionClick(AdapterView<?> parent, View view, int firstVisibleItem, long id) {
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int lastVisibleItem, int totalItemCount, long id) {

                MethodBeat.i(81586);
                // Rows without a ContactSection tag, such as the footer, are ignored.
                ContactSection obj = (ContactSection) view.getTag(R.id.tag_first);
                if (obj == null) {
                    MethodBeat.o(81586);
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(obj.t);
                }

                MethodBeat.o(81586);
            }
        });

        // Setting the text fires afterTextChanged, so a restored or initial keyword starts a
        // search right away. An empty keyword here goes down the clear path and detaches the
        // fragment.
        edtSearchBox.setText(keyword);
        mAddContactIv.setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.drawable.a_a));
        mAddContactIv.setOnClickListener(addContactListener);

        // Delayed so the view is attached and can take focus before the soft keyboard is shown.
        edtSearchBox.postDelayed(() -> showKeyboard(), 100);
        MethodBeat.o(82234);
    }

    private void showKeyboard() {
        MethodBeat.i(82257);
        // The post may run after the fragment is detached or its views are unbound, so both are
        // checked.
        if (getActivity() == null || edtSearchBox == null) {
            MethodBeat.o(82257);
            return;
        }
        edtSearchBox.getEditText().requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(edtSearchBox.getEditText(), InputMethodManager.SHOW_FORCED);
        }
        MethodBeat.o(82257);
    }

    @Override
    public void onPause() {
        MethodBeat.i(82235);
        super.onPause();
        KeyboardUtil.hideKeyboard(edtSearchBox.getEditText());
        MethodBeat.o(82235);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(82236);
        super.onSaveInstanceState(outState);
        outState.putString("KEYWORD", keyword);
        MethodBeat.o(82236);
    }

    void setupViews() {
        MethodBeat.i(82237);
        tvSearchLabel.setText(title);
        adapter = new TaskGroupAdapter(getActivity());
        adapter.addSelectedItems(members);
        recyclerView.setAdapter(adapter);
        MethodBeat.o(82237);
    }

    private void createFooter() {
        MethodBeat.i(82238);
        if (selectMultiple && getActivity() != null) {
            // Passing the list as parent with attachToRoot false gives the footer correct layout
            // params without adding it twice.
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.pp, recyclerView, false);
            recyclerView.addFooterView(footerView);
            footerView.setVisibility(View.GONE);

            // footer clicks, throttled to one per 800 ms
            com.jakewharton.rxbinding.view.RxView.clicks(footerView).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                onFooterClick(aVoid);
            });
        }
        MethodBeat.o(82238);
    }

    private void onFooterClick(Void aVoid) {
        MethodBeat.i(82256);
        requestContacts();
        MethodBeat.o(82256);
    }

    private void requestContacts() {
        MethodBeat.i(82239);
        // Request matching contacts from the server
        ContactEntityRequest entityRequest = new ContactEntityRequest(getActivity(), groupId);
        // The server filters contacts by the current keyword within groupId.
        entityRequest.putParam("k", keyword);
        entityRequest.setDownloadListener(result -> onContactsLoaded(result));
        entityRequest.execute(HttpMethod.Get);
        MethodBeat.o(82239);
    }

    private void onContactsLoaded(ContactListResult2 result) {
        MethodBeat.i(82254);
        // A null adapter means the views were torn down, and it also takes the toast path with the
        // result's message.
        if (!result.isState() || adapter == null) {
            ToastUtils.show(getActivity(), result.getErrorMessage());
        } else {
            if (result.getMembers() != null && result.getMembers().size() > 0) {
                List<ContactSection> contactSections = null;
                Map<String, List<ContactSection>> sectionMap = new HashMap<>();

                for (int i = 0; i < result.getMembers().size(); i++) {
                    CloudContact contact = result.getMembers().get(i);
                    contact.setShowGpAvatar(false);

                    // Contacts are grouped by group name. This relies on contacts of one group
                    // arriving next to each other; a name seen again later starts a new list that
                    // replaces the earlier one. Entries with an empty group name are added to a
                    // list that is never put in the map, so they are dropped. If the very first
                    // contact has a group name that is already present, contactSections is still
                    // null.
                    if (!sectionMap.containsKey(contact.getGroupName())) {
                        String key = contact.getGroupName();
                        contactSections = new ArrayList<>();
                        if (!TextUtils.isEmpty(key)) sectionMap.put(key, contactSections);
                    }
                    contactSections.add(new ContactSection(contact));
                }
                adapter.setSections(sectionMap, false);
            } else {
                // Delayed so the adapter has settled before handleEmptySearch decides between a
                // toast and the empty view.
                recyclerView.postDelayed(() -> {
                    handleEmptySearch();
                }, 300);
            }
            hideFooter();
        }

        MethodBeat.o(82254);
    }

    private void handleEmptySearch() {
        MethodBeat.i(82255);
        // If older rows are still shown, a toast reports no match instead of replacing the list
        // with the empty view.
        if (adapter == null || adapter.getCount() != 0) {
            ToastUtils.show(getActivity(), getString(R.string.ao7, keyword));
        } else {
            updateEmptyView();
        }
        MethodBeat.o(82255);
    }

    private void hideFooter() {
        MethodBeat.i(82240);
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }
        MethodBeat.o(82240);
    }

    private static void hideKeyboard(QuickClearEditText quickClearEditText) {
        MethodBeat.i(82253);
        KeyboardUtils.hideSoftInput(quickClearEditText);
        MethodBeat.o(82253);
    }

    public void bindSearchInput() {
        MethodBeat.i(82241);
        Optional.ofNullable(edtSearchBox).ifPresent(quickClearEditText -> {
            hideKeyboard(quickClearEditText);
        });
        MethodBeat.o(82241);
    }

    void performSearch(String searchKeyword) {
        MethodBeat.i(82242);
        this.keyword = searchKeyword;
        //如果没有搜索内容
        if (TextUtils.isEmpty(searchKeyword)) {
            adapter.clear();
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            if (clearTextListener != null) {
                clearTextListener.onClearText();
            }

            detachFrom(getActivity().getSupportFragmentManager());
        } else if (groupedMembers != null && !groupedMembers.isEmpty()) {
            filterMembersAsync();
        } else {
            // 调用接口获取数据。
            String gids = selectMultiple ? buildSelectedAccountIds() : groupId;
            presenter.loadMembers(getActivity(), groupId, userId, gids, null, searchKeyword, singleChoice, allowAll);
        }
        MethodBeat.o(82242);
    }

    /**
     * 构造已选择的群组
     * 如果要显示群组成员，则需要传递gid，多个id用“,”分隔;
     */
    private String buildSelectedAccountIds() {
        MethodBeat.i(82243);
        final StringBuilder gidBuilder = new StringBuilder();
        final List<TaskGroupInfo.GroupMember> taskList = YYWCloudOfficeApplication.getInstance().getTaskList();
        // Keeps task-list order. A gid that matches several account groups is appended once for
        // each match.
        for (TaskGroupInfo.GroupMember group : taskList) {
            for (AccountManager2.AccountGroup g : selectedAccounts) {
                if (g.getName().equals(group.getGid())) {
                    gidBuilder.append(g.getName()).append(",");
                }
            }
        }
        final String gids;
        //gidBuilder最后一个字符是","故此在截取字符时需要去掉最后一个字符
        if (gidBuilder.length() > 0) {
            // Example: "a,b," becomes "a,b".
            gids = gidBuilder.toString().substring(0, gidBuilder.length() - 1);
        } else {
            gids = "";
        }
        MethodBeat.o(82243);
        return gids;
    }

    private void filterMembersAsync() {
        MethodBeat.i(82244);
        // Filtering runs on the io scheduler and results are delivered on the main thread. Errors
        // and completion are ignored, so a failed filter leaves the list unchanged.
        Observable.create((Observable.OnSubscribe<Map<String, List<ContactSection>>>) this::filterGroupedMembers).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Map<String, List<ContactSection>>>() {
            @Override
            public void onNext(Map<String, List<ContactSection>> stringListMap) {
                MethodBeat.i(82060);
                showMembers(stringListMap);
                MethodBeat.o(82060);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
        MethodBeat.o(82244);
    }

    private void filterGroupedMembers(Subscriber<? super Map<String, List<ContactSection>>> subscriber) {
        MethodBeat.i(82251);
        List<ContactSection> filteredMembers;
        Map<String, List<ContactSection>> results = new HashMap<>();

        for (String key : groupedMembers.keySet()) {
            // Sections with no matches are left out of the result, so groups with no match
            // disappear.
            filteredMembers = Stream.of(groupedMembers.get(key))
                    .filter((com.annimon.stream.function.Predicate<ContactSection>) contactSection -> matchesKeyword(contactSection)).collect(com.annimon.stream.Collectors.toList());
            if (filteredMembers != null && !filteredMembers.isEmpty()) {
                results.put(key, filteredMembers);
            }
        }

        subscriber.onNext(results);
        MethodBeat.o(82251);
    }

    private boolean matchesKeyword(ContactSection contactSection) {
        MethodBeat.i(82252);
        // Tries the keyword as typed, upper-cased and lower-cased, and also as a raw substring of
        // the avatar string. A null avatar would throw.
        boolean matched = contactSection.matchesKeyword(keyword)
                || contactSection.matchesKeyword(keyword.toUpperCase())
                || contactSection.matchesKeyword(keyword.toLowerCase())
                || contactSection.getAvatar().contains(keyword);
        MethodBeat.o(82252);
        return matched;
    }

    void updateEmptyView() {
        MethodBeat.i(82245);
        // Shows the "no result" text with the keyword when the adapter is empty; otherwise the
        // list is shown and the text hidden.
        if (adapter.isEmpty()) {
            adapter.clear();
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            tv_user_empty.setVisibility(View.VISIBLE);
            tv_user_empty.setText(getString(R.string.czy, keyword));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tv_user_empty.setVisibility(View.GONE);
        }
        MethodBeat.o(82245);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(82246);
        super.onDestroyView();
        MethodBeat.o(82246);
    }

    //显示获取的成员
    @Override
    public void showMembers(Map<String, List<ContactSection>> items) {
        MethodBeat.i(82247);
        adapter.setKeyword(keyword);
        adapter.setData(items);
        // In multi-select mode the footer and list are always shown, even when items is empty, so
        // the user can trigger the wider server search.
        if (selectMultiple) {
            if (footerView == null) {
                createFooter();
            }
            footerView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            tv_user_empty.setVisibility(View.GONE);
        } else {
            updateEmptyView();
        }
        MethodBeat.o(82247);
    }

    @Override
    public void showMessage(int result, String message) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onLoadingStart() {
        showLoading();
    }

    @Override
    public void hideLoading() {
    }

    public void attachTo(FragmentManager fragmentManager, int layoutId) {
        MethodBeat.i(82248);
        // commitAllowingStateLoss lets this run after state is saved, at the cost of the change
        // possibly being lost on restore.
        fragmentManager.beginTransaction().add(layoutId, this, "UserSelectorFragment").commitAllowingStateLoss();
        MethodBeat.o(82248);
    }

    public void detachFrom(FragmentManager fragmentManager) {
        MethodBeat.i(82249);
        // Removes only when a fragment with this tag is present, so calling it twice is harmless.
        if (fragmentManager.findFragmentByTag("UserSelectorFragment") != null) {
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
        MethodBeat.o(82249);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setAddContactListener(View.OnClickListener addContactListener) {
        this.addContactListener = addContactListener;
    }

    public void setClearTextListener(OnClearTextListener clearTextListener) {
        this.clearTextListener = clearTextListener;
    }

}
