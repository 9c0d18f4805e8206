package com.melverel.cloudoffice.UI.Note.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melverel.cloudoffice.UI.Note.Fragment.NoteListFragment;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * A tab in the note list pager, holding the category id, its title and the fragment shown for it.
 */
public class NoteListTab implements Parcelable, PagerSlidingTabStripWithRedDot.TabItem {
    private int cId;
    private String cName;
    private NoteListFragment fragment;


    public NoteListTab(int cId, String cName, NoteListFragment fragment) {
        this.cId = cId;
        this.cName = cName;
        // The fragment is kept only in memory; writeToParcel stores just id and name, so a
        // restored tab has a null fragment until setFragment is called.
        this.fragment = fragment;
    }

    public int getId() {
        return cId;
    }

    public NoteListFragment getFragment() {
        return fragment;
    }

    public void setFragment(NoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean hasRedDot() {
        // Note tabs never show a red dot.
        return false;
    }

    @Override
    public String getTitle() {
        return cName;
    }

    @Override
    public int getTabId() {
        return cId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read order in the Parcel constructor must match: int id first, then name.
        dest.writeInt(this.cId);
        dest.writeString(this.cName);
    }

    protected NoteListTab(Parcel in) {
        this.cId = in.readInt();
        this.cName = in.readString();
    }

    public static final Parcelable.Creator<NoteListTab> CREATOR = new Parcelable.Creator<NoteListTab>() {
        @Override
        public NoteListTab createFromParcel(Parcel source) {
            return new NoteListTab(source);
        }

        @Override
        public NoteListTab[] newArray(int size) {
            return new NoteListTab[size];
        }
    };
}
