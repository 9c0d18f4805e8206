package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter;
import com.melverel.cloudoffice.Base.SimpleOneViewHolderBaseAdapter.ViewHolder;
import com.melverel.cloudoffice.UI.Message.Model.RecentContact;
import com.melverel.cloudoffice.UI.Message.util.MsgImageUtil;
import com.melverel.cloudoffice.UI.user.contact.entity.ChoiceResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ChoiceResultWrapper;
import com.melverel.cloudoffice.UI.user.contact.mvp.presenter.ContactChoicePresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.presenter.ContactChoicePresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactChoiceView;

import java.util.Iterator;
import java.util.List;

/**
 * Recent contacts list for sharing; in multi-select mode it listens to the contact chooser so
 * check marks follow choices made elsewhere.
 */
public class RecentContactShareAdapter extends SimpleOneViewHolderBaseAdapter
	implements ContactChoiceView {
    private ContactChoicePresenter presenter;
    private boolean multiSelect = false;

    public RecentContactShareAdapter(Context paramContext) {
        super(paramContext);
        this.presenter = new ContactChoicePresenterImpl(this);
    }

    /**
     * The presenter is registered only while multi-select is on; toggling to the same value does
     * nothing, so register and unregister are never repeated.
     */
    public void setMultiSelect(boolean paramBoolean) {
        if (this.multiSelect != paramBoolean) {
            this.multiSelect = paramBoolean;
            if (this.multiSelect) {
                this.presenter.register();
            } else {
                this.presenter.unregister();
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public View bindView(int paramInt, View paramView,
                         ViewHolder paramViewHolder) {
        RecentContact localRecentContact = (RecentContact) this.items
                .get(paramInt);
        TextView localTextView = (TextView) paramViewHolder
                .findView(2131624389);
        ImageView localImageView1 = (ImageView) paramViewHolder
                .findView(2131624388);
        FrameLayout localFrameLayout = (FrameLayout) paramViewHolder
                .findView(2131624175);
        ImageView localImageView2 = (ImageView) paramViewHolder
                .findView(2131624340);
        // The check box container is hidden outside multi-select, but its selected state is still
        // applied from the marked flag.
        if (this.multiSelect) {
            localFrameLayout.setVisibility(View.VISIBLE);
        } else {
            localFrameLayout.setVisibility(View.GONE);
        }

        localFrameLayout.setSelected(localRecentContact.getMarked());
        // The avatar URL is taken from the subtitle field and the group badge image from the group
        // name field.
        MsgImageUtil.displayRoundedImage(localImageView1,
                localRecentContact.getSubtitle());
        localTextView.setText(localRecentContact.getDisplayName());
        if (TextUtils.isEmpty(localRecentContact.getGroupName())) {
            localImageView2.setVisibility(View.GONE);
        } else {
            localImageView2.setVisibility(View.VISIBLE);
            MsgImageUtil.displayPlainImage(localImageView2,
                    localRecentContact.getGroupName());
        }
        return paramView;
    }

    @Override
    public int getLayoutId() {
        return 2130903151;
    }

    /**
     * Call when the owner is torn down so the presenter stops delivering results to this adapter.
     */
    public void releasePresenter() {
        this.presenter.unregister();
    }

    @Override
    public void showChoiceResult(ChoiceResultWrapper paramChoiceResultWrapper) {
        // A null result is ignored without refreshing.
        if (paramChoiceResultWrapper == null) {
            return;
        }
        if (paramChoiceResultWrapper.isClearAll()) {
            clearAllChecked();
            notifyDataSetChanged();
        } else {
            // Only type 1 results are applied; an empty or missing list leaves the rows untouched
            // and skips the refresh.
            List localList = paramChoiceResultWrapper.getResultsByType(1);
            if ((localList != null) && (localList.size() != 0)) {
                Iterator localIterator = localList.iterator();
                while (localIterator.hasNext()) {
                    ChoiceResult localChoiceResult = (ChoiceResult) localIterator
                            .next();
                    // Null entries are skipped rather than aborting the batch.
                    if (localChoiceResult == null)
                        continue;
                    setChecked(localChoiceResult.source.getName(),
                            localChoiceResult.added);
                }
                notifyDataSetChanged();
                return;
            }
        }
    }

    private void clearAllChecked() {
        Iterator localIterator = this.items.iterator();
        while (localIterator.hasNext())
            ((RecentContact) localIterator.next()).setMarked(false);
    }

    /**
     * Marks only the first contact with this id; duplicate rows with the same id keep their old
     * state. A null id throws.
     */
    private void setChecked(String paramString, boolean paramBoolean) {
        Iterator localIterator = this.items.iterator();
        while (localIterator.hasNext()) {
            RecentContact localRecentContact = (RecentContact) localIterator
                    .next();
            if (!paramString.equals(localRecentContact.getContactId()))
                continue;
            localRecentContact.setMarked(paramBoolean);
            return;
        }
    }
}
