package com.talmelio.kuisseberapagregetlo;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

/*
 * reads the statements and choices of the question bank, which is filled from Statement and
 * QuizChoice on the first start
 */
public class QuizDatabase {

    private DatabaseHelper helper;

    public QuizDatabase(Context context) {
        helper = new DatabaseHelper(context);
        // The bank is filled only while the statements table is empty, so a second QuizDatabase
        // adds no duplicate rows.
        if (DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "statements") == 0) {
            new QuizUtils().populateEntries(helper);
        }
    }

    /**
     * The statement at the given 0-based index among those of the level, in stored order. Its
     * number is its stored id.
     */
    public Statement getStatement(Integer level, Integer index) {
        // For example, level 2 with index 0 gives the lowest id stored for level 2.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT id, title FROM statements WHERE level = ? ORDER BY id LIMIT 1 OFFSET ?",
                new String[]{String.valueOf(level), String.valueOf(index)});
        try {
            // An index past the level's last statement leaves the cursor empty, and getInt then
            // throws.
            cursor.moveToFirst();
            return new Statement(cursor.getInt(0), level, cursor.getString(1), null);
        } finally {
            cursor.close();
        }
    }

    /**
     * The four options of a statement, with their scores as the outcomes "1" to "4".
     */
    public QuizChoice getChoice(Integer statementNumber, Integer points) {
        // A statement with no choices row gives an empty cursor, and the reads below throw.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT s.title, c.option1, c.option2, c.option3, c.option4, c.score1, c.score2, c.score3, c.score4 "
                        + "FROM choices c JOIN statements s ON s.id = c.statement_id WHERE c.statement_id = ?",
                new String[]{String.valueOf(statementNumber)});
        try {
            cursor.moveToFirst();
            // The score columns are read as text, so a stored 3 gives the outcome "3". points is
            // passed through unchanged.
            return new QuizChoice(statementNumber, points, cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                    cursor.getString(7), cursor.getString(8));
        } finally {
            cursor.close();
        }
    }
}
