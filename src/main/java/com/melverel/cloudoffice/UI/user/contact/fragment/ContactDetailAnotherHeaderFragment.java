package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.event.AccountSessionEvent;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactPictureBrowserActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactMoveResult;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSearchEvent;
import com.melverel.cloudoffice.UI.user.contact.event.RefreshEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.BirthdayUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.schedulers.Schedulers;

/**
 * Header for a contact detail screen. It shows name, remark and pinyin, category path, birthday,
 * gender and zodiac, star state, face image and company switcher, and hosts child fragments for
 * dynamics, news and common groups. It is its own presenter view, so star results come back
 * through the ContactCallbackView callbacks below.
 */
public class ContactDetailAnotherHeaderFragment extends AbsContactDetailHeaderFragment implements View.OnClickListener,ContactCallbackView {

  @BindView(R.id.contact_detail_common_group_layout)
  View mCommonGroupLayout;
  @BindView(R.id.divider)
  View divider;
  @BindView(R.id.header)
  View mHeader;
  @BindView(R.id.cate_names)
  TextView mCateNames;
  @BindView(R.id.star_layout)
  View mStarLayout;
  @BindView(R.id.ic_star)
  ImageView mStarBtn;
  @BindView(R.id.layout_pin_yin)
  View layout_pin_yin;
    @BindView(R.id.iv_cate)
    ImageView ivCate;
    @BindView(R.id.tv_nike_name_pin_yin)
    TextView tv_nike_name_pin_yin;
  @BindView(R.id.contact_detail_dynamic_layout)
  View mDynamicLayout;
  @BindView(R.id.contact_detail_news_layout)
  View mNewsLayout;
  @BindView(R.id.layout_account_info)
  LinearLayout mAccountInfoLayout;
  @BindView(R.id.name)
  TextView mNameTv;
  @BindView(R.id.nickName)
  TextView mNickNameTv;
  @BindView(R.id.company_layout)
  LinearLayout company_layout;
  @BindView(R.id.iv_group_avatar)
  ImageView company_logo;
  @BindView(R.id.tv_group_name)
  TextView company_name;
  @BindView(R.id.line)
  View line;
  @BindView(R.id.face)
  ImageView mFaceIv;
  @BindView(R.id.account)
  TextView mAccountTv;
  @BindView(R.id.cate_name)
  TextView mCateName;
  @BindView(R.id.tv_constellation)
  TextView mConstellationTv;
  @BindView(R.id.iv_gender)
  ImageView mGenderIv;
  @BindView(R.id.common_group_divider)
  View groupDivider;
  @BindView(R.id.common_group_bellow_divider)
  View groupBellowDivider;
  @BindView(R.id.birthday)
  TextView mBirthdayTv;
  @BindView(R.id.contact_is_ignore)
  ImageView mContactIsIgnore;
  boolean starChanged = false;
  /**
   * 动态 fragment
   */
  ContactDynamicFragment dynamicFragment;
  /**
   * 说说 fragment
   */
  NewsDynamicFragment newsFragment;

  /**
   * 共同群组fragment
   */
  ContactCommonGroupFragment commonGroupFragment;
  private boolean detailMode;
  private CompositeSubscription subscriptions = new CompositeSubscription();

