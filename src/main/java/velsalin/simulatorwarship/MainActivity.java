/*
 * Opens the landscape start screen, whose single button, button_sonic1, launches ActivityA1.
 * onCreate locks the orientation and inflates the layout before it looks up the button and
 * registers this activity as its listener.
 */
package velsalin.simulatorwarship;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * The platform's landscape orientation, so this screen is
     * locked to landscape.
     */
    private static final int SCREEN_ORIENTATION_LANDSCAPE =
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    Button button_sonic1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.main);

     button_sonic1 = findViewById(R.id.button_sonic1);
     button_sonic1.setOnClickListener(this);
    }

    /**
     * Only button_sonic1 is handled. This screen is not finished, so it stays beneath ActivityA1.
     */
    public void onClick(View v) {
        Intent intent;
        switch(v.getId()) {
          case R.id.button_sonic1:
              intent = new Intent(this, ActivityA1.class);
              startActivity(intent);
              break;
        }
    }
}
