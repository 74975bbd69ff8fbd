// Stand-in for the wheel picker library (com.itheima.wheelpicker): a scrolling column of rows,
// the selected row larger and darker; tapping a row selects it and tells the listener.
package com.itheima.wheelpicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends ScrollView {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final LinearLayout rows;
    private List<?> data = new ArrayList<>();
    private int selected;
    private Typeface typeface;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) { this(context, null); }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    /** Rebuilds the rows and selects the first. */
    public void setData(List<?> list) {
        data = list;
        rows.removeAllViews();
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            TextView row = new TextView(getContext());
            row.setText(String.valueOf(list.get(i)));
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, pad, 0, pad);
            if (typeface != null) row.setTypeface(typeface);
            int position = i;
            // Here only a tap selects a row and calls the listener; scrolling the column selects
            // nothing, unlike the wheel picker library, which selects and reports the row that a
            // scroll comes to rest on.
            row.setOnClickListener(v -> {
                select(position);
                if (listener != null) listener.onItemSelected(this, data.get(position), position);
            });
            rows.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        select(0);
    }

    /** Selects without calling the listener. */
    public void setSelectedItemPosition(int position) { select(position); }

    public void setTypeface(Typeface tf) {
        typeface = tf;
        for (int i = 0; i < rows.getChildCount(); i++) ((TextView) rows.getChildAt(i)).setTypeface(tf);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) { listener = l; }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            row.setTextColor(i == position ? 0xFF222222 : 0xFFAAAAAA);
            row.setTextSize(i == position ? 20 : 15);
        }
        // Scroll the selected row to the middle once laid out.
        post(() -> {
            View row = rows.getChildAt(selected);
            if (row != null) smoothScrollTo(0, row.getTop() - (getHeight() - row.getHeight()) / 2);
        });
    }
}
