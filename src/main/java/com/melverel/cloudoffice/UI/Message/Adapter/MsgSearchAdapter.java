package com.melverel.cloudoffice.UI.Message.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.GlideImageBuilder;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage2;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MessageListItem;
import com.melverel.cloudoffice.UI.Message.entity.NameCount;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.HighlightUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.StatusLabelUtils;
import com.melverel.cloudoffice.Util.TextUtil;

public class MsgSearchAdapter extends BaseFilterAdapter<MessageListItem> {

    private final int VIEW_TYPE_CONTACT = 0;
    private final int VIEW_TYPE_GROUP = 1;
    private final int VIEW_TYPE_CHATS = 2;
    private final int VIEW_TYPE_CATEGORY = 3;
    private final int VIEW_TYPE_EMPTY = 4;
    private Context context;
    private boolean chatEnabled = true;
    private boolean moreEnabled = false;
    int highlightColor;

    public void setChatEnabled(boolean chatEnabled) {
        this.chatEnabled = chatEnabled;
    }

    public void setMoreEnabled(boolean moreEnabled) {
        this.moreEnabled = moreEnabled;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(57612);
        // The view type is the ordinal of the item's type enum, so that enum's order must match
        // the VIEW_TYPE constants 0 to 4 used below.
        int result = getItem(position).getType().ordinal();
        MethodBeat.o(57612);
        return result;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every ordinal getItemViewType can return; an ordinal of 5 or more would fall
        // outside the recycler's type range.
        return 5;
    }

    public MsgSearchAdapter(Context context) {
        super(context);
        MethodBeat.i(57611);
        this.context = context;
        highlightColor = DisplayUtil.getThemeColor(context);
        MethodBeat.o(57611);
    }

    @Override
    public int setLoadedCount(int itemType) {
        switch (itemType) {
            case VIEW_TYPE_CONTACT:
                return R.layout.a21;
            case VIEW_TYPE_GROUP:
                return R.layout.a22;
            case VIEW_TYPE_CHATS:
                return R.layout.a20;
            case VIEW_TYPE_CATEGORY:
                return R.layout.a1z;
            case VIEW_TYPE_EMPTY:
                return R.layout.a1y;
            default:
                return R.layout.a1z;
        }

    }

