/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting, 2.x API), which no
 * registry here serves: only the members that IoT Gateway calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A line chart: the legend on top, the lines over the visible x range with the left axis' value
 * range, x labels below. A tap hands the entry nearest to it to the value-selected listener. Drag
 * and pinch zoom are not done by this stand-in: their setters, and that of the grid background, are
 * taken and ignored.
 */
public class LineChart extends View {

    LineData data;
    /**
     * This stub starts with an empty description, so nothing is drawn at the bottom right until
     * setDescription is called. MPAndroidChart 2.x instead starts with the text "Description".
     */
    String description = "";
    String noDataTextDescription = "";
    boolean highlightPerTap = true;
    boolean touchEnabled = true;
    final Legend legend = new Legend();
    final XAxis xAxis = new XAxis();
    final YAxis axisLeft = new YAxis();
    final YAxis axisRight = new YAxis();
    /** Width of the visible x range in x indexes; 0 shows every x label. */
    float visibleXRange = 0f;
    /** Lowest visible x index. */
    float lowestVisibleX = 0f;
    OnChartValueSelectedListener selectionListener;

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float density;
    float left, top, right, bottom, yLow, yHigh;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public LineData getLineData() {
        return data;
    }

    /** Drops every data set, keeping the x labels. */
    public void clearValues() {
        if (data != null) {
            data.clearValues();
        }
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setDescription(String desc) {
        description = desc;
    }

    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * MPAndroidChart turns drag scrolling on or off here, but this stub keeps no flag, so the
     * chart never scrolls by touch.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Shows maxXRange x indexes at a time (the stand-in keeps no minimum). */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRange = maxXRange;
        invalidate();
    }

    /** Scrolls so that xIndex is the leftmost visible one (never below 0). */
    public void moveViewToX(float xIndex) {
        lowestVisibleX = Math.max(0f, xIndex);
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectionListener = l;
    }

    float lowX() {
        return visibleXRange > 0 ? lowestVisibleX : 0f;
    }

    float highX() {
        float high = data == null ? 0 : data.getXValCount() - 1;
        return visibleXRange > 0 ? lowestVisibleX + visibleXRange : Math.max(high, 1f);
    }

