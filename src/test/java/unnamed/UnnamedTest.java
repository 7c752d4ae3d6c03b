/*
 * Robolectric tests that call classes of package unnamed directly and check the computed results.
 * They cover formula text and error names, case-insensitive character matching, a shape appearance
 * model read from styles and transformed, and a constraint widget's horizontal run resolving size
 * and position. They also cover a click span that performs an accessibility action and the
 * lifecycle registry of a BaseActivity. Each test builds its own objects.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Bundle;
import android.util.Pair;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.shape.RelativeCornerSize;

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
        // Joins the two operand texts with '*'.
        assertEquals("A1*B2", MultiplyFunction.INSTANCE.apply(new String[]{"A1", "B2"}));
        // Code 7 names #DIV/0!, 0xFFFFFFC4 gives the circular-reference text, and an unknown code
        // such as 99 is shown with its number.
        assertEquals("#DIV/0!", FormulaError.describe(7));
        assertEquals("~CIRCULAR~REF~", FormulaError.describe(0xFFFFFFC4));
        assertEquals("~non~std~err(99)~", FormulaError.describe(99));
        // toString is the class name followed by the error text in brackets.
        assertEquals("unnamed.FormulaError [#N/A]", FormulaError.naError.toString());
        // instances maps each ErrorCode to its shared constant, so the lookup returns that same
        // object.
        assertSame(FormulaError.refError, FormulaError.instances.get(ErrorCode.REF));
    }

    @Test
    public void charsMatchByEitherCase() {
        // With the flag true, a and A match; with it false, they differ.
        assertTrue(CaseAwareCharUtil.charsEqual('a', 'A', true));
        assertFalse(CaseAwareCharUtil.charsEqual('a', 'A', false));
        // capital I with a dot: its upper case differs from that of i, its lower case is i
        assertTrue(CaseAwareCharUtil.charsEqual('\u0130', 'i', true));
        // Different letters don't match even when case is ignored.
        assertFalse(CaseAwareCharUtil.charsEqual('a', 'b', true));
    }

    @Test
    public void shapeModelFromStyleAndTransformed() {
        // Builds from a base style and an overlay, with HALF_SIZE as the default corner size; the
        // overlay gives the bottom-right a cut corner.
        ShapeAppearanceModel model = ShapeAppearanceModel.builderFromStyle(RuntimeEnvironment.getApplication(),
                R.style.ShapeAppearance_MaterialComponents_Test, R.style.ShapeAppearanceOverlay_BottomRightCut,
                ShapeAppearanceModel.HALF_SIZE).build();
        RectF bounds = new RectF(0, 0, 100, 40);
        assertTrue(model.getTopLeftCorner() instanceof RoundedCornerTreatment);
        assertTrue(model.getBottomRightCorner() instanceof CutCornerTreatment);
        // On 100 by 40 bounds the cut corner measures 10.
        assertEquals(10f, model.getBottomRightCornerSize().getCornerSize(bounds), 0);
        // The cut corner keeps the shape from being a round rect.
        assertFalse(model.isRoundRect(bounds));

        // transformCornerSizes builds a new model whose corners take their sizes from the
        // function, so 0.5 of 40 gives 20.
        ShapeAppearanceModel half = model.transformCornerSizes(size -> new RelativeCornerSize(0.5f));
        assertEquals(20f, half.getTopLeftCornerSize().getCornerSize(bounds), 0);
        // The original model keeps its size of 10, so the transform did not change it.
        assertEquals(10f, model.getTopLeftCornerSize().getCornerSize(bounds), 0);
        // Four rounded corners all of size 8 form a round rect.
        assertTrue(ShapeAppearanceModel.builder().build().withCornerSize(8f).isRoundRect(bounds));
    }

    @Test
    public void widgetRunSizeAndPosition() {
        ConstraintWidget parent = new ConstraintWidget();
        // The parent's width is fixed at 301.
        parent.horizontalRun.dimension.resolve(301);
        ConstraintWidget child = new ConstraintWidget();
        child.parent = parent;
        // resolutionType 2 with a percent width makes resolveDimension take half of the parent's
        // 301, which is 150.5 and comes out as 151.
        child.horizontalRun.resolutionType = 2;
        child.matchConstraintPercentWidth = 0.5f;
        child.horizontalRun.resolveDimension(0, 0);
        assertEquals(151, child.horizontalRun.getResolvedValue());

        // raised to the minimum, and the maximum leaves it there
        ConstraintWidget small = new ConstraintWidget();
        small.matchConstraintMinWidth = 80;
        small.matchConstraintMaxWidth = 100;
        // The offered 50 is below the minimum of 80, so it is raised to 80, and the maximum of 100
        // does not lower it.
        small.horizontalRun.resolveDimension(0, 50);
        assertEquals(80, small.horizontalRun.getResolvedValue());

        // between the parent's left (10) and right (110) with bias 0.5
        parent.horizontalRun.start.resolve(10);
        parent.horizontalRun.end.resolve(110);
        ConstraintWidget box = new ConstraintWidget();
        ConstraintAnchor left = new ConstraintAnchor(box, ConstraintAnchor.Type.LEFT);
        ConstraintAnchor right = new ConstraintAnchor(box, ConstraintAnchor.Type.RIGHT);
        left.target = new ConstraintAnchor(parent, ConstraintAnchor.Type.LEFT);
        right.target = new ConstraintAnchor(parent, ConstraintAnchor.Type.RIGHT);
        // A width of 60 in 100 of space leaves 40, and bias 0.5 puts 20 of it before the box, so
        // start is 10+20=30 and end is 30+60=90.
        box.horizontalRun.dimension.resolve(60);
        box.horizontalRun.resolveBetween(box.horizontalRun, left, right, 0);
        assertEquals(30, box.horizontalRun.start.value);
        assertEquals(90, box.horizontalRun.end.value);
    }

    @Test
    public void clickSpanPerformsActionWithSpanId() {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        // Span id 3, a handler around the node and action id 42: onClick must perform action 42 on
        // the node with the span id in its arguments, which the shadow records.
        new AccessibleClickSpan(3, new AccessibilityActionHandler(node), 42).onClick(null);
        Pair<Integer, Bundle> action = shadowOf(node).getPerformedActionsWithArgs().get(0);
        assertEquals(42, (int) action.first);
        assertEquals(3, action.second.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID"));
    }

    /** The app's own activity as a BaseActivity would be one. */
    public static class LifecycleActivity extends BaseActivity {
        @Override
        public Lifecycle getLifecycle() {
            return mLifecycleRegistry;
        }
    }

    @Test
    public void lifecycleFollowsTheActivityAndIsCreatedWhenStateIsSaved() {
        ActivityController<LifecycleActivity> controller = Robolectric.buildActivity(LifecycleActivity.class).setup();
        LifecycleActivity activity = controller.get();
        // setup has run create, start and resume.
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        // Pausing and then saving state must drop the registry to CREATED, below the STARTED that
        // a pause alone gives.
        controller.pause().saveInstanceState(new Bundle());
        assertEquals(Lifecycle.State.CREATED, activity.getLifecycle().getCurrentState());
    }
}
