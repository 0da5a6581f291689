/*
 * A full-screen dialog fragment that lists the setting options from Utils.getSettingOption in a
 * single-column LiveVerticalGridView. Choosing a row passes its index to the
 * SelectItemClickListener and then dismisses the dialog. A selection listener moves the selected
 * state from the previous row's view to the new one, so the selected styling follows the
 * highlight. The item listener must be set with setSelectItemClickListener before a row is chosen.
 */
package com.prirotec.movie.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.prirotec.movie.R;
import com.prirotec.movie.adapter.LanguageRecyclerAdapter;
import com.prirotec.movie.apps.LiveVerticalGridView;
import com.prirotec.movie.utils.Utils;

import java.util.List;

public class SettingOptionDlgFragment extends DialogFragment {
    SelectItemClickListener listener;

    LiveVerticalGridView option_list;

    List<String> setting_option;

    LanguageRecyclerAdapter adapter;

    public SettingOptionDlgFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_setting_option, container, false);

        option_list = view.findViewById(R.id.option_list);
        setting_option = Utils.getSettingOption(getContext());

        // The listener is notified before dismissing. The lambda returns null because the callback
        // type the adapter takes has a return value.
        adapter = new LanguageRecyclerAdapter(setting_option, -1, index -> {
            listener.onItemClick(index);
            dismiss();
            return null;
        });

        option_list.setAdapter(adapter);
        // Selection starts on the first option.
        option_list.setSelectedPosition(0);
        option_list.setNumColumns(1);
        // Keeps focus on the selected row when the list lays out again.
        option_list.setPreserveFocusAfterLayout(true);

        // A one-element array lets the anonymous listener replace the stored view, since captured
        // locals must be effectively final.
        View[] previousSelectedView = {null};

        OnChildViewHolderSelectedListener childSelectedListener = new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                // The old row is cleared first, so at most one row view is marked selected. If
                // child is null, no row stays selected.
                if(previousSelectedView[0] != null)
                {
                    previousSelectedView[0].setSelected(false);
                }
                if(child != null)
                {
                    previousSelectedView[0] = child.itemView;
                    previousSelectedView[0].setSelected(true);
                }
            }
        };

        option_list.setOnChildViewHolderSelectedListener(childSelectedListener);

        return view;
    }

    public interface SelectItemClickListener {
        void onItemClick(int index);
    }

    public void setSelectItemClickListener(SelectItemClickListener listener) {
        this.listener = listener;
    }
}
