/*
 * Shows line charts built with GraphView inside a scrollable container. onCreate binds the two
 * scrollers and the container, posts a fixed demo chart, and calls startDrawingThread. That method
 * starts a background thread that, for 240 steps, sleeps 100 ms, adds a random value to a sliding
 * window and posts to the UI thread a new GraphView that replaces the old one. Each posted step
 * also widens the container and scrolls horizontalScroller to the new width. The worker thread
 * only builds data, and all view changes happen in Runnables posted to the views.
 */
package dalvalix.fi.obdii.beta;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.GraphView;
import unnamed.Logger;

import dalvalix.fi.obdii.rus.R;

public class testdraw extends Activity {
    public int frameCounter;
    /**
     * Stored in a field so the anonymous Runnables can pass the activity to GraphView, since
     * inside them this means the Runnable.
     */
    public Context context = this;
    public LinearLayout chartContainer;
    public HorizontalScrollView horizontalScroller;
    public ScrollView verticalScroller;

    public testdraw() {
        frameCounter = 0;
    }


    public void startDrawingThread() {
        chartContainer.invalidate();
        final String[] labels = new String[]{"y1", "2", "3"};
        int frameNumber = 240;
        Runnable drawTask;
        drawTask = new Runnable() {
            public void run() {

                final List<Float> valueList = new ArrayList<Float>();
                final ArrayList<String> labelList = new ArrayList<String>();

                int minWidth = 500;
                // The width a starts at 500 and grows by 90 for each step with i from 2 to 99,
                // which is 98 steps, so it reaches 500 + 98 × 90 = 9320 and then stays there.
                int a = minWidth;
                int debugDelay = 100;
                for (int i = 0; i < frameNumber; i++) {
                    if (i > 1 & i < 100) {
                        a = a + 90;
                    }
                    try {
                        // Sleeping on the worker thread sets the pace of the chart without
                        // blocking the UI thread, and an interruption is only printed, after which
                        // the loop goes on.
                        Thread.sleep(debugDelay); //debug
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Random random = new Random();
                    int randomValue = random.nextInt(9);
                    float a1 = 10f;
                    // nextInt(9) gives 0 to 8, so each plotted value lies between 10 and 18.
                    float fvalue = randomValue + a1; //debug

                    // keep only the latest values on the chart
                    if (i > 100) {
                        // Steps 0 to 100 add 101 values with no removal, and from step 101 on the
                        // oldest value goes before each new one, so the window stays at 101
                        // points. Example: at step 239 the labels run from "139" to "239".
                        valueList.remove(0);
                        labelList.remove(0);
                    }
                    valueList.add(fvalue);
                    labelList.add(String.valueOf(i));

                    // Copying into final arrays gives the posted Runnable a fixed snapshot, while
                    // the worker thread goes on changing the lists.
                    final float[] points = new float[valueList.size()];
                    int index = 0;
                    for (Float fval : valueList) {
                        points[index++] = (fval != null ? fval : 1);
                    }
                    final String[] xLabelArray = labelList.toArray(new String[labelList.size()]);
                    final int x = a;
                    chartContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            // The graph is sized from the container's current size minus 100 on
                            // each axis, read on the UI thread when the Runnable runs.
                            GraphView gView = new GraphView(context, chartContainer.getHeight() - 100, chartContainer.getWidth() - 100,
                                    points, "GraphDev", xLabelArray, labels, GraphView.DEFAULT_STYLE);
                            // Clearing first keeps only the newest graph in the container, and
                            // this also removes the demo chart added in onCreate.
                            chartContainer.removeAllViews();
                            chartContainer.addView(gView);
                            try
                            {
                                // The container is widened to x so the chart area grows with each
                                // step, and the scroll is posted again so it runs after that
                                // layout.
                                chartContainer.getLayoutParams().width = x;
                                chartContainer.requestLayout();
                                // Posted again so the scroll runs after the new width is laid out.
                                horizontalScroller.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        horizontalScroller.scrollTo(x, 0);
                                    }
                                });
                            }
                            catch(Exception e)
                            {
                                Logger.begin();
                                new StringBuilder().append("draw class ERROR :").append(e);
                            }
                        }
                    });
                }
            }
        };

        // The loop runs on its own thread so its sleeps happen off the UI thread, and every view
        // change comes back through post.
        new Thread(drawTask).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_draw);
        horizontalScroller = (HorizontalScrollView) findViewById(
                R.id.scrollerh);

        verticalScroller = (ScrollView) findViewById(
                R.id.scrollerv);
        chartContainer = (LinearLayout) findViewById(R.id.areafordrawring);

        // Posted so the demo chart is built on the UI thread after onCreate returns. It is drawn
        // 500 pixels wider than the container.
        chartContainer.post(new Runnable() {
            @Override
            public void run() {
                Logger.begin();
                new StringBuilder().append("ll Height:").append(chartContainer.getMeasuredHeight())
                        .append("\nll Width").append(chartContainer.getMeasuredWidth());

                float[] values = {1, 4.5f, 0.5f, 3.5f, 3, 2.2f};
                String[] verlabels = new String[]{"[Y]great", "ok", "bad"};
                String[] horlabels = new String[]{"[X]today", "tomorrow", "next week", "next month", "next year", "future"};
                GraphView gView =
                        new GraphView(context, chartContainer.getHeight() - 100, chartContainer.getWidth() + 500, values, "GraphViewDemo", horlabels, verlabels,
                                GraphView.DEFAULT_STYLE);
                chartContainer.addView(gView);
            }
        });


        // The worker's first post comes after its first 100 ms sleep, so the demo chart posted
        // above is added first and is then replaced by the first frame.
        startDrawingThread();


    }
}
