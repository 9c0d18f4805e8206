package com.melverel.cloudoffice.UI.Me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PowerManagerLinearLayout extends LinearLayoutCompat {

    private Context context;

    private int width;

    private MemberList memberList;

    private int avatarSize;
    private int avatarMargin;

    private OnPlusClickListener plusListener;

    public PowerManagerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(78037);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        this.context = context;
        this.avatarSize = (int) context.getResources().getDimension(R.dimen.l0);
        // Half of the dimension goes to the right margin of every child.
        this.avatarMargin = (int) context.getResources().getDimension(R.dimen.l1) / 2;
        MethodBeat.o(78037);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodBeat.i(78038);
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        if (memberList != null) {
            // Posted so the children are rebuilt after the current layout pass instead of during
            // it.
            post(() -> refresh());
        }
        MethodBeat.o(78038);
    }

    private void refresh() {
        MethodBeat.i(78041);
        showMembers(memberList);
        MethodBeat.o(78041);
    }

    public void showMembers(MemberList list) {
        MethodBeat.i(78039);
        // Not measured yet: keep the list and show it once the width is known
        if (width <= 0) {
            memberList = list;
            MethodBeat.o(78039);
            return;
        }
        // Cleared so a later size change does not redraw the same list again.
        memberList = null;
        removeAllViews();
        if (list != null && list.hasMembers()) {
            for (MemberItem item : list.getMembers()) {
                // Stop when the next avatar (plus the trailing "more" button, if any) no longer fits
                if ((getChildCount()
                        + (list.hasMore ? 2 : 1))
                        * (avatarSize + avatarMargin) > width) {
                    break;
                }
                View view = LayoutInflater.from(context).inflate(R.layout.amt, null);
                ImageView userFace = (ImageView) view.findViewById(R.id.user_face);
                TextView userName = (TextView) view.findViewById(R.id.user_name);
                LayoutParams params = new LayoutParams(avatarSize, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = avatarMargin;
                view.setLayoutParams(params);
                ImageLoader.displayImage(context, item.faceUrl, userFace, R.drawable.a08);
                userName.setText(item.getName());
                addView(view);
            }
        }
        // The plus button is added even when no members fit or the list is empty.
        if ((list != null) && list.hasMore) {
            View view = LayoutInflater.from(context).inflate(R.layout.amt, null);
            ImageView userFace = (ImageView) view.findViewById(R.id.user_face);
            userFace.setImageResource(R.mipmap.bt);
            LayoutParams params = new LayoutParams(avatarSize, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = avatarMargin;
            view.setLayoutParams(params);

            // Only the image, not the whole child, takes the click.
            userFace.setOnClickListener(v -> handlePlusClick(v));
            addView(view);
        }
        MethodBeat.o(78039);
    }

    private void handlePlusClick(View view) {
        MethodBeat.i(78040);
        if (plusListener != null) {
            plusListener.onClickPlus();
        }
        MethodBeat.o(78040);
    }

    public void setOnPlusClickListener(OnPlusClickListener l) {
        this.plusListener = l;
    }

    public static class MemberList {

        private List<MemberItem> members;

        private boolean hasMore;

        public MemberList() {
            MethodBeat.i(78021);
            this.members = new ArrayList<>();
            MethodBeat.o(78021);
        }

        public void addMember(String faceUrl, String name) {
            MethodBeat.i(78022);
            MemberItem item = new MemberItem();
            item.setFaceUrl(faceUrl);
            item.setName(name);
            members.add(item);
            MethodBeat.o(78022);
        }

        public List<MemberItem> getMembers() {
            return members;
        }

        public boolean hasMembers() {
            MethodBeat.i(78023);
            boolean rt = !members.isEmpty();
            MethodBeat.o(78023);
            return rt;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }
    }

    public static class MemberItem {

        private String faceUrl;

        private String name;

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public interface OnPlusClickListener {
        void onClickPlus();
    }
}
