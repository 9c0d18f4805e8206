package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.UI.Message.MVP.Presenter.RecentContactSharePresenter;
import com.melverel.cloudoffice.UI.Message.MVP.Presenter.RecentContactSharePresenterImpl;
import com.melverel.cloudoffice.UI.Message.MVP.View.RecentContactShareView;
import com.melverel.cloudoffice.UI.Message.event.LoadRecentContactForShareEvent;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：分享选择最近联系人
 */
public class RecentContactShareFragment extends BaseFragment implements AdapterView.OnItemClickListener, RecentContactShareView {

    @InjectView(R.id.recentContactList)
    ListView mListView;
    private RecentContactShareFragment$RecentContactShareListener listener;
    private ArrayList contacts;
    private RecentContactSharePresenter presenter;

    /**
     * Builds the fragment arguments. A null contacts list is simply left out, so onActivityCreated
     * later reads null for "contacts". The list is cast to ArrayList, so any other List
     * implementation fails here with a ClassCastException.
     */
    public static RecentContactShareFragment newInstance(String circleId, boolean showChk, boolean showGroup, List contacts) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("show_chk", showChk);
        bundle.putBoolean("with_group", showGroup);
        bundle.putString("circleID", circleId);
        if (contacts != null) {
            bundle.putParcelableArrayList("contacts", (ArrayList) contacts);
        }
        final RecentContactShareFragment fragment = new RecentContactShareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is only set when the host activity implements the interface; otherwise
        // getListener() returns null and callers must allow for that.
        if (activity instanceof RecentContactShareFragment$RecentContactShareListener) {
            listener = (RecentContactShareFragment$RecentContactShareListener) activity;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final boolean showGroup = getArguments().getBoolean("with_group");
        final boolean showChk = getArguments().getBoolean("show_chk");
        final String circleId = getArguments().getString("circleID");
        contacts = getArguments().getParcelableArrayList("contacts");
        // Registration happens before loading, so a LoadRecentContactForShareEvent posted while
        // loadContacts runs still reaches onEventMainThread.
        EventBusUtil.register(this);
        presenter = new RecentContactSharePresenterImpl(this);
        // The presenter has to exist before the item click listener is attached, because
        // onItemClick forwards straight to it.
        presenter.loadContacts(circleId, showGroup, showChk, contacts);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in onActivityCreated. If that call never ran,
        // presenter is still null and clearAdapter throws.
        EventBus.getDefault().unregister(this);
        presenter.clearAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recent_contact_share;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public ListView getListView() {
        return mListView;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(getActivity(), msg);
    }

    @Override
    public RecentContactShareFragment$RecentContactShareListener getShareListener() {
        return listener;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        presenter.onItemClick(parent, view, position, id);
    }

    /**
     * 最近联系人加载事件
     * @param event Event
     */
    public void onEventMainThread(LoadRecentContactForShareEvent event) {
        presenter.onRecentContactsLoaded(event);
    }
}
