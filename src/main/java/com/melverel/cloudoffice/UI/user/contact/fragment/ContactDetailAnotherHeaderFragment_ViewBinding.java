package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/** Binding class for {@link com.melverel.cloudoffice.UI.user.contact.fragment.ContactDetailAnotherHeaderFragment}. */
public class ContactDetailAnotherHeaderFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the binding as already unbound, so a second unbind
   * throws.
   */
  private ContactDetailAnotherHeaderFragment fragment;

  /**
   * Clickable views are kept so unbind can detach their listeners after the fragment's fields are
   * nulled.
   */
  private View faceView;

  private View cateIconView;

  private View companyLayoutView;

  @UiThread
  public ContactDetailAnotherHeaderFragment_ViewBinding(
      final ContactDetailAnotherHeaderFragment fragment, View source) {
    super(fragment, source);
    MethodBeat.i(65317);

    this.fragment = fragment;

    View view;
    // The face view carries both a field and a click handler, so it is looked up once and reused
    // for the cast, the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.face, "field 'mFaceIv' and method 'browserPicture'");
    fragment.mFaceIv = Utils.castView(view, R.id.face, "field 'mFaceIv'", ImageView.class);
    faceView = view;
    // A debouncing listener drops rapid repeat taps, so browserPicture runs once per burst rather
    // than once per tap.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            MethodBeat.i(65079);
            fragment.browserPicture();
            MethodBeat.o(65079);
          }
        });
    // A missing required view throws at bind time, so every id below must exist in the fragment's
    // layout.
    fragment.layout_pin_yin =
        Utils.findRequiredView(source, R.id.layout_pin_yin, "field 'layout_pin_yin'");
    fragment.tv_nike_name_pin_yin =
        Utils.findRequiredViewAsType(
            source, R.id.tv_nike_name_pin_yin, "field 'tv_nike_name_pin_yin'", TextView.class);
    fragment.mNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTv'", TextView.class);
    fragment.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickNameTv'", TextView.class);
    fragment.mGenderIv =
        Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mGenderIv'", ImageView.class);
    fragment.mConstellationTv =
        Utils.findRequiredViewAsType(
            source, R.id.tv_constellation, "field 'mConstellationTv'", TextView.class);
    fragment.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account, "field 'mAccountTv'", TextView.class);
    fragment.mBirthdayTv =
        Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthdayTv'", TextView.class);
    fragment.mCateName = Utils.findRequiredViewAsType(source, R.id.cate_name, "field 'mCateName'", TextView.class);
    fragment.mCateNames = Utils.findRequiredViewAsType(source, R.id.cate_names, "field 'mCateNames'", TextView.class);
    // Same pattern as the face view: one lookup shared by the field, the listener and the saved
    // reference.
    view = Utils.findRequiredView(source, R.id.iv_cate, "field 'ivCate' and method 'onClickCate'");
    fragment.ivCate = Utils.castView(view, R.id.iv_cate, "field 'ivCate'", ImageView.class);
    cateIconView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            MethodBeat.i(64933);
            fragment.onClickCate();
            MethodBeat.o(64933);
          }
        });
    fragment.mStarLayout = Utils.findRequiredView(source, R.id.star_layout, "field 'mStarLayout'");
    // The company row is cast to LinearLayout; changing its layout type breaks this cast at bind
    // time.
    view =
        Utils.findRequiredView(
            source, R.id.company_layout, "field 'company_layout' and method 'changeCompany'");
    fragment.company_layout =
        Utils.castView(view, R.id.company_layout, "field 'company_layout'", LinearLayout.class);
    companyLayoutView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            MethodBeat.i(65315);
            fragment.changeCompany();
            MethodBeat.o(65315);
          }
        });
    fragment.company_logo =
        Utils.findRequiredViewAsType(
            source, R.id.iv_group_avatar, "field 'company_logo'", ImageView.class);
    fragment.company_name =
        Utils.findRequiredViewAsType(
            source, R.id.tv_group_name, "field 'company_name'", TextView.class);
    fragment.mContactIsIgnore =
        Utils.findRequiredViewAsType(
            source, R.id.contact_is_ignore, "field 'mContactIsIgnore'", ImageView.class);
    fragment.mDynamicLayout =
        Utils.findRequiredView(
            source, R.id.contact_detail_dynamic_layout, "field 'mDynamicLayout'");
    fragment.mNewsLayout =
        Utils.findRequiredView(source, R.id.contact_detail_news_layout, "field 'mNewsLayout'");
    fragment.mCommonGroupLayout =
        Utils.findRequiredView(
            source, R.id.contact_detail_common_group_layout, "field 'mCommonGroupLayout'");
    fragment.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    fragment.mStarBtn = Utils.findRequiredViewAsType(source, R.id.ic_star, "field 'mStarBtn'", ImageView.class);
    // Bound as a plain View, so the layout may use any view type for this id.
    fragment.mHeader = Utils.findRequiredView(source, R.id.header, "field 'mHeader'");
    fragment.mAccountInfoLayout =
        Utils.findRequiredViewAsType(source, R.id.layout_account_info, "field 'mAccountInfoLayout'", LinearLayout.class);
    fragment.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    fragment.groupDivider = Utils.findRequiredView(source, R.id.common_group_divider, "field 'groupDivider'");
    fragment.groupBellowDivider =
        Utils.findRequiredView(
            source, R.id.common_group_bellow_divider, "field 'groupBellowDivider'");
    MethodBeat.o(65317);
  }

  /**
   * Unbinding twice throws IllegalStateException instead of failing silently.
   */
  @Override
  public void unbind() {
    MethodBeat.i(65318);
    ContactDetailAnotherHeaderFragment target = this.fragment;
    if (target == null) {
      // The trace exit call runs before the throw so that every MethodBeat.i keeps a matching
      // MethodBeat.o.
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(65318);
      throw illegalStateException;
    }
    // The reference is cleared before the fields, so a reentrant unbind sees the cleared state.
    this.fragment = null;

    target.mFaceIv = null;
    target.layout_pin_yin = null;
    target.tv_nike_name_pin_yin = null;
    target.mNameTv = null;
    target.mNickNameTv = null;
    target.mGenderIv = null;
    target.mConstellationTv = null;
    target.mAccountTv = null;
    target.mBirthdayTv = null;
    target.mCateName = null;
    target.mCateNames = null;
    target.ivCate = null;
    target.mStarLayout = null;
    target.company_layout = null;
    target.company_logo = null;
    target.company_name = null;
    target.mContactIsIgnore = null;
    target.mDynamicLayout = null;
    target.mNewsLayout = null;
    target.mCommonGroupLayout = null;
    target.line = null;
    target.mStarBtn = null;
    target.mHeader = null;
    target.mAccountInfoLayout = null;
    target.divider = null;
    target.groupDivider = null;
    target.groupBellowDivider = null;

    // Listeners are detached so the views stop holding the anonymous listeners, which capture the
    // fragment.
    faceView.setOnClickListener(null);
    faceView = null;
    cateIconView.setOnClickListener(null);
    cateIconView = null;
    companyLayoutView.setOnClickListener(null);
    companyLayoutView = null;

    // The parent unbinds last, after this class has released its own views.
    super.unbind();
    MethodBeat.o(65318);
  }
}
