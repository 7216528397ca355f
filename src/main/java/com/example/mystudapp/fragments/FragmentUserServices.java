/*
 * Shows a person's services in a list with three summary figures: the sum of all service totals,
 * the sum of all paid amounts, and their difference as the balance. All values come from the
 * Person in the fragment arguments. Amounts are stored as strings and parsed to int before they
 * are added.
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
import com.example.mystudapp.adapters.ServicesAdapter;
import com.example.mystudapp.databinding.FragmentUserServicesBinding;
import com.example.mystudapp.models.Payment;
import com.example.mystudapp.models.Person;
import com.example.mystudapp.models.Service;

public class FragmentUserServices extends Fragment {
    private Person person;

    public FragmentUserServices() {
    }

    /** The person is kept in the arguments too, so that the framework can re-create the fragment. */
    public FragmentUserServices(Person person) {
        this.person = person;
        Bundle arguments = new Bundle();
        arguments.putParcelable("person", person);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        person = getArguments().getParcelable("person");

        FragmentUserServicesBinding fragmentUserServicesBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_services, container, false);
        View rootView = fragmentUserServicesBinding.getRoot();
        fragmentUserServicesBinding.setListener(this);
        // The person and its services and payments lists must be non-null, since all three are
        // used without checks.
        ServicesAdapter servicesAdapter = new ServicesAdapter(getActivity(), person.getServices());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragmentUserServicesBinding.recyclerView.getContext());
        fragmentUserServicesBinding.recyclerView.setLayoutManager(linearLayoutManager);
        fragmentUserServicesBinding.recyclerView.setAdapter(servicesAdapter);

        int serviceTotal = 0;
        // Each amount is parsed with Integer.valueOf, so a blank, non-numeric or decimal string
        // such as "10.5" throws NumberFormatException and the screen is not built.
        for (Service service : person.getServices()) {
            serviceTotal = serviceTotal + Integer.valueOf(service.getTotal());
        }
        int paidAmount = 0;
        for (Payment payment : person.getPayments()) {
            paidAmount = paidAmount + Integer.valueOf(payment.getPaidAmount());
        }
        // Concatenating with "" passes the number as text, whereas TextView.setText(int) would
        // treat it as a string resource id.
        fragmentUserServicesBinding.tvSerTotal.setText("" + serviceTotal);
        fragmentUserServicesBinding.tvSerPrice.setText("" + paidAmount);
        // For example, service totals "100" and "250" with one payment of "200" give a total of
        // 350, paid 200 and a balance of 150; the balance is negative when more has been paid than
        // is owed.
        fragmentUserServicesBinding.tvSerBalance.setText("" + (serviceTotal - paidAmount));
        return rootView;
    }

}
