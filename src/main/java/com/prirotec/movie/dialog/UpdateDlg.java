/*
 * Asks whether to update now or skip, in a dialog with no title and a transparent window
 * background, and passes the answer to the DialogUpdateListener given at construction. Both
 * buttons dismiss the dialog before calling their listener method.
 */
package com.prirotec.movie.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.prirotec.movie.R;

public class UpdateDlg extends Dialog {

    TextView txt_new;
    Button btn_skip;
    Button btn_update;

    public UpdateDlg(Context context,final DialogUpdateListener listener) {
        super(context);
        // Requested before setContentView, because window features cannot be added after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_update);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        txt_new = findViewById(R.id.txt_new);
        btn_skip = findViewById(R.id.dlg_update_skip_btn);
        btn_update = findViewById(R.id.dlg_update_now_btn);

        // The click handlers look the buttons up by id again; these are the same views stored in
        // btn_skip and btn_update.
        findViewById(R.id.dlg_update_skip_btn).setOnClickListener((v -> {
            dismiss();
            listener.OnUpdateSkipClick(this);
        }));

        findViewById(R.id.dlg_update_now_btn).setOnClickListener((v -> {
            dismiss();
            listener.OnUpdateNowClick(this);
        }));

    }

    /**
     * Both callbacks receive this dialog after dismiss has already been called.
     */
    public interface DialogUpdateListener {
        void OnUpdateNowClick(Dialog dialog);

        void OnUpdateSkipClick(Dialog dialog);
    }


}
