package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.LogUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.ArrayList;

/**
 * Hosts an input view above a bottom area of panels that share it with the soft keyboard; the
 * shown state of each panel and the keyboard are kept so that only one occupies the bottom at a
 * time.
 */
public abstract class BaseReplyFragment extends BaseFragment implements ReplyPanelHost {
    @BindView(R.id.reply_input_layout)
    FrameLayout reply_input_layout;
    @BindView(R.id.reply_bottom_layout)
    FrameLayout reply_bottom_layout;
    protected int screenHeight;
    protected Rect visibleRect;
    protected ArrayList<ReplyPanelFragment> replyItems = new ArrayList<>();
    protected InputMethodManager inputMethodManager;

    @Override
    public int getLayoutResId() {
        return R.layout.pn;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View fragement = getInputView();
        reply_input_layout.addView(fragement);
        initPanels(reply_bottom_layout, R.id.reply_bottom_layout, replyItems);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs before every frame of the input area; returning false drops that frame so the
        // layout can settle before the keyboard or a panel switches, which avoids a visible jump.
        reply_input_layout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                MethodBeat.i(52350);
                // replyItems is filled by initPanels; when it is still null, every frame is
                // skipped.
                if (replyItems == null) {
                    MethodBeat.o(52350);
                    return false;
                }
                for (ReplyPanelFragment item : replyItems) {
                    if (item.isPendingShow()) {
                        if (isKeyboardVisible()) {
                            int distance = getInputDistance();
                            // A lift of 180px or less is not taken as a keyboard. A new height is
                            // copied to every panel and saved, so panels open at the keyboard's
                            // height next time.
                            if (distance > 180 && distance != item.getKeyboardHeight()) {
                                for (ReplyPanelFragment itemTemp : replyItems) {
                                    itemTemp.setKeyboardHeight(distance);
                                }
                                LogUtil.log("replyFragment distance=" + distance);
                                SettingManager.getInstance().getKeyboardSettings().setKeyboardHeight(distance);
                            }
                            MethodBeat.o(52350);
                            return false;
                        } else {
                            item.showPanel(replyItems);
                            item.setPendingShow(false);
                            MethodBeat.o(52350);
                            return false;
                        }
                    } else {
                        // The keyboard came up over an open panel, so the panel gives way.
                        if (item.isPanelShown() && isKeyboardVisible()) {
                            item.hidePanel();
                            MethodBeat.o(52350);
                            return false;
                        } else if (item.isOpening()) {
                            item.setOpening(false);
                            MethodBeat.o(52350);
                            return false;
                        }
                    }
                }
                MethodBeat.o(52350);
                return true;

            }
        });
        // Each controller toggles between its panel and the keyboard. While the keyboard is up,
        // the panel is only marked pending and is shown by the pre-draw listener once the keyboard
        // has gone.
        for (ReplyPanelFragment item : replyItems) {
            if (item.getControllerView() != null) {
                item.getControllerView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodBeat.i(51641);
                        if (item.isPanelShown()) {
                            showKeyboard();
                        } else {
                            if (isKeyboardVisible()) {
                                item.setPendingShow(true);
                                hideKeyboard();
                            } else {
                                if (!hasExpandedItem()) {
                                    item.setOpening(true);
                                }
                                item.showPanel(replyItems);
                            }
                        }
                        LogUtil.log(" fragement.getControllerView()");
                        MethodBeat.o(51641);
                    }
                });
            }
        }

    }

    // The keyboard counts as shown when the input area is lifted more than 180px,
    // on top of the bottom panel's height while a panel is open.
    public boolean isKeyboardVisible() {
        // Example: screenHeight 1920 with the input bottom at 1000 gives 917; with a 600px panel
        // open this needs more than 780, so it counts as a keyboard.
        return getInputDistance() > 180 && !hasExpandedItem() || getInputDistance() > reply_bottom_layout.getHeight() + 180 && hasExpandedItem();
    }

    public boolean hasExpandedItem() {
        for (ReplyPanelFragment item : replyItems) {
            if (item.isPanelShown()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Distance from the bottom of the screen to the bottom of the input area, less a 3px
     * allowance; visibleRect and screenHeight must be set before this is called.
     */
    protected int getInputDistance() {
        return screenHeight - getInputBottom() - 3;
    }

    protected int getInputBottom() {
        reply_input_layout.getGlobalVisibleRect(visibleRect);
        return visibleRect.bottom;
    }

    private void hideKeyboard() {
        // Both calls do nothing when there is no edit text or the manager is not active.
        if (null != getInputEditText() && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(getInputEditText().getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        if (null != getInputEditText() && inputMethodManager.isActive()) {
            inputMethodManager.showSoftInput(getInputEditText(), 0);
        }
    }
}
