/*
 * Pages a caller-supplied list of fragments through FragmentStatePagerAdapter, keeping the base
 * class's normal caching and state saving; every title is empty.
 */
package com.mg.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends FragmentStatePagerAdapter {

    List<Fragment> fragments = new ArrayList<>();
    public PagerAdapter(FragmentManager fm) {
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

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    /**
     * Swaps the list reference without notifying the pager. A null list makes the count 0.
     */
    public void setFragments(List<Fragment> mFragments) {
        fragments = mFragments;
    }
}
