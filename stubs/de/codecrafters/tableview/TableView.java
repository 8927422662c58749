// Stand-in for the de.codecrafters.tableview library, which no reachable registry serves.
package de.codecrafters.tableview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import de.codecrafters.tableview.listeners.TableDataClickListener;
import de.codecrafters.tableview.model.TableColumnDpWidthModel;
import de.codecrafters.tableview.toolkit.SimpleTableHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A table: a dark header row above rows that scroll vertically, one per item of the data adapter.
 */
public class TableView<T> extends LinearLayout {
    private final LinearLayout header;
    private final LinearLayout rows;
    private final List<TableDataClickListener<T>> listeners = new ArrayList<>();
    private TableColumnDpWidthModel columnModel;

    public TableView(Context context, AttributeSet attributes) {
        super(context, attributes);
        setOrientation(VERTICAL);
        header = new LinearLayout(context);
        header.setBackgroundColor(Color.DKGRAY);
        addView(header);
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(rows);
        addView(scrollView);
    }

    public void setColumnModel(TableColumnDpWidthModel columnModel) {
        this.columnModel = columnModel;
    }

    public void addDataClickListener(TableDataClickListener<T> listener) {
        listeners.add(listener);
    }

    public void setHeaderAdapter(SimpleTableHeaderAdapter headerAdapter) {
        header.removeAllViews();
        for (int column = 0; column < headerAdapter.getColumnCount(); column++) {
            header.addView(headerAdapter.getHeaderView(column), cellParams(column));
        }
    }

    public void setDataAdapter(final TableDataAdapter<T> dataAdapter) {
        rows.removeAllViews();
        for (int row = 0; row < dataAdapter.getRowCount(); row++) {
            final int rowIndex = row;
            LinearLayout rowView = new LinearLayout(getContext());
            for (int column = 0; column < dataAdapter.getColumnCount(); column++) {
                rowView.addView(dataAdapter.getCellView(row, column, rowView), cellParams(column));
            }
            rowView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (TableDataClickListener<T> listener : listeners) {
                        listener.onDataClicked(rowIndex, dataAdapter.getRowData(rowIndex));
                    }
                }
            });
            rows.addView(rowView);
        }
    }

    private LayoutParams cellParams(int column) {
        // In this stub, calling setHeaderAdapter or setDataAdapter before setColumnModel throws a
        // NullPointerException. The library starts with a default column model instead.
        return new LayoutParams(columnModel.getColumnWidth(column), LayoutParams.WRAP_CONTENT);
    }
}
