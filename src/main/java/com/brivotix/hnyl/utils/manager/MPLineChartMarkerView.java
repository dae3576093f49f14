/*
 * Supplies a marker for MPAndroidChart line charts that shows the highlighted value with a label
 * and colour picked from chartMode and the data set index. The marker is drawn as a rounded box
 * with a triangular pointer. refreshContent sets the text and highlightColor, and draw later reads
 * that colour, so the box always takes the colour of the last refresh. The box sits above the
 * point, or below it when there is too little room above.
 */
package com.brivotix.hnyl.utils.manager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.brivotix.hnyl.R;

import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import app.lunar.NumberUtils;

import java.util.List;

public class MPLineChartMarkerView extends MarkerView {


    /**
     * Text view from layout_chart_markview that receives both the label and the value.
     */
    public final TextView dateView;


    /**
     * These sizes are converted from dp once at construction and truncated; at density 2.75, 5 dp
     * becomes 13 px.
     */
    public final int tipMargin = dpToPx(5);
    public final int tipWidth = dpToPx(10);
    public final float markerGap = dpToPx(2);
    public final float tipRadius = dpToPx(2);

    /**
     * Raw pixels, not converted from dp; only half of it is added to the vertical offset.
     */
    public int markerPadding = 4;

    /**
     * Set to color_ff9000_p8 in the constructor, then replaced on each refresh and used by both
     * paints in draw.
     */
    public Integer highlightColor;
    /**
     * Selects the label set: modes 0 and 2 share two labels, mode 1 has three data sets, and mode
     * 3 has its own two.
     */
    public int chartMode = 0;

    public MPLineChartMarkerView(Context context,int chartMode) {
        super(context, R.layout.layout_chart_markview);
        this.highlightColor = getResources().getColor(R.color.color_ff9000_p8);
        this.dateView = (TextView) findViewById(R.id.tv_date);
        this.chartMode = chartMode;
    }


    //刷新标记内容
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Text and colour are updated only for a LineChart; otherwise they keep their previous
        // values.
        Chart chartView = getChartView();
        if (chartView instanceof LineChart) {
            LineChart chart = (LineChart) chartView;
            List<ILineDataSet> dataSets = chart.getLineData().getDataSets();
            //当前选中的折线
            int index = highlight.getDataSetIndex();
            // The cast requires every data set in the chart to be a LineDataSet.
            LineDataSet lineChartDataSet = (LineDataSet) dataSets.get(index);
            lineChartDataSet.getEntryIndex(e);
            // Reads y by taking the entry's x value as an index into the set's entries, not from
            // e directly.
            float y = ((Entry) lineChartDataSet.getValues().get((int) e.getX())).getY();
            // Modes 0, 2 and 3 show this formatted string, while mode 1 shows the raw float, so a
            // count of 3 appears as "3.0".
            String f = NumberUtils.formatDecimal(Float.toString(y), 2);

            // A mode outside 0 to 3 leaves the text and colour unchanged.
            switch (chartMode){
                case 0:
                case 2:
                    if (index == 0) {
                        dateView.setText("出账：" + f);
                        highlightColor = getResources().getColor(R.color.color_ff9000_p8);
                    } else {
                        dateView.setText("入账：" + f);
                        highlightColor = getResources().getColor(R.color.color_588BF3_p8);
                    }
                    break;
                case 1:
                    // Index 0 and 1 have their own labels, and any other index falls to the last
                    // branch.
                    if (index == 0) {
                        dateView.setText("出勤：" + y);
                        highlightColor = getResources().getColor(R.color.color_588BF3_p8);
                    } else if (index == 1){
                        dateView.setText("进场：" + y);
                        highlightColor = getResources().getColor(R.color.color_51c09f_p8);
                    }else {
                        dateView.setText("退场：" + y);
                        highlightColor = getResources().getColor(R.color.color_ff9000_p8);
                    }
                break;
                case 3:
                    if (index == 0) {
                        dateView.setText("实发工资：" + f);
                        highlightColor = getResources().getColor(R.color.color_ff9000_p8);
                    } else {
                        dateView.setText("发放人数：" + f);
                        highlightColor = getResources().getColor(R.color.color_588BF3_p8);
                    }
                    break;
            }

        }

        // MarkerView's refreshContent measures and lays out the view, so it must follow the text
        // change for the size to fit the new text.
        super.refreshContent(e, highlight);
    }


    //绘制带箭头的标记背景
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Without a chart view, the base marker drawing is used and no box or pointer is painted.
        if (getChartView() == null) {
            super.draw(canvas, posX, posY);
        } else {
            Paint minMarkerPaint = new Paint();
            minMarkerPaint.setStyle(Paint.Style.FILL);
            minMarkerPaint.setAntiAlias(true);
            minMarkerPaint.setColor(highlightColor);
            Paint trianglePaint = new Paint();
            trianglePaint.setStyle(Paint.Style.FILL);
            trianglePaint.setAntiAlias(true);
            trianglePaint.setColor(highlightColor);
            float width = getWidth();
            float height = getHeight();
            // The saved count is restored at the end so these translations do not shift later
            // chart drawing.
            int count = canvas.save();
            canvas.translate(posX, posY);
            Path tripPath = new Path();
            //上方空间不足时，标记绘制在点的下方
            if (posY < (tipMargin + height + markerGap + markerPadding / 2.0F)) {
                // The origin moves down by that amount plus 2 px right; with the box spanning
                // -height to 0, its top lands tipMargin + markerGap + markerPadding/2 below the
                // point.
                canvas.translate(2, tipMargin + height + markerGap + markerPadding / 2.0F);
                //朝上的箭头
                tripPath.moveTo(0, -(tipMargin + height));
                // The base corners sit tipRadius inside the box edge, so the triangle overlaps the
                // rounded corner area and joins it without a gap.
                tripPath.lineTo(tipWidth / 2.0F, -(height - tipRadius));
                tripPath.lineTo(-tipWidth / 2.0F, -(height - tipRadius));
                tripPath.lineTo(0, -(tipMargin + height));
                float l = -width / 2, t = -height, r = width / 2, b = 0;
                RectF rectF = new RectF(l, t, r, b);
                canvas.drawPath(tripPath, trianglePaint);
                canvas.drawRoundRect(rectF, tipRadius, tipRadius, minMarkerPaint);
                // Moving to the box's top-left corner makes draw(canvas) paint the inflated layout
                // inside the box.
                canvas.translate(l, t);
            } else {
                // Mirror of the lower case: the box spans 0 to height, so its bottom sits
                // tipMargin + markerGap + markerPadding/2 above the point, and the tip points down
                // toward it.
                canvas.translate(2, -height - tipMargin - markerGap - markerPadding / 2.0F);
                tripPath.moveTo(0, tipMargin + height);
                tripPath.lineTo(tipWidth / 2.0F, height - tipRadius);
                tripPath.lineTo(-tipWidth / 2.0F, height - tipRadius);
                tripPath.lineTo(0, tipMargin + height);
                float l = -width / 2, t = 0, r = width / 2, b = height;
                RectF rectF = new RectF(l, t, r, b);
                canvas.drawPath(tripPath, trianglePaint);
                canvas.drawRoundRect(rectF, tipRadius, tipRadius, minMarkerPaint);
                canvas.translate(l, t);
            }
            // View.draw renders the layout's children at the translated origin, on top of the box
            // already painted.
            draw(canvas);
            canvas.restoreToCount(count);
        }
    }

    /**
     * The int cast truncates, so fractional pixel sizes are rounded down.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }
}
