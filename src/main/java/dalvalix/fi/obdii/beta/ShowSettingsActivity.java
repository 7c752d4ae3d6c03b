/*
 * Reads three values from the default shared preferences and shows them one per line in
 * settings_text_view of the main_settings layout.
 */
package dalvalix.fi.obdii.beta;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import dalvalix.fi.obdii.rus.R;

public class ShowSettingsActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_settings);

        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        StringBuilder builder = new StringBuilder();

        // A missing key shows its default: false, "-1" or "NULL". Each value is preceded by a
        // newline, so the text starts with an empty line.
        builder.append("\n"+prefs.getBoolean("perform_updates",false));
        builder.append("\n"+prefs.getString("updates_interval","-1"));
        builder.append("\n"+prefs.getString("welcome_message","NULL"));

        TextView settingsTextView = (TextView) findViewById(R.id.settings_text_view);
        settingsTextView.setText(builder.toString());
    }
}
