/*
 * Draws a timeline of 40 bars with two draggable handle bitmaps and converts the handle positions
 * into start and end times in seconds. onMeasure records the view size, and onDraw derives the bar
 * geometry from it. onDraw also writes startSecond and endSecond back from the handle positions,
 * so the values reported to DragListener when a touch ends are the ones from the last draw.
 * Callers set the length with setTotalDur. They then call either setRange, so the next draw places
 * the handles at given seconds, or setLoad, which resets the geometry. Touch events shift the
 * handle rectangles from the last draw by the finger's movement, clamp them to the view, keep a
 * minimum spacing between them and invalidate.
 */
package com.mg.aibkzj.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.Utils;
import com.mg.baseutils.utils.DateUtils;

    public class BlueCutView extends View {

        /**
         * Clip length in seconds; it spans the whole scale, and every position-to-time conversion
         * in onDraw divides by it, so setTotalDur is called before drawing.
         */
        float totalDuration;
        String totalDurationText;
        /**
         * Pixel edges of the two handles; the left handle's right edge marks the start time and
         * the right handle's left edge marks the end time.
         */
        float leftHandleRight, leftHandleLeft, rightHandleLeft, rightHandleRight;
        int viewWidth, viewHeight;

        RectF leftHandleRect;
        RectF rightHandleRect;
        private Bitmap leftBitmap;
        private Bitmap rightBitmap;

        /**
         * Number of bars after the leading one; the time scale spans STEP_COUNT * stepWidth
         * pixels, starting 22dp from the left.
         */
        private final int STEP_COUNT = 40;
        private float stepWidth;
        private int barTop;
        /**
         * Two thirds of stepWidth, so each bar is one third of a step wide; onTouchEvent also uses
         * it as the unit of minimum handle spacing.
         */
        private float gapWidth;
        /**
         * Bar heights that repeat every eight bars through the modulo in onDraw.
         */
        private int tickHeights[];
        boolean draggingLeftHandle;
        boolean draggingRightHandle;
        float lastTouchX;
        Context context;
        private int handleWidth;
        private Paint paint;
        private TextPaint textPaint;
        String timeText = "00:00";
        private DragListener dragListener;

        public BlueCutView(Context context) {
            super(context);
            initView(context);

        }


        public BlueCutView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            initView(context);
        }

        public BlueCutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView(context);
        }

        private void initView(Context context) {
            this.context = context;

            // 设置自定义的刻度高度
            tickHeights = new int[]{
                    Utils.dip2px(context, 26), //第一刻度
                    Utils.dip2px(context, 18),
                    Utils.dip2px(context, 18),//刻度
                    Utils.dip2px(context, 18),
                    Utils.dip2px(context, 18),//刻度
                    Utils.dip2px(context, 18),
                    Utils.dip2px(context, 26),//刻度
                    Utils.dip2px(context, 38)
            };


            paint = new Paint();
            textPaint = new TextPaint();
            textPaint.setTextSize(Utils.dip2px(context, 12));
            textPaint.setColor(Color.parseColor("#666666"));

            handleWidth = Utils.dip2px(context, 17);
            leftBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cut_blue_rect_left);
            rightBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cut_blue_rect_right);
        }

        private float measureText(String length) {
            return textPaint.measureText(length);
        }

        /**
         * When true, the next onDraw places the handles from startSecond and endSecond instead of
         * at the view edges, then clears the flag so this happens once.
         */
        boolean needsRangeInit = false;

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // Example: with 22dp = 66px, stepWidth 20px (a scale of 800px), totalDuration 60 and
            // startSecond 15, leftHandleRight = 15 * 800 / 60 + 66 = 266.
            if (needsRangeInit) {
                barTop = (viewHeight - Utils.dip2px(context, 20)) / 2;
                stepWidth = Utils.div("" + (viewWidth - handleWidth * 2 - Utils.dip2px(context, 12)), "" + STEP_COUNT, 2);
                gapWidth = Utils.div("" + stepWidth * 2, "3", 2);

                leftHandleRight = startSecond * (STEP_COUNT * stepWidth) / totalDuration + Utils.dip2px(context, 22);
                leftHandleLeft = leftHandleRight - handleWidth;

                rightHandleLeft = endSecond * (STEP_COUNT * stepWidth) / totalDuration + Utils.dip2px(context, 22);
                rightHandleRight = rightHandleLeft + handleWidth;

                needsRangeInit = false;
            } else {
                // barTop 0 marks geometry that has not been computed yet (first draw or after
                // setLoad); this branch then puts the handles at the view's outer edges once, and
                // later draws keep the dragged positions.
                if (barTop == 0) {
                    barTop = (viewHeight - Utils.dip2px(context, 20)) / 2;
                    stepWidth = Utils.div("" + (viewWidth - handleWidth * 2 - Utils.dip2px(context, 12)), "" + STEP_COUNT, 2);
                    gapWidth = Utils.div("" + stepWidth * 2, "3", 2);

                    leftHandleRight = handleWidth;
                    leftHandleLeft = 0;

                    rightHandleLeft = viewWidth - handleWidth;
                    rightHandleRight = viewWidth;
                }
            }

            //背景
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#3a9ffb"));
            paint.setStrokeWidth(Utils.dip2px(context, .5f));
            // Outline frame from 12dp on the left to 10dp short of the right edge; the bottom 20dp
            // is left for the time labels.
            RectF mRect = new RectF();
            mRect.left = Utils.dip2px(context, 12);
            mRect.top = 0;
            mRect.right = viewWidth - Utils.dip2px(context, 10);
            mRect.bottom = viewHeight - Utils.dip2px(context, 20);
            canvas.drawRoundRect(mRect, Utils.dip2px(context, 5), Utils.dip2px(context, 5), paint);

            paint = new Paint();
            // The leading bar at 22dp turns gray once the left handle's left edge has reached it.
            if (leftHandleLeft >= Utils.dip2px(context, 22)) {
                paint.setColor(Color.GRAY);
            } else {
                paint.setColor(Color.parseColor("#3a9ffb"));
            }
            RectF left = new RectF();
            left.set(Utils.dip2px(context, 22), barTop - Utils.dip2px(context, 19), Utils.dip2px(context, 22) + stepWidth - gapWidth, barTop + Utils.dip2px(context, 19));
            canvas.drawRoundRect(left, (stepWidth - gapWidth) / 2, (stepWidth - gapWidth) / 2, paint);

            // 绘制刻度，支持不同高度
            for (int i = 1; i < STEP_COUNT + 1; i++) {
                // heightIndex cycles 0..7, so bars 1, 9, 17 and so on use the first height.
                int heightIndex = (i - 1) % tickHeights.length;
                float left1 = Utils.dip2px(context, 22);

                if (  leftHandleLeft >= left1 + stepWidth * i  || left1 + stepWidth * i >=  rightHandleRight){
                    paint.setColor(Color.GRAY);
                    // 使用当前刻度对应的高度
                    RectF rectF1 = new RectF();
                    rectF1.set(left1 + stepWidth * i, barTop - tickHeights[heightIndex] / 2, left1 + stepWidth * i + stepWidth - gapWidth, barTop + tickHeights[heightIndex] / 2);
                    canvas.drawRoundRect(rectF1, (left1 + stepWidth * i) / 2, (left1 + stepWidth * i) / 2, paint);
                } else{
                    paint.setColor(Color.parseColor("#3a9ffb"));
                    // 使用当前刻度对应的高度
                    RectF rectF2 = new RectF();
                    rectF2.set(left1 + stepWidth * i, barTop - tickHeights[heightIndex] / 2, left1 + stepWidth * i + stepWidth - gapWidth, barTop + tickHeights[heightIndex] / 2);
                    canvas.drawRoundRect(rectF2, (left1 + stepWidth * i) / 2, (left1 + stepWidth * i) / 2, paint);
                }
            }


            // Maps the left handle's right edge back to seconds, rounded to milliseconds; with the
            // numbers above, 266px gives 60 * 200 / 800 = 15.000. The int cast below truncates
            // this to whole seconds and overwrites startSecond, which a touch release reports.
            float startLengthvalue = Math.round(totalDuration * (leftHandleRight - Utils.dip2px(context, 22)) / (STEP_COUNT * stepWidth) * 1000) / 1000f;
            String startLengthText = DateUtils.formatDuration((int)(startLengthvalue * 1000));
            float startLengthTextWidth = measureText(startLengthText);
            // Left of the scale start the time would be negative, so the label shows 00:00 and
            // startSecond becomes 0.
            if (leftHandleRight < Utils.dip2px(context, 22)) {
                // 起始手柄在刻度起点之前，显示00:00
                startSecond = 0;
                canvas.drawText("00:00", leftHandleRight - startLengthTextWidth / 2, viewHeight - Utils.dip2px(context, 5), textPaint);
            } else {
                // 按起始手柄位置计算开始时间
                startSecond = (int)startLengthvalue;
                canvas.drawText("" + startLengthText, leftHandleLeft + (leftHandleRight - leftHandleLeft - startLengthTextWidth) / 2, viewHeight - Utils.dip2px(context, 5), textPaint);
            }

            float endLengthvalue = Math.round(totalDuration * (rightHandleLeft - Utils.dip2px(context, 22)) / (STEP_COUNT * stepWidth) * 1000) / 1000f;
            String endLengthText = DateUtils.formatDuration((int)(endLengthvalue * 1000));
            float endLengthTextWidth = measureText(endLengthText);
            // Past the scale end, the end time is pinned to totalDuration instead of being
            // extrapolated.
            if (rightHandleLeft > Utils.dip2px(context, 22) + STEP_COUNT * stepWidth) {
                // 结束手柄超出刻度终点，显示总时长
                endLengthText = DateUtils.formatDuration((int) (totalDuration * 1000));
                endSecond = (int) totalDuration;
                canvas.drawText(endLengthText, rightHandleLeft - endLengthTextWidth / 2, viewHeight - Utils.dip2px(context, 5), textPaint);
            } else {
                // 按结束手柄位置计算结束时间
                endSecond = (int)endLengthvalue;
                canvas.drawText("" + endLengthText, rightHandleLeft + (rightHandleRight - rightHandleLeft - endLengthTextWidth) / 2, viewHeight - Utils.dip2px(context, 5), textPaint);
            }
            paint.setColor(Color.WHITE);

            // The handle rectangles are rebuilt on every draw, and onTouchEvent reads them, so
            // touch handling relies on at least one draw having run.
            leftHandleRect = new RectF();
            leftHandleRect.set(leftHandleLeft, 0, leftHandleRight, viewHeight - Utils.dip2px(context, 20));
            canvas.drawBitmap(leftBitmap, null, leftHandleRect, paint);

            rightHandleRect = new RectF();
            rightHandleRect.set(rightHandleLeft, 0, rightHandleRight, viewHeight - Utils.dip2px(context, 20));
            canvas.drawBitmap(rightBitmap, null, rightHandleRect, paint);
        }

        int startSecond, endSecond;

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            if (widthMode == MeasureSpec.EXACTLY) {
                //精确尺寸
                viewWidth = widthSize;
            }

            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (heightMode == MeasureSpec.EXACTLY) {
                //精确尺寸
                viewHeight = heightSize;
            }

            setMeasuredDimension(viewWidth, viewHeight);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchX = event.getX();
                    // The hit zone reaches one handleWidth beyond each side of a handle; when the
                    // zones overlap both flags are set, and ACTION_MOVE then moves only the left
                    // handle.
                    if (lastTouchX > leftHandleRect.left - handleWidth && lastTouchX < leftHandleRect.right + handleWidth) {
                        //拖动起始轮廓
                        draggingLeftHandle = true;
                    }
                    if (lastTouchX > rightHandleRect.left - handleWidth && lastTouchX < rightHandleRect.right + handleWidth) {
                        //拖动结束轮廓
                        draggingRightHandle = true;
                    }

                    // Stops a scrolling parent from intercepting the horizontal drag until the
                    // touch ends.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getX();
                    float deltaX = x - lastTouchX;

                    if (draggingLeftHandle) {
                        // New edges are offset from the last drawn rect, and lastTouchX advances
                        // on each move, so deltaX is the movement since the previous event.
                        float startLL = leftHandleLeft = leftHandleRect.left + deltaX;
                        leftHandleRight = leftHandleRect.right + deltaX;

                        // Clamps the handle to the view's left edge while keeping its width.
                        if (startLL < 0) {
                            //起始轮廓不能小于0
                            leftHandleLeft = 0;
                            leftHandleRight = handleWidth;
                        }

                        // If the handles come within 2 * gapWidth, the left handle snaps back to 3
                        // * gapWidth away; e.g. with gapWidth 10 and rightHandleLeft 500,
                        // leftHandleRight 485 becomes 470.
                        if (leftHandleRight > rightHandleLeft - gapWidth * 2) {
                            //开始轮廓不能和结束轮廓太接近
                            leftHandleRight = rightHandleLeft - gapWidth * 3;
                            leftHandleLeft = leftHandleRight - handleWidth;
                        }
                        invalidate();
                    } else if (draggingRightHandle) {
                        rightHandleLeft = rightHandleRect.left + deltaX;
                        rightHandleRight = rightHandleRect.right + deltaX;

                        if (rightHandleRight > viewWidth) {
                            //结束轮廓不能超过最右
                            rightHandleLeft = viewWidth - handleWidth;
                            rightHandleRight = viewWidth;
                        }


                        // Mirrors the left rule: within 2 * gapWidth, the right handle snaps to 3
                        // * gapWidth right of leftHandleRight.
                        if (rightHandleLeft < leftHandleRight + 2 * gapWidth) {
                            //结束轮廓不能和开始轮廓太接近
                            rightHandleLeft = leftHandleRight + gapWidth * 3;
                            rightHandleRight = rightHandleLeft + handleWidth;
                        }
                        invalidate();
                    }
                    lastTouchX = x;
                    break;
                // This reports startSecond and endSecond as computed by the most recent onDraw. It
                // fires on every ACTION_UP or ACTION_CANCEL, even without a drag.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (dragListener != null) {
                        dragListener.onRangeChanged(startSecond, endSecond);
                    }
                    draggingLeftHandle = false;
                    draggingRightHandle = false;

                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }

            return true;
        }

        /**
         * The listener receives whole seconds, computed in the last onDraw, on each touch release.
         */
        public void setDragListener(DragListener mListener) {
            this.dragListener = mListener;
        }

        /**
         * Resetting barTop makes the next draw recompute the geometry; with isLoad false the
         * handles return to the view edges, with true they are placed from startSecond and
         * endSecond. Nothing is redrawn until the view is next invalidated.
         */
        public void setLoad(boolean isLoad) {
            needsRangeInit = isLoad;
            barTop = 0;
        }


        /**
         * The formatted text is built from milliseconds, so fractional seconds are truncated to
         * whole milliseconds.
         */
        public void setTotalDur(float totalDur) {
            this.totalDuration = totalDur;
            totalDurationText = DateUtils.formatDuration((int)(totalDur * 1000));
        }

        /**
         * Only stores the seconds and sets the flag; the handles move on the next onDraw, which
         * this method does not request.
         */
        public void setRange(int startDur, int endDur) {
            this.startSecond = startDur;
            this.endSecond = endDur;

            needsRangeInit = true;
        }


        public interface DragListener {
            void onRangeChanged(int s, int e);
        }
    }
