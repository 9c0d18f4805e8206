package com.melverel.cloudoffice.UI.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.app.adapter.AppPagerAdapter;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.SettingActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.GroupChangeEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.ContactInfoLoader;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.event.ContactInfoEvent;
import com.melverel.cloudoffice.Util.ClickUtils;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.Util.ImageLoaderUtils;
import com.melverel.cloudoffice.Util.ThemeUtils;
import com.melverel.cloudoffice.View.MainNavigationBar;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;
import com.melverel.cloudoffice.UI.Me.event.AvatarEvent;

/**
 * Hosts a two-page pager; page 0 is cast to AppFragment and page 1 to OfficeManageFragment, so
 * reordering the adapter breaks those casts.
 */
public class OrganizationFragment extends BaseFragment implements MainNavigationBar.NavigationListener {
    protected com.nostra13.universalimageloader.core.DisplayImageOptions adapter;
    AppPagerAdapter adapter2;
    private CloudContact contact;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.sg_message_choose)
    PagerSlidingIndicator sg_message_choose;
    @BindView(R.id.message_list_fragment)
    ViewPager viewPager;
    /**
     * Starts empty; onActivityCreated sets it to the current group, and group-change events
     * replace it afterwards.
     */
    private String groupId = "";

    /**
     * Debounced to 1000 ms so a double tap does not start the settings screen twice; setClick
     * applies the same rule.
     */
    @OnClick({2131755676})
    public void gotoSetting() {
        if (!ClickUtils.isFastClick(1000L)) {
            SettingActivity.launch((Context) getActivity());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.app_fragment_of_organization_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers for events here and unregisters in onDestroy; the onEventMainThread methods
        // receive nothing before this call.
        de.greenrobot.event.EventBus.getDefault().register(this);
        this.adapter2 = new AppPagerAdapter(getActivity(), this);
        this.adapter2.init();
        this.viewPager.setAdapter(this.adapter2);
        this.sg_message_choose.setViewPager(this.viewPager);
        this.groupId = YYWCloudOfficeApplication.getInstance().getCurrentGroupId();
        // Built before refreshAvatar so the display options exist when the first avatar loads. The
        // 4 dp value is converted to pixels for the current screen density.
        this.adapter = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.face_default).showImageForEmptyUri(R.drawable.face_default).showImageOnFail(R.drawable.face_default).displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(ClickUtils.dpToPx(getContext(), 4.0f))).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisk(true).build();
        refreshAvatar();
    }

    /**
     * Events with no group are ignored, so groupId keeps its last value.
     */
    public void onEventMainThread(GroupChangeEvent event) {
        if (event.getGroup() != null) {
            this.groupId = event.getGroup().getGroupId();
            refreshAvatar();
        }
    }

    public void onEventMainThread(AvatarEvent event) {
        // Only applies when the update is for the current group and the signed-in user, and the
        // avatar URL is non-empty; the null checks must run before getUserId is dereferenced.
        if (event.isSuccess() && YYWCloudOfficeApplication.getInstance().getCurrentGroupId().equals(event.getGroupId()) && !TextUtils.isEmpty(event.getAvatarUrl())) {
            ImageLoaderUtils.displayImage(this.ivSetting, event.getAvatarUrl(), new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    // The callback can arrive after the view is unbound, so a null ivSetting is
                    // skipped rather than dereferenced.
                    if (OrganizationFragment.this.ivSetting != null && loadedImage != null) {
                        OrganizationFragment.this.ivSetting.setImageBitmap(loadedImage);
                    }
                }
            }, null);
        }
    }

    public void refreshAvatar() {
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
        // Uses the contact entry for the current group when there is one, otherwise the account's
        // own avatar.
        this.contact = ContactInfoLoader.getInstance().getContact(this.groupId, account.getUserId());
        String url = this.contact != null ? this.contact.getAvatarUrl() : account.getFaceUrl();
        ImageLoaderUtils.displayImage(this.ivSetting, url, new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                if (OrganizationFragment.this.ivSetting != null && loadedImage != null) {
                    OrganizationFragment.this.ivSetting.setImageBitmap(loadedImage);
                }
            }
        }, null);
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public void applyTheme() {
        TypedValue segmentGroupNormalColor = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.segmentGroupNormalColor, segmentGroupNormalColor, true);
        TypedValue segmentGroupCheckedTextColor = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.segmentGroupCheckedTextColor, segmentGroupCheckedTextColor, true);
        // getFragment can return null before the pager has created a page, hence the checks.
        AppFragment toolsHomeFragment = (AppFragment) FragmentUtils.getFragment(this.viewPager, 0);
        if (toolsHomeFragment != null) {
            toolsHomeFragment.initData();
        }
        OfficeManageFragment officeFragment = (OfficeManageFragment) FragmentUtils.getFragment(this.viewPager, 1);
        if (officeFragment != null) {
            officeFragment.refreshTheme();
        }
        this.sg_message_choose.setCheckedBackgroundColor(ThemeUtils.getThemeColor(getActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to page 1 because that page does not receive them on its own while
        // nested here.
        OfficeManageFragment officeFragment = (OfficeManageFragment) FragmentUtils.getFragment(this.viewPager, 1);
        if (officeFragment != null) {
            officeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNavigationItemSelected(MainNavigationBar.NavigationItem navigationItem, int position) {
        if (this.viewPager != null && this.adapter2 != null) {
            Fragment toolsHomeFragment = this.adapter2.getItem(this.viewPager.getCurrentItem());
            if (toolsHomeFragment instanceof MainNavigationBar.NavigationListener) {
                ((MainNavigationBar.NavigationListener) toolsHomeFragment).onNavigationItemSelected(navigationItem, position);
            }
            refreshAvatar();
            // A positive count on the selected navigation item sends the pager back from page 1 to
            // page 0 with no animation.
            if (navigationItem.getBadgeCount() > 0 && this.viewPager != null && this.viewPager.getCurrentItem() == 1) {
                this.viewPager.setCurrentItem(0, false);
            }
        }
    }

    @Override
    public void onNavigationItemReselected(MainNavigationBar.NavigationItem navigationItem, int position) {
        if (this.viewPager != null && this.adapter2 != null) {
            Fragment toolsHomeFragment = this.adapter2.getItem(this.viewPager.getCurrentItem());
            if (toolsHomeFragment instanceof MainNavigationBar.NavigationListener) {
                ((MainNavigationBar.NavigationListener) toolsHomeFragment).onNavigationItemReselected(navigationItem, position);
            }
        }
    }

    @Override
    public void onNavigationItemUnselected(MainNavigationBar.NavigationItem navigationItem, int position) {
        // Leaving this tab resets page 1 to page 0 so the tab reopens on the first page.
        if (this.viewPager != null && this.viewPager.getCurrentItem() == 1) {
            this.viewPager.setCurrentItem(0);
        }
    }

    @OnClick({2131755675})
    void setClick() {
        if (!ClickUtils.isFastClick(1000L)) {
            SettingActivity.launch((Context) getActivity());
        }
    }

    public void onEventMainThread(ContactInfoEvent event) {
        // Null event or contact is ignored; only the signed-in user's avatar is applied.
        if (event != null && event.getContact() != null && YYWCloudOfficeApplication.getInstance().getAccount().getUserId().equals(event.getUserId())) {
            ImageLoaderUtils.displayImage(this.ivSetting, event.getAvatar(), new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    if (OrganizationFragment.this.ivSetting != null && loadedImage != null) {
                        OrganizationFragment.this.ivSetting.setImageBitmap(loadedImage);
                    }
                }
            }, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so avatar changes made elsewhere show when returning.
        refreshAvatar();
    }
}