  public void setDetailMode(boolean detailMode) {
    this.detailMode = detailMode;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBusUtil.register(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.a_i;
  }


  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Child fragments are created only on a fresh start. After a restore the fragment manager has
    // already re-added them, so adding again would stack duplicates; instead the existing ones are
    // looked up by container id.
    if (savedInstanceState == null) {
      dynamicFragment = ContactDynamicFragment.create(contact, ContactDynamicFragment.class);
      getChildFragmentManager().beginTransaction().add(R.id.contact_detail_dynamic_fragment_container, dynamicFragment).commit();
      commonGroupFragment = new ContactCommonGroupFragment();
      getChildFragmentManager().beginTransaction().add(R.id.contact_detail_common_group_fragment_container, commonGroupFragment).commit();
      newsFragment = NewsDynamicFragment.newInstance();
      getChildFragmentManager().beginTransaction().add(R.id.contact_detail_dynamic_news_fragment_container, newsFragment, NewsDynamicFragment.class.getName()).commit();
    } else {
      dynamicFragment = (ContactDynamicFragment) getChildFragmentManager().findFragmentById(R.id.contact_detail_dynamic_fragment_container);
      newsFragment = (NewsDynamicFragment) getChildFragmentManager().findFragmentById(R.id.contact_detail_dynamic_news_fragment_container);
      commonGroupFragment = (ContactCommonGroupFragment) getChildFragmentManager().findFragmentById(R.id.contact_detail_common_group_fragment_container);
    }

    // The layout is laid out once and then hidden on the first global layout pass. The listener
    // removes itself first, so it runs only once and a later visibility change made in
    // onContactLoaded is not overridden.
    mDynamicLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        DisplayUtil.removeGlobalLayoutListener(mDynamicLayout, this);
        mDynamicLayout.setVisibility(View.GONE);
      }
    });

    mNewsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        DisplayUtil.removeGlobalLayoutListener(mNewsLayout, this);
        mNewsLayout.setVisibility(View.GONE);
      }
    });

    mCommonGroupLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        DisplayUtil.removeGlobalLayoutListener(mCommonGroupLayout, this);
        mCommonGroupLayout.setVisibility(View.GONE);
      }
    });
    // Long press offers a single copy item. The copied text is the shown name and account joined
    // by one space, read from the views at click time.
    mAccountInfoLayout.setOnLongClickListener(v -> {
      String[] items = {getString(R.string.ap7)};
      AlertDialog dialog = new MessageDialogs.ListDialogBuilder(getActivity()).setItems(items, (dialogInterface, i) -> {
        if (i == 0) {
          String content = mNameTv.getText().toString() + " " + mAccountTv.getText().toString();
          DisplayUtil.copyToClipboard(content, getActivity());
        }

      }).buildListDialog();
      dialog.setCanceledOnTouchOutside(true);
      dialog.setCancelable(true);
      dialog.show();
      return true;
    });
    // The star stays hidden until onContactLoaded decides whether it applies.
    mStarLayout.setVisibility(View.GONE);
    mStarBtn.setOnClickListener(this);
  }

  @Override
  protected void onContactLoaded(ContactInfo contactInfo) {
    if (contactInfo == null) {
      return;
    }


    // With no remark name, the user name is the title and the user name pinyin is shown. With a
    // remark, the remark is the title, the user name moves to the nickname line, and the pinyin
    // shown is the remark's pinyin. Empty pinyin hides the pinyin row in both cases.
    if (TextUtils.isEmpty(contactInfo.getRemarkName())) {
      mNameTv.setText(contactInfo.userName);
      mNickNameTv.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(contactInfo.pinyin_str)){
            tv_nike_name_pin_yin.setText(contactInfo.pinyin_str);
            layout_pin_yin.setVisibility(View.VISIBLE);
        }else{
            layout_pin_yin.setVisibility(View.GONE);
        }
    } else {
      String nickName = String.format(getString(R.string.aix), contactInfo.userName);
      mNameTv.setText(contactInfo.getRemarkName());
      mNickNameTv.setText(nickName);
      mNickNameTv.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(contactInfo.remark_pinyin_str)){
            tv_nike_name_pin_yin.setText(contactInfo.remark_pinyin_str);
            layout_pin_yin.setVisibility(View.VISIBLE);
        }else{
            layout_pin_yin.setVisibility(View.GONE);
        }
    }
    mNameTv.setTextColor(ContextCompat.getColor(getActivity(), contactInfo.forbidden ? R.color.ni : R.color.nk));
    mAccountTv.setText(contactInfo.userId);
    mContactIsIgnore.setVisibility(contactInfo.forbidden ? View.VISIBLE : View.GONE);
    // Birthday, gender and zodiac appear only in detail mode or when the loaded contact carries
    // full detail. Otherwise all three are hidden so stale values from an earlier bind do not
    // show.
    if (detailMode || contact.isActualDetailInfo) {
      if (TextUtils.isEmpty(contactInfo.birthday)) {
        mBirthdayTv.setVisibility(View.GONE);
      } else {
        mBirthdayTv.setVisibility(View.VISIBLE);
        mBirthdayTv.setText(contactInfo.getBirthdayDisplay());
      }

      // Only gender codes 0 and 1 get an icon; any other value hides it.
      switch (contactInfo.gender) {
        case 0:
          mGenderIv.setVisibility(View.VISIBLE);
          mGenderIv.setImageResource(R.mipmap.v7);
          break;
        case 1:
          mGenderIv.setVisibility(View.VISIBLE);
          mGenderIv.setImageResource(R.mipmap.v8);
          break;
        default:
          mGenderIv.setVisibility(View.GONE);
          break;
      }
      if (!TextUtils.isEmpty(BirthdayUtils.getZodiacSign(contactInfo.birthday))) {
        mConstellationTv.setText(BirthdayUtils.getZodiacSign(contactInfo.birthday));
        mConstellationTv.setVisibility(View.VISIBLE);
      } else {
        mConstellationTv.setVisibility(View.GONE);
      }

    } else {
      mGenderIv.setVisibility(View.GONE);
      mBirthdayTv.setVisibility(View.GONE);
      mConstellationTv.setVisibility(View.GONE);
    }
    bindCateInfo(contactInfo);
    // In detail mode the star is hidden when the contact's gid gives no account contact; in every
    // other case it is shown. hideUnusedViews can still hide it afterwards, so it must run last.
    if (detailMode && AccountUtil.getContact(contactInfo.gid) == null) {
      mStarLayout.setVisibility(View.GONE);
    } else {
      mStarLayout.setVisibility(View.VISIBLE);
    }
    updateStarIcon();
    loadFaceImage(contactInfo.faceUrl, contactInfo.forbidden);
    // Dynamics must be updated before the common group, because updateCommonGroup picks which
    // divider to show from the dynamic and news visibilities set here.
    updateDynamicViews();
    updateCommonGroup();
    hideUnusedViews();
  }

  /**
   * Toggles the extra category lines and swaps the arrow icon to match.
   */
  @OnClick(R.id.iv_cate)
  void onClickCate() {
    if (mCateNames.getVisibility() == View.VISIBLE) {
      mCateNames.setVisibility(View.GONE);
      ivCate.setImageResource(R.mipmap.am);
    } else {
      mCateNames.setVisibility(View.VISIBLE);
      ivCate.setImageResource(R.mipmap.ar);
    }

  }


  private void bindCateInfo(ContactInfo contactInfo) {
    if (contactInfo == null) {
        return;
    }
    // Each bind starts collapsed, so a previous expanded state does not carry over to a new
    // contact.
    mCateNames.setVisibility(View.GONE);
    ivCate.setImageResource(R.mipmap.am);
    if (TextUtils.isEmpty(contactInfo.cateId)) {
        mCateName.setText("");
        ivCate.setVisibility(View.GONE);
    } else {
        // Category names are split on a background thread, and the views are filled on the main
        // thread.
        Observable.just(contactInfo.cateIds)
            .flatMap(s -> buildCateObservable(contactInfo, s))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(cateNames -> showCateNames(contactInfo, cateNames), Throwable::printStackTrace);
    }
  }


  /**
   * The ids and the s argument are not used; only cateNames feeds the result. Dashes become spaces
   * and "/" separates the levels. For example, "A-B/C/D" gives ["A B", "C", "D"].
   */
  private static Observable<String[]> buildCateObservable(ContactInfo contactInfo, String s) {
    String[] ids = contactInfo.cateIds.split(",");
    String[] names = TextUtils.split(contactInfo.cateNames.replaceAll("-", " "), "/");
    return Observable.just(names);
  }

  /**
   * The first entry is only a length check. The title text comes from cateName with dashes
   * replaced, and the remaining entries go one per line into the expandable list. Empty entries
   * are skipped, and the arrow shows only if some text remains. With a single entry there is
   * nothing to expand, so the arrow is hidden.
   */
  private void showCateNames(ContactInfo contactInfo, String[] cateNames) {
    if (cateNames.length >= 1) {
        mCateName.setText(contactInfo.cateName.replaceAll("-", " "));
    }
    if (cateNames.length <= 1) {
        mCateNames.setText("");
        ivCate.setVisibility(View.GONE);
    } else {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < cateNames.length; i++) {
            if (TextUtils.isEmpty(cateNames[i])) {
                continue;
            }
            sb.append(cateNames[i]);
            if (i != cateNames.length - 1) {
                sb.append("\n");
            }
        }
        mCateNames.setText(sb.toString());
        if (!TextUtils.isEmpty(sb.toString())) {
            ivCate.setVisibility(View.VISIBLE);
        }
    }

  }

  /**
   * Reacts only to session events keyed "OTHER". With no network it shows a toast, closes the
   * loading dialog and leaves the company row unchanged.
   */
  public void onEventMainThread(AccountSessionEvent event) {
    if (event != null && TextUtils.equals(event.getSessionKey(), "OTHER")) {
      // 如果网络不好 直接返回
      if (!NetworkUtils.isNetworkAvailable(getActivity())) {
        ToastUtils.showNoNetwork(getActivity());
        dismissLoadDialog();
        return;
      }
      AccountManager2.AccountGroup account = event.getAccount();
      if (account != null) {
        UrlUtils.loadImage(company_logo, account.getUrl());
        company_name.setText(account.getTitle());
      }
    }
  }




  @OnClick({R.id.company_layout})
  public void changeCompany() {
    companyListener.companyClick();
  }

  /**
   * May be called after the view is gone, so it returns early when the views are unbound or the
   * fragment is detached. The company row and its line show only when there are more than one task
   * and all of them are in the current org.
   */
  public void updateCompanyInfo(ContactDetailAnotherFragment.SharedGroupsResult result, AccountManager2.AccountGroup account) {
    if (company_layout == null || getActivity() == null || isDetached()) {
      return;
    }
    company_layout.setVisibility(result.getTasks().size() > 1 && result.isAllInCurrentOrg() ? View.VISIBLE : View.GONE);
    line.setVisibility(result.getTasks().size() > 1 && result.isAllInCurrentOrg() ? View.VISIBLE : View.GONE);
    if (account != null) {
      UrlUtils.loadImage(company_logo, account.getUrl());
      company_name.setText(account.getTitle());
    }
  }

  /**
   * 点击公司列表
   */
  interface CompanyClickListener {
    void companyClick();
  }



  public void setCompanyListener(CompanyClickListener companyListener) {
    this.companyListener = companyListener;
  }

  CompanyClickListener companyListener;
  /**
   * When neither detail mode nor full detail applies, this re-hides the birthday and star even if
   * earlier steps in onContactLoaded made them visible.
   */
  private void hideUnusedViews() {
    if (contact == null) {
      return;
    }
    // 隐藏多余的UI

    if (!detailMode && !contact.isActualDetailInfo) {
      mBirthdayTv.setVisibility(View.GONE);
      mStarLayout.setVisibility(View.GONE);
    }
  }

  private void updateStarIcon() {
    mStarBtn.setImageResource(contact.isFavorite() ? R.mipmap.em : R.mipmap.dm);
  }

  /**
   * The count is taken for this user across all groups, using an empty first key. The divider
   * above the section is used when dynamics or news are visible above it; otherwise the divider
   * below it is used.
   */
  private void updateCommonGroup() {
    if (contact != null) {
      int count = TgroupManager.getInstance().countUnreadGroups(getActivity(), "",contact.userId);
      if (count > 0) {
        if (mDynamicLayout.getVisibility() == View.VISIBLE || mNewsLayout.getVisibility() == View.VISIBLE) {
          groupDivider.setVisibility(View.VISIBLE);
        } else {
          groupBellowDivider.setVisibility(View.VISIBLE);
        }
        mCommonGroupLayout.setVisibility(View.VISIBLE);
        commonGroupFragment.updateSummary(contact.gender, count, contact.gid,contact.userId);
      } else {
        groupDivider.setVisibility(View.GONE);
        mCommonGroupLayout.setVisibility(View.GONE);
      }
    } else {
      groupDivider.setVisibility(View.GONE);
      mCommonGroupLayout.setVisibility(View.GONE);
    }
  }

  private void updateDynamicViews() {
    // Dynamics and news need full detail as well as data of their own. The divider between them
    // shows only when both are visible.
    if (contact != null && contact.isActualDetailInfo && contact.hasDynamics()) {
      mDynamicLayout.setVisibility(View.VISIBLE);
      dynamicFragment.setContact(contact);
    } else {
      mDynamicLayout.setVisibility(View.GONE);
    }

    if (contact != null && contact.isActualDetailInfo && contact.hasNews()) {
      mNewsLayout.setVisibility(View.VISIBLE);
      newsFragment.updateDetail(contact);
    } else {
      mNewsLayout.setVisibility(View.GONE);
    }
    if (mDynamicLayout.getVisibility() == View.VISIBLE && mNewsLayout.getVisibility() == View.VISIBLE) {
      divider.setVisibility(View.VISIBLE);
    }
  }

  /**
   * A failed load returns false, so Glide's own error handling still applies. When the resource is
   * ready, alpha is reset to 255 so an image reused after a faded state shows fully opaque.
   */
  private void loadFaceImage(String url, final boolean forbidden) {
    GlideApp.with(this)
            .load(ImageUrlHelper.getInstance().resolveUrl(UrlUtils.resolveImageUrl(url)))
            .dontAnimate()
            .thumbnail(0.1f)
            .centerCrop()
            .placeholder(R.drawable.a08)
            .listener(new RequestListener<Drawable>() {
              @Override
              public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
              }

              @Override
              public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (resource != null) {
                  resource.setAlpha(255);
                }
                return false;
              }
            })
            .into(mFaceIv);
  }

  @OnClick(R.id.face)
  public void browserPicture() {
    if (contact != null) {
      ViewCompat.setTransitionName(mFaceIv, contact.faceUrl);
      ContactPictureBrowserActivity.launch(getActivity(), mFaceIv, contact.faceUrl, contact.faceUrl);
    }
  }

  /**
   * The icon and local state flip before the request is sent, so the user sees the change at once.
   * If the server rejects it, onStarConfirmed flips them back.
   */
  private void toggleStar() {
    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
      ToastUtils.showNoNetwork(getActivity());
      return;
    }
    contact.toggleFavorite();
    updateStarIcon();
    presenter.moveUser(contact.gid, contact.userId, contact.isFavorite());
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ic_star:
        if (contact == null) {
          return;
        }

        toggleStar();
        break;
    }
  }

  @Override
  protected ContactCallbackView createPresenter() {
    return this;
  }

  @Override
  protected boolean shouldCreatePresenter() {
    return true;
  }

  @Override
  public Context getContext() {
    return getActivity();
  }

  @Override
  public void showLoading(int what, String hintText) {
    // 975 is the star update action. The star row is not clickable while that request is in
    // flight, so the toggle cannot be sent twice.
    if (what == 975) {
      mStarLayout.setClickable(false);
    }
  }

  @Override
  public void finishLoading(int what) {

    if (what == 975) {
      mStarLayout.setClickable(true);
    }
  }

  @Override
  public void onSuccess(int what, Object data) {
    if (what == 975) {
      ContactMoveResult result = (ContactMoveResult) data;
      // Results that do not belong to this view are ignored.
      if (!IdentityUtils.hasIdentity(this, result)) {
        return;
      }
      ToastUtils.showWithType(getActivity(), getActivity().getResources().getString(result.enabled ? R.string.aop : R.string.ahw), 1);
      // Tells onDestroy to post a refresh, so lists outside this screen pick up the new star
      // state.
      starChanged = true;
    }
  }

  @Override
  public void onFailure(int what, Object data) {
    if (what == 975) {
      ContactMoveResult result = (ContactMoveResult) data;
      if (!IdentityUtils.hasIdentity(this, result)) {
        return;
      }
      // Undoes the optimistic toggle from toggleStar, then reports the group error.
      contact.toggleFavorite();
      updateStarIcon();
      ToastUtils.showResult(getActivity(), contact.gid, result.getErrorCode(), result.getErrorMessage());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Posted in onDestroy so one refresh covers any number of star changes made on this screen.
    if (starChanged) {
      RefreshEvent.post();
    }
    subscriptions.unsubscribe();
    EventBusUtil.unregister(this);
  }

  public void onEventMainThread(ContactSearchEvent event) {
    // Uses contact without a null check, so it expects a contact to be set before the event
    // arrives. The event's title is used as the face image url.
    if (event != null && event.matches(contact.gid, contact.userId)) {
      loadFaceImage(event.title, event.selected);
    }
  }
}
