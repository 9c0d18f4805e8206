package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageNotice;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.ThemeCheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for notice messages with an optional selection mode; selection state lives in
 * selectedItems and is reported to the listener after each change.
 */
public class NoticeMessageAdapter extends com.melverel.cloudoffice.Base.BaseListAdapter<MessageNotice> {

    public NoticeMessageAdapter(Context context) {
        super(context);
        MethodBeat.i(58185);
        this.themeColor = DisplayUtil.getThemeColor(context);
        MethodBeat.o(58185);
    }

    @Override
    public void notifyDataSetChanged() {
        MethodBeat.i(58186);
        // The theme color is re-read on every refresh, so a theme change takes effect on the next
        // notifyDataSetChanged rather than only at construction.
        this.themeColor = DisplayUtil.getThemeColor(context);
        super.notifyDataSetChanged();
        MethodBeat.o(58186);
    }

    public void toggleSelectionMode() {
        MethodBeat.i(58187);
        // Entering selection mode starts from an empty selection; leaving it keeps the items so a
        // caller can still read them.
        selectionMode = !selectionMode;
        if (selectionMode)
            clearSelection();
        notifyDataSetChanged();
        MethodBeat.o(58187);
    }

    public boolean isSelectionMode() {
        MethodBeat.i(58188);
        boolean isSelectionMode = selectionMode;
        MethodBeat.o(58188);
        return isSelectionMode;
    }

    /**
     * Returns the live list, not a copy, so callers that change it change the adapter's selection.
     */
    public List<MessageNotice> getSelectedItems() {
        return selectedItems;
    }

    public void toggleSelected(MessageNotice item) {
        MethodBeat.i(58189);
        // Membership uses equals on MessageNotice, so two equal notices count as one selected
        // item.
        if (selectedItems.contains(item))
            selectedItems.remove(item);
        else {
            selectedItems.add(item);
        }
        notifyDataSetChanged();
        if (listener != null)
            listener.onSelectionChanged(selectedItems);
        MethodBeat.o(58189);
    }

    /**
     * Selecting all copies the current items into the selection; later changes to items are not
     * reflected until this runs again.
     */
    public void selectAll(boolean selected) {
        MethodBeat.i(58190);
        if (selected) {
            selectedItems.clear();
            selectedItems.addAll(items);
        } else {
            selectedItems.clear();
        }
        if (listener != null)
            listener.onSelectionChanged(selectedItems);
        notifyDataSetChanged();
        MethodBeat.o(58190);
    }

    /**
     * Does not refresh the view itself; toggleSelectionMode refreshes right after calling it.
     */
    public void clearSelection() {
        MethodBeat.i(58191);
        if (selectedItems != null) {
            selectedItems.clear();
        }
        if (listener != null)
            listener.onSelectionChanged(selectedItems);
        MethodBeat.o(58191);
    }

    private NoticeActionListener listener;
    private Boolean selectionMode = false;
    private List<MessageNotice> selectedItems = new ArrayList<>();

    private int themeColor;

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        MethodBeat.i(58192);
        final MessageNotice item = getItem(position);
        final ImageView logo = (ImageView) holder.findView(R.id.logo);
        final TextView content = (TextView) holder.findView(R.id.content);
        final TextView time = (TextView) holder.findView(R.id.time);
        final TextView title = (TextView) holder.findView(R.id.subject);
        final TextView dealResult = (TextView) holder.findView(R.id.deal_result);
        final TextView refuseReason = (TextView) holder.findView(R.id.refuse_reason);
        final Button refuseReasonMore = (Button) holder.findView(R.id.bt_refuse_reason_more);
        final RoundedButton agree = (RoundedButton) holder.findView(R.id.agree);
        final ThemeCheckBox checkBox = (ThemeCheckBox) holder.findView(R.id.check_box);
        final RelativeLayout rl_notice = (RelativeLayout) holder.findView(R.id.rl_notice);
        // The listener is cleared before setChecked below, so a recycled row cannot fire its old
        // listener while it is rebound.
        checkBox.setOnCheckedChangeListener(null);

        // Handlers are set again on every bind so a recycled row always acts on the item it now
        // shows.
        rl_notice.setOnLongClickListener(v -> onRowLongClick(item, v));
        content.setOnLongClickListener(v -> onContentLongClick(item, v));
        rl_notice.setOnClickListener(v -> onRowClick(item, v));
        content.setOnClickListener(v -> onContentClick(item, v));

        if (selectionMode) {
            checkBox.resetButtonDrawable();
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(selectedItems.contains(item));
        } else {
            checkBox.setVisibility(View.GONE);
        }

