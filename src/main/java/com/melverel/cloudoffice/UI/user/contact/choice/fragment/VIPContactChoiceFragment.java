package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.ValueHolder;
import com.melverel.cloudoffice.UI.Message.business.RecentContactLoadTask;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactSelectAdapter;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.CouponManageActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.adapter.ContactChoiceAdapter2;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceFragment;

import java.util.List;

import de.greenrobot.event.EventBus;
import com.melverel.view.ptr.b.PtrUtil;

/**
 * Contact picker base for the VIP pages; subclasses choose which contacts to keep and what header
 * to show.
 */
public abstract class VIPContactChoiceFragment extends ContactChoiceFragment implements ContactChoiceAdapter2.OnContactClickListener {

    private boolean lastContacter;

    protected abstract List<CloudContact> filterContacts(int choiceType, ContactListResult2 contacts);

    @Override
    public int getLayoutResId() {
        checkChoiceMode();
        return R.layout.agx;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListView().setSelector(android.R.color.transparent);
    }

    @Override
    protected void checkChoiceMode() {
        // Only modes 0 and 3 are accepted; any other mode fails fast while the layout id is being
        // resolved.
        if (choiceMode != 0 && choiceMode != 3) {
            throw new IllegalArgumentException("联系人页面的选择模式参数 mChoiceMode=" + choiceMode + " 传错了！");
        }
    }

    public List<CloudContact> getContacts() {
        return adapter.getAllContacts();
    }

    /**
     * Joins user ids in [start, end) with commas. A non-positive or too large end means "to the
     * last contact"; for example, with 5 contacts, (1, 0) yields ids 1 to 4. An invalid start or
     * start after end yields "".
     */
    public String getContactIds(int start, int end) {

        List<CloudContact> all = getContacts();

        int size = all.size();
        if (start > size || (end > 0 && start > end) || start < 0) {
            return "";
        }

        if (end <= 0 || end > size) {
            end = size;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end; i++) {
            sb.append(all.get(i).getUserId()).append(",");
        }
        if (sb.length() == 0) {
            return "";
        }
        // drop the trailing separator
        return sb.substring(0, sb.length() - 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void readArguments(Bundle args, Bundle savedInstanceState) {
        super.readArguments(args, savedInstanceState);
        // AbsContactListFragment calls readArguments(savedInstanceState, getArguments()), so the
        // second parameter, named savedInstanceState here, holds the fragment's arguments, which
        // LastContacterArgsBuilder fills.
        if (savedInstanceState != null) {
            lastContacter = savedInstanceState.getBoolean("contact_is_last_contacter");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is balanced by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        ((ContactChoiceAdapter2) adapter).setClickListener(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void bindListView(ListView listView) {
    }

    /**
     * 请求联系人
     */
    @Override
    public void requestContacts(String gid, final int cateId, String filter, boolean forceRefresh, boolean showEmpty) {
        // Last-contacter mode loads from cache, and its answer arrives as a ValueHolder event
        // rather than through the presenter.
        if (isAutoLoad()) {
            if (lastContacter) {
                if (loadingDialog == null) {
                    loadingDialog = new RecentContactLoadTask(getActivity());
                }
                loadingDialog.detach();
            } else {
                presenter.selectUser(gid, cateId, filter, forceRefresh, showEmpty);
            }
        }
    }

    @Override
    protected ContactSelectAdapter createAdapter() {
        contactAdapter = new ContactChoiceAdapter2(getActivity());
        contactAdapter.setMaxSelect(maxSelectCount);
        return contactAdapter;
    }

    private RecentContactLoadTask loadingDialog;

    @Override
    public void onSectionChanged(int newSection) {

    }

    @Override
    public void onLoadStateChanged(int state, String errMsg) {

    }

    /**
     * Events are ignored unless this fragment is in last-contacter mode. A null value only ends
     * the refresh; otherwise the list is wrapped as a page-999 result.
     */
    public void onEventMainThread(ValueHolder valueHolder) {
        if (lastContacter) {
            if (valueHolder.getValue() == null) {
                onDataRefreshed(999, null);
            } else {
                @SuppressWarnings("unchecked")
                List<CloudContact> cloudContacts = (List<CloudContact>) valueHolder.getValue();
                ContactListResult2 result = new ContactListResult2();
                result.addMembers(cloudContacts);
                onDataEvent(999, result);
            }
        }
    }

    @Override
    public void onDataEvent(int pageTag, Object data) {
        if (pageTag == 999) {
            hideProgress();
            ContactListResult2 result = (ContactListResult2) data;
            // Results for another group are dropped; members are rebound only when the result also
            // matches the current category.
            if (gid.equals(result.getGroupId())) {
                PtrUtil.setRefreshing(false, mRefreshLayout);
                if (result.matchesUser(result.getGroupId(), cateId)) {
                    adapter.bindContacts(filterContacts(getChoiceType(), result));
                }

                updateCharacterList();
                updateEmptyView();
                updateHeaderVisibility();
            }
        }
    }

    @Override
    public void onDataRefreshed(int pageTag, Object data) {
        if (pageTag == 999) {
            PtrUtil.setRefreshing(false, mRefreshLayout);
            PtrUtil.setRefreshing(false, mRefreshLayout);
            updateEmptyView();
            updateHeaderVisibility();
        }
    }

    protected abstract int getChoiceType();

    /**
     * Renewal alert is shown only when hosted by CouponManageActivity; other hosts ignore the
     * click.
     */
    @Override
    public void onClick(CloudContact contact) {
        FragmentActivity activity = getActivity();
        if (activity instanceof CouponManageActivity) {
            ((CouponManageActivity) activity).showRenewalAlert(getChoiceType(), contact.getUserName(), contact.getUserId());
        }
    }

    public abstract void updateHeaderVisibility();


    public int getSelectedCount() {
        // Zero before the adapter exists, so header visibility can be computed early.
        return adapter == null ? 0 : adapter.getTotalCount();
    }

    /**
     * Writes the last-contacter flag under the same key that readArguments reads back from the
     * arguments.
     */
    public static class LastContacterArgsBuilder extends ContactChoiceFragment.ChoiceFragmentBuilder {

        private boolean lastContacter;

        public LastContacterArgsBuilder setLastContacter(boolean last) {
            lastContacter = last;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            MethodBeat.i(64428);
            Bundle bundle = super.buildArguments();
            bundle.putBoolean("contact_is_last_contacter", lastContacter);
            MethodBeat.o(64428);
            return bundle;
        }
    }

    private ContactChoiceAdapter2 contactAdapter;

}
