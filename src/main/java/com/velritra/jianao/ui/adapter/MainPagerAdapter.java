/*
 * Provides the three fragments of the main pager. getItem builds a new fragment for a position.
 * FragmentPagerAdapter calls getItem only when it has no fragment for that position yet.
 */
package com.velritra.jianao.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velritra.jianao.ui.fragment.HomeHealthFragment;
import com.velritra.jianao.ui.fragment.HomeMyFragment;
import com.velritra.jianao.ui.fragment.HomeRelativesFragment;

/** The three pages of the classic main screen: 0 relatives, 1 health, 2 my. */
public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must match the number of cases getItem distinguishes.
     */
    private static final int PAGES = 3;

    /**
     * The constructor that takes only a FragmentManager is deprecated, hence the suppressed
     * warning.
     */
    @SuppressWarnings("deprecation")
    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new HomeRelativesFragment();
            case 1:
                return new HomeHealthFragment();
            // Position 2, and any position beyond it, gets HomeMyFragment.
            default:
                return new HomeMyFragment();
        }
    }

    @Override
    public int getCount() {
        return PAGES;
    }
}
