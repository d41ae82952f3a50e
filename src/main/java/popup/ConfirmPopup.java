/*
 * Keeps the texts and callback from the constructor. In onCreate it inflates popup_confirm, fills
 * in the title, the message and both button labels, and wires the buttons to the Callback. Neither
 * button dismisses the dialog, so the callback must close it or the popup stays open.
 */
package popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dravator.basic.core.R;

/**
 * Centre popup with a title, a message and cancel / confirm buttons; the buttons report to the
 * callback and leave closing the popup to it.
 */
public class ConfirmPopup extends Dialog {

    /**
     * The listeners call these without a null check, so a null callback makes a button tap throw.
     */
    public interface Callback {
        void onCancel();

        void onConfirm();
    }

    private final String title;
    private final String content;
    private final String cancelText;
    private final String confirmText;
    private final Callback callback;

    public ConfirmPopup(Context context, String title, String content, String cancelText, String confirmText,
                        Callback callback) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so every findViewById below must come after
        // it.
        setContentView(R.layout.popup_confirm);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView cancel = findViewById(R.id.tv_cancel);
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> callback.onCancel());
        TextView confirm = findViewById(R.id.tv_confirm);
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> callback.onConfirm());
    }

    public boolean isShow() {
        return isShowing();
    }
}
