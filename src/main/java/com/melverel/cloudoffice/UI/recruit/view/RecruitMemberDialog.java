package com.melverel.cloudoffice.UI.recruit.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.HistoryListConfigurator;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitAllowList;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.UrlUtils;

/**
 * Shows the circulation list in an action dialog; tapping an entry opens that member's contact
 * detail and closes the dialog.
 */
public class RecruitMemberDialog implements ActionDialog.ItemClickInterceptor{

   Context context;

   private RecruitAllowList recruitModel;

   private ActionDialog dialog;

   private RecruitMemberDialog(Builder builder) {
      MethodBeat.i(41151);

      this.context = builder.context;
      this.recruitModel = builder.recruitModel;
      // Built once here, so later changes to the model are not reflected in the shown dialog.
      buildDialog();

      MethodBeat.o(41151);
   }

   BaseListAdapter adapter;

   void buildDialog() {
      MethodBeat.i(41152);

      ActionDialog.Builder builder = new ActionDialog.Builder(context);
      builder.setTitle(context.getResources().getString(R.string.czz));
      builder.setItemCount(3);
      builder.setBackgroundColor(R.color.nf);
      builder.setAdapterDelegate(new HistoryListConfigurator(3));
      if (recruitModel != null && recruitModel.getCirculations() != null) {
         // Above six entries the height is capped at 270dp so the list scrolls instead of growing.
         if (recruitModel.getCirculations().size() > 6) {
            // 动态调整显示高度
            builder.setHeight(DisplayUtil.dp2px(context, 270.0F));
         }
      }
      builder.setHeaderLayout(R.layout.afw);
      builder.setItemLayout(R.layout.afv);
      // The adapter is filled only on first build; recruitModel must be non-null here or
      // getCirculations() throws, even though the height check above tolerates null.
      if (adapter == null) {
         adapter = new RecruitMemberAdapter(context);
         adapter.replaceItems(recruitModel.getCirculations());
      }
      builder.setAdapter(adapter);
      dialog = builder.build();
      dialog.setInterceptor(this);

      MethodBeat.o(41152);
   }

   /**
    * Despite the name, this shows the dialog if it is not already showing.
    */
   public void dismissDialog() {

      MethodBeat.i(41153);

      if (dialog != null && !dialog.isShowing()) {
         dialog.show();
      }

      MethodBeat.o(41153);
   }

   @Override
   public boolean intercept(DialogPlus actionSheetItem, Object o, View view, int i) {

      MethodBeat.i(41154);

      // Only circulation entries react; other rows are still consumed because true is returned
      // below.
      if (o instanceof RecruitAllowList.CirculationEntry) {
         RecruitAllowList.CirculationEntry user=(RecruitAllowList.CirculationEntry)o;
         CloudContactHelper.openContactDetail(context, user.getGid(), user.getUserId(), (ContactEntity) null);
         dialog.dismiss();
      }

      MethodBeat.o(41154);
      // Always true, so the dialog's default item handling never runs.
      return true;
   }



   /**
    * Context and model must both be set before build(), since the constructor builds the dialog
    * immediately.
    */
   public static class Builder {
      RecruitAllowList recruitModel;
      Context context;

      public Builder setContext(Context context) {
         this.context = context;
         return this;
      }

      public Builder setRecruitModel(RecruitAllowList recruitModel) {
         this.recruitModel = recruitModel;
         return this;
      }

      public RecruitMemberDialog build() {
         MethodBeat.i(41136);


         RecruitMemberDialog dialog = new RecruitMemberDialog(this);

         MethodBeat.o(41136);
         return dialog;
      }


   }

   class RecruitMemberAdapter extends BaseListAdapter<RecruitAllowList.CirculationEntry> {

      int maxItemHeight = 0;

      Context context;

      public RecruitMemberAdapter(Context context) {
         super(context);
         this.context = context;
      }

      @Override
      public int getLayoutId() {
         return R.layout.a3p;
      }

      @Override
      public View getItemView(int position, View convertView, ViewHolder holder) {

         MethodBeat.i(41102);

         final ImageView iconView = (ImageView) holder.findView(R.id.iv_face);
         final TextView nameView = (TextView) holder.findView(R.id.tv_manager_name);
         final TextView timeView = (TextView) holder.findView(R.id.tv_finish_time);
         View arrowView = holder.findView(R.id.iv_extra);

         RecruitAllowList.CirculationEntry model = getItem(position);
         // Assumes every entry carries a user; a null user throws here.
         ImageLoader.loadImage(iconView, UrlUtils.resolveUrl(model.getUser().getFaceUrl()), ImageLoader.ImageRoundType.mRoundRadius_4, 0);
         nameView.setText(model.getUser().getName());
         setNameColor(nameView, model);
         // A time of zero or less hides the label, and GONE lets the name take its space.
         if (model.getTime() > 0L) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(DateFormatUtil.getInstance().formatTimeAgoShort(model.getTime()));
         } else {
            timeView.setVisibility(View.GONE);
         }

         // 调整arrow位置


         if (position == getCount() - 1) {
            arrowView.setVisibility(View.INVISIBLE);
         } else {
            arrowView.setVisibility(View.VISIBLE);
         }

         // Tracks the tallest measured row seen so far; rows not yet measured report 0 and do not
         // lower it.
         maxItemHeight = maxItemHeight > convertView.getMeasuredHeight() ? maxItemHeight : convertView.getMeasuredHeight();

         MethodBeat.o(41102);
         return convertView;

      }

      private void setNameColor(TextView tvTitle, RecruitAllowList.CirculationEntry model) {

         MethodBeat.i(41103);

         if (context == null) {
            MethodBeat.o(41103);
            return;
         }

         // Reset to the default colour first because recycled views may still carry the other
         // colour.
         tvTitle.setTextColor(context.getResources().getColor(R.color.nk));
         CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(model.getGid(), model.getUserId());
         // Contacts not found locally are shown in the alternate colour.
         if (contact == null) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.ni));
         }

         MethodBeat.o(41103);
      }
   }
}
