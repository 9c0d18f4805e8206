package com.melverel.cloudoffice.UI.Message.Adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;
import com.melverel.cloudoffice.UI.Message.view.NoUnderlineSpan;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.View.ThemeCheckView;

import pl.droidsonroids.gif.GifDrawable;

public class ChatMessageAdapter extends AbsChatAdapter {
    private int displayMode;

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }


    public ChatMessageAdapter(Activity context) {
        super(context);
    }

    @Override
    protected void bindItemViews(View view, TextView name, TextView address, TextView company, ImageView avatar, ChatMessage3 dataSource, ThemeCheckView check) {
        MethodBeat.i(58082);
        name.setTag(dataSource);

        // The sender name is shown only in group sessions.
        name.setVisibility(MessageUtils.getMessageType(dataSource.getSessionId()) == ChatMessage3.MessageType.MSG_TYPE_GROUP ? View.VISIBLE : View.GONE);

        boolean group = MessageUtils.getMessageType(dataSource.getSessionId()) == ChatMessage3.MessageType.MSG_TYPE_GROUP;

        GroupMemberCard memberCard = dataSource.getMemberCard();
        if (memberCard != null) {
            loadAvatar(avatar, memberCard.getFace());
            CloudContact contact = memberCard.getContact();
            if (contact != null) {
                // A remark name is used only while selectable is set; otherwise the card's own
                // name wins.
                if (!TextUtils.isEmpty(contact.getRemarkName()) && selectable) {
                    name.setText(contact.getRemarkName());
                } else {
                    name.setText(memberCard.getName());
                }
            } else {
                name.setText(memberCard.getName());
            }


            boolean showDpt = memberCard.isShowDpt();
            String gid = memberCard.getGid();


            avatar.setOnClickListener(v -> onFaceClickWithSender(view, check, dataSource, gid, v));
            boolean showGroup = showDpt && group && !TextUtils.isEmpty(memberCard.getGroup());

            // The check reads name.getText(), so the name must be set above before this point.
            System.out.println("showGroup show=" + showGroup);
            int count = 0;
            if (!TextUtils.isEmpty(name.getText()))
                count = name.getText().length();
            if (showGroup) {
                int groupLength = 0;
                if (!TextUtils.isEmpty(memberCard.getGroup()))
                    groupLength = memberCard.getGroup().length();
                // 名字或部门超过 11 个字符时，部门单独显示
                if (count > 11 || groupLength > 11) {

                    company.setText(memberCard.getGroup());
                    company.setVisibility(View.VISIBLE);
                    address.setText(buildSubtitle(memberCard, false));
                } else {

                    company.setVisibility(View.GONE);
                    address.setText(buildSubtitle(memberCard, true));
                }
            } else {
                company.setVisibility(View.GONE);
                address.setText(buildSubtitle(memberCard, false));
            }


            // Names over 11 characters are cut to the first 11 plus "...", e.g. 14 characters
            // become 11 and the ellipsis.
            if (count > 11) {
                name.setText(String.format("%1$s...", name.getText().subSequence(0, 11)));
                name.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            } else {
                name.setEllipsize(null);
            }
        } else if (selectable) {
            loadAvatar(avatar, "");
            name.setText(dataSource.getSenderId());

            avatar.setOnClickListener(null);
        } else if (displayMode == 3) {
            name.setText(ownerId);
            loadAvatar(avatar, chatId);
            avatar.setOnClickListener(v -> onLocationClick2(view, check, dataSource, v));
        } else {
            CloudContact contact = contactCache.get(dataSource.getSenderId());
            // A cached contact from another group is refetched so the row never shows details from
            // the wrong group.
            if (contact == null || !groupId.equals(contact.getGid())) {
                CloudContactHelper.getInstance().fetchContact(groupId, dataSource.getSenderId(), new CloudContactHelper.ContactCallback() {
                    @Override
                    public void getCloudContact(CloudContact contact) {
                        MethodBeat.i(58330);

                        // The reply is bound only when it still belongs to this adapter's group
                        // and the row still shows this message; replies from other groups are dropped.
                        if (contact != null && groupId != null && groupId.equals(contact.getGid())) {
                            contactCache.put(contact.getUserId(), contact);
                            if (name.getTag() == dataSource) {
                                bindContact(contact, avatar, address, name, group, false);
                            }
                        }

                        MethodBeat.o(58330);
                    }
                });
            } else {
                bindContact(contact, avatar, address, name, group, false);
            }
            avatar.setOnClickListener(v -> onFaceClick2(view, check, dataSource, v));
        }
        // Returns true, so a long press is always consumed, even when no listener runs.
        avatar.setOnLongClickListener(v -> onBubbleLongClick(dataSource, name, v));

        MethodBeat.o(58082);
    }

    void onFaceClickWithSender(View view, ThemeCheckView check, ChatMessage3 message, String gid, View v) {
        MethodBeat.i(58092);

        if (getSelectMode()) {
            toggleCheck(view, check, message);
        } else if (faceClickListener2 != null) {
            faceClickListener2.onFaceClick(gid, message.getSenderId());
        }

        MethodBeat.o(58092);
    }

    private void onLocationClick2(View view, ThemeCheckView check, ChatMessage3 message, View v) {
        MethodBeat.i(58091);
        if (getSelectMode()) {
            toggleCheck(view, check, message);
        } else if (faceClickListener2 != null) {
            faceClickListener2.onFaceClick(groupId, message.getSenderId());
        }
        MethodBeat.o(58091);
    }

    private void onFaceClick2(View view, ThemeCheckView check, ChatMessage3 message, View v) {
        MethodBeat.i(58090);
        if (getSelectMode()) {
            toggleCheck(view, check, message);
        } else if (faceClickListener2 != null) {
            faceClickListener2.onFaceClick(groupId, message.getSenderId());
        }

        MethodBeat.o(58090);
    }

    private boolean onBubbleLongClick(ChatMessage3 message, TextView text, View v) {
        MethodBeat.i(58089);

        // Long press reports the sender only outside select mode, for non-withdrawn group
        // messages.
        if (!getSelectMode() && longClickListener != null && !message.isWithdrawn() && MessageUtils.getMessageType(message.getSessionId()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            longClickListener.onLongClick(v, text.getText().toString(), message.getSenderId(), null);
        }
        MethodBeat.o(58089);
        return true;
    }

    /**
     * Builds " - uid [group]" with a gender icon drawn over the first character; a null card gives
     * an empty string.
     */
    private SpannableString buildSubtitle(GroupMemberCard card, boolean group) {
        MethodBeat.i(58083);

        if (card == null) {
            SpannableString str = new SpannableString("");
            MethodBeat.o(58083);
            return str;
        }

        int gender = -1;
        SpannableString str = null;

        try {
            CloudContact contact = card.getContact();
            if (contact != null) {
                gender = contact.getGender();
            } else {
                // With no contact on the card, it is looked up by group and user id.
                contact = CloudContactHelper.getInstance().findOrFetchContact(card.getGid(), card.getUid());
                if (contact != null) {
                    gender = contact.getGender();
                }
            }

            StringBuffer buff = new StringBuffer();
            if (!TextUtils.isEmpty(card.getUid())) {
                buff.append(" - ");
                buff.append(card.getUid());
            }
            if (group && !TextUtils.isEmpty(card.getGroup())) {
                buff.append(" ");
                buff.append(card.getGroup());
            }

            str = new SpannableString(buff);

            if (gender == 0) {
                // The icon span covers index 0 to 1, which exists only when the buffer is not
                // empty.
                str.setSpan(new ImageSpan(context, R.mipmap.v7), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (gender == 1) {
                str.setSpan(new ImageSpan(context, R.mipmap.v8), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            new SpannableString("");
        }

        MethodBeat.o(58083);
        return str;
    }

    /**
     * Shows the remark name when present, else the user name; the department line needs
     * showCateName, group, and a category id other than empty or "0".
     */
    protected void bindContact(CloudContact contact, ImageView avatar, TextView department, TextView name, boolean group, boolean showCateName) {
        MethodBeat.i(58084);

        if (contact == null) {
            MethodBeat.o(58084);
            return;
        }

        loadAvatar(avatar, contact.getFullFaceUrl());

        if (!TextUtils.isEmpty(contact.getRemarkName())) {
            name.setText(contact.getRemarkName());
        } else {
            name.setText(contact.getUserName());
        }

        boolean aBoolean = showCateName && !TextUtils.isEmpty(contact.getCateId()) && !contact.getCateId().equals("0") && group;

        if (aBoolean) {
            department.setVisibility(View.VISIBLE);
            department.setText(new StringBuffer("-").append(contact.getCateName()));
        } else {
            department.setVisibility(View.GONE);
        }

        MethodBeat.o(58084);
    }

    @Override
    public void bindItem(ChatMessage3 dataSource, MsgGifTextView content) {
        MethodBeat.i(58085);

        // Cached GIF text is reused; a fresh parse runs only until a load reports complete.
        if (dataSource.isGifLoaded()) {
            content.setText(dataSource.getParsedText());
            GifDrawable gif = (GifDrawable) imageCache.get(dataSource.getMessageId());
            if (gif != null) {
                content.setDrawable(gif);

                // 延迟播放gif
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    startGif(gif);
                }, 300L);
            }
        } else {
            content.parseEmotions(dataSource.getParsedText(), (text, gifDrawable, complete) -> {
                onGifLoaded(dataSource, text, gifDrawable, complete);
            });
        }

        MethodBeat.o(58085);
    }

    /**
     * 播放gif图
     */
    private static void startGif(GifDrawable gif) {
        MethodBeat.i(58088);
        gif.start();
        MethodBeat.o(58088);
    }

    /**
     * Gif加载完成
     */
    private void onGifLoaded(ChatMessage3 dataSource, FlaggedSpannableText text, GifDrawable gifDrawable, boolean complete) {
        MethodBeat.i(58087);
        Logger.debug("set gif complete");
        dataSource.setParsedText(text);
        dataSource.setGifLoaded(complete);
        if (!TextUtils.isEmpty(dataSource.getMessageId()) && gifDrawable != null) {
            imageCache.put(dataSource.getMessageId(), gifDrawable);
        }
        MethodBeat.o(58087);
    }

    @Override
    protected void bindTextView(TextView content, ChatMessage3 dataSource, int position) {
        MethodBeat.i(58086);

        // Cards, pictures, files, locations, voice and video always use the plain display text.
        if (dataSource.getShareCard() != null || dataSource.getPictureInfo() != null || dataSource.getFileInfo() != null || dataSource.getLocationInfo() != null || dataSource.getVoiceInfo() != null || dataSource.getVideoInfo() != null) {
            content.setText(dataSource.getDisplayText());
        } else {
            String mStr = context.getResources().getString(R.string.dfx);

            if (dataSource.isWithdrawn()) {
                // sendTime is in seconds, hence the multiply by 1000 before the one-day check.
                if (DateFormatUtil.getInstance().isWithinLastDay(dataSource.sendTime * 1000L)
                        && !TextUtils.isEmpty(dataSource.getWithdrawnContent())) {
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    sb.append(mStr);

                    if (showAvatar) {
                        sb.append(" " + context.getString(R.string.dfz));

                        sb.setSpan(new NoUnderlineSpan() {
                            @Override
                            public void onClick(View widget) {
                                MethodBeat.i(58179);

                                if (withdrawClickListener != null) {
                                    withdrawClickListener.onWithdrawClick(dataSource);
                                }

                                MethodBeat.o(58179);
                            }

                        }, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.ay)), 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        content.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        // The link handler is cleared so a recycled row does not keep clicks from
                        // an earlier item.
                        content.setMovementMethod(null);
                    }
                    content.setText(sb);
                } else {
                    content.setText(mStr);
                }
            } else {
                SpannableString str = buildSpannable(dataSource, dataSource.renderedText);
                // With no rich span the plain display text is shown and the movement method is
                // left unchanged.
                if (str == null) {
                    content.setText(dataSource.getDisplayText());
                } else {
                    content.setText(str);
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }

        MethodBeat.o(58086);
    }
}
