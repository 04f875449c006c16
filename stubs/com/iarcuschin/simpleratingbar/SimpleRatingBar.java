// Stand-in for com.iarcuschin.simpleratingbar.SimpleRatingBar (SimpleRatingBar, not served here): a row of
// five stars; a tap sets the rating to the star under the finger and tells the change listener.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int NUMBER_OF_STARS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float starSize;
    private float rating;
    private OnRatingBarChangeListener listener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The custom attributes in attrs are never read, so layout settings such as star count, star
     * size or colours have no effect in this stub, unlike the library, which reads them from XML;
     * here the star size is fixed at 30dp and the count at five.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        starSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        paint.setStrokeWidth(starSize / 20);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (starSize * NUMBER_OF_STARS) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float starWidth = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / NUMBER_OF_STARS;
            float stars = (float) Math.ceil((event.getX() - getPaddingLeft()) / starWidth);
            rating = Math.max(1, Math.min(NUMBER_OF_STARS, stars));
            invalidate();
            if (listener != null) {
                listener.onRatingChanged(this, rating, true);
            }
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float starWidth = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / NUMBER_OF_STARS;
        float radius = Math.min(starWidth, getHeight() - getPaddingTop() - getPaddingBottom()) / 2 * 0.9f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float centerX = getPaddingLeft() + starWidth * (i + 0.5f);
            star.reset();
            for (int point = 0; point < 10; point++) {
                double angle = Math.PI * point / 5 - Math.PI / 2;
                float r = point % 2 == 0 ? radius : radius * 0.4f;
                float x = centerX + (float) (r * Math.cos(angle));
                float y = centerY + (float) (r * Math.sin(angle));
                if (point == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            boolean filled = i < rating;
            paint.setStyle(filled ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
            paint.setColor(filled ? Color.rgb(0xFF, 0xB3, 0x00) : Color.GRAY);
            canvas.drawPath(star, paint);
        }
    }
}
