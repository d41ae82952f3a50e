/*
 * Rolls its text with a Runnable posted every 40 ms that adds to elapsed and scrolls by the share
 * of the text's overflow that time covers. At ROLL_TIME it resets scroll and timer and calls the
 * listener: onRollEnd if the text overflows, onRollRestart if not. A text change also resets both.
 * pauseRoll drops the pending tick and the paused flag stops tick reposting; resumeRoll removes
 * any old tick before posting, so one loop runs.
 */
package com.dravator.basic.core.widget.marquee;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that rolls: a text wider than the view scrolls through once and then reports a roll
 * end; a text that fits stays for the same time and reports a restart. Rolling goes on while the view
 * is attached and not paused.
 */
public class Marquee2TextView extends AppCompatTextView {

    /** Time a roll takes (ms). */
    public static final long ROLL_TIME = 4000;
    private static final long FRAME = 40;

    private RollListener rollListener;
    private long elapsed;
    private boolean paused;
    private final Runnable tick = this::tick;

    public Marquee2TextView(Context context) {
        this(context, null);
    }

    public Marquee2TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    public void setRollListener(RollListener listener) {
        this.rollListener = listener;
    }

    public void pauseRoll() {
        paused = true;
        removeCallbacks(tick);
    }

    public void resumeRoll() {
        paused = false;
        // Without this removal two loops could run and roll the text twice as fast.
        removeCallbacks(tick);
        postDelayed(tick, FRAME);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        elapsed = 0;
        scrollTo(0, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!paused) {
            resumeRoll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private int overflow() {
        int visible = getWidth() - getPaddingLeft() - getPaddingRight();
        // Text width beyond the padded view width, never negative; measured on each tick so a
        // resize or new text counts at once.
        return (int) Math.max(0, getPaint().measureText(String.valueOf(getText())) - visible);
    }

    private void tick() {
        elapsed += FRAME;
        int overflow = overflow();
        // With FRAME 40 and ROLL_TIME 4000 this holds on the hundredth tick.
        if (elapsed >= ROLL_TIME) {
            elapsed = 0;
            scrollTo(0, 0);
            if (rollListener != null) {
                if (overflow > 0) {
                    rollListener.onRollEnd();
                } else {
                    rollListener.onRollRestart();
                }
            }
        } else if (overflow > 0) {
            // Overflow 200 px at elapsed 2000 scrolls to 200*2000/4000 = 100 px; elapsed is long,
            // so the product is long arithmetic.
            scrollTo((int) (overflow * elapsed / ROLL_TIME), 0);
        }
        // Detaching only removes the pending tick and leaves paused false, so attaching again
        // restarts the loop.
        if (!paused) {
            postDelayed(tick, FRAME);
        }
    }

    public interface RollListener {
        void onRollEnd();

        void onRollRestart();
    }
}
