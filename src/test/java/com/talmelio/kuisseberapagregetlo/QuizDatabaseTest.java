/*
 * Checks that the question bank is filled once, with 70 statements (seven for each level from 1 to
 * 10), and that each read of a statement and its choices matches the source arrays in Statement
 * and QuizChoice.
 */
package com.talmelio.kuisseberapagregetlo;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.DatabaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizDatabaseTest {

    @Test
    public void eachLevelHoldsItsSevenStatementsWithTheirOptionsAndScoresFilledOnce() {
        Context context = RuntimeEnvironment.getApplication();
        // The second constructor finds a non-zero count and skips populateEntries. A second fill
        // would make the count 140.
        new QuizDatabase(context);
        QuizDatabase database = new QuizDatabase(context);
        assertEquals(70, DatabaseUtils.queryNumEntries(new DatabaseHelper(context).getReadableDatabase(), "statements"));

        for (int level = 1; level <= 10; level++) {
            for (int index = 0; index < 7; index++) {
                // Maps level and index to a position in the flat source arrays, so level 2, index
                // 0 gives 7. This only holds if the bank was filled in array order.
                int i = (level - 1) * 7 + index;
                Statement statement = database.getStatement(level, index);
                assertEquals(Statement.statements[i], statement.getTitle());
                QuizChoice choice = database.getChoice(statement.getNumber(), 0);
                assertEquals(QuizChoice.options[i][0], choice.getOption1());
                assertEquals(QuizChoice.options[i][3], choice.getOption4());
                // Outcomes are strings because getChoice reads the score columns with getString,
                // so a stored 3 comes back as "3".
                assertEquals(String.valueOf(QuizChoice.scores[i][0]), choice.getOutcome1());
                assertEquals(String.valueOf(QuizChoice.scores[i][1]), choice.getOutcome2());
                assertEquals(String.valueOf(QuizChoice.scores[i][2]), choice.getOutcome3());
                assertEquals(String.valueOf(QuizChoice.scores[i][3]), choice.getOutcome4());
            }
        }
    }
}
