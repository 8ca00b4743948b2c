/*
 * Shows the three lectures as swipeable pages. The two arrays pair each lecture text with its
 * picture by index and go to a LearnAdapter on a ViewPager, and a circle indicator tracks the
 * current page.
 */
package com.norlarex.clocklearning.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlarex.clocklearning.LearnAdapter;
import com.norlarex.clocklearning.R;
import com.norlarex.clocklearning.ZoomOutPageTransformer;
import com.viewpagerindicator.CirclePageIndicator;

public class LearnFragment extends BaseFragment {
    /**
     * Entries pair by position with lectures_pic. Keep the two arrays the same length, because the
     * adapter sizes the pager by this one.
     */
    int[] lectures = {R.string.lecture1, R.string.lecture2, R.string.lecture3};
    int[] lectures_pic = {R.drawable.l1, R.drawable.l2, R.drawable.l3};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_learn, container, false);
        addLayoutChangeListener(view);

        ViewPager slidePager = view.findViewById(R.id.slideViewPager);
        // getChildFragmentManager is used because the pages are fragments nested inside this
        // fragment.
        LearnAdapter adapter = new LearnAdapter(getChildFragmentManager(), getActivity(), lectures, lectures_pic);
        slidePager.setAdapter(adapter);
        // The true argument makes the pager draw its pages in reverse order while the transformer
        // runs.
        slidePager.setPageTransformer(true, new ZoomOutPageTransformer());

        CirclePageIndicator circleIndicator = view.findViewById(R.id.circleindicator);
        assert circleIndicator != null;
        // The indicator is attached after setAdapter, because it reads the pager's adapter.
        circleIndicator.setViewPager(slidePager);

        return view;
    }
}
