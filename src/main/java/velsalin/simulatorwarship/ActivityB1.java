/*
 * Shows the second screen in the A1, B1, C1 cycle, locked to landscape, with two navigation
 * buttons and two audio toggles. Each audio button's own label records whether its clip is
 * playing. playAndStop and playAndStop2 read that label, start or pause their player, and rewrite
 * it. The layout must be set before initViews and the findViewById calls can find Button1, Button2
 * and the navigation buttons. onDestroy releases the players.
 */
package velsalin.simulatorwarship;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class ActivityB1 extends Activity implements View.OnClickListener {
        /**
         * The platform's landscape orientation, so
         * setRequestedOrientation locks this screen to landscape.
         */
        private static final int SCREEN_ORIENTATION_LANDSCAPE =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        Button button_nazad1;
        Button button_vpered1;

        Button Button1;
        MediaPlayer mediaPlayer;

        Button Button2;
        MediaPlayer mediaPlayer2;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
            setContentView(R.layout.b1);

        initViews();

            button_nazad1 = findViewById(R.id.button_nazad1);
            button_nazad1.setOnClickListener(this);
            button_vpered1 = findViewById(R.id.button_vpered1);
            button_vpered1.setOnClickListener(this);
        }

        /**
         * button_nazad1 goes to ActivityA1 and button_vpered1 goes to ActivityC1. Each click
         * starts a new activity without finishing this one, so repeated trips through the cycle
         * stack up screens.
         */
        public void onClick(View v) {
            Intent intent;
            switch(v.getId()) {
              case R.id.button_nazad1:
                  intent = new Intent(this, ActivityA1.class);
                  startActivity(intent);
                  break;

            case R.id.button_vpered1:
                  intent = new Intent(this, ActivityC1.class);
                  startActivity(intent);
                  break;
            }
        }

        public static int getScreenOrientationLandscape() {
        return SCREEN_ORIENTATION_LANDSCAPE;
    }

        public void onClick1(View view) {

        }

    @Override
    protected void onDestroy() {
        // Release only non-null players, because MediaPlayer.create gives null when it cannot
        // build one.
        if (mediaPlayer != null) mediaPlayer.release();
        if (mediaPlayer2 != null) mediaPlayer2.release();
        super.onDestroy();
    }

    /**
     * Binds Button1 to clip w2 and Button2 to clip w02. These calls must come after setContentView
     * so findViewById can see the buttons.
     */
    private void initViews() {
        Button1 = findViewById(R.id.Button1);
        mediaPlayer = MediaPlayer.create(this, R.raw.w2);

        Button2 = findViewById(R.id.Button2);
        mediaPlayer2 = MediaPlayer.create(this, R.raw.w02);

    }

       public void playAndStop(View v) {
        // The decision rests on comparing the label with play_str. A play_str label leads to a
        // start, and anything else leads to a pause.
        if (Button1.getText().toString().equals(getString(R.string.play_str))) {
            Button1.setText(getString(R.string.pause_str));
            Button1.setTextColor(Color.BLACK);
            try {
                mediaPlayer.start();
                resetLabelIfNotPlaying();
            } catch (IllegalStateException e) {
                mediaPlayer.pause();
            }
        } else {
            mediaPlayer.pause();
            Button1.setText(getString(R.string.play_str));
        }
        
    }

    private void resetLabelIfNotPlaying() {
    	if (!mediaPlayer.isPlaying()) {
    		mediaPlayer.pause();
            Button1.setText(getString(R.string.play_str));
    	}
    }

    /**
     * Same toggle as playAndStop, but driven by Button2 and mediaPlayer2, so the two clips can
     * play at the same time.
     */
    public void playAndStop2(View v) {
        if (Button2.getText().toString().equals(getString(R.string.play_str))) {
            Button2.setText(getString(R.string.pause_str));
            Button2.setTextColor(Color.BLACK);
            try {
                mediaPlayer2.start();
                resetLabelIfNotPlaying2();
            } catch (IllegalStateException e) {
                mediaPlayer2.pause();
            }
        } else {
            mediaPlayer2.pause();
            Button2.setText(getString(R.string.play_str));
        }
        
    }

    private void resetLabelIfNotPlaying2() {
    	// If the player does not report playing right after start, the button is reset to play_str
    	// so its label matches the player.
    	if (!mediaPlayer2.isPlaying()) {
    		mediaPlayer2.pause();
            Button2.setText(getString(R.string.play_str));
    	}
    }
}
