package com.melverel.cloudoffice.UI.user.contact.choicev3.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the cloud-group holder's views by id, and unbind releases them. Each instance can be
 * unbound only once; a second call throws.
 */
public class MultiContactMixtureSearchAdapter$CloudGroupViewHolder_ViewBinding implements Unbinder {
   private MultiContactMixtureSearchAdapter.CloudGroupViewHolder holder;

   /**
    * Every view here is required. A layout missing any of these ids makes construction fail with
    * an exception naming the field. cate_name must be a TextView, and face and company_logo must
    * be ImageViews.
    */
   @UiThread
    public MultiContactMixtureSearchAdapter$CloudGroupViewHolder_ViewBinding(MultiContactMixtureSearchAdapter.CloudGroupViewHolder holder, View source) {
      MethodBeat.i(66811);
      this.holder = holder;
      holder.mCheckView = Utils.findRequiredView(source, R.id.check, "field 'mCheckView'");
      holder.mThemeCheckView = Utils.findRequiredView(source, R.id.theme_check, "field 'mThemeCheckView'");
      holder.mFaceIv = Utils.findRequiredViewAsType(source, R.id.face, "field 'mFaceIv'", ImageView.class);
      holder.mCompanyLogoIv = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'mCompanyLogoIv'", ImageView.class);
      holder.mNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTv'", TextView.class);
      holder.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
      holder.mHasChoiceView = Utils.findRequiredView(source, R.id.has_choice, "field 'mHasChoiceView'");
      holder.mCateName = Utils.findRequiredViewAsType(source, R.id.cate_name, "field 'mCateName'", TextView.class);
      MethodBeat.o(66811);
   }

   /**
    * Overrides must call super. Clearing this.holder first makes a repeat call take the "Bindings
    * already cleared." branch. Nulling the fields stops the holder from referencing the row's
    * views.
    */
   @Override
   @CallSuper
   public void unbind() {
      MethodBeat.i(66812);
      MultiContactMixtureSearchAdapter.CloudGroupViewHolder holder = this.holder;
      if(holder == null) {
         IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
          MethodBeat.o(66812);
          throw exception;
      } else {
         this.holder = null;
         holder.mCheckView = null;
         holder.mThemeCheckView = null;
         holder.mFaceIv = null;
         holder.mCompanyLogoIv = null;
         holder.mNameTv = null;
         holder.mDivider = null;
         holder.mHasChoiceView = null;
         holder.mCateName = null;
         MethodBeat.o(66812);
      }
   }
}
