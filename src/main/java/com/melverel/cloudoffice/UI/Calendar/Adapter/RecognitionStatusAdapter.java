package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage;

/**
 * Chat-style list of recognition messages: user messages align right, all others left, and styling
 * follows the message state.
 */
public class RecognitionStatusAdapter extends BaseListAdapter<ChatMessage> {

    public RecognitionStatusAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aig;
    }

    @Override
    public View getItemView(int position, View convertView, BaseListAdapter.ViewHolder holder) {
        MethodBeat.i(43706);
        ChatMessage message = items.get(position);
        TextView tvContent = (TextView) holder.findView(R.id.tv_content);
        ImageView ivLoading = (ImageView) holder.findView(R.id.iv_loading);

        tvContent.setText(message.getText());
        applyAlignment(message.getSource(), tvContent);
        applyStatus(message.getState(), tvContent, ivLoading);
        MethodBeat.o(43706);
        return convertView;
    }

    @SuppressLint("NewApi")
    private void applyAlignment(ChatMessage.RecognitionSource source, TextView item) {
        MethodBeat.i(43707);
        // Both alignment rules are set one way and cleared the other way, because recycled rows
        // may carry the opposite rule.
        android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) item.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // A null source would throw here, since switching on a null enum fails.
        switch (source) {
            case USER:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case AIUI:
            default:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
        }
        item.setLayoutParams(params);
        MethodBeat.o(43707);
    }


    private void applyStatus(ChatMessage.RecognitionState status, TextView tvContent, ImageView ivLoading) {
        MethodBeat.i(43708);
        // The loading spinner is reset first, so only the recognizing state shows it on a recycled
        // row.
        ivLoading.setVisibility(View.GONE);
        ivLoading.clearAnimation();
        switch (status) {
            case TYPE_RECOGNITION:
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                tvContent.setTextColor(context.getResources().getColor(R.color.ug));
                // The recognizing state replaces the message text with a fixed prompt.
                tvContent.setText("正在识别，请稍候");
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.q);
                animation.setInterpolator(new LinearInterpolator());
                if (animation != null) {
                    ivLoading.startAnimation(animation);
                }
                ivLoading.setVisibility(View.VISIBLE);
                break;
            // The other states return early. Each ends its own trace before returning, so only the
            // recognizing case reaches the final trace exit.
            case TYPE_HELLO:
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                tvContent.setTextColor(context.getResources().getColor(R.color.ug));
                MethodBeat.o(43708);
                return;
            case TYPE_DEMO:
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                tvContent.setTextColor(context.getResources().getColor(R.color.f9));
                MethodBeat.o(43708);
                return;
            case TYPE_TALKING:
            default:
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                tvContent.setTextColor(context.getResources().getColor(R.color.ug));
                MethodBeat.o(43708);
                return;
        }
        MethodBeat.o(43708);
    }
}
