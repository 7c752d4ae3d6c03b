package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.core.view.KeyEventDispatcher;

/**
 * Key event dispatch of a {@link KeyEventOwner}, through androidx's {@link KeyEventDispatcher}.
 */
public class KeyEventCompat {

    /** Reaches the framework dispatch of its owner without looping back. */
    public interface KeyEventOwner extends KeyEventDispatcher.Component {
    }

    /** Gives the unhandled-key listeners of the view tree the first chance at the event. */
    public static boolean preDispatch(View root, KeyEvent event) {
        return KeyEventDispatcher.dispatchBeforeHierarchy(root, event);
    }

    public static boolean dispatchKeyEvent(KeyEventOwner owner, View root, Window.Callback callback, KeyEvent event) {
        return KeyEventDispatcher.dispatchKeyEvent(owner, root, callback, event);
    }
}
