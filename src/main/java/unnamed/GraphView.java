/*
 * The constructor raises the size to at least 1 and replaces null arrays with empty ones, so
 * onDraw never meets null. onMeasure reports that fixed size whatever the parent asks. Each onDraw
 * works out the values' minimum and maximum, then draws the grid and labels, the title and, if
 * there are any values, the series.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A chart of one series: a title, the vertical labels from the top down on the left, the horizontal labels
 * spread along the bottom, and the values scaled between their minimum and maximum, as bars or as a line.
 * The size is given by the caller (its container's size, less a margin or more to scroll).
 */
public class GraphView extends View {

    /**
     * The type argument is compared with BAR; anything else draws a line.
     */
    public static final boolean BAR = true;
    public static final boolean LINE = false;
    public static final boolean DEFAULT_STYLE = BAR;
    public static final boolean DEFAULT_TYPE = LINE;
    public static final boolean defaultMode = BAR;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] values;
    private final String title;
    private final String[] horLabels;
    private final String[] verLabels;
    private final boolean type;
    private final int height;
    private final int width;

    public GraphView(Context context, int height, int width, float[] values, String title, String[] horLabels,
                     String[] verLabels, boolean type) {
        super(context);
        this.height = Math.max(height, 1);
        this.width = Math.max(width, 1);
        this.values = values == null ? new float[0] : values;
        this.title = title == null ? "" : title;
        this.horLabels = horLabels == null ? new String[0] : horLabels;
        this.verLabels = verLabels == null ? new String[0] : verLabels;
        this.type = type;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // There is a 20 px border at the top, bottom and right, and a 60 px label column on the
        // left. For example, a 400x300 view gives graphW 320 and graphH 260.
        float border = 20, left = 60, h = getHeight(), w = getWidth();
        float graphH = h - 2 * border, graphW = w - left - border;
        float max = Float.NEGATIVE_INFINITY, min = Float.POSITIVE_INFINITY;
        for (float v : values) {
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        float range = max - min;

        paint.setTextSize(18);
        paint.setColor(Color.DKGRAY);
        for (int i = 0; i < verLabels.length; i++) {
            // Labels spread from the top of the plot to its bottom: five labels over 260 px land
            // at y 20, 85, 150, 215 and 280. A single label sits at the top.
            float y = border + (verLabels.length == 1 ? 0 : graphH * i / (verLabels.length - 1));
            canvas.drawLine(left, y, w - border, y, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(verLabels[i], 0, y, paint);
        }
        // every n-th horizontal label, so that they don't run into each other
        float widest = 0;
        for (String label : horLabels) {
            widest = Math.max(widest, paint.measureText(label) + 8);
        }
        // With the widest label at 50 px, 12 labels and graphW 320, ceil(600/320) gives 2, so
        // every second label is drawn. The max(…, 1) keeps a zero or negative width from breaking
        // the division.
        int every = Math.max(1, (int) Math.ceil(widest * horLabels.length / Math.max(graphW, 1)));
        for (int i = 0; i < horLabels.length; i++) {
            float x = left + (horLabels.length == 1 ? 0 : graphW * i / (horLabels.length - 1));
            canvas.drawLine(x, h - border, x, border, paint);
            if (i % every == 0) {
                // The last label is right-aligned so it ends at its grid line instead of running
                // past the plot.
                paint.setTextAlign(i == horLabels.length - 1 && i > 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(horLabels[i], x, h - 4, paint);
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(title, left + graphW / 2, border - 4, paint);

        // Labels and the title are still drawn when there are no values.
        if (values.length == 0) {
            return;
        }
        paint.setColor(Color.rgb(21, 101, 192));
        paint.setStrokeWidth(3);
        float step = graphW / values.length;
        float prevX = 0, prevY = 0;
        for (int i = 0; i < values.length; i++) {
            // If all values are equal the range is 0 and every ratio is 1, so they all draw at the
            // top. With min 10, max 30 and value 20, the ratio is 0.5 and y is 20+260*0.5, which
            // is 150.
            float ratio = range > 0 ? (values[i] - min) / range : 1;
            float y = border + graphH * (1 - ratio);
            if (type == BAR) {
                // Each bar fills its slot less 1 px on each side, from the value down to the
                // bottom of the plot.
                canvas.drawRect(left + i * step + 1, y, left + (i + 1) * step - 1, h - border, paint);
            } else {
                // Line points sit at the centre of each slot; the first point is only stored.
                float x = left + step * i + step / 2;
                if (i > 0) {
                    canvas.drawLine(prevX, prevY, x, y, paint);
                }
                prevX = x;
                prevY = y;
            }
        }
        // The paint is reused by the next onDraw, which sets its color but not its stroke width,
        // so the hairline width of the grid lines is restored here.
        paint.setStrokeWidth(0);
    }
}
