package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Adapter.GroupAdapter;
import com.melverel.cloudoffice.UI.Task.Model.SortableMember;
import com.melverel.cloudoffice.UI.Task.event.AccountProgressEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.View.LoadDialog;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * Pick list of account groups filtering task notices; the choice is posted on EventBus and the
 * fragment then removes itself.
 */
public class TaskNoticeFilterFragment extends BaseFragment {

    @BindView(R.id.list_filter)
    ListView mListView;

    GroupAdapter adapter;
    LoadDialog loadDialog;
    String groupId;
    int selectedIndex = 0;
    int unreadCount = 0;


    /**
     * Values are set on fields rather than arguments, so after recreation they come back only
     * through onSaveInstanceState.
     */
    public static TaskNoticeFilterFragment newInstance(String tgid, int unread) {
        MethodBeat.i(83266);
        TaskNoticeFilterFragment fragment = new TaskNoticeFilterFragment();
        fragment.unreadCount = unread;
        fragment.groupId = tgid;
        MethodBeat.o(83266);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.w0;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(83267);
        super.onActivityCreated(savedInstanceState);

        restoreState(savedInstanceState);

        adapter = new GroupAdapter(getActivity());

        // selectedIndex is what findPositionById returns for groupId.
        selectedIndex = adapter.findPositionById(groupId);
        mListView.setAdapter(adapter);

        // item clicks, throttled to one per second
        com.jakewharton.rxbinding.widget.RxAdapterView.itemClickEvents(mListView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(clickEvent -> onListItemClicked(clickEvent));

        MethodBeat.o(83267);
    }

    /**
     * c() of the click event is used as the list position.
     */
    private void onListItemClicked(com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent clickEvent) {
        MethodBeat.i(83276);
        onFilterSelected(clickEvent.position());
        MethodBeat.o(83276);
    }


    private void restoreState(Bundle savedInstanceState) {
        MethodBeat.i(83268);
        if (savedInstanceState == null) {
            MethodBeat.o(83268);
            return;
        }


        groupId = savedInstanceState.getString("tgid");
        unreadCount = savedInstanceState.getInt("unread");
        MethodBeat.o(83268);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(83269);
        super.onSaveInstanceState(outState);

        outState.putString("tgid",groupId);
        outState.putInt("unread",unreadCount);
        MethodBeat.o(83269);
    }

    public void showLoading() {
        MethodBeat.i(83270);
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
        }
        loadDialog.setCancelable(false);
        loadDialog.setCanceledOnTouchOutside(false);
        loadDialog.show();
        MethodBeat.o(83270);
    }

    public void hideLoading() {
        MethodBeat.i(83271);
        if (loadDialog != null && loadDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
            loadDialog.dismiss();
        }
        MethodBeat.o(83271);
    }

    public void onFilterSelected(int position) {
        MethodBeat.i(83272);
        SortableMember myItem = adapter.getItem(position);
        AccountManager2.AccountGroup group = myItem.getEntity();
        // Position 0 is always posted; other groups are posted only when checkAccountState returns
        // false, with loading shown until dismissal.
        if (position == 0) {
            EventBus.getDefault().post(new AccountProgressEvent(position, myItem.getEntity(), unreadCount));
            // The 400 ms delay lets the event be handled before the fragment is removed.
            mListView.postDelayed(this::dismissSelf, 400);
        }else {
            if (!AccountUtil.checkAccountState(getActivity(), group)) {
                showLoading();
                selectedIndex = position;
                EventBus.getDefault().post(new AccountProgressEvent(position, myItem.getEntity(), unreadCount));
                mListView.postDelayed(this::dismissSelf, 400);
            }
        }

        MethodBeat.o(83272);
    }

    public void dismissSelf(){
        MethodBeat.i(83273);
        hideLoading();
        if (getActivity() != null && !getActivity().isFinishing()) {
            // State loss is allowed because this runs from a delayed post that may land after
            // state was saved.
            getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.b5)
                    .remove(this).commitAllowingStateLoss();
        }
        MethodBeat.o(83273);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(83274);
        super.onDestroyView();
        MethodBeat.o(83274);
    }

    public void hideKeyboard() {
        MethodBeat.i(83275);
        if (mListView!=null){
            ListScrollHelper.scrollListToTop(mListView);
        }

        MethodBeat.o(83275);
    }
}
