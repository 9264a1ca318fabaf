package com.talmelio.kuisseberapagregetlo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.talmelio.seberapagregetlo.R;

/**
 * Home screen and launcher activity. Its play button opens level selection, and the home button of
 * every other screen comes back here.
 */
public class MainActivity extends AppCompatActivity {

    Activity activity;
    private Button playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        activity = this;
        new QuizUtils().setImmersiveMode(activity);

        playButton = (Button) findViewById(R.id.btn_play);
        // startActivity puts level selection on top. This screen is not finished, so it stays on
        // the back stack below it.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), select_level.class);
                startActivity(intent);
            }
        });
    }
}
