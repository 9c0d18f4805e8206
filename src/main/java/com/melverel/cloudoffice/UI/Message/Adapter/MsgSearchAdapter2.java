package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.GlideImageBuilder;
import com.melverel.cloudoffice.UI.Message.entity.MessageListItem;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.HighlightUtil;
import com.melverel.cloudoffice.Util.Logger;

/**
 * 搜索群成员
 */
public class MsgSearchAdapter2 extends BaseListAdapter<MessageListItem> {


    private int screenWidth;
    protected String keyword;
    protected int count;
    /**
     * Chat and call buttons are visible by default; the more button is hidden by default.
     */
    private boolean showCall = true;
    private boolean showMore = false;

    /**
     * May be null; chat and call clicks check for that, but handleMoreClick does not.
     */
    private ContactActionListener listener;


    public MsgSearchAdapter2(Context context) {
        super(context);
        MethodBeat.i(57846);
        screenWidth = DisplayUtil.getScreenWidth(context);
        MethodBeat.o(57846);
    }

    public void setCount(int count) {
        this.count = count;
    }
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    @Override
    public View getItemView(final int i, View view, ViewHolder holder) {
        MethodBeat.i(57847);
        MessageListItem contact = getItem(i);
        ImageView avatar = view.findViewById(R.id.face);
        TextView nameText = view.findViewById(R.id.name);
        TextView authorityNoneView = view.findViewById(R.id.authority_none_tv);
        TextView contentText = view.findViewById(R.id.content);
        ImageView callIconImageView = view.findViewById(R.id.call);
        ImageView chatBtn = view.findViewById(R.id.chat);
        ImageView logoView = view.findViewById(R.id.logo);
        View v_line = view.findViewById(R.id.v_line);
        ImageView moreBtn = view.findViewById(R.id.more);
        v_line.setVisibility(i < count - 1 ? View.VISIBLE : View.GONE);

        if (contact.getData() instanceof CloudContact) {
            final CloudContact cloudContact = (CloudContact) contact.getData();
            new GlideImageBuilder(context)
                    .setUrl(cloudContact.getFaceUrl())
                    .setHighlight(true)
                    .load(avatar);

            // A remark takes precedence over the real name as the display name.
            if (!TextUtils.isEmpty(cloudContact.getRemarkName())) {
                nameText.setText(cloudContact.getRemarkName());
            } else {
                nameText.setText(cloudContact.getUserName());
            }
            authorityNoneView.setVisibility(cloudContact.isYunExpired() ? View.VISIBLE : View.GONE);
            chatBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodBeat.i(57717);
                    if (listener != null) {
                        listener.onChat(cloudContact);
                    }
                    MethodBeat.o(57717);
                }
            });
            callIconImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodBeat.i(57979);
                    if (listener != null) {
                        listener.onCall(cloudContact);
                    }
                    MethodBeat.o(57979);
                }
            });
            // The more button passes the row position so the listener can find the item.
            moreBtn.setOnClickListener(view1 -> handleMoreClick(cloudContact,i,view1));

            // Call is offered only when calls are enabled, the contact is not the current user,
            // and a mobile number exists.
            if(showCall && !AccountUtil.isSelf(cloudContact.getUserId())){
                if(!TextUtils.isEmpty(cloudContact.getMobile())) {
                    callIconImageView.setVisibility(View.VISIBLE);
                }else{
                    callIconImageView.setVisibility(View.GONE);
                }
            }else{
                callIconImageView.setVisibility(View.GONE);
            }

            chatBtn.setVisibility(showCall?View.VISIBLE:View.GONE);
            moreBtn.setVisibility(showMore?View.VISIBLE:View.GONE);

            Logger.debug("MsgSearchAdapter gid=" + cloudContact.getGid() + " user_id=" + cloudContact.getUserId());
            // Contacts in the current organisation show no logo; other known organisations show
            // theirs.
            if (cloudContact.getGid().equals(YYWCloudOfficeApplication.getInstance().getGid())) {
                logoView.setVisibility(View.GONE);
            } else {
                AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getAccount().getGroup(cloudContact.getGid());
                if (group != null) {
                    logoView.setVisibility(View.VISIBLE);
                    ImageLoadHelper.loadLogo(logoView, group.getLogo());
                } else {
                    logoView.setVisibility(View.GONE);
                }
            }
            boolean hasRemark = !TextUtils.isEmpty(cloudContact.getRemarkName());
            // keyword must not be null here, or toLowerCase throws; matching is case-insensitive
            // across pinyin, name and initials, and any remark forces this branch.
            if (hasRemark || cloudContact.getAllCharacter().toLowerCase().contains(keyword.toLowerCase())
                    || cloudContact.getUserName().toLowerCase().contains(keyword.toLowerCase())
                    || cloudContact.getHeaderCharacter().toLowerCase().contains(keyword.toLowerCase())) {
                if (hasRemark) {
                    //搜索有备注的人
                    nameText.setText(HighlightUtil.highlight(cloudContact.getRemarkName(), keyword, screenWidth));
                    // A numeric keyword is checked against user ID first, then mobile, before
                    // falling back to the real name.
                    if (DisplayUtil.isNumeric(keyword)) {
                        if (!TextUtils.isEmpty(cloudContact.getUserId()) && cloudContact.getUserId().contains(keyword)) {
                            //匹配了用户 ID，直接显示用户 ID
                            contentText.setText(HighlightUtil.highlight(cloudContact.getUserId(), keyword, screenWidth));
                        } else if (!TextUtils.isEmpty(cloudContact.getMobile()) && cloudContact.getMobile().contains(keyword)) {
                            //匹配到手机号码，直接显示手机号码
                            contentText.setText(HighlightUtil.highlight(cloudContact.getMobile(), keyword, screenWidth));
                        } else {
                            // The aix format is filled with the contact's real name.
                            contentText.setText(HighlightUtil.highlight(String.format(context.getString(R.string.aix), cloudContact.getUserName()), keyword, screenWidth));

                        }
                    } else {
                        //关键字不是数字，直接显示真实姓名
                        contentText.setText(HighlightUtil.highlight(String.format(context.getString(R.string.aix), cloudContact.getUserName()), keyword, screenWidth));
                    }
                } else {
                    //搜索姓名
                    contentText.setText(TextUtils.isEmpty(cloudContact.getCateName()) ? context.getString(R.string.at2) : cloudContact.getCateName());
                    nameText.setText(HighlightUtil.highlight(cloudContact.getUserName(), keyword, screenWidth));

                }
            } else {
                // The name did not match, so the subtitle shows whichever field matched: number,
                // then user ID, else the mobile.
                Logger.debug("MsgSearchAdapter number=" + cloudContact.getUserId());
                if (cloudContact.getUserId().contains(keyword)) {
                    contentText.setText(HighlightUtil.highlight(cloudContact.getUserId(), keyword, screenWidth));
                } else if (cloudContact.getUserId().contains(keyword)) {
                    contentText.setText(HighlightUtil.highlight(cloudContact.getUserId(), keyword, screenWidth));
                } else if(!TextUtils.isEmpty(cloudContact.getMobile())){
                    contentText.setText(HighlightUtil.highlight(cloudContact.getMobile(), keyword, screenWidth));
                }
            }
        }
        MethodBeat.o(57847);
        return view;
    }

    private void handleMoreClick(CloudContact contact,int position, View view) {
            MethodBeat.i(57848);
            // Throws if no listener has been set.
            listener.onMore(contact,position);
            MethodBeat.o(57848);
    }

    public void setListener(ContactActionListener contactActionListener) {
        listener = contactActionListener;

    }

    @Override
    public int getLayoutId() {
        return R.layout.a21;
    }


    public interface ContactActionListener{
        void onMore(CloudContact contact,int position);
        void onChat(CloudContact contact);
        void onCall(CloudContact contact);
    }

}
