/*
 * Builds a bottom-anchored single-wheel picker. The builder copies items, the preselected index
 * and the listener into PickerData. create() inflates the layout, fills one wheel, stores it in
 * data and wires the finish and cancel buttons. Tapping finish dismisses the dialog and reports
 * the wheel's current string and index to OnPickListener.
 */
package app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solsarex.xtool.R;
import com.solsarex.xtool.dialog.LoopView;

import java.util.ArrayList;
import java.util.List;

public class PickerDialog extends Dialog {

    public interface OnPickListener {
        void onPicked(String selected, int selectedIndex);

        void onCancel();
    }

    public final static class PickerData {

        public String title;
        public String subtitle;
        public boolean cancelable = true;
        public boolean lightTheme = true;
        public OnPickListener listener;
        public int selectedIndex;
        /**
         * Final and owned by PickerData; setItems clears it before copying, so a second call
         * replaces the items rather than appending.
         */
        public final List<String> items = new ArrayList<String>();
        public LoopView loopView;
    }

    public static class PickerBuilder {
        public final Context context;
        public TextView titleView;
        public final PickerData data;
        public String title;

        public PickerBuilder(Context context) {
            this.context = context;
            data = new PickerData();
        }

        /**
         * Copies the given list; a null list throws at addAll, after the old items have already
         * been cleared.
         */
        public PickerBuilder setItems(List<String> items) {
            data.items.clear();
            data.items.addAll(items);
            return this;
        }

        /**
         * Reads through data.loopView, which create() sets, so calling this earlier throws
         * NullPointerException.
         */
        public final String getSelectedValue() {
            return data.loopView.getCurrentItemValue();
        }

        public PickerBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Stored unchecked; create() applies it only when items is non-empty.
         */
        public PickerBuilder setCurrentItem(int currentItem) {
            data.selectedIndex = currentItem;
            return this;
        }

        public PickerBuilder setOnPickListener(OnPickListener listener) {
            data.listener = listener;
            return this;
        }

        public PickerDialog create() {
            final PickerDialog dialog = new PickerDialog(context, data.lightTheme ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_picker_data, null);
            // Uses data.title, which setTitle does not set, because setTitle fills the builder's
            // title shown further down. This title view is set up only when the field is written
            // directly; tapping it dismisses the dialog and calls onCancel.
            if (!TextUtils.isEmpty(data.title)) {
                TextView titleView = (TextView) view.findViewById(R.id.tx_title);
                titleView.setText(data.title);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        data.listener.onCancel();
                    }
                });
            }
            if (TextUtils.isEmpty(data.subtitle)) {

            }
            ((TextView) view.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel button dismisses, then calls onCancel when a listener is set.
                    dialog.dismiss();
                    if (data.listener != null) {
                        data.listener.onCancel();
                    }
                }
            });

            // Shows the title given to setTitle.
            titleView = (TextView) view.findViewById(R.id.tv_datepicker_title);
            titleView.setText(title);

            final LoopView loopView = (LoopView) view.findViewById(R.id.loop_data);
            loopView.setArrayList(data.items);
            loopView.disableLoop();
            // Skipping an empty list avoids selecting an index that has no item behind it.
            if (data.items.size() > 0) {
                loopView.setCurrentItem(data.selectedIndex);
            }

            view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The listener is called here without a null check, so one must be set before
                    // confirming.
                    data.listener.onPicked(getSelectedValue(), loopView.getCurrentItem());
                }
            });
            final Window window = dialog.getWindow();
            // Same full-width bottom-sheet window setup as DatePickerDialog.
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
            // Stored once the wheel is built, so getSelectedValue can read it on confirm.
            data.loopView = loopView;
            dialog.setData(data);
            return dialog;
        }
    }

    public final void setData(PickerData data) {

    }

    public PickerDialog(Context context, int theme) {
        super(context, theme);
    }
}
