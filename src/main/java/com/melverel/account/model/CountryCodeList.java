package com.melverel.account.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds common-use entries first, followed by the full list, in response order.
 */
public class CountryCodeList extends BaseResponse {
    private List<CountryCode> items;

    /**
     * Creates the list lazily so callers never get null.
     */
    public List<CountryCode> getItems() {
        MethodBeat.i(34093);
        if (items == null) {
            items = new ArrayList<>();
        }
        List<CountryCode> list = items;
        MethodBeat.o(34093);
        return list;
    }

    /**
     * Never throws; a parse failure partway through keeps the entries added before it.
     */
    public static CountryCodeList fromJson(String json) {
        MethodBeat.i(34094);
        CountryCodeList resp = new CountryCodeList();
        try {
            JSONObject root = new JSONObject(json);
            parseCommon(resp, root);

            JSONObject data = root.optJSONObject("data");
            if (data != null) {
                // Entries from "cy" are marked commonUse, those from "all" are not; an entry in
                // both lists appears twice.
                JSONArray cy = data.optJSONArray("cy");
                if (cy != null) {
                    for (int i = 0; i < cy.length(); i++) {
                        JSONObject o = cy.optJSONObject(i);
                        // Non-object array elements are skipped.
                        if (o != null) {
                            resp.getItems().add(new CountryCode(o, true));
                        }
                    }
                }

                JSONArray all = data.optJSONArray("all");
                if (all != null) {
                    for (int i = 0; i < all.length(); i++) {
                        JSONObject o = all.optJSONObject(i);
                        if (o != null) {
                            resp.getItems().add(new CountryCode(o, false));
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MethodBeat.o(34094);
        return resp;
    }
}
