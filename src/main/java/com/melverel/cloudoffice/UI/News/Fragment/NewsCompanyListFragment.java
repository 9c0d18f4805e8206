package com.melverel.cloudoffice.UI.News.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Adapter.GroupListAdapter2;
import com.melverel.cloudoffice.UI.News.event.NewsPositionHolder;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Lists the user's groups and, on selection, posts a NewsPositionHolder event and closes the
 * activity.
 */
public class NewsCompanyListFragment extends NewsBaseFragment {

    @BindView(R.id.list_filter)
    public ListView mListView;

    String switchGroupSignature;
    boolean showAll;
    GroupListAdapter2 adapter;
    private CompanyListCallback callback;

    /**
     * These argument keys must match those read in onActivityCreated and the base class.
     */
    public static NewsCompanyListFragment newInstance(String gid, boolean isShowAll, String switchGroupSignature) {
        MethodBeat.i(72567);

        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", gid);
        bundle.putBoolean("is_show_all", isShowAll);
        bundle.putString("switch_group_signature", switchGroupSignature);
        NewsCompanyListFragment fragment = new NewsCompanyListFragment();
        fragment.setArguments(bundle);
        MethodBeat.o(72567);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(72568);

        super.onAttach(activity);
        if (activity instanceof CompanyListCallback) {
            callback = (NewsCompanyListFragment.CompanyListCallback) activity;
        }

        MethodBeat.o(72568);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(72569);

        super.onActivityCreated(savedInstanceState);
        // Arguments are required here, unlike the base class; a fragment built without newInstance
        // throws here.
        showAll = getArguments().getBoolean("is_show_all");
        // A missing or null key keeps the gid set in onCreate, so the current-user fallback
        // remains.
        gid = getArguments().getString("key_common_gid", gid);
        switchGroupSignature = getArguments().getString("switch_group_signature");
        adapter = new GroupListAdapter2(getActivity(), gid, showAll);
        mListView.setAdapter(adapter);

        MethodBeat.o(72569);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(72570);

        callback = null;
        super.onDetach();

        MethodBeat.o(72570);
    }

    @OnItemClick(R.id.list_filter)
    public void onItemClick(int position) {
        MethodBeat.i(72571);

        // The item is read before the network check, so the adapter must hold an item at this
        // position.
        AccountManager2.AccountGroup group = adapter.getItem(position).getEntity();
        // Without network nothing changes: no event, no selection and the activity stays open.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(72571);
            return;
        }
        // Both branches post the same event and finish; the second runs only when
        // checkAccountState returns false.
        if (group.getName().isEmpty()) {
            // The event is posted only when the id differs from gid, so choosing the current group
            // just closes the list.
            if (!gid.equals(group.getName())) {
                NewsPositionHolder event = new NewsPositionHolder(position, group, 0, switchGroupSignature);
                EventBus.getDefault().post(event);
            }
            adapter.setSelectedIndex(position);
            getActivity().finish();
        } else if (!AccountUtil.checkAccountState(getActivity(), group)) {
            if (!gid.equals(group.getName())) {
                NewsPositionHolder event = new NewsPositionHolder(position, group, 0, switchGroupSignature);
                EventBus.getDefault().post(event);
            }
            adapter.setSelectedIndex(position);
            getActivity().finish();
        }

        MethodBeat.o(72571);
    }

    @Override
    public int getLayoutId() {
        return R.layout.w0;
    }

    @Override
    protected boolean usesPresenter() {
        return false;
    }

    @Override
    protected NewsBaseView getDataSource() {
        return null;
    }

    public interface CompanyListCallback {

    }
}
