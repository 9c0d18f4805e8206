package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.GlideImageBuilder;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage2;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MessageListItem;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.HighlightUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.StatusLabelUtils;

/**
 * Search result adapter for conversations; when a group conversation has no face, group details
 * are fetched asynchronously and patched into the row.
 */
public class GroupHolderAdapter extends BaseListAdapter<MessageListItem> {

    protected int count;
    private int screenWidth;
    protected String keyword;

    public void setCount(int count) {
        this.count = count;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public GroupHolderAdapter(Context context) {
        super(context);
        MethodBeat.i(58261);
        screenWidth = DisplayUtil.getScreenWidth(context);
        MethodBeat.o(58261);
    }

    @Override
    public View getItemView(final int i, View view, ViewHolder holder) {
        MethodBeat.i(58262);
        ImageView avatar = view.findViewById(R.id.face);
        ImageView logoView = view.findViewById(R.id.logo);
        TextView nameText = view.findViewById(R.id.name);
        TextView groupIconView = view.findViewById(R.id.group_icon_view);
        TextView contentText = view.findViewById(R.id.content);
        //底线视图
        view.findViewById(R.id.v_line).setVisibility((i < count - 1) ? View.VISIBLE : View.GONE);
        MessageListItem item = getItem(i);
        if (item.getData() instanceof ChatMessage2) {
            final ChatMessage2 message2 = (ChatMessage2) item.getData();
            // The message id is stored as a tag so the asynchronous callback can tell whether this
            // view still belongs to the same row.
            avatar.setTag(R.id.image_url_tag, message2.getId());
            if (!TextUtils.isEmpty(message2.getFace())) {
                Logger.debug("GroupHolder isCompany=" + message2.isCompany() + " crossTwoMember=" + message2.isCrossTwoMember() + " name=" + message2.getName());
                new GlideImageBuilder(context)
                        .setUrl(message2.getFace())
                        .setSkipTransform(message2.isCompany())
                        .setHighlight(MessageUtils.getMessageType(message2.getId()) == ChatMessage3.MessageType.MSG_TYPE_FRIEND)
                        .load(avatar);
            } else {
                // The placeholder is shown at once so a recycled view never shows a previous row's
                // avatar while the group lookup runs.
                avatar.setImageResource(R.drawable.a08);
                if (MessageUtils.getMessageType(message2.getId()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
                    TgroupManager.getInstance().emitTgroups(message2.getId(), new TgroupManager.TgroupCallback() {
                        @Override
                        public void OnGetTgroupData(Tgroup tgroup) {
                            MethodBeat.i(57951);
                            if (tgroup != null) {
                                //防止复用view加载后造成头像错乱的问题
                                if (!avatar.getTag(R.id.image_url_tag).equals(tgroup.getId())) {
                                    MethodBeat.o(57951);
                                    return;
                                }
                                // Writing the fetched data back onto the message means later binds
                                // take the face branch and skip the lookup.
                                message2.setFace(tgroup.getFace());
                                message2.setName(tgroup.getName());
                                message2.setCrossTwoMember(MessageUtils.isCrossTwoMember(tgroup));
                                message2.setCompany(tgroup.isCompany);
                                nameText.setText(message2.getName());
                                new GlideImageBuilder(context)
                                        .setUrl(message2.getFace())
                                        .setSkipTransform(message2.isCompany())
                                        .load(avatar);
                            }
                            MethodBeat.o(57951);
                        }

                    });
                }
            }
            //组织设置
            if (TextUtils.isEmpty(message2.getLogo())) {
                logoView.setVisibility(View.GONE);
            } else {
                logoView.setVisibility(View.VISIBLE);
                ImageLoadHelper.loadLogo(logoView, message2.getLogo());
            }
            // More than one matching message shows a count string instead of the highlighted
            // content.
            if (message2.getMessageCount() > 1) {
                contentText.setText(context.getString(R.string.bsd, message2.getMessageCount()));
            } else {
                contentText.setText(HighlightUtil.highlight(message2.getContent(), keyword, screenWidth));
            }
            // The name is set here after an async update may have already set it; both use
            // message2.getName().
            nameText.setText(message2.getName());
            StatusLabelUtils.applyStatusLabel(context, message2.isCompany(), false, groupIconView);
        }
        MethodBeat.o(58262);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a20;
    }
}
