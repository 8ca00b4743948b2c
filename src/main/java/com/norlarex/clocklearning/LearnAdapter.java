/*
 * Feeds a pager one page per lecture: each page is a fresh IndividualLearnFragment whose arguments
 * carry the lecture's string and image resources from the same index of the two arrays.
 */
package com.norlarex.clocklearning;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norlarex.clocklearning.fragments.IndividualLearnFragment;

public class LearnAdapter extends FragmentPagerAdapter {
    int[] items;
    int[] lectures_pic;
    Context context;

    public LearnAdapter(FragmentManager fm, Context c, int[] items, int[] lectures_pic) {
        super(fm);
        this.context = c;
        this.items = items;
        this.lectures_pic = lectures_pic;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frag = new IndividualLearnFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("LECTURE", items[position]);
        // Both arrays are read at the same position, so lectures_pic must be at least as long as
        // items.
        bundle.putInt("LECTURE_IMAGE", lectures_pic[position]);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int getCount() {
        // The page count follows items alone.
        return items.length;
    }

}
