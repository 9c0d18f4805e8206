package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerImportLocalContactActivity;
import com.melverel.cloudoffice.UI.CRM.Adapter.CustomerImportLocalContactFooterListAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.Util.RecyclerViewAutoScrollHelper;
import com.melverel.cloudoffice.View.WrapLinearLayoutManager;

import java.util.List;

/**
 * CRM 导入本地联系人选择列表底下的
 */
public class CustomerImportLocalContactFooterFragment extends BaseFragment {

    @BindView(android.R.id.list)
    @Nullable
    RecyclerView mRecyclerView;

    @BindView(R.id.frame_layout)
    @Nullable
    FrameLayout back_frame_layout;

    private WrapLinearLayoutManager layoutManager;
    private CustomerImportLocalContactFooterListAdapter adapter;
    private int visibleItemCount;
    private CustomerImportLocalContactActivity importActivity;
    /**
     * widthRatio is the share of the screen width the strip may use. Only values strictly between
     * 0 and 1 also fix the item width.
     */
    private float widthRatio = 1;

    @Override
    public int getLayoutId() {
        return R.layout.a_8;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be CustomerImportLocalContactActivity, or this cast throws.
        importActivity = (CustomerImportLocalContactActivity) activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        layoutManager = new WrapLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        if (widthRatio > 0 && widthRatio < 1) {
            layoutManager.setEstimatedSize(getItemSpacingPx());
        }
        layoutManager.setMaxSize(calculateVisibleItems());
        mRecyclerView.setLayoutManager(layoutManager);
        back_frame_layout.setBackgroundResource(R.color.n1);
        RecyclerViewAutoScrollHelper helper=new RecyclerViewAutoScrollHelper(mRecyclerView);
        mRecyclerView.setOnTouchListener(helper);
        helper.setEnabled(true);
        // The adapter starts from the activity's current selection.
        adapter = new CustomerImportLocalContactFooterListAdapter(getActivity(), null);
        adapter.updateContacts(importActivity.getSelectedContacts());
        mRecyclerView.setAdapter(adapter);
    }

    public void setContacts(List<ContactCard> contacts) {
        adapter.updateContacts(contacts);
    }

    public CustomerImportLocalContactFooterListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Width of one item: the dh dimension twice plus the di dimension.
     */
    private int getItemSpacingPx() {
        return getResources().getDimensionPixelSize(R.dimen.dh) * 2 + getResources().getDimensionPixelSize(R.dimen.di);
    }

    // Counts how many whole items fit into the available width and returns the width they take up
    private int calculateVisibleItems() {
        int p = getItemSpacingPx();
        int totalWidth = 0;
        int widthLimitPx = (int) (widthRatio * getResources().getDisplayMetrics().widthPixels);
        // Adds items until the width reaches the limit, then drops the last one if it went over.
        // For example, with a 1000 px limit and 300 px items, the loop reaches 4 items and 1200 px
        // and settles on 3 items and 900 px. visibleItemCount is never reset, so a second call
        // adds to the previous count.
        while (totalWidth < widthLimitPx) {
            visibleItemCount += 1;
            totalWidth += p;
        }
        if (totalWidth > widthLimitPx) {
            visibleItemCount -= 1;
            totalWidth -= p;
        }
        return totalWidth;
    }


    public void scrollToLatest() {
        // Scrolls to the newest item and turns on animations only once the strip is full. While
        // fewer items than fit are shown, animation is turned off.
        if (adapter.getItemCount() >= visibleItemCount) {
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
        } else {
            mRecyclerView.setItemAnimator(null);
        }
    }
}
