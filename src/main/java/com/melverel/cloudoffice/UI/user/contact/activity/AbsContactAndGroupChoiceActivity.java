package com.melverel.cloudoffice.UI.user.contact.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactAndGroupPagerAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceViewerFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;

/**
 * Two-page picker: page 0 holds the contact list, page 1 the group list, with an optional viewer
 * of the current choice below the pager.
 */
public abstract class AbsContactAndGroupChoiceActivity extends ContactBaseActivity implements ViewPager.OnPageChangeListener {

    ContactAndGroupPagerAdapter pagerAdapter;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.pager_indicator)
    PagerSlidingIndicator mIndicator;

    protected AbsContactListFragment contactListFragment;

    protected AbsGroupListFragment groupListFragment;

    protected ContactChoiceViewerFragment choiceViewerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Runs before the fragments are built, so subclasses can read their state before
        // createContactListFragment and createGroupListFragment are called.
        initFromBundle(savedInstanceState);
        pagerAdapter = new ContactAndGroupPagerAdapter(getSupportFragmentManager());
        if (savedInstanceState == null) {
            contactListFragment = createContactListFragment();
            groupListFragment = createGroupListFragment();
        } else {
            // After recreation the fragment manager has already restored the pager pages, so they
            // are looked up by adapter item id rather than created again; a new instance would sit
            // beside the restored one.
            Fragment f1 = FragmentUtils.findFragment(getSupportFragmentManager(), mViewPager, pagerAdapter.getItemId(0));
            if (f1 != null && f1 instanceof AbsContactListFragment) {
                contactListFragment = (AbsContactListFragment) f1;
            } else {
                contactListFragment = createContactListFragment();
            }
            Fragment f2 = FragmentUtils.findFragment(getSupportFragmentManager(), mViewPager, pagerAdapter.getItemId(1));
            if (f2 != null && f2 instanceof AbsGroupListFragment) {
                groupListFragment = (AbsGroupListFragment) f2;
            } else {
                groupListFragment = createGroupListFragment();
            }
        }
        // Contact list is added first so it becomes page 0 and the group list page 1; the restore
        // lookup above depends on this order.
        pagerAdapter.addFragment(contactListFragment);
        pagerAdapter.addFragment(groupListFragment);
        mViewPager.setAdapter(pagerAdapter);
        // Must run after setAdapter and before the indicator is bound; the viewer is added to its
        // own container, not to the pager.
        initChoiceContainer(savedInstanceState);
        mIndicator.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);
    }

    private void initChoiceContainer(Bundle savedInstanceState) {
        View choiceContainer = findViewById(R.id.fragment_choice_container);
        // Only these flag values are accepted; any other value throws. Value 32, 128 and 160 show
        // the viewer from the flags alone.
        switch (getChoiceFlags()) {
            case 0:
            case 3:
            case 16:
                choiceContainer.setVisibility(View.GONE);
                break;
            case 32:
                choiceContainer.setVisibility(View.VISIBLE);
                break;
            case 64:
                choiceContainer.setVisibility(View.GONE);
                break;
            case 128:
            case 160:
                choiceContainer.setVisibility(View.VISIBLE);
                break;
            case 176:
                choiceContainer.setVisibility(View.GONE);
                break;
            default:
                throw new IllegalArgumentException("联系人组页面的选择模式参数传错了！！！！");

        }
        // Flags alone hide the viewer; the choice mode may still show it
        if (choiceContainer.getVisibility() == View.GONE) {
            // Mode 2 shows the viewer even when the flags hid it; modes 0, 1 and 3 keep it hidden;
            // any other mode throws.
            switch (getChoiceMode()) {
                case 0:
                case 1:
                case 3:
                    choiceContainer.setVisibility(View.GONE);
                    break;
                case 2:
                    choiceContainer.setVisibility(View.VISIBLE);
                    break;
                default:
                    throw new IllegalArgumentException("联系人页面的选择模式参数传错了！！！！");
            }
        }

        if (choiceContainer.getVisibility() == View.VISIBLE) {
            if (savedInstanceState == null) {
                ContactChoiceViewerFragment.ViewerFragmentBuilder viewerFragmentBuilder = new ContactChoiceViewerFragment.ViewerFragmentBuilder();
                viewerFragmentBuilder.setContactGid(gid);
                viewerFragmentBuilder.setUpdate(true);
                viewerFragmentBuilder.setChoiceCache(createChoiceParams());
                viewerFragmentBuilder.setShowUi(true);

                choiceViewerFragment = viewerFragmentBuilder.create(ContactChoiceViewerFragment.class);
                // Tag is reused on recreation to find this same fragment instead of adding a
                // second one.
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_choice_container, choiceViewerFragment, "ContactAndGroupListActivity_ContactGroupFragment").commit();
            } else {
                choiceViewerFragment = (ContactChoiceViewerFragment)
                        getSupportFragmentManager().findFragmentByTag("ContactAndGroupListActivity_ContactGroupFragment");
            }
        }
    }

    protected abstract void initFromBundle(Bundle initFromBundle);

    @Override
    protected ContactCallbackView createDataLoader() {
        return null;
    }

    @Override
    protected boolean shouldCreateSession() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3;
    }

    protected abstract ContactSelection createChoiceParams();

    protected abstract int getChoiceMode();

    protected abstract int getChoiceFlags();

    protected abstract AbsContactListFragment createContactListFragment();

    protected abstract AbsGroupListFragment createGroupListFragment();

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * True only when the current page is one of the two list fragments and handleBackPressed
     * consumed the press; evaluation stops before handleBackPressed when the page does not match.
     */
    private boolean isCurrentListPage() {
        return (pagerAdapter.getItem(mViewPager.getCurrentItem()) == groupListFragment && groupListFragment != null && handleBackPressed()) ||
                (pagerAdapter.getItem(mViewPager.getCurrentItem()) == contactListFragment && contactListFragment != null && handleBackPressed());
    }

    @Override
    protected boolean shouldInterceptBack() {
        return isCurrentListPage();
    }

    @Override
    public void onBackPressed() {
        // When the list page consumed back, the activity stays open.
        if(isCurrentListPage()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Null when the viewer was never shown, because choiceViewerFragment is only set when the
     * container is visible.
     */
    protected ContactSelection getChoiceResult() {
        if (choiceViewerFragment != null) {
            return choiceViewerFragment.getChoiceCache();
        }
        return null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this,hasFocus);
    }
}
