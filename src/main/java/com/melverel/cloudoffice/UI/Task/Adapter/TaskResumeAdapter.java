package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.SectionAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.event.ClearEvent;
import com.melverel.cloudoffice.UI.Task.event.ToggleEvent;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.KeywordHighlighter;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Sectioned list of resumes grouped by display time; while loading it shows placeholder rows built
 * from a placeholder layout.
 */
public class TaskResumeAdapter extends SectionAdapter<ResumeModel> {

    public boolean loading = false;
    private List<ResumeModel> items = new ArrayList<>();
    String keyword;
    ClickItemHandler clickItemHandler;

    public TaskResumeAdapter(Context context) {
        super(context);
        MethodBeat.i(81032);
        // Placeholders are filled before any data arrives, so the list shows loading rows at once.
        loading = true;
        fillPlaceholders();
        MethodBeat.o(81032);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLoadingFinished() {
        loading = false;
        notifyEnabled = true;
    }

    /**
     * Rebuilds every section from scratch; the order of sections follows the first time each
     * header appears in the data.
     */
    public final void setData(List<ResumeModel> data) {
        MethodBeat.i(81033);
        items.clear();
        sectionNames.clear();
        sectionItems.clear();

        if (loading) {
            // Notifications are switched on only when leaving the loading state, so the
            // placeholder-to-data swap redraws the list.
            notifyEnabled = true;
        }
        loading = false;
        items.addAll(data);
        for (ResumeModel item : items) {
            String headerName = item.getDisplayTime();
            // Items without statistics go under a section whose header is hidden
            if (item.getStatisticNum() == 0) {
                // "empty" is also the marker bindGroupView checks to hide the header, so the two
                // strings must match.
                headerName = "empty";
            }
            if (!sectionNames.contains(headerName)) {
                sectionNames.add(headerName);
            }
            if (sectionItems.get(headerName) == null) {
                sectionItems.put(headerName, new ArrayList<>());
            }
            sectionItems.get(headerName).add(item);
        }

        notifyDataSetChanged();
        MethodBeat.o(81033);
    }

    public void clearAll2() {
        MethodBeat.i(81034);
        sectionNames.clear();
        sectionItems.clear();
        items.clear();
        notifyDataSetChanged();
        MethodBeat.o(81034);
    }

    // Six placeholder sections shown while loading
    private void fillPlaceholders() {
        MethodBeat.i(81035);
        sectionNames.clear();
        sectionItems.clear();

        // Headers "0" to "5" each get one blank model, giving six groups with one child apiece.
        for (int i = 0; i < 6; i++) {
            String headerName = "" + i;
            if (!sectionNames.contains(headerName)) {
                sectionNames.add(headerName);
            }
            if (sectionItems.get(headerName) == null) {
                sectionItems.put(headerName, new ArrayList<>());
            }
            sectionItems.get(headerName).add(new ResumeModel());
        }

        MethodBeat.o(81035);
    }


    public boolean isLoading() {
        return loading;
    }

    @Override
    public void clearAll() {
        MethodBeat.i(81036);
        super.clearAll();
        items.clear();
        sectionNames.clear();
        sectionItems.clear();
        MethodBeat.o(81036);
    }

    @Override
    protected void bindChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(81037);
        // Placeholder rows carry blank models and the placeholder layout, so nothing is bound to
        // them.
        if (!loading) {
            final ResumeModel item = getItem(groupPosition, childPosition);

            ThemeCheckView check_text = (ThemeCheckView) ViewHolderFinder.findViewCached(convertView, R.id.check_text);
            ImageView iv_circle_logo = (ImageView) ViewHolderFinder.findViewCached(convertView, R.id.iv_circle_logo);
            TextView tv_resume_name = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.tv_resume_name);
            TextView tv_resume_title = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.tv_resume_title);
            TextView tv_resume_position = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.tv_resume_position);
            TextView tv_resume_datetime = (TextView) ViewHolderFinder.findViewCached(convertView, R.id.tv_resume_datetime);
            ImageView iv_star = (ImageView) ViewHolderFinder.findViewCached(convertView, R.id.iv_star);
            convertView.setOnClickListener(v -> onItemClick(item, check_text, v));
            check_text.setChecked(item.isRelated());
            ImageLoader.loadImage(context, item.getIcon(), iv_circle_logo, 4);
            tv_resume_name.setText(KeywordHighlighter.getInstance().highlight(item.getJianliTitleSpan(), keyword, 0));
            tv_resume_title.setText(item.getTitleSpan());
            tv_resume_position.setText(item.isDeleted() ? context.getResources().getString(R.string.cny) : item.getSubTitle());
            iv_star.setVisibility(item.isStar() ? View.VISIBLE : View.GONE);
            tv_resume_datetime.setText(item.getDateTimeText());
        }
        MethodBeat.o(81037);
    }

    private void onItemClick(ResumeModel item, ThemeCheckView check_text, View view) {
        MethodBeat.i(81039);
        if (clickItemHandler != null) {
            // The row stays unclickable until the request completes, blocking a second toggle
            // while one is in flight.
            view.setClickable(false);
            // Completion re-enables the row; an error ends the stream without completing, so
            // the error path re-enables the row as well.
            clickItemHandler.clickItem(item.getJianliSnap(), item.isRelated(), item.getKey(), item.getRid())
                    .subscribe((data)-> applyClickResult(item, check_text, data),
                            (e)-> {
                                e.printStackTrace();
                                view.setClickable(true);
                            },
                            ()-> enableView(view));
        }
        MethodBeat.o(81039);
    }

    private static void applyClickResult(ResumeModel item, ThemeCheckView check_text, TaskResult data) {
        MethodBeat.i(81041);
        if (data.isState()) {
            // The checkmark flips only when the server reports success; the new rid is stored only
            // when linking, not when unlinking.
            item.setRelated(!item.isRelated());
            check_text.setChecked(item.isRelated());
            if (item.isRelated()) {
                item.setRid((String) data.getData());
            }
        }
        MethodBeat.o(81041);
    }

    private static void enableView(View view) {
        MethodBeat.i(81040);
        view.setClickable(true);
        EventBus.getDefault().post(new ToggleEvent());
        EventBus.getDefault().post(new ClearEvent());
        MethodBeat.o(81040);
    }


    @Override
    protected void bindGroupView(int groupPosition, View convertView, ViewGroup parent) {
        MethodBeat.i(81038);
        if (!loading) {
            TextView section = (TextView) convertView.findViewById(R.id.header_text);
            if (sectionNames.get(groupPosition).equals("empty")) {
                section.setVisibility(View.GONE);
            } else {
                section.setVisibility(View.VISIBLE);
                section.setText(sectionNames.get(groupPosition));
            }
        }
        MethodBeat.o(81038);
    }

    @Override
    protected int getGroupLayoutRes() {
        // Group and child layouts both switch to the placeholder layout while loading, so the view
        // type depends on the loading flag.
        return loading ? R.layout.ok : R.layout.a2g;
    }

    @Override
    protected int getChildLayoutRes() {
        return loading ? R.layout.ok : R.layout.a61;
    }


    public interface ClickItemHandler {
        rx.Observable<TaskResult> clickItem(String snap, boolean related, String key, String rid);
    }

    public void setClickItemHandler(ClickItemHandler clickItemHandler) {
        this.clickItemHandler = clickItemHandler;
    }
}
