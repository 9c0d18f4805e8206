package com.melverel.cloudoffice.UI.Note.Fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerDetailActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicShowMapViewActivity;
import com.melverel.cloudoffice.UI.Message.activity.ChatCollectDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.ChatMergeMultiChatDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.MessagePictureBrowserActivity;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.api.response.IconTitleArrays;
import com.melverel.cloudoffice.UI.Message.dialog.PopupMenuDialog;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.event.ConfigInfo;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Note.Adapter.NoteMultiMergeMsgDetailListAdapter;
import com.melverel.cloudoffice.UI.Note.Model.NotePadListItem;
import com.melverel.cloudoffice.UI.recruit.activity.PositionDetialActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActivityTransitions;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Shows the messages of one merged chat record stored in a note, with a time-range header row and
 * long-press forward and copy actions.
 */
public class NoteMultiMergeMsgDetailFragment extends BaseFragment implements MvpView {


    @BindView(R.id.list_view)
    ListView listView;

    private NoteMultiMergeMsgDetailListAdapter adapter;
    private NotePadListItem noteItem;
    protected TalkGroupPresenter presenter;
    private PopupMenuDialog popupDialog;
    private IconTitleArrays popupMenu;

    /**
     * Titles and icons are paired by index, so both arrays must keep the same order and length;
     * the popup item index maps to 0 for forward and 1 for copy.
     */
    private Integer[] titleIds = {R.string.menu_forward, R.string.menu_copy};
    private Integer[] iconIds = {R.drawable.ic_menu_forward, R.drawable.ic_menu_copy};

    /**
     * The content string goes through the arguments bundle so it survives the fragment being
     * recreated.
     */
    public static NoteMultiMergeMsgDetailFragment newInstance(String content) {
        MethodBeat.i(35422);
        Bundle args = new Bundle();
        args.putString("content", content);
        NoteMultiMergeMsgDetailFragment pullFragment = new NoteMultiMergeMsgDetailFragment();
        pullFragment.setArguments(args);
        MethodBeat.o(35422);
        return pullFragment;
    }

    public NoteMultiMergeMsgDetailFragment() {
        MethodBeat.i(35421);
        MethodBeat.o(35421);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_note_multi_merge_msg_detail;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(35423);
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();

        // Throws if the fragment was built without arguments; use newInstance to create it.
        String content = arguments.getString("content");
        if (!TextUtils.isEmpty(content)) {
            setContent(content);
        }
        // The presenter is created after setContent, so clicks can only reach it once this method
        // has returned.
        presenter = new TalkGroupPresenter();
        presenter.attachView(this);
        MethodBeat.o(35423);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(35424);
        super.onDestroy();
        // Throws if onActivityCreated never ran, because presenter is only assigned there.
        presenter.detachView(this);
        MethodBeat.o(35424);
    }

