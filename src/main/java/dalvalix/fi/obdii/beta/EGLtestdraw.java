/*
 * Shows a GlDrawView as the whole content of the activity. createVertexData builds a flat array of
 * x,y pairs for a number of points, and onCreate calls it five times with 10 points and does not
 * keep the arrays.
 */
package dalvalix.fi.obdii.beta;

import android.os.Bundle;

import unnamed.GlDrawView;

public class EGLtestdraw extends androidx.appcompat.app.AppCompatActivity {

    public GlDrawView glView;

    public final float[] createVertexData(int numPoints) {
        // Two floats per point, with x equal to the point index and y a random value in [0, 1).
        // Example: 10 points give 20 floats, the last pair being 9 and a random y.
        float[] vertexData = new float[numPoints * 2];
        int next = 0;
        for (int i = 0; i < numPoints; i++) {
            vertexData[next++] = i; //x
            double y = Math.random();
            vertexData[next++] = (float) y;


        }
        return vertexData;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        glView = new GlDrawView(this);
        setContentView(glView);


        int numPoints = 10;

        createVertexData(numPoints);
        createVertexData(numPoints);
        createVertexData(numPoints);
        createVertexData(numPoints);
        createVertexData(numPoints);


    }
}
