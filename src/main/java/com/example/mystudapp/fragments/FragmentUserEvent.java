/*
 * Lists a person's events in a vertical list. onCreateView reads the Person from the fragment
 * arguments and inflates the data-bound layout. setEventAdapter then attaches a
 * LinearLayoutManager and an EventAdapter over the person's event list.
 */
package com.example.mystudapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.mystudapp.R;
import com.example.mystudapp.adapters.EventAdapter;
import com.example.mystudapp.databinding.FragmentUserEventBinding;
import com.example.mystudapp.models.Person;

public class FragmentUserEvent extends Fragment {
    private FragmentUserEventBinding binding;
    private                     Person               person;

    public FragmentUserEvent() {
    }

    /** The person is kept in the arguments too, so that the framework can re-create the fragment. */
    public FragmentUserEvent(Person person) {
        this.person = person;
        Bundle arguments = new Bundle();
        arguments.putParcelable("person", person);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        person = getArguments().getParcelable("person");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_event, container, false);
        View rootView= binding.getRoot();
        binding.setListener(this);

        // Needs a non-null person, because setEventAdapter calls getEvents() without the null
        // check the albums screen makes.
        setEventAdapter(person);

        return rootView;
    }

    private void setEventAdapter(Person person) {
        binding.recyclerViewForEvents.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Declares that the RecyclerView's own size does not depend on the adapter's contents,
        // which lets it skip a full relayout when items change.
        binding.recyclerViewForEvents.setHasFixedSize(true);
        EventAdapter eventAdapter = new EventAdapter(getActivity(), person.getEvents());
        binding.recyclerViewForEvents.setAdapter(eventAdapter);
    }
}
