/*
 * Serves a list of fragments to a ViewPager through the androidx pager adapter. It reports zero
 * pages when the list is null and an empty title for every page. setFragments only replaces the
 * list reference and does not notify the pager.
 */
package com.mg.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter<T extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {
    List<T> fragments = new ArrayList<>();

    public FragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    public void setFragments(List<T> fragments) {
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

}
