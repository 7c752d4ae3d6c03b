/*
 * The constructor hands the renderer to setRenderer, so the GL thread calls onSurfaceCreated for
 * the surface, onSurfaceChanged on each size change and onDrawFrame for each frame. The points are
 * made once, in the renderer's constructor, and every frame draws that same buffer.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * A GLSurfaceView whose renderer draws, with OpenGL ES 1, a line through ten random points
 * (x the index, y from 0 to 1) on a dark background.
 */
public class GlDrawView extends GLSurfaceView {
    public final ChartRenderer renderer = new ChartRenderer(10);

    public GlDrawView(Context context) {
        super(context);
        setRenderer(renderer);
    }

    public static class ChartRenderer implements GLSurfaceView.Renderer {
        public final int count;
        public final FloatBuffer vertices;

        public ChartRenderer(int count) {
            this.count = count;
            // Each point takes two floats of four bytes, so ten points need 80 bytes. GL reads
            // client arrays from a direct buffer in native order.
            vertices = ByteBuffer.allocateDirect(count * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            Random random = new Random();
            for (int i = 0; i < count; i++) {
                // x is the index (0 to count-1) and y is in [0, 1).
                vertices.put(i).put(random.nextFloat());
            }
            // Rewinding makes glVertexPointer start at the first vertex rather than after the last
            // one put.
            vertices.position(0);
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            gl.glClearColor(0.1f, 0.1f, 0.2f, 1f);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            gl.glViewport(0, 0, width, height);
            gl.glMatrixMode(GL10.GL_PROJECTION);
            gl.glLoadIdentity();
            // The x span of -0.5 to count-0.5 leaves half a unit beside the first and last index.
            // The y span leaves 0.1 above and below the range of nextFloat.
            gl.glOrthof(-0.5f, count - 0.5f, -0.1f, 1.1f, -1f, 1f);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            gl.glColor4f(0.2f, 0.9f, 0.3f, 1f);
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            // Two coordinates per vertex; stride 0 means the floats are packed with no gaps.
            gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
            // A line strip joins the count vertices in order, giving count-1 segments.
            gl.glDrawArrays(GL10.GL_LINE_STRIP, 0, count);
            gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        }
    }
}
