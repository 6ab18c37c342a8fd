/*
 * Opens the app's SQLite file seltafen.db at schema version 1, holding one results table with
 * date/time text, tries, success and chance ratio per row.
 */
package app.seltafen.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ResultsDbHelper extends SQLiteOpenHelper {
    public ResultsDbHelper(Context context) {
        super(context, "seltafen.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE results (id INTEGER PRIMARY KEY AUTOINCREMENT, date_time TEXT, tries INTEGER, success INTEGER, chance_ratio REAL)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the results table and recreates it empty, so stored rows are
        // lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS results");
        db.execSQL("CREATE TABLE results (id INTEGER PRIMARY KEY AUTOINCREMENT, date_time TEXT, tries INTEGER, success INTEGER, chance_ratio REAL)");
    }
}
