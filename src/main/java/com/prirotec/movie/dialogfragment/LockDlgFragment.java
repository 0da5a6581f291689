/*
 * A full-screen dialog fragment that shows a caller-supplied description above a four-slot PIN
 * entry and passes the finished PIN to a PinChangedListener. Callers create it with newInstance
 * and register the listener with setPinChangedListener before the last digit is entered. The
 * fragment does not check the PIN itself; it only forwards the entered string.
 */
package com.prirotec.movie.dialogfragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prirotec.movie.R;
import com.mukesh.OtpView;

public class LockDlgFragment extends DialogFragment {
    TextView txt_parent_password;
    OtpView et_pass;
    PinChangedListener listener;

    /**
     * Set directly by newInstance and held in a plain field, not in the fragment's arguments
     * Bundle.
     */
    String password_description;

    /**
     * The framework re-creates fragments through a public no-argument constructor.
     */
    public LockDlgFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate because setStyle only takes effect before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    public static LockDlgFragment newInstance(String password_description) {
        LockDlgFragment dlg_fragment =  new LockDlgFragment();
        dlg_fragment.password_description = password_description;

        return dlg_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_lock, container);
        txt_parent_password = view.findViewById(R.id.txt_parent_password);
        txt_parent_password.setText(password_description);
        
        et_pass = view.findViewById(R.id.et_pass);
        // With four slots, the completion callback fires once all four digits are filled.
        et_pass.setItemCount(4);
        et_pass.setOtpCompletionListener(otp -> {
            // Only a fixed message is logged, never the entered PIN.
            Log.e("onOtpCompleted=>", "PIN entered");
            // The listener must already be set here, because the callback calls it without a null
            // check.
            listener.onPinChanged(otp);
        });

        return view;
    }

    public interface PinChangedListener {
        public void onPinChanged(String pin);
    }

    public void setPinChangedListener(PinChangedListener listener) {
        this.listener = listener;
    }
}
