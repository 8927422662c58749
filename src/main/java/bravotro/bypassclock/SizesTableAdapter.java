package bravotro.bypassclock;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.codecrafters.tableview.TableDataAdapter;

import java.util.List;

/**
 * Renders one Size per row: column 0 is the week number and the other columns show a measurement
 * with its total and last-week change.
 */
public class SizesTableAdapter extends TableDataAdapter<Size> {
    /**
     * headerLenght is the column count and must equal the header array length in
     * SizesTableActivity.
     */
    protected SizesTableAdapter(Context context, int headerLenght, List<Size> sizes) {
        super(context, headerLenght, sizes);
    }

    private View renderString(final String value) {
        final TextView textView = new TextView(getContext());
        textView.setText(value);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextSize(10);
        return textView;
    }

    /**
     * Builds a cell from the size_cell layout holding the value, the change since the first row
     * and the change since the previous row.
     */
    private View renderCell(float value,float totalEvo, float lastEvo, ViewGroup parentView)
    {

        String signTotal;
        String signRef;
        View row = getLayoutInflater().inflate(R.layout.size_cell, parentView, false);
        TextView valueView = (TextView) row.findViewById(R.id.value);
        TextView totalView = (TextView) row.findViewById(R.id.totalLoss);
        TextView lastEvoView = (TextView) row.findViewById(R.id.lastWeekLoss);

        valueView.setText(String.valueOf(value));
        // A positive evolution is a loss, so it is shown with a minus sign
        signTotal = (totalEvo > 0) ? "-" : ((totalEvo < 0) ? "+" : "");
        // Math.abs removes the minus sign from the float, so the sign shown comes only from
        // signTotal; a change of 0 shows as "0.0" with no sign.
        totalView.setText(signTotal + String.valueOf(Math.abs(totalEvo)));
        signRef = (lastEvo > 0) ? "-" : ((lastEvo < 0) ? "+" : "");
        lastEvoView.setText(signRef + String.valueOf(Math.abs(lastEvo)));

        return row;
    }

