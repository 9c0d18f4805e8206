package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMSearchActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMSearchChildActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.View.ShareLinkLayout;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicImageModel;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicUrlInfo;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.CRM.Model.DynamicRow;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.KeywordHighlighter;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.AvatarDrawable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search-result list that mixes five row kinds (header, customer, company, feed item, "more"
 * footer) in one adapter; each DynamicRow carries its own kind.
 */
public class CRMSearchAdapter extends SolidListAdapter<DynamicRow> {

    private String keyword;
    private String sourceTag;

    public CRMSearchAdapter(Context context) {
        super(context);
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(52098);
        // The row's getPosition() value is used as the view type, so it must be 0 to 4 to match
        // createHolder and getItemLayoutRes.
        int itemViewType = getItem(position).getPosition();
        MethodBeat.o(52098);
        return itemViewType;
    }

    @Override
    public BindableViewHolder createHolder(View view, int viewType) {
        MethodBeat.i(52099);
        BindableViewHolder holder = null;
        // Any other view type leaves holder null, so every row must carry one of the five known
        // values.
        if (viewType == 0) {
            //表头布局
            holder = new HeaderViewHolder(view);
        } else if (viewType == 1) {
            //客户信息
            holder = new CustomerInfoViewholder(view);
        } else if (viewType == 2) {
            //公司信息
            holder = new CustomCompanyViewHolder(view);
        } else if (viewType == 3) {
            //动态信息
            holder = new DynamicViewHolder(view);
        } else if (viewType == 4) {
            //加载更多
            holder = new FooterViewHolder(view);
        }

        MethodBeat.o(52099);
        return holder;
    }

