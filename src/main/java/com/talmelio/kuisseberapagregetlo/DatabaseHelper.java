/*
 * Defines the SQLite schema of the question bank and the two inserts that fill it. A statement row
 * goes in first, and the row id that insert returns is passed back in as the statement_id of its
 * choices row, which is the only link between the two tables. SQLiteOpenHelper runs onCreate only
 * when the database file does not yet exist, on the first getReadableDatabase or
 * getWritableDatabase call.
 */
package com.talmelio.kuisseberapagregetlo;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/*
 * the question bank's database: one table of statements by level, one of the four choices and
 * their scores per statement
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "seberapagregetlo.db";
    /**
     * Raising this sends existing databases through onUpgrade, which leaves their tables as they
     * are.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids start at 1 and rise with each insert, so ordering by id gives back the
        // insertion order within a level.
        db.execSQL("CREATE TABLE statements (id INTEGER PRIMARY KEY AUTOINCREMENT, level INTEGER, title TEXT)");
        // No key or constraint ties a choices row to its statement, so the reader relies on one
        // row per statement_id.
        db.execSQL("CREATE TABLE choices (statement_id INTEGER, option1 TEXT, option2 TEXT, option3 TEXT, option4 TEXT, "
                + "score1 INTEGER, score2 INTEGER, score3 INTEGER, score4 INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is only version 1.
    }

    /**
     * Returns the id of the new statement, which its choices are stored under.
     */
    public long insertStatement(Integer level, String title) {
        ContentValues values = new ContentValues();
        values.put("level", level);
        values.put("title", title);
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        return getWritableDatabase().insert("statements", null, values);
    }

    /**
     * statementId arrives as text, but INTEGER column affinity stores a numeric string such as
     * "12" as the integer 12, so the join on statements.id still matches.
     */
    public long insertChoices(String statementId, String option1, String option2, String option3, String option4, Integer score1, Integer score2, Integer score3, Integer score4) {
        ContentValues values = new ContentValues();
        values.put("statement_id", statementId);
        values.put("option1", option1);
        values.put("option2", option2);
        values.put("option3", option3);
        values.put("option4", option4);
        values.put("score1", score1);
        values.put("score2", score2);
        values.put("score3", score3);
        values.put("score4", score4);
        return getWritableDatabase().insert("choices", null, values);
    }
}
