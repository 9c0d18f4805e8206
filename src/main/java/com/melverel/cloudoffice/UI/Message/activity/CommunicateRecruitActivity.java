package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.util.DownloadPrefs;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddSetTimeActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceBaseActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.YywFileListChoiceActivity;
import com.melverel.cloudoffice.UI.Message.Fragment.AbsChatFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.CommunicateRecruitFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.OnclickCancleAndOkFragmentDialog;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ForwardMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.LocationView2;
import com.melverel.cloudoffice.UI.Message.model.UserListResponse;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.ContactDetail;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.NoticeInfo;
import com.melverel.cloudoffice.UI.Message.entity.ResponseStatus;
import com.melverel.cloudoffice.UI.Message.entity.ResumeListResponse;
import com.melverel.cloudoffice.UI.Message.entity.SavedMessage;
import com.melverel.cloudoffice.UI.Message.entity.ToggleIcon;
import com.melverel.cloudoffice.UI.Message.event.ItemEvent2;
import com.melverel.cloudoffice.UI.Message.event.PlaceholderEvent;
import com.melverel.cloudoffice.UI.Message.event.ReloadAllEvent;
import com.melverel.cloudoffice.UI.Message.observer.ContactEditNotifier;
import com.melverel.cloudoffice.UI.Message.observer.ContactNotifier;
import com.melverel.cloudoffice.UI.Message.observer.ContactObserver;
import com.melverel.cloudoffice.UI.Message.observer.GroupNotifier;
import com.melverel.cloudoffice.UI.Message.cache.DraftStore;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.view.ChatInputBar;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.UI.recruit.activity.TalentStartResumeDetailActivity;
import com.melverel.cloudoffice.UI.recruit.event.ResumeStatusEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitDetailContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitDetailPresenter3;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ValueResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitAllowResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StringResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LinkResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeNote;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactManagePresenter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactAvatarView;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.materialcalendarview.CalendarDay;

import java.util.Calendar;
import java.util.List;

/**
 * 功能说明:人才招聘沟通对话页面
 */
