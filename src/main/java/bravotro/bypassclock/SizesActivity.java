/*
 * Builds a form of fifteen labelled decimal fields in code, fills them from the row named by the
 * int extra "id" when it is given, and on save writes them back as one row. onCreate opens a
 * writable database that stays open until onDestroy, and it sets idArgs, which save later reads to
 * choose between an insert and an update. Field i is tied to SizeDbHelper.COLUMNS[i] both when
 * loading and when saving, so the labels, the fields and the columns must keep the same order.
 */
package bravotro.bypassclock;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Form for one measurement set: adds a new one, or edits the one whose id is given as extra "id".
 */
public class SizesActivity extends AppCompatActivity {

    /** Labels in the order of SizeDbHelper.COLUMNS, the same as the table header. */
    private final int[] labels = { R.string.avant_bras, R.string.poignet, R.string.coude, R.string.biceps,
    R.string.haut_biceps, R.string.poitrine, R.string.sous_poitrine, R.string.taille, R.string.ventre, R.string.hanche,
    R.string.cuisse, R.string.mi_cuisse, R.string.genou, R.string.mollet, R.string.cheville};
    SQLiteDatabase sizeDb;
    /**
     * Sized from labels, and save indexes SizeDbHelper.COLUMNS with the same i, so a label with no
     * matching column would run past that array.
     */
    EditText[] fields = new EditText[labels.length];
    // The selection argument of the edited row, or null when a new set is added.
    String[] idArgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sizes);
        sizeDb = new SizeDbHelper(this).getWritableDatabase();
        LinearLayout form = findViewById(R.id.fields);
        for (int i = 0; i < fields.length; i++) {
            TextView label = new TextView(this);
            label.setText(labels[i]);
            fields[i] = new EditText(this);
            fields[i].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Placed before the save button, which closes the layout.
            form.addView(label, 2 * i);
            // Inserting at 2i and 2i + 1 keeps the pairs in order: the third pair lands at 4 and
            // 5, ahead of the children the layout already has.
            form.addView(fields[i], 2 * i + 1);
        }
        if (getIntent().hasExtra("id")) {
            // The default 0 is never used, because hasExtra was checked first; the id becomes a
            // string because selection arguments are strings.
            idArgs = new String[] { String.valueOf(getIntent().getIntExtra("id", 0)) };
            // Columns are requested in COLUMNS order, so cursor index i matches field i; _id
            // itself is not fetched.
            Cursor cursor = sizeDb.query("size", SizeDbHelper.COLUMNS, "_id = ?", idArgs, null, null, null);
            // If no row has this id, the fields stay empty while idArgs stays set, so saving runs
            // an update rather than an insert.
            if (cursor.moveToFirst()) {
                for (int i = 0; i < fields.length; i++) {
                    // String.valueOf shows 78.5 as "78.5" and 85 as "85.0".
                    fields[i].setText(String.valueOf(cursor.getFloat(i)));
                }
            }
            cursor.close();
        }
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        ContentValues values = new ContentValues();
        for (int i = 0; i < fields.length; i++) {
            String text = fields[i].getText().toString();
            if (text.isEmpty()) {
                fields[i].setError(getString(R.string.required));
                // Stops at the first empty field, so later fields get no error mark and nothing is
                // written.
                return;
            }
            // Each value goes under the column at the same index, so field 9 is stored in hanches.
            values.put(SizeDbHelper.COLUMNS[i], Float.parseFloat(text));
        }
        if (idArgs == null) {
            sizeDb.insert("size", null, values);
        } else {
            sizeDb.update("size", values, "_id = ?", idArgs);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        sizeDb.close();
        super.onDestroy();
    }
}
