package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * An overlay that views and drawables are added to, to draw over a host view.
 */
public interface ViewOverlayApi {
    void addView(View view);

    void addDrawable(Drawable drawable);

    void removeView(View view);

    void removeDrawable(Drawable drawable);
}
