package com.melverel.cloudoffice.UI.CRM.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactLabel;

import java.util.List;

/**
 * description: 工作信息（公司名称与职位）
 */
public class CompanyPositionItem implements Parcelable {
    /**
     * Rebuilds items in the same field order writeToParcel uses.
     */
    public static final Creator<CompanyPositionItem> CREATOR;

    static {
        MethodBeat.i(52908);
        CREATOR = new Creator<CompanyPositionItem>() {
            @Override
            public CompanyPositionItem createFromParcel(Parcel in) {
                MethodBeat.i(52763);
                CompanyPositionItem item = new CompanyPositionItem(in);
                MethodBeat.o(52763);
                return item;
            }

            @Override
            public CompanyPositionItem[] newArray(int size) {
                return new CompanyPositionItem[size];
            }
        };
        MethodBeat.o(52908);
    }

    /**
     * View types tell the list adapter whether a row is an editable entry or the trailing "add"
     * button.
     */
    public static final int VIEW_TYPE_INPUT = 1;

    public static final int VIEW_TYPE_ADD = 2;

    private ContactField company_name = new ContactField();
    private ContactField position = new ContactField();

    public int viewType;

    public CompanyPositionItem() {
        MethodBeat.i(52906);
        MethodBeat.o(52906);
    }

    protected CompanyPositionItem(Parcel in) {
        MethodBeat.i(52907);
        // Read order must match writeToParcel: viewType, then company name, then position.
        viewType = in.readInt();
        company_name = in.readParcelable(ContactField.class.getClassLoader());
        position = in.readParcelable(ContactField.class.getClassLoader());
        MethodBeat.o(52907);
    }

    public ContactField getCompanyName() {
        return company_name;
    }

    public void setCompanyName(ContactField company_name) {
        this.company_name = company_name;
    }

    public ContactField getPosition() {
        return position;
    }

    public void setPosition(ContactField position) {
        this.position = position;
    }

    public static CompanyPositionItem newAddItem() {
        MethodBeat.i(52903);
        CompanyPositionItem item = new CompanyPositionItem();
        item.viewType = VIEW_TYPE_ADD;
        MethodBeat.o(52903);
        return item;
    }

    public static CompanyPositionItem newInputItem(List<ContactLabel> companyLabels, List<ContactLabel> positionLabels) {
        MethodBeat.i(52904);
        CompanyPositionItem item = new CompanyPositionItem();
        item.viewType = VIEW_TYPE_INPUT;
        // If either label list is null, both fields stay blank; defaults are applied only when
        // both lists are given.
        if (null == companyLabels || null == positionLabels) {
            MethodBeat.o(52904);
            return item;
        }

        ContactField companyField = item.getCompanyName();

        // The first label of each list is the default; an empty list leaves that field blank.
        if (companyLabels != null && companyLabels.size() > 0) {
            companyField.label = companyLabels.get(0).label;
            companyField.name =  companyLabels.get(0).name;
        }
        ContactField positionField = item.getPosition();
        if (positionLabels != null && positionLabels.size() > 0) {
            positionField.label = positionLabels.get(0).label;
            positionField.name = positionLabels.get(0).name;
        }
        MethodBeat.o(52904);
        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(52905);
        dest.writeInt(viewType);
        dest.writeParcelable(company_name, 0);
        dest.writeParcelable(position, 0);
        MethodBeat.o(52905);
    }
}
