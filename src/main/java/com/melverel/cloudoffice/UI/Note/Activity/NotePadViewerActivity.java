/*
 * Opens an existing note on the write activity's screen, then adjusts two header views from the
 * intent extras: the public marker and the progress bar.
 */
package com.melverel.cloudoffice.UI.Note.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.cloudoffice.View.TagGroup;

/**
 * 笔记查看页：在编辑页的基础上打开已有笔记（NID_EXTRA），公开的笔记在标题栏标出。
 */
public class NotePadViewerActivity extends NotePadWriteActivity {

    ImageButton back_btn2;
    ImageButton forward_btn2;
    TextView note_time2;
    TextView toolbarTitle;
    TextView toolbar_public;
    TagGroup tag_group;
    RedCircleView tvSelectTagCount;
    LinearLayout editor;
    RelativeLayout viewContainer;
    RelativeLayout bottom_bar;
    FrameLayout congtent;
    FrameLayout noteOpContainer;
    ProgressBar progressBar;

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, NotePadViewerActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * Each view field is null-checked, so a layout without that view leaves the screen unchanged
     * instead of crashing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The marker shows only when the "ispublic" extra equals 1. A missing extra reads as 0 and
        // a missing bundle counts as not public, so both hide it; NoteListFragment.openNote fills
        // this extra from the note item.
        boolean isPublic = extras != null && extras.getInt("ispublic") == 1;
        if (toolbar_public != null) {
            toolbar_public.setVisibility(isPublic ? View.VISIBLE : View.GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
