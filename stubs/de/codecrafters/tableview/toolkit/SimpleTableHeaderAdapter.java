// Stand-in for the de.codecrafters.tableview library, which no reachable registry serves.
package de.codecrafters.tableview.toolkit;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Header of a TableView: one text per column, taken from string resources.
 */
public class SimpleTableHeaderAdapter {
    private final Context context;
    private final int[] headerResIds;
    private int textColor = Color.BLACK;

    public SimpleTableHeaderAdapter(Context context, int... headerResIds) {
        this.context = context;
        this.headerResIds = headerResIds;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getColumnCount() {
        return headerResIds.length;
    }

    public View getHeaderView(int columnIndex) {
        TextView textView = new TextView(context);
        textView.setText(headerResIds[columnIndex]);
        textView.setTextColor(textColor);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 16, 0, 16);
        return textView;
    }
}
