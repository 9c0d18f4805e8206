package com.melverel.cloudoffice.UI.Task.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPublishActivity;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView.PagedPostData;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView.PostData;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView.SelectedItem;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.DateTimeUtil;
import com.melverel.cloudoffice.Util.DateUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.material.SwitchButton;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * <br>Description: 投票类型发布
 */
@Deprecated
public class VotePublishFragment extends PublishBaseFragment {

    /**
     * Holds every option row: the two fixed rows at child index 0 and 1, then added rows. Child
     * counts here drive the 20-row cap, the hint numbers and the max-choice list.
     */
    @BindView(R.id.line_vote_item)
    LinearLayout mLineItemView;

    @BindView(R.id.line_vote_item1)
    View mLineItem1;

    @BindView(R.id.line_vote_item2)
    View mLineItem2;

    @BindView(R.id.line_add_vote_item)
    TextView mAddItemView;

    @BindView(R.id.tv_vote_deadline)
    TextView mDeadlineTv;

    @BindView(R.id.switch_choose)
    SwitchButton mMultiChooseBtn;

    @BindView(R.id.switch_privacy)
    SwitchButton mPrivacyBtn;

    @BindView(R.id.tv_vote_participant)
    TextView mVoteMemberTv;

    @BindView(R.id.tv_vote_result)
    TextView mVisibilityTv;

    @BindView(R.id.line_max_choices)
    View mLineMaxChoicesView;

    @BindView(R.id.tv_max_choices)
    TextView mMaxChoicesTv;

    /**
     * Built fresh in onActivityCreated; getPublishData refills its items on each call.
     */
    PagedPostData mPostData; // 选项和投票数据
    EditText mFirstItemEdit;
    EditText mSecondItemEdit;
    ImageView mFirstClearImage;
    ImageView mSecondClearImage;

    ArrayList<EditText> mItemEdits = new ArrayList<EditText>(2);// 所有选项文字输入框
    /**
     * Keyed by option position, shifted down when a row is removed. Clearing stores an empty string
     * rather than removing the key, so a cleared slot reads as "" and a never-set slot reads as
     * null.
     */
    SparseArray<String> mItemImageUrls = new SparseArray<String>(2);// 所有选择图片的url

    BatchUploader mUploader;
    ArrayList<SelectedItem> mVoteItems = new ArrayList<SelectedItem>(2);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPostData = new PagedPostData();
        mPostData.gid = groupId;
        mPostData.parentTaskId = contactGroupName;
        mPostData.parentSchType = selectorRequestCode;
        // Carries over only the edit id and key from the activity's editing data, then consumes it
        // so it is not applied twice.
        if (((TaskPublishActivity) getActivity()).mEditingPostData != null) {
            mPostData.editId = ((TaskPublishActivity) getActivity()).mEditingPostData.editId;
            mPostData.editKey = ((TaskPublishActivity) getActivity()).mEditingPostData.editKey;
            ((TaskPublishActivity) getActivity()).consumeEditingPostData();
        }
        // Runs after mPostData exists, because initItemViews writes the default deadline into it.
        initItemViews();
        mMultiChooseBtn.setOnCheckedChangeListener((buttonView, isChecked) -> onMultiChooseChecked(isChecked));

