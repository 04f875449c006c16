/*
 * A TextSwitcher that cycles through a list of strings and slides each new line in vertically. A
 * Runnable posted to a Handler advances currentIndex, wraps it at the end of the list, shows that
 * text and reposts itself every intervalMs. startScroll and startScrollWithDelay reset the index
 * to -1 so the first run shows item 0, and stopScroll removes pending runs. makeView creates each
 * single-line TextView, and a click on one reports the current index to the listener.
 */
package com.mg.aibkzj.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.mg.aiassistant.R;

import java.util.List;

public class AutoScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * It is created in setup with no Looper argument, so it posts to the looper of the thread that
     * builds the view.
     */
    private Handler handler;
    private int currentIndex = 0;
    private List<String> texts;
    /**
     * Delay between switches in milliseconds. Only startScrollWithDelay changes it, and the 1200
     * ms animation fits inside the 3000 ms default.
     */
    private int intervalMs = 3000;
    private Context context;
    private Runnable switchTask;
    private FlipAnimation outAnimation;
    private FlipAnimation inAnimation;
    private ItemClickListener clickListener;

    public interface ItemClickListener {
        void onClick(int index);
    }

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setup();
    }

    private void setup() {
        // setFactory makes the switcher call makeView for the two child views it alternates
        // between.
        this.setFactory(this);
        inAnimation = createAnimation(true, true);
        outAnimation = createAnimation(false, true);
        this.setInAnimation(inAnimation);
        this.setOutAnimation(outAnimation);
        handler = new Handler();

        switchTask = new Runnable() {
            @Override
            public void run() {
                // With no list set, or an empty one, the loop ends here and is not rescheduled
                // until it is started again.
                if (texts == null || texts.isEmpty()) {
                    return;
                }
                //在无限列表处理最后一个的时候需要把它设置为开始，否则会崩溃
                currentIndex++;
                if (currentIndex >= texts.size()) {
                    currentIndex = 0;
                }
                refreshAnimations();
                AutoScrollTextView.this.setText(texts.get(currentIndex));
                // The task reschedules only after a switch has been made, so each pass queues one
                // next run.
                handler.postDelayed(switchTask, intervalMs);
            }
        };
    }

    private FlipAnimation createAnimation(boolean turnIn, boolean turnUp) {
        FlipAnimation rotation = new FlipAnimation(turnIn, turnUp);
        rotation.setDuration(1200);
        rotation.setFillAfter(false);
        rotation.setInterpolator(new AccelerateInterpolator());
        return rotation;
    }

    public void startScroll() {
        // Starting from -1, the first run increments to 0 and shows the first item at once. For
        // example, a list of three then shows 0, 1, 2, 0 and so on.
        currentIndex = -1;
        handler.post(switchTask);
    }

    public void stopScroll() {
        handler.removeCallbacks(switchTask);
    }

    public void startScrollWithDelay(int delayedTime) {
        intervalMs = delayedTime;
        currentIndex = -1;
        handler.post(switchTask);

    }

    @Override
    public View makeView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(14);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(context.getResources().getColor(R.color.second_color));
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // Reports currentIndex, the index of the text most recently set on the
                    // switcher.
                    clickListener.onClick(currentIndex);
                }
            }
        });
        return textView;
    }

    public void setClickLisener(ItemClickListener clickLisener) {
        this.clickListener = clickLisener;
    }

    /**
     * 设置滚动的内容
     *
     * @param list
     */
    public void setList(List<String> list) {
        this.texts = list;
    }

    /**
     * Setup the animations
     */
    public void refreshAnimations() {
        // Resetting only when the animation has changed puts the flip animations back if other
        // code replaced them on the switcher.
        if (getInAnimation() != inAnimation) {
            this.setInAnimation(inAnimation);
        }
        if (getOutAnimation() != outAnimation) {
            this.setOutAnimation(outAnimation);
        }
    }

    /**
     * 动画
     */
    class FlipAnimation extends Animation {

        private final boolean turnIn;   // true, we are creating the "In" animation
        private final boolean turnUp;   // true, we are turning 'up'
        private Camera camera;
        private float height;
        private float width;

        /**
         * @param turnIn -the animation that will be performed on the
         *               'In' view of the {@link TextSwitcher}.
         * @param turnUp -the direction of the movement.
         */
        public FlipAnimation(boolean turnIn, boolean turnUp) {
            this.turnIn = turnIn;
            this.turnUp = turnUp;
        }

        @Override
        protected void applyTransformation(float interpolatedTime,
                                           Transformation t) {
            // The pivot is the whole view's width and height, read in initialize, and the
            // preTranslate/postTranslate pair moves the transform origin to that point.
            float centerX = width;
            float centerY = height;

            Camera camera = this.camera;

            final Matrix matrix = t.getMatrix();

            camera.save();

            if (turnIn) {
                // The incoming view's offset goes from -height at time 0 to 0 at time 1. For
                // example, with height 40 and turnUp, half time gives an offset of -20.
                camera.translate(0, height * (turnUp ? 1 : -1) * (interpolatedTime - 1.0f), 0);
            } else {
                // The outgoing view starts at offset 0 and ends a full height away in the same
                // direction as the incoming view moves, so both views slide together.
                camera.translate(0, height * (turnUp ? 1 : -1) * interpolatedTime, 0);
            }

            camera.getMatrix(matrix);
            camera.restore();

            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }

        @Override
        public void initialize(int width, int height, int parentWidth,
                               int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            camera = new Camera();
            // Uses the switcher's own size rather than the width and height passed in, so the
            // slide distance is the whole view's height.
            this.height = AutoScrollTextView.this.getHeight();
            this.width = AutoScrollTextView.this.getWidth();
        }
    }
}
