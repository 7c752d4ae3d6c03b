package dalvalix.fi.obdii.beta;

import android.opengl.GLSurfaceView;

public class MyCustomGLSurfaceView extends GLSurfaceView {
    /**
     * Protected, so only subclasses and classes in this package can create it.
     */
    protected MyCustomGLSurfaceView() {
        super(null);
    }
}
