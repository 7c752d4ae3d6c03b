/*
 * Forwards view and drawable add and remove calls to the overlay of the ViewGroup given at
 * construction, offering it through ViewOverlayApi.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

/**
 * Wraps a {@link android.view.ViewGroupOverlay} as a {@link ViewOverlayApi}.
 */
public class ViewGroupOverlayWrapper implements ViewOverlayApi {
    public final ViewGroupOverlay mOverlay;

    public ViewGroupOverlayWrapper(ViewGroup hostView) {
        // The overlay is fetched once and reused, so every later call acts on the same host's
        // overlay.
        mOverlay = hostView.getOverlay();
    }

    @Override
    public void addView(View view) {
        mOverlay.add(view);
    }

    @Override
    public void addDrawable(Drawable drawable) {
        mOverlay.add(drawable);
    }

    @Override
    public void removeView(View view) {
        mOverlay.remove(view);
    }

    @Override
    public void removeDrawable(Drawable drawable) {
        mOverlay.remove(drawable);
    }
}