    @Override
    public BindableViewHolder createHolder(View view, int viewType) {
        MethodBeat.i(57613);
        BindableViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_CONTACT:
                holder = new ContactHolder(view);
                break;
            case VIEW_TYPE_GROUP:
                holder = new GroupHolder(view);
                break;
            case VIEW_TYPE_CHATS:
                holder = new ChatsHolder(view);
                break;
            case VIEW_TYPE_CATEGORY:
                holder = new CategoryHolder(view);
                break;
            case VIEW_TYPE_EMPTY:
                holder = new EmptyHolder(view);
                break;
        }
        MethodBeat.o(57613);
        return holder;
    }


    /**
     * Row for a contact hit: shows the face, the display name, and a second line explaining which
     * field matched the search keyword.
     */
    class ContactHolder extends BindableViewHolder {
        @BindView(R.id.face)
        ImageView face;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.authority_none_tv)
        TextView authorityTv;

        @BindView(R.id.content)
        TextView content;

        @BindView(R.id.call)
        ImageView call;

        @BindView(R.id.chat)
        ImageView chat;

        @BindView(R.id.logo)
        ImageView logo;

        @BindView(R.id.v_line)
        View vLine;

        @BindView(R.id.more)
        ImageView more;

        public ContactHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(58080);
            MessageListItem item = getItem(position);


            // The divider is shown only for rows before the last of the first columnCount
            // positions.
            vLine.setVisibility(position < columnCount - 1 ? View.VISIBLE : View.GONE);

            CloudContact contact = (CloudContact) item.getData();
            new GlideImageBuilder(context)
                    .setUrl(contact.getFullFaceUrl())
                    .setHighlight(true)
                    .load(face);
            // A remark name, when set, takes precedence over the user name as the displayed name.
            if (!TextUtils.isEmpty(contact.getRemarkName())) {
                name.setText(contact.getRemarkName());
            } else {
                name.setText(contact.getUserName());
            }
            authorityTv.setVisibility(contact.isYunExpired() ? View.VISIBLE : View.GONE);
            // Listeners are reassigned on every bind so a recycled row acts on the contact it
            // currently shows, not on an earlier one.
            chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(58268);
                    if (listener != null) {
                        listener.onChatClick(contact);
                    }
                    MethodBeat.o(58268);
                }
            });
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(58052);
                    if (listener != null) {
                        listener.onCallClick(contact);
                    }
                    MethodBeat.o(58052);
                }
            });
            more.setOnClickListener(v -> showMoreMenu(contact, position, v));
            // The call button is hidden for the current user, when chat is disabled, and when the
            // contact has no mobile number.
            if (chatEnabled && !AccountUtil.isCurrentUser(contact.getUserId())) {
                if (!TextUtils.isEmpty(contact.getFirstMobile())) {
                    call.setVisibility(View.VISIBLE);
                } else {
                    call.setVisibility(View.GONE);
                }
            } else {
                call.setVisibility(View.GONE);
            }
            chat.setVisibility(chatEnabled ? View.VISIBLE : View.GONE);
            more.setVisibility(moreEnabled ? View.VISIBLE : View.GONE);
            Logger.debug("MsgSearchAdapter gid=" + contact.getGid() + " user_id=" + contact.getUserId());
            // The company logo is shown only for contacts from a group other than the current one,
            // and only if that group is known to the current user.
            if (contact.getGid().equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())) {
                logo.setVisibility(View.GONE);
            } else {
                AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(contact.getGid());
                if (group != null) {
                    logo.setVisibility(View.VISIBLE);
                    ImageLoadHelper.loadPlainImage(logo, group.getUrl());
                } else {
                    logo.setVisibility(View.GONE);
                }
            }
            // When the keyword hits a name field, or a remark exists, the second line shows the
            // category or the user name; otherwise it shows the ID-like field that matched.
            if (!TextUtils.isEmpty(contact.getRemarkName())
                    || contact.getAllCharacter().toLowerCase().contains(filterKeyword.toLowerCase())
                    || contact.getUserName().toLowerCase().contains(filterKeyword.toLowerCase())
                    || contact.getHeaderCharacter().toLowerCase().contains(filterKeyword.toLowerCase())
            ) {
                if (TextUtils.isEmpty(contact.getRemarkName())) {
                    content.setText(TextUtils.isEmpty(contact.getCateName()) ? context.getString(R.string.at2) : contact.getCateName());
                    name.setText(HighlightUtil.highlightKeyword(contact.getUserName(), filterKeyword, highlightColor));
                } else {
                    name.setText(HighlightUtil.highlightKeyword(contact.getRemarkName(), filterKeyword, highlightColor));
                    // For a numeric keyword, the user ID is tried before the mobile number, so a
                    // keyword found in both highlights the user ID.
                    if (DisplayUtil.isNumber(filterKeyword)) {
                        if (!TextUtils.isEmpty(contact.getUserId()) && contact.getUserId().contains(filterKeyword)) {
                            content.setText(HighlightUtil.highlightKeyword(contact.getUserId(), filterKeyword, highlightColor));
                        } else if (!TextUtils.isEmpty(contact.getFirstMobile()) && contact.getFirstMobile().contains(filterKeyword)) {
                            content.setText(HighlightUtil.highlightKeyword(contact.getFirstMobile(), filterKeyword, highlightColor));
                        } else {
                            content.setText(HighlightUtil.highlightKeyword(String.format(context.getString(R.string.aix), contact.getUserName()), filterKeyword, highlightColor));
                        }
                    } else {
                        content.setText(HighlightUtil.highlightKeyword(String.format(context.getString(R.string.aix), contact.getUserName()), filterKeyword, highlightColor));
                    }
                }
            } else {
                Logger.debug("MsgSearchAdapter number=" + contact.getWorkNumber());
                // Order of checks is work number, user ID, then mobile; if none is set, content
                // keeps whatever text the recycled row had.
                if (contact.getWorkNumber().contains(filterKeyword)) {
                    content.setText(HighlightUtil.highlightKeyword(contact.getWorkNumber(), filterKeyword, highlightColor));
                } else if (contact.getUserId().contains(filterKeyword)) {
                    content.setText(HighlightUtil.highlightKeyword(contact.getUserId(), filterKeyword, highlightColor));
                } else {
                    if (!TextUtils.isEmpty(contact.getFirstMobile()))
                        content.setText(HighlightUtil.highlightKeyword(contact.getFirstMobile(), filterKeyword, highlightColor));
                }
            }

            MethodBeat.o(58080);
        }

        private void showMoreMenu(CloudContact cloudContact, int position, final View view) {
            MethodBeat.i(58081);
            // Called without a null check, unlike the chat and call handlers, so the listener must
            // be set whenever moreEnabled is true.
            listener.onMoreClick(cloudContact, position);
            MethodBeat.o(58081);
        }
    }


    /**
     * Row for a group hit, with member count, status label and a logo for groups outside the
     * current organisation.
     */
    class GroupHolder extends BindableViewHolder {
        @BindView(R.id.face)
        ImageView face;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.group_icon_view)
        TextView group_icon_view;

        @BindView(R.id.logo)
        ImageView logo;

        @BindView(R.id.content)
        TextView content;

        @BindView(R.id.v_line)
        View vLine;

        public GroupHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(58126);
            MessageListItem listItem = getItem(position);

            // The divider rule here also adds sortMode, so group rows use a different cutoff than
            // contact rows.
            vLine.setVisibility(position < columnCount + sortMode ? View.VISIBLE : View.GONE);
            Tgroup tgroup = (Tgroup) listItem.getData();
            new GlideImageBuilder(context)
                    .setUrl(tgroup.getFace())
                    .setSkipTransform(tgroup.isCompany)
                    .load(face);
            name.setText(HighlightUtil.highlightKeyword(tgroup.getName(), filterKeyword, highlightColor));
            // Cross groups with only two members omit the count, for example "Team" rather than
            // "Team (2)".
            if (!tgroup.isCross() || tgroup.getCount() > 2) {
                name.append(TextUtil.colorText(" (" + tgroup.getCount() + ")", Color.parseColor("#999999")));
            }
            StatusLabelUtils.applyStatusLabel(context, tgroup.isCompany(), tgroup.isCross(), group_icon_view);
            if (TextUtils.isEmpty(listItem.getDescription())) {
                content.setText("");
            } else {
                content.setText(listItem.getDescription());
            }
            // Company groups never show a logo; other groups show it only when their gid differs
            // from the current one and the group is found.
            if (tgroup.isCompany()) {
                logo.setVisibility(View.GONE);
            } else {
                if (!tgroup.getGid().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().resolveCurrentGid())) {
                    AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(tgroup.getGid());
                    if (group != null) {
                        logo.setVisibility(View.VISIBLE);
                        ImageLoadHelper.loadPlainImage(logo, group.getUrl());
                    } else {
                        logo.setVisibility(View.GONE);
                    }
                } else {
                    logo.setVisibility(View.GONE);
                }
            }


            MethodBeat.o(58126);
        }
    }

    class CategoryHolder extends BindableViewHolder {
        @BindView(R.id.category)
        TextView category;

        public CategoryHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(58027);
            NameCount nameCount = (NameCount) getItem(position).getData();
            // A zero or negative count shows the bare name; otherwise for example "Groups(3)".
            if (nameCount.getCount() <= 0) {
                category.setText(nameCount.getName());
            } else {
                category.setText(nameCount.getName() + "(" + nameCount.getCount() + ")");
            }
            MethodBeat.o(58027);
        }
    }

    public interface OnContactActionListener {
        void onCallClick(CloudContact contact);

        void onMoreClick(CloudContact contact, int position);

        void onChatClick(CloudContact contact);
    }

    private MsgSearchAdapter.OnContactActionListener listener;

    public void setOnContactActionListener(MsgSearchAdapter.OnContactActionListener listener) {
        this.listener = listener;
    }

    class EmptyHolder extends BindableViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {

        }


    }

    class ChatsHolder extends BindableViewHolder {
        @BindView(R.id.face)
        ImageView face;

        @BindView(R.id.logo)
        ImageView logo;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.group_icon_view)
        TextView group_icon_view;

        @BindView(R.id.content)
        TextView content;

        public ChatsHolder(View itemView) {
            super(itemView);
        }

        @SuppressLint("StringFormatMatches")
        @Override
        public void bindData(int position) {
            MethodBeat.i(58221);
            final ChatMessage2 chat = (ChatMessage2) getItem(position).getData();
            // The tid is stored on the face view so the asynchronous group lookup below can tell
            // whether this row still shows the same chat.
            face.setTag(R.id.image_url_tag, chat.getTid());
            if (!TextUtils.isEmpty(chat.getFace())) {
                Logger.debug("GroupHolder isCompany=" + chat.isCompany() + " crossTwoMember=" + chat.isCrossTwoMember() + " name=" + chat.getName());
                new GlideImageBuilder(context)
                        .setUrl(chat.getFace())
                        .setSkipTransform(chat.isCompany())
                        .setHighlight(MessageUtils.getMessageType(chat.getTid()) == ChatMessage3.MessageType.MSG_TYPE_FRIEND)
                        .load(face);
            } else {
                face.setImageResource(R.drawable.a08);
                // With no face URL, a placeholder is shown and, for group chats only, the group is
                // fetched to fill in face and name.
                if (MessageUtils.getMessageType(chat.getTid()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
                    TgroupManager.getInstance().emitTgroups(chat.getTid(), new TgroupManager.TgroupCallback() {
                        @Override
                        public void OnGetTgroupData(Tgroup tgroup) {
                            MethodBeat.i(57898);
                            // the holder may have been rebound to another chat while loading
                            if (tgroup != null && face.getTag(R.id.image_url_tag).equals(tgroup.getTid())) {
                                // Writes the fetched values back into the chat object, so later
                                // binds of the same item take the face branch and skip the lookup.
                                chat.setFace(tgroup.getFace());
                                chat.setName(tgroup.getName());
                                chat.setCrossTwoMember(MessageUtils.isSmallGroup(tgroup));
                                chat.setCompany(tgroup.isCompany);
                                name.setText(chat.getName());
                                new GlideImageBuilder(context)
                                        .setUrl(chat.getFace())
                                        .setSkipTransform(chat.isCompany())
                                        .load(ChatsHolder.this.face);
                            }
                            MethodBeat.o(57898);
                        }
                    });
                }
            }

            if (TextUtils.isEmpty(chat.getLogo())) {
                logo.setVisibility(View.GONE);
            } else {
                logo.setVisibility(View.VISIBLE);
                ImageLoadHelper.loadPlainImage(logo, chat.getLogo());
            }

            // Several matches in one chat show a count string instead of a highlighted message
            // body.
            if (chat.getTotal() > 1) {
                content.setText(context.getString(R.string.bsd, chat.getTotal()));
            } else {
                content.setText(HighlightUtil.highlightKeyword(chat.getBody(), filterKeyword, highlightColor));
            }
            name.setText(chat.getName());
            StatusLabelUtils.applyStatusLabel(context, chat.isCompany(), false, group_icon_view);
            MethodBeat.o(58221);
        }


    }
}
