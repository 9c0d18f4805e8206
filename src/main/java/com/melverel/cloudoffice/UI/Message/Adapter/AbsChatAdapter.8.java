package com.melverel.cloudoffice.UI.Message.Adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.notify.PicSizeCalculator;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.display.DensityUtil;
import com.melverel.cloudoffice.View.ThemeCheckView;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class AbsChatAdapter extends SolidListAdapter<ChatMessage3> {


    /**
     * Row for a merged message sent by someone else: sender layout from FriendBaseViewHolder plus
     * a title and up to three content lines.
     */
    class FriendMargeHolder extends FriendBaseViewHolder {

        @BindView(R.id.marge_content_layout)
        View marge_content_layout;


        @BindView(R.id.tv_content_first)
        TextView tv_content_first;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.tv_content_second)
        TextView tv_content_second;


        @BindView(R.id.tv_content_third)
        TextView tv_content_third;

        public FriendMargeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(57824);
            // The base bind runs first so time, sender and edit-mode margins are in place before
            // the merged content and its click handling are bound.
            super.bindData(position);
            ChatMessage3 message = items.get(position);
            bindTextLines(message, title, tv_content_first, tv_content_second, tv_content_third);
            bindMargeMsgClick(root_view_ll, message, marge_content_layout, chk);
            MethodBeat.o(57824);
        }

    }


    /**
     * Row for a merged message sent by the current user, with the same title and three lines on
     * top of the send-status layout.
     */
    class MeMargeHolder extends MeBaseViewHolder {

        @BindView(R.id.tv_content_first)
        TextView tv_content_first;

        @BindView(R.id.marge_content_layout)
        View marge_content_layout;

        @BindView(R.id.title)
        public TextView title;


        @BindView(R.id.tv_content_second)
        TextView tv_content_second;


        @BindView(R.id.tv_content_third)
        TextView tv_content_third;

        public MeMargeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(57955);
            super.bindData(position);
            ChatMessage3 message = items.get(position);
            bindTextLines(message, title, tv_content_first, tv_content_second, tv_content_third);
            bindMargeMsgClick(root_view_ll, message, marge_content_layout, chk);
            MethodBeat.o(57955);
        }
    }


    /**
     * Merged message card that also shows a referrer section; it extends BindableViewHolder
     * directly, so it skips the shared time and height handling in AbsBaseViewHolder.
     */
    class ReferrerMargeHolder extends BindableViewHolder {

        @BindView(R.id.chk)
        @Nullable
        ThemeCheckView chk;
        @BindView(R.id.referrer_marge_content_layout)
        RelativeLayout referrer_marge_content_layou;
        @BindView(R.id.referrer_marge_content_layout_1)
        LinearLayout referrer_marge_content_layout_1;
        @BindView(R.id.referrer_marge_content_layout_2)
        LinearLayout referrer_marge_content_layout_2;

        @BindView(R.id.tv_content_first)
        TextView tv_content_first;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.tv_content_second)
        TextView tv_content_second;

        @BindView(R.id.title_referrer)
        TextView title_referrer;

        @BindView(R.id.content_referrer)
        TextView content_referrer;
        @BindView(R.id.itemtime)
        @Nullable
        TextView crtTimeView;

        @BindView(R.id.tv_content_third)
        TextView tv_content_third;

        public ReferrerMargeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(57546);
            ChatMessage3 message = items.get(position);
            //判断有无时间
            boolean renderTime = renderTime(message, crtTimeView);
            updateTimeView(renderTime, chk, crtTimeView);
            // Referrer merge cards cannot be selected: the checked flag is cleared and the
            // checkbox is hidden on every bind, whatever select mode is in.
            message.setChecked(false);
            chk.setVisibility(View.GONE);
            // The listener and clickability on the outer card are cleared so a recycled view keeps
            // no earlier handler; taps are handled only on referrer_marge_content_layout_1, below.
            referrer_marge_content_layou.setOnClickListener(null);
            referrer_marge_content_layou.setClickable(false);
            MessageCard messageCard = message.getMessageCard();
            // The text lines are bound even when the message has no card; the referrer views below
            // are updated only when a card exists.
            bindTextLines(message,title, tv_content_first, tv_content_second, tv_content_third);
            if (messageCard != null) {
                //引用区域
                if (!TextUtils.isEmpty(messageCard.getReferrerTitle())) {
                    title_referrer.setText(messageCard.getReferrerTitle());
                }

                // The second referrer line is shown only when there is referrer content.
                if (!TextUtils.isEmpty(messageCard.getReferrerContent())) {
                    referrer_marge_content_layout_2.setVisibility(View.VISIBLE);
                    content_referrer.setText(messageCard.getReferrerContent());
                } else {
                    referrer_marge_content_layout_2.setVisibility(View.GONE);
                }

                // The first referrer line is shown whenever the card has a URL and hidden when it
                // is empty.
                if (!TextUtils.isEmpty(messageCard.getUrl())) {
                    String[] split = message.getMessageCard().getUrl().split("\n");
                    if (split.length > 0) {
                        referrer_marge_content_layout_1.setVisibility(View.VISIBLE);
                    } else {
                        referrer_marge_content_layout_1.setVisibility(View.VISIBLE);
                    }
                } else {
                    referrer_marge_content_layout_1.setVisibility(View.GONE);
                }
            }

            // 点击防抖 300 毫秒
            com.f.a.b.c_2.a(referrer_marge_content_layout_1).d(300L, TimeUnit.MILLISECONDS)
                    .d(aVoid -> onMargeClick(message, aVoid));
            MethodBeat.o(57546);
        }

        private void onMargeClick(ChatMessage3 message, Void aVoid) {
            MethodBeat.i(57547);
            // Taps are ignored in select mode so that selecting rows never opens the merged
            // message.
            if (!getSelectMode()) {
                if (margeMsgClickListener != null) {
                    margeMsgClickListener.onMargeMsgClick(message);
                }
            }
            MethodBeat.o(57547);
        }
    }

    /**
     * Pairs an icon with its label text.
     */
    protected static class DrawableInfo {
        Drawable icon;

        String text;

        DrawableInfo(Drawable icon, String text) {
            this.icon = icon;
            this.text = text;
        }

    }

    /**
     * Binds the system résumé card: job name, work status and description come from the card, with
     * empty values shown as blank text.
     */
    class SystmentResumeCardHolder extends BindableViewHolder {

        @BindView(R.id.employmen_state_tv)
        TextView work_status;

        @BindView(R.id.ll_history_contact)
        LinearLayout ll_history_contact;

        @BindView(R.id.history_contact_tv)
        TextView history_contact_tv;

        @BindView(R.id.aim_job_tv)
        TextView job_name;

        @BindView(R.id.employmen_desc_tv)
        TextView resume_desc_tv;

        @BindView(R.id.ll_system_card)
        View ll_system_card;


        public SystmentResumeCardHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(57845);

            ChatMessage3 message = items.get(position);

            if (message.getMessageCard() != null) {
                MessageCard card = message.getMessageCard();
                job_name.setText(TextUtils.isEmpty(card.getName()) ? "" : card.getName());
                work_status.setText(TextUtils.isEmpty(card.getWorkStatus()) ? "" : card.getWorkStatus());
                resume_desc_tv.setText(TextUtils.isEmpty(card.getUrl()) ? "" : card.getUrl());
                // The history-contact row is shown only when the message has that text; it is
                // hidden when the text is empty and whenever the card is missing.
                if (!TextUtils.isEmpty(message.getHistoryContact())) {
                    ll_history_contact.setVisibility(View.VISIBLE);
                    history_contact_tv.setText(message.getHistoryContact());
                } else {
                    ll_history_contact.setVisibility(View.GONE);
                }
            } else {
                ll_history_contact.setVisibility(View.GONE);
            }


            // A new listener is set on every bind; it reads mSystemCardClickListener at tap time,
            // so a listener assigned later is still used.
            ll_system_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(57543);
                    if (mSystemCardClickListener != null) {
                        mSystemCardClickListener.onDone();
                    }
                    MethodBeat.o(57543);
                }
            });
            MethodBeat.o(57845);
        }
    }


    public interface WebUrlAndGiftLongClickListener {
        void onWebUrlAndGiftLongClick(View view, int position, ChatMessage3 chatMessage);
    }

    public interface ReceiveListener {
        void onReceive(ChatMessage3 item);
    }

    public interface FaceClickListener {

        void onFaceClick(String message_id, String content);
    }

    public interface Callback {
        public void onDone();
    }

    public interface YywFileClickListener {
        void onYywFileClick(View view, ChatMessage3 item);
    }

    public interface CustomerClickListener {
        void onCustomerClick(ChatMessage3 item);
    }

    /****
     * 位置click
     */
    public interface LocationClickListener {
        void onLocationClick(ChatMessage3 item);
    }
    /****
     * 位置长按click
     */
    public interface LocationLongClickListener {
        void onLocationLongClick(View view, ChatMessage3 item);
    }

    public interface FileLongClickListener {
        void onFileLongClickListener(View view, ChatMessage3 item);
    }

    public interface DoubleClickListener {
        void onDoubleClick(ChatMessage3 item);
    }

    public interface VoiceLongClickListener {
        void onVoiceLongClick(View view, ChatMessage3 item);
    }



    /**
     * 合并消息点击事件
     */
    public interface MargeMsgClickListener {
        void onMargeMsgClick(ChatMessage3 item);
    }

    /**
     * 合并消息长按事件
     */
    public interface MargeMsgLongClickListener {
        void onMargeMsgLongClick(View itemLayout, ChatMessage3 item);
    }



    /**
     * 消息提示
     */
    public interface MsgNoticeManageListener {
        void onMsgNoticeManageClick(ChatMessage3 item, boolean isCancel);
    }

    public interface PicItemClickListener {
        void onPicItemClick(List<PictureMessage> gmsfList, int position, View view, int viewType);
    }

    public interface FaceClickAllListener {
        void onFaceClick();
    }

    public interface MsgActionListener {
        public void onItemAction(ChatMessage3 msg);

        public void onRetry();
    }


    /**
     * Number of messages per page.
     */
    public static int PAGE_SIZE = 50;
    protected OnVoiceItemClickListener customerListener;
    protected LongClickListener longClickListener;
    protected boolean editable;
    protected boolean editMode;
    protected MsgActionListener actionListener;
    protected MargeMsgClickListener margeMsgClickListener;
    protected MargeMsgLongClickListener margeMsgLongClickListener;
    protected YywFileClickListener yywFileClickListener;
    protected SmileyLongClickListener smileyLongClickListener;
    protected OnResendMsgListener resendListener;
    protected OnPicQuoteItemClickListener picQuoteListener;
    /**
     * 系统简历卡片点击事件
     */
    protected Callback mSystemCardClickListener;
    protected PicSizeCalculator imageLoader;
    private int selectedPosition = -1;

    public float offsetX = 0f;
    public float offsetY = 0f;

    /**
     * Values used in dp. contentMargin is subtracted from the edit-mode right margin.
     */
    protected int contentOffset = 33;
    protected int contentMargin = 16;

    /**
     * Messages stored by key.
     */
    protected Map<String, ChatMessage3> mMessageMap = new HashMap<String, ChatMessage3>();
    protected boolean editMode2 = false;
    protected float mSpacing = 0;
    LayoutInflater inflater;
    //处理当前itemView 的高度
    Map<String, Integer> countMap;

    abstract public void bindItem(ChatMessage3 item, MsgGifTextView gifTextView);
    protected void bindContentLayout(TextView title, LinearLayout contentLayout, ChatMessage3 item) {
    }

    protected void bindTextView(TextView textView, ChatMessage3 item, int textGravity) {
    }

    /**
     * Base row holder. All bound views are optional because not every message layout contains
     * them, so each is null-checked before use.
     */
    abstract class AbsBaseViewHolder extends BindableViewHolder {
        @BindView(R.id.RelativeLayout1)
        @Nullable
        RelativeLayout marginLeftControlLayout;
        @BindView(R.id.RelativeLayout2)
        @Nullable
        RelativeLayout marginRightControlLayout;
        @BindView(R.id.message_item_state_swipe)
        @Nullable
        TextView message_item_state_swipe;
        @BindView(R.id.tv_time)
        @Nullable
        TextView tv_time;
        @BindView(R.id.message_item_face)
        @Nullable
        ImageView headerView;
        @BindView(R.id.itemtime)
        @Nullable
        TextView crtTimeView;
        @BindView(R.id.user_name)
        @Nullable
        TextView user_name;
        @BindView(R.id.chk)
        @Nullable
        ThemeCheckView chk;

        public AbsBaseViewHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        View itemView;

        @Override
        public void bindData(int position) {
            ChatMessage3 item = items.get(position);
            // The height is read 150 ms after binding so that layout has had time to measure the
            // row; reading it straight away during bind would record the height from before
            // measurement. The value is stored in countMap under the message key, so a rebind of
            // the same message overwrites the earlier height.
            itemView.postDelayed(() -> cacheItemHeight(item), 150);
            if (tv_time != null) {
                // While editMode2 is on and the adapter is not editable, the creation time is
                // always shown, even for messages that carry an update time; otherwise an edited
                // message shows its update time.
                if (editMode2 && !editable) {
                    // Create and update times are in seconds, so they are multiplied by 1000L to
                    // get the milliseconds Date expects; the long literal keeps the product from
                    // overflowing int.
                    tv_time.setText(DateFormatUtil.getInstance().formatClockTime(new Date(item.getCreateTime() * 1000L)));
                } else if (item.hasUpdateTime()) {
                    tv_time.setText(DateFormatUtil.getInstance().formatClockTime(new Date(item.getUpdateTime() * 1000L)));
                } else {
                    tv_time.setText(DateFormatUtil.getInstance().formatClockTime(new Date(item.getCreateTime() * 1000L)));
                }
            }
            if (message_item_state_swipe != null) {
                // The swipe-state label is shown only on the last row of the list, so only the
                // newest message displays it.
                message_item_state_swipe.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Runs on the UI thread via postDelayed. countMap must be assigned before any row is
         * bound, or this throws when the delayed task fires. The previous height returned by put
         * is kept in a local and not otherwise used.
         */
        private void cacheItemHeight(ChatMessage3 item) {
            Integer oldhead = countMap.put(item.getMessageKey(), itemView.getMeasuredHeight());
        }

    }

    /**
     * Used for rows with nothing to render; binding does nothing, so no height is cached and no
     * time is set.
     */
    class EmptyViewHolder extends AbsBaseViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
        }
    }

    abstract class FriendBaseViewHolder extends AbsBaseViewHolder {
        @BindView(R.id.user_group)
        TextView tvUserAccountInfo;
        @BindView(R.id.user_group_only)
        TextView tvUserGroupInfo;
        @BindView(R.id.user_message_item_content_layout)
        @Nullable
        LinearLayout contentLayout;
        @BindView(R.id.itemtitle)
        @Nullable
        TextView itemTitle;
        @BindView(R.id.root_view_ll)
        @Nullable
        LinearLayout root_view_ll;

        public FriendBaseViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void bindData(int position) {
            super.bindData(position);
            ChatMessage3 item = items.get(position);
            //判断有无时间
            boolean renderTime = renderTime(item, crtTimeView);
            // The order matters here: the base bind sets the time text first, then sender info and
            // the checkbox are bound, and the content layout is bound last, using the title view.
            bindItemViews(root_view_ll, user_name, tvUserAccountInfo, tvUserGroupInfo, headerView, item, chk);
            bindCheckBox(root_view_ll, chk, itemView, item, null, null);
            bindContentLayout(itemTitle, contentLayout, item);

            if (marginRightControlLayout != null) {
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) marginRightControlLayout.getLayoutParams();

                // In edit mode the right margin shrinks by the checkbox width so the bubble makes
                // room for it. measure(0, 0) gives an unspecified measurement so the width is
                // known even before layout. With contentMargin at its default of 16 the margin is
                // dp2px(49) minus the checkbox width.
                if (editMode) {
                    chk.measure(0, 0);
                    // This path reads chk directly, so in edit mode layouts that supply
                    // RelativeLayout2 are expected to also supply the checkbox.
                    layoutParams1.setMargins(0, 0, DensityUtil.dp2px(context, (55 - contentMargin + 10)) - chk.getMeasuredWidth(), 0);
                    updateEditTimeView(renderTime, chk, crtTimeView);
                } else {
                    // Outside edit mode the right margin is a fixed 55 dp and the row background
                    // is reset to t5, since a recycled view may still carry the colour from an
                    // earlier bind.
                    layoutParams1.setMargins(0, 0, DensityUtil.dp2px(context, 55f), 0);
                    itemView.setBackgroundColor(context.getResources().getColor(R.color.t5));
                }
                marginRightControlLayout.setLayoutParams(layoutParams1);
            }

            if (marginLeftControlLayout != null) {
                // The left-margin holder is cast to LinearLayout params, so RelativeLayout1 must
                // sit inside a LinearLayout in every layout that includes it.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) marginLeftControlLayout.getLayoutParams();
                if (editMode) {
                    // The left margin is 6 dp in edit mode and 16 dp otherwise, so content moves
                    // left while the checkbox column is visible.
                    layoutParams.setMargins(DensityUtil.dp2px(context, 6f), 0, 0, 0);
                } else {
                    layoutParams.setMargins(DensityUtil.dp2px(context, 16f), 0, 0, 0);
                }
                marginLeftControlLayout.setLayoutParams(layoutParams);
            }

            // A checked message only looks checked while select mode is on; in every other case
            // the background goes back to t5 so recycled rows do not keep the highlight.
            if (item.isChecked() && getSelectMode()) {
                root_view_ll.setBackgroundColor(context.getResources().getColor(R.color.fx));
            } else {
                root_view_ll.setBackgroundColor(context.getResources().getColor(R.color.t5));
            }

            // Only the row at selectedPosition is highlighted. selectedPosition starts at -1, so
            // no row matches until a position is set.
            if (position == selectedPosition && root_view_ll != null) {
                highlightView(position, root_view_ll);
            }
        }
    }

    abstract class MeBaseViewHolder extends AbsBaseViewHolder {
        @BindView(R.id.message_item_state)
        TextView state;
        @BindView(R.id.message_item_read_time)
        TextView read_time;
        @BindView(R.id.message_send_fail)
        ImageView send_fail;
        @BindView(R.id.progress)
        View progress;
        @BindView(R.id.root_view_ll)
        @Nullable
        RelativeLayout root_view_ll;
        @BindView(R.id.v_swipe_bottom)
        @Nullable
        View v_swipe_bottom;

        public MeBaseViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            super.bindData(position);
            // The "me" side reads the message through getItem, while the "friend" side reads items
            // directly; both use the same position.
            ChatMessage3 item = getItem(position);
            // Send status is bound before the checkbox so that bindCheckBox receives state and
            // send_fail in their current visibility.
            bindMsgStatus(position, root_view_ll, headerView, item, state, message_item_state_swipe, read_time, send_fail, progress, chk);
            boolean renderTime = renderTime(item, crtTimeView);
            bindCheckBox(root_view_ll, chk, itemView, item, state, send_fail);
            updateTimeView(renderTime, chk, crtTimeView);
            if (item.isChecked() && getSelectMode()) {
                root_view_ll.setBackgroundColor(context.getResources().getColor(R.color.fx));
            } else {
                root_view_ll.setBackgroundColor(context.getResources().getColor(R.color.t5));
            }
            if (v_swipe_bottom != null) {
                // The bottom swipe area follows the visibility of the state label, so it appears
                // and disappears together with it.
                v_swipe_bottom.setVisibility(state.getVisibility());
            }
            if (position == selectedPosition && root_view_ll != null) {
                highlightView(position, root_view_ll);
            }
        }
    }
}
