// Stand-in for the de.codecrafters.tableview library, which no reachable registry serves.
package de.codecrafters.tableview.model;

import android.content.Context;

/**
 * Gives every column of a TableView the same width, set in dp.
 */
public class TableColumnDpWidthModel {
    private final int widthPx;

    public TableColumnDpWidthModel(Context context, int columnCount, int widthDp) {
        widthPx = Math.round(widthDp * context.getResources().getDisplayMetrics().density);
    }

    public int getColumnWidth(int columnIndex) {
        return widthPx;
    }
}