        String avatarUrl = UrlUtils.resolveUrl(item.getAvatar());
        ImageLoader.loadImage(context, avatarUrl, logo);

        title.setText(item.getGroupName());
        content.setText(item.getDisplayText());

        if (item.getExtra() != null) {
            // Extra text goes on a new line under the display text, and only when it is non-null.
            content.append("\n" + item.getExtra());
        }

        // The link movement method makes links in the content clickable.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        time.setText(DateFormatUtil.getInstance().formatTimeAgoShort(item.getSendTime()));

        String reason = item.getReason();
        int type = item.getType();
        if (reason == null) {
            refuseReason.setVisibility(View.GONE);
            refuseReasonMore.setVisibility(View.GONE);
        } else {
            // Non-breaking spaces are turned into plain spaces before trimming, so a reason made
            // only of them counts as empty and stays hidden.
            reason = reason.replaceAll("\u00A0", " ").trim();
            if (!TextUtils.isEmpty(reason)) {
                Resources resources = context.getResources();

                refuseReason.setVisibility(View.VISIBLE);
                // type 98 carries plain text, the other types carry HTML
                refuseReason.setText(String.format(resources.getString(R.string.c9l), type == 98 ? reason : Html.fromHtml(reason)));
                final String finalReason = reason;
                // Ellipsis can only be measured after layout, so the check is posted until the
                // TextView has been laid out.
                refuseReason.post(() -> updateRefuseMore(refuseReason, refuseReasonMore, type, finalReason));
            } else {
                refuseReason.setVisibility(View.GONE);
                refuseReasonMore.setVisibility(View.GONE);
            }
        }

        agree.setBackgroundAndTextColor(themeColor);
        agree.setOnClickListener(v -> onAgreeClick(item, v));

        // Both views start hidden on every bind so a recycled row never keeps the state of the
        // type it showed before; types not listed below keep both hidden.
        dealResult.setVisibility(View.GONE);
        agree.setVisibility(View.GONE);

