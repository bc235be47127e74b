/*
 * Builds an AlertDialog with cancel and submit along the bottom, whereas AndroidPicker puts them
 * in a header bar above the wheels. The DividerConfig colour here only tints one line under the
 * centre view; the library applies it to the dividers around the selected wheel item.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Stands for AndroidPicker's base picker (cn.qqtheme.framework.picker.WheelPicker): a dialog with
 * a top line, the subclass's centre view, a divider line and cancel / submit buttons, styled by
 * the setters below.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    protected int textColor = Color.BLACK;
    protected boolean cycleDisable;
    private WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
    private int topLineColor = 0xFFDDDDDD;
    private int submitTextColor = Color.BLACK;
    private int cancelTextColor = Color.BLACK;
    private int pressedTextColor = Color.GRAY;
    private CharSequence submitText = "确定";
    private CharSequence cancelText = "取消";
    private int gravity = -1;
    private int padding;
    private int width = -1;
    private int height = -1;
    private boolean canceledOnTouchOutside;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** The picker's own view, shown between the lines. */
    protected abstract View makeCenterView();

    /** Called when submit is tapped. */
    protected abstract void onSubmit();

    public void setDividerConfig(WheelView.DividerConfig config) {
        dividerConfig = config;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setPressedTextColor(int color) {
        pressedTextColor = color;
    }

    public void setSubmitText(CharSequence text) {
        submitText = text;
    }

    public void setCancelText(CharSequence text) {
        cancelText = text;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    /** Wheels do not wrap from last to first when true. */
    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.addView(line(topLineColor));
        root.addView(makeCenterView());
        root.addView(line(dividerConfig.getColor()));

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(root)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onSubmit();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        colorButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), submitTextColor);
        colorButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), cancelTextColor);
        Window window = dialog.getWindow();
        if (window != null) {
            if (gravity != -1) {
                window.setGravity(gravity);
            }
            if (width > 0 && height > 0) {
                window.setLayout(width, height);
            }
        }
    }

    private View line(int color) {
        View line = new View(activity);
        line.setBackgroundColor(color);
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Math.max(1, (int) activity.getResources().getDisplayMetrics().density)));
        return line;
    }

    private void colorButton(Button button, int color) {
        if (button != null) {
            button.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{pressedTextColor, color}));
        }
    }
}
