/*
 * Paints everything itself in onDraw with three paints and one reused rect, and takes its width
 * from the text in onMeasure. Two animators drive it, and each update invalidates the view:
 * progressAnimator feeds progress, which stretches the arc, and the Spin animation turns the arc's
 * start angle. showResult stops both and swaps the arc for the mark that success chooses. Starting
 * progressAnimation again brings the arc back.
 */
package app.ui.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * The banner's content: a rounded card with a spinning arc and one line of text. showResult
 * replaces the arc with a green check (success) or a red cross.
 */
public class BannerView extends View {
    /**
     * Read only once a result is shown: true draws the check, false the cross.
     */
    public boolean success;
    /** Sweep of the arc, 0 to 1, animated back and forth by progressAnimator. */
    public float progress;
    /**
     * Reverses at each end, so progress runs 0 to 1 over 1.5 s and back again until it is
     * cancelled.
     */
    public ValueAnimator progressAnimator = new ValueAnimator();
    public final Animatable progressAnimation = new Spin();

    private String text = "";
    /**
     * Chooses between the arc and the result mark in onDraw; showResult sets it and Spin.start
     * clears it.
     */
    private boolean resultShown;
    private float rotation;
    /**
     * Pixels per dp; each size below is a dp count multiplied by it.
     */
    private final float dp;
    private final Paint card = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One rect reused for the card and the icon box, so drawing a frame allocates nothing.
     */
    private final RectF rect = new RectF();

    public BannerView(Context context) {
        super(context);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        dp = metrics.density;
        card.setColor(0xEE323232);
        label.setColor(Color.WHITE);
        // Uses scaledDensity rather than density, so the label follows the user's font size
        // setting.
        label.setTextSize(14 * metrics.scaledDensity);
        mark.setStyle(Paint.Style.STROKE);
        mark.setStrokeWidth(3 * dp);
        mark.setStrokeCap(Paint.Cap.ROUND);
        progressAnimator.setFloatValues(0f, 1f);
        progressAnimator.setDuration(1500);
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.setRepeatMode(ValueAnimator.REVERSE);
        progressAnimator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void setText(String text) {
        this.text = text;
        // The measured width depends on the text, so new text needs a new layout as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void showResult() {
        // Stops the animators first, since their updates would otherwise keep redrawing a view
        // that no longer shows the arc.
        release();
        resultShown = true;
        invalidate();
    }

    public void release() {
        progressAnimation.stop();
        progressAnimator.cancel();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Left padding 16dp, 20dp icon, 12dp gap, the text, then 16dp right padding. With dp = 2
        // and a 100 px text that is 32 + 40 + 24 + 100 + 32 = 228 px. resolveSize lets the
        // parent's spec cap both this width and the fixed height.
        int width = (int) (16 * dp + 20 * dp + 12 * dp + label.measureText(text) + 16 * dp);
        int height = (int) (48 * dp);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, 8 * dp, 8 * dp, card);
        // Centres the 20dp icon box vertically; at the natural 48dp height its top is 14dp.
        float top = (getHeight() - 20 * dp) / 2;
        rect.set(16 * dp, top, 36 * dp, top + 20 * dp);
        if (!resultShown) {
            mark.setColor(Color.WHITE);
            // The sweep runs from 60 degrees at progress 0 to 300 at progress 1.
            canvas.drawArc(rect, rotation, 60 + 240 * progress, false, mark);
        } else if (success) {
            mark.setColor(0xFF4CAF50);
            // The short stroke goes from the left middle down to a point 7dp in and 3dp above the
            // bottom. The long stroke rises from there to the right edge, 3dp below the top.
            canvas.drawLine(rect.left, rect.centerY(), rect.left + 7 * dp, rect.bottom - 3 * dp, mark);
            canvas.drawLine(rect.left + 7 * dp, rect.bottom - 3 * dp, rect.right, rect.top + 3 * dp, mark);
        } else {
            mark.setColor(0xFFF44336);
            // Two diagonals, each inset 3dp from the corners of the icon box.
            canvas.drawLine(rect.left + 3 * dp, rect.top + 3 * dp, rect.right - 3 * dp, rect.bottom - 3 * dp, mark);
            canvas.drawLine(rect.left + 3 * dp, rect.bottom - 3 * dp, rect.right - 3 * dp, rect.top + 3 * dp, mark);
        }
        // x = 48dp starts just after the icon's 12dp gap. Subtracting half of ascent plus descent
        // (ascent is negative) centres the glyphs on the view's middle.
        canvas.drawText(text, 48 * dp, getHeight() / 2f - (label.ascent() + label.descent()) / 2, label);
    }

    /** Turns the arc once a second; starting it clears a shown result. */
    private final class Spin implements Animatable {
        /**
         * The platform animator, separate from the nineoldandroids progressAnimator, turning the
         * arc from 0 to 360 degrees.
         */
        private final android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(0f, 360f);

        Spin() {
            animator.setDuration(1000);
            animator.setRepeatCount(android.animation.ValueAnimator.INFINITE);
            // Linear and restarting at each repeat, so the arc turns at a constant speed with no
            // pause at 360.
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                rotation = (float) animation.getAnimatedValue();
                invalidate();
            });
        }

        @Override
        public void start() {
            resultShown = false;
            animator.start();
        }

        @Override
        public void stop() {
            // Cancelling leaves rotation at its last value until the next start begins again from
            // 0.
            animator.cancel();
        }

        @Override
        public boolean isRunning() {
            return animator.isRunning();
        }
    }
}