public class CommunicateRecruitActivity extends AbsChatActivity implements ForwardMessageView, LocationView2, ContactObserver, RecruitDetailContract.RecruitDetailDataView, ContactAvatarView,
        CommunicateRecruitFragment.MessageSelectListener {

    @BindView(R.id.employmen_tv)
    TextView employmen_tv;
    @BindView(R.id.layout_resume_shot)
    LinearLayout layout_resume_shot;
    @Nullable
    @BindView(R.id.bottom_reply_layout)
    ChatInputBar inputBar;
    private int resumeId;
    private int resumeStatus;
    private int resumeType;//简历类型
    private String resumeAnswer;
    private static String resumeIdKey = "resume_id";
    private static String resumeStatusKey = "resume_status";
    private static String resumeTypeKey = "resume_type";
    private static String resumeAnswerKey = "resume_answer";
    private ChatMessage3 chatMessage;
    private ContactDetail resumeInfo;
    private int resumeTalentId;
    private String resumeCategoryId;
    private String resumeExtraInfo;
    private String resumeCopyText;

    private String interviewNo;

    private String resumeSource;
    protected ContactManagePresenter contactLoader;
    protected RecruitDetailPresenter3 resumePresenter;
    // the items of the options menu, found in onCreateOptionsMenu
    private MenuItem moreItem1;
    private MenuItem moreItem2;
    private MenuItem moreItem3;
    // the last chat-menu notice, applied again when the menu is created
    private NoticeInfo noticeInfo;
    // the draft written by saveDraft
    private SavedMessage savedMessage;
    // a recruit chat is always with one candidate
    private boolean isSingleChat = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55511);
        // Resume fields are read before super.onCreate, because the base class builds the chat
        // fragment during its own onCreate and buildChatArguments and createChatFragment already
        // need resumeId and resumeType. On a fresh start they come from the intent extras; after
        // recreation they come from the saved bundle, and any key that is absent falls back to 0
        // or null.
        if (savedInstanceState == null) {
            resumeId = getIntent().getIntExtra(resumeIdKey, 0);
            resumeStatus = getIntent().getIntExtra(resumeStatusKey, 0);
            resumeType = getIntent().getIntExtra(resumeTypeKey, 0);
            resumeAnswer = getIntent().getStringExtra(resumeAnswerKey);
        } else {
            resumeId = savedInstanceState.getInt(resumeIdKey, 0);
            resumeStatus = savedInstanceState.getInt(resumeStatusKey, 0);
            resumeType = savedInstanceState.getInt(resumeTypeKey, 0);
            resumeAnswer = savedInstanceState.getString(resumeAnswerKey);
        }
        super.onCreate(savedInstanceState);
        ContactEditNotifier.getInstance().addObserver(this);
        // The presenter is bound to this.gid, so it must be created after super.onCreate has
        // filled gid.
        resumePresenter = new RecruitDetailPresenter3(this, this.gid);

        // Status -1 and -2 get an extra banner made of three string parts, with the middle status
        // word coloured. Every other status hides the banner, so a status event can switch it on
        // and off again.
        if (resumeStatus == -1 || resumeStatus == -2) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            employmen_tv.setVisibility(View.VISIBLE);
            spannableString.append(getResources().getString(R.string.a8k));
            String status = resumeStatus == -1 ? getResources().getString(R.string.cer) : getResources().getString(R.string.cb7);
            spannableString.append(status);
            spannableString.append(getResources().getString(R.string.a8j));
            int startIndex = 0;
            int endIndex = 0;
            // The span is placed on the first occurrence of the status word. If the word is not
            // found, start and end stay 0 and the span covers nothing instead of throwing. If the
            // prefix text itself contains the status word, the colour lands on the prefix.
            if (spannableString.toString().indexOf(status) != -1) {
                startIndex = spannableString.toString().indexOf(status);
                endIndex = startIndex + status.length();
            }
            int color = resumeStatus == -1 ? getResources().getColor(R.color.ds) : getResources().getColor(R.color.fq);
            spannableString.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            employmen_tv.setMovementMethod(LinkMovementMethod.getInstance());
            employmen_tv.setText(spannableString);
        } else {
            employmen_tv.setVisibility(View.GONE);
        }
        informHeader.setVisibility(View.GONE);
        layout_resume_shot.setVisibility(View.GONE);
        // getStatusTextRes returns 0 for an unknown status. In that case the subtitle keeps its
        // previous visibility and text instead of being cleared.
        int statusText = getStatusTextRes(resumeStatus);
        if (statusText != 0) {
            sub_title.setVisibility(View.VISIBLE);
            sub_title.setText(statusText);
        }
        extraPanel.setVisibility(View.GONE);
        contactLoader = ContactPresenter.create(this);
        loadContactInfo();
        // The prompt check is posted 250 ms later on the main looper so the message list fragment
        // has a chance to attach first. checkAndShowFragmentPrompt rechecks isFinishing and
        // isAdded, because the activity may be closing by then.
        new Handler(Looper.getMainLooper()).postDelayed(() -> checkAndShowFragmentPrompt(), 250);
        // A reload of all lists is requested only when this chat opened with unread messages.
        if (unreadCount > 0) {
            ReloadAllEvent.postEvent();
        }
        MethodBeat.o(55511);
    }

    private void checkAndShowFragmentPrompt() {
        MethodBeat.i(55543);
        if (isFinishing()) {
            MethodBeat.o(55543);
            return;
        }
        if (messageListFragment != null && messageListFragment.isAdded()) {
            if (DownloadPrefs.shouldShowTip(this)) {
                messageListFragment.showPrompt();
            }
        }
        MethodBeat.o(55543);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(55512);
        super.onResume();
        MethodBeat.o(55512);
    }

    private void loadContactInfo() {
        MethodBeat.i(55513);
        // The contact load is skipped silently when there is no network or no loader. There is no
        // retry or toast here.
        if (NetworkUtils.isNetworkAvailable(this) && contactLoader != null) {
            contactLoader.loadByTag(gid, AccountUtil.getCurrentUid(), (ContactEntity) null);
        }
        MethodBeat.o(55513);
    }

    @Override
    protected Bundle buildChatArguments() {
        MethodBeat.i(55514);
        Bundle bundle = new Bundle();
        bundle.putInt(resumeIdKey, resumeId);
        bundle.putInt(resumeTypeKey, resumeType);
        MethodBeat.o(55514);
        return bundle;
    }

    @Override
    public String getChatGroupId() {
        return tid;
    }

    @Override
    public void requestResumeDetail() {
        MethodBeat.i(55515);
        // Type 0 loads a resume by id. Type 1 loads an answer resume that also needs tid and
        // resumeAnswer. Any other type requests nothing.
        if (resumeType == 0) {
            chatPresenter.loadResume(String.valueOf(resumeId), gid);
        } else if (resumeType == 1) {
            chatPresenter.answerResume(tid, gid, resumeAnswer, resumeId);
        }
        MethodBeat.o(55515);
    }

    @Override
    public void openResumeDetail() {
        MethodBeat.i(55516);
        // Nothing opens until onMailLoaded has set resumeInfo. Type 0 opens a web detail page, and
        // type 1 opens the talent resume screen, which also passes the talent id taken from the
        // loaded resume.
        if (resumeType == 0) {
            if (resumeInfo != null) {
                String url = "https://job.recruit.example/m/" + gid + "/resume/detail?resume_id=" + resumeId + "&gid=" + gid;
                WebUtils.handleUrl(this, WebUtils.toRcHttpUrl(url));
            }
        } else if (resumeType == 1 && resumeInfo != null) {
            String url = "https://job.recruit.example/m/" + gid + "/user_resume/own_resume?user_id=" + tid + "&resume_id=" + resumeId;
            TalentStartResumeDetailActivity.launchWithStart(this, WebUtils.toRcHttpUrl(url), "" + tid, resumeTalentId, resumeId);
        }
        MethodBeat.o(55516);
    }

    @Override
    public void updateTitle() {
        MethodBeat.i(55517);
        setTitle(chatTitle);
        MethodBeat.o(55517);
    }

    @Override
    public AbsChatFragment createChatFragment() {
        MethodBeat.i(55518);
        AbsChatFragment.FragmentBuilder builder = new AbsChatFragment.FragmentBuilder();
        // setTid is called twice, first with anchorId and then with tid. If the builder keeps only
        // the last value, tid wins, so removing the second call would change which id the fragment
        // gets.
        AbsChatFragment fragment = builder.setUnread(unreadCount).setTid(anchorId)
                .setGid(gid).setName(chatTitle).setFace(chatFace)
                .setResumeId(resumeId)
                .setResumeType(resumeType)
                .setTid(tid)
                .create(CommunicateRecruitFragment.class);
        MethodBeat.o(55518);
        return fragment;
    }

    /** A message chosen from its menu is selected in the chat. */
    @Override
    public void onMessageSelected(ChatMessage3 message) {
        ((CommunicateRecruitFragment) messageListFragment).onMessageMarked(message);
    }

    @Override
    public void openMembersReply() {
        MethodBeat.i(55519);
        TgroupMembersReplyActivity.start(this, tid);
        MethodBeat.o(55519);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(55520);
        super.onSaveInstanceState(outState);
        outState.putInt(resumeIdKey, resumeId);
        outState.putInt(resumeStatusKey, resumeStatus);
        outState.putInt(resumeTypeKey, resumeType);
        outState.putString(resumeAnswerKey, resumeAnswer);
        MethodBeat.o(55520);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(55521);
        getMenuInflater().inflate(R.menu.b6, menu);
        moreItem1 = menu.findItem(R.id.msg_more_item1);
        // onChatMenuEvent dereferences moreItem1, so it must run after moreItem1 is found above.
        onChatMenuEvent(noticeInfo);
        moreItem2 = menu.findItem(R.id.msg_more_item2);
        moreItem2.setTitle(R.string.d1d);
        moreItem2.setIcon(R.mipmap.g2);
        moreItem2.setVisible(false);
        updateMenuState();
        moreItem3 = menu.findItem(R.id.msg_more_item3);
        moreItem3.setTitle(R.string.a7y);
        moreItem3.setIcon(R.mipmap.sj);
        boolean ret = super.onCreateOptionsMenu(menu);
        MethodBeat.o(55521);
        return ret;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(55522);
        if (item.getItemId() == R.id.msg_more_item2) {
            // With no copy text loaded yet, the tap falls straight through to the base handler
            // without copying anything.
            if (TextUtils.isEmpty(resumeCopyText)) {
                boolean ret = super.onOptionsItemSelected(item);
                MethodBeat.o(55522);
                return ret;
            }
            DisplayUtil.copyText(this, resumeCopyText);
        } else if (item.getItemId() == R.id.msg_more_item3) {//查看沟通详情
            openChatDetail();
            hideSoftInput();
        }
        // Both custom items are still passed on to the base handler after they are handled here.
        boolean ret = super.onOptionsItemSelected(item);
        MethodBeat.o(55522);
        return ret;
    }

    public void onChatMenuEvent(NoticeInfo event) {
        MethodBeat.i(55523);
        moreItem1.setVisible(false);
        MethodBeat.o(55523);
    }

    /**
     * 进入沟通详情页面
     */
    private void openChatDetail() {
        MethodBeat.i(55524);
        // An empty category id is sent as 0. A non-numeric id would throw NumberFormatException
        // from Integer.valueOf.
        RecruitChatDetailActivity.start(this, tid, gid, chatTitle, resumeId, !TextUtils.isEmpty(resumeCategoryId) ? Integer.valueOf(resumeCategoryId) : 0, resumeExtraInfo, resumeStatus, resumeType, resumeSource);
        MethodBeat.o(55524);
    }

    protected void showSendCardDialog() {
        MethodBeat.i(55525);
        OnclickCancleAndOkFragmentDialog onclickCancleAndOkFragmentDialog = OnclickCancleAndOkFragmentDialog.newInstance("确定发送名片给候选人？", "发送后可查看您的姓名、手机等信息。", "确定", "取消");
        onclickCancleAndOkFragmentDialog.setButtonListener(new OnclickCancleAndOkFragmentDialog.ButtonClickListener() {
            @Override
            public void onConfirm(Object... objects) {
                MethodBeat.i(54940);
                // The card is sent only on confirm. Cancel simply closes the dialog.
                ((CommunicateRecruitFragment) CommunicateRecruitActivity.this.messageListFragment).sendCard();
                MethodBeat.o(54940);
            }

            @Override
            public void onCancel() {

            }
        });
        onclickCancleAndOkFragmentDialog.show(getSupportFragmentManager(), onclickCancleAndOkFragmentDialog.getClass().getSimpleName());
        MethodBeat.o(55525);
    }

    protected void refreshResumeStatus() {
        MethodBeat.i(55526);
        // Without a network, a toast is shown and nothing is requested.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(55526);
            return;
        }
        // Status 4 does not load settings, so that state never reaches onNoteLoaded and
        // scheduleInterview from here.
        if (resumeStatus != 4) {
            resumePresenter.loadSettings(String.valueOf(resumeId));
        }
        MethodBeat.o(55526);
    }


    private void scheduleInterview() {
        MethodBeat.i(55527);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(55527);
            return;
        }

        // The date fields are overwritten from CalendarDay.today(), while the hour and minute keep
        // the current wall-clock time. Seconds are zeroed here, but milliseconds are not.
        Calendar cal = Calendar.getInstance();
        CalendarDay cloudCalendarDay = CalendarDay.today();
        cal.set(Calendar.YEAR, cloudCalendarDay.getYear());
        cal.set(Calendar.MONTH, cloudCalendarDay.getMonth());
        cal.set(Calendar.DAY_OF_MONTH, cloudCalendarDay.getDay());
        cal.set(Calendar.SECOND, 0);
        // 开始时间取到下一个整点或半点
        if (cal.get(Calendar.MINUTE) >= 30) {
            cal.add(Calendar.HOUR_OF_DAY, 1);
            cal.set(Calendar.MINUTE, 0);
        } else {
            cal.set(Calendar.MINUTE, 30);
        }
        long startTime = cal.getTimeInMillis();
        // The interview always lasts one hour: 1000 * 60 * 60 = 3,600,000 ms. The L suffix makes
        // the sum a long.
        long endTime = startTime + 1000 * 60 * 60L;

        CalendarAddSetTimeActivity.launchWithResume(this, gid, String.valueOf(resumeId), interviewNo, startTime, endTime);

        MethodBeat.o(55527);
    }

    @Override
    public void onChanged(ContactNotifier notifier, Object... args) {

    }

    @Override
    public void onChanged(ContactEditNotifier notifier, Object... args) {
        MethodBeat.i(55528);
        if (messageListFragment != null) {
            // The first argument is expected to be the updated contact list. A call with no
            // arguments would throw ArrayIndexOutOfBoundsException.
            messageListFragment.updateContacts((List) args[0]);
        }
        MethodBeat.o(55528);
    }

    @Override
    protected void openFileChooser() {
        MethodBeat.i(55529);
        new FileListChoiceBaseActivity.Builder(this)
                .setGid(gid)
                .setChoiceLimit(4)
                .setChoiceCategory(IdentityUtils.identityString(this))
                .setChoiceMultiple(true)
                .setChoiceMode(115)
                .setTargetActivity(YywFileListChoiceActivity.class)
                .start();
        MethodBeat.o(55529);
    }

    @Override
    protected void saveDraft() {
        MethodBeat.i(55530);
        if (inputBar != null) {
            Editable editableText = ((AppCompatEditText) inputBar.getEditText()).getText();
            String editTextText;
            if (editableText != null) {
                editTextText = editableText.toString();
            } else {
                editTextText = "";
            }
            // The text is trimmed of ASCII whitespace and ideographic spaces, so input made only
            // of full-width spaces counts as empty and deletes the draft.
            String originText = MessageUtils.trimIdeographicSpaces(editTextText.trim());
            if (originText.length() > 0) {
                Logger.debug("onInputTextChanged draft content=" + inputBar.getEditText().getMessageText().toString() + " showContent=" + inputBar.getEditText().getIDandText());
                savedMessage = new SavedMessage();
                savedMessage.setContent(inputBar.getEditText().getDraftContent());
                savedMessage.setShowContent(editTextText);
                savedMessage.setTid(tid);
                savedMessage.setRecruit(true);//人才招聘单聊
                savedMessage.setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
                savedMessage.setSaveTime(System.currentTimeMillis());
                DraftStore.getInstance().saveDraft(savedMessage);
                // The lookup runs after the save, so the content comparison below is made against
                // what was just stored, not against the earlier draft.
                SavedMessage oldSaveMessage = DraftStore.getInstance().findRecruitDraft(tid, true);
                boolean userChanged;
                if (oldSaveMessage != null) {
                    userChanged = !savedMessage.getContent().equals(oldSaveMessage.getContent());
                } else {
                    userChanged = true;
                }
                // The notification carries the recruit draft for this tid. The last argument is a
                // fixed tag that is passed through unchanged.
                GroupNotifier.getInstance().notifyDraftChanged(tid, savedMessage, userChanged, "N501013");
                Logger.debug("deleteDraftById save=" + tid + " content=" + editTextText);
            } else {
                Logger.debug("deleteDraftById gID=" + tid + " content=" + editTextText);
                // The earlier draft is looked up before deletion so the notification can tell
                // whether a draft actually disappeared.
                SavedMessage oldSaveMessage = DraftStore.getInstance().findRecruitDraft(tid, true);
                boolean hadDraftBefore;
                if (oldSaveMessage != null) {
                    hadDraftBefore = true;
                } else {
                    hadDraftBefore = false;
                }
                DraftStore.getInstance().deleteRecruitDraft(tid, true);
                GroupNotifier.getInstance().notifyDraftChanged(tid, null, hadDraftBefore, hadDraftBefore, "N501013");
            }
        }
        MethodBeat.o(55530);
    }

    @Override
    public void onMailLoaded(ResumeListResponse response) {
        MethodBeat.i(55531);
        if (messageListFragment != null) {
            messageListFragment.hideLoading();
        }
        // An empty resume list leaves chatMessage null. Later user-list results and errors then
        // post nothing.
        if (response.getResumes().size()>0) {
            chatMessage = new ChatMessage3();
            // Only the first resume is used. The entry is cast to ContactDetail, and its generic
            // getters hold the resume fields: summary is the category id, detail is the extra
            // info, remark is the copy text, tag is the source, and status is the talent id.
            resumeInfo = response.getResumes().get(0);
            resumeCategoryId = resumeInfo.getSummary();
            resumeExtraInfo = resumeInfo.getDetail();
            resumeCopyText = resumeInfo.getRemark();
            resumeSource = resumeInfo.getTag();
            // Type 29 marks this local message as a resume card. It is built on the client with a
            // generated id that is used for msg, local and temp id alike.
            chatMessage.setType(29);
            chatMessage.setContent(resumeInfo.getContent());
            String tempId = "" + MessageUtils.generateMessageId();
            Logger.debug("MsgBuilder sha1=" + tempId);
            chatMessage.setMsgId(tempId);
            chatMessage.setLocalMsgId(tempId);
            chatMessage.setTempId(tempId);
            // Message time is stored in seconds, not milliseconds.
            chatMessage.setTime(System.currentTimeMillis() / 1000);
            MessageCard messageCard = new MessageCard();
            messageCard.setTitle(resumeInfo.getPlace());
            messageCard.setSubTitle(resumeInfo.getRepeatRule());
            String location = resumeInfo.getLocation();
            String remindTime = resumeInfo.getRemindTime();
            String age = resumeInfo.getPriority() + "岁";
            String endTime = resumeInfo.getEndTime();
            String name = resumeInfo.getNotes();
            String folder = resumeInfo.getOrganizer();
            String memever = resumeInfo.getAttendees();
            String get = resumeInfo.getOwner();
            resumeTalentId = resumeInfo.getStatus();
            // The description joins only the non-empty fields with "|", so no leading or doubled
            // separators appear. For example, location "Beijing", age 25 and name "A" become
            // "Beijing|25岁|A". An age of 0 is left out.
            StringBuilder stringBuilder = new StringBuilder();
            if (location != null && !TextUtils.isEmpty(location)) {
                stringBuilder.append(resumeInfo.getLocation());
            }
            if (remindTime != null && !TextUtils.isEmpty(remindTime)) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("|");
                }
                stringBuilder.append(resumeInfo.getRemindTime());
            }
            if (resumeInfo.getPriority() != 0) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("|");
                }
                stringBuilder.append(resumeInfo.getPriority() + "岁");
            }
            if (endTime != null && !TextUtils.isEmpty(endTime)) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("|");
                }
                stringBuilder.append(resumeInfo.getEndTime());
            }
            if (name != null && !TextUtils.isEmpty(name)) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("|");
                }
                stringBuilder.append(resumeInfo.getNotes());
            }
            if (folder != null && !TextUtils.isEmpty(folder)) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("|");
                }
                stringBuilder.append(resumeInfo.getOrganizer());
            }
            if (memever != null && !TextUtils.isEmpty(memever)) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("|");
                }
                stringBuilder.append(resumeInfo.getAttendees());
            }
            if (get != null && !TextUtils.isEmpty(get)) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("|");
                }
                stringBuilder.append(resumeInfo.getOwner());
            }
            messageCard.setDesc(stringBuilder.toString());
            chatMessage.setCard(messageCard);
            chatMessage.setSendState(0);
            updateMenuState();
            // tid and gid must be numeric strings; otherwise Integer.valueOf throws. The card is
            // posted later, once the contacted users arrive or fail.
            chatPresenter.loadContactedUsers(Integer.valueOf(tid), Integer.valueOf(gid));
        }
        MethodBeat.o(55531);
    }

    @Override
    public void showError13(int code, String msg) {
        MethodBeat.i(55532);
        if (messageListFragment != null) {
            messageListFragment.hideLoading();
        }
        // These three codes close the chat with a fixed message. Any other code only shows the
        // server message.
        if (code == 43157014 || code == 43157015 || code == 43157028) {
            ToastUtils.showWithType(this, getResources().getString(R.string.cnp), 2);
            finish();
        } else {
            ToastUtils.showWithType(this, msg, 2);
        }
        MethodBeat.o(55532);
    }

    @Override
    public void onMailLoaded(UserListResponse response) {
        MethodBeat.i(55533);
        if (messageListFragment != null) {
            messageListFragment.hideLoading();
        }
        if (chatMessage != null) {
            List<ResponseStatus> users = response.getUsers();
            StringBuilder stringBuilder = new StringBuilder();
            // Tip examples: three or more users give "A、B等N人与该候选人沟通过", two users give
            // "A、B与该候选人沟通过", one user gives "A与该候选人沟通过", and zero users give an empty tip.
            if (users.size() > 2) {
                stringBuilder.append(users.get(0).getMessage());
                stringBuilder.append("、");
                stringBuilder.append(users.get(1).getMessage());
                stringBuilder.append("等" + users.size() + "人与该候选人沟通过");
            } else if (users.size() > 1) {
                stringBuilder.append(users.get(0).getMessage());
                stringBuilder.append("、");
                stringBuilder.append(users.get(1).getMessage());
                stringBuilder.append("与该候选人沟通过");
            } else if (users.size() > 0) {
                stringBuilder.append(users.get(0).getMessage());
                stringBuilder.append("与该候选人沟通过");
            }
            chatMessage.setTip(stringBuilder.toString());
            ItemEvent2.post(chatMessage);
        }
        MethodBeat.o(55533);
    }

    @Override
    public void showError(int code, String msg) {
        MethodBeat.i(55534);
        if (messageListFragment != null) {
            messageListFragment.hideLoading();
        }
        if (chatMessage != null) {
            // On error the resume card is still posted, just without the contacted-users tip.
            ItemEvent2.post(chatMessage);
        }
        ToastUtils.showWithType(this, msg, 2);
        MethodBeat.o(55534);
    }

    /**
     * A picked location goes on the bus; the chat fragment of this screen sends it as a location
     * message.
     */
    @Override
    public void onLocationLoaded(com.melverel.cloudoffice.UI.Message.entity.LocationInfo location) {
        de.greenrobot.event.EventBus.getDefault().post(location);
    }

    @Override
    public void showLocationError(int code, String msg) {
        ToastUtils.showWithType(this, msg, 2);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(55535);
        super.onDestroy();
        chatMessage = null;
        ContactEditNotifier.getInstance().removeObserver(this);
        if (contactLoader != null)
            ContactPresenter.attachTo(contactLoader, this);
        MethodBeat.o(55535);
    }

    @Override
    public void onResponseLoaded(BaseResponse baseResponse) {

    }

    @Override
    public void onResponseUpdated(BaseResponse baseResponse) {

    }

    @Override
    public void onNoteLoaded(ResumeNote status) {
        MethodBeat.i(55536);
        if (status != null) {
            if (status.isSuccess()) {
                // The returned content is kept as the interview number, which is passed on when
                // the schedule screen opens.
                interviewNo = status.getContent();
                status.getResumeId();
                status.getState();
                scheduleInterview();
            }
        }
        MethodBeat.o(55536);
    }

    @Override
    public void onNoteUpdated(ResumeNote resumeNote) {
        MethodBeat.i(55537);
        ToastUtils.show(this, resumeNote.getMessage());
        MethodBeat.o(55537);
    }

    @Override
    protected void updateMenuState() {
    }

    @Override
    public void onValueLoaded(ValueResult status) {

    }

    @Override
    public void onDetailLoaded(ResumeDetailResult status) {

    }

    @Override
    public void onAllowLoaded(RecruitAllowResult status) {

    }

    @Override
    public void onStatusListLoaded(ResumeStatusList result) {

    }

    @Override
    public void onIdLoaded(IdResult result) {

    }

    @Override
    public void onStringLoaded(StringResult result) {

    }

    @Override
    public void onLinkLoaded(LinkResult result) {

    }

    @Override
    public void onValueUpdated(ValueResult error) {

    }

    @Override
    public void onDetailUpdated(ResumeDetailResult error) {

    }

    @Override
    public void onAllowUpdated(RecruitAllowResult error) {

    }


    @Override
    public void onIdUpdated(IdResult error) {

    }


    public void onRetryRequested() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 简历状态变化时刷新页面
     *
     * @param event
     */
    public void onEventMainThread(ResumeStatusEvent event) {
        MethodBeat.i(55538);
        if (event != null && !TextUtils.isEmpty(event.getStatus())) {
            // The event status must be numeric; otherwise Integer.valueOf throws. Unlike onCreate,
            // this path always makes the subtitle visible, even when the status has no text.
            resumeStatus = Integer.valueOf(event.getStatus());
            sub_title.setVisibility(View.VISIBLE);
            int statusText = getStatusTextRes(resumeStatus);
            if (statusText != 0) {
                sub_title.setText(statusText);
            }
            if (resumeStatus == -1 || resumeStatus == -2) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                employmen_tv.setVisibility(View.VISIBLE);
                spannableString.append(getResources().getString(R.string.a8k));
                String status = resumeStatus == -1 ? getResources().getString(R.string.cer) : getResources().getString(R.string.cb7);
                spannableString.append(status);
                spannableString.append(getResources().getString(R.string.a8j));
                int startIndex = 0;
                int endIndex = 0;
                if (spannableString.toString().indexOf(status) != -1) {
                    startIndex = spannableString.toString().indexOf(status);
                    endIndex = startIndex + status.length();
                }
                int color = resumeStatus == -1 ? getResources().getColor(R.color.ds) : getResources().getColor(R.color.fq);
                spannableString.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                employmen_tv.setMovementMethod(LinkMovementMethod.getInstance());
                employmen_tv.setText(spannableString);
            } else {
                employmen_tv.setVisibility(View.GONE);
            }
            // The category and extra info are replaced by the event values, which can be null, and
            // openChatDetail reads them later.
            resumeCategoryId = event.getManagerUid();
            resumeExtraInfo = event.getManagerName();
        }
        MethodBeat.o(55538);
    }

    public void onEventMainThread(PlaceholderEvent event) {
        MethodBeat.i(55539);
        // A refresh event reloads the resume detail through requestResumeDetail, following the
        // same type rules.
        if (event.isRefresh()) {
            requestResumeDetail();
        }
        MethodBeat.o(55539);
    }

    @Override
    public void sendTextMessage(String message, boolean end) {
        MethodBeat.i(55540);
        // The end flag is ignored, and text is always sent with false.
        super.sendText(message, false);
        MethodBeat.o(55540);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodBeat.i(55541);
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
        MethodBeat.o(55541);
    }

    @Override
    public void onToolbarAction(ToggleIcon toggleIcon) {
        MethodBeat.i(55542);
        int text = toggleIcon.getText();
        if (text == R.string.c5f) {
            // In a single chat, no gid is given to the picker.
            openPicker(isSingleChat ? null : gid, inputBar.getInputOption());
        } else if (text == R.string.di1) {
            openFileChooser();
        }
        // The base handler runs for every toolbar action, including the two handled above.
        super.onToolbarAction(toggleIcon);
        MethodBeat.o(55542);
    }

    /**
     * 简历状态对应的副标题文字，0 表示无
     */
    private int getStatusTextRes(int status) {
        // Maps a resume status to its subtitle string. -2 and -1 reuse the same strings as the
        // banner, and unknown values return 0.
        switch (status) {
            case -2:
                return R.string.cb7;
            case -1:
                return R.string.cer;
            case 0:
                return R.string.ceq;
            case 1:
                return R.string.cc6;
            case 2:
                return R.string.cci;
            case 3:
                return R.string.cgl;
            case 4:
                return R.string.cc1;
            case 5:
                return R.string.dfd;
            case 6:
                return R.string.cc5;
            default:
                return 0;
        }
    }

    /**
     * Builds the intent extras for this screen. The keys must match the ones onCreate reads.
     * Fields that are never set default to 0 or null.
     */
    public static class CommunicateRecruitBuilder extends AbsChatBuilder {

        private int resumeStatus;
        private int resumeId;
        private int resumeType;
        private String resumeAnswer;

        public CommunicateRecruitBuilder(Context ctx) {
            super(ctx);
        }

        public CommunicateRecruitBuilder setResumeStatus(int resumeStatus) {
            this.resumeStatus = resumeStatus;
            return this;
        }

        public CommunicateRecruitBuilder setResumeId(int id) {
            this.resumeId = id;
            return this;
        }

        /**
         * 设置简历类型
         *
         * @param type 简历类型
         * @return
         */
        public CommunicateRecruitBuilder setResumeType(int type) {
            this.resumeType = type;
            return this;
        }


        @Override
        protected Bundle buildBundle() {
            MethodBeat.i(56260);
            Bundle bundle = super.buildBundle();
            // These keys are the class's static key names. Changing one here without changing it
            // in onCreate would silently fall back to 0 or null.
            bundle.putInt(resumeIdKey, resumeId);
            bundle.putInt(resumeStatusKey, resumeStatus);
            bundle.putInt(resumeTypeKey, resumeType);
            bundle.putString(resumeAnswerKey, resumeAnswer);
            MethodBeat.o(56260);
            return bundle;
        }
    }
}
