package bravotro.bypassclock;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database holding the size table, one row per measurement set.
 */
public class SizeDbHelper extends SQLiteOpenHelper {
    /** The measurement columns in the table header order. */
    static final String[] COLUMNS = { "avant_bras", "poignet", "coude", "biceps", "haut_biceps", "poitrine",
            "sous_poitrine", "taille", "ventre", "hanches", "cuisse", "mi_cuisse", "genou", "mollet", "cheville" };

    public SizeDbHelper(Context context) {
        super(context, "sizes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id INTEGER PRIMARY KEY aliases SQLite's rowid, so the id that insert returns is the one
        // later passed as extra "id". The other columns are REAL, in COLUMNS order.
        StringBuilder sql = new StringBuilder("CREATE TABLE size (_id INTEGER PRIMARY KEY");
        for (String column : COLUMNS) {
            sql.append(", ").append(column).append(" REAL");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
