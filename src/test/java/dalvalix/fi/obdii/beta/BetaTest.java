/*
 * Robolectric tests that build three activities and check what each produces: testdraw's chart
 * widens and paints bars in one blue, EGLtestdraw's renderer clears and draws ten vertices when
 * handed a recording GL10, and ShowSettingsActivity prints the stored preferences. Each activity
 * is driven through an ActivityController, and the two drawing tests end by pausing, stopping and
 * destroying theirs.
 */
package dalvalix.fi.obdii.beta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import dalvalix.fi.obdii.rus.R;
import unnamed.GlDrawView;
import unnamed.GraphView;

/**
 * Native graphics mode makes Canvas draw real pixels into a Bitmap, which the chart test then
 * counts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BetaTest {

    @Test
    public void testdrawDrawsItsMovingChart() throws Exception {
        ActivityController<testdraw> controller = Robolectric.buildActivity(testdraw.class).setup();
        LinearLayout chart = controller.get().findViewById(R.id.areafordrawring);
        // the drawing thread posts a frame every 100 ms, each widening the chart from 500 px
        for (int i = 0; i < 30 && chart.getLayoutParams().width < 500; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(chart.getLayoutParams().width >= 500);
        View graph = chart.getChildAt(0);
        assertTrue(graph instanceof GraphView);
        // The bitmap takes the graph's laid-out size, and draw paints the view into it off screen.
        Bitmap bitmap = Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888);
        graph.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int bars = 0;
        for (int pixel : pixels) {
            // Only pixels exactly equal to this opaque colour count, so blended edge pixels are
            // left out.
            bars += pixel == Color.rgb(21, 101, 192) ? 1 : 0;
        }
        assertTrue(bars > 0);
        controller.pause().stop().destroy();
    }

    @Test
    public void eglTestdrawShowsGlViewThatDraws() {
        ActivityController<EGLtestdraw> controller = Robolectric.buildActivity(EGLtestdraw.class).setup();
        GlDrawView view = controller.get().glView;
        assertTrue(view.isAttachedToWindow());
        List<String> calls = new ArrayList<>();
        // Records each GL10 call by name and adds the vertex count (third argument) to
        // glDrawArrays, so a 10-vertex draw shows as glDrawArrays10.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + (method.getName().equals("glDrawArrays") ? args[2] : ""));
                    return null;
                });
        // Calls the renderer in the order a GL thread would, but on the test thread and with no
        // real surface.
        view.renderer.onSurfaceCreated(gl, null);
        view.renderer.onSurfaceChanged(gl, 320, 240);
        view.renderer.onDrawFrame(gl);
        assertTrue(calls.contains("glClear"));
        assertTrue(calls.contains("glDrawArrays10"));
        controller.pause().stop().destroy();
    }

    @Test
    public void showSettingsShowsTheThreeSettings() {
        // commit writes synchronously, so the values are there when the activity's onCreate reads
        // them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("perform_updates", true).putString("updates_interval", "30").commit();
        ShowSettingsActivity activity = Robolectric.buildActivity(ShowSettingsActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.settings_text_view);
        // A leading newline comes first, then the two stored values; the third setting is never
        // written here and shows as NULL.
        assertEquals("\ntrue\n30\nNULL", text.getText().toString());
    }
}
