package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * The node whose actions a {@link AccessibleClickSpan} performs: performAction(action, arguments)
 * goes to the wrapped {@link AccessibilityNodeInfo}.
 */
public class AccessibilityActionHandler extends AccessibilityNodeInfoCompat {
    public AccessibilityActionHandler(AccessibilityNodeInfo info) {
        super(info);
    }
}
