/*
 * Builds a preference screen whose items depend on the integer stored as a string under "livekey"
 * in the default shared preferences. onCreate registers the activity as a listener on those
 * preferences and onDestroy removes it. onPostCreate calls addLivePreferences, which parses the
 * key and inflates one matching XML item set. When "livekey" changes, onSharedPreferenceChanged
 * empties the screen and runs addLivePreferences again. Because isSimpleUi returns true, the
 * headers and multi-pane layout of PreferenceActivity are not used, and summaryChangeListener is a
 * static listener that turns a new value into a preference's summary text.
 */
package dalvalix.fi.obdii;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.preference.RingtonePreference;
import android.text.TextUtils;

import java.util.List;

import dalvalix.fi.obdii.rus.R;

public class SettingsLive extends PreferenceActivity
        implements Preference.OnPreferenceClickListener,
        SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Returns true for any context, so addLivePreferences always builds its list, onIsMultiPane is
     * false and onBuildHeaders loads no headers.
     */
    public static boolean isSimpleUi(Context context) {
        return true;
    }

    public static boolean isLargeScreen(Context context) {
        // The mask 0xf keeps only the screen-size bits of screenLayout, so this is true only when
        // the size class is extra-large.
        return (context.getResources().getConfiguration().screenLayout & 0xf) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /*A preference value change listener that updates the preference's summary
     to reflect its new value. */
    public static Preference.OnPreferenceChangeListener summaryChangeListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // A null newValue would throw a NullPointerException here, before any branch is
            // chosen.
            String stringValue = newValue.toString();

            if (preference instanceof ListPreference) {
                //For preference list, show the label
                ListPreference listPreference = (ListPreference) preference;
                // findIndexOfValue gives -1 when the value is not among the entry values, and the
                // summary is then cleared instead of reading out of bounds.
                int index = listPreference.findIndexOfValue(stringValue);

                //set the summary to reflect the new value
                preference.setSummary(
                        index >= 0
                                ? listPreference.getEntries()[index]
                                : null);

            } else if (preference instanceof RingtonePreference) {
                //For ringtone preferences, look up the correct display value
                // using RingtoneManager
                if (!TextUtils.isEmpty(stringValue)) {
                    // This block runs only for a non-empty value, so an empty ringtone value
                    // leaves the previous summary in place.
                    Ringtone ringtone = RingtoneManager.getRingtone(preference.getContext()
                            , Uri.parse(stringValue));

                    if (ringtone == null) {
                        //Clear the summary if there was a lookup error.
                        preference.setSummary(null);
                    } else {
                        //set the summary to the ringtone's title
                        String name = ringtone.getTitle(preference.getContext());
                        preference.setSummary(name);
                    }
                }

            } else {
                //for all other preferences, set
                //the summary to the value's simple representation.
                preference.setSummary(stringValue);
            }
            // Returning true accepts the change, so the new value is stored as well as shown.
            return true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same default preferences file that addLivePreferences reads "livekey" from, so
        // a change to that key reaches onSharedPreferenceChanged; onDestroy unregisters it so the
        // listener does not outlive the activity.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(this)
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(this)
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The list is built here, after the base post-create step, not in onCreate.
        addLivePreferences();
    }

    @SuppressWarnings("deprecation")
    public final void addLivePreferences() {
        if (!isSimpleUi(this)) {
            return;
        }
        SharedPreferences sharedPreferences =
                androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        int selectedPID = 0; //def PID 51
        // When "livekey" is absent the default "0" selects pref_items_51, and a value that is not
        // an integer makes parseInt throw NumberFormatException. Example: a stored "7" loads
        // pref_items_obd. Numbers with no branch, such as 2, 16 to 19 or anything above 24, load
        // nothing and leave the screen empty. Each test compares the same value, so at most one
        // resource is added.
        selectedPID = Integer.parseInt(sharedPreferences.getString("livekey", ("" + selectedPID)));
        if (selectedPID == 0) {
            addPreferencesFromResource(R.xml.pref_items_51);
        }
        if (selectedPID == 1) {
            addPreferencesFromResource(R.xml.pref_items_11);
        }
        if (selectedPID == 3) {
            addPreferencesFromResource(R.xml.pref_items_raw);
        }
        if (selectedPID == 4) {
            addPreferencesFromResource(R.xml.pref_items_58);
        }
        if (selectedPID == 5) {
            addPreferencesFromResource(R.xml.pref_items_6e);
        }
        if (selectedPID == 6) {
            addPreferencesFromResource(R.xml.pref_items_01);
        }
        if (selectedPID == 7) {
            addPreferencesFromResource(R.xml.pref_items_obd);
        }
        if (selectedPID == 8) {
            addPreferencesFromResource(R.xml.pref_items_7a);
        }
        if (selectedPID == 9) {
            addPreferencesFromResource(R.xml.pref_items_41);
        }
        if (selectedPID == 10) {
            addPreferencesFromResource(R.xml.pref_items_2d);
        }
        if (selectedPID == 11) {
            addPreferencesFromResource(R.xml.pref_items_29);
        }
        if (selectedPID == 12) {
            addPreferencesFromResource(R.xml.pref_items_2e);
        }
        if (selectedPID == 13) {
            addPreferencesFromResource(R.xml.pref_items_2f);
        }
        if (selectedPID == 14) {
            addPreferencesFromResource(R.xml.pref_items_18);
        }
        if (selectedPID == 15) {
            addPreferencesFromResource(R.xml.pref_items_srs99);
        }
        if (selectedPID == 20) {
            addPreferencesFromResource(R.xml.pref_items_me7);
        }
        if (selectedPID == 21) {
            addPreferencesFromResource(R.xml.pref_items_etm);
        }
        if (selectedPID == 22) {
            addPreferencesFromResource(R.xml.pref_items_tcm);
        }
        if (selectedPID == 23) {
            addPreferencesFromResource(R.xml.pref_items_abs99);
        }
        if (selectedPID == 24) {
            addPreferencesFromResource(R.xml.pref_items_msa158);
        }

        getListView();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return true;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("livekey".equals(key)) {
            // removeAll must come first because addPreferencesFromResource adds into the existing
            // screen, so without it the old and new item sets would show together.
            PreferenceScreen screen = getPreferenceScreen();
            if (screen != null) {
                screen.removeAll();
            }
            addLivePreferences();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onIsMultiPane() {
        // With isSimpleUi returning true this is false on every screen size.
        return isLargeScreen(this) && !isSimpleUi(this);
    }

    @Override
    public void onBuildHeaders(List<Header> target) {
        if (!isSimpleUi(this)) {
            loadHeadersFromResource(R.xml.pref_headers, target);

        }
    }

}
