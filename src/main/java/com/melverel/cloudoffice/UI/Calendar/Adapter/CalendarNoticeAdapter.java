package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarNotice;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

/**
 * List adapter for calendar notices with two row kinds, chosen per item by its undo flag; both
 * kinds inflate the same layout.
 */
public class CalendarNoticeAdapter extends SolidListAdapter<CalendarNotice> {

    private int noticeType = 0;
    private int unreadColor;
    private int readColor;
    private int itemBackgroundColor;
    private String currentUserId;
    private String currentGroupId;
    private boolean iconEnabled;

    public CalendarNoticeAdapter(Context context, int type) {
        super(context);
        MethodBeat.i(43646);
        noticeType = type;
        unreadColor = context.getResources().getColor(R.color.px);
        readColor = context.getResources().getColor(R.color.py);
        // Theme primary colour at alpha 17 out of 255, about 7% opaque, used as the tint behind
        // rows of view type 1.
        itemBackgroundColor = ColorUtils.setAlphaComponent(ThemeDrawableUtils.themePrimaryColor(context), 17);
        // User id and group id are read once here, so rows keep comparing against the user who was
        // current when the adapter was built.
        currentUserId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        currentGroupId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroupId();
        // When true, default-icon rows show the tl image; otherwise they show g_.
        iconEnabled = LocaleManager.getInstance(context).isEnglishLocale();
        MethodBeat.o(43646);
    }

    @Override
    public int getViewTypeCount() {
        // Must stay at 2, covering the values 0 and 1 that getItemViewType returns, or recycled
        // views can be handed to the wrong holder type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(43647);
        CalendarNotice item = getItem(position);
        // Undone items map to type 1, which createHolder turns into ViewHolderUnDo.
        int viewType = item.pinned ? 1 : 0;
        MethodBeat.o(43647);
        return viewType;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.a83;
    }

    @Override
    public BindableViewHolder createHolder(View parent, int viewType) {
        MethodBeat.i(43648);
        BindableViewHolder holder = viewType == 1 ? new ViewHolderUnDo(parent) : new ViewHolder(parent);
        MethodBeat.o(43648);
        return holder;
    }

    class ViewHolder extends BindableViewHolder {
        @BindView(R.id.subject)
        TextView subject;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.rec_state)
        TextView recState;
        @BindView(R.id.iv_remind)
        View recRemind;

        @BindView(R.id.ll_notice)
        LinearLayout noticeBackground;

        @BindView(R.id.group_icon)
        ImageView groupIcon;

