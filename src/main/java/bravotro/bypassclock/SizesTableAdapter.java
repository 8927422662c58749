/*
 * Turns the list of Size rows into table cells, one for each row and column, for the table set up
 * in SizesTableActivity. Column 0 shows the row's position plus one as a week number, and columns
 * 1 to 15 each show one measurement with two differences: one from the first row of the list and
 * one from the row just above. getCellView works out those differences in one switch, then picks
 * the matching field to display in a second switch. renderCell inflates a size_cell layout and
 * writes the value and both signed differences into it. The first row has no previous row, so both
 * its differences stay at zero.
 */
package bravotro.bypassclock;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.codecrafters.tableview.TableDataAdapter;

import java.util.List;

public class SizesTableAdapter extends TableDataAdapter<Size> {
    /**
     * headerLength is the column count and must equal the header array length in
     * SizesTableActivity.
     */
    protected SizesTableAdapter(Context context, int headerLength, List<Size> sizes) {
        super(context, headerLength, sizes);
    }

    /**
     * Builds the plain centred text view used only for the week column; setTextSize with a bare
     * number is in sp, so the label is 10 sp.
     */
    private View renderString(final String value) {
        final TextView textView = new TextView(getContext());
        textView.setText(value);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextSize(10);
        return textView;
    }

    /**
     * value is the current row's measurement; totalEvo and lastEvo are baseline minus current and
     * previous minus current, as computed in getCellView.
     */
    private View renderCell(float value,float totalEvo, float lastEvo, ViewGroup parentView)
    {

        String signTotal;
        String signLast;
        // Inflated with attachToRoot false, so the table view, not this method, adds the cell to
        // its parent.
        View row = getLayoutInflater().inflate(R.layout.size_cell, parentView, false);
        TextView valueView = row.findViewById(R.id.value);
        TextView totalView = row.findViewById(R.id.totalLoss);
        TextView lastEvoView = row.findViewById(R.id.lastWeekLoss);

        // Numbers are printed with String.valueOf and no rounding, so results of float subtraction
        // can show long decimal tails.
        valueView.setText(String.valueOf(value));
        // A positive evolution is a loss, so it is shown with a minus sign
        signTotal = (totalEvo > 0) ? "-" : ((totalEvo < 0) ? "+" : "");
        // Example: totalEvo 1.5 prints -1.5, totalEvo -2.0 prints +2.0, and zero gets no sign and
        // prints 0.0.
        totalView.setText(signTotal + String.valueOf(Math.abs(totalEvo)));
        // The week-to-week difference follows the same sign rule.
        signLast = (lastEvo > 0) ? "-" : ((lastEvo < 0) ? "+" : "");
        lastEvoView.setText(signLast + String.valueOf(Math.abs(lastEvo)));

        return row;
    }

