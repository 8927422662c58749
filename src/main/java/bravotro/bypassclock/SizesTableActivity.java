/*
 * Shows every row of the "size" table in a scrollable table of sixteen columns: a week number
 * followed by fifteen body measurements. onCreate opens the database through SizeDbHelper, then
 * sets up column widths, header labels and the row click listener before loading the rows.
 * onResume reloads the rows each time the screen returns to the front. getSizes reads the cursor
 * into Size objects, and setData hands that list to a new SizesTableAdapter. A row tap and the add
 * menu item both open SizesActivity, but only the row tap passes an id, and the helper is closed
 * in onDestroy.
 */
package bravotro.bypassclock;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import de.codecrafters.tableview.TableView;
import de.codecrafters.tableview.listeners.TableDataClickListener;
import de.codecrafters.tableview.model.TableColumnDpWidthModel;
import de.codecrafters.tableview.toolkit.SimpleTableHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

public class SizesTableActivity extends AppCompatActivity {

    /**
     * Header string ids in column order. The length (16) also sets the column count for the column
     * model and the adapter, and the adapter's column switches assume this exact order, so adding
     * or moving an entry means changing SizesTableAdapter.getCellView too.
     */
    private final int[] headers = { R.string.week, R.string.avant_bras, R.string.poignet, R.string.coude, R.string.biceps,
    R.string.haut_biceps, R.string.poitrine, R.string.sous_poitrine, R.string.taille, R.string.ventre, R.string.hanche,
    R.string.cuisse, R.string.mi_cuisse, R.string.genou, R.string.mollet, R.string.cheville};
    /**
     * Opened in onCreate and owned by sdh; since the helper is closed in onDestroy, the database
     * must not be used after that.
     */
    SQLiteDatabase sizeDb;
    SizeDbHelper sdh;
    TableView<Size> tableView;
    /**
     * Holds the activity itself so the inner click listener can build its Intent.
     */
    Context context;

    private List<Size> getSizes() {
        // Only these columns are read, and each name must exist in the "size" table, because
        // getColumnIndexOrThrow below throws IllegalArgumentException for a missing one.
        String[] projection = {
                "_id",
                "avant_bras",
                "cuisse",
                "mi_cuisse",
                "cheville",
                "mollet",
                "poignet",
                "haut_biceps",
                "biceps",
                "genou",
                "ventre",
                "taille",
                "sous_poitrine",
                "poitrine",
                "coude",
                "hanches"
        };
        // No selection and no ordering, so all rows come back in the order SQLite returns them;
        // the adapter treats the first row as the baseline and each row's predecessor as the
        // previous week.
        Cursor cursor = sizeDb.query("size", projection, null, null, null, null, null);
        List<Size> sizes = new ArrayList<Size>();

        while(cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            // Columns are looked up by name, so the projection order does not matter, but the
            // argument order must match the Size constructor's parameter order.
            Size size = new Size(id,
                    cursor.getFloat(cursor.getColumnIndexOrThrow("poitrine")),
                    cursor.getFloat(cursor.getColumnIndexOrThrow("sous_poitrine")),
                    cursor.getFloat(cursor.getColumnIndexOrThrow("taille")),
                    cursor.getFloat(cursor.getColumnIndexOrThrow("ventre")),
                    cursor.getFloat(cursor.getColumnIndexOrThrow("hanches")),
                    cursor.getFloat(cursor.getColumnIndexOrThrow("cuisse")),
                    cursor.getFloat(cursor.getColumnIndexOrThrow("mi_cuisse")),
                    cursor.getFloat(cursor.getColumnIndexOrThrow("genou")),
                    cursor.getFloat(cursor.getColumnIndexOrThrow("mollet")),
                    cursor.getFloat(cursor.getColumnIndexOrThrow("cheville")),
                    cursor.getFloat(cursor.getColumnIndexOrThrow("haut_biceps")),
                    cursor.getFloat(cursor.getColumnIndexOrThrow("biceps")),
                    cursor.getFloat(cursor.getColumnIndexOrThrow("coude")),
                    cursor.getFloat(cursor.getColumnIndexOrThrow("avant_bras")),
                    cursor.getFloat(cursor.getColumnIndexOrThrow("poignet"))

            );
            sizes.add(size);
        }
        // The cursor is closed once every row is copied; an empty table yields an empty list.
        cursor.close();
        return sizes;
    }

    private void setData(TableView tableView) {
        List<Size> sizes = getSizes();
        // A new adapter is built on each call, so reloading replaces the table contents instead of
        // adding to them.
        tableView.setDataAdapter(new SizesTableAdapter(this, headers.length, sizes));
    }

    /**
     * Opens SizesActivity for the tapped row, passing that row's database id under the "id" key.
     */
    private class SizeClickListener implements TableDataClickListener<Size> {

        @Override
        public void onDataClicked(int rowIndex, Size clickedSizes) {
            Intent intent = new Intent(context, SizesActivity.class);
            intent.putExtra("id", clickedSizes.id);
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        this.finish();
        return  true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sizes_table);
        // Shows the up arrow, whose press reaches onSupportNavigateUp, which just finishes this
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        sdh = new SizeDbHelper(this);
        sizeDb = sdh.getWritableDatabase();
        tableView = findViewById(R.id.tableView);
        // Each of the 16 columns gets a default width of 100 dp.
        TableColumnDpWidthModel columnModel = new TableColumnDpWidthModel(this, headers.length, 100);
        tableView.setColumnModel(columnModel);
        // The header adapter turns the string resource ids in headers into the column labels.
        SimpleTableHeaderAdapter simpleTableHeaderAdapter = new SimpleTableHeaderAdapter(this, headers);
        simpleTableHeaderAdapter.setTextColor(Color.WHITE);
        tableView.setHeaderAdapter(simpleTableHeaderAdapter);
        tableView.addDataClickListener(new SizeClickListener());
        // First load; on a fresh start onResume runs right after onCreate and loads the rows
        // again.
        setData(tableView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;

        switch (item.getItemId()) {
            case R.id.addSize :
                // Starts SizesActivity without an "id" extra, unlike the row click path.
                Intent intent = new Intent(this, SizesActivity.class);
                startActivity(intent);
                retValue = true;
                break;
            default:
                // Any other item falls through to the superclass handling.
                retValue = super.onOptionsItemSelected(item);
        }

        return retValue;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.table_menu, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading here picks up any changes made to the table while another activity, such as
        // SizesActivity, was in front.
        setData(tableView);
    }

    @Override
    protected void onDestroy() {
        // Closing the helper also closes sizeDb, which the helper opened.
        sdh.close();
        super.onDestroy();
    }
}
