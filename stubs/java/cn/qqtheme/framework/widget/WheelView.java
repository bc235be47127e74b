package cn.qqtheme.framework.widget;

/**
 * Stands for AndroidPicker's wheel view (cn.qqtheme.framework.widget.WheelView). Only its divider
 * settings are used here: the picker draws its divider line in this colour.
 */
public class WheelView {

    /** The divider line between the wheels and the buttons. */
    public static class DividerConfig {
        private int color = 0xFFDDDDDD;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public int getColor() {
            return color;
        }
    }
}
