/*
 * Builds a bottom-anchored date picker with year, month and day wheels filled with zero-padded
 * number strings. The builder collects optional preset and bound values. create() then inflates
 * the layout, selects the preset or the current date, and wires wheel listeners that clamp the
 * selection to the bounds and rebuild the day list to the chosen month's length. The wheels are
 * stored in DatePickerData; when the finish button is tapped, computeValues reads them and the
 * listener receives year, month and day.
 */
package app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsarex.xtool.R;
import com.solsarex.xtool.dialog.LoopView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DatePickerDialog extends Dialog {
    /**
     * The year wheel covers MIN_YEAR to MAX_YEAR inclusive (201 entries by default), and a year's
     * index is year - MIN_YEAR. Both are mutable statics, so changing them affects every dialog
     * created afterwards.
     */
    public static int MIN_YEAR = 1900;
    public static int MAX_YEAR = 2100;

    public final void setData(DatePickerData data) {

    }

    public interface OnDateSelectedListener {
        void onDateSelected(int[] datetime);

        void onCancel();
    }

    /**
     * Shared by builder and dialog: holds the listener, the two flags read by create(), and the
     * wheels that create() stores for computeValues.
     */
    public final static class DatePickerData {

        public OnDateSelectedListener listener;
        public boolean cancelable = true;
        public boolean lightTheme = true;
        public LoopView yearView, monthView, dayView;
    }

    public static class DatePickerBuilder {
        public final Context context;
        /**
         * Bounds stay null unless set, and the wheel listeners skip a null bound.
         */
        public Integer minYear, maxYear;
        public Integer minMonth, maxMonth;
        public Integer minDay, maxDay;
        /**
         * Preset selection; a null part falls back to today's value from Calendar.
         */
        public Integer year, month, day;
        /**
         * These only hide the day or month column; computeValues still reads all three wheels, so
         * a hidden wheel still contributes its current value.
         */
        public boolean showDay = true;
        public boolean showMonth = true;
        public TextView titleView;
        public String title;

        public final DatePickerData data;

        public DatePickerBuilder(Context context) {
            this.context = context;
            data = new DatePickerData();
        }

        public DatePickerBuilder setYear(int y) {
            this.year = y;
            return this;
        }

        public DatePickerBuilder setMonth(int m) {
            this.month = m;
            return this;
        }

        public DatePickerBuilder setDay(int d) {
            this.day = d;
            return this;

        }

        public DatePickerBuilder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public DatePickerBuilder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public DatePickerBuilder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public final int[] computeValues() {
            // Only valid after create() has stored the wheels in data; before that yearView is
            // null. Parsing drops the padding, so "05" becomes 5, and the month is 1-based.
            int yy = Integer.parseInt(data.yearView.getCurrentItemValue());
            int mm = Integer.parseInt(data.monthView.getCurrentItemValue());
            int dd = Integer.parseInt(data.dayView.getCurrentItemValue());
            return new int[]{yy, mm, dd};
        }

        public DatePickerBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DatePickerBuilder setListener(OnDateSelectedListener listener) {
            data.listener = listener;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context, data.lightTheme ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_picker_date, null);
            LinearLayout fr_day = (LinearLayout) view.findViewById(R.id.frl_day);
            LinearLayout fr_month = (LinearLayout) view.findViewById(R.id.frl_month);

            if (showDay) {
                fr_day.setVisibility(View.VISIBLE);
            } else {
                fr_day.setVisibility(View.GONE);
            }
            if (showMonth) {
                fr_month.setVisibility(View.VISIBLE);
            } else {
                fr_month.setVisibility(View.GONE);
            }

            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // data.listener is called without a null check, so setListener must have been
                    // called before the dialog is used.
                    data.listener.onCancel();
                }
            });

            // 初始化滚轮：

            Calendar c = Calendar.getInstance();

            // 日：
            final LoopView dayLoopView = (LoopView) view.findViewById(R.id.loop_day);
            // Starts with the current month's days; monthWheelListener rebuilds the list to the
            // chosen month's length on the first year or month change.
            dayLoopView.setArrayList(buildNumberList(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            if (day != null) {
                // Day d sits at index d-1 (index 0 is "01"). The year and month wheels are
                // treated the same way.
                dayLoopView.setCurrentItem(day - 1);
            } else {
                // DAY_OF_MONTH is 1-based, so subtracting one gives the wheel index.
                dayLoopView.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
            }

            // 年：
            final LoopView yearLoopView = (LoopView) view.findViewById(R.id.loop_year);
            // With the defaults this is buildNumberList(1900, 201), giving "1900" to "2100".
            yearLoopView.setArrayList(buildNumberList(MIN_YEAR, MAX_YEAR - MIN_YEAR + 1));
            if (year != null) {
                // For year 2000 this gives index 100, which is the value 2000.
                yearLoopView.setCurrentItem(year - MIN_YEAR);
            } else {
                // The current year's index.
                yearLoopView.setCurrentItem(c.get(Calendar.YEAR) - MIN_YEAR);
            }
            yearLoopView.disableLoop();

            // 月
            final LoopView monthLoopView = (LoopView) view.findViewById(R.id.loop_month);
            monthLoopView.setArrayList(buildNumberList(1, 12));
            if (month != null) {
                monthLoopView.setCurrentItem(month - 1);
            } else {
                // Calendar.MONTH is 0-based, so it is already the index: March is 2, which selects
                // "03".
                monthLoopView.setCurrentItem(c.get(Calendar.MONTH));
            }
            monthLoopView.disableLoop();

            WheelListener monthWheelListener = new WheelListener() {
                @Override
                public void onItemSelected(int offset) {

                    Calendar c = Calendar.getInstance();
                    // 考虑 minx 和 maxx 的限制：
                    if (minYear != null) {
                        // Runs for year and month changes alike. If the year equals minYear and
                        // the month is earlier than minMonth, the month snaps to minMonth; a year
                        // before minYear snaps to minYear. The maxYear block mirrors this upward.
                        if (Integer.parseInt(yearLoopView.getCurrentItemValue()) == minYear) {
                            if (minMonth != null && Integer.parseInt(monthLoopView.getCurrentItemValue()) < minMonth) {
                                monthLoopView.setCurrentItem(minMonth - 1);
                            }
                        } else if (Integer.parseInt(yearLoopView.getCurrentItemValue()) < minYear) {
                            yearLoopView.setCurrentItem(minYear - MIN_YEAR);
                        }
                    }
                    if (maxYear != null) {
                        if (Integer.parseInt(yearLoopView.getCurrentItemValue()) == maxYear) {
                            if (maxMonth != null && Integer.parseInt(monthLoopView.getCurrentItemValue()) > maxMonth) {
                                monthLoopView.setCurrentItem(maxMonth - 1);
                            }
                        } else if (Integer.parseInt(yearLoopView.getCurrentItemValue()) > maxYear) {
                            yearLoopView.setCurrentItem(maxYear - MIN_YEAR);
                        }
                    }
                    // 再次校验日：
                    c.set(Integer.parseInt(yearLoopView.getCurrentItemValue()), Integer.parseInt(monthLoopView.getCurrentItemValue()) - 1, 1);
                    // Rolling DATE back one step leaves larger fields unchanged, so day 1 wraps to
                    // the month's last day; for example, February 2024 gives 29.
                    c.roll(Calendar.DATE, false);
                    int actualMaximum = c.get(Calendar.DAY_OF_MONTH);
                    // Keeps the old day index and clamps it to the new length: day 31 (index 30)
                    // becomes index 29, "30", on switching to April.
                    int c1 = dayLoopView.getCurrentItem();
                    dayLoopView.setArrayList(buildNumberList(1, actualMaximum));
                    if (c1 >= actualMaximum) {
                        c1 = actualMaximum - 1;
                    }
                    dayLoopView.setCurrentItem(c1);
                }
            };

            WheelListener dayWeelListener = new WheelListener() {
                @Override
                public void onItemSelected(int offset) {
                    // The day bound applies only when all three min parts are set and the chosen
                    // year and month equal them exactly. For example, with a minimum of 2020-03-15
                    // and 2020-03 selected, day 10 moves up to 15.
                    if (minYear != null && minMonth != null && minDay != null) {
                        if (Integer.parseInt(yearLoopView.getCurrentItemValue()) == minYear
                                && Integer.parseInt(monthLoopView.getCurrentItemValue()) == minMonth
                                && Integer.parseInt(dayLoopView.getCurrentItemValue()) < minDay) {
                            dayLoopView.setCurrentItem(minDay - 1);
                        }
                    }

                    if (maxYear != null && maxMonth != null && maxDay != null) {
                        if (Integer.parseInt(yearLoopView.getCurrentItemValue()) == maxYear
                                && Integer.parseInt(monthLoopView.getCurrentItemValue()) == maxMonth
                                && Integer.parseInt(dayLoopView.getCurrentItemValue()) > maxDay) {
                            dayLoopView.setCurrentItem(maxDay - 1);

                        }
                    }
                }
            };

            // Year and month share one listener because a change to either can alter the month
            // bound and the day count; the day wheel only checks day bounds.
            yearLoopView.setListener(monthWheelListener);
            monthLoopView.setListener(monthWheelListener);
            dayLoopView.setListener(dayWeelListener);


            // 确定：
            view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Dismisses first, then reports [year, month, day] as read from the wheels at
                    // tap time.
                    data.listener.onDateSelected(computeValues());
                }
            });
            titleView = (TextView) view.findViewById(R.id.tv_datepicker_title);
            titleView.setText(title);
            final Window window = dialog.getWindow();
            // Zero decor padding, full width and bottom gravity make the dialog span the bottom
            // edge of the screen.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(data.cancelable);
            dialog.setCancelable(data.cancelable);

            // Stored once the wheels exist, so computeValues can reach them later.
            data.yearView = yearLoopView;
            data.monthView = monthLoopView;
            data.dayView = dayLoopView;
            dialog.setData(data);

            return dialog;
        }

        /**
         * Returns size strings counting up from st, with values below 10 given a leading zero:
         * buildNumberList(1, 12) yields "01" to "12". A size of 0 gives an empty list; the result
         * is fixed-size and backed by the array.
         */
        public static List<String> buildNumberList(int st, int size) {
            String[] abs = new String[size];
            for (int ii = st; ii < st + size; ii++) {
                abs[ii - st] = (ii < 10 ? "0" : "") + ii;
            }
            return Arrays.asList(abs);
        }
    }

    public DatePickerDialog(Context context, int theme) {
        super(context, theme);
    }
}
