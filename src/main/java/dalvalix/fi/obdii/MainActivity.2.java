package dalvalix.fi.obdii;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Holds the list adapter that loadDtcCodes fills from the codes kept in shared preferences.
 */
public class MainActivity extends androidx.appcompat.app.AppCompatActivity
{
    /**
     * Static, so one value is shared by every MainActivity instance and outlives a recreated
     * activity for as long as the process lives.
     */
    public static Boolean defaultFlag = false;
    /**
     * Must be assigned before loadDtcCodes runs. If it is null, the first stored code that is
     * found throws a NullPointerException. When no codes are stored, the method returns without
     * touching it.
     */
    public ArrayAdapter dtcAdapter;

    // Loads the stored DTC codes from the shared preferences and adds each one that was found to the DTC adapter.
    public void loadDtcCodes()
    {
        // Every key is read from the one "DTC_PREFS_EMS2K" file. "Not Found" is the default
        // getString returns when a key is absent, and it is the marker the checks below test for.
        // Changing this default means changing every check in step, or absent keys will show up as
        // entries.
        String DTC_EMS2K_422 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_422", "Not Found");
        String DTC_EMS2K_122 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_122", "Not Found");
        String DTC_EMS2K_414 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_414", "Not Found");
        String DTC_EMS2K_121 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_121", "Not Found");
        String DTC_EMS2K_123 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_123", "Not Found");
        String DTC_EMS2K_212 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_212", "Not Found");
        String DTC_EMS2K_435 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_435", "Not Found");
        String DTC_EMS2K_521 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_521", "Not Found");
        String DTC_EMS2K_153 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_153", "Not Found");
        String DTC_EMS2K_522 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_522", "Not Found");
        String DTC_EMS2K_115 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_115", "Not Found");
        String DTC_EMS2K_125 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_125", "Not Found");
        String DTC_EMS2K_135 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_135", "Not Found");
        String DTC_EMS2K_145 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_145", "Not Found");
        String DTC_EMS2K_222 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_222", "Not Found");
        String DTC_EMS2K_512 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_512", "Not Found");
        String DTC_EMS2K_232 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_232", "Not Found");
        String DTC_EMS2K_231  = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_231", "Not Found");
        String DTC_EMS2K_436 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_436", "Not Found");
        String DTC_EMS2K_242 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_242", "Not Found");
        String DTC_EMS2K_314 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_314", "Not Found");
        String DTC_EMS2K_525 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_525", "Not Found");
        String DTC_EMS2K_526 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_526", "Not Found");
        String DTC_EMS2K_143 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_143", "Not Found");
        String DTC_EMS2K_543 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_543", "Not Found");
        String DTC_EMS2K_545 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_545", "Not Found");
        String DTC_EMS2K_214 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_214", "Not Found");
        String DTC_EMS2K_443 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_443", "Not Found");
        String DTC_EMS2K_225 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_225", "Not Found");
        String DTC_EMS2K_311 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_311", "Not Found");
        String DTC_EMS2K_412 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_412", "Not Found");
        String DTC_EMS2K_411 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_411", "Not Found");
        String DTC_EMS2K_666 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_666", "Not Found");
        String DTC_EMS2K_131 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_131", "Not Found");
        String DTC_EMS2K_342 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_342", "Not Found");
        String DTC_EMS2K_323 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_323", "Not Found");
        String DTC_EMS2K_516 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_516", "Not Found");
        String DTC_EMS2K_514 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_514", "Not Found");
        String DTC_EMS2K_515 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_515", "Not Found");
        String DTC_EMS2K_226 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_226", "Not Found");
        String DTC_EMS2K_233 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_233", "Not Found");
        String DTC_EMS2K_337 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_337", "Not Found");
        String DTC_EMS2K_353 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_353", "Not Found");
        String DTC_EMS2K_254 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_254", "Not Found");
        String DTC_EMS2K_742 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_742", "Not Found");
        // A new code needs both a read in this block and a matching check below. A value that is
        // read but never checked is never shown.
        String DTC_EMS2K_743 = getSharedPreferences("DTC_PREFS_EMS2K", Context.MODE_PRIVATE).getString("DTC_EMS2K_743", "Not Found");

        // The test is a substring match, so a stored value that merely contains "Not Found" is
        // skipped just as a missing key is. Entries are appended in the order of these checks, not
        // sorted by code. Nothing here clears the adapter, so calling the method twice lists each
        // found code twice.
        if (!DTC_EMS2K_422.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_422);
        if (!DTC_EMS2K_122.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_122);
        if (!DTC_EMS2K_414.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_414);
        if (!DTC_EMS2K_121.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_121);
        if (!DTC_EMS2K_123.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_123);
        if (!DTC_EMS2K_212.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_212);
        if (!DTC_EMS2K_435.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_435);
        if (!DTC_EMS2K_521.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_521);
        if (!DTC_EMS2K_153.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_153);
        if (!DTC_EMS2K_522.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_522);
        if (!DTC_EMS2K_115.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_115);
        if (!DTC_EMS2K_125.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_125);
        if (!DTC_EMS2K_135.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_135);
        if (!DTC_EMS2K_145.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_145);
        if (!DTC_EMS2K_222.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_222);
        if (!DTC_EMS2K_512.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_512);
        if (!DTC_EMS2K_232.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_232);
        if (!DTC_EMS2K_231.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_231);
        if (!DTC_EMS2K_436.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_436);
        if (!DTC_EMS2K_242.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_242);
        if (!DTC_EMS2K_314.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_314);
        if (!DTC_EMS2K_525.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_525);
        if (!DTC_EMS2K_526.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_526);
        if (!DTC_EMS2K_143.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_143);
        if (!DTC_EMS2K_543.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_543);
        if (!DTC_EMS2K_545.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_545);
        if (!DTC_EMS2K_214.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_214);
        if (!DTC_EMS2K_443.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_443);
        if (!DTC_EMS2K_225.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_225);
        if (!DTC_EMS2K_311.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_311);
        if (!DTC_EMS2K_412.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_412);
        if (!DTC_EMS2K_411.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_411);
        if (!DTC_EMS2K_666.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_666);
        if (!DTC_EMS2K_131.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_131);
        if (!DTC_EMS2K_342.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_342);
        if (!DTC_EMS2K_323.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_323);
        if (!DTC_EMS2K_516.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_516);
        if (!DTC_EMS2K_514.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_514);
        if (!DTC_EMS2K_515.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_515);
        if (!DTC_EMS2K_226.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_226);
        if (!DTC_EMS2K_233.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_233);
        if (!DTC_EMS2K_337.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_337);
        if (!DTC_EMS2K_353.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_353);
        if (!DTC_EMS2K_254.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_254);
        if (!DTC_EMS2K_742.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_742);
        if (!DTC_EMS2K_743.contains("Not Found")) this.dtcAdapter.add(DTC_EMS2K_743);
    }
}
