package com.velritra.jianao.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of one scene: a page per fragment of a list that its owner adds cards to (at the
 * front) and removes them from.
 */
public class SceneContentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final FragmentManager fragmentManager;
    private final List<Fragment> removedFragments = new ArrayList<>();

    @SuppressWarnings("deprecation")
    public SceneContentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /** Each card keeps its own id, so a card inserted in front does not take another's place. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        if (fragments.indexOf(object) < 0) {
            removedFragments.add((Fragment) object);
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        if (!removedFragments.isEmpty()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : removedFragments) {
                transaction.remove(fragment);
            }
            removedFragments.clear();
            transaction.commitNowAllowingStateLoss();
        }
    }
}
