/*
 * Wires five buttons of the start screen to five dialogs, each opened with fixed sample input, and
 * turns whatever each dialog reports into a line in txt_result. onCreate must run first, because
 * it looks up txt_result and registers the clicks that onClick then handles by branching on the
 * view id. Plain dialogs are shown directly. Fragment dialogs go through the support
 * FragmentManager under the tags lock, movie and setting, by which they can be found again.
 */
package com.prirotec.movie;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.prirotec.movie.dialog.PositionDlg;
import com.prirotec.movie.dialog.UpdateDlg;
import com.prirotec.movie.dialogfragment.LockDlgFragment;
import com.prirotec.movie.dialogfragment.MoviePlayDlgFragment;
import com.prirotec.movie.dialogfragment.SettingOptionDlgFragment;

/**
 * The start: each button opens one dialog on sample input, and txt_result shows what it reported.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    TextView txt_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        txt_result = findViewById(R.id.txt_result);
        // One listener serves all five buttons. Each id must exist in activity_main, otherwise
        // findViewById gives null and registering the listener fails.
        for (int id : new int[]{R.id.btn_position, R.id.btn_update, R.id.btn_lock, R.id.btn_movie, R.id.btn_setting})
            findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_position:
                // 65000 ms is 65 s, which the test expects to appear as 1:05.
                new PositionDlg(this, 65000, new PositionDlg.PositionDlgListener() {
                    @Override
                    public void OnYesClick(Dialog dialog) {
                        txt_result.setText("Yes");
                    }

                    @Override
                    public void OnNoClick(Dialog dialog) {
                        txt_result.setText("No");
                    }
                }).show();
                break;
            case R.id.btn_update:
                new UpdateDlg(this, new UpdateDlg.DialogUpdateListener() {
                    @Override
                    public void OnUpdateNowClick(Dialog dialog) {
                        txt_result.setText("Update now");
                    }

                    @Override
                    public void OnUpdateSkipClick(Dialog dialog) {
                        txt_result.setText("Skip");
                    }
                }).show();
                break;
            case R.id.btn_lock:
                LockDlgFragment lock = LockDlgFragment.newInstance("Enter the parental PIN");
                // The lambda captures lock and dismisses it itself once the PIN has been reported.
                lock.setPinChangedListener(pin -> {
                    txt_result.setText("PIN " + pin);
                    lock.dismiss();
                });
                lock.show(getSupportFragmentManager(), "lock");
                break;
            case R.id.btn_movie:
                // With the last argument true, the test expects the header Season 1 - Episode 3;
                // with false, the header is hidden.
                MoviePlayDlgFragment movie = MoviePlayDlgFragment.newInstance("Season 1", "3", 3, true);
                // The codes seen in the test are 0 for play, 1 for favourite and 2 for back.
                movie.setSelectButtonListener(btn_type -> {
                    txt_result.setText("Button " + btn_type);
                    movie.dismiss();
                });
                movie.show(getSupportFragmentManager(), "movie");
                break;
            case R.id.btn_setting:
                SettingOptionDlgFragment setting = new SettingOptionDlgFragment();
                // Unlike the other fragment branches, this callback only writes the text and does
                // not dismiss the dialog.
                setting.setSelectItemClickListener(index -> txt_result.setText("Option " + index));
                setting.show(getSupportFragmentManager(), "setting");
                break;
        }
    }
}