    /**
     * Assumes the content decodes to a chat with at least one message, since element 0 is read
     * without a size check.
     */
    private void setContent(String content) {
        MethodBeat.i(35425);
        popupMenu = new IconTitleArrays();
        popupMenu.setIcons(iconIds);
        popupMenu.setTitles(titleIds);
        noteItem = new NotePadListItem();
        noteItem.setContent(content);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        TextView headerView = (TextView) inflater.inflate(R.layout.layout_merge_msg_time_header, null, false);
        // Timestamps are in seconds, so they are multiplied by 1000 for Date; for example
        // 1600000000 becomes 1600000000000 ms.
        Date startDate = new Date(noteItem.getChatInfo().getMessages().get(0).getTimestamp() * 1000L);
        Date endDate = null;

        // With a single message the header shows only the start time, with no "~" range.
        if (noteItem.getChatInfo().getMessages().size() > 1) {
            endDate = new Date(noteItem.getChatInfo().getMessages().get(noteItem.getChatInfo().getMessages().size() - 1).getTimestamp() * 1000L);
        }
        StringBuilder headerContent = new StringBuilder();
        headerContent.append(DateFormatUtil.getInstance().formatDateSmartText(startDate));
        if (endDate != null) {
            headerContent.append("~");
            headerContent.append(DateFormatUtil.getInstance().formatDateSmartText(endDate));
        }
        headerView.setText(headerContent.toString());
        // The header must be added before setAdapter, and it shifts every adapter position by one.
        listView.addHeaderView(headerView);

        adapter = new NoteMultiMergeMsgDetailListAdapter(getActivity());
        adapter.replaceItems(noteItem.getChatInfo().getMessages());
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            return handleLongPress(parent, view, position, id);
        });
        adapter.setWebCardClickListener((v, pos, detailedMessage) -> {
            onContentClick(v, pos, detailedMessage);
        });
        adapter.setLocationCardClickListener((v, pos, detailedMessage) -> {
            onLocationClick(v, pos, detailedMessage);
        });

        adapter.setGroupClickListener((v, pos, detailedMessage) -> {
            openChatDetail(v, pos, detailedMessage);

        });

        adapter.setPicClickListener((allPictures, currentRow, view, index, detailedMessage) -> {
            onPictureClick(allPictures, currentRow, view, index, detailedMessage);
        });
        MethodBeat.o(35425);
    }

    private boolean handleLongPress(AdapterView parent, View view, int position, long id) {
        MethodBeat.i(35436);
        // the list has a header view, so item positions are shifted by one
        if (position < listView.getHeaderViewsCount()) {
            MethodBeat.o(35436);
            return false;
        }
        DetailedMessage message = adapter.getItem(position-1);
        showPopupMenu(view, popupMenu, message);
        MethodBeat.o(35436);
        // Returning false leaves the long press unconsumed, so the list may still handle it as a
        // click.
        return false;
    }

    private void onContentClick(View v, int pos, DetailedMessage msg) {
        MethodBeat.i(35435);
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(35435);
            return;
        }

        // Card type 5 opens a group link through the presenter, and type 10 opens a recruitment
        // position read from the job_id query parameter.
        if (msg.getMessageCard().getCardType() == 5) {
            String url = msg.getMessageCard().getLink();
            presenter.resolveGroupContext(AccountUtil.getCurrentGid(), url);
        } else if (msg.getMessageCard().getCardType() == 10) {
            String recruitURL = msg.getMessageCard().getUrl();
            Uri uri = Uri.parse(recruitURL);
            String position_id = uri.getQueryParameter("job_id");
            Bundle b = new Bundle();
            b.putString("url", recruitURL);
            b.putString("job_id", position_id);
            PositionDetialActivity.startWithBundle(getActivity(), b);
        } else if (msg.getMessageCard().getSourceType() == 5) {
            MessageCard card = msg.getMessageCard();
            if (!TextUtils.isEmpty(card.getUrl())) {
                String[] args = card.getUrl().split(",");
                if (args.length == 2) CustomerDetailActivity.launchFromChat(getActivity(), args[0], args[1], true);
            }
        } else {
            String targetUrl = msg.getMessageCard().getUrl();
            // The gid is appended with "?" when the URL has no query yet, and with "&" otherwise.
            if (!TextUtils.isEmpty(msg.getMessageCard().getGid())) {
                String replaceStr = "&";
                if (!targetUrl.contains("?")) {
                    replaceStr = "?";
                }
                targetUrl += replaceStr + "gid=" + msg.getMessageCard().getGid();
            }
            WebUtils.handleUrl(getActivity(), targetUrl);
        }
        MethodBeat.o(35435);
    }

    private void onLocationClick(View v, int pos, DetailedMessage msg) {
        MethodBeat.i(35434);
        try {
            MessageCard card = msg.getMessageCard();
            if (!TextUtils.isEmpty(card.getUrl())) {
                // The URL holds "longitude,latitude": args[1] is passed as latitude and args[0] as
                // longitude. Parse errors are caught and only logged.
                String[] args = card.getUrl().split(",");
                if (args.length == 2) {
                    DynamicShowMapViewActivity.startWithAddress(getActivity(), card.getTitle(), card.getTitle(), Double.parseDouble(args[1]), Double.parseDouble(args[0]), card.getDescription());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(35434);
    }

    private void openChatDetail(View v, int pos, DetailedMessage msg) {
        MethodBeat.i(35433);
        // Source type 7 cards open the collected-chat view; all others open the merged multi-chat
        // view.
        if (msg.getMessageCard().getSourceType() == 7) {
            ChatCollectDetailActivity.start(getActivity(), msg, true, msg.getType() + "");
        } else {
            ChatMergeMultiChatDetailActivity.start(getActivity(), msg, false);
        }
        MethodBeat.o(35433);
    }

    private void onPictureClick(List<PictureMessage> allPictures, int currentRow, View v, int index, DetailedMessage msg) {
        MethodBeat.i(35432);
        // The same list is passed twice, so the add and sort below change the caller's list as
        // well.
        openPictureBrowser(allPictures, allPictures, currentRow, v, index, msg);
        MethodBeat.o(35432);
    }

    public void openPictureBrowser(List<PictureMessage> pictures, List<PictureMessage> allPictures, int currentRow, View v, int index, DetailedMessage msg) {
        MethodBeat.i(35426);
        PictureMessage currentPicture = allPictures.get(currentRow);
        // Pictures whose state is false do nothing when tapped.
        if (currentPicture.getState()) {
            int pictureCount = pictures.indexOf(currentPicture);
            // If the current picture is not in the list, it is inserted in sorted order and its
            // new index is used as the start page.
            if (pictureCount < 0) {

                pictures.add(currentPicture);
                Collections.sort(pictures);

                pictureCount = pictures.indexOf(currentPicture);
            }

            ConfigInfo config = new ConfigInfo();
            config.setCount(pictureCount < 0 ? 0 : pictureCount);
            config.setTags(getVisiblePictureUrls());
            boolean needDownloadPic = false;
            boolean availableCached = false;
            // Pic type 2 skips the cache lookup, so it is always downloaded.
            if (currentPicture.getPicType() != 2) {
                try {
                    availableCached = UrlUtils.isMessageCached(getActivity(), msg.getChatId(), msg.circleId, currentPicture);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Tall pictures are downloaded even when cached.
            if (currentPicture.isTall() || (!availableCached)) {
                needDownloadPic = true;
            }
            MessagePictureBrowserActivity.startWithOptionalTransition(getActivity(), v, ActivityTransitions.joinKeyValue(currentPicture.getMid(), Long.valueOf(currentPicture.getSendTime())), index, msg.getMsgKey(), config, needDownloadPic, msg.circleId, pictures);
        }
        MethodBeat.o(35426);
    }

    private List<String> getVisiblePictureUrls() {
        MethodBeat.i(35427);
        List<String> picMsgIds = new ArrayList<>();
        if (listView != null) {
            // Converts the visible list rows to adapter indexes by subtracting the header count,
            // clamped at 0.
            int start = Math.max(listView.getFirstVisiblePosition() - listView.getHeaderViewsCount(), 0);
            int end = start + listView.getChildCount() - 1;
            for (int i = start; i <= end; i++) {
                // Items are collected only when the whole visible range fits in the adapter;
                // otherwise the result is empty.
                if (start >= 0 && adapter.getItems().size() > end) {
                    PictureMessage picMsg = adapter.getItems().get(i).getPictureMessage();
                    if (picMsg != null) {
                        picMsgIds.add(ActivityTransitions.joinKeyValue(picMsg.getMid(), Long.valueOf(picMsg.getSendTime())));
                    }
                }
            }
        }
        MethodBeat.o(35427);
        return picMsgIds;
    }

    public List<DetailedMessage> getMessages() {
        MethodBeat.i(35428);
        if (adapter != null) {
            List<DetailedMessage> list = adapter.getItems();
            MethodBeat.o(35428);
            return list;
        }
        MethodBeat.o(35428);
        // Returns null before setContent has created the adapter, for example when the content was
        // empty.
        return null;
    }

    public NotePadListItem getNoteItem() {
        return noteItem;
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(35429);
        FragmentActivity activity = getActivity();
        MethodBeat.o(35429);
        return activity;
    }

    private void showPopupMenu(View view, IconTitleArrays menu, DetailedMessage message) {
        MethodBeat.i(35430);
        // An empty icon or title array shows a "no items" toast instead of an empty popup.
        if (menu.getIcons().length == 0 || menu.getTitles().length == 0) {
            ToastUtils.showWithType(getActivity(), getResources().getString(R.string.menu_no_items), 3);
            MethodBeat.o(35430);
            return;
        }

        // The dialog is reused while it is shown, and it is rebuilt after a dismiss clears it.
        if (popupDialog == null) {
            popupDialog = new PopupMenuDialog(getActivity());
        }

        // Listeners are set again on each show, so they capture the message that was just
        // long-pressed.
        popupDialog.setOnItemClickListener((anchorView, which) -> {
            onPopupItemSelected(message, anchorView, which);
        });

        popupDialog.setOnDismissListener(() -> {
            clearPopupDialog();
        });

        popupDialog.setItems(menu.getIcons(), menu.getTitles());
        popupDialog.showAtAnchor(view, false, true);
        MethodBeat.o(35430);
    }

    private void onPopupItemSelected(DetailedMessage message, View anchorView, int which) {
        MethodBeat.i(35431);
        switch (which) {
            case 0: {
                if (!NetworkUtils.isNetworkConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    MethodBeat.o(35431);
                    return;
                }

                if (message != null) {
                    List<DetailedMessage> selectedItems = new ArrayList<>();
                    selectedItems.add(message);
                    ShareHelper.share(getActivity(), R.id.forward_single_msg, R.string.menu_forward, selectedItems, AccountUtil.getCurrentGid(), true, true, true);
                }
            }
            break;
            case 1: {
                // Unlike forward, copy has no null check on message.
                DisplayUtil.copyText(MessageUtils.formatEmotionTags(message.getContent()), getActivity());
                ToastUtils.showWithType(getActivity(), getActivity().getString(R.string.copy_success), 1);
            }
            break;
        }

        // Dismissing fires the dismiss listener, which nulls popupDialog, so the next long press
        // builds a new dialog.
        popupDialog.dismiss();
        MethodBeat.o(35431);
    }

    private void clearPopupDialog() {
        popupDialog = null;
    }
}
