package com.melverel.cloudoffice.UI.Message.Adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.f.a.b.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.notify.PicSizeCalculator;
import com.melverel.cloudoffice.UI.Message.view.CenteredImageSpan;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.MsgUploadRoundImageView;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

public abstract class AbsChatAdapter extends SolidListAdapter<ChatMessage3> {

    protected CustomerClickListener customerClickListener;
    protected ItemClickListener itemClickListener;
    protected MsgActionListener actionListener;
    protected MsgNoticeManageListener msgNoticeManageListener;
    protected String groupId;
    protected LongClickListener longClickListener;
    protected SmileyLongClickListener smileyLongClickListener;
    protected OnVoiceItemClickListener voiceItemClickListener;
    /**
     * These public offsets are read and written outside this class. They start at zero.
     */
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    /**
     * The default content margin is 16. Its unit is whatever the subclasses that read it use.
     */
    protected int contentMargin = 16;
    /**
     * The index of the voice item currently playing, or -1 when nothing plays. It is paired with
     * playingMessage.
     */
    private int playingPosition = -1;
    private MsgVoice playingMessage = null;
    protected PicSizeCalculator picSizeCalculator;

    /**
     * This pairs a drawable with its label text, so a single value can carry both.
     */
    protected static class DrawableText {
        Drawable drawable;
        String text;

        DrawableText(Drawable drawable, String text) {
            this.drawable = drawable;
            this.text = text;
        }
    }

    /**
     * This holder is a centred system notice row: a time line plus notice text. How the text is
     * rendered depends on the notice type: 4, 5, 6, 7/8, 11, or anything else.
     */
    class MsgNoticeHolder extends AbsBaseViewHolder {
        @BindView(R.id.itemtime)
        public TextView time;
        @BindView(R.id.notice)
        public TextView notice;

        public MsgNoticeHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58028);
            // Items are read by adapter position. The position must be valid for the current list
            // when binding.
            final ChatMessage3 message = items.get(position);

