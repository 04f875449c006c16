/*
 * A horizontal slider drawn on a canvas. It shows a track inset 60 px from each edge, evenly
 * spaced ticks labelled from scaleLabels, and a thumb made of two circles. Progress is an integer
 * from 0 to 100 that maps linearly to the thumb's x between trackStart and trackEnd. onMeasure
 * computes all of the geometry: measureWidth sets the track ends, tick positions and thumb
 * position, and measureHeight sets centerY. onDraw relies on those values. Dragging moves the
 * thumb and reports progress through ProgressListener, and releasing reports the final value.
 */
package com.mg.aibkzj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.Utils;

import java.util.ArrayList;

public class SpeedScaleView extends View {
    private boolean touching;   // 正在触摸拖动进度条
    private int thumbX = 50;  //拖动的拖动指示器X坐标
    /**
     * -1 means no progress has been set or dragged yet.
     */
    private int progress = -1;    //滚动大小
    private int viewWidth = 0, centerY = 0, trackStart = 0, trackEnd = 0;//滚动条开始位置，终止位置
    private Paint textPaint, linePaint, thumbPaint;   //线条，指示器,文字画笔
    private Context context;
    /**
     * The number of labels decides how many ticks are placed and drawn.
     */
    String[] scaleLabels = new String[]{"0X", "0.5X", "1.0X", "10X", "20X"};
    private ArrayList<Integer> tickPositions;
    private ProgressListener progressListener;

    public interface ProgressListener {
        void onProgressChanged(float progress);
        void onStopTracking(float progress);
    }

    public SpeedScaleView(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    public SpeedScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public SpeedScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    private  int measureHeight(int heightMeasureSpec){
        int result = 0;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        // For AT_MOST, Math.min with Integer.MAX_VALUE simply returns specSize.
        if (specMode == MeasureSpec.AT_MOST){
            result = Math.min(Integer.MAX_VALUE,specSize);
        }else if (specMode == MeasureSpec.EXACTLY){
            result = specSize;
        }else{
            // UNSPECIFIED mode: size to the track with the labels drawn below it.
            result = 2 * (int) Math.ceil(Utils.dip2px(context,28) + textPaint.descent());
        }
        // The track and thumb are drawn at half the measured height.
        centerY = result / 2;
        return result;
    }

    private void initPaints(){
        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(R.color.title_color));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);

        textPaint = new Paint();
        textPaint.setColor(context.getResources().getColor(R.color.title_color));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(2);
        textPaint.setTextSize(Utils.dip2px(context,14));

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setStrokeWidth(4);
    }

    private float measureTextWidth(String str, Paint paint) {
        return paint.measureText(str);
    }

    /**
     *
     * @param widthMeasureSpec  这个控件的宽度测量规格
     */
    private int measureWidth(int widthMeasureSpec){

        int result = 0;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        // 从宽度测量规格中获取到具体大小
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        // 根据不同的规格,确定View大小
        if (specMode == MeasureSpec.AT_MOST){   //wrap_content
            result = Math.min(Integer.MAX_VALUE,specSize);
        }else if (specMode == MeasureSpec.EXACTLY){  // match_parent  or   accurate
            result = specSize;
        }else{
            result = Integer.MAX_VALUE;
        }
        viewWidth = result;
        // Fixed 60 px insets leave room for the 30 px thumb radius at both ends. With a width of
        // 1000, the track runs from 60 to 940.
        trackStart = 60;
        trackEnd = viewWidth - 60;
        // The thumb sits in the middle until a progress has been set or dragged.
        thumbX = progress < 0 ? viewWidth / 2 : progress * (trackEnd - trackStart) / 100 + trackStart;
        tickPositions = new ArrayList<Integer>();
        for (int i = 0; i < scaleLabels.length; i++) {
            // Spacing uses integer division. With an 880 px track and 5 labels, the spacing is
            // 220, giving ticks at 60, 280, 500, 720 and 940.
            tickPositions.add(i, trackStart + (trackEnd - trackStart) / (scaleLabels.length - 1) * i);
        }
        return result;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        canvas.drawLine(trackStart,centerY,trackEnd, centerY, linePaint);
        textPaint.setTextSize(Utils.dip2px(context,14));
        for (int i = 0; i < scaleLabels.length; i++) {
            int tickPosition = tickPositions.get(i);
            // 绘制刻度
            canvas.drawLine(tickPosition,centerY,tickPosition, centerY - 20, linePaint);


            // 绘制刻度文字
            int textWidth = (int) measureTextWidth(scaleLabels[i], textPaint);
            // Each label is centred under its tick, with its baseline 28 dp below the track.
            canvas.drawText(scaleLabels[i], tickPosition - textWidth / 2, centerY + Utils.dip2px(context,28), textPaint);
        }
        // 绘制滑块
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setColor(context.getResources().getColor(R.color.speed_outline));
        // The radius-30 circle is drawn first and the radius-20 circle over it, so the outer
        // colour shows as a ring.
        canvas.drawCircle(thumbX, centerY, 30, thumbPaint);
        thumbPaint.setColor(context.getResources().getColor(R.color.title_color));
        canvas.drawCircle(thumbX, centerY, 20, thumbPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by super is replaced by setMeasuredDimension, using the values computed
        // here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = measureWidth(widthMeasureSpec);
        final int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 开始拖动
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves that arrive without a preceding down are ignored.
                if(!touching){
                    return false;
                }

                // 更新拖动位置
                thumbX = (int) event.getX();
                // The thumb is clamped to the track ends.
                if (thumbX >= trackEnd) {
                    thumbX = trackEnd;
                } else if (thumbX <= trackStart) {
                    thumbX = trackStart;
                }

                // Integer math: a thumbX of 500 on a 60 to 940 track gives 440 * 100 / 880 = 50.
                progress = (thumbX - trackStart) * 100 / (trackEnd - trackStart);
                if (progressListener != null) {
                    progressListener.onProgressChanged(progress);
                }
                // 更新View
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // 结束拖动
                progress = (thumbX - trackStart) * 100 / (trackEnd - trackStart);
                if (progressListener != null) {
                    progressListener.onStopTracking(progress);
                }
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setProgress(float progress) {
        this.progress = (int) progress;
        // The stored progress is truncated to int. measureWidth recomputes thumbX from it on the
        // next measure.
        thumbX = (int) (progress * (trackEnd - trackStart) / 100.0F + trackStart);
        invalidate();
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Tick positions are built only in measureWidth, which reads this array.
     */
    public void setScaleStr(String[] scaleStr){
        this.scaleLabels = scaleStr;
    }
}
