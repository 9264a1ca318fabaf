/*
 * Turns answer points into a category from 0 to 4, switches an activity's window to immersive full
 * screen, and fills the database from the static quiz tables, walking Statement.statements,
 * QuizChoice.options and QuizChoice.scores by one shared index.
 */
package com.talmelio.kuisseberapagregetlo;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/*v-class name="QuizUtils"
*v-description="Functions that are helpful to the quiz"
*/
public class QuizUtils {

    /*v-method name="computeCategory" type="Integer" v-param* name="answers" type="String[]"*/
    public Integer computeCategory(String[] answers) {
        // Sums the answers as integers, divides by a fixed 7 whatever the array length, and rounds
        // to 0 to 4: 2+3+1+4+2+2+3 = 17 gives about 2.43, category 2. An empty array gives 0, a
        // non-numeric entry makes parseInt throw, and an average above 4 matches no branch,
        // leaving 0.
        Integer category = 0;
        Integer total = 0;
        float decimal = 0f;

        for (int i = 0; i < answers.length; i++) {
            total += Integer.parseInt(answers[i]);
        }

        decimal = total / 7f;

        if (decimal < 0.5) {
            category = 0;
        } else if (decimal < 1.5) {
            category = 1;
        } else if (decimal < 2.5) {
            category = 2;
        } else if (decimal < 3.5) {
            category = 3;
        } else if (decimal <= 4) {
            category = 4;
        }

        return category;
    }

    /*v-method name="setImmersiveMode" type="void" v-param* name="context" type="Activity"*/
    public void setImmersiveMode(Activity context) {

        // Acts only when FLAG_FULLSCREEN is not already set; existing visibility bits are kept by
        // OR-ing in each flag the running API level allows.
        if ((context.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            int flags = context.getWindow().getDecorView().getSystemUiVisibility();
            if (Build.VERSION.SDK_INT >= 14) flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            if (Build.VERSION.SDK_INT >= 16) flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            if (Build.VERSION.SDK_INT >= 18) flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            context.getWindow().getDecorView().setSystemUiVisibility(flags);
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /*v-method name="populateEntries" type="void" v-param* name="db" type="DatabaseHelper"*/
    public void populateEntries(DatabaseHelper db)  {
        Integer level = 1;

        for (int i = 0; i < Statement.statements.length; i++) {
            // every 7 statements make up one level
            if (i >= 7 && i % 7 == 0) {
                level++;
            }
            // The id returned here is what links the next row of four choices to this statement.
            // Index i must also be valid in options and scores; index 7 starts level 2 and index
            // 69 ends level 10.
            long statementId = db.insertStatement(level, Statement.statements[i]);
            db.insertChoices(String.valueOf(statementId), QuizChoice.options[i][0], QuizChoice.options[i][1], QuizChoice.options[i][2], QuizChoice.options[i][3], QuizChoice.scores[i][0], QuizChoice.scores[i][1], QuizChoice.scores[i][2], QuizChoice.scores[i][3]);
        }
    }
}
