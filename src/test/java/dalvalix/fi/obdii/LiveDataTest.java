/*
 * Tests the LiveData screen's startup and its menu jobs with no adapter behind it. open() builds
 * the screen from the saved livekey or a given intent, lets 3 seconds of looper time pass and
 * records the controller in opened, which closeTheScreens() destroys after each test. Tests read
 * the title, status, wheel boxes and cmd3 rows, tick dialog check boxes and radio buttons found by
 * recursive walks, and check saved preferences, started intents and the static
 * LiveData.checkedKeys.
 */
package dalvalix.fi.obdii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import dalvalix.fi.obdii.rus.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.xmlpull.v1.XmlPullParser;

/** The live screen's jobs, started as the main screen starts it, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LiveDataTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The screens opened by a test: destroyed after it, so that their receivers hear no later test's adapter. */
    private static final List<ActivityController<LiveData>> opened = new ArrayList<>();

    @After
    public void closeTheScreens() {
        for (ActivityController<LiveData> screen : opened) {
            screen.pause().stop().destroy();
        }
        opened.clear();
    }

    private static LiveData open(Intent intent) {
        // Added before anything else can fail, so closeTheScreens() destroys it even when the test
        // breaks.
        opened.add(Robolectric.buildActivity(LiveData.class, intent).setup());
        LiveData live = opened.get(opened.size() - 1).get();
        // Three seconds of looper time let the screen's delayed startup work run before the test
        // reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return live;
    }

    private static LiveData open(String livekey) {
        // Committed before the screen is built, since the key chosen here decides the ECU it
        // shows, e.g. "8" gives "Motronic (M4.x)".
        prefs().edit().putString("livekey", livekey).commit();
        return open(new Intent(RuntimeEnvironment.getApplication(), LiveData.class));
    }

    private static List<String> listed(LiveData live, int listId) {
        ListView list = live.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return rows;
    }

    private static void tap(LiveData live, int itemId) {
        BottomNavigationView bar = live.findViewById(R.id.bottom_menu_id);
        bar.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, children in index order; a root that is a CheckBox is returned without looking
     * inside it.
     */
    private static List<CheckBox> boxes(View root) {
        List<CheckBox> found = new ArrayList<>();
        if (root instanceof CheckBox) {
            found.add((CheckBox) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(boxes(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void opensWithTheEcuNameAndNotConnected() {
        LiveData live = open("8");
        assertEquals("Motronic (M4.x)", ((TextView) live.findViewById(R.id.cmdTitle)).getText().toString());
        assertEquals("Not Connected", ((TextView) live.findViewById(R.id.c_status)).getText().toString());
    }

    @Test
    public void titleOpensTheEcuDialogAndTheChoiceIsSavedAndReopened() {
        LiveData live = open("0");
        live.findViewById(R.id.cmdTitle).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        for (CheckBox box : boxes(dialog.getWindow().getDecorView())) {
            // Only "ABS (01)" stays ticked; startstop_button then saves key "6", finishes the
            // screen and starts LiveData again.
            box.setChecked(box.getText().toString().equals("ABS (01)"));
        }
        dialog.findViewById(R.id.startstop_button).performClick();
        assertEquals("6", prefs().getString("livekey", ""));
        assertTrue(live.isFinishing());
        Intent again = shadowOf(live).getNextStartedActivity();
        assertEquals(LiveData.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void itemsListsTheTickedItemsWithTheirLabels() {
        LiveData live = open("0");
        assertTrue(listed(live, R.id.cmd3).contains("RPM"));
        tap(live, R.id.id98);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (CheckBox box : boxes(dialog.getWindow().getDecorView())) {
            // Box 1011 is left as it is; every other box is ticked only if it reads "Speedo", and
            // 1010 saves the choice, so RPM's COMBIRPM is stored as false.
            if (box.getId() != 1011) {
                box.setChecked(box.getText().toString().equals("Speedo"));
            }
        }
        dialog.findViewById(1010).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Speedo"), listed(live, R.id.cmd3));
        assertFalse(prefs().getBoolean("COMBIRPM", true));
    }

    @Test
    public void graphToggleOpensTheTwoChartScreenAndPicksItsItems() {
        LiveData live = open("7");
        // id95 starts LiveData again with graphkey true; the chart screen is then opened from that
        // very intent.
        tap(live, R.id.id95);
        Intent graph = shadowOf(live).getNextStartedActivity();
        assertTrue(graph.getBooleanExtra("graphkey", false));
        LiveData charts = open(graph);
        assertNotNull(charts.findViewById(R.id.areafordrawring));
        assertNotNull(charts.findViewById(R.id.areafordrawring2));
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        List<RadioButton> radios = new ArrayList<>();
        collectRadios(pick.getWindow().getDecorView(), radios);
        // The fifth radio button of the pick dialog becomes graph 1's item, saved as "4" in
        // pidIndexes.
        radios.get(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4", charts.pidIndexes.get(0));
    }

    private static void collectRadios(View root, List<RadioButton> found) {
        if (root instanceof RadioButton) {
            found.add((RadioButton) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collectRadios(((ViewGroup) root).getChildAt(i), found);
            }
        }
    }

    @Test
    public void absOpensItsWheelScreen() {
        LiveData live = open("6");
        assertEquals("ABS", ((TextView) live.findViewById(R.id.cmdTitle)).getText().toString());
        assertEquals("ABS F/L", ((TextView) live.findViewById(R.id.wView1)).getText().toString());
        assertEquals("ABS B/R", ((TextView) live.findViewById(R.id.wView4)).getText().toString());
    }

    @Test
    public void rawDataWithNoItemTickedOpensWithNoCommands() throws Exception {
        XmlResourceParser items = RuntimeEnvironment.getApplication().getResources().getXml(R.xml.pref_items_raw);
        SharedPreferences.Editor unticked = prefs().edit();
        // Every CheckBoxPreference in pref_items_raw is unticked, taking its key from attribute
        // index 1, which relies on that attribute's place in each tag.
        for (int event = items.getEventType(); event != XmlPullParser.END_DOCUMENT; event = items.next()) {
            if (event == XmlPullParser.START_TAG && items.getName().equals("CheckBoxPreference")) {
                unticked.putBoolean(items.getAttributeValue(1), false);
            }
        }
        unticked.commit();
        open("3");
        // With no raw item ticked, key "3" builds an empty command set.
        assertEquals(0, LiveData.checkedKeys.length);
    }

    @Test
    public void theCommandSetFollowsTheEcuAndTheItemsByKey() {
        // checkedKeys is static and follows the last screen opened: ABS with these two items off
        // gives two commands, then key "7" gives 12 starting with "0104".
        prefs().edit().putBoolean("ABSBRAKELIGHT", false).putBoolean("ABSGRAVITY", false).commit();
        open("6");
        assertEquals(Arrays.asList("A50101 1", "A51001 1"), Arrays.asList(LiveData.checkedKeys));
        open("7");
        assertEquals(12, LiveData.checkedKeys.length);
        assertEquals("0104", LiveData.checkedKeys[0]);
    }
}
