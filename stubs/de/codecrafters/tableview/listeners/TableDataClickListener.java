// Stand-in for the de.codecrafters.tableview library, which no reachable registry serves.
package de.codecrafters.tableview.listeners;

/**
 * Told which row of a TableView was tapped, and its item.
 */
public interface TableDataClickListener<T> {
    void onDataClicked(int rowIndex, T clickedData);
}