            renderTime(message, time);
            final MsgNotice msgNotice = message.getMsgNotice();
            // Empty content hides the notice text entirely. The time is still rendered, and the
            // item click is still wired below.
            if (TextUtils.isEmpty(message.getContent())) {
                notice.setVisibility(View.GONE);
            } else {
                notice.setVisibility(View.VISIBLE);
                // Type 4 notices are rendered as a normal text message rather than as a notice.
                if (msgNotice.getType() == 4) {
                    bindTextView(notice, message, position);
                } else if (msgNotice.getType() == 11) {

                    // The icon spans are built once and cached on the message. They are rebuilt
                    // when no cached text exists or while the content still contains a "*". The
                    // first "*" becomes the start icon and the last "*" the end icon. Each span
                    // covers exactly one character, so the marker itself is drawn as the icon.
                    if (message.getSpannableContent() == null || message.getContent().contains("*")) {
                        FlaggedSpannableText flaggedSpannableText = new FlaggedSpannableText();
                        flaggedSpannableText.append(message.getContent());

                        CenteredImageSpan startIcon = new CenteredImageSpan(YYWCloudOfficeApplication.getInstance(), R.drawable.yp);
                        int indexOfStart = message.getContent().indexOf("*");
                        flaggedSpannableText.setSpan(startIcon, indexOfStart, indexOfStart + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        CenteredImageSpan endIcon = new CenteredImageSpan(YYWCloudOfficeApplication.getInstance(), R.drawable.yo);
                        int indexOfEnd = message.getContent().lastIndexOf("*");

                        flaggedSpannableText.setSpan(endIcon, indexOfEnd, indexOfEnd + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        message.setSpannableContent(flaggedSpannableText);
                    }

                    notice.setText(message.getSpannableContent());

                } else {
                    StringBuilder builder = new StringBuilder();
                    // Holders are recycled across notice types. Width and height are reset to wrap
                    // content on every bind, so a size left by an earlier item does not carry
                    // over.
                    ViewGroup.LayoutParams layoutParams = notice.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    notice.setLayoutParams(layoutParams);

                    SpannableString spannableString = null;
                    // A type 6 notice gets a sender link only while it is not recalled. A recalled
                    // type 6 falls through to the generic link text at the end of the chain.
                    if (msgNotice.getType() == 6 && !message.isRecalled()) {

                        spannableString = createLinkText(getSenderDisplay(message), message.renderedText);

                    } else if (msgNotice.getType() == 5) {
                        // This check repeats the outer non-empty test, so it always passes here.
                        if (!TextUtils.isEmpty(message.getContent())) {
                            CharSequence charSequence = context.getResources().getString(R.string.ble);
                            String content = message.renderedText;
                            int index = content.lastIndexOf(charSequence.toString());
                            // This checks whether the rendered text already ends with the action
                            // label. It does when index + label length equals the text length. For
                            // example, with a label of 4 chars and a text of 10 chars, the label
                            // must sit at index 6. If it does not, the text is rebuilt as the raw
                            // content, two spaces, then the label. The index is then searched
                            // again, so the clickable span always lands on the appended label.
                            if (charSequence.length() + index != content.length()) {
                                content = String.format("%s  %s", message.getContent(), charSequence);
                                index = content.lastIndexOf(charSequence.toString());
                            }
                            spannableString = createLinkText(getSenderDisplay(message), content);
                            if (spannableString != null) {
                                // Only the label range is clickable. It is drawn in the theme's
                                // primary colour with no underline, so it reads as an action
                                // rather than a plain link.
                                spannableString.setSpan(new ClickableSpan() {

                                    @Override
                                    public void onClick(View widget) {

                                        MethodBeat.i(58010);
                                        // Taps on the label are ignored if they come within 800 ms
                                        // of the previous one. This keeps a double tap from firing
                                        // the action twice.
                                        if (DisplayUtil.isFastClick(800)) {
                                            MethodBeat.o(58010);
                                            return;
                                        }
                                        if (actionListener != null) {
                                            actionListener.onItemAction(message);
                                        }

                                        MethodBeat.o(58010);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        MethodBeat.i(58011);
                                        super.updateDrawState(ds);
                                        ds.setColor(ThemeDrawableUtils.themePrimaryColor(context));
                                        ds.setUnderlineText(false);
                                        MethodBeat.o(58011);
                                    }
                                }, index, index + charSequence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }

                    } else if (msgNotice.getType() == 7 || msgNotice.getType() == 8) {
                        if (!TextUtils.isEmpty(message.getContent())) {
                            // The label carries its own two leading spaces. The end-of-text check
                            // and the span range therefore include the spaces, and the suffix is
                            // appended with no extra separator.
                            String format = "  " + context.getResources().getString(R.string.blk);
                            if (msgNotice.isImportant()) {
                                String content = message.renderedText;
                                int index = content.lastIndexOf(format.toString());
                                // This is the same suffix test as the type 5 branch. If the label
                                // is not already the tail of the rendered text, the content is
                                // rebuilt with the label appended.
                                if (format.length() + index != content.length()) {
                                    content = String.format("%s%s", message.getContent(), format);
                                    index = content.lastIndexOf(format.toString());
                                }
                                spannableString = createLinkText(message, content);
                                if (spannableString != null) {
                                    spannableString.setSpan(new ClickableSpan() {

                                        @Override
                                        public void onClick(View widget) {
                                            MethodBeat.i(58219);
                                            if (msgNoticeManageListener != null) {
                                                // The boolean passed on is true only for type 7 and
                                                // false for type 8. Both types share this one
                                                // listener.
                                                msgNoticeManageListener.onMsgNoticeManageClick(message, msgNotice.getType() == 7);
                                            }

                                            MethodBeat.o(58219);
                                        }

                                        @Override
                                        public void updateDrawState(TextPaint ds) {
                                            MethodBeat.i(58220);
                                            super.updateDrawState(ds);
                                            ds.setColor(ThemeDrawableUtils.themePrimaryColor(context));
                                            ds.setUnderlineText(false);
                                            MethodBeat.o(58220);
                                        }
                                    }, index, index + format.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            } else {
                                // For notices that are not marked important, a label already in
                                // the content is stripped from the stored message. In that case
                                // spannableString stays null, so the stripped plain content is
                                // shown below instead of a link text.
                                if (message.getContent().contains(format)) {
                                    message.setContent(message.getContent().replace(format, ""));
                                } else {
                                    spannableString = createLinkText(message, message.renderedText);
                                }
                            }
                        }
                    } else {

                        spannableString = createLinkText(message, message.renderedText);
                    }

                    // A null span means no branch produced link text. The raw content is then
                    // shown, and the movement method is left as it was.
                    if (spannableString == null) {
                        CharSequence contentText = builder.append(message.getContent());
                        notice.setText(contentText);
                    } else {
                        notice.setText(spannableString);
                        // LinkMovementMethod is needed for the ClickableSpan ranges set above to
                        // receive taps. Without it the labels render but do nothing.
                        notice.setMovementMethod(LinkMovementMethod.getInstance());

                    }
                }

            }

            // Item clicks are throttled to one per 800 ms
            RxView.a(itemView).d(800, TimeUnit.MILLISECONDS).d(v ->
                    onNoticeClickDebounced(msgNotice, message, v)
            );
            MethodBeat.o(58028);
        }

        /**
         * This runs after the 800 ms throttle on the whole item. Type 5 notices trigger the item
         * action, like a tap on their label. Every other type asks the listener to retry.
         */
        private void onNoticeClickDebounced(MsgNotice msgNotice, ChatMessage3 message, Void v) {
            MethodBeat.i(58029);
            if (msgNotice.getType() == 5) {
                if (actionListener != null) {
                    actionListener.onItemAction(message);
                }
            } else {
                if (actionListener != null) {
                    actionListener.onRetry();
                }
            }
            MethodBeat.o(58029);
        }
    }

    /**
     * This is the sender-side upload row. The progress text, the image and the selection check box
     * are all driven by bindUploadProgress.
     */
    class MeUploadHolder extends MeBaseViewHolder  {
        @BindView(R.id.upload_pic)
        public MsgUploadRoundImageView upload_pic;
        @BindView(R.id.mPercent_txt)
        public TextView loading;

        public MeUploadHolder(View view) {
            super(view);

        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58131);
            super.bindData(position);
            final ChatMessage3 message = items.get(position);
            // chk is the base holder's check box. It is passed on so that the upload row can
            // follow selection state.
            bindUploadProgress(root_view_ll, loading, upload_pic, message, position,chk);

            MethodBeat.o(58131);
        }

    }

    /**
     * This is the sender-side sticker row. The GIF view, the progress image and the GIF badge are
     * bound together by renderSmiley.
     */
    class MeSmileHolder extends MeBaseViewHolder {
        @BindView(R.id.img)
        GifImageView pic;
        @BindView(R.id.smiley_progress)
        ImageView smiley_progress;
        @BindView(R.id.gif)
        ImageView gif;

        public MeSmileHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58079);
            super.bindData(position);
            final ChatMessage3 chatMessage = items.get(position);
            renderSmiley(root_view_ll, pic, chatMessage, smiley_progress, gif,this.chk);
            MethodBeat.o(58079);
        }
    }

    /**
     * This is the receiver-side invite card. The invite fields are bound first, and then the whole
     * card is made clickable through bindWebUrlClick.
     */
    class FriendInviteWebUrlHolder extends FriendBaseViewHolder {
        @BindView(R.id.web_url_content)
        View web_url_content;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.tv_invite_action)
        TextView tv_invite_action;
        @BindView(R.id.tv_invite_time)
        TextView tv_invite_time;
        @BindView(R.id.tv_invite_address)
        TextView tv_invite_address;

        public FriendInviteWebUrlHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(57641);
            super.bindData(position);
            final ChatMessage3 message = items.get(position);
            bindInviteContent(message, img, tv_invite_action, title, tv_invite_time, tv_invite_address);
            bindWebUrlClick(root_view_ll, message, web_url_content, this.chk);
            MethodBeat.o(57641);
        }
    }
    /**
     * This is the receiver-side link card. descContent is marked nullable because some layouts
     * bound to this holder may not contain it.
     */
    class FriendWebUrlHolder extends FriendBaseViewHolder {
        @BindView(R.id.web_url_content)
        View web_url_content;
        @BindView(R.id.desc_content)
        @Nullable
        TextView descContent;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.from_type_layout)
        View fromTypeLayout;
        @BindView(R.id.from_type_name)
        TextView fromTypeName;
        @BindView(R.id.from_type_icon)
        ImageView fromTypeIcon;
        @BindView(R.id.from_type_opt)
        TextView fromTypeOpt;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        public TextView title;

        public FriendWebUrlHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58053);
            super.bindData(position);
            final ChatMessage3 message = items.get(position);
            bindWebUrlContent(img, title, message, divider, fromTypeLayout, fromTypeName, fromTypeIcon, fromTypeOpt, descContent);
            bindWebUrlClick(root_view_ll, message, web_url_content, this.chk);
            MethodBeat.o(58053);
        }
    }

    class MeInviteWebUrlHolder extends MeBaseViewHolder {
        @BindView(R.id.web_url_content)
        View web_url_content;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.tv_invite_action)
        TextView tv_invite_action;
        @BindView(R.id.tv_invite_time)
        TextView tv_invite_time;
        @BindView(R.id.tv_invite_address)
        TextView tv_invite_address;

        public MeInviteWebUrlHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58147);
            super.bindData(position);
            final ChatMessage3 message = items.get(position);
            bindInviteContent(message, img, tv_invite_action, title, tv_invite_time, tv_invite_address);
            bindWebUrlClick(root_view_ll, message, web_url_content, this.chk);
            MethodBeat.o(58147);
        }
    }

    /**
     * This is the receiver-side voice row. It passes the unread marker and true to bindVoiceData,
     * while the sender row passes null and false.
     */
    class FriendVoiceHolder extends FriendBaseViewHolder {

        @BindView(R.id.user_message_item_content_layout)
        public VoicePlayLinearLayout content_layout;
        @BindView(R.id.tv_duration)
        TextView tv_duration;
        @BindView(R.id.voice_read)
        public View voice_read;
        @BindView(R.id.loading)
        protected ProgressBar loading;

        @BindView(R.id.voice_to_txt)
        TextView voice_to_txt;
        @BindView(R.id.voice_to_txt_ll)
        RelativeLayout voice_to_txt_ll;
        @BindView(R.id.transfer_bar)
        ProgressBar transfer_bar;
        @BindView(R.id.transfer_flag)
        TextView transfer_flag;


        public FriendVoiceHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58139);
            super.bindData(position);
            final ChatMessage3 message = items.get(position);

            // The data, the clicks and the speech-to-text state are bound in that order. The click
            // and transfer bindings use the same message and views as the data binding.
            bindVoiceData(position, message, voice_read, loading, content_layout, tv_duration, true);

            bindVoiceClicks(root_view_ll, position, content_layout, content_layout.getVoiceLineView(), message, voice_to_txt_ll, voice_to_txt, this.chk);

            bindVoiceTransfer(message, voice_to_txt_ll, voice_to_txt, transfer_flag, transfer_bar);

            MethodBeat.o(58139);
        }

    }

    class MeVoiceHolder extends MeBaseViewHolder {

        @BindView(R.id.user_message_item_content_layout)
        public VoicePlayLinearLayout content_layout;
        @BindView(R.id.tv_duration)
        TextView tv_duration;
        @BindView(R.id.loading)
        protected ProgressBar loading;
        @BindView(R.id.voice_to_txt)
        TextView voice_to_txt;
        @BindView(R.id.voice_to_txt_ll)
        RelativeLayout voice_to_txt_ll;
        @BindView(R.id.transfer_bar)
        ProgressBar transfer_bar;
        @BindView(R.id.transfer_flag)
        TextView transfer_flag;


        public MeVoiceHolder(View view) {
            super(view);

        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58017);
            super.bindData(position);
            final ChatMessage3 message = items.get(position);
            // Sender voice rows have no unread marker, so null is passed in its place.
            bindVoiceData(position, message, null, loading, content_layout, tv_duration, false);
            bindVoiceClicks(root_view_ll, position, content_layout, content_layout.getVoiceLineView(), message, voice_to_txt_ll, voice_to_txt, this.chk);
            bindVoiceTransfer(message, voice_to_txt_ll, voice_to_txt, transfer_flag, transfer_bar);


            MethodBeat.o(58017);
        }

    }

    class FriendSmileHolder extends FriendBaseViewHolder  {
        @BindView(R.id.img)
        public GifImageView pic;
        @BindView(R.id.progress)
        ImageView progress;

        @BindView(R.id.gif)
        ImageView gif;

        public FriendSmileHolder(View view) {
            super(view);

        }

        @Override
        public void bindData(final int position) {
            MethodBeat.i(58146);
            super.bindData(position);
            final ChatMessage3 chatMessage = items.get(position);
            renderSmiley(root_view_ll, pic, chatMessage, progress, gif, this.chk);
            MethodBeat.o(58146);
        }

    }

    /**
     * This holder is for rows that show nothing. Binding is deliberately a no-op.
     */
    class EmptyViewHolder extends  AbsBaseViewHolder {

        public EmptyViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int position) {
        }
    }

    public interface MsgNoticeManageListener {
        /**
         * isDegree is true when the notice that was tapped is type 7.
         */
        void onMsgNoticeManageClick(ChatMessage3 message, boolean isDegree);
    }

    public interface FaceClickListener {
        void onFaceClick(String faceCode, String faceName);
    }

    public interface FaceClickAllListener {
        void onFaceClick();
    }

    public interface YywFileClickListener {
        void onYywFileClick(View view, ChatMessage3 chatMessage);
    }

    public interface YywFileLongClickListener {
        void onYywFileLongClick(View view, ChatMessage3 chatMessage);
    }

    public interface FileLongClickListener {
        void onFileLongClickListener(View view, ChatMessage3 chatMessage);
    }

    public interface FileClickListener {
        void onFileClick(ChatMessage3 chatMessage);
    }

    public interface DoubleClickListener {
        void onDoubleClick(ChatMessage3 chatMessage);
    }

    public interface CustomerClickListener {
        void onCustomerClick(ChatMessage3 chatMessage);
    }

    public interface PicItemClickListener {
        /**
         * Both a position and an index are passed to the click listener.
         */
        void onPicItemClick(List<PictureMessage> pictures, int position, View view, int index);
    }
}
