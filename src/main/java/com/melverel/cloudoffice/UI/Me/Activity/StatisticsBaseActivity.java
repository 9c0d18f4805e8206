/*
 * Hosts shared behaviour for statistics screens that show web content. It applies a window theme
 * taken from the launching intent, unless the subclass handles its own theme. It turns contact
 * selections into the JSON shape a page callback expects and wraps that JSON into a javascript:
 * URL. It also runs a date-time picker whose result goes to one stored listener. Subclasses load
 * the built strings into their own WebView.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.PublishDataSource;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subclasses supply hasCustomTheme, and may call the JSON builders, buildJsCall and
 * showDateTimePicker from their own page handlers.
 */
public abstract class StatisticsBaseActivity extends BaseActivity {
    /**
     * Theme read from the "theme" intent extra, falling back to R.style.x2 when the extra is
     * absent.
     */
    private int themeResId;
    /**
     * Only the listener from the most recent showDateTimePicker call is kept, so a picker opened
     * earlier that completes later reports to the newer listener.
     */
    PublishDataSource.OnSetDateListener dateTimeCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The subclass answer is stored in applyTheme; true leaves the current theme untouched.
        applyTheme = hasCustomTheme();
        themeResId = getIntent().getIntExtra("theme", R.style.x2);
        if (!applyTheme) {
            // setTheme has to take effect before any views are inflated, which is why it runs
            // ahead of super.onCreate.
            setTheme(themeResId);
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Return true when the subclass manages its own theme; false makes onCreate apply the intent
     * theme.
     */
    public abstract boolean hasCustomTheme();

    /**
     * Builds {"user":[...],"cate":[...]} from a selection. Contact choices (type 1) join
     * getAllContacts and are de-duplicated, and group choices (type 2) go to cate. Section
     * contacts and section groups are then appended after them. Null or empty choices give "{}"
     * even when the section lists hold entries, and any exception is logged and also yields "{}".
     */
    @NonNull
    protected String buildSelectionJson(ContactSelection selection) {
        List<ContactChoice2> choices = selection.getChoices();
        if (!(choices == null || choices.isEmpty())) {
            JSONObject jsonObject;
            JSONArray array1 = new JSONArray();
            JSONArray array2 = new JSONArray();

            try {
                // Contact choices are added directly into the list returned by getAllContacts
                // before de-duplication.
                List<CloudContact> t = selection.getAllContacts();
                // j is the next free index in the cate array; it carries on into the section-group
                // loop so those entries follow the chosen groups without gaps.
                int j = 0;

                for(Iterator choiceIterator = choices.iterator(); choiceIterator.hasNext(); ) {
                    ContactChoice2 choice = (ContactChoice2)choiceIterator.next();
                    // Choices of any other type are skipped.
                    if (choice.type == 1) {
                        t.add((CloudContact)choice.actualChoice);
                    } else if (choice.type == 2) {
                        CloudGroup group = (CloudGroup)choice.actualChoice;
                        jsonObject = new JSONObject();
                        jsonObject.put("cid", group.getCateId());
                        jsonObject.put("cate_name", group.getCateName());
                        array2.put(j, jsonObject);
                        ++j;
                    }
                }

                // distinct relies on CloudContact equality; for example, two type-1 choices for
                // the same user collapse to a single entry at index 0.
                List<CloudContact> contacts = Stream.of(t).distinct().collect(Collectors.toList());

                int k;
                JSONObject jsUser;
                for(k = 0; k < contacts.size(); ++k) {
                    jsUser = new JSONObject();
                    jsUser.put("uid", contacts.get(k).getUserId());
                    jsUser.put("user_name", contacts.get(k).getUserName());
                    jsUser.put("user_face", contacts.get(k).getFullFaceUrl());
                    array1.put(k, jsUser);
                }

                // section contacts are appended right after the chosen contacts
                k = contacts.size();
                // Section contacts are not checked against the chosen contacts, so a user present
                // in both lists is written twice.
                Iterator contactIterator = selection.getSectionContacts().iterator();

                while(contactIterator.hasNext()) {
                    CloudContact contact = (CloudContact)contactIterator.next();
                    jsonObject = new JSONObject();
                    jsonObject.put("uid", contact.getUserId());
                    jsonObject.put("user_name", contact.getUserName());
                    jsonObject.put("user_face", contact.getFullFaceUrl());
                    array1.put(k, jsonObject);
                    ++k;
                }

                // j advances in the loop header; with two group choices j starts at 2, so the
                // first section group lands at cate index 2.
                for(Iterator groupIterator = selection.getSectionGroups().iterator(); groupIterator.hasNext(); ++j) {
                    CloudGroup group = (CloudGroup)groupIterator.next();
                    jsonObject = new JSONObject();
                    jsonObject.put("cid", group.getCateId());
                    jsonObject.put("cate_name", group.getCateName());
                    array2.put(j, jsonObject);
                }

                jsUser = new JSONObject();
                jsUser.put("user", array1);
                jsUser.put("cate", array2);
                return jsUser.toString();
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        return "{}";
    }

    /**
     * Wraps one contact as {"user":[{uid,user_name,user_face}]}, the same entry shape
     * buildSelectionJson writes but with no cate key. An exception is logged and gives "{}".
     */
    @NonNull
    protected String buildContactJson(CloudContact selected) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObjectFirst = new JSONObject();
            jsonObjectFirst.put("uid", selected.getUserId());
            jsonObjectFirst.put("user_name", selected.getUserName());
            jsonObjectFirst.put("user_face", selected.getFullFaceUrl());
            jsonArray.put(0, jsonObjectFirst);
            jsonObject.put("user", jsonArray);
            return jsonObject.toString();
        } catch (Exception e) {
            Logger.error(e);
        }
        return "{}";
    }

    /**
     * The name is inserted as given. "onPick" with "{}" gives javascript:onPick({}), and an empty
     * json gives javascript:onPick(), a call with no argument.
     */
    @NonNull
    protected String buildJsCall(String jsCallbackName, String json) {
        return "javascript:" + jsCallbackName + "(" + json + ")";
    }

    public void showDateTimePicker(PublishDataSource.OnSetDateListener callback, Calendar calendar) {
        // A null calendar opens the picker at the current time.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        this.dateTimeCallback = callback;
        final TwoChoiceTimePickFragment fragment = TwoChoiceTimePickFragment.show(getSupportFragmentManager(), calendar.getTime(), false, false, true, true, true);
        // The picker is tinted with the theme's primary colour.
        fragment.setThemeColor(ThemeDrawableUtils.themePrimaryColor(this));
        fragment.setOnOkListener((choiceValue, ymdHm) -> onDateTimePicked(fragment, choiceValue, ymdHm));
    }

    private void onDateTimePicked(TwoChoiceTimePickFragment fragment, int[] mChoiceValue, boolean isYmdHm) {
        // How mChoiceValue is read depends on isYmdHm; both come straight from the picker's OK
        // callback.
        Date date = TimePickFragment.toDateWithTime(mChoiceValue, isYmdHm);
        // With no listener set, the picker is still dismissed.
        if (dateTimeCallback != null) {
            dateTimeCallback.onSetDateTime(date);
        }

        fragment.dismiss();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes are forwarded to MethodBeat after normal handling.
        MethodBeat.at(this, hasFocus);
    }
}