        /**
         * Called for each cell, so the first row and the previous row are fetched again each time;
         * this needs a non-empty list, since getRowData(0) is read for every cell.
         */
        @Override
    public View getCellView(int rowIndex, int columnIndex, ViewGroup parentView) {
        View renderedView = null;
        // The first row is the reference point; every total change is measured against it.
        Size refWeight = getRowData(0);
        Size p;
            Size currentWeight = getRowData(rowIndex);
            // The first row has no previous row, so its changes stay 0.
            if (rowIndex > 0)
                p = getRowData(rowIndex - 1);
            else
                p = null;
            // Both values are first row or earlier minus current, so a drop from 80.0 to 78.5
            // gives +1.5 and is shown as "-1.5".
            float totalEvo = 0;
            float lastWeekEvo = 0;
            if (p != null) {
                // Case numbers must match the header order, not the Size constructor order; column
                // 0 has no case and keeps both changes at 0.
                switch (columnIndex) {
                    case 1 :
                        totalEvo = refWeight.avantBras - currentWeight.avantBras;
                        lastWeekEvo = p.avantBras - currentWeight.avantBras;
                        break;
                    case 2 :
                        totalEvo = refWeight.poignet - currentWeight.poignet;
                        lastWeekEvo = p.poignet - currentWeight.poignet;
                        break;
                    case 3:
                        totalEvo = refWeight.coude - currentWeight.coude;
                        lastWeekEvo = p.coude - currentWeight.coude;
                        break;
                    case 4:
                        totalEvo = refWeight.biceps - currentWeight.biceps;
                        lastWeekEvo = p.biceps - currentWeight.biceps;
                        break;
                    case 5:
                        totalEvo = refWeight.hautBiceps - currentWeight.hautBiceps;
                        lastWeekEvo = p.hautBiceps - currentWeight.hautBiceps;
                        break;
                    case 6:
                        totalEvo = refWeight.poitrine - currentWeight.poitrine;
                        lastWeekEvo = p.poitrine - currentWeight.poitrine;
                        break;
                    case 7:
                        totalEvo = refWeight.sousPoitrine - currentWeight.sousPoitrine;
                        lastWeekEvo = p.sousPoitrine - currentWeight.sousPoitrine;
                        break;
                    case 8:
                        totalEvo = refWeight.taille - currentWeight.taille;
                        lastWeekEvo = p.taille - currentWeight.taille;
                        break;
                    case 9:
                        totalEvo = refWeight.ventre - currentWeight.ventre;
                        lastWeekEvo = p.ventre - currentWeight.ventre;
                        break;
                    case 10:
                        totalEvo = refWeight.hanche - currentWeight.hanche;
                        lastWeekEvo = p.hanche - currentWeight.hanche;
                        break;
                    case 11:
                        totalEvo = refWeight.cuisse - currentWeight.cuisse;
                        lastWeekEvo = p.cuisse - currentWeight.cuisse;
                        break;
                    case 12:
                        totalEvo = refWeight.miCuisse - currentWeight.miCuisse;
                        lastWeekEvo = p.miCuisse - currentWeight.miCuisse;
                        break;
                    case 13:
                        totalEvo = refWeight.genou - currentWeight.genou;
                        lastWeekEvo = p.genou - currentWeight.genou;
                        break;
                    case 14:
                        totalEvo = refWeight.mollet - currentWeight.mollet;
                        lastWeekEvo = p.mollet - currentWeight.mollet;
                        break;
                    case 15:
                        totalEvo = refWeight.cheville - currentWeight.cheville;
                        lastWeekEvo = p.cheville - currentWeight.cheville;
                        break;
                }
            }
        switch (columnIndex) {
            case 0:
                // The week shown is the 1-based row position, not the stored id, so it renumbers
                // if rows are removed.
                renderedView = renderString(String.valueOf(rowIndex + 1));
                break;
            case 1:
                renderedView = renderCell(currentWeight.avantBras, totalEvo, lastWeekEvo, parentView);
                break;
            case 2:
                renderedView = renderCell(currentWeight.poignet, totalEvo, lastWeekEvo, parentView);
                break;
            case 3:
                renderedView = renderCell(currentWeight.coude, totalEvo, lastWeekEvo, parentView);
                break;
            case 4:
                renderedView = renderCell(currentWeight.biceps, totalEvo, lastWeekEvo, parentView);
                break;
            case 5:
                renderedView = renderCell(currentWeight.hautBiceps, totalEvo, lastWeekEvo, parentView);
                break;
            case 6:
                renderedView = renderCell(currentWeight.poitrine, totalEvo, lastWeekEvo, parentView);
                break;
            case 7:
                renderedView = renderCell(currentWeight.sousPoitrine, totalEvo, lastWeekEvo, parentView);
                break;
            case 8:
                renderedView = renderCell(currentWeight.taille, totalEvo, lastWeekEvo, parentView);
                break;
            case 9:
                renderedView = renderCell(currentWeight.ventre, totalEvo, lastWeekEvo, parentView);
                break;
            case 10:
                renderedView = renderCell(currentWeight.hanche, totalEvo, lastWeekEvo, parentView);
                break;
            case 11:
                renderedView = renderCell(currentWeight.cuisse, totalEvo, lastWeekEvo, parentView);
                break;
            case 12:
                renderedView = renderCell(currentWeight.miCuisse, totalEvo, lastWeekEvo, parentView);
                break;
            case 13:
                renderedView = renderCell(currentWeight.genou, totalEvo, lastWeekEvo, parentView);
                break;
            case 14:
                renderedView = renderCell(currentWeight.mollet, totalEvo, lastWeekEvo, parentView);
                break;
            case 15:
                renderedView = renderCell(currentWeight.cheville, totalEvo, lastWeekEvo, parentView);
                break;
        }
        // A columnIndex outside 0..15 falls through every case and returns null.
        return renderedView;
    }
}
