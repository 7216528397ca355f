/*
 * Supplies three pages—profile, events, services—as fragments built once in the constructor for
 * the same Person. getItem returns the prebuilt instance for a position and getPageTitle the
 * matching tab label, so the array order and the title branches must stay in step.
 */
package com.example.mystudapp.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.mystudapp.fragments.FragmentUserEvent;
import com.example.mystudapp.fragments.FragmentUserProfile;
import com.example.mystudapp.fragments.FragmentUserServices;
import com.example.mystudapp.models.Person;

public class FragmentsPagerAdapter extends FragmentPagerAdapter {
    private Fragment[] childFragments;

    public FragmentsPagerAdapter(@NonNull FragmentManager fm, Person person) {
        super(fm);
        childFragments = new Fragment[]{
                new FragmentUserProfile(person),
                new FragmentUserEvent(person),
                new FragmentUserServices(person)

        };

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The same instance is returned on every call for a position; none is created here.
        return childFragments[position];
    }

    @Override
    public int getCount() {
        return childFragments.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 get a null title; getCount keeps the pager within that range.
        String title = null;
        if (position == 0)
            title = "PROFILE";
        else if (position == 1)
            title = "EVENTS";
        else if (position == 2)
            title = "SERVICES";
        return title;
    }
}
