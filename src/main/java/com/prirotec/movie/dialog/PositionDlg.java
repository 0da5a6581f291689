/*
 * Shows a playback position in a dialog with no title and a transparent window background, and
 * reports the user's answer to the PositionDlgListener given at construction. The OK button maps
 * to OnYesClick. The Cancel button and the Back key both map to OnNoClick. Each path also
 * dismisses the dialog.
 */
package com.prirotec.movie.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.prirotec.movie.R;
import com.prirotec.movie.utils.Utils;

public class PositionDlg extends Dialog {
    /**
     * Kept in a field because dispatchKeyEvent needs it after the constructor returns.
     */
    PositionDlgListener listener;
    private TextView txt_position;
    private Button btn_ok;
    private Button btn_cancel;

    public PositionDlg(Context context, long position, final PositionDlgListener listener) {
        super(context);
        this.listener = listener;

        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_position);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        txt_position = findViewById(R.id.txt_position);
        btn_ok = findViewById(R.id.btn_ok);
        btn_cancel = findViewById(R.id.btn_cancel);

        // position is in milliseconds and is formatted for display by Utils.milliSecondsToTimer.
        txt_position.setText(Utils.milliSecondsToTimer(position));

        // The dialog is dismissed before the listener runs, so the listener receives a dialog that
        // is already closing.
        btn_ok.setOnClickListener((v -> {
            dismiss();
            listener.OnYesClick(this);
        }));

        btn_cancel.setOnClickListener((v -> {
            dismiss();
            listener.OnNoClick(this);
        }));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of Back is handled, so the matching key-up does not call OnNoClick
        // again; the event still goes on to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            listener.OnNoClick(this);
            dismiss();
        }
        return super.dispatchKeyEvent(event);
    }

    public interface PositionDlgListener {
        void OnYesClick(Dialog dialog);

        void OnNoClick(Dialog dialog);
    }
}
