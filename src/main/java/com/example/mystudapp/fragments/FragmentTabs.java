/*
 * Hosts a tab strip and a ViewPager whose pages come from FragmentsPagerAdapter, built for the
 * Person read from the fragment arguments. setupWithViewPager ties the tabs to the pager, so
 * choosing a tab and swiping keep in step.
 */
package com.example.mystudapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.example.mystudapp.R;
import com.example.mystudapp.adapters.FragmentsPagerAdapter;
import com.example.mystudapp.databinding.FragmentTabsBinding;
import com.example.mystudapp.models.Person;

public class FragmentTabs extends Fragment {
    private static  final    String                    TAG = FragmentTabs.class.getSimpleName();
    private                     Person               person;

    public FragmentTabs() {
    }

    /** The person is kept in the arguments too, so that the framework can re-create the fragment. */
    public FragmentTabs(Person person) {
        this.person = person;
        Bundle arguments = new Bundle();
        arguments.putParcelable("person", person);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        person = getArguments().getParcelable("person");
        FragmentTabsBinding fragmentTabsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tabs, container, false);
        View rootView= fragmentTabsBinding.getRoot();
        fragmentTabsBinding.setListener(this);
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifetime follows this fragment rather than the activity.
        fragmentTabsBinding.viewPagerForFragments.setAdapter(new FragmentsPagerAdapter(getChildFragmentManager(),person));
        // The tabs are created from the adapter's pages and titles, so the adapter has to be set
        // before this call.
        fragmentTabsBinding.tabLayout.setupWithViewPager(fragmentTabsBinding.viewPagerForFragments);
        return rootView;
    }

}
