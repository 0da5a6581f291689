package com.mukesh;

/** Part of the OtpView stand-in: called with the text once it is complete. */
public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
