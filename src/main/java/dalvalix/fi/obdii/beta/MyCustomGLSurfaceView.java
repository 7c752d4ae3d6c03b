/*
 * A GLSurfaceView subclass whose protected constructor only passes the context on.
 */
package dalvalix.fi.obdii.beta;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class MyCustomGLSurfaceView extends GLSurfaceView {
    protected MyCustomGLSurfaceView(Context context) {
        super(context);
    }
}
