package com.melverel.cloudoffice.UI.Task.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMDynamicWriteActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddSetTimeActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.FeedbackActivity;
import com.melverel.cloudoffice.UI.File.activity.FileActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsEditorActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsMainActivity;
import com.melverel.cloudoffice.UI.Note.Activity.NotePadWriteActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPublishActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.SimpleListAdapter;
import com.melverel.cloudoffice.UI.Task.Model.SuccessResult;
import com.melverel.cloudoffice.UI.Task.Model.TypeListResult;
import com.melverel.cloudoffice.UI.Task.presenter.TaskDetailPresenter;
import com.melverel.cloudoffice.UI.Task.presenter.TaskProxy;
import com.melverel.cloudoffice.UI.Task.presenter.contract.TaskSummaryContract;
import com.melverel.cloudoffice.UI.Task.api.impl.TaskSummaryRemoteRepository;
import com.melverel.cloudoffice.UI.Task.repository.local.TaskLocalRepository;
import com.melverel.cloudoffice.UI.user.contact.activity.QuickChatActivity;
import com.melverel.cloudoffice.UI.user.first.FirstUsedActivity;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.materialcalendarview.CalendarDay;

import java.lang.reflect.Field;
import java.util.Calendar;

/**
 * 任务模块下的发布框，
 */

public class TaskDialogFragment extends DialogFragment {

    @BindView(R.id.layout)
    LinearLayout layout;

    @BindView(R.id.open_task)
    TextView openTask;

    @BindView(R.id.grid_view)
    GridView gridView;

    @BindView(R.id.task_delete)
    ImageView taskDelete;

    @BindView(R.id.relative_all)
    RelativeLayout relativeAll;

    @BindView(R.id.ll_common_form)
    LinearLayout commonFormLayout;

    @BindView(R.id.common_form)
    GridView commonForm;

    @BindView(R.id.bottom_grid_view)
    GridView bottom_grid_view;

    @BindView(R.id.feed_back)
    LinearLayout feedBack;

    private int publishType;
    private CommonFormAdapter commonFormAdapter;
    private String gid;

    private String currentGid;

    private boolean isPersonalGroup = false;
    private ShortcutGridAdapter topAdapter;
    private ShortcutGridAdapter bottomAdapter;

    int[] topTitles = {R.string.cr1, R.string.cpu, R.string.cpz, R.string.s7, R.string.cq0};
    int[] topIcons = {R.mipmap.zf, R.mipmap.yu, R.mipmap.zc, R.mipmap.yt, R.mipmap.ru};

    int[] bottomTitles = {R.string.cqi, R.string.btt, R.string.czn, R.string.bz2};
    int[] bottomIcons = {R.mipmap.ys, R.mipmap.yz, R.mipmap.zd, R.mipmap.z0};

    private int pendingPosition = -1;
    DismissListener dismissListener;
    private TaskDetailPresenter presenter;
    private Unbinder unbinder;

    public TaskDialogFragment() {
        MethodBeat.i(82431);
        MethodBeat.o(82431);
    }

    public interface DismissListener {

        void onDismiss();
    }

    public static TaskDialogFragment newInstance() {
        MethodBeat.i(82432);
        TaskDialogFragment taskDialogFragment = new TaskDialogFragment();
        MethodBeat.o(82432);
        return taskDialogFragment;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onResume() {
        MethodBeat.i(82433);
        super.onResume();
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            // The back key is watched only to notify the listener; returning false leaves the
            // default handling, which closes the dialog, in place.
            getView().setOnKeyListener((v, keyCode, event) -> {
                MethodBeat.i(82449);
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }
                MethodBeat.o(82449);
                return false;
            });
        }
        MethodBeat.o(82433);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(82434);
        View view = inflater.inflate(R.layout.y_, container, false);
        // Alpha 235 of 255 makes the background slightly see-through. This changes the drawable
        // itself, which may be shared with other views using the same resource.
        view.getBackground().setAlpha(235);
        unbinder = ButterKnife.bind(this, view);
        // Called from onCreateView, before the dialog's content is set, because requestFeature
        // must run before that or it throws.
        setupWindow();
        MethodBeat.o(82434);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(82435);
        super.onViewCreated(view, savedInstanceState);

