package com.melverel.cloudoffice.UI.Task.Model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * A tab in the task pager. It carries the title, the badge count, the red-dot flag and the page
 * fragment, and sorts by an order derived from its tid.
 */
public class TaskTab implements Parcelable, PagerSlidingTabStripWithRedDot.TabItem {

    private int tid;
    private int order = 0;
    private String title;
    private int number;
    private boolean showRedDot;
    private Fragment fragment;


    public TaskTab(int tid, String title, int number, boolean showRedDot, Fragment fragment) {
        this.tid = tid;
        this.title = title;
        this.number = number;
        this.showRedDot = showRedDot;
        this.fragment = fragment;
        // The order is taken from tid here only. No setter changes tid, so the order stays fixed
        // for the life of the tab.
        assignOrder(this.tid);
    }


    /**
     * The count is appended only for the task, report and apply tabs, and only when it is
     * non-zero. For example, title "Task" with number 3 gives "Task(3)". With number 0, or on any
     * other tab, the bare title is returned.
     */
    public String getTitleWithCount() {
        if (number == 0) {
            return title;
        } else if (getTid() == R.id.tag_task || getTid() == R.id.tag_report || getTid() == R.id.tag_apply) {
            return title + "(" + number + ")";
        } else {
            return title;
        }
    }

    @Override
    public boolean isShowRedDot() {
        return showRedDot;
    }

    @Override
    public String getDisplayTitle() {
        return getTitleWithCount();
    }

    @Override
    public int getTabId() {
        return getTid();
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Maps known tab ids to ranks 1 to 8. Any other id gets 0, so it sorts ahead of every known
     * tab. The switch reads this.tid, not the parameter.
     */
    private void assignOrder(int tid) {
        switch (this.tid) {
            case R.id.tag_done:
                this.order = 1;
                break;
            case R.id.tag_task:
                this.order = 2;
                break;
            case R.id.tag_apply:
                this.order = 3;
                break;
            case R.id.tag_report:
                this.order = 4;
                break;
            case R.id.tag_task_dynamic:
                this.order = 5;
                break;
            case R.id.tag_post:
                this.order = 6;
                break;
            case R.id.tag_end:
                this.order = 7;
                break;
            case R.id.tag_statistics:
                this.order = 8;
                break;
            default:
                order = 0;
                break;

        }
    }

    /**
     * Field order must match writeToParcel exactly. The fragment is not parcelled, so a restored
     * tab has a null fragment until setFragment is called.
     */
    protected TaskTab(Parcel in) {
        tid = in.readInt();
        order = in.readInt();
        title = in.readString();
        number = in.readInt();
        showRedDot = in.readByte() != 0;
    }

    public static final Creator<TaskTab> CREATOR = new Creator<TaskTab>() {
        @Override
        public TaskTab createFromParcel(Parcel in) {
            return new TaskTab(in);
        }

        @Override
        public TaskTab[] newArray(int size) {
            return new TaskTab[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tid);
        dest.writeInt(order);
        dest.writeString(title);
        dest.writeInt(number);
        // Parcel has no boolean writer, so the flag is stored as a byte, 1 or 0.
        dest.writeByte((byte) (showRedDot ? 1 : 0));
    }

    @Override
    public String toString() {
        // Only the tid is shown, so tabs with the same tid print identically.
        return "" + tid;
    }
}
