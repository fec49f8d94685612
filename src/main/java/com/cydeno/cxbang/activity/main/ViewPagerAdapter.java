/*
 * Serves a replaceable list of fragments to a ViewPager; a null list yields no pages.
 */
package com.cydeno.cxbang.activity.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mfragments;

    private FragmentManager fm;

    public ViewPagerAdapter(FragmentManager fm,
                            List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        mfragments = fragments;
    }
    @Override
    public Fragment getItem(int pos) {
        return mfragments != null ? mfragments.get(pos) : null;
    }

    @Override
    public int getCount() {
        return mfragments != null ? mfragments.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every page as changed on
        // notifyDataSetChanged, so pages are rebuilt from the new list.
        return POSITION_NONE;
    }

    public void setFragments(List<Fragment> fragments) {
        // Old fragments are removed, and the removal is executed at once, because
        // FragmentPagerAdapter would otherwise reuse fragments it finds already added for the same
        // position.
        if (mfragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : mfragments) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }

        mfragments = fragments;
        notifyDataSetChanged();
    }
}
