package dalvalix.fi.obdii;

import android.content.Context;
import android.os.Build;
import android.widget.ArrayAdapter;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.PermissionHelper;
import unnamed.Logger;

/**
 * Activity that fills dtcAdapter with stored SRS codes and with descriptions looked up in per-ECU
 * XML tables, and that drives the first-run and terms prompts.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Read by checkFirstRun, so it must be assigned before that call.
     */
    public static Context appContext;
    /**
     * Must be set before addStoredDtcs or loadDtcDescriptions adds an entry; a null adapter throws
     * NullPointerException at the first add.
     */
    public ArrayAdapter dtcAdapter;

    /**
     * Shows the stored SRS codes by reading a fixed list of keys from the private "DTC_PREFS_SRS"
     * file and appending each present value to dtcAdapter in the order listed here. The adapter is
     * not cleared, so calling this twice lists each value twice. A key not listed here is never
     * read, so a new code needs both a read and a check below.
     */
    public void addStoredDtcs() {

        // A missing key returns the "Not Found" default, which the checks below treat as absent.
        // Mode 0 is Context.MODE_PRIVATE.
        String us_dtc_58_112 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_112", "Not Found");
        String us_dtc_58_114 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_114", "Not Found");
        String us_dtc_58_127 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_127", "Not Found");
        String us_dtc_58_128 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_128", "Not Found");
        String us_dtc_58_129 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_129", "Not Found");
        String us_dtc_58_210 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_210", "Not Found");
        String us_dtc_58_211 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_211", "Not Found");
        String us_dtc_58_212 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_212", "Not Found");
        String us_dtc_58_213 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_213", "Not Found");
        String us_dtc_58_214 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_214", "Not Found");

        String us_dtc_58_220 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_220", "Not Found");
        String us_dtc_58_221 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_221", "Not Found");
        String us_dtc_58_222 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_222", "Not Found");
        String us_dtc_58_223 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_223", "Not Found");
        String us_dtc_58_224 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_224", "Not Found");

        String us_dtc_58_230 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_230", "Not Found");
        String us_dtc_58_231 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_231", "Not Found");
        String us_dtc_58_232 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_232", "Not Found");
        String us_dtc_58_233 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_233", "Not Found");
        String us_dtc_58_234 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_234", "Not Found");

        String us_dtc_58_240 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_240", "Not Found");
        String us_dtc_58_241 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_241", "Not Found");
        String us_dtc_58_242 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_242", "Not Found");
        String us_dtc_58_243 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_243", "Not Found");
        String us_dtc_58_244 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_244", "Not Found");

        String us_dtc_58_310 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_310", "Not Found");
        String us_dtc_58_311 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_311", "Not Found");
        String us_dtc_58_312 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_312", "Not Found");
        String us_dtc_58_313 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_313", "Not Found");
        String us_dtc_58_314 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_314", "Not Found");

        String us_dtc_58_320 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_320", "Not Found");
        String us_dtc_58_321 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_321", "Not Found");
        String us_dtc_58_322 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_322", "Not Found");
        String us_dtc_58_323 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_323", "Not Found");
        String us_dtc_58_324 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_324", "Not Found");

        // These read the keys "DTC_58_112b" and "DTC_58_114b", which are separate from
        // "DTC_58_112" and "DTC_58_114", so both forms can appear in the list.
        String us_dtc_58_1z2 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_112b", "Not Found");
        String us_dtc_58_1z4 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_114b", "Not Found");

        String us_dtc_58_410 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_410", "Not Found");
        String us_dtc_58_411 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_411", "Not Found");
        String us_dtc_58_412 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_412", "Not Found");
        String us_dtc_58_413 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_413", "Not Found");
        String us_dtc_58_414 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_414", "Not Found");

        String us_dtc_58_420 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_420", "Not Found");
        String us_dtc_58_421 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_421", "Not Found");
        String us_dtc_58_422 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_422", "Not Found");
        String us_dtc_58_423 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_423", "Not Found");
        String us_dtc_58_424 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_424", "Not Found");

        String us_dtc_58_510 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_510", "Not Found");
        String us_dtc_58_512 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_512", "Not Found");
        String us_dtc_58_513 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_513", "Not Found");
        String us_dtc_58_514 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_514", "Not Found");

        String us_dtc_58_520 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_520", "Not Found");
        String us_dtc_58_522 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_522", "Not Found");
        String us_dtc_58_523 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_523", "Not Found");
        String us_dtc_58_524 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_524", "Not Found");

        String us_dtc_58_530 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_530", "Not Found");

        String us_dtc_58_605 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_605", "Not Found");
        String us_dtc_58_606 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_606", "Not Found");
        String us_dtc_58_610 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_610", "Not Found");
        String us_dtc_58_615 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_615", "Not Found");
        String us_dtc_58_616 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_616", "Not Found");
        String us_dtc_58_620 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_620", "Not Found");

        String us_dtc_58_730 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_730", "Not Found");
        String us_dtc_58_731 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_731", "Not Found");
        String us_dtc_58_732 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_732", "Not Found");
        String us_dtc_58_733 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_733", "Not Found");

        String us_dtc_58_800 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_800", "Not Found");
        String us_dtc_58_804 = getSharedPreferences("DTC_PREFS_SRS", 0).getString("DTC_58_804", "Not Found");

        // This uses contains, not equals, so any stored value that merely includes "Not Found" is
        // skipped too.
        if (!us_dtc_58_112.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_112);
        }
        if (!us_dtc_58_114.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_114);
        }
        if (!us_dtc_58_127.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_127);
        }
        if (!us_dtc_58_128.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_128);
        }
        if (!us_dtc_58_129.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_129);
        }
        if (!us_dtc_58_210.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_210);
        }
        if (!us_dtc_58_211.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_211);
        }
        if (!us_dtc_58_212.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_212);
        }
        if (!us_dtc_58_213.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_213);
        }
        if (!us_dtc_58_214.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_214);
        }
        if (!us_dtc_58_220.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_220);
        }
        if (!us_dtc_58_221.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_221);
        }
        if (!us_dtc_58_222.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_222);
        }
        if (!us_dtc_58_223.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_223);
        }
        if (!us_dtc_58_224.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_224);
        }
        if (!us_dtc_58_230.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_230);
        }
        if (!us_dtc_58_231.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_231);
        }
        if (!us_dtc_58_232.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_232);
        }
        if (!us_dtc_58_233.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_233);
        }
        if (!us_dtc_58_234.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_234);
        }
        if (!us_dtc_58_240.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_240);
        }
        if (!us_dtc_58_241.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_241);
        }
        if (!us_dtc_58_242.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_242);
        }
        if (!us_dtc_58_243.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_243);
        }
        if (!us_dtc_58_244.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_244);
        }
        if (!us_dtc_58_310.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_310);
        }
        if (!us_dtc_58_311.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_311);
        }
        if (!us_dtc_58_312.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_312);
        }
        if (!us_dtc_58_313.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_313);
        }
        if (!us_dtc_58_314.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_314);
        }
        if (!us_dtc_58_320.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_320);
        }
        if (!us_dtc_58_321.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_321);
        }
        if (!us_dtc_58_322.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_322);
        }
        if (!us_dtc_58_323.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_323);
        }
        if (!us_dtc_58_324.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_324);
        }
        if (!us_dtc_58_1z2.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_1z2);
        }
        if (!us_dtc_58_1z4.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_1z4);
        }
        if (!us_dtc_58_410.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_410);
        }
        if (!us_dtc_58_411.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_411);
        }
        if (!us_dtc_58_412.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_412);
        }
        if (!us_dtc_58_413.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_413);
        }
        if (!us_dtc_58_414.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_414);
        }
        if (!us_dtc_58_420.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_420);
        }
        if (!us_dtc_58_421.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_421);
        }
        if (!us_dtc_58_422.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_422);
        }
        if (!us_dtc_58_423.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_423);
        }
        if (!us_dtc_58_424.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_424);
        }
        if (!us_dtc_58_510.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_510);
        }
        if (!us_dtc_58_512.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_512);
        }
        if (!us_dtc_58_513.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_513);
        }
        if (!us_dtc_58_514.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_514);
        }
        if (!us_dtc_58_520.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_520);
        }
        if (!us_dtc_58_522.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_522);
        }
        if (!us_dtc_58_523.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_523);
        }
        if (!us_dtc_58_524.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_524);
        }
        if (!us_dtc_58_530.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_530);
        }
        if (!us_dtc_58_605.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_605);
        }
        if (!us_dtc_58_606.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_606);
        }
        if (!us_dtc_58_610.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_610);
        }
        if (!us_dtc_58_615.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_615);
        }
        if (!us_dtc_58_616.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_616);
        }
        if (!us_dtc_58_620.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_620);
        }
        if (!us_dtc_58_730.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_730);
        }
        if (!us_dtc_58_731.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_731);
        }
        if (!us_dtc_58_732.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_732);
        }
        if (!us_dtc_58_733.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_733);
        }
        if (!us_dtc_58_800.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_800);
        }
        if (!us_dtc_58_804.contains("Not Found")) {
            dtcAdapter.add(us_dtc_58_804);
        }
    }

    // Looks up the given DTC codes in the ECU's XML table and adds the matching descriptions.
    public final void loadDtcDescriptions(String ecuName, String dtcCodes) throws IOException, XmlPullParserException {
        PreferenceManager.getDefaultSharedPreferences(this);
        new ArrayList<>();
        XmlPullParser xml;
        // Only this first branch has an else, so xml starts as null for every name except "40".
        // Each later exact, case-sensitive match replaces it. A null ecuName throws here.
        if (ecuName.equals("40")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_40_cem);
        } else {
            xml = null;
        }
        if (ecuName.equals("42")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_42_ccu);
        }
        if (ecuName.equals("59")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_59_rops);
        }
        if (ecuName.equals("DENSO")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_7a_denso);
        }
        if (ecuName.equals("ME7")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_7a_me7);
        }
        if (ecuName.equals("DENSOP1")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_7a_denso_p1);
        }
        if (ecuName.equals("ME701")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_7a_me701);
        }
        if (ecuName.equals("CEM00")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_50_cem);
        }
        if (ecuName.equals("CEMP1")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_50_cem_p1);
        }
        if (ecuName.equals("CDM")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_50_cdm);
        }
        if (ecuName.equals("BCM")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_01_bcm);
        }
        if (ecuName.equals("BCMP1")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_01_bcm_p1);
        }
        if (ecuName.equals("ABSCAN")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_01_abs);
        }
        if (ecuName.equals("TCM")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_6e_tcm);
        }
        if (ecuName.equals("TCMP1")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_6e_tcm_p1);
        }
        if (ecuName.equals("MSA158")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_11_msa158);
        }
        if (ecuName.equals("EDC16")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_11_edc16);
        }
        if (ecuName.equals("REM")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_46_rem);
        }
        if (ecuName.equals("DEM")) {
            xml = getResources().getXml(dalvalix.fi.obdii.rus.R.xml.dtc_1a_dem);
        }
        // An unknown ECU name leaves the adapter untouched and skips the notify at the end.
        if (xml == null) {
            return;
        }
        Logger.init();
        new StringBuilder().append("xml dtc: ").append(dtcCodes).append(" ECU: ").append(ecuName);
        // Tokens are split on single spaces, so "0101  0202" yields an empty middle token. An
        // empty token can match only an empty hex value, because every non-empty value is at least
        // two characters long after padding.
        String[] dtcParts = dtcCodes.trim().split(" ");
        // Every parser event is visited once, and the loop advances only through next() at the
        // bottom. Parser errors propagate to the caller without the adapter being notified.
        while (xml.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (xml.getEventType() == XmlPullParser.START_TAG && xml.getAttributeCount() > 0) {
                for (int i = 0; i < xml.getAttributeCount(); i++) {
                    String attributeName = xml.getAttributeName(i);
                    String attributeValue = xml.getAttributeValue(i);
                    // Pad odd-length hex values to an even number of digits
                    if (attributeValue.length() == 1) {
                        attributeValue = "0" + attributeValue;
                    }
                    if (attributeValue.length() == 3) {
                        attributeValue = "0" + attributeValue;
                    }
                    // Any attribute whose name contains "hex" is compared, not only one named
                    // exactly "hex".
                    if (attributeName.contains("hex")) {
                        for (String code : dtcParts) {
                            // The widened value is kept for the remaining tokens of this
                            // attribute, so token order matters. With value "1A", the tokens
                            // "001A" match. With the tokens "0012 1A", the value becomes "001A" at
                            // the first token, and the later "1A" no longer matches. The
                            // comparison is case-sensitive, so "1a" never matches "1A".
                            if (code.length() == 4 && attributeValue.length() == 2) {
                                attributeValue = "00" + attributeValue;
                            }
                            if (attributeValue.equals(code.trim())) {
                                // The description is the attribute following the hex code
                                String description = xml.getAttributeValue(i + 1);
                                // An empty description adds nothing, yet the match still ends the
                                // token search for this attribute.
                                if (description.length() > 0) {
                                    dtcAdapter.add(description);
                                }
                                // This break only ends the token loop, so each hex attribute adds
                                // at most one description even if the code is listed twice. A code
                                // that matches several tags adds one description per tag.
                                break;
                            }
                        }
                    }
                }
            }
            xml.next();
        }
        // The adapter is notified once, after the whole table has been read.
        dtcAdapter.notifyDataSetChanged();
    }

    /**
     * Runtime permissions exist only from API 23, so nothing is requested on older devices.
     */
    public void requestBluetoothConnectPermission() {
        Logger.init();
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionHelper.requestPermissions(this, new String[]{"android.permission.BLUETOOTH_CONNECT"}, 124);
        }
    }

    /**
     * isFirstRun defaults to true and isTermsDone to false, so a fresh install shows the privacy
     * policy first. Neither flag is written here, so the prompts repeat on each call until other
     * code stores them.
     */
    public void checkFirstRun() {
        boolean isFirstRun = getSharedPreferences("PREFERENCE", 0).getBoolean("isFirstRun", true);
        boolean isTermsDone = getSharedPreferences("PREFERENCE", 0).getBoolean("isTermsDone", false);
        Logger.init();
        new StringBuilder().append("checkFirstRun:").append(isFirstRun);
        Logger.init();
        new StringBuilder().append("checkFirstRun exist:").append(PreferenceManager.getDefaultSharedPreferences(appContext).contains("isFirstRun"));
        if (isFirstRun) {
            showPrivacyPolicy("https://vendor.example/850privacy.txt");
            // Returning here means the terms are never shown in the same call as the privacy
            // policy. They appear only once isFirstRun is false.
            return;
        }
        Logger.init();
        new StringBuilder().append("isTermsdone No show it: ").append(isTermsDone);
        if (!isTermsDone) {
            Logger.init();
            showTerms();
        }
    }
}