    /**
     * Colors the first case-insensitive match of needle in origin. Throws if either argument is
     * null, so keyword must be set before rows bind.
     */
    protected SpannableString highlightMatch(String origin, String needle) {
        MethodBeat.i(52100);
        int start = origin.toLowerCase().indexOf(needle.toLowerCase());
        int end = start + needle.length();
        // For origin "Acme Ltd" and needle "acme", start is 0 and end is 4, and target is "Acme".
        String target = start > -1 ? origin.substring(start, end) : "";
        // 高亮匹配的字符串
        SpannableString s = new SpannableString(origin);
        // 仅在找到匹配时设置高亮
        if (start > -1 && target.equals(needle)) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.nc));
            s.setSpan(colorSpan, start, end, 0);
        }
        MethodBeat.o(52100);
        return s;
    }

    @Override
    public int getItemLayoutRes(int viewType) {
        if (viewType == 0) {
            return R.layout.ao6;
        } else if (viewType == 1) {
            return R.layout.a0q;
        } else if (viewType == 2) {
            return R.layout.a0j;
        } else if (viewType == 3) {
            return R.layout.oa;
        } else if (viewType == 4) {
            return R.layout.ao4;
        }

        // Unknown view types fall back to the header layout.
        return R.layout.ao6;
    }

    @Override
    public int getViewTypeCount() {
        // Reports six types while only 0 to 4 are used, so any value returned by getItemViewType
        // must stay below 6.
        return 6;
    }

    /**
     * Customer row showing the avatar, a highlighted name, company and position, and a call button
     * when a mobile number exists.
     */
    public class CustomerInfoViewholder extends BindableViewHolder {

        @BindView(R.id.face)
        ImageView face;

        @BindView(R.id.call)
        ImageView call;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.cate_name)
        TextView cate_name;

        @BindView(R.id.divider)
        View divider;
        private ContactCard customer;
        private DynamicRow item;
        private View rootView;

        public CustomerInfoViewholder(View rootView) {
            super(rootView);
            this.rootView = rootView;
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(51800);
            item = getItem(position);
            customer = item.getCustomer();
            // Needs a non-empty name for charAt(0) and a numeric cid for parseInt; otherwise
            // binding throws.
            ImageLoadHelper.loadAvatarOrText(context, face, customer.getBusinessCard(),
                    customer.getName().charAt(0) + "", Integer.parseInt(customer.getCid()));
            divider.setVisibility(View.GONE);
            name.setText(highlightMatch(customer.getName(), keyword));

            StringBuffer sb = new StringBuffer();
            // The space is added only when the company is non-empty, so "Acme" and "CEO" give
            // "Acme CEO", while an empty company gives just "CEO".
            sb.append(customer.getRealCompany()).append(!TextUtils.isEmpty(customer.getRealCompany()) ? " " : "")
                    .append(customer.getPosition());
            cate_name.setText(sb.toString());
            if (!TextUtils.isEmpty(sb.toString())) {
                cate_name.setVisibility(View.VISIBLE);
            } else {
                cate_name.setText(customer.getCompany());
            }
            call.setVisibility(ContactCard.hasMobileTel(customer) ? View.VISIBLE : View.GONE);
            MethodBeat.o(51800);
        }

        @OnClick(R.id.call)
        public void callClick() {
            MethodBeat.i(51801);
            // Tells the search screen before dialing, only when the host is a CRMSearchActivity.
            if ((Activity) context instanceof CRMSearchActivity) {
                ((CRMSearchActivity) context).onListUpdated();
            }
            dialPhones(customer.getTels());
            MethodBeat.o(51801);
        }

        /**
         * Collects only entries with type 1. With none it does nothing, with one it dials
         * directly, and with several it shows a picker list.
         */
        private void dialPhones(List<ContactField> tels) {
            MethodBeat.i(51802);
            ArrayList<String> phones = new ArrayList<>();
            for (ContactField tel : tels) {
                if (tel.type == 1) {
                    phones.add(tel.value);
                }
            }
            int count = phones.size();
            if (count == 0) {
                MethodBeat.o(51802);
                return;
            }
            final String[] numbers = phones.toArray(new String[phones.size()]);
            if (count == 1) {
                DisplayUtil.callPhone(context, numbers[0]);
            } else {
                // Before the picker is shown, the method returns quietly when calling is not
                // possible. The single-number path has no such check.
                if (!DisplayUtil.canCall((Context) context)) {
                    MethodBeat.o(51802);
                    return;
                }
                // The cast requires the adapter context to be an Activity.
                AlertDialog dialog = new MessageDialogs.ListDialogBuilder((Activity) context)
                        .setItems(numbers, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MethodBeat.i(51860);
                                DisplayUtil.callPhone(context, numbers[which]);
                                MethodBeat.o(51860);
                            }
                        }).buildListDialog();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
            MethodBeat.o(51802);
        }
    }

    public class HeaderViewHolder extends BindableViewHolder {

        @BindView(R.id.place_holder)
        View place_holder;

        @BindView(R.id.tv_text_header_name)
        TextView tv_text_header_name;

        @BindView(R.id.divider)
        View divider;
        private DynamicRow item;

        public HeaderViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(52030);
            item = getItem(position);
            tv_text_header_name.setText(item.getTitle());
            // The spacer is hidden for the first row so the list does not start with a gap.
            place_holder.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            divider.setVisibility(View.GONE);
            MethodBeat.o(52030);
        }
    }

    /**
     * "Show more" row that opens the full result list for its kind, using the current keyword and
     * source tag.
     */
    public class FooterViewHolder extends BindableViewHolder {

        @BindView(R.id.tv_footer_text)
        TextView tv_footer_text;

        @BindView(R.id.divider)
        View divider;
        private DynamicRow item;

        public FooterViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(51835);
            item = getItem(position);
            tv_footer_text.setText(item.getTitle());
            divider.setVisibility(View.GONE);
            MethodBeat.o(51835);
        }

        @OnClick(R.id.ll_more)
        public void onShowMoreClick() {
            MethodBeat.i(51836);
            // Uses the item stored by the last bindData, so the click always refers to the row
            // currently shown.
            CRMSearchChildActivity.start(context, item.getKind(), getKeyword(), sourceTag);
            MethodBeat.o(51836);
        }
    }

    public class CustomCompanyViewHolder extends BindableViewHolder {

        @BindView(R.id.company_logo)
        ImageView company_logo;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.number)
        TextView number;

        public CustomCompanyViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(51808);
            CrmGroup group = getItem(position).getGroup();
            // The label drawable takes its text from the group name and is keyed on the company
            // id.
            AvatarDrawable drawable = ThemeDrawableUtils.createLabelDrawable(true, DisplayUtil.getLabelText(group.getName()), group.getCompanyId());
            company_logo.setImageDrawable(drawable);
            name.setText(highlightMatch(group.getName(), keyword));
            number.setText(group.getCount() + "");
            MethodBeat.o(51808);
        }

    }


    /**
     * Feed item row: avatar, name, post time, highlighted content, first image and an optional
     * link card.
     */
    public class DynamicViewHolder extends BindableViewHolder {

        @BindView(R.id.iv_avatar)
        ImageView iv_avatar;

        @BindView(R.id.tv_user_name)
        TextView tv_user_name;

        @BindView(R.id.tv_post_time)
        TextView tv_post_time;

        @BindView(R.id.iv_dynamic_pic)
        ImageView iv_dynamic_pic;

        @BindView(R.id.tv_content)
        TextView tv_content;

        @BindView(R.id.sl_share_link)
        ShareLinkLayout shareLinkLayout;

        @BindView(R.id.divider)
        View divider;
        private View rootView;
        private DynamicRow item;
        private DynamicFeed dynamic;

        public DynamicViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(51904);
            item = getItem(position);
            dynamic = item.getDynamic();
            ImageLoader.loadAvatar(context, dynamic.getUserFace(), iv_avatar);
            tv_user_name.setText(dynamic.getUserName());
            // getUserPtime() is passed straight to Date, so it must be in epoch milliseconds.
            tv_post_time.setText(DateFormatUtil.getInstance().formatDateTimeWithTime(new Date(dynamic.getUserPtime())));
            if (!TextUtils.isEmpty(dynamic.getContent())) {
                tv_content.setVisibility(View.VISIBLE);
                SpannableStringBuilder richContent = dynamic.getRichContent();
                // Highlighting is applied to the rich content, so keyword markup is layered on top
                // of any existing spans.
                richContent = KeywordHighlighter.getInstance().highlight(keyword, richContent);
                tv_content.setText(richContent);
            } else {
                tv_content.setVisibility(View.GONE);
            }
            List<DynamicImageModel> images = dynamic.getImages();
            // With an image the text gets three lines; without one it gets two. images must not be
            // null.
            if (images.size() > 0) {
                tv_content.setMaxLines(3);
                iv_dynamic_pic.setVisibility(View.VISIBLE);
                // Only the first image is shown, at its 480 size.
                ImageLoader.loadImage(context, images.get(0).getUrl480(), iv_dynamic_pic);
            } else {
                tv_content.setMaxLines(2);
                iv_dynamic_pic.setVisibility(View.GONE);
            }

            DynamicUrlInfo urlInfo = dynamic.getUrlInfo();
            // Every branch sets visibility explicitly because holders are reused across rows.
            if (urlInfo != null) {
                shareLinkLayout.setVisibility(View.VISIBLE);
                shareLinkLayout.bind(urlInfo, true);
            } else {
                shareLinkLayout.setVisibility(View.GONE);
            }
            divider.setVisibility(View.GONE);
            MethodBeat.o(51904);
        }
    }

}
