/*
 * Drives the sizes table screen and the measurement form together under Robolectric, opening the
 * same database file the activities use. store seeds rows with a fixed pattern so that every
 * expected cell can be computed, and rows and text walk the table's view tree to read a cell's
 * value, total-loss and last-week-loss texts. The tests cover showing rows with their differences,
 * adding a set from the menu, editing a tapped row and refusing an empty field.
 */
package bravotro.bypassclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class SizesTableActivityTest {
    /**
     * Opened through SizeDbHelper with the application context, so the rows stored here are the
     * ones the activities read, and their writes can be checked here.
     */
    private final SQLiteDatabase db = new SizeDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();

    /** Stores a set whose column i (header column i + 1) holds base + i. */
    private long store(float base) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < SizeDbHelper.COLUMNS.length; i++) {
            // With base 80, avant_bras gets 80 and hanches (index 9) gets 89.
            values.put(SizeDbHelper.COLUMNS[i], base + i);
        }
        // Returns the new row id, which editsTheTappedSet compares with the form's "id" extra.
        return db.insert("size", null, values);
    }

    private static ViewGroup rows(SizesTableActivity table) {
        ViewGroup tableView = table.findViewById(R.id.tableView);
        // Child 0 of the table view is the header, and child 1 is the scroll container whose only
        // child holds the rows.
        return (ViewGroup) ((ViewGroup) tableView.getChildAt(1)).getChildAt(0);
    }

    private static String text(ViewGroup rows, int row, int column, int id) {
        // Column 0 of a row is the week number; columns 1 to 15 are cell layouts searched by view
        // id.
        ViewGroup cell = (ViewGroup) ((ViewGroup) rows.getChildAt(row)).getChildAt(column);
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachSetWithItsChangesAndFinishesOnUp() {
        store(80f);
        store(78.5f);
        store(79f);
        SizesTableActivity table = Robolectric.buildActivity(SizesTableActivity.class).setup().get();

        ViewGroup header = (ViewGroup) ((ViewGroup) table.findViewById(R.id.tableView)).getChildAt(0);
        // One week column plus fifteen measurement columns.
        assertEquals(16, header.getChildCount());
        assertEquals("Semaine", ((TextView) header.getChildAt(0)).getText().toString());
        ViewGroup rows = rows(table);
        assertEquals(3, rows.getChildCount());
        float[] values = { 80f, 78.5f, 79f };
        // Every column of a row differs from the first row by the same amount, because store adds
        // the same i to each base: 78.5 − 80 gives -1.5 and 79 − 80 gives -1.0.
        String[] totals = { "0.0", "-1.5", "-1.0" };
        // Differences from the previous row: 79 − 78.5 gives "+0.5" with an explicit plus sign,
        // and the first row shows 0.0.
        String[] lastWeeks = { "0.0", "-1.5", "+0.5" };
        for (int row = 0; row < 3; row++) {
            assertEquals(String.valueOf(row + 1), ((TextView) ((ViewGroup) rows.getChildAt(row)).getChildAt(0)).getText().toString());
            for (int column = 1; column <= 15; column++) {
                // Column c holds base + (c − 1), so row 2, column 10 is 79 + 9 = 88.0.
                assertEquals(String.valueOf(values[row] + column - 1), text(rows, row, column, R.id.value));
                assertEquals(totals[row], text(rows, row, column, R.id.totalLoss));
                assertEquals(lastWeeks[row], text(rows, row, column, R.id.lastWeekLoss));
            }
        }

        assertTrue(table.onSupportNavigateUp());
        assertTrue(table.isFinishing());
    }

    @Test
    public void addsASetShownAsTheNextWeek() {
        store(80f);
        ActivityController<SizesTableActivity> controller = Robolectric.buildActivity(SizesTableActivity.class).setup();
        SizesTableActivity table = controller.get();
        // The menu is built by hand so that the add item exists before it is clicked through the
        // shadow.
        table.onCreateOptionsMenu(new RoboMenu(table));
        shadowOf(table).clickMenuItem(R.id.addSize);
        Intent intent = shadowOf(table).getNextStartedActivity();
        assertEquals(SizesActivity.class.getName(), intent.getComponent().getClassName());
        // Without an id extra the form inserts rather than updates.
        assertFalse(intent.hasExtra("id"));

        SizesActivity form = Robolectric.buildActivity(SizesActivity.class, intent).setup().get();
        for (int i = 0; i < form.fields.length; i++) {
            // Field i gets 70 + i, so field 9 (hanches, header column 10) gets 79.
            form.fields[i].setText(String.valueOf(70 + i));
        }
        form.findViewById(R.id.save).performClick();
        assertTrue(form.isFinishing());

        // A pause and resume alone is expected to bring the new row in, without rebuilding the
        // activity.
        controller.pause().resume();
        ViewGroup rows = rows(table);
        assertEquals(2, rows.getChildCount());
        assertEquals("2", ((TextView) ((ViewGroup) rows.getChildAt(1)).getChildAt(0)).getText().toString());
        assertEquals("79.0", text(rows, 1, 10, R.id.value));
        // 79 against the first set's 89 in that column gives -10.0.
        assertEquals("-10.0", text(rows, 1, 10, R.id.totalLoss));
    }

    @Test
    public void editsTheTappedSet() {
        store(80f);
        long id = store(78.5f);
        SizesTableActivity table = Robolectric.buildActivity(SizesTableActivity.class).setup().get();
        rows(table).getChildAt(1).performClick();
        Intent intent = shadowOf(table).getNextStartedActivity();
        assertEquals(SizesActivity.class.getName(), intent.getComponent().getClassName());
        // The int extra is widened to long to be compared with the id returned by insert.
        assertEquals(id, intent.getIntExtra("id", -1));

        SizesActivity form = Robolectric.buildActivity(SizesActivity.class, intent).setup().get();
        // Field 0 is avant_bras, 78.5 + 0; field 9 is hanches, 78.5 + 9 = 87.5.
        assertEquals("78.5", form.fields[0].getText().toString());
        assertEquals("87.5", form.fields[9].getText().toString());
        form.fields[9].setText("85");
        form.findViewById(R.id.save).performClick();

        assertTrue(form.isFinishing());
        // Still two rows, so the save updated the row instead of inserting one.
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "size"));
        assertEquals("85.0", DatabaseUtils.stringForQuery(db, "SELECT hanches FROM size WHERE _id = " + id, null));
    }

    @Test
    public void refusesAnEmptyField() {
        SizesActivity form = Robolectric.buildActivity(SizesActivity.class).setup().get();
        for (int i = 0; i < form.fields.length; i++) {
            // Only field 3, biceps, is left empty.
            form.fields[i].setText(i == 3 ? "" : "50");
        }
        form.findViewById(R.id.save).performClick();

        assertFalse(form.isFinishing());
        assertNotNull(form.fields[3].getError());
        // Nothing is written, because save returns before it reaches the insert.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "size"));
    }
}