    float dataMin() {
        float min = Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets())
            for (int i = 0; i < set.getEntryCount(); i++)
                min = Math.min(min, set.getEntryForIndex(i).getVal());
        return min == Float.MAX_VALUE ? 0f : min;
    }

    float dataMax() {
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets())
            for (int i = 0; i < set.getEntryCount(); i++)
                max = Math.max(max, set.getEntryForIndex(i).getVal());
        return max == -Float.MAX_VALUE ? 1f : max;
    }

    float pixelX(int xIndex) {
        return left + (xIndex - lowX()) / (highX() - lowX()) * (right - left);
    }

    float pixelY(float val) {
        return bottom - (val - yLow) / (yHigh - yLow) * (bottom - top);
    }

    boolean hasEntries() {
        if (data != null)
            for (ILineDataSet set : data.getDataSets())
                if (set.getEntryCount() > 0) return true;
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float text = computeBounds();
        paint.setStyle(Paint.Style.FILL);
        if (!hasEntries()) {
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            canvas.drawText(noDataTextDescription, getWidth() / 2f, getHeight() / 2f + text * 1.5f, paint);
            return;
        }
        if (right <= left || bottom <= top) return;
        drawLegend(canvas, text);

        canvas.save();
        drawYAxis(canvas, axisLeft, left, Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, right, Paint.Align.LEFT);
        drawXAxis(canvas, text);
        canvas.clipRect(left, top - text, right, bottom + text);
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1), b = set.getEntryForIndex(i);
                canvas.drawLine(pixelX(a.getXIndex()), pixelY(a.getVal()), pixelX(b.getXIndex()), pixelY(b.getVal()), paint);
            }
            if (set.isDrawCirclesEnabled() || set.getEntryCount() == 1) {
                paint.setColor(set.isDrawCirclesEnabled() ? set.getCircleColor() : set.getColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawCircle(pixelX(e.getXIndex()), pixelY(e.getVal()), set.getCircleRadius() * density, paint);
                }
            }
        }
        canvas.restore();
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, right, getHeight() - text * 0.2f, paint);
    }

    /**
     * Places the plot area between the legend, the axis labels and the edges, and takes the value
     * range of the left axis; returns the text size.
     */
    float computeBounds() {
        float text = 11f * density;
        paint.setTextSize(text);
        if (hasEntries()) {
            yLow = axisLeft.getAxisMinimum(dataMin());
            yHigh = axisLeft.getAxisMaximum(dataMax());
            if (yHigh <= yLow) yHigh = yLow + 1f;
        }
        top = (data == null ? 0f : drawLegend(null, text)) + text;
        left = axisLeft.isEnabled() ? paint.measureText("-0000") + 8f * density : 8f * density;
        right = getWidth() - (axisRight.isEnabled() ? left : 8f * density);
        bottom = getHeight() - text * 2.5f;
        return text;
    }

    /** Draws the legend rows from the top (only measures them when canvas is null) and returns the y below them. */
    float drawLegend(Canvas canvas, float text) {
        float x = 8f * density, y = text * 1.2f, form = 12f * density;
        if (!legend.isEnabled()) return 0f;
        paint.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet set : data.getDataSets()) {
            String label = set.getLabel() == null ? "" : set.getLabel();
            float width = form + 4f * density + paint.measureText(label) + 8f * density;
            if (legend.isWordWrapEnabled() && x > 8f * density && x + width > getWidth()) {
                x = 8f * density;
                y += text * 1.4f;
            }
            if (canvas != null) {
                paint.setColor(set.getColor());
                paint.setStrokeWidth(3f * density);
                canvas.drawLine(x, y - text / 3f, x + form, y - text / 3f, paint);
                paint.setColor(legend.getTextColor());
                canvas.drawText(label, x + form + 4f * density, y, paint);
            }
            x += width;
        }
        return y;
    }

    void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) return;
        paint.setTextAlign(align);
        paint.setStrokeWidth(1f);
        for (int step = 0; step <= 4; step++) {
            float val = yLow + (yHigh - yLow) * step / 4f;
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(left, pixelY(val), right, pixelY(val), paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(String.format("%.0f", val), align == Paint.Align.RIGHT ? x - 4f * density : x + 4f * density, pixelY(val) + paint.getTextSize() / 3f, paint);
        }
    }

    /** Labels the first, middle and last visible x index, leaving out a label that would overlap. */
    void drawXAxis(Canvas canvas, float text) {
        paint.setStrokeWidth(1f);
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        if (!xAxis.isEnabled()) return;
        int first = (int) Math.ceil(lowX()), last = Math.min((int) Math.floor(highX()), data.getXValCount() - 1);
        int[] shown = {first, last, (first + last) / 2};
        float[][] drawn = new float[3][];
        for (int k = 0; k < shown.length; k++) {
            int i = shown[k];
            if (i < 0 || i >= data.getXValCount() || data.getXVals().get(i) == null) continue;
            String label = data.getXVals().get(i);
            float width = paint.measureText(label), x = pixelX(i), from = x - width / 2;
            if (xAxis.isAvoidFirstLastClippingEnabled() && k < 2) {
                from = k == 0 ? x : x - width;
            }
            boolean overlaps = false;
            for (float[] other : drawn) {
                overlaps |= other != null && from < other[1] + 8f * density && from + width + 8f * density > other[0];
            }
            if (overlaps) continue;
            drawn[k] = new float[] {from, from + width};
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(x, top, x, bottom, paint);
            }
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, from, bottom + text * 1.3f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return false;
        // A tap here only reports the nearest entry to the listener and draws no highlight.
        // MPAndroidChart also marks the selected value on the chart.
        if (event.getAction() == MotionEvent.ACTION_UP && highlightPerTap && selectionListener != null) {
            selectNearest(event.getX(), event.getY());
        }
        return true;
    }

    /** Hands the visible entry nearest to (x, y) on screen to the listener. */
    void selectNearest(float x, float y) {
        Entry nearest = null;
        int nearestSet = -1;
        float best = Float.MAX_VALUE;
        computeBounds();
        if (hasEntries() && right > left) {
            for (int s = 0; s < data.getDataSetCount(); s++) {
                ILineDataSet set = data.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (e.getXIndex() < lowX() || e.getXIndex() > highX()) continue;
                    float dx = pixelX(e.getXIndex()) - x, dy = pixelY(e.getVal()) - y;
                    if (dx * dx + dy * dy < best) {
                        best = dx * dx + dy * dy;
                        nearest = e;
                        nearestSet = s;
                    }
                }
            }
        }
        if (nearest == null) {
            selectionListener.onNothingSelected();
        } else {
            selectionListener.onValueSelected(nearest, nearestSet, new Highlight(nearest.getXIndex(), nearestSet));
        }
    }
}
