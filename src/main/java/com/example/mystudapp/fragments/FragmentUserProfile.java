/*
 * Shows the person's profile details and photo, and offers logout and password change.
 * onCreateView fills the text views from the UserProfile when one is present. logoutButtonClicked
 * and changePasswordClicked are public so that the layout can call them through the listener
 * variable set to this fragment. Logout clears the saved preferences and returns to LoginActivity,
 * while password change puts FragmentResetPassword into the activity's fragment_container with a
 * back-stack entry.
 */
package com.example.mystudapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.example.mystudapp.R;
import com.example.mystudapp.Utils.UtilityMethods;
import com.example.mystudapp.activities.login.LoginActivity;
import com.example.mystudapp.databinding.FragmentUserProfileBinding;
import com.example.mystudapp.models.Person;
import com.example.mystudapp.models.UserProfile;
import com.example.mystudapp.preferences.AppPreference;

public class FragmentUserProfile extends Fragment {
    private static  final    String               TAG = FragmentUserProfile.class.getSimpleName();

    private Person person;

    public FragmentUserProfile() {
    }

    /** The person is kept in the arguments too, so that the framework can re-create the fragment. */
    public FragmentUserProfile(Person person) {
        this.person = person;
        Bundle arguments = new Bundle();
        arguments.putParcelable("person", person);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        person = getArguments().getParcelable("person");
        FragmentUserProfileBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false);
        View rootView = binding.getRoot();
        binding.setListener(this);
        // A missing profile leaves the views as inflated, but the person itself must be non-null
        // here.
        if (person.getUserProfile() != null) {
            UserProfile userProfile = person.getUserProfile();
            binding.tvName.setText(userProfile.getName());
            binding.tvAddress.setText(userProfile.getAddress());
            binding.tvContact.setText(userProfile.getContact());
            binding.tvEmail.setText(userProfile.getEmail());
            binding.tvUserId.setText(userProfile.getId());
            UtilityMethods.loadImageWithCircularImageView(getActivity(), userProfile.getProfileImage(), binding.profileImage);
        }

        return rootView;
    }

    public void logoutButtonClicked() {
        // getActivity() returns null once the fragment is detached, so a click arriving then does
        // nothing.
        if (getActivity() != null) {
            AppPreference.DeleteSavedData(getActivity());
            startActivity(new Intent(getActivity(), LoginActivity.class));
            // Finishing the current activity means pressing back on the login screen does not
            // return to this profile.
            getActivity().finish();
        }
    }

    public void changePasswordClicked() {
        // The back-stack entry lets the back button return from the password screen to this
        // profile.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new FragmentResetPassword(person))
                .addToBackStack(null)
                .commit();
    }
}
