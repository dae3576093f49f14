/*
 * Bottom-sheet dialog for choosing an hour and minute with two LoopView wheels. TimePickerBuilder
 * owns a Params object: setCallback stores the listener there, and build inflates the layout,
 * fills the hour wheel with 00–23 and the minute wheel with 00–59, wires the finish and cancel
 * buttons, and stores both wheels in Params. On finish, getSelectedValues reads the wheels back
 * through Params and passes {hour, minute} to the callback; cancel calls onCancel. Both buttons
 * dismiss the dialog before calling back.
 */
package app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solsarex.xtool.R;
import com.solsarex.xtool.dialog.LoopView;

import java.util.Arrays;
import java.util.List;

public class TimePickerDialog extends Dialog {


    public TimePickerDialog(final Context context, final int n) {
        super(context, n);
    }

    public final void setParams(final Params params) {
    }

    public static void applyParams(final TimePickerDialog dialog, final Params params) {
        dialog.setParams(params);
    }

    public interface TimePickerCallback {
        /**
         * Receives {hour, minute} as ints, e.g. {9, 5} for wheels showing "09" and "05".
         */
        void onTimeSelected(final int[] array);

        void onCancel();
    }

    public static class TimePickerBuilder {
        public final Params params;
        public final Context context;

        public TimePickerBuilder(final Context context) {
            this.context = context;
            this.params = new Params();
        }

        public TimePickerDialog build() {
            // lightTheme defaults to true in Params, so the light style is chosen unless that
            // field is changed.
            final TimePickerDialog dialog = new TimePickerDialog(this.context, Params.isLightTheme(this.params) ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            final View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_picker_time, null);
            final LoopView hourView = (LoopView) inflate.findViewById(R.id.loop_hour);
            hourView.setCyclic(false);
            hourView.setArrayList(TimePickerBuilder.createRange(0, 24));
            // Indexes equal the values because both ranges start at 0, so the wheels open on
            // 12:30.
            hourView.setCurrentItem(12);
            final LoopView minuteView = (LoopView) inflate.findViewById(R.id.loop_min);
            minuteView.setCyclic(false);
            minuteView.setArrayList(TimePickerBuilder.createRange(0, 60));
            minuteView.setCurrentItem(30);

            inflate.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    dialog.dismiss();
                    // A listener must have been set with setCallback beforehand; the result of
                    // getListener is used with no null check.
                    Params.getListener(TimePickerBuilder.this.params).onTimeSelected(TimePickerBuilder.this.getSelectedValues());
                }
            });
            inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    dialog.dismiss();
                    Params.getListener(TimePickerBuilder.this.params).onCancel();
                }
            });
            final Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams attributes = window.getAttributes();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and content height, anchored
            // to the bottom by the gravity set below.
            attributes.width = -1;
            attributes.height = -2;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(inflate);
            // cancelable defaults to true, letting back presses and outside taps close the dialog;
            // those paths dismiss without calling onCancel.
            dialog.setCanceledOnTouchOutside(Params.isCancelable(this.params));
            dialog.setCancelable(Params.isCancelable(this.params));
            // The wheels are kept in params so getSelectedValues can read them after build
            // returns.
            Params.setHourView(this.params, hourView);
            Params.setMinuteView(this.params, minuteView);
            applyParams(dialog, this.params);
            return dialog;
        }

        public final int[] getSelectedValues() {
            // Only valid after build has stored the wheels. Leading zeros parse away, so "07"
            // becomes 7.
            return new int[]{Integer.parseInt(Params.getHourView(this.params).getCurrentItemValue()), Integer.parseInt(Params.getMinuteView(this.params).getCurrentItemValue())};
        }

        public TimePickerBuilder setCallback(TimePickerCallback params) {
            Params.setListener(this.params, params);
            return this;
        }

        /**
         * Makes n2 zero-padded strings starting at n, e.g. (0, 24) gives "00" to "23". The
         * returned list is fixed-size and backed by the array.
         */
        public static List<String> createRange(final int n, final int n2) {
            final String[] array = new String[n2];
            for (int i = n; i < n + n2; ++i) {
                array[i - n] = (i < 10 ? "0" : "") + i;
            }
            return Arrays.asList(array);
        }
    }

    /**
     * Holds the builder's settings and the wheels created by build; its static accessors are how
     * the builder reads and writes them.
     */
    public static final class Params {
        public TimePickerCallback listener;
        public LoopView hourView;
        public LoopView minuteView;
        public boolean lightTheme;
        public boolean cancelable;

        public Params() {
            this.lightTheme = true;
            this.cancelable = true;
        }

        /**
         * The setters return the value just stored.
         */
        public static TimePickerCallback setListener(final Params params, final TimePickerCallback listener) {
            return params.listener = listener;
        }

        public static LoopView setMinuteView(final Params params, final LoopView minuteView) {
            return params.minuteView = minuteView;
        }

        public static LoopView setHourView(final Params params, final LoopView hourView) {
            return params.hourView = hourView;
        }

        public static boolean isCancelable(final Params params) {
            return params.cancelable;
        }

        public static TimePickerCallback getListener(final Params params) {
            return params.listener;
        }

        public static boolean isLightTheme(final Params params) {
            return params.lightTheme;
        }

        public static LoopView getMinuteView(final Params params) {
            return params.minuteView;
        }

        public static LoopView getHourView(final Params params) {
            return params.hourView;
        }
    }

}
