// Stand-in for cn.iwgang.countdownview.CountdownView (CountdownView, not served here): a view that counts down
// on the main looper from start(ms), draws the time fields its DynamicConfig asks for (e.g. "1天 02:03:04")
// and calls its OnCountdownEndListener when it reaches zero.
package cn.iwgang.countdownview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

public class CountdownView extends View {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable tick = this::tick;
    private boolean showDay;
    private boolean showHour = true;
    private boolean showMinute = true;
    private boolean showSecond = true;
    private boolean showMillisecond;
    private long endTime;
    private long remainTime;
    private OnCountdownEndListener onCountdownEndListener;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads none of the view's XML attributes, such as isShowDay, timeTextColor or timeTextSize.
     * The library styles the view and picks its shown fields from those attributes. In this stub
     * the text is always black at 14sp, and the fields change only through dynamicShow.
     */
    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void start(long millisecond) {
        handler.removeCallbacks(tick);
        remainTime = Math.max(millisecond, 0);
        endTime = SystemClock.elapsedRealtime() + remainTime;
        requestLayout();
        invalidate();
        if (remainTime > 0) {
            handler.postDelayed(tick, interval());
        }
    }

    public void dynamicShow(DynamicConfig config) {
        if (config.showDay != null) showDay = config.showDay;
        if (config.showHour != null) showHour = config.showHour;
        if (config.showMinute != null) showMinute = config.showMinute;
        if (config.showSecond != null) showSecond = config.showSecond;
        if (config.showMillisecond != null) showMillisecond = config.showMillisecond;
        requestLayout();
        invalidate();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        onCountdownEndListener = listener;
    }

    private long interval() {
        return showMillisecond ? 10 : SECOND;
    }

    private void tick() {
        remainTime = Math.max(endTime - SystemClock.elapsedRealtime(), 0);
        invalidate();
        if (remainTime > 0) {
            handler.postDelayed(tick, Math.min(interval(), remainTime));
        } else if (onCountdownEndListener != null) {
            onCountdownEndListener.onEnd(this);
        }
    }

    /** The shown fields of the remaining time; a hidden field's time goes to the next shown one. */
    private String text() {
        long rest = remainTime;
        StringBuilder text = new StringBuilder();
        if (showDay) {
            text.append(rest / DAY).append("天 ");
            rest %= DAY;
        }
        String separator = "";
        long[] units = {HOUR, MINUTE, SECOND};
        boolean[] shown = {showHour, showMinute, showSecond};
        for (int i = 0; i < units.length; i++) {
            if (shown[i]) {
                text.append(separator).append(String.format(Locale.ROOT, "%02d", rest / units[i]));
                rest %= units[i];
                separator = ":";
            }
        }
        if (showMillisecond) {
            text.append(separator.isEmpty() ? "" : ".").append(String.format(Locale.ROOT, "%03d", rest));
        }
        return text.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = (int) Math.ceil(paint.measureText(text())) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(text(), getPaddingLeft(), getPaddingTop() - paint.getFontMetrics().ascent, paint);
    }
}