        switch (item.getType()) {
            case 4:
            case 5:
            case 22:
            case 25:
            case 37:
                agree.setVisibility(View.GONE);
                break;
            case 12:
                if (item.isUndeal()) {
                    agree.setVisibility(View.VISIBLE);
                    agree.setText(context.getResources().getString(R.string.a30));
                } else {
                    dealResult.setVisibility(View.VISIBLE);
                    dealResult.setTextColor(getStatusColor(item.getDealResult()));
                    dealResult.setText(getStatusText(item.getDealResult()));
                }
                break;
            case 23:
            case 38:
            case 71:
            case 72:
            case 73:
                agree.setVisibility(View.VISIBLE);
                agree.setText(context.getResources().getString(R.string.z8));
                break;
            case 30:
            case 31:
                agree.setVisibility(View.GONE);
                agree.setText(context.getResources().getString(R.string.vq));
                break;
            case 70:
                agree.setVisibility(View.VISIBLE);
                agree.setText(context.getResources().getString(R.string.ble));
                break;
            case 50: {
                // When the item is unread and still undealt, only the fixed result text is shown;
                // otherwise an undealt item gets the button and a dealt one gets its result.
                if (item.isRead() || !item.isUndeal())
                    if (item.isUndeal()) {
                        agree.setVisibility(View.VISIBLE);
                        agree.setText(R.string.a30);
                        agree.setIsFill(false);
                    } else {
                        agree.setVisibility(View.GONE);
                        dealResult.setVisibility(View.VISIBLE);
                        // Results not listed here leave dealResult visible with whatever text and
                        // color it had before.
                        switch (item.getDealResult()) {
                            case 1:
                                dealResult.setTextColor(ContextCompat.getColor(context, R.color.ct));
                                dealResult.setText(R.string.bh1);
                                break;
                            case 2:
                                dealResult.setTextColor(getStatusColor(2));
                                dealResult.setText(R.string.to);
                                break;
                            case 6:
                                dealResult.setTextColor(ContextCompat.getColor(context, R.color.e1));
                                dealResult.setText(R.string.bbf);
                                break;
                            // There is no break here, but default only breaks, so the result is
                            // the same.
                            case 7:
                                dealResult.setTextColor(getStatusColor(7));
                                dealResult.setText(R.string.and);
                            default:
                                break;
                        }
                    }
                else {
                    agree.setVisibility(View.GONE);
                    dealResult.setVisibility(View.VISIBLE);
                    dealResult.setTextColor(ContextCompat.getColor(context, R.color.ni));
                    dealResult.setText(R.string.bbf);
                }
            }
            break;
            case 51: {
                if (item.isUndeal()) {
                    // The button shows only when the account group is found and pinned; an unknown
                    // group is treated like an unpinned one.
                    AccountManager2.AccountGroup group = AccountUtil.getAccountInfo(item.getGid());
                    if (group != null && group.isPinned()) {
                        agree.setText(R.string.a30);
                        agree.setVisibility(View.VISIBLE);
                    } else {
                        agree.setVisibility(View.GONE);
                        dealResult.setVisibility(View.VISIBLE);
                        dealResult.setTextColor(ContextCompat.getColor(context, R.color.e1));
                        dealResult.setText(R.string.bbf);
                    }

                } else {
                    agree.setVisibility(View.GONE);
                    dealResult.setVisibility(View.VISIBLE);
                    switch (item.getDealResult()) {
                        case 1:
                            dealResult.setTextColor(ContextCompat.getColor(context, R.color.ct));
                            dealResult.setText(R.string.bh1);
                            break;
                        case 2:
                            dealResult.setTextColor(getStatusColor(2));
                            dealResult.setText(R.string.to);
                            break;
                        case 5:
                            dealResult.setTextColor(getStatusColor(5));
                            dealResult.setText(R.string.bgl);
                            break;
                        // There is no break here, but default only breaks, so the result is the
                        // same.
                        case 6:
                            dealResult.setTextColor(ContextCompat.getColor(context, R.color.e1));
                            dealResult.setText(R.string.bbf);
                        default:
                            break;
                    }
                }
            }
            break;
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95: {
                if (item.isUndeal()) {
                    AccountManager2.AccountGroup group = AccountUtil.getAccountInfo(item.getGid());
                    if (group != null && group.isPinned()) {
                        agree.setText(R.string.a30);
                        agree.setVisibility(View.VISIBLE);
                    } else {
                        agree.setVisibility(View.GONE);
                        dealResult.setVisibility(View.VISIBLE);
                        dealResult.setTextColor(ContextCompat.getColor(context, R.color.e1));
                        dealResult.setText(R.string.bbf);
                    }

                } else {
                    // Unlike types 50, 51 and 96, the result stays hidden unless it is 1 or 2.
                    agree.setVisibility(View.GONE);
                    dealResult.setVisibility(View.GONE);
                    switch (item.getDealResult()) {
                        case 1:
                            dealResult.setTextColor(ContextCompat.getColor(context, R.color.ct));
                            dealResult.setText(R.string.bh1);
                            dealResult.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            dealResult.setTextColor(getStatusColor(2));
                            dealResult.setText(R.string.to);
                            dealResult.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }
            break;
            case 96: {
                if (item.isUndeal()) {
                    // The reverse of types 51 and 90–95: the button shows unless the group is
                    // found and archived, so an unknown group still gets the button.
                    AccountManager2.AccountGroup group = AccountUtil.getAccountInfo(item.getGid());
                    if (group != null && group.isArchived()) {
                        agree.setVisibility(View.GONE);
                        dealResult.setVisibility(View.VISIBLE);
                        dealResult.setTextColor(ContextCompat.getColor(context, R.color.e1));
                        dealResult.setText(R.string.bbf);
                    } else {
                        agree.setVisibility(View.VISIBLE);
                        agree.setText(R.string.a30);
                        agree.setIsFill(false);
                    }

                } else {
                    agree.setVisibility(View.GONE);
                    dealResult.setVisibility(View.VISIBLE);
                    switch (item.getDealResult()) {
                        case 1:
                            dealResult.setTextColor(ContextCompat.getColor(context, R.color.ct));
                            dealResult.setText(R.string.bh1);
                            break;
                        case 2:
                            dealResult.setTextColor(getStatusColor(2));
                            dealResult.setText(R.string.to);
                            break;
                        case 6:
                            dealResult.setTextColor(ContextCompat.getColor(context, R.color.e1));
                            dealResult.setText(R.string.bbf);
                            break;
                        case 7:
                            dealResult.setTextColor(getStatusColor(7));
                            dealResult.setText(R.string.and);
                        default:
                            break;
                    }
                }
            }
        }
        MethodBeat.o(58192);
        // Returns the passed-in convertView; the holder binds views inside it.
        return convertView;
    }

    /**
     * Returning false leaves the long press unconsumed, so the system does not treat it as
     * handled.
     */
    private boolean onRowLongClick(MessageNotice item, View v) {
        MethodBeat.i(58200);
        if (listener != null)
            listener.onItemLongPress(item);
        MethodBeat.o(58200);
        return false;
    }

    private boolean onContentLongClick(MessageNotice item, View v) {
        MethodBeat.i(58199);
        // The tag lets the listener tell a long press on the content text apart from one on the
        // row.
        v.setTag("contentTv");
        if (listener != null)
            listener.onItemLongPress(item);
        MethodBeat.o(58199);
        return false;
    }

    /**
     * In selection mode a tap opens the item; otherwise it runs the item action with isAgree
     * false.
     */
    private void onRowClick(MessageNotice item, View v) {
        MethodBeat.i(58198);
        if (listener != null)
            if (selectionMode)
                listener.onItemOpen(item);
            else
                listener.onItemAction(item, false);
        MethodBeat.o(58198);
    }

    private void onContentClick(MessageNotice item, View v) {
        MethodBeat.i(58197);
        if (listener != null)
            if (selectionMode)
                listener.onItemOpen(item);
            else
                listener.onItemAction(item, false);
        MethodBeat.o(58197);
    }

    /**
     * The "more" button shows only when the last line is ellipsized, which means the reason was
     * cut off.
     */
    private void updateRefuseMore(TextView refuseReason, Button refuseReasonMore, int type, final String reason) {
        MethodBeat.i(58195);
        Layout layout = refuseReason.getLayout();
        // With no layout yet, the button's visibility is left as it was.
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                if (layout.getEllipsisCount(lines - 1) > 0) {
                    refuseReasonMore.setVisibility(View.VISIBLE);
                    refuseReasonMore.setOnClickListener(v -> showRefuseDialog(type, reason, v));
                } else {
                    refuseReasonMore.setVisibility(View.GONE);
                }
            } else {
                refuseReasonMore.setVisibility(View.GONE);
            }
        }
        MethodBeat.o(58195);
    }

    private void showRefuseDialog(int type, String reason, View v) {
        MethodBeat.i(58196);
        View contentView = View.inflate(context, R.layout.ls, null);
        final TextView refuseReasonDetail = (TextView) contentView.findViewById(R.id.refuse_reason_detail);
        refuseReasonDetail.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Same rule as in the list row: type 98 is shown as plain text, all other types are parsed
        // as HTML.
        refuseReasonDetail.setText(type == 98 ? reason : Html.fromHtml(reason));


        // The dialog cannot be dismissed by back or an outside tap, only by its positive button.
        new AlertDialog.Builder(context).setView(contentView).setCancelable(false).setPositiveButton(R.string.bew, null).create().show();
        MethodBeat.o(58196);
    }

    private void onAgreeClick(MessageNotice item, View v) {
        MethodBeat.i(58194);
        if (listener != null) {
            listener.onItemAction(item, true);
        }
        MethodBeat.o(58194);
    }

    /**
     * Maps a deal status to a text color; unlisted statuses, 6 among them, get the same color as 4
     * and 5.
     */
    private int getStatusColor(int status) {
        MethodBeat.i(58193);
        int color;
        switch (status) {

            case 1:
                color = ContextCompat.getColor(context, R.color.d8);
                break;
            case 2:
                color = ContextCompat.getColor(context, R.color.ft);
                break;
            case 3:
                color = ContextCompat.getColor(context, R.color.ft);
                break;
            case 4:
                color = ContextCompat.getColor(context, R.color.ni);
                break;
            case 5:
                color = ContextCompat.getColor(context, R.color.ni);
                break;
            case 7:
                color = ContextCompat.getColor(context, R.color.cz);
                break;
            default:
                color = ContextCompat.getColor(context, R.color.ni);
                break;
        }
        MethodBeat.o(58193);
        return color;
    }

    public void setListener(NoticeActionListener listener) {
        this.listener = listener;
    }

    /**
     * Maps a deal status to a string resource; unknown statuses get the same text as status 4.
     */
    private int getStatusText(int status) {
        switch (status) {
            case 1:
                return R.string.bh1;
            case 2:
                return R.string.bh4;
            case 3:
                return R.string.bh3;
            case 4:
                return R.string.bh2;
            case 5:
                return R.string.bgl;
            case 6:
                return R.string.bgm;
            default:
                return R.string.bh2;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.apd;
    }

    public interface NoticeActionListener {
        void onItemAction(MessageNotice item, boolean isAgree);

        boolean onItemLongPress(MessageNotice item);

        void onItemOpen(MessageNotice item);

        boolean onSelectionChanged(List<MessageNotice> selectedItems);
    }
}
