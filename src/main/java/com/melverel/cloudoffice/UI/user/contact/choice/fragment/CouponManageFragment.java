package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.activeandroid.util.Log;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactAndGroupPagerAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import java.util.List;

/**
 * Hosts two pages, index 0 the off-choice list and index 1 the on-choice list; the public getters
 * act on the visible page.
 */
public class CouponManageFragment extends BaseBackFragment implements ViewPager.OnPageChangeListener {
    /**
     * 此处的groupId未传入时默认为当前群组
     */
    private String groupId;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    ContactAndGroupPagerAdapter pagerAdapter;
    VIPOnChoiceFragment onChoiceFragment;
    VIPOffChoiceFragment offChoiceFragment;

    OnPagerReadyListener pagerListener;

    public static CouponManageFragment newInstance(String gid, boolean isLastContacter, ContactSelection choiceCache) {
        MethodBeat.i(64349);
        CouponManageFragment fragment = new CouponManageFragment();
        Bundle args = new Bundle();
        args.putString("contact_gid", gid);
        args.putBoolean("islastcontacter", isLastContacter);
        args.putParcelable("choice_cache", choiceCache);
        fragment.setArguments(args);
        MethodBeat.o(64349);
        return fragment;
    }

    @Override
    public void onAttach(Activity context) {
        MethodBeat.i(64350);
        super.onAttach(context);
        if (context instanceof OnPagerReadyListener) {
            pagerListener = (OnPagerReadyListener) context;
        }
        MethodBeat.o(64350);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(64351);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupId = getArguments().getString("contact_gid");
        }
        // Falls back to the current user code when no group id was given.
        if (TextUtils.isEmpty(groupId)) {
            groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        MethodBeat.o(64351);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(64352);
        super.onActivityCreated(savedInstanceState);
        pagerAdapter = new ContactAndGroupPagerAdapter(getChildFragmentManager());
        // Assumes arguments exist; a fragment made without newInstance throws here.
        boolean isLastContacter = getArguments().getBoolean("islastcontacter");
        ContactSelection choiceCache = (ContactSelection) getArguments().getParcelable("choice_cache");
        // Both pages share settings and the selection cache and differ only by choice sign.
        VIPContactChoiceFragment.LastContacterArgsBuilder offBuilder = createChoiceBuilder(isLastContacter, "off_choiceSign", choiceCache);
        VIPContactChoiceFragment.LastContacterArgsBuilder onBuilder = createChoiceBuilder(isLastContacter, "on_choiceSign", choiceCache);
        offChoiceFragment = offBuilder.newFragment(VIPOffChoiceFragment.class);
        onChoiceFragment = onBuilder.newFragment(VIPOnChoiceFragment.class);
        // Adding order sets the page indexes that getFragment relies on.
        pagerAdapter.addFragment(offChoiceFragment);
        pagerAdapter.addFragment(onChoiceFragment);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // The host is told about the pager only after the adapter is set.
        if (pagerListener != null) {
            pagerListener.onPagerReady(mViewPager);
        }

        MethodBeat.o(64352);
    }

    private VIPContactChoiceFragment.LastContacterArgsBuilder createChoiceBuilder(boolean isLastContacter, String type, ContactSelection choiceCache) {
        MethodBeat.i(64353);
        VIPContactChoiceFragment.LastContacterArgsBuilder builder = new VIPContactChoiceFragment.LastContacterArgsBuilder();
        builder.setGid(groupId)
                .setCateId(null)
                .setContactFrom(0)
                .setChoiceMode(0)
                .setChoiceCache(choiceCache);
        builder.setChoiceSign(type);

        builder.setLastContacter(isLastContacter);
        MethodBeat.o(64353);
        return builder;
    }

    @Override
    public void onDetach() {
        MethodBeat.i(64354);
        super.onDetach();
        pagerListener = null;
        MethodBeat.o(64354);
    }

    public List<CloudContact> resetGroupListShowing() {
        MethodBeat.i(64355);
        VIPContactChoiceFragment fragment = getFragment(getCurrentPosition());
        List<CloudContact> contactList = fragment.getContacts();
        MethodBeat.o(64355);
        return contactList;
    }

    /**
     * The position arguments go to the visible page's fragment, not to the pager.
     */
    public String getChoiceSignAt(int position, int groupPosition) {
        MethodBeat.i(64356);
        VIPContactChoiceFragment fragment = getFragment(getCurrentPosition());
        String contactIds = fragment.getContactIds(position, groupPosition);
        MethodBeat.o(64356);
        return contactIds;
    }

    public VIPContactChoiceFragment getFragment(int currentItem) {
        // Any index other than 0 maps to the on-choice page.
        return currentItem == 0 ? offChoiceFragment : onChoiceFragment;
    }

    public void refreshCurrentPage() {
        MethodBeat.i(64357);
        VIPContactChoiceFragment fragment = getFragment(getCurrentPosition());
        fragment.loadContacts();
        MethodBeat.o(64357);
    }

    public int getCurrentPosition() {
        MethodBeat.i(64358);
        int currentItem = mViewPager.getCurrentItem();
        MethodBeat.o(64358);
        return currentItem;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aak;
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean isBackEnabled() {
        MethodBeat.i(64359);
        if (shouldBlockBack()) {
            MethodBeat.o(64359);
            return false;
        }
        MethodBeat.o(64359);
        return true;
    }

    private boolean shouldBlockBack() {
        return false;
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(64360);
        super.onDestroyView();
        Log.d("Coupon", "this fragment is destroy!!!");
        MethodBeat.o(64360);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        MethodBeat.i(64361);
        // Fires on every scroll frame, so the options menu is rebuilt during swipes.
        getActivity().supportInvalidateOptionsMenu();
        MethodBeat.o(64361);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    public interface OnPagerReadyListener {
        void onPagerReady(ViewPager mViewPager);
    }
}
