package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.PictureBrowserActivity;
import com.melverel.cloudoffice.UI.CommonUI.Model.ItemGroup;
import com.melverel.cloudoffice.UI.CommonUI.Model.LabelItem;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.plugin.gallery.album.c.MediaSelectEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报页面
 */

public class ReportActivityV2 extends ReportActivity {

  @BindView(R.id.report_politics)
  TextView report_politics;
  @BindView(R.id.report_violent)
  TextView report_violent;
  @BindView(R.id.report_pornog)
  TextView report_pornog;
  @BindView(R.id.report_tort)
  TextView report_tort;
  @BindView(R.id.report_flase)
  TextView report_flase;
  @BindView(R.id.report_attack)
  TextView report_attack;
  @BindView(R.id.report_content)
  TextView report_content;
  @BindView(R.id.report_other)
  TextView report_other;

  @BindView(R.id.et_contact)
  EditText et_contact;

  @BindView(R.id.show_image_layout)
  FrameLayout image_layout;
  @BindView(R.id.image)
  ImageView image;
  @BindView(R.id.delete_image)
  ImageView delete_image;

  int reportType;

  /**
   * Holds at most the picked images of one selection event; only the first is previewed, and the
   * list is what gets uploaded.
   */
  private List<MessageItem> images;
  boolean needImage;

  /**
   * Server codes for the eight report buttons, in the order politics, violent, pornog, tort,
   * flase, attack, content, other; onClick indexes it by position.
   */
  protected static int[] reportTypes = new int[]{
          1,
          2,
          3,
          4,
          5,
          6,
          7,
          8
  };

  public ReportActivityV2() {
    MethodBeat.i(86064);
    images = new ArrayList<>();
    MethodBeat.o(86064);
  }

  /**
   * The topic id is put only when non-empty, so a missing "tid" extra and an empty one both reach
   * the report page as absent.
   */
  public static void start(Context context, String gid, String uid, boolean isDetail, String topicId) {
    MethodBeat.i(86065);
    Intent intent = new Intent(context, ReportActivityV2.class);
    Bundle bundle = new Bundle();
    bundle.putString("user_id", uid);
    bundle.putString("gid", gid);
    if (!TextUtils.isEmpty(topicId)) {
      bundle.putString("tid", topicId);
    }
    bundle.putBoolean("from_card", isDetail);

    intent.putExtras(bundle);
    context.startActivity(intent);
    MethodBeat.o(86065);
  }


