package com.melverel.cloudoffice.UI.Message.share.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Application.imagetransform.AvatarTransform;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent2;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.share.forward.ForwardTargetListener;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem2;
import com.melverel.cloudoffice.UI.News.model.NewsItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.request.TaskCacheHelper;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Resume;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 网页文本分享
 */
public class ShareWebUrlMsgFragment extends ShareDialogFragement {


    private ForwardTargetListener forwardListener;

    /**
     * The BaseItem tag must be a MessageCard or the cast throws. isExpanded() is stored as the
     * flag for whether @-notify is allowed.
     */
    public static ShareWebUrlMsgFragment newInstance(int shareId, BaseItem baseItem, ArrayList<ShareItem> shareList) {
        MethodBeat.i(62058);
        ShareWebUrlMsgFragment webUrlMsgFragment = new ShareWebUrlMsgFragment();
        Bundle bundle = new Bundle();
        MessageCard content = (MessageCard) baseItem.getTag();
        bundle.putSerializable("share_content", content);
        bundle.putSerializable("share_chat", shareList);
        bundle.putInt("share_id", shareId);
        bundle.putBoolean("share_can_at_notify", baseItem.isExpanded());
        webUrlMsgFragment.setArguments(bundle);

        MethodBeat.o(62058);
        return webUrlMsgFragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(62059);
        // These arguments are written only by newInstance, so creating the fragment any other way
        // leaves them null.
        final MessageCard messageCard = (MessageCard) getArguments().getSerializable("share_content");
        final ArrayList<ShareItem> shares = (ArrayList<ShareItem>) getArguments().getSerializable("share_chat");
        int shareId = getArguments().getInt("share_id");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.nd, null);

        TextView tv_content = (TextView) view.findViewById(R.id.content);
        TextView tv_title = (TextView) view.findViewById(R.id.title);
        ImageView iv_webimg = (ImageView) view.findViewById(R.id.img);
        TextView contentDesc = (TextView) view.findViewById(R.id.desc_content);

        // Binds the reply box whose text getReplyMsg() sends with the forward.
        bindReplyEditText(view, R.id.edt);