        mPrivacyBtn.setOnCheckedChangeListener((buttonView, isChecked) -> onPrivacyChecked(isChecked));
    }

    private void onMultiChooseChecked(boolean isChecked) {
        updateMultiChoose();
    }

    private void onPrivacyChecked(boolean isChecked) {
        updatePrivacy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wg;
    }

    private void initItemViews() {
        mFirstItemEdit = (EditText) mLineItem1.findViewById(R.id.edt_vote_item);
        mSecondItemEdit = (EditText) mLineItem2.findViewById(R.id.edt_vote_item);
        mFirstClearImage = (ImageView) mLineItem1.findViewById(R.id.iv_item_clear_img);
        mSecondClearImage = (ImageView) mLineItem2.findViewById(R.id.iv_item_clear_img);

        final ImageView i1 = (ImageView) mLineItem1.findViewById(R.id.iv_item_img);
        i1.setOnClickListener((v) -> {
            onFirstImageClick(i1,v);
        });

        final ImageView i2 = (ImageView) mLineItem2.findViewById(R.id.iv_item_img);
        i2.setOnClickListener((v) -> {
            onSecondImageClick(i2,v);
        });

        mFirstClearImage.setOnClickListener((v) -> {
            onFirstClearClick(i1,v);
        });

        mSecondClearImage.setOnClickListener((v) -> {
            onSecondClearClick(i2,v);
        });

        mFirstItemEdit.setHint(R.string.bcn);
        mSecondItemEdit.setHint(R.string.bco);

        mFirstItemEdit.setOnTouchListener((v, event) -> onFirstItemTouch(v,event));

        mSecondItemEdit.setOnTouchListener((v, event) -> onSecondItemTouch(v,event));

        mItemEdits.add(mFirstItemEdit);
        mItemEdits.add(mSecondItemEdit);

        // The default deadline is today at 23:59, for example 18:00 becomes 23:59 on the same day.
        // Seconds are not reset, but the minute-level format drops them.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        String currentDeadline = DateTimeUtil.formatMinute(c.getTime());
        mDeadlineTv.setText(currentDeadline);
        mPostData.deadline = currentDeadline;
    }

    private boolean onSecondItemTouch(View v, MotionEvent event) {
        onInputTouched();
        // Returning false leaves the touch to the EditText, so focus and the cursor still behave
        // as usual.
        return false;
    }

    /**
     * An option field was touched: the keyboard comes up, so the full record panel gives way.
     */
    private void onInputTouched() {
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).onFullRecordFinished(true);
        }
    }

    private boolean onFirstItemTouch(View v, MotionEvent event) {
        onInputTouched();
        return false;
    }

    private void onSecondClearClick(ImageView i2, View v) {
        // The first two rows always use keys 0 and 1, matching their places in mItemEdits.
        mItemImageUrls.put(1, "");
        i2.setImageResource(R.drawable.a8t);
        mSecondClearImage.setVisibility(View.GONE);
    }

    private void onFirstClearClick(ImageView i1, View v) {
        mItemImageUrls.put(0, "");
        i1.setImageResource(R.drawable.a8t);
        mFirstClearImage.setVisibility(View.GONE);
    }

    private void onSecondImageClick(ImageView i2, View v) {
        pickItemImage(1, i2);
    }

    private void onFirstImageClick(ImageView i1, View v) {
        pickItemImage(0, i1);
    }


    public void pickItemImage(final int index, final ImageView iv) {
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).pickPhoto(photo -> {
                uploadItemImage(index, iv, photo);
            });
        }
    }

    private void uploadItemImage(int index, ImageView iv, LocalPhoto photo) {
        // A one-item batch. The "-1" passed to MessageItem is used as it stands.
        final MessageItem attachTemp = new MessageItem(groupId, "-1", photo.getPath(), photo.getFileName());
        attachTemp.setOriginal(photo.original);

        final ArrayList<MessageItem> itemsToSend = new ArrayList<MessageItem>();
        itemsToSend.add(attachTemp);
        mUploader = new BatchUploader(getActivity(), itemsToSend);
        mUploader.setListener(new BatchUploader.Listener() {
            @Override
            public void onItem(MessageItem item) {
                // onItem is treated as the per-item failure path. It shows the item's error
                // message and hides the progress.
                ToastUtils.show(getActivity(), item.getErrorMessage());
                if (getActivity() instanceof TaskPublishActivity) {
                    ((TaskPublishActivity) getActivity()).hideProgress();
                }
            }

            @Override
            public void onComplete(String errMsg, String serverUrl) {
                if (getActivity() instanceof TaskPublishActivity) {
                    ((TaskPublishActivity) getActivity()).hideProgress();
                }
                // Commas are stripped from the returned URL before it is stored. The preview loads
                // the local file, not the server copy.
                mItemImageUrls.put(index, serverUrl.replace(",", ""));
                // serverUrl is dereferenced without a null check, so this relies on onComplete
                // always passing a URL.
                UrlUtils.loadImage(iv, "file:///" + photo.getPath());

                if (index == 0) {
                    mFirstClearImage.setVisibility(View.VISIBLE);
                } else if (index == 1){
                    mSecondClearImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onProgress(int current, int maxCount) {
                if (getActivity() instanceof TaskPublishActivity) {
                    ((TaskPublishActivity) getActivity()).showProgress();
                }
            }
        });

        mUploader.start();
    }

    @OnClick(R.id.line_add_vote_item)
    public void addItemInLayout() {
        // Counts the two fixed rows, so at most 18 rows can be added before the limit of 20.
        int childCount = mLineItemView.getChildCount();
        if (childCount >= 20) {
            Logger.debug("too much item!");
            return;
        }

        final View voteItemView = View.inflate(getActivity(), R.layout.xl, null);
        View deleteView = voteItemView.findViewById(R.id.iv_item_delete);
        deleteView.setVisibility(View.VISIBLE);

        final EditText et = (EditText) voteItemView.findViewById(R.id.edt_vote_item);
        ImageView imageView = (ImageView) voteItemView.findViewById(R.id.iv_item_img);

        deleteView.setOnClickListener((v) -> {
            removeItemView(voteItemView,et,v);
        });

        // The hint number is one more than the child count before adding, for example a third row
        // gets 3.
        et.setHint(getString(R.string.bcm, childCount + 1));
        et.setOnTouchListener((v, event) -> onAddedItemTouch(v,event));

        imageView.setOnClickListener((v) -> {
            // The row's current position in mItemEdits becomes this row's image key.
            onAddedItemImageClick(mItemEdits.indexOf(et),imageView,v);
        });

        mLineItemView.addView(voteItemView);
        mItemEdits.add(et);

        if (mLineItemView.getChildCount() >= 20) {
            mAddItemView.setVisibility(View.GONE);
        }
    }

    private void onAddedItemImageClick(int index,ImageView iv, View v) {
        pickItemImage(index, iv);
    }

    private boolean onAddedItemTouch(View v, MotionEvent event) {
        onInputTouched();
        return false;
    }

    private void removeItemView(View voteItemView, EditText et, View v) {
        mLineItemView.removeView(voteItemView);
        mLineItemView.postInvalidate();
        // Removing a row drops its entry in mItemImageUrls and shifts later keys down by one.
        int index = mItemEdits.indexOf(et);
        mItemEdits.remove(et);
        for (int i = index; index >= 0 && i <= mItemEdits.size(); i++) {
            String url = mItemImageUrls.get(i + 1);
            if (url == null) {
                mItemImageUrls.remove(i);
            } else {
                mItemImageUrls.put(i, url);
            }
        }

        refreshItemHints();
        if (mLineItemView.getChildCount() < 20) {
            mAddItemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renumbers only the added rows (index 2 onward) after a removal. The fixed rows keep their
     * own hints.
     */
    private void refreshItemHints() {
        int childCount = mLineItemView.getChildCount();
        for (int i = 2; i < childCount; i++) {
            EditText et = (EditText) mLineItemView.getChildAt(i).findViewById(R.id.edt_vote_item);
            et.setHint(getString(R.string.bcm, i + 1));
        }
    }

    @OnClick(R.id.line_deadline)
    public void onClickDeadline() {
        // Reopens the picker at the current deadline. If that text cannot be parsed, it starts
        // from now.
        long beginTime = 0;
        try {
            beginTime = DateUtils.parseDateWithPattern(mPostData.deadline, "yyyy-MM-dd HH:mm");
        } catch (Exception e) {
            beginTime = Calendar.getInstance().getTimeInMillis();
        }

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(beginTime);

        showDateTimePicker((time) -> {
            setDeadline(time);
        }, R.string.d53, false, c);
    }

    private void setDeadline(String time) {
        mDeadlineTv.setText(time);
        mPostData.deadline = time;
    }

    @OnClick(R.id.line_max_choices)
    public void onClickMaxChoices() {
        final MessageDialogs.ListDialogBuilder listDialogBuilder = new MessageDialogs.ListDialogBuilder(getActivity());
        final String[] choices = buildChoiceOptions();

        listDialogBuilder.setItems(choices, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    mMaxChoicesTv.setText(choices[which]);
                    mPostData.maxChoices = Integer.parseInt(choices[which]);
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        });
        AlertDialog dialog = listDialogBuilder.buildListDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    String[] buildChoiceOptions() {
        // Offers 2 up to the total option count. For example, 5 rows gives the choices "2" to "5".
        // With only the two fixed rows, the list holds just "2".
        final int maxChoicesCount = mLineItemView.getChildCount() - 1;
        String[] choices = new String[maxChoicesCount];

        for (int i = 0; i < maxChoicesCount; i++) {
            choices[i] = String.valueOf(i + 2);
        }
        return choices;
    }

    @OnClick(R.id.tv_vote_result)
    public void onClickResult() {
        final MessageDialogs.ListDialogBuilder listDialogBuilder = new MessageDialogs.ListDialogBuilder(getActivity());
        final String[] results = getActivity().getResources().getStringArray(R.array.bt);

        listDialogBuilder.setItems(results, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mVisibilityTv.setText(results[which]);
                // Stored 1-based: the first entry of the array becomes 1.
                mPostData.resultVisibility = which + 1;
            }
        });
        listDialogBuilder.buildListDialog().show();
    }

    public void updateMultiChoose() {
        mPostData.multiChoice = mMultiChooseBtn.isChecked() ? 1 : 0;
        mLineMaxChoicesView.setVisibility(mMultiChooseBtn.isChecked() ? View.VISIBLE : View.GONE);
        // Turning multi-choice on resets the limit to 2, the lowest listed option, whatever was
        // picked before. Turning it off stores 0. The label in mMaxChoicesTv follows the reset.
        mPostData.maxChoices = mMultiChooseBtn.isChecked() ? 2 : 0;
        if (mMultiChooseBtn.isChecked()) {
            mMaxChoicesTv.setText(String.valueOf(2));
        }
    }

    public void updatePrivacy() {
        mPostData.privacy = mPrivacyBtn.isChecked() ? 1 : 0;
    }

    @OnClick(R.id.line_vote_participant)
    public void onClickParticipant() {
        openContactSelectorForSelected(R.string.aig, 0);
    }

    public void onEventMainThread(ContactSelection selection) {
        // Accepts only selections tagged "PublishBaseFragment" (case-insensitive). Null or other
        // tags are ignored.
        if (selection == null || !"PublishBaseFragment".equalsIgnoreCase(selection.sign)) {
            return;
        }

        selection.deselectFiltered();

        bindContactSelection(selection, mVoteMemberTv, 6, mPostData);
    }


    @Override
    public PostData getPublishData() {
        // Rebuilt from the input boxes on every call, so repeated calls do not duplicate items.
        mPostData.items.clear();
        int count = mItemEdits.size();
        for (int index = 0; index < count; index++) {
            EditText et = mItemEdits.get(index);
            String requiredURL = et.getText().toString().trim();
            SelectedItem item = new SelectedItem(requiredURL);
            // Matched by list position, so the option order and the image keys must agree. A slot
            // with no image gives null.
            item.imageUrl = mItemImageUrls.get(index);
            mPostData.items.add(item);
        }
        return mPostData;
    }

}
