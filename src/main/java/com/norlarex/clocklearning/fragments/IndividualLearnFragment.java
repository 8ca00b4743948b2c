/*
 * Shows one lecture page: reads a string resource id and an image resource id from its arguments
 * and puts them into the page's text view and image view.
 */
package com.norlarex.clocklearning.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarex.clocklearning.R;

public class IndividualLearnFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_individual_learn, container, false);
        // These keys must match the ones LearnAdapter writes into the bundle.
        int res = getArguments().getInt("LECTURE");
        int im_res = getArguments().getInt("LECTURE_IMAGE");

        TextView text = view.findViewById(R.id.textView);
        text.setText(getString(res));

        ImageView image = view.findViewById(R.id.image);
        image.setImageResource(im_res);

        return view;
    }
}