        if (TextUtils.isEmpty(messageCard.getRemark())) {
            if (WebUtils.isCalendarWebUrl(messageCard.getAvatar())) {
                // Only the first share target's gid is used to pick the group avatar, so a
                // multi-target share shows the first target's group; an empty shares list throws
                // here before the size check at 120.
                AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(shares.get(0).getGid());
                if (group != null) {
                    ImageLoadHelper.loadRoundImage(iv_webimg, group.getUrl());
                    // The subject is overwritten with the group avatar url, so the card sent on
                    // submit carries this url rather than the original subject.
                    messageCard.setSubject(group.getUrl());
                } else {
                    iv_webimg.setImageResource(R.drawable.xp);
                }
            } else if (messageCard.getAvatar().contains("note")) {
                iv_webimg.setImageResource(R.drawable.zc);
            } else if (messageCard.getStatus() == 7) {
                iv_webimg.setImageResource(R.mipmap.ub);
            } else {
                iv_webimg.setImageResource(R.drawable.xp);
            }
        } else {
            // A non-empty remark is treated as an image path, and the same remark string is used
            // both to build the url and as the cache signature, so a changed remark forces a
            // reload.
            com.bumptech.glide.RequestBuilder request = GlideApp.with(YYWCloudOfficeApplication.getInstance())
                    .load(ImageUrlHelper.getInstance().toUrl(messageCard.getRemark()))
                    .dontAnimate()
                    .signature(new com.bumptech.glide.signature.ObjectKey(messageCard.getRemark()))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

            // Dynamic shares and round-table face images get a centre crop plus 3dp rounded
            // corners; every other remark image is drawn with the avatar transform.
            if (shareId == R.id.share_dynamic || messageCard.getRemark().contains("/round_table/face")) {
                request.transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCornersTransform(YYWCloudOfficeApplication.getInstance(), DisplayUtil.dpToPx(YYWCloudOfficeApplication.getInstance(), 3), 0)});
            } else {
                request.transform(new AvatarTransform(YYWCloudOfficeApplication.getInstance()));
            }
            request.into(iv_webimg);
        }

        // The title names only the first target even when several are chosen.
        if (shares.size() > 0) {
            tv_title.setText(getString(R.string.cuf, shares.get(0).getTitle()));
        }
        bindContentVisibility(contentDesc, messageCard);
        // Status 14 cards show the name on a single line.
        if (messageCard.getStatus() == 14) {
            tv_content.setMaxLines(1);
        }
        tv_content.setText(messageCard.getName());
        // The result is discarded, so this line has no effect on the view.
        tv_content.getText().toString();

        final InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.jt).setView(view).create();

        view.findViewById(R.id.dialog_cancel).setOnClickListener(view1 -> onCancelClicked(view1));

        // Shares and messageCard are captured here, so the subject change made at 94 travels with
        // the submit.
        view.findViewById(R.id.dialog_submit).setOnClickListener(view12 -> onSubmitClicked(shares, messageCard, manager, view, view12));

        // A tap outside does not close the dialog, so the typed reply is not lost by accident;
        // back still closes it.
        alertDialog.setCanceledOnTouchOutside(false);//设置点击空白是否消失
        alertDialog.setCancelable(true);//设置点击返回键是否消失
        MethodBeat.o(62059);
        return alertDialog;
    }

    private void onCancelClicked(View view1) {
        MethodBeat.i(62068);
        hideInputAndFinish(view1);
        MethodBeat.o(62068);
    }

    private void onSubmitClicked(final ArrayList<ShareItem> shares, final MessageCard messageCard, InputMethodManager manager, View view, View v) {
        MethodBeat.i(62067);
        // Without a network the whole host activity is closed, not just the dialog.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            dismiss();
            getActivity().finish();
            MethodBeat.o(62067);
            return;
        }
        if (listener != null) {
            if (shares.size() > 0) {
                final ShareItem item = shares.get(0);
                // Only friend chats go through the permission lookup below; group and other chats
                // forward at once at 313. The link is tried as news, calendar event, schedule,
                // resume and feed in that order, and the first parser that returns non-null
                // decides the path.
                if (MessageUtils.getMessageType(item.getChatId()) == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
                    NewsItem newsItem = WebUtils.parseNewsItem(messageCard.getAvatar());
                    if (newsItem != null) {
                        // The dialog is not dismissed here; each onSuccess dismisses it after the
                        // result is handled. onNotFound forwards but leaves the dialog open.
                        TaskCacheHelper.loadNewsTask(getActivity(), newsItem, item.getChatId(), new TaskCacheHelper.TaskLoadCallback() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(TaskResult result) {
                                MethodBeat.i(62048);
                                // A true state means the target may receive the item directly;
                                // otherwise the result code decides in dispatchShareResult.
                                if (result.isState()) {
                                    listener.forwardMessages(shares, messageCard, getReplyMsg());
                                } else {
                                    // The first ShareItem2 argument tags the item kind: 3 news, 2
                                    // calendar event, 1 schedule, 4 resume, 5 feed, as used in
                                    // this method.
                                    dispatchShareResult(new ShareItem2(3, newsItem), result, item.getGid(), item.getChatId(), shares, messageCard);
                                }
                                dismiss();
                                MethodBeat.o(62048);
                            }

                            @Override
                            public void onNotFound() {
                                MethodBeat.i(62049);
                                listener.forwardMessages(shares, messageCard, getReplyMsg());
                                MethodBeat.o(62049);
                            }
                        });
                    } else {
                        CalendarEvent2 calendarEvent2 = WebUtils.parseCalendarLink(messageCard.getAvatar());
                        if (calendarEvent2 != null) {
                            TaskCacheHelper.loadCalendarTask(getActivity(), calendarEvent2,
                                    item.getChatId(), new TaskCacheHelper.TaskLoadCallback() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(TaskResult result) {
                                            MethodBeat.i(62013);
                                            if (result.isState()) {
                                                listener.forwardMessages(shares, messageCard, getReplyMsg());
                                            } else {
                                                dispatchShareResult(new ShareItem2(2, calendarEvent2), result,
                                                        item.getGid(), item.getChatId(), shares, messageCard);
                                            }
                                            dismiss();
                                            MethodBeat.o(62013);
                                        }

                                        @Override
                                        public void onNotFound() {
                                            MethodBeat.i(62014);
                                            listener.forwardMessages(shares, messageCard, getReplyMsg());
                                            MethodBeat.o(62014);
                                        }
                                    });
                        } else {
                            TaskItem calendarItem = WebUtils.parseTaskItem(messageCard.getAvatar());
                            if (calendarItem != null) {
                                TaskCacheHelper.loadSchedule(getActivity(), calendarItem,
                                        item.getChatId(), new TaskCacheHelper.TaskLoadCallback() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess(TaskResult result) {
                                                MethodBeat.i(62023);
                                                if (result.isState()) {
                                                    listener.forwardMessages(shares, messageCard, getReplyMsg());
                                                } else {
                                                    dispatchShareResult(new ShareItem2(1, calendarItem), result,
                                                            item.getGid(), item.getChatId(), shares, messageCard);
                                                }
                                                dismiss();
                                                MethodBeat.o(62023);
                                            }

                                            @Override
                                            public void onNotFound() {
                                                MethodBeat.i(62024);
                                                listener.forwardMessages(shares, messageCard, getReplyMsg());
                                                MethodBeat.o(62024);
                                            }
                                        });
                            } else {
                                Resume resume = WebUtils.parseResumeLink(messageCard.getAvatar());
                                if (resume != null) {
                                    TaskCacheHelper.loadResumeTask(getActivity(), resume, item.getChatId(), new TaskCacheHelper.TaskLoadCallback() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(TaskResult result) {
                                            MethodBeat.i(62009);
                                            if (result.isState()) {
                                                listener.forwardMessages(shares, messageCard, getReplyMsg());
                                            } else {
                                                dispatchShareResult(new ShareItem2(4, resume), result,
                                                        item.getGid(), item.getChatId(), shares, messageCard);
                                            }

                                            dismiss();
                                            MethodBeat.o(62009);
                                        }

                                        @Override
                                        public void onNotFound() {
                                            MethodBeat.i(62010);
                                            listener.forwardMessages(shares, messageCard, getReplyMsg());
                                            MethodBeat.o(62010);
                                        }
                                    });
                                } else {
                                    DynamicFeed dynamicFeed = WebUtils.parseFeedLink(messageCard.getAvatar());
                                    if (dynamicFeed != null) {
                                        TaskCacheHelper.loadCrmTask(getActivity(), dynamicFeed, item.getChatId(), new TaskCacheHelper.TaskLoadCallback() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess(TaskResult result) {
                                                MethodBeat.i(62015);
                                                // Feeds are checked by getSend() == 1 instead of
                                                // isState(), and a refusal goes through the
                                                // manage/power check rather than the result code.
                                                if (result.getSend() == 1) {
                                                    listener.forwardMessages(shares, messageCard, getReplyMsg());
                                                } else {
                                                    dispatchShareResultByType(new ShareItem2(5, dynamicFeed), result,
                                                            item.getGid(), item.getChatId(), shares, messageCard);
                                                }

                                                dismiss();
                                                MethodBeat.o(62015);
                                            }

                                            @Override
                                            public void onNotFound() {
                                                MethodBeat.i(62016);
                                                listener.forwardMessages(shares, messageCard, getReplyMsg());
                                                MethodBeat.o(62016);
                                            }
                                        });
                                    } else {
                                        // No recognised link: forward as a plain web card and
                                        // close at once, with no lookup.
                                        listener.forwardMessages(shares, messageCard, getReplyMsg());
                                        hideInputAndFinish(v);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    listener.forwardMessages(shares, messageCard, getReplyMsg());
                    hideInputAndFinish(v);
                }
            }
            // Runs on every path once a listener exists, including the async ones, so the keyboard
            // is hidden before any callback returns. With no listener nothing is sent and the
            // dialog stays open.
            manager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        MethodBeat.o(62067);
    }

    @Override
    public void onResume() {
        MethodBeat.i(62057);
        super.onResume();
        android.view.Window window = getDialog().getWindow();
        // Width is fixed from a dimension resource while the height already set is kept; this runs
        // on every resume because the window layout can be reset.
        window.setLayout(getActivity().getResources().getDimensionPixelSize(R.dimen.lk), window.getAttributes().height);
        MethodBeat.o(62057);
    }

    /**
     * The description line shows the card url only for status 7, 10, 12 or 14 with a non-empty
     * url; otherwise it is hidden.
     */
    private void bindContentVisibility(TextView descContent, MessageCard messageCard) {
        MethodBeat.i(62060);


        final boolean visible = messageCard.getStatus() == 7
                || messageCard.getStatus() == 12
                || messageCard.getStatus() == 10
                || messageCard.getStatus() == 14;

        if (TextUtils.isEmpty(messageCard.getUrl()) || !visible) {
            // Guards against layouts that lack desc_content, where findViewById returns null.
            Optional.ofNullable(descContent).ifPresent((TextView view) -> {
                hideView(view);
            });
        } else {
            Optional.ofNullable(descContent).ifPresent((TextView view) -> {
                showView(view);
            });
            Optional.ofNullable(descContent).ifPresent((TextView view) -> {
                setContentText(messageCard, view);
            });
        }

        MethodBeat.o(62060);
    }

    private static void hideView(TextView view) {
        MethodBeat.i(62064);
        view.setVisibility(View.GONE);
        MethodBeat.o(62064);
    }

    private static void setContentText(MessageCard messageCard, TextView view) {
        MethodBeat.i(62065);
        view.setText(messageCard.getUrl());
        MethodBeat.o(62065);
    }

    private static void showView(TextView view) {
        MethodBeat.i(62066);
        view.setVisibility(View.VISIBLE);
        MethodBeat.o(62066);
    }


    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(62061);
        super.onAttach(activity);
        // forwardListener stays null unless the host activity implements ForwardTargetListener, in
        // which case both dispatch methods do nothing at all, not even closing the dialog.
        if (activity instanceof ForwardTargetListener) {
            forwardListener = (ForwardTargetListener) activity;
        }
        MethodBeat.o(62061);
    }


    /**
     * Code 70431 forwards through the listener's confirming path, 70432 forwards directly, and any
     * other code shows the error and closes.
     */
    private void dispatchShareResult(ShareItem2 shareItem, TaskResult result, String orgid, String gid, ArrayList<ShareItem> items, Object object) {
        MethodBeat.i(62062);
        if (forwardListener != null) {

            if (result.getCode() == 70431) {
                forwardListener.onForwardToTarget(shareItem, orgid, gid, items, object, getReplyMsg());
            } else if (result.getCode() == 70432) {
                forwardListener.onForwardToTargetDirectly(shareItem, orgid, gid, items, object, getReplyMsg());
            } else {
                ToastUtils.showErrorWithCode(getActivity(), orgid, result.getCode(), result.getMessage());
                hideInputAndFinish(null);
            }
        }
        MethodBeat.o(62062);
    }

    private void dispatchShareResultByType(ShareItem2 shareItem, TaskResult result, String orgid, String gid, ArrayList<ShareItem> items, Object object) {
        MethodBeat.i(62063);
        if (forwardListener != null) {
            // Power must be 0 for either forward path; isManage 1 uses the confirming path,
            // isManage 0 forwards directly, and anything else shows the error with the result
            // code.
            if (result.getIsManage() == 1 && result.getPower() == 0) {
                forwardListener.onForwardToTarget(shareItem, orgid, gid, items, object, getReplyMsg());
            } else if (result.getIsManage() == 0 && result.getPower() == 0) {
                forwardListener.onForwardToTargetDirectly(shareItem, orgid, gid, items, object, getReplyMsg());
            } else {
                ToastUtils.showErrorWithCode(getActivity(), orgid, result.getCode(), result.getMessage());
                hideInputAndFinish(null);
            }
        }
        MethodBeat.o(62063);
    }
}
