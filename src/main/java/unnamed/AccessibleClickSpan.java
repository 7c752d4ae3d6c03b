package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A {@link ClickableSpan} for accessibility that on click passes an action, with the clicked
 * span's ID, to its handler.
 */
public final class AccessibleClickSpan extends ClickableSpan {
  /** The click span ID. */
  public final int spanId;
  /** The handler that receives the click action. */
  public final AccessibilityActionHandler clickHandler;

  /**
   * The action ID passed to the handler. The span ID travels separately in the arguments bundle.
   */
  public final int handlerActionId;

  public AccessibleClickSpan(int spanId, AccessibilityActionHandler clickHandler, int handlerActionId) {
    this.spanId = spanId;
    this.clickHandler = clickHandler;
    this.handlerActionId = handlerActionId;
  }

  @Override
  public void onClick(View widget) {
    Bundle arguments = new Bundle();
    // The handler reads the span ID under this key, so the key text must match on the receiving
    // side.
    arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
    clickHandler.performAction(handlerActionId, arguments);
  }
}
