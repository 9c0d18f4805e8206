package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.melverel.calendar.library.LunarFormatter;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerGroupDetailActivity;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactPictureBrowserActivity;
import com.melverel.cloudoffice.Util.BirthdayUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.MaterialFavoriteButton;
import com.melverel.cloudoffice.View.datepicker.LunarConverter;

import java.util.concurrent.TimeUnit;

/**
 * Header of a customer detail page showing name, birthday line, group and avatar, plus a star
 * toggle that is forwarded to the parent detail fragment.
 */
public class CustomerHeaderFragment extends BaseFragment implements MaterialFavoriteButton.OnFavoriteClickListener, MaterialFavoriteButton.OnFavoriteChangeListener {

    public static final String TAG = CustomerHeaderFragment.class.getSimpleName();
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.face)
    ImageView face;
    @BindView(R.id.star_button)
    MaterialFavoriteButton starButton;
    @BindView(R.id.group)
    TextView group;

    @BindView(R.id.lin_group)
    RelativeLayout group_layout;

    private boolean starred;
    private ContactCard customer;


    @Override
    public int getLayoutId() {
        return R.layout.aay;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The customer comes only from the "customer_contact" argument. Without arguments customer
        // stays null and the click handlers do nothing.
        if (getArguments() != null) {
            customer = getArguments().getParcelable("customer_contact");
            setCustomer(customer);
        }
        starButton.setVisibility(View.VISIBLE);
        // Group clicks are throttled to one per 1000 ms before the group detail opens.
        RxView.clicks(group_layout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> openGroupDetail(aVoid));
        starButton.setOnFavoriteClickListener(this);
        starButton.setOnFavoriteChangeListener(this);

    }

    private void openGroupDetail(Void aVoid) {
        if (customer != null) {
            CustomerGroupDetailActivity.start(getActivity(), customer.getGId(), customer.getCompanyId());
        }
    }

    @OnClick(R.id.face)
    public void onFaceClick() {
        if (customer != null) {
            // The transition name matches the image key passed to the picture browser for the
            // shared-element animation.
            ViewCompat.setTransitionName(face, customer.getBigBusinessCard());
            ContactPictureBrowserActivity.start(getActivity(), face, customer.getBigBusinessCard(), customer.getBigBusinessCard());
        }
    }

    /**
     * Requires a non-null object with a non-empty name, because the first character of the name
     * becomes the avatar text.
     */
    public void setCustomer(ContactCard object) {
        customer = object;
        name.setText(customer.getName());
        String text = customer.getName().charAt(0) + "";
        ImageLoadHelper.loadColoredTextAvatar(face, customer.getBusinessCard(), text,
                customer.getColor(), 48, 48, 5, true );
        company.setText(buildCompanyText(customer));
        starred = customer.isFav();
        // Sets the star without animation so that loading data is not treated as a user toggle.
        setStarredSilently(starred);
        if (!TextUtils.isEmpty(object.getCompany())) {
            group.setText(object.getCompany());
        } else {
            group.setText(getString(R.string.at2));
        }

    }

    /**
     * Returns the birthday line, not a company name. It is null when there is no birthday date,
     * and an empty string when the lunar conversion fails.
     */
    @SuppressLint("StringFormatMatches")
    public String buildCompanyText(ContactCard card) {
        // Passing a null card skips this return and then throws on getCalendar().
        if (card != null && BirthdayUtils.isEmptyDate(card.getBirthday())) {
            return null;
        }
        // Calendar type 2 means the stored solar date is converted to a lunar month and day for
        // display.
        if (card.getCalendar() == 2) {
            int[] ints = BirthdayUtils.parseDate(card.getBirthday());
            // The parsed date is passed in reverse element order to solarToLunar.
            int[] parseDate = LunarConverter.solarToLunar(ints[2], ints[1], ints[0]);
            if (parseDate != null) {
                return YYWCloudOfficeApplication.getInstance().getString(R.string.aj6, LunarFormatter.getMonthName(YYWCloudOfficeApplication.getInstance().getApplicationContext(), parseDate[1]), LunarFormatter.getDayName(YYWCloudOfficeApplication.getInstance().getApplicationContext(), parseDate[0]));
            }
            return "";
        }

        return card.getBirthdayMonth();

    }


    public void setStarred(boolean starred) {
        this.starred = starred;
        starButton.setFavorite(starred, true);
    }

    public void setStarredSilently(boolean starred) {
        this.starred = starred;
        starButton.setFavorite(starred, false);
    }

    @Override
    public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite, boolean byUser) {
        // Only user-made changes go on, which keeps setStarredSilently and setStarred from
        // re-triggering a publish.
        if (!byUser) {
            return;
        }
        if (customer == null) {
            return;
        }
        // Toggles within 1000 ms of the previous click are dropped.
        if (DisplayUtil.isFastClick(1000L)) {
            setStarredSilently(starred);
            return;
        }
        onStarToggled(favorite);
    }

    @Override
    public boolean onFavoriteClick(MaterialFavoriteButton buttonView, boolean favorite) {
        // Returning true when there is no customer blocks the toggle.
        return customer == null;
    }

    /**
     * The star state changes only when the network is available. Otherwise the button keeps its
     * current state and a toast is shown.
     */
    private void onStarToggled(boolean favorite) {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {

            setStarred(favorite);
            if (getParentFragment() instanceof CustomerDetailFragment) {
                ((CustomerDetailFragment) getParentFragment()).publishDynamic(customer.getGId(), customer.getCid(), starred);
            }

        } else {
            setStarredSilently(starred);
            ToastUtils.showNoNetwork(getActivity());
        }
    }

    public void setStarClickable(boolean b) {
        if (starButton != null) {
            starButton.setClickable(b);
        }
    }

}