    /**
     * The same as the shorter start method, but it also puts "resume_id", even when that value is
     * null.
     */
    public static void start(Context context,String gid,String uid,boolean isDetail, String topicId,String resume_id){
        MethodBeat.i(86066);
        Intent intent = new Intent(context,ReportActivityV2.class);
        Bundle bundle = new Bundle();
        bundle.putString("user_id",uid);
        bundle.putString("gid",gid);
        if (!TextUtils.isEmpty(topicId)){
            bundle.putString("tid",topicId);
        }
        bundle.putBoolean("from_card",isDetail);
        bundle.putString("resume_id",resume_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
        MethodBeat.o(86066);
    }


    @Override
    protected void setupViews() {
        MethodBeat.i(86067);
        // "Other" is the preselected default, so reportType is always set before the first submit.
        report_other.setSelected(true);
        reportType = reportTypes[7];
        //设置监听事件
        report_politics.setOnClickListener(this);
        report_violent.setOnClickListener(this);
        report_pornog.setOnClickListener(this);
        report_tort.setOnClickListener(this);
        report_flase.setOnClickListener(this);
        report_attack.setOnClickListener(this);
        report_content.setOnClickListener(this);
        report_other.setOnClickListener(this);

        applyReportButtonStyle(report_politics);
        applyReportButtonStyle(report_violent);
        applyReportButtonStyle(report_pornog);
        applyReportButtonStyle(report_tort);
        applyReportButtonStyle(report_flase);
        applyReportButtonStyle(report_attack);
        applyReportButtonStyle(report_content);
        applyReportButtonStyle(report_other);
        MethodBeat.o(86067);
    }

    void applyReportButtonStyle(TextView button){
        MethodBeat.i(86068);
        int blueColor = Color.parseColor("#FF4F74AA");
        // mutate() keeps state changes on this button's drawable from being shared with the other
        // seven buttons.
        StateListDrawable stateListDrawable = (StateListDrawable) CalendarUtils.createStrokedStateDrawable(this, Color.WHITE, blueColor, blueColor, blueColor, 2, 1, Color.parseColor("#FBFCFF"), blueColor, DisplayUtil.dp2px(this, 4.0F), 2, Color.parseColor("#DEE6FB")).mutate();
        ThemeDrawableUtils.setViewBackground(button,stateListDrawable);
        MethodBeat.o(86068);
    }

    private void clearSelection(){
        MethodBeat.i(86069);
        report_politics.setSelected(false);
        report_violent.setSelected(false);
        report_pornog.setSelected(false);
        report_tort.setSelected(false);
        report_flase.setSelected(false);
        report_attack.setSelected(false);
        report_content.setSelected(false);
        report_other.setSelected(false);
        MethodBeat.o(86069);
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(86070);
        // The base handler runs first for every click; the switch only updates this page's single
        // selection.
        super.onClick(v);
        switch (v.getId()){
            case R.id.report_politics:
                // Clearing all buttons first keeps exactly one button selected, matching
                // reportType.
                clearSelection();
                report_politics.setSelected(true);
                reportType = reportTypes[0];
                break;
            case R.id.report_violent:
                clearSelection();
                report_violent.setSelected(true);
                reportType = reportTypes[1];
                break;
            case R.id.report_pornog:
                clearSelection();
                report_pornog.setSelected(true);
                reportType = reportTypes[2];
                break;
            case R.id.report_tort:
                clearSelection();
                report_tort.setSelected(true);
                reportType = reportTypes[3];
                break;
            case R.id.report_flase:
                clearSelection();
                report_flase.setSelected(true);
                reportType = reportTypes[4];
                break;
            case R.id.report_attack:
                clearSelection();
                report_attack.setSelected(true);
                reportType = reportTypes[5];
                break;
            case R.id.report_content:
                clearSelection();
                report_content.setSelected(true);
                reportType = reportTypes[6];
                break;
            case R.id.report_other:
                clearSelection();
                report_other.setSelected(true);
                reportType = reportTypes[7];
                break;
            default:
        }
        MethodBeat.o(86070);
    }

    @OnClick(R.id.choose_image)
    void selectImage(){
        MethodBeat.i(86071);
        openImagePicker();
        MethodBeat.o(86071);
    }
    @OnClick(R.id.image)
    void openImgage(){
        MethodBeat.i(86072);
        // Only the first image is shown in the browser; a tap with no image does nothing.
        if (images.size()>0){
            MessageItem item = images.get(0);
            LabelItem labelItem = new LabelItem(item.getPath(),item.getUrl(),null);
            List labels = new ArrayList<>();
            labels.add(labelItem);
            PictureBrowserActivity.start(this,new ItemGroup(0,labels));
        }
        MethodBeat.o(86072);
    }
    @OnClick(R.id.delete_image)
    void deletImage(){
        MethodBeat.i(86073);
        image_layout.setVisibility(View.GONE);
        image.setImageDrawable(null);
        images.clear();
        MethodBeat.o(86073);
    }

    @Override
    public void onEventMainThread(MediaSelectEvent mediaSelectEvent) {
        MethodBeat.i(86074);
        if (mediaSelectEvent == null) {
            MethodBeat.o(86074);
            return;
        }
        if (mediaSelectEvent.getItem() == null) {
            MethodBeat.o(86074);
            return;
        }
        // The event is ignored unless the picked path passes the identity check, so pickers meant
        // for other screens do not replace this page's image.
        if (!IdentityUtils.hasIdentity(this, mediaSelectEvent.getItemPath())) {
            MethodBeat.o(86074);
            return;
        }

        this.tagText = mediaSelectEvent.getItem();
        // Each selection replaces any earlier one instead of adding to it.
        images.clear();
        images.addAll(tagText.toMessageItems(userId));
        if (images.size()>0){
            MessageItem item = images.get(0);

            GlideApp.with(this).asBitmap()
                    .load(item.getPath())
                    .centerCrop().error(R.drawable.a35).into(image);

            image_layout.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(86074);
    }

    @Override
    protected void submitReport() {
        MethodBeat.i(86075);
        // Returns before the loading indicator, so a refused submit leaves no spinner up.
        if (!checkImageRequired()){
            MethodBeat.o(86075);
            return;
        }

        showLoading(R.string.c7q);
        if (images.size() > 0) {

            // The report is sent later from onUploadFinished; without images it is sent at once
            // with an empty path.
            uploadImages(images);

        } else {
            sendReport("");
        }

        MethodBeat.o(86075);
    }

    /**
     * The failed argument, not success, is passed on as the report's image path.
     */
    @Override
    public void onUploadFinished(String success,String failed) {
        MethodBeat.i(86076);
        sendReport(failed);
        MethodBeat.o(86076);
    }


    void sendReport(String path){
        MethodBeat.i(86077);
        // The report goes to the circle of gid, about the topic or, without one, the user.
        report(reportType,normalizeText(edt.getText().toString()),et_contact.getText().toString(),path);
        MethodBeat.o(86077);
    }

    /**
     * Drops empty pieces left by repeated separators. For "a  b" the split gives ["a","","b"] and
     * the result is "a b". Only one separator kind is handled: once a space is present, newlines
     * are kept as they are. A trailing empty piece can leave a trailing space, so "a b " comes
     * back with one.
     */
    protected String normalizeText(String hint){
        MethodBeat.i(86078);
        if (TextUtils.isEmpty(hint)) {
            MethodBeat.o(86078);
            return hint;
        }

        StringBuilder builder = new StringBuilder();

        if (hint.indexOf(" ")!=-1){
            String array[] = hint.split(" ");

            for (int i = 0; i<array.length;i++){
                if (!TextUtils.isEmpty(array[i])){
                    builder.append(array[i]);

                    if (i!=array.length-1){
                        builder.append(" ");
                    }
                }
            }
        }else if (hint.contains("\n")){
            String array[] = hint.split("\\n");
            for (int i = 0; i<array.length;i++){
                if (!TextUtils.isEmpty(array[i])){
                    builder.append(array[i]);

                    if (i!=array.length-1){
                        builder.append("\n");
                    }
                }
            }
        }else {
            builder.append(hint);
        }

        hint = builder.toString();

        MethodBeat.o(86078);
        return hint;
    }

    protected boolean checkImageRequired(){
        MethodBeat.i(86079);
        // Only report type 4 (the tort button) requires an image.
        if (reportType == 4){
            needImage = true;
        }else {
            needImage = false;
        }
        // Shows a toast and blocks the submit when the tort type is chosen without an image.
        if (needImage&&images.size()==0){
            ToastUtils.showResString(this,R.string.cmo);
            MethodBeat.o(86079);
            return  false;
        }
        MethodBeat.o(86079);
        return true;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.af9;
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