        // 初始化Adapter
        initAdapters();

        TaskProxy taskProxy = new TaskProxy(new TaskSummaryRemoteRepository(getActivity()), new TaskLocalRepository(getActivity()));
        presenter = new TaskDetailPresenter(callback, taskProxy);
        presenter.bindListeners();

        MethodBeat.o(82435);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(82436);
        super.onCreate(savedInstanceState);
        MethodBeat.o(82436);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(82437);
        super.onDestroy();
        MethodBeat.o(82437);
    }

    /**
     * 通过反射设置父类的显示状态，再以允许状态丢失的方式添加本fragment
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        MethodBeat.i(82438);
        try {
            // Sets the DialogFragment's own private mDismissed/mShownByMe flags as its standard
            // show() would, then commits with state loss allowed so showing after
            // onSaveInstanceState does not throw. If the fields cannot be found the exception is
            // only logged and the fragment is still added.
            final Field dismissed = this.getClass().getSuperclass().getDeclaredField("mDismissed");
            final Field shown = this.getClass().getSuperclass().getDeclaredField("mShownByMe");
            dismissed.setAccessible(true);
            shown.setAccessible(true);
            dismissed.setBoolean(this, false);
            shown.setBoolean(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft=manager.beginTransaction();
        ft.add(this,tag);
        ft.commitAllowingStateLoss();
        MethodBeat.o(82438);
    }

    /**
     * A touch-down anywhere on the top grid closes the dialog at once. Returning false lets the
     * touch continue, so the item click can still fire and launch its screen.
     */
    @OnTouch(R.id.grid_view)
    public boolean onGvTouch(View view,MotionEvent event){
        MethodBeat.i(82439);
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            dismissAllowingStateLoss();
            if(dismissListener!=null){
                dismissListener.onDismiss();
            }
        }
        MethodBeat.o(82439);
        return false;
    }

    @OnClick(R.id.feed_back)
    public void feedBackClick(){
        MethodBeat.i(82440);
        dismissDialog();
        FeedbackActivity.start(getActivity());
        MethodBeat.o(82440);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(82441);
        super.onActivityCreated(savedInstanceState);
        // The gid is only restored from saved state and is never written to it here, so on a first
        // show it is null and CRM writing gets a null gid.
        if (savedInstanceState != null) {
            gid = savedInstanceState.getString("GID_EXTRA");
        }
        currentGid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        publishType = 1;
        MethodBeat.o(82441);
    }

    @OnClick(R.id.task_delete)
    public void dismissDialog(){
        MethodBeat.i(82442);
        dismissAllowingStateLoss();
        if(dismissListener!=null){
            dismissListener.onDismiss();
        }
        MethodBeat.o(82442);
    }

    /**
     * 初始化Adapter和监听器
     */
    private void initAdapters() {
        MethodBeat.i(82443);
        bottomAdapter= new ShortcutGridAdapter(true);
        bottom_grid_view.setAdapter(bottomAdapter);
        bottom_grid_view.setOnItemClickListener(itemClickListener);

        topAdapter=new ShortcutGridAdapter(false);
        gridView.setAdapter(topAdapter);


        commonFormAdapter = new CommonFormAdapter(getActivity());
        commonForm.setAdapter(commonFormAdapter);

        gridView.setOnItemClickListener(itemClickListener);
        commonFormAdapter.setItemListener(new CommonFormListener() {
            // Open the publish activity
            @Override
            public void onItemClick(int position) {
                MethodBeat.i(81722);
                //发布任务类型
                switch (commonFormAdapter.getItem(position).getScdType()) {
                    case 5:
                        TaskPublishActivity.launch(getActivity(), 5);
                        break;
                    case 6:
                        TaskPublishActivity.launch(getActivity(), 6);
                        break;
                    default:
                        TaskPublishActivity.launch(getActivity(), 3,
                                commonFormAdapter.getItem(position).getTypeId());
                }
                // Uses dismiss(), not the state-loss variant, so it can throw if the activity
                // state was already saved.
                dismiss();
                if(dismissListener!=null){
                    dismissListener.onDismiss();
                }
                MethodBeat.o(81722);
            }

            @Override
            public boolean onItemLongClick(int position) {
                MethodBeat.i(81723);
                confirmDelete(position);
                MethodBeat.o(81723);
                return true;
            }
        });

        // Long presses are handled both here and on each item's text view; which one fires depends
        // on which view takes the touch. Both routes end in confirmDelete.
        commonForm.setOnItemLongClickListener((parent,view,position,id)->{
            onCommonFormLongClick(parent, view, position, id);
            return true;});

        if(relativeAll!=null){
            relativeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodBeat.i(82136);
                    dismiss();
                    if(dismissListener!=null){
                        dismissListener.onDismiss();
                    }
                    MethodBeat.o(82136);
                }
            });
        }
        MethodBeat.o(82443);
    }

    private boolean onCommonFormLongClick(AdapterView adapterView, View view, int position, long id) {
        MethodBeat.i(82448);
        confirmDelete(position);
        MethodBeat.o(82448);

        return true;
    }

    private void confirmDelete(final int position) {
        MethodBeat.i(82444);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.aud)
                .setPositiveButton(R.string.c0_, (dialog1, which) -> {
                    deleteTask(position, dialog1, which);
                }

                )
                .setNegativeButton(R.string.a6l, null)
                .create();

        dialog.setOnDismissListener(TaskDialogFragment::onDialogDismiss);

        dialog.show();
        MethodBeat.o(82444);
    }

    private static void onDialogDismiss(DialogInterface dialog) {
    }

    /**
     * Only the position is remembered; the deleted row is removed when the result arrives in
     * showTasks. A second delete before then overwrites pendingPosition.
     */
    private void deleteTask(int position, DialogInterface dialog, int which) {
        MethodBeat.i(82447);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            pendingPosition = position;
            presenter.loadTaskById(commonFormAdapter.getItem(position).getTypeId());
        } else {
            ToastUtils.showNoNetwork(getActivity());
        }
        MethodBeat.o(82447);
    }

    /**
     * 初始化window属性
     */
    private void setupWindow() {
        MethodBeat.i(82445);
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER_VERTICAL);
        Rect rect = new Rect();
        View view = window.getDecorView();
        // The visible frame read into rect is not used afterwards; the size comes from
        // MATCH_PARENT below.
        view.getWindowVisibleDisplayFrame(rect);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.ux);
        MethodBeat.o(82445);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(82446);
        super.onDestroyView();
        MethodBeat.o(82446);
    }

    private TaskSummaryContract.TaskSummaryPresenter callback = new TaskSummaryContract.TaskSummaryPresenterWrapper() {

        @Override
        public void loadSummary() {
        }

        @Override
        public void showSummary(TypeListResult typeList) {
            MethodBeat.i(81769);
            // A null type list leaves the common-form section as it was; an empty one hides it and
            // the open-task title.
            if (typeList.getTypes() != null) {
                if (typeList.getTypes().size() > 0){
                    openTask.setVisibility(View.VISIBLE);
                    commonFormAdapter.setItems(typeList.getTypes());
                    commonFormLayout.setVisibility( View.VISIBLE);
                }else{
                    openTask.setVisibility(View.GONE);
                    commonFormLayout.setVisibility(View.INVISIBLE);
                }
            }
            MethodBeat.o(81769);
        }

        @Override
        public void loadTasks(int typeId, String prefix) {
        }

        @Override
        public void showTasks(SuccessResult deleteTypeResult) {
            MethodBeat.i(81770);
            // Only success 1 counts; on any other value nothing changes and no message is
            // shown.
            if (deleteTypeResult.getData().getSuccess() == 1) {
                commonFormAdapter.removeItem(pendingPosition);
                // When the last template is deleted the section is hidden instead of redrawing an
                // empty grid.
                if (commonFormAdapter.getItems().size() > 0)
                    commonFormAdapter.notifyDataSetChanged();
                else commonFormLayout.setVisibility(View.INVISIBLE);
                ToastUtils.show(getContext(), getResources().getString(R.string.auy));
            }
            MethodBeat.o(81770);
        }

        @Override
        public void deleteTasks(int level, String message) {
            MethodBeat.i(81771);
            ToastUtils.show(getContext(), getResources().getString(R.string.auk));
            MethodBeat.o(81771);
        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MethodBeat.i(82221);
            // The clicked grid picks the table: the top grid (grid_view) indexes topTitles, the
            // bottom one bottomTitles. Switching on the string resource id ties each action to its
            // title, so reordering a titles array and its matching icons array moves the tile
            // without changing what it does; the two arrays must stay the same length and order.
            switch (parent.getId() == R.id.grid_view ? topTitles[position] : bottomTitles[position]) {
                case R.string.s7:
                    FileActivity.start(getActivity(), true);
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    break;
                case R.string.btt:
                    // When checkFirstUse returns true it has shown its guide instead, and the
                    // editor is not opened; the dialog stays up.
                    if (FirstUsedActivity.start(getActivity(), R.id.floating_action_button,
                            "207", NewsMainActivity.class)) {
                        MethodBeat.o(82221);
                        return;
                    }
                    NewsEditorActivity.launch(getActivity(), currentGid, null);
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    break;
                case R.string.bz2:
                    // Notes need a connection; without one a toast is shown and the dialog stays
                    // open.
                    if (!NetworkUtil.isNetworkConnected((Context) getActivity())) {
                        ToastUtils.showNoNetwork(getActivity());
                        MethodBeat.o(82221);
                        return;
                    }
                    NotePadWriteActivity.launch(getActivity(), new Bundle());
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    break;
                case R.string.cpu:
                    publishType = 3;
                    TaskPublishActivity.launch(getActivity(), publishType);
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    break;
                case R.string.cpz:
                    publishType = 2;
                    TaskPublishActivity.launch(getActivity(), publishType);
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    break;
                case R.string.cq0:
                    QuickChatActivity.start(getContext());
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    break;
                case R.string.cqi:
                    // For a personal group only the first-use guide may run; no write screen is
                    // opened here, yet the dialog is still dismissed below unless the guide was
                    // shown.
                    if (isPersonalGroup) {
                        if (FirstUsedActivity.start(getActivity(), 0, "206",
                                TaskDialogFragment.class)) {
                            MethodBeat.o(82221);
                            return;
                        }
                    } else {
                        CRMDynamicWriteActivity.startFromCustomer(getActivity(), null,
                                gid, MainActivity.class.getSimpleName(), null);
                    }
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    break;
                case R.string.cr1:
                    publishType = 1;
                    TaskPublishActivity.launch(getActivity(), publishType);
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    break;
                case R.string.czn: {
                    // 新建日程，开始时间取下一个整点或半点，时长一小时
                    String userCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
                    Calendar calendar = Calendar.getInstance();
                    CalendarDay today = CalendarDay.today();
                    // Year, month and day are copied from CalendarDay.today(), so its month must
                    // use the same zero-based numbering as Calendar.MONTH for this to land on
                    // today.
                    calendar.set(Calendar.YEAR, today.getYear());
                    calendar.set(Calendar.MONTH, today.getMonth());
                    calendar.set(Calendar.DAY_OF_MONTH, today.getDay());
                    calendar.set(Calendar.SECOND, 0);
                    if (calendar.get(Calendar.MINUTE) >= 30) {
                        calendar.add(Calendar.HOUR_OF_DAY, 1);
                        calendar.set(Calendar.MINUTE, 0);
                    } else {
                        calendar.set(Calendar.MINUTE, 30);
                    }
                    CalendarAddSetTimeActivity.launch(getActivity(), userCode, null, false,
                            calendar.getTimeInMillis(), 3600000L + calendar.getTimeInMillis(), false);
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    break;
                }
                default:
                    break;
            }
            // Every case that does not return early ends here, so the dialog is dismissed and the
            // listener notified again after the case already notified it; the listener is
            // therefore called twice on these paths. Early returns (first-use guide shown, no
            // network) leave the dialog open.
            dismissDialog();
            MethodBeat.o(82221);
        }
    };

    // 常用模板的adapter
    static class CommonFormAdapter extends SimpleListAdapter<TypeListResult.TypeItem> {

        private CommonFormListener itemListener;

        public CommonFormAdapter(Context context) {
            super(context);
        }

        @Override
        public View bindView(final int position, View convertView, SimpleListAdapter.ViewHolder holder) {
            MethodBeat.i(81746);
            TextView textView = (TextView) holder.findView(R.id.form_id);
            textView.setText(items.get(position).getTypeName());
            // Click handlers are attached only when a listener is already set, so setItemListener
            // must be called before the items are bound.
            if (itemListener != null) {
                textView.setOnClickListener(v -> onItemClicked(position, v));
                textView.setOnLongClickListener(view -> onItemLongClicked(position, view));
            }
            MethodBeat.o(81746);
            // Returns the incoming convertView, which relies on SimpleListAdapter having created
            // it and the holder.
            return convertView;
        }

        private void onItemClicked(int position, View view) {
            MethodBeat.i(81748);
            itemListener.onItemClick(position);
            MethodBeat.o(81748);
        }

        private boolean onItemLongClicked(int position, View view) {
            MethodBeat.i(81747);
            boolean flag = itemListener.onItemLongClick(position);
            MethodBeat.o(81747);
            return flag;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.ws;
        }

        public void setItemListener(CommonFormListener itemListener) {
            this.itemListener = itemListener;
        }

    }

    public interface CommonFormListener {

        void onItemClick(int position);

        boolean onItemLongClick(int position);
    }

    /**
     * Serves either the top shortcuts or the bottom ones from the outer class's arrays; isBottom
     * chooses the table, text size, colour and a 30 dp icon against 43 dp on top.
     */
    class ShortcutGridAdapter extends BaseAdapter {
        boolean isBottom;

        public ShortcutGridAdapter(boolean isBottom){
            this.isBottom=isBottom;
        }

        @Override
        public int getCount() {
            if(isBottom)
                return bottomTitles.length;
            return topTitles.length;
        }

        @Override
        public Object getItem(int i) {
            MethodBeat.i(81539);
            Object t;
            if(isBottom)t=bottomTitles[i];
            else t=topTitles[i];
            MethodBeat.o(81539);
            return t;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            MethodBeat.i(81540);
            // A new row is inflated on every call and convertView is never reused.
            convertView=View.inflate(getContext(),R.layout.apl,null);
            ImageView open_icon=convertView.findViewById(R.id.open_icon);

            TextView open_name=convertView.findViewById(R.id.open_name);
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) open_icon.getLayoutParams();
            if(isBottom){
                open_name.setTextSize(13);
                open_name.setTextColor(getResources().getColor(R.color.m5));
                params.width= DisplayUtil.dp2px(getContext(),30);
                params.height=DisplayUtil.dp2px(getContext(),30);

                open_icon.setImageResource(bottomIcons[i]);
                open_name.setText(bottomTitles[i]);
            }else{
                open_name.setTextSize(15);
                open_name.setTextColor(getResources().getColor(R.color.a2));
                open_icon.setImageResource(topIcons[i]);
                params.width= DisplayUtil.dp2px(getContext(),43);
                params.height=DisplayUtil.dp2px(getContext(),43);
                open_name.setText(topTitles[i]);
            }
            MethodBeat.o(81540);
            return convertView;
        }
    }
}