        @Override
    public View getCellView(int rowIndex, int columnIndex, ViewGroup parentView) {
        // Stays null only for a column index above 15; the column count comes from headers.length,
        // which is 16, so every requested column is matched.
        View renderedView = null;
        // The first row of the list is the baseline for every total difference; getRowData(0)
        // needs a non-empty list, which holds whenever a cell is being drawn.
        Size refSize = getRowData(0);
        Size previousSize;
            Size currentSize = getRowData(rowIndex);
            // Row 0 has no predecessor, so its previousSize is null and the difference switch is
            // skipped.
            if (rowIndex > 0)
                previousSize = getRowData(rowIndex - 1);
            else
                previousSize = null;
            // Both differences default to zero, and the first row and column 0 keep that value.
            float totalEvo = 0;
            float lastWeekEvo = 0;
            // Each case subtracts the current value from the baseline and from the previous row,
            // so a positive result means the measurement went down. Example: baseline 30.0,
            // previous 29.0 and current 28.5 give totalEvo 1.5 and lastWeekEvo 0.5.
            if (previousSize != null) {
                switch (columnIndex) {
                    // Case numbers follow the headers array, from 1 for avant_bras to 15 for
                    // cheville; column 0 has no case and keeps zero differences.
                    case 1 :
                        totalEvo = refSize.avantBras - currentSize.avantBras;
                        lastWeekEvo = previousSize.avantBras - currentSize.avantBras;
                        break;
                    case 2 :
                        totalEvo = refSize.poignet - currentSize.poignet;
                        lastWeekEvo = previousSize.poignet - currentSize.poignet;
                        break;
                    case 3:
                        totalEvo = refSize.coude - currentSize.coude;
                        lastWeekEvo = previousSize.coude - currentSize.coude;
                        break;
                    case 4:
                        totalEvo = refSize.biceps - currentSize.biceps;
                        lastWeekEvo = previousSize.biceps - currentSize.biceps;
                        break;
                    case 5:
                        totalEvo = refSize.hautBiceps - currentSize.hautBiceps;
                        lastWeekEvo = previousSize.hautBiceps - currentSize.hautBiceps;
                        break;
                    case 6:
                        totalEvo = refSize.poitrine - currentSize.poitrine;
                        lastWeekEvo = previousSize.poitrine - currentSize.poitrine;
                        break;
                    case 7:
                        totalEvo = refSize.sousPoitrine - currentSize.sousPoitrine;
                        lastWeekEvo = previousSize.sousPoitrine - currentSize.sousPoitrine;
                        break;
                    case 8:
                        totalEvo = refSize.taille - currentSize.taille;
                        lastWeekEvo = previousSize.taille - currentSize.taille;
                        break;
                    case 9:
                        totalEvo = refSize.ventre - currentSize.ventre;
                        lastWeekEvo = previousSize.ventre - currentSize.ventre;
                        break;
                    case 10:
                        totalEvo = refSize.hanche - currentSize.hanche;
                        lastWeekEvo = previousSize.hanche - currentSize.hanche;
                        break;
                    case 11:
                        totalEvo = refSize.cuisse - currentSize.cuisse;
                        lastWeekEvo = previousSize.cuisse - currentSize.cuisse;
                        break;
                    case 12:
                        totalEvo = refSize.miCuisse - currentSize.miCuisse;
                        lastWeekEvo = previousSize.miCuisse - currentSize.miCuisse;
                        break;
                    case 13:
                        totalEvo = refSize.genou - currentSize.genou;
                        lastWeekEvo = previousSize.genou - currentSize.genou;
                        break;
                    case 14:
                        totalEvo = refSize.mollet - currentSize.mollet;
                        lastWeekEvo = previousSize.mollet - currentSize.mollet;
                        break;
                    case 15:
                        totalEvo = refSize.cheville - currentSize.cheville;
                        lastWeekEvo = previousSize.cheville - currentSize.cheville;
                        break;
                }
            }
        // The same column numbers pick which field of the current row is displayed, so this switch
        // must stay aligned with the one above.
        switch (columnIndex) {
            case 0:
                // The week number is the row's position plus one, not its database id, so it
                // follows list order.
                renderedView = renderString(String.valueOf(rowIndex + 1));
                break;
            case 1:
                renderedView = renderCell(currentSize.avantBras, totalEvo, lastWeekEvo, parentView);
                break;
            case 2:
                renderedView = renderCell(currentSize.poignet, totalEvo, lastWeekEvo, parentView);
                break;
            case 3:
                renderedView = renderCell(currentSize.coude, totalEvo, lastWeekEvo, parentView);
                break;
            case 4:
                renderedView = renderCell(currentSize.biceps, totalEvo, lastWeekEvo, parentView);
                break;
            case 5:
                renderedView = renderCell(currentSize.hautBiceps, totalEvo, lastWeekEvo, parentView);
                break;
            case 6:
                renderedView = renderCell(currentSize.poitrine, totalEvo, lastWeekEvo, parentView);
                break;
            case 7:
                renderedView = renderCell(currentSize.sousPoitrine, totalEvo, lastWeekEvo, parentView);
                break;
            case 8:
                renderedView = renderCell(currentSize.taille, totalEvo, lastWeekEvo, parentView);
                break;
            case 9:
                renderedView = renderCell(currentSize.ventre, totalEvo, lastWeekEvo, parentView);
                break;
            case 10:
                renderedView = renderCell(currentSize.hanche, totalEvo, lastWeekEvo, parentView);
                break;
            case 11:
                renderedView = renderCell(currentSize.cuisse, totalEvo, lastWeekEvo, parentView);
                break;
            case 12:
                renderedView = renderCell(currentSize.miCuisse, totalEvo, lastWeekEvo, parentView);
                break;
            case 13:
                renderedView = renderCell(currentSize.genou, totalEvo, lastWeekEvo, parentView);
                break;
            case 14:
                renderedView = renderCell(currentSize.mollet, totalEvo, lastWeekEvo, parentView);
                break;
            case 15:
                renderedView = renderCell(currentSize.cheville, totalEvo, lastWeekEvo, parentView);
                break;
        }
        return renderedView;
    }
}
