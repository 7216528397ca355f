/*
 * Hosts a single fragment container that switches between an albums fragment and a profile-tabs
 * fragment, both built from the Person passed in the launching intent under the "data" extra.
 * onCreate inflates the data-bound layout, hands this activity to it as its listener and shows
 * albums first. Each tab click sets the title text and replaces the container content with a
 * freshly built fragment, so no fragment instance is reused between switches.
 */
package com.example.mystudapp.activities.tabs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.example.mystudapp.R;
import com.example.mystudapp.Utils.UtilityMethods;
import com.example.mystudapp.databinding.ActivityTabsBinding;
import com.example.mystudapp.fragments.FragmentAlbums;
import com.example.mystudapp.fragments.FragmentTabs;
import com.example.mystudapp.models.Person;

public class TabsActivity extends AppCompatActivity {
    private static final String TAG =TabsActivity.class.getSimpleName();
    private ActivityTabsBinding binding;
    FragmentAlbums fragmentAlbums;
    FragmentTabs fragmentTabs;
    private Person person;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tabs);
        // The layout receives this activity as its listener variable; the two public tab methods
        // below are what it can call.
        binding.setListener(this);

        // Without the extra, person stays null and both fragment types are built with null.
        if (getIntent().getParcelableExtra("data") != null) {
            person = getIntent().getParcelableExtra("data");
        }

        fragmentAlbums = new FragmentAlbums(person);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container first; the tag lets the fragment
        // manager find it by name.
        fragmentTransaction.replace(R.id.fragment_container, fragmentAlbums, "fragment_albums");
        fragmentTransaction.commit();
    }

    public void onAlbumTabClicked() {
        UtilityMethods.setTitle(binding.title, getString(R.string.albums_text));
        fragmentAlbums = new FragmentAlbums(person);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragmentAlbums, "fragment_albums");
        fragmentTransaction.commit();
    }

    public void onProfileTabClicked() {
        UtilityMethods.setTitle(binding.title, getString(R.string.profile));
        // The profile tab gets a new FragmentTabs each time, built from the same person as the
        // albums tab.
        fragmentTabs = new FragmentTabs(person);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragmentTabs, "fragment_tabs");
        fragmentTransaction.commit();
    }
}