        @BindView(R.id.reply_floor)
        TextView replyFloor;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(43755);
            CalendarNotice item = getItem(position);
            subject.setText(item.getText());
            content.setText(item.content);
            // item.sendTime is in seconds; it is scaled to milliseconds, so 1700000000 becomes
            // 1700000000000 before formatting.
            time.setText(DateFormatUtil.getInstance().formatTimeAgoShort(item.sendTime * 1000L));
            bindGroupIcon(groupIcon, item);
            bindRecState(recState, recRemind, noticeBackground, item);
            subject.setTextColor(item.unread ? unreadColor : readColor);
            // Unread subjects use fake bold rather than a typeface change; markRead clears this
            // flag again.
            subject.getPaint().setFakeBoldText(item.unread);
            // Rows are recycled, so the zero-or-negative case must clear the text and hide the
            // view, or a previous row's floor would show.
            if (item.floor > 0) {
                replyFloor.setText(item.floor + "#");
                replyFloor.setVisibility(View.VISIBLE);
            } else {
                replyFloor.setText("");
                replyFloor.setVisibility(View.GONE);
            }
            MethodBeat.o(43755);
        }
    }

    /**
     * Row for undone items; the tinted background is set once at construction because it does not
     * depend on the item.
     */
    class ViewHolderUnDo extends ViewHolder {
        @BindView(R.id.notice_item_layout)
        View itemLayout;

        public ViewHolderUnDo(View itemView) {
            super(itemView);
            MethodBeat.i(43765);
            itemLayout.setBackgroundColor(itemBackgroundColor);
            MethodBeat.o(43765);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(43766);
            super.bindData(position);
            MethodBeat.o(43766);
        }
    }

    private void bindGroupIcon(ImageView iconView, CalendarNotice item) {
        MethodBeat.i(43649);
        // Order matters: the default-icon flag wins over everything; otherwise the icon is hidden
        // when there is no URL or when the notice came from the current user.
        if (item.isUnbound()) {
            iconView.setVisibility(View.VISIBLE);
            if (iconEnabled) {
                iconView.setImageResource(R.mipmap.tl);
            } else {
                iconView.setImageResource(R.mipmap.g_);
            }
        } else if (TextUtils.isEmpty(item.avatarUrl) || item.isSentBy(currentUserId)) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            ImageLoader.display(context, item.avatarUrl, iconView);
        }
        MethodBeat.o(43649);
    }

    /**
     * The remind marker is hidden first so recycled rows only show it for type 1. Types other than
     * 1, 3, 5 and 7 use the state-based label, and so do type 3 items whose state is not 2, 3, 5
     * or 8.
     */
    private void bindRecState(TextView recState, View recRemind, LinearLayout bg, CalendarNotice item) {
        MethodBeat.i(43650);
        recRemind.setVisibility(View.GONE);
        switch (item.opType) {
            case 3:
                int state = item.state;
                // Only these four states of a type 3 item get this label and colour; any other
                // state continues into the default branch below.
                if (state == 2 || state == 3 || state == 5 || state == 8) {
                    recState.setText(R.string.a31);
                    recState.setTextColor(0xFFEFC03E);
                    bg.setBackgroundResource(R.drawable.pq);
                    break;
                }
                // other states fall through to the state-based label
            default:
                switch (item.state) {
                    case 1:
                        recState.setText(R.string.a37);
                        recState.setTextColor(0xFF3BCEFA);
                        bg.setBackgroundResource(R.drawable.ps);
                        break;
                    case 2:
                    case 3:
                        recState.setText(R.string.a37);
                        recState.setTextColor(0xFFBBBBBB);
                        bg.setBackgroundResource(R.drawable.pr);
                        break;
                    case 4:
                    case 9:
                        recState.setText(R.string.a32);
                        recState.setTextColor(0xFFBBBBBB);
                        bg.setBackgroundResource(R.drawable.pr);
                        break;
                    case 5:
                    case 8:
                        recState.setText(R.string.a37);
                        recState.setTextColor(0xFFBBBBBB);
                        bg.setBackgroundResource(R.drawable.pr);
                        break;
                    // Any state outside 1 to 5, 8 and 9 lands here. Overdue is checked first, then
                    // group membership, then state 0; anything else clears the label and
                    // background.
                    default:
                        if (item.isOverdue()) {
                            recState.setText(R.string.a2z);
                            recState.setTextColor(0xFFE95646);
                            bg.setBackgroundResource(R.drawable.pt);
                        } else if (item.belongsTo(currentGroupId)) {
                            recState.setText(R.string.a33);
                            recState.setTextColor(0xFF42B7AC);
                            bg.setBackgroundResource(R.drawable.pu);
                        } else if (item.state == 0) {
                            recState.setText(R.string.a37);
                            recState.setTextColor(0xFF3BCEFA);
                            bg.setBackgroundResource(R.drawable.ps);
                        } else {
                            recState.setText("");
                            // No text colour is set here, so the colour left over from a recycled
                            // row stays in place.
                            bg.setBackgroundResource(0);
                        }

                        break;
                }
                break;
            case 5:
                recState.setText(R.string.a36);
                recState.setTextColor(0xFFD785E5);
                bg.setBackgroundResource(R.drawable.pv);
                break;
            case 1:
                recState.setText(R.string.a35);
                recState.setTextColor(0xFFFB8B25);
                bg.setBackgroundResource(R.drawable.pw);
                recRemind.setVisibility(View.VISIBLE);
                break;
            case 7:
                recState.setText(R.string.a32);
                recState.setTextColor(0xFFBBBBBB);
                bg.setBackgroundResource(R.drawable.pr);
                break;
        }
        MethodBeat.o(43650);
    }

    /**
     * Updates the row in place without a full rebind. It does nothing if the item is already read,
     * and it tolerates a view that has no subject TextView.
     */
    public void markRead(View convertView, CalendarNotice item) {
        MethodBeat.i(43651);
        if (item.unread) {
            item.unread = false;
            View subjectView = convertView.findViewById(R.id.subject);
            if (subjectView != null && subjectView instanceof TextView) {
                TextView subject = (TextView) subjectView;
                subject.setTextColor(readColor);
                subject.getPaint().setFakeBoldText(false);
            }
        }
        MethodBeat.o(43651);
    }
}
