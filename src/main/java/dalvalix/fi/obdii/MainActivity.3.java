package dalvalix.fi.obdii;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.Display;
import android.widget.ArrayAdapter;
import androidx.appcompat.app.AppCompatActivity;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import unnamed.DataLogger;
import unnamed.Logger;

/**
 * Activity that keeps the list of stored DTC descriptions and assembles the diagnostic report
 * built from them.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static, so the value is shared by every instance of this activity and outlives any single
     * one.
     */
    public static String connectedDeviceName;
    /**
     * Null until assigned elsewhere. Both methods dereference it without a check.
     */
    public ArrayAdapter dtcAdapter;
    /**
     * Defaults to false, so no report is written until this is set.
     */
    public boolean dataLogEnabled;
    /**
     * Starts as an empty string rather than null, so writeLog receives a string even if no message
     * was ever set.
     */
    public String lastMessage = "";

    // Adds every stored DTC description to the adapter.
    public void loadDtcCodes2() {

        // Mode 0 is MODE_PRIVATE. A key that was never stored returns the "Not Found" default,
        // which the checks below treat as no code. dtcAdapter must be assigned before this runs.
        // Nothing here clears it, so a second call appends every found description again.
        SharedPreferences prefs = getSharedPreferences("DTC_PREFS_M44", 0);
        String DTC_DESC_79 = prefs.getString("DTC_7A_112", "Not Found");
        String DTC_DESC_79a = prefs.getString("DTC_7A_112a", "Not Found");
        String DTC_DESC_79b = prefs.getString("DTC_7A_112b", "Not Found");
        String DTC_DESC_79c = prefs.getString("DTC_7A_112c", "Not Found");
        String DTC_DESC_79d = prefs.getString("DTC_7A_112d", "Not Found");
        String DTC_DESC_80 = prefs.getString("DTC_7A_115", "Not Found");
        String DTC_DESC_81 = prefs.getString("DTC_7A_121", "Not Found");
        String DTC_DESC_83 = prefs.getString("DTC_7A_123", "Not Found");
        String DTC_DESC_85 = prefs.getString("DTC_7A_125", "Not Found");
        String DTC_DESC_118 = prefs.getString("DTC_7A_112", "Not Found");
        String DTC_DESC_119 = prefs.getString("DTC_7A_131", "Not Found");
        String DTC_DESC_120 = prefs.getString("DTC_7A_132", "Not Found");
        String DTC_DESC_121 = prefs.getString("DTC_7A_135", "Not Found");
        String DTC_DESC_122 = prefs.getString("DTC_7A_143", "Not Found");
        String DTC_DESC_123 = prefs.getString("DTC_7A_145", "Not Found");
        String DTC_DESC_124 = prefs.getString("DTC_7A_153", "Not Found");
        String DTC_DESC_125 = prefs.getString("DTC_7A_154", "Not Found");
        String DTC_DESC_126 = prefs.getString("DTC_7A_155", "Not Found");
        String DTC_DESC_127 = prefs.getString("DTC_7A_165", "Not Found");

        String DTC_DESC_140 = prefs.getString("DTC_7A_211", "Not Found");
        String DTC_DESC_141 = prefs.getString("DTC_7A_212", "Not Found");

        String DTC_DESC_142 = prefs.getString("DTC_7A_214", "Not Found");
        String DTC_DESC_143 = prefs.getString("DTC_7A_223", "Not Found");
        String DTC_DESC_144 = prefs.getString("DTC_7A_225", "Not Found");

        String DTC_DESC_145 = prefs.getString("DTC_7A_231", "Not Found");
        String DTC_DESC_146 = prefs.getString("DTC_7A_232", "Not Found");
        String DTC_DESC_147 = prefs.getString("DTC_7A_233", "Not Found");

        String DTC_DESC_148 = prefs.getString("DTC_7A_241", "Not Found");
        String DTC_DESC_149 = prefs.getString("DTC_7A_245", "Not Found");

        String DTC_DESC_150 = prefs.getString("DTC_7A_251", "Not Found");

        String DTC_DESC_153 = prefs.getString("DTC_7A_311", "Not Found");
        String DTC_DESC_154 = prefs.getString("DTC_7A_314", "Not Found");
        String DTC_DESC_155 = prefs.getString("DTC_7A_315", "Not Found");

        String DTC_DESC_168 = prefs.getString("DTC_7A_335", "Not Found");

        String DTC_DESC_170 = prefs.getString("DTC_7A_343", "Not Found");

        String DTC_DESC_173 = prefs.getString("DTC_7A_353", "Not Found");
        String DTC_DESC_175 = prefs.getString("DTC_7A_355", "Not Found");

        String DTC_DESC_177 = prefs.getString("DTC_7A_411", "Not Found");
        String DTC_DESC_179 = prefs.getString("DTC_7A_413", "Not Found");

        String DTC_DESC_180 = prefs.getString("DTC_7A_414", "Not Found");
        String DTC_DESC_181 = prefs.getString("DTC_7A_415", "Not Found");

        String DTC_DESC_182 = prefs.getString("DTC_7A_416", "Not Found");

        String DTC_DESC_188 = prefs.getString("DTC_7A_422", "Not Found");
        String DTC_DESC_191 = prefs.getString("DTC_7A_425", "Not Found");

        String DTC_DESC_194 = prefs.getString("DTC_7A_432", "Not Found");
        String DTC_DESC_195 = prefs.getString("DTC_7A_433", "Not Found");

        String DTC_DESC_197 = prefs.getString("DTC_7A_435", "Not Found");
        String DTC_DESC_198 = prefs.getString("DTC_7A_436", "Not Found");

        String DTC_DESC_204 = prefs.getString("DTC_7A_442", "Not Found");
        String DTC_DESC_205 = prefs.getString("DTC_7A_443", "Not Found");

        String DTC_DESC_206 = prefs.getString("DTC_7A_444", "Not Found");
        String DTC_DESC_207 = prefs.getString("DTC_7A_445", "Not Found");

        String DTC_DESC_208 = prefs.getString("DTC_7A_446", "Not Found");
        String DTC_DESC_209 = prefs.getString("DTC_7A_447", "Not Found");

        String DTC_DESC_210 = prefs.getString("DTC_7A_448", "Not Found");
        String DTC_DESC_220 = prefs.getString("DTC_7A_451", "Not Found");
        String DTC_DESC_215 = prefs.getString("DTC_7A_452", "Not Found");
        String DTC_DESC_222 = prefs.getString("DTC_7A_453", "Not Found");

        String DTC_DESC_224 = prefs.getString("DTC_7A_454", "Not Found");
        String DTC_DESC_226 = prefs.getString("DTC_7A_455", "Not Found");
        String DTC_DESC_228 = prefs.getString("DTC_7A_456", "Not Found");
        String DTC_DESC_229 = prefs.getString("DTC_7A_513", "Not Found");

        String DTC_DESC_230 = prefs.getString("DTC_7A_514", "Not Found");

        String DTC_DESC_237 = prefs.getString("DTC_7A_521", "Not Found");
        String DTC_DESC_238 = prefs.getString("DTC_7A_522", "Not Found");

        String DTC_DESC_246 = prefs.getString("DTC_7A_531", "Not Found");
        String DTC_DESC_247 = prefs.getString("DTC_7A_532", "Not Found");
        String DTC_DESC_248 = prefs.getString("DTC_7A_533", "Not Found");
        String DTC_DESC_249 = prefs.getString("DTC_7A_534", "Not Found");
        String DTC_DESC_250 = prefs.getString("DTC_7A_535", "Not Found");
        String DTC_DESC_251 = prefs.getString("DTC_7A_536", "Not Found");
        String DTC_DESC_252 = prefs.getString("DTC_7A_537", "Not Found");

        String DTC_DESC_255 = prefs.getString("DTC_7A_541", "Not Found");
        String DTC_DESC_256 = prefs.getString("DTC_7A_542", "Not Found");
        String DTC_DESC_257 = prefs.getString("DTC_7A_543", "Not Found");

        String DTC_DESC_258 = prefs.getString("DTC_7A_544", "Not Found");
        String DTC_DESC_282 = prefs.getString("DTC_7A_545", "Not Found");

        String DTC_DESC_297 = prefs.getString("DTC_7A_551", "Not Found");
        String DTC_DESC_298 = prefs.getString("DTC_7A_552", "Not Found");
        String DTC_DESC_299 = prefs.getString("DTC_7A_553", "Not Found");
        String DTC_DESC_300 = prefs.getString("DTC_7A_554", "Not Found");
        String DTC_DESC_301 = prefs.getString("DTC_7A_555", "Not Found");
        String DTC_DESC_302 = prefs.getString("DTC_7A_556", "Not Found");

        String DTC_DESC_323 = prefs.getString("DTC_7A_611", "Not Found");
        String DTC_DESC_324 = prefs.getString("DTC_7A_612", "Not Found");

        String DTC_DESC_327 = prefs.getString("DTC_7A_614", "Not Found");

        String DTC_DESC_333 = prefs.getString("DTC_7A_616", "Not Found");

        String DTC_DESC_340 = prefs.getString("DTC_7A_621", "Not Found");
        String DTC_DESC_349 = prefs.getString("DTC_7A_666", "Not Found");

        // Entries reach the list in the order of these checks, not in the order of the variable
        // numbers, so the shown order follows this sequence. A value is skipped whenever it
        // contains "Not Found" anywhere, not only when its key was never stored.
        if (!DTC_DESC_79.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_79);

        if (!DTC_DESC_79a.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_79a);

        if (!DTC_DESC_79b.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_79b);

        if (!DTC_DESC_79c.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_79c);

        if (!DTC_DESC_79d.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_79d);

        if (!DTC_DESC_80.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_80);

        if (!DTC_DESC_81.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_81);

        if (!DTC_DESC_83.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_83);

        if (!DTC_DESC_85.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_85);

        if (!DTC_DESC_118.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_118);

        if (!DTC_DESC_119.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_119);

        if (!DTC_DESC_120.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_120);

        if (!DTC_DESC_121.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_121);

        if (!DTC_DESC_122.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_122);

        if (!DTC_DESC_123.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_123);

        if (!DTC_DESC_124.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_124);

        if (!DTC_DESC_125.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_125);

        if (!DTC_DESC_126.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_126);

        if (!DTC_DESC_127.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_127);

        if (!DTC_DESC_140.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_140);

        if (!DTC_DESC_141.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_141);

        if (!DTC_DESC_142.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_142);

        if (!DTC_DESC_143.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_143);

        if (!DTC_DESC_144.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_144);

        if (!DTC_DESC_145.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_145);

        if (!DTC_DESC_146.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_146);

        if (!DTC_DESC_147.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_147);

        if (!DTC_DESC_148.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_148);

        if (!DTC_DESC_149.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_149);

        if (!DTC_DESC_150.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_150);

        if (!DTC_DESC_153.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_153);

        if (!DTC_DESC_154.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_154);

        if (!DTC_DESC_155.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_155);

        if (!DTC_DESC_168.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_168);

        if (!DTC_DESC_170.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_170);

        if (!DTC_DESC_173.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_173);

        if (!DTC_DESC_175.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_175);

        if (!DTC_DESC_177.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_177);

        if (!DTC_DESC_179.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_179);

        if (!DTC_DESC_180.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_180);

        if (!DTC_DESC_181.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_181);

        if (!DTC_DESC_182.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_182);

        if (!DTC_DESC_188.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_188);

        if (!DTC_DESC_191.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_191);

        if (!DTC_DESC_194.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_194);

        if (!DTC_DESC_195.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_195);

        if (!DTC_DESC_197.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_197);

        if (!DTC_DESC_198.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_198);

        if (!DTC_DESC_204.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_204);

        if (!DTC_DESC_205.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_205);

        if (!DTC_DESC_206.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_206);

        if (!DTC_DESC_207.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_207);

        if (!DTC_DESC_208.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_208);

        if (!DTC_DESC_209.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_209);

        if (!DTC_DESC_210.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_210);

        if (!DTC_DESC_220.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_220);

        if (!DTC_DESC_215.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_215);

        if (!DTC_DESC_222.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_222);

        if (!DTC_DESC_224.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_224);

        if (!DTC_DESC_226.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_226);

        if (!DTC_DESC_228.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_228);

        if (!DTC_DESC_229.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_229);

        if (!DTC_DESC_230.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_230);

        if (!DTC_DESC_237.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_237);

        if (!DTC_DESC_238.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_238);

        if (!DTC_DESC_246.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_246);

        if (!DTC_DESC_247.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_247);

        if (!DTC_DESC_248.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_248);

        if (!DTC_DESC_249.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_249);

        if (!DTC_DESC_250.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_250);

        if (!DTC_DESC_251.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_251);

        if (!DTC_DESC_252.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_252);

        if (!DTC_DESC_255.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_255);

        if (!DTC_DESC_256.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_256);

        if (!DTC_DESC_257.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_257);

        if (!DTC_DESC_258.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_258);

        if (!DTC_DESC_282.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_282);

        if (!DTC_DESC_297.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_297);

        if (!DTC_DESC_298.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_298);

        if (!DTC_DESC_299.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_299);

        if (!DTC_DESC_300.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_300);

        if (!DTC_DESC_301.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_301);

        if (!DTC_DESC_302.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_302);

        if (!DTC_DESC_323.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_323);

        if (!DTC_DESC_324.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_324);

        if (!DTC_DESC_327.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_327);

        if (!DTC_DESC_333.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_333);

        if (!DTC_DESC_340.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_340);

        if (!DTC_DESC_349.contains("Not Found"))
            dtcAdapter.add(DTC_DESC_349);

    }

    /**
     * Builds a plain-text report from the app version, the Android version, the current date, the
     * device model and screen size, the installer code and every listed DTC description. It then
     * hands the report to DataLogger. Nothing is built or written unless logging is enabled and
     * isLogSizeOk() passes.
     */
    public final void sendDiagnosticReport() {

        // Only send data when enabled and allowed:
        if (dataLogEnabled && isLogSizeOk()) {
            String appVersionStr;
            try {
                // Flags 0 asks for no extra package details. Any failure leaves the version part
                // of the report empty instead of dropping the whole report.
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                appVersionStr = pInfo.versionName;
            } catch (Exception e) {
                Logger.flush();
                new StringBuilder().append("ERROR[1A]:\n").append(e).append("\n").append(e.getStackTrace()[0]);
                appVersionStr = "";
            }

            // Get Android properties:
            String verRel = Build.VERSION.RELEASE;
            int verSdk = Build.VERSION.SDK_INT;

            // Get current date:
            Calendar c = Calendar.getInstance();
            // The pattern uses the default locale, so the month abbreviation follows the device
            // language. The day is two digits and the year four.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
            String formattedDate = (dateFormat.format(c.getTime()));

            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();  // deprecated
            int height = display.getHeight();  // deprecated
            // This is the pixel size reported by the default display. A width of 1080 and a height
            // of 2340 give "1080 x 2340".
            String screenSize = Integer.toString(width) + " x " + Integer.toString(height);

            // Check installer package name
            String installPackageName = getInstallerPackage();
            // getInstallerPackage() must not return null here, or contains() throws. A name
            // containing "none" becomes "0". This check runs before the store check, so once the
            // name is "0" the next test cannot match. Any installer name matching neither test is
            // sent unchanged.
            if (installPackageName.contains("none")) {
                installPackageName = "0";
            }
            // Replace the installer name when installed from the Play Store
            if (installPackageName.contains("google") || installPackageName.contains("com.android.vending")) {
                installPackageName = "1";
            }
            // The resulting header has one item per line: version, then for example "Android SDK:
            // 30 (11)", then the date, then model and screen size, then for example "Installed:
            // 1".
            String report = appVersionStr + "\nAndroid SDK: " + verSdk + " (" + verRel + ")" + "\n"
                    + formattedDate + "\n" + getDeviceModelName() + " " + screenSize + "\nInstalled: " + installPackageName;


            // The report takes whatever dtcAdapter holds at this moment, for example after
            // loadDtcCodes2. An empty adapter leaves only the header lines, and each description
            // is appended after a blank line.
            if (!dtcAdapter.isEmpty()) {
                for (int i = 0; i < dtcAdapter.getCount(); i++)
                    report += "\n\n" + dtcAdapter.getItem(i);
            }

            Logger.flush();
            DataLogger.writeLog(report.toString(), 5, lastMessage);
        }
    }

}
