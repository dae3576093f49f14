/*
 * Reformats the text after every edit through a TextWatcher that calls format. format strips all
 * spaces and puts one back between each group of digits listed in groups. groups stays empty, and
 * format does nothing, until setContentType chooses a layout. The formatting flag keeps format's
 * own replacement of the text from re-entering it through the same watcher.
 */
package com.brivotix.hnyl.utils.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input that groups what is typed with spaces. Content type 0 is a phone number shown as
 * "138 1234 5678"; readers strip the spaces with replace(" ", "").
 */
public class ContentWithSpaceEditText extends AppCompatEditText {
    public static final int TYPE_PHONE = 0;
    public int[] groups = {};
    public boolean formatting;

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                format(s);
            }
        });
    }

    public void setContentType(int contentType) {
        if (contentType == TYPE_PHONE) {
            // Groups of 3, 4 and 4 digits plus two spaces come to at most 13 characters, which is
            // the limit the length filter sets.
            groups = new int[]{3, 4, 4};
            setInputType(InputType.TYPE_CLASS_PHONE);
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        }
        // Reformats any text that was already present before the content type was set.
        format(getText());
    }

    /** Puts one space after each group, keeping the cursor behind the same digit. */
    public void format(Editable s) {
        if (formatting || s == null || groups.length == 0) return;
        String digits = s.toString().replace(" ", "");
        // Counts the digits in front of the cursor, using the whole text when there is no
        // selection, so the cursor can go back behind the same digit once the spaces move. For
        // example, a cursor after "138 1" counts 4.
        int cursorDigits = s.subSequence(0, Math.min(getSelectionEnd() < 0 ? s.length() : getSelectionEnd(), s.length())).toString().replace(" ", "").length();
        StringBuilder out = new StringBuilder();
        int pos = 0, cursor = 0;
        for (int g = 0; g < groups.length && pos < digits.length(); g++) {
            if (g > 0) out.append(' ');
            // The last group takes every remaining digit, so input is never cut here. For example,
            // "13812345" becomes "138 1234 5".
            int end = g == groups.length - 1 ? digits.length() : Math.min(digits.length(), pos + groups[g]);
            for (; pos < end; pos++) {
                out.append(digits.charAt(pos));
                // Records the output position just after the cursorDigits-th digit. When no digit
                // comes before the cursor, it stays 0.
                if (pos + 1 == cursorDigits) cursor = out.length();
            }
        }
        // Text that is already formatted is left alone, which also ends the watcher cycle.
        if (out.toString().equals(s.toString())) return;
        // replace fires afterTextChanged again, so the flag must be set around it.
        formatting = true;
        s.replace(0, s.length(), out);
        formatting = false;
        setSelection(Math.min(cursor, length()));
    }
}
