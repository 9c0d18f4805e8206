package com.melverel.cloudoffice.UI.CRM.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one page of customer cards plus the total count reported by the server.
 */
public class CustomerListResult extends JsonResponse {

    private int count;
    private List<ContactCard> customers;

    public CustomerListResult() {
        MethodBeat.i(52795);
        this.customers = new ArrayList<>();
        MethodBeat.o(52795);
    }

    public CustomerListResult(boolean invaild, int errno, String msg) {
        super(invaild, errno, msg);
        MethodBeat.i(52796);
        this.customers = new ArrayList<>();
        MethodBeat.o(52796);
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        MethodBeat.i(52797);
        // The list is rebuilt on every parse, so a second parse replaces the cards instead of
        // appending to them.
        this.customers = new ArrayList<>();
        this.count = jsonObject.optInt("count");
        // A missing "customer" object or "list" array leaves the list empty without an error;
        // count is still read.
        JSONObject customerObj = jsonObject.optJSONObject("customer");
        if (customerObj != null) {
        JSONArray list = customerObj.optJSONArray("list");
        if (list != null) {
        for (int i = 0; i < list.length(); i++) {
        JSONObject itemObj = list.optJSONObject(i);
        CustomerCardParser parser = new CustomerCardParser();
        // A fresh parser is made for each entry, and an entry that is not an object is passed on
        // as null.
        this.customers.add(parser.parse(itemObj));
        }
        }
        }
        MethodBeat.o(52797);
    }

    public int getCount() {
        return this.count;
    }

    public List<ContactCard> getCustomers() {
        return this.customers;
    }
}
