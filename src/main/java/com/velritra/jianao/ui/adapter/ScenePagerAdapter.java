package com.velritra.jianao.ui.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velritra.jianao.app.Constants;

import java.util.List;

/**
 * Pages of a list of fragments that its owner adds to and removes from (the scenes of the health
 * page). A page's title is its fragment's SCENE_NAME argument.
 */
public class ScenePagerAdapter extends FragmentPagerAdapter {
    private final FragmentManager fm;
    private final List<Fragment> fragments;

    @SuppressWarnings("deprecation")
    public ScenePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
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

    /** Each fragment keeps its own id, so pages keep their fragment when others come or go. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    /**
     * A page that left the list is removed, not only detached as pages that scroll away are: it
     * does not come back (a scene switched on again gets a new page), so it ends with its view.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        if (!fragments.contains(object)) {
            finishUpdate(container);
            fm.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Bundle arguments = fragments.get(position).getArguments();
        return arguments == null ? null : arguments.getString(Constants.SCENE_NAME);
    }
}
