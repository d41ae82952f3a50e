/*
 * Builds a confirm dialog in code rather than from a layout. build lays out a white vertical
 * LinearLayout holding an optional title, the message and a row of buttons. The negative button
 * appears only when its text is set, and the positive one is always added. Setters only record
 * values, which are read once at build time, so later setter calls do not change a dialog already
 * built. Both buttons dismiss the dialog first and then notify the listener and callback that were
 * set.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** The app's confirm dialog: an optional title, a message and a positive and a negative button. */
public class DialogUtil {

    /**
     * Gets the positive button's view, and is called before DialogCallback.onConfirm when both are
     * set.
     */
    public interface PositiveListener {
        void onClick(View view);
    }

    /**
     * onConfirm follows a positive click and onCancel a negative click, each after dismissal.
     * onInput and onError have empty defaults, so an implementer needs only the first two.
     */
    public interface DialogCallback {
        void onConfirm();

        void onCancel();

        default void onInput(String text) {
        }

        default void onError(String message) {
        }
    }

    public static class DialogBuilder {
        private final Activity activity;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private int positiveTextSize = 16;
        private int negativeTextSize = 16;
        private int messageTextSize = 15;
        /**
         * Colour resource ids. The value 0 means none was set, and text then falls back to
         * 0xFF222222.
         */
        private int positiveTextColor;
        private int negativeTextColor;
        /**
         * Null until setMessagePadding is called, then left, top, right and bottom in pixels.
         * Without it the message gets 24 on every side.
         */
        private int[] messagePadding;
        /**
         * A master switch: build ANDs it with the back and outside flags, so false turns off both
         * kinds of cancelling.
         */
        private boolean cancelable = true;
        private boolean outsideCancelable = true;
        private boolean backCancelable = true;
        private DialogCallback callback;
        private PositiveListener positiveListener;

        public DialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public DialogBuilder setTitle(int resId) {
            this.title = activity.getString(resId);
            return this;
        }

        public DialogBuilder setMessage(int resId) {
            this.message = activity.getString(resId);
            return this;
        }

        public DialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogBuilder setOutsideCancelable(boolean outsideCancelable) {
            this.outsideCancelable = outsideCancelable;
            return this;
        }

        public DialogBuilder setBackCancelable(boolean backCancelable) {
            this.backCancelable = backCancelable;
            return this;
        }

        public DialogBuilder setPositiveText(int resId) {
            this.positiveText = activity.getString(resId);
            return this;
        }

        public DialogBuilder setPositiveText(String text) {
            this.positiveText = text;
            return this;
        }

        public DialogBuilder setNegativeText(String text) {
            this.negativeText = text;
            return this;
        }

        public DialogBuilder setPositiveTextSize(int sp) {
            this.positiveTextSize = sp;
            return this;
        }

        public DialogBuilder setNegativeTextSize(int sp) {
            this.negativeTextSize = sp;
            return this;
        }

        /** A colour resource id. */
        public DialogBuilder setPositiveTextColor(int colorRes) {
            this.positiveTextColor = colorRes;
            return this;
        }

        /** A colour resource id. */
        public DialogBuilder setNegativeTextColor(int colorRes) {
            this.negativeTextColor = colorRes;
            return this;
        }

        public DialogBuilder setMessageTextSize(int sp) {
            this.messageTextSize = sp;
            return this;
        }

        /**
         * These go straight to View.setPadding, so they are pixels, not dp.
         */
        public DialogBuilder setMessagePadding(int left, int top, int right, int bottom) {
            this.messagePadding = new int[]{left, top, right, bottom};
            return this;
        }

        public DialogBuilder setCallback(DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        public DialogBuilder setPositiveListener(PositiveListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        /**
         * Each call makes a new Dialog and new views, so one builder can produce several
         * independent dialogs.
         */
        public Dialog build() {
            Dialog dialog = new Dialog(activity);
            // For example, cancelable true with backCancelable false lets an outside touch cancel
            // the dialog but not the back key.
            dialog.setCancelable(cancelable && backCancelable);
            dialog.setCanceledOnTouchOutside(cancelable && outsideCancelable);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFFFFFFF);
            if (title != null) {
                TextView titleView = text(title, 17, 0);
                titleView.setPadding(24, 24, 24, 0);
                root.addView(titleView);
            }
            TextView messageView = text(message, messageTextSize, 0);
            if (messagePadding != null) {
                messageView.setPadding(messagePadding[0], messagePadding[1], messagePadding[2], messagePadding[3]);
            } else {
                messageView.setPadding(24, 24, 24, 24);
            }
            root.addView(messageView);
            LinearLayout buttons = new LinearLayout(activity);
            if (negativeText != null) {
                TextView negative = text(negativeText, negativeTextSize, negativeTextColor);
                negative.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onCancel();
                    }
                });
                // A width of 0 with weight 1 splits the row equally with the positive button.
                // Without a negative button, the positive one fills the row.
                buttons.addView(negative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            TextView positive = text(positiveText, positiveTextSize, positiveTextColor);
            positive.setOnClickListener(v -> {
                // Dismissed before the listener and callback run, and the listener is called ahead
                // of the callback.
                dialog.dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
                if (callback != null) {
                    callback.onConfirm();
                }
            });
            buttons.addView(positive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        /**
         * Sizes are in sp through COMPLEX_UNIT_SP, while the minimum height of 96 is in pixels. A
         * colorRes of 0 selects dark grey instead of a resource lookup.
         */
        private TextView text(CharSequence text, int sp, int colorRes) {
            TextView view = new TextView(activity);
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setMinHeight(96);
            view.setTextColor(colorRes != 0 ? ContextCompat.getColor(activity, colorRes) : 0xFF222222);
            return view;
        }
    }
}
