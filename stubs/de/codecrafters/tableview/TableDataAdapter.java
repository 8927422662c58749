// Stand-in for the de.codecrafters.tableview library, which no reachable registry serves.
package de.codecrafters.tableview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Holds the items shown by a TableView, one per row, and renders each of their cells.
 */
public abstract class TableDataAdapter<T> {
    private final Context context;
    private final int columnCount;
    private final List<T> data;

    public TableDataAdapter(Context context, int columnCount, List<T> data) {
        this.context = context;
        this.columnCount = columnCount;
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    public T getRowData(int rowIndex) {
        return data.get(rowIndex);
    }

    public int getRowCount() {
        return data.size();
    }

    public int getColumnCount() {
        return columnCount;
    }

    public abstract View getCellView(int rowIndex, int columnIndex, ViewGroup parentView);
}
