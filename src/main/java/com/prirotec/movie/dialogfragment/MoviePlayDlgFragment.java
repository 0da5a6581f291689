/*
 * A full-screen dialog fragment offering Play and Favorite for a movie or an episode, and
 * reporting the choice as an integer code to a SelectButton listener. newInstance stores the
 * season and episode data. onCreateView inflates the layout, binds the views through initView,
 * shows the season caption only for series, and installs a Back-key handler. The fragment serves
 * as its own click and focus listener: on focus it turns a button's icon and label black, and back
 * to white when focus leaves. The codes sent are 0 for Play, 1 for Favorite and 2 for Back, and
 * the listener must be set before any of them can fire.
 */
package com.prirotec.movie.dialogfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prirotec.movie.R;

public class MoviePlayDlgFragment extends DialogFragment implements View.OnFocusChangeListener, View.OnClickListener {
    RelativeLayout btn_play;
    RelativeLayout btn_fav;
    TextView txt_play;
    TextView txt_fav;
    TextView txt_season;

    ImageView image_play;
    ImageView image_fav;

    /**
     * Defaults to false, so the season caption stays hidden unless newInstance passes true.
     */
    boolean is_series = false;

    String season;
    String episode_number;
    int episode;

    SelectButton selectButtonListener;

    public MoviePlayDlgFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    /**
     * The arguments are copied straight into fields rather than into a Bundle.
     */
    public static MoviePlayDlgFragment newInstance(String season_name, String _episode_number, int _episode, boolean isSeries) {
        MoviePlayDlgFragment dlg_fragment = new MoviePlayDlgFragment();

        dlg_fragment.is_series = isSeries;
        dlg_fragment.season = season_name;
        dlg_fragment.episode = _episode;
        dlg_fragment.episode_number = _episode_number;

        return dlg_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vod_play, container);

        initView(view);

        if(is_series) {
            txt_season.setVisibility(View.VISIBLE);
            // For example, season "Season 1" with episode_number "3" shows "Season 1 - Episode 3".
            txt_season.setText(season + " - Episode " + episode_number);
        } else {
            txt_season.setVisibility(View.GONE);
        }

        // A Back key-down sends code 2 and returns true, which consumes the key so the dialog does
        // not close on its own; any other key returns false and gets the default handling.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                selectButtonListener.onButtonClick(2);
                return true;
            } else
                return false;
        });

        return view;
    }

    private void initView(View view) {
        btn_play = view.findViewById(R.id.btn_play);
        btn_fav = view.findViewById(R.id.btn_fav);

        image_play = view.findViewById(R.id.image_play);
        image_fav = view.findViewById(R.id.image_fav);

        txt_play = view.findViewById(R.id.txt_play);
        txt_fav = view.findViewById(R.id.txt_fav);
        txt_season = view.findViewById(R.id.txt_season);

        // Both buttons share this fragment as their listener, and onClick and onFocusChange tell
        // them apart by view id.
        btn_play.setOnFocusChangeListener(this);
        btn_fav.setOnFocusChangeListener(this);

        btn_play.setOnClickListener(this);
        btn_fav.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through the switch and are ignored.
        switch (v.getId()) {
            case R.id.btn_fav:
                selectButtonListener.onButtonClick(1);
                break;
            case R.id.btn_play:
                selectButtonListener.onButtonClick(0);
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The colors are swapped on every focus change, in both directions, so exactly one state
        // (focused or unfocused) is drawn at a time.
        switch (v.getId()) {
            case R.id.btn_fav:
                if(hasFocus) {
                    image_fav.setColorFilter(Color.BLACK);
                    txt_fav.setTextColor(Color.BLACK);
                } else {
                    image_fav.setColorFilter(Color.WHITE);
                    txt_fav.setTextColor(Color.WHITE);
                }
                break;
            case R.id.btn_play:
                if(hasFocus) {
                    image_play.setColorFilter(Color.BLACK);
                    txt_play.setTextColor(Color.BLACK);
                } else {
                    image_play.setColorFilter(Color.WHITE);
                    txt_play.setTextColor(Color.WHITE);
                }
                break;
        }
    }

    public interface SelectButton {
        void onButtonClick(int btn_type);
    }

    public void setSelectButtonListener(SelectButton listener) {
        this.selectButtonListener = listener;
    }
}
