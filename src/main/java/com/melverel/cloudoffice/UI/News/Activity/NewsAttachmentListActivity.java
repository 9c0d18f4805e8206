package com.melverel.cloudoffice.UI.News.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Adapter.AttachmentListAdapter;
import com.melverel.cloudoffice.UI.News.model.NewsAttachmentList;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;

import java.util.ArrayList;

/**
 * 资讯附件列表：已上传的附件与本地待传文件；mode 1 为已发布资讯（带 newsId），0 为编辑中的草稿。
 */
public class NewsAttachmentListActivity extends NewsBaseActivity {

    public static final String KEY_ATTACHMENTS = "key_attachments";
    public static final String KEY_LOCAL_FILES = "key_local_files";
    public static final String KEY_MODE = "key_mode";
    public static final String KEY_NEWS_ID = "key_news_id";
    public static final String KEY_CAN_EDIT = "key_can_edit";

    private NewsAttachmentList attachments;
    private ArrayList<UploadInfo> localFiles;
    private int mode;
    private String newsId;
    private boolean canEdit;

    public static void launch(Context context, String gid, NewsAttachmentList attachments, ArrayList<UploadInfo> localFiles,
                              int mode, String newsId, boolean canEdit) {
        Intent intent = new Intent(context, NewsAttachmentListActivity.class);
        intent.putExtra("key_common_gid", gid);
        intent.putExtra(KEY_ATTACHMENTS, attachments);
        intent.putExtra(KEY_LOCAL_FILES, localFiles);
        intent.putExtra(KEY_MODE, mode);
        intent.putExtra(KEY_NEWS_ID, newsId);
        intent.putExtra(KEY_CAN_EDIT, canEdit);
        context.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        attachments = intent.getParcelableExtra(KEY_ATTACHMENTS);
        localFiles = (ArrayList<UploadInfo>) intent.getSerializableExtra(KEY_LOCAL_FILES);
        mode = intent.getIntExtra(KEY_MODE, 0);
        newsId = intent.getStringExtra(KEY_NEWS_ID);
        canEdit = intent.getBooleanExtra(KEY_CAN_EDIT, false);
        ListView listView = new ListView(this);
        AttachmentListAdapter adapter = new AttachmentListAdapter(this);
        if (attachments != null && attachments.getAttachments() != null) {
            adapter.setItems(attachments.getAttachments());
        }
        listView.setAdapter(adapter);
        View container = findViewById(R.id.layout_fragment_group);
        ViewGroup parent = container instanceof ViewGroup ? (ViewGroup) container : (ViewGroup) findViewById(android.R.id.content);
        parent.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.g2;
    }
}
