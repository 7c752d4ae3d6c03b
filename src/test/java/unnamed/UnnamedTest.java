package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.shape.RelativeCornerSize;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import dalvalix.fi.obdii.rus.R;

@RunWith(RobolectricTestRunner.class)
public class UnnamedTest {

    @Test
    public void formulaTextAndErrorText() {
        assertEquals("A1*B2", MultiplyFunction.INSTANCE.apply(new String[]{"A1", "B2"}));
        assertEquals("#DIV/0!", FormulaError.describe(7));
        assertEquals("~CIRCULAR~REF~", FormulaError.describe(0xFFFFFFC4));
        assertEquals("~non~std~err(99)~", FormulaError.describe(99));
        assertEquals("unnamed.FormulaError [#N/A]", FormulaError.naError.toString());
        assertSame(FormulaError.refError, FormulaError.instances.get(ErrorCode.REF));
    }

    @Test
    public void recordAndBytesAreWritten() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InterfaceEndRecord.INSTANCE.write(new DataWriter(out));
        assertEquals(0, out.size());
        assertEquals(0xE2, InterfaceEndRecord.INSTANCE.getSid());
        assertEquals(0, InterfaceEndRecord.INSTANCE.getLength());
        assertEquals("[INTERFACEEND/]\n", InterfaceEndRecord.INSTANCE.toString());

        ByteSink sink = new ByteSink();
        ByteWriterHelper.writeTo(sink, ByteBuffer.wrap(new byte[]{1, 2, 3}));
        assertEquals(3, sink.toByteArray()[2]);
    }

    @Test
    public void charsMatchByEitherCase() {
        assertTrue(CaseAwareCharUtil.charsEqual('a', 'A', true));
        assertFalse(CaseAwareCharUtil.charsEqual('a', 'A', false));
        // capital I with a dot: its upper case differs from that of i, its lower case is i
        assertTrue(CaseAwareCharUtil.charsEqual('\u0130', 'i', true));
        assertFalse(CaseAwareCharUtil.charsEqual('a', 'b', true));
    }

    @Test
    public void shapeModelFromStyleAndTransformed() {
        ShapeAppearanceModel model = ShapeAppearanceModel.builderFromStyle(RuntimeEnvironment.getApplication(),
                R.style.ShapeAppearance_MaterialComponents_Test, R.style.ShapeAppearanceOverlay_BottomRightCut,
                ShapeAppearanceModel.HALF_SIZE).build();
        RectF bounds = new RectF(0, 0, 100, 40);
        assertTrue(model.getTopLeftCorner() instanceof RoundedCornerTreatment);
        assertTrue(model.getBottomRightCorner() instanceof CutCornerTreatment);
        assertEquals(10f, model.getBottomRightCornerSize().getCornerSize(bounds), 0);
        assertFalse(model.isRoundRect(bounds));

        ShapeAppearanceModel half = model.transformCornerSizes(size -> new RelativeCornerSize(0.5f));
        assertEquals(20f, half.getTopLeftCornerSize().getCornerSize(bounds), 0);
        assertEquals(10f, model.getTopLeftCornerSize().getCornerSize(bounds), 0);
        assertTrue(ShapeAppearanceModel.builder().build().withCornerSize(8f).isRoundRect(bounds));
    }

    @Test
    public void widgetRunSizeAndPosition() {
        ConstraintWidget parent = new ConstraintWidget();
        parent.e.dimension.d(301);
        ConstraintWidget child = new ConstraintWidget();
        child.parent = parent;
        child.e.resolutionType = 2;
        child.q = 0.5f;
        child.e.resolveDimension(0, 0);
        assertEquals(151, child.e.getResolvedValue());

        ConstraintWidget small = new ConstraintWidget();
        small.o = 80;
        small.e.resolveDimension(0, 50);
        assertEquals(80, small.e.getResolvedValue());

        // a start that follows the parent's start by 5 is placed when that one is, and its end after it
        ConstraintWidget follower = new ConstraintWidget();
        follower.e.computeDependencies();
        follower.e.connectWithOffset(follower.e.start, parent.e.start, 5);
        follower.e.dimension.d(20);
        parent.e.start.d(10);
        assertEquals(15, follower.e.start.g);
        assertEquals(35, follower.e.end.g);

        // between the parent's left (10) and right (110) with bias 0.5
        parent.e.end.d(110);
        ConstraintWidget box = new ConstraintWidget();
        ConstraintAnchor left = new ConstraintAnchor(box, ConstraintAnchor.Type.LEFT);
        ConstraintAnchor right = new ConstraintAnchor(box, ConstraintAnchor.Type.RIGHT);
        left.d = new ConstraintAnchor(parent, ConstraintAnchor.Type.LEFT);
        right.d = new ConstraintAnchor(parent, ConstraintAnchor.Type.RIGHT);
        box.e.dimension.d(60);
        box.e.resolveBetween(box.e, left, right, 0);
        assertEquals(30, box.e.start.g);
        assertEquals(90, box.e.end.g);

    }

    @Test
    public void overlayAddsAndRemoves() {
        FrameLayout host = new FrameLayout(RuntimeEnvironment.getApplication());
        ViewGroupOverlayWrapper overlay = new ViewGroupOverlayWrapper(host);
        View view = new View(host.getContext());
        ColorDrawable drawable = new ColorDrawable();
        overlay.addView(view);
        overlay.addDrawable(drawable);
        assertNotNull(view.getParent());
        assertNotNull(drawable.getCallback());
        overlay.removeView(view);
        overlay.removeDrawable(drawable);
        assertNull(view.getParent());
        assertNull(drawable.getCallback());
    }

    @Test
    public void clickSpanPerformsActionWithSpanId() {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        new AccessibleClickSpan(3, new AccessibilityActionHandler(node), 42).onClick(null);
        Pair<Integer, Bundle> action = shadowOf(node).getPerformedActionsWithArgs().get(0);
        assertEquals(42, (int) action.first);
        assertEquals(3, action.second.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID"));
    }

    /** The app's own activity as a BaseActivity would be one. */
    public static class KeyActivity extends BaseActivity {
        final List<Integer> keys = new ArrayList<>();

        @Override
        public Lifecycle getLifecycle() {
            return mLifecycleRegistry;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            keys.add(keyCode);
            return true;
        }
    }

    @Test
    public void keyDispatchAndLifecycle() {
        ActivityController<KeyActivity> controller = Robolectric.buildActivity(KeyActivity.class).setup();
        KeyActivity activity = controller.get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(KeyEvent.KEYCODE_A, (int) activity.keys.get(0));
        controller.pause().saveInstanceState(new Bundle());
        assertEquals(Lifecycle.State.CREATED, activity.getLifecycle().getCurrentState());
    }

    @Test
    public void themeColoursAndDrawables() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        int[] checked = {android.R.attr.state_enabled, android.R.attr.state_checked};
        assertEquals(0xFFFF8F00, ThemeResources.getColorStateList(activity, R.color.abc_tint_btn_checkable)
                .getColorForState(checked, 0));
        assertTrue(ThemeResources.getDrawable(activity, R.drawable.ic_play).getIntrinsicWidth() > 0);
    }
}
