package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * A component with a lifecycle that dispatches key events through {@link KeyEventCompat}.
 */
public interface KeyEventComponent extends LifecycleOwner {
}
