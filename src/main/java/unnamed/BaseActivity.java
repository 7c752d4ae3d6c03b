/*
 * Routes key and shortcut events through KeyEventCompat's pre-dispatch hook on the window's decor
 * view, and stops when that hook consumes the event. Ordinary key events that pass it go to
 * KeyEventCompat.dispatchKeyEvent with this activity as owner, and that path can reach the
 * platform default through superDispatchKeyEvent. Lifecycle state is kept in a LifecycleRegistry
 * that is moved to CREATED when instance state is saved.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

/**
 * Base activity that routes key events through {@link KeyEventCompat} before the default
 * dispatch, and moves its lifecycle to CREATED when the instance state is saved.
 */
public abstract class BaseActivity extends Activity implements
    KeyEventComponent, KeyEventCompat.KeyEventOwner {
    public BaseViewModelStore mViewModelStore = new BaseViewModelStore();
    
    public androidx.lifecycle.LifecycleRegistry mLifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        if (decor != null && KeyEventCompat.preDispatch(decor, event)) {
            return true;
        }
        return KeyEventCompat.dispatchKeyEvent(this, decor, this, event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        if (decor != null && KeyEventCompat.preDispatch(decor, event)) {
            return true;
        }
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        // Calls the superclass directly, so the owner path reaches the default dispatch without
        // re-entering the override above and its pre-dispatch.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.lifecycle.ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mLifecycleRegistry.setCurrentState(androidx.lifecycle.Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }
}
