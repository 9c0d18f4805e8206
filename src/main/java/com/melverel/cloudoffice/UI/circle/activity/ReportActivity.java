/*
 * Lets the user report a topic, or a user, within a circle. onCreate reads the ids from the
 * intent, registers on EventBus and calls the setupViews hook. Picked media reach tagText by two
 * paths: onReady from the capture base, and MediaSelectEvent posts. The reply menu action runs
 * submitReport, which checks for a required image, shows the dialog, uploads any images through
 * BatchUploader and then calls report, which posts topics/report via AppTitleLoader. onReported
 * hides the dialog and finishes on success, and onDestroy unregisters and cancels the latest
 * uploader.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseCaptureActivity;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.request.AppTitleLoader;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.plugin.gallery.album.c.MediaSelectEvent;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 举报：选择举报类型，填写说明，可附一张图片；图片先上传，再把举报发到圈子（topics/report）。
 * 子类给出具体的类型按钮（setupViews）和提交流程（submitReport）。
 */
public class ReportActivity extends BaseCaptureActivity implements View.OnClickListener {

    EditText edt;
    View mPornographicView;
    View mCheatView;
    View mHarassView;
    View mTortView;
    View mOtherView;
    View mChooseImage;
    RadioButton mPornographicCheckbox;
    RadioButton mCheatCheckbox;
    RadioButton mHarassCheckbox;
    RadioButton mTortCheckbox;
    RadioButton mOtherCheckbox;
    TextView mRequiredText;
    TextView mImageNameText;
    ScrollView scroll;

    protected String gid;
    protected String userId;
    protected String topicId;
    protected String resumeId;
    protected boolean fromCard;
    /**
     * The last picked media, whose images go with the report.
     */
    protected AlbumGroup tagText;
    private LoadDialog loadDialog;
    private BatchUploader uploader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            gid = extras.getString("gid");
            userId = extras.getString("user_id");
            topicId = extras.getString("tid");
            resumeId = extras.getString("resume_id");
            fromCard = extras.getBoolean("from_card");
        }
        // This registration pairs with the unregister in onDestroy; without it, onEventMainThread
        // never receives MediaSelectEvent posts.
        EventBus.getDefault().register(this);
        if (mChooseImage != null) {
            mChooseImage.setOnClickListener(this);
        }
        setupViews();
    }

    /**
     * Hook for the report type views; called once the content is bound.
     */
    protected void setupViews() {
    }

    @Override
    public void onClick(View v) {
        if (mChooseImage != null && v == mChooseImage) {
            openImagePicker();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, R.id.reply, 0, R.string.cp2).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.reply) {
            submitReport();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void openImagePicker() {
        startMediaChoice(1, tagText);
    }

    @Override
    protected void onReady(String outputPath, AlbumGroup group) {
        super.onReady(outputPath, group);
        // The group from the capture flow replaces any earlier pick; submitReport and
        // checkImageRequired read the images from tagText.
        tagText = group;
    }

    @Override
    protected void onLocalPhotoChosen(LocalPhoto item) {
        if (mImageNameText != null) {
            mImageNameText.setText(item.getFileName());
        }
    }

    public void onEventMainThread(MediaSelectEvent mediaSelectEvent) {
        if (mediaSelectEvent != null && mediaSelectEvent.getItem() != null) {
            // An event without an item leaves the earlier pick in place.
            tagText = mediaSelectEvent.getItem();
        }
    }

    /**
     * Without images the report goes out at once.
     */
    protected void submitReport() {
        if (!checkImageRequired()) {
            return;
        }
        // The dialog stays up through the upload and the request; it is hidden on an upload error
        // or when the report response arrives.
        showLoading(R.string.c7q);
        // A null tagText, or a group with no items for this user, takes the direct path and sends
        // no image.
        List<MessageItem> images = tagText != null ? tagText.toMessageItems(userId) : null;
        if (images != null && !images.isEmpty()) {
            uploadImages(images);
        } else {
            // From this class, type is always 0 and contact is always empty; the text is taken
            // from edt, or is "" when edt is absent.
            report(0, edt != null ? edt.getText().toString() : "", "", "");
        }
    }

    /**
     * A picture is required when the page shows the required mark.
     */
    protected boolean checkImageRequired() {
        // The check runs before the dialog is shown, so a blocked submit leaves no dialog to
        // dismiss.
        boolean required = mRequiredText != null && mRequiredText.getVisibility() == View.VISIBLE;
        if (required && (tagText == null || tagText.toMessageItems(userId).isEmpty())) {
            if (scroll != null) {
                // Nothing is sent; the page only scrolls to its bottom.
                scroll.fullScroll(View.FOCUS_DOWN);
            }
            return false;
        }
        return true;
    }

    /**
     * Uploads the images; each finished one calls onUploadFinished with its id and address.
     */
    protected void uploadImages(List<MessageItem> images) {
        // Each submit replaces the field, so onDestroy cancels only the most recent uploader.
        uploader = new BatchUploader(this, images);
        uploader.setListener(new BatchUploader.Listener() {
            @Override
            public void onItem(MessageItem item) {
                // A failed item hides the dialog and shows the upload error for this circle; the
                // report is sent only from onComplete.
                hideLoading();
                ToastUtils.showUploadError(ReportActivity.this, gid, item.getState(), item.getMessage());
            }

            @Override
            public void onComplete(String id, String imageUrl) {
                onUploadFinished(id, imageUrl);
            }

            @Override
            public void onProgress(int progress, int total) {
            }
        });
        uploader.start();
    }

    public void onUploadFinished(String id, String imageUrl) {
        // The uploaded address goes into the image field, and the text is read from edt again at
        // this point.
        report(0, edt != null ? edt.getText().toString() : "", "", imageUrl);
    }

    /**
     * Sends the report of the topic (or, without a topic, of the user) in the circle.
     */
    protected void report(int type, String text, String contact, String imagePath) {
        RequestParams params = new RequestParams();
        params.put("c", "topics");
        params.put("m", "report");
        params.put("gid", gid);
        // Without a topic id, the user id is sent in tid, so reporting a user uses the same field
        // as reporting a topic.
        params.put("tid", TextUtils.isEmpty(topicId) ? userId : topicId);
        // Optional fields are left out when empty rather than sent blank.
        if (!TextUtils.isEmpty(resumeId)) {
            params.put("resume_id", resumeId);
        }
        params.put("type", String.valueOf(type));
        if (!TextUtils.isEmpty(text)) {
            params.put("report_text", text);
        }
        if (!TextUtils.isEmpty(contact)) {
            params.put("contact", contact);
        }
        if (!TextUtils.isEmpty(imagePath)) {
            params.put("image", imagePath);
        }
        AppTitleLoader loader = new AppTitleLoader(params, this, true);
        loader.setCallback(result -> onReported((ListResponse) result));
        loader.execute(HttpMethod.Post);
    }

    private void onReported(ListResponse response) {
        hideLoading();
        // As in the upload path, the dialog is hidden before this check, so a screen that is
        // already closing gets no toast.
        if (isFinishing()) {
            return;
        }
        if (response != null && response.isState()) {
            ToastUtils.show(this, response.getMessage());
            finish();
        } else if (response != null) {
            ToastUtils.show(this, response.getMessage(), 2);
        }
    }

    protected void showLoading(int messageRes) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.setMessage(messageRes);
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        // The isShowing guard makes repeated calls harmless, for instance when an upload error and
        // a response both arrive.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (uploader != null) {
            uploader.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }
}
