/*
 * Lets the signed-in person change their password. onCreateView restores the Person from the
 * arguments and binds the views by id through ButterKnife. A button click reaches
 * resetPasswordCall, which checks the three fields locally and then sends the person's name and id
 * with the old and new passwords through Retrofit. On a successful HTTP status the new password is
 * written to the app preferences and a success dialog appears; an error status or a network
 * failure shows a toast instead.
 */
package com.example.mystudapp.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.mystudapp.R;
import com.example.mystudapp.Utils.UtilityMethods;
import com.example.mystudapp.models.Person;
import com.example.mystudapp.models.ResetPasswordResponse;
import com.example.mystudapp.preferences.AppPreference;
import com.example.mystudapp.preferences.Constants;
import com.example.mystudapp.server.ApiServices;
import com.example.mystudapp.server.RetrofitClientInstance;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentResetPassword extends Fragment {
    private static  final   String      TAG = FragmentResetPassword.class.getSimpleName();
    /**
     * The bound fields are package-private because ButterKnife assigns them from its binding class
     * in the same package.
     */
    @BindView(R.id.tvRecoverPassword)
    TextView tvRecoverPassword;
    @BindView(R.id.tvOldPassword)
    TextView tvOldPassword;
    @BindView(R.id.etOldPassword)
    EditText etOldPassword;
    @BindView(R.id.tvNewPassword)
    TextView tvNewPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.tvConfirmNewPassword)
    TextView tvConfirmNewPassword;
    @BindView(R.id.etConfirmNewPassword)
    EditText etConfirmNewPassword;
    @BindView(R.id.btnRecoverPassword)
    Button btnReset;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    private Person person;

    public FragmentResetPassword() {
    }

    /** The person is kept in the arguments too, so that the framework can re-create the fragment. */
    public FragmentResetPassword(Person person) {
        this.person = person;
        Bundle arguments = new Bundle();
        arguments.putParcelable("person", person);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        person = getArguments().getParcelable("person");
        View rootView = inflater.inflate(R.layout.fragment_reset_password, container, false);
        // The annotated fields stay null until this call, so the views can only be used after
        // onCreateView.
        ButterKnife.bind(this, rootView);

        if (person != null) {
            // Logging only; the null check keeps a missing person from failing here.
            Log.d(TAG, "onCreateView: " + person.getUserProfile().getName());
            Log.d(TAG, "onCreateView: " + person.getUserProfile().getId());
        }
        return rootView;
    }

    @OnClick({   R.id.btnRecoverPassword})
    void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.btnRecoverPassword:
                resetPasswordCall();
                break;
        }
    }

    private void resetPasswordCall() {
        // Each field must be non-blank after trimming, and the new and confirmation values must
        // match exactly without trimming; for example "abc" and "abc " are rejected. When a check
        // fails the method returns without any message.
        if (etOldPassword.getText().toString().trim().equals("") || etNewPassword.getText().toString().trim().equals("") || etConfirmNewPassword.getText().toString().trim().equals("")
                || !etNewPassword.getText().toString().equals(etConfirmNewPassword.getText().toString())) {
            return;
        }
        // The person and its user profile must be non-null here; the old and new passwords are
        // sent as typed, not trimmed.
        Call<ResetPasswordResponse> call = RetrofitClientInstance.getRetrofitInstance().create(ApiServices.class).
                changePassword(person.getUserProfile().getName(), etOldPassword.getText().toString(), etNewPassword.getText().toString(), person.getUserProfile().getId());
        // enqueue sends the request in the background, and on Android Retrofit delivers both
        // callbacks on the main thread.
        call.enqueue(new Callback<ResetPasswordResponse>() {
            @Override
            public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                // isSuccessful is true only for HTTP status 200 to 299; the response body is not
                // read.
                if (!response.isSuccessful()) {
                    Toast.makeText(getActivity(), "Enter Credentials", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Store the password that the server accepted
                AppPreference.saveValue(getActivity(), etNewPassword.getText().toString(),
                        Constants.PASSWORD);
                UtilityMethods.showAlertDialog(getActivity(), "Password Change", "Successful");
            }

            @Override
            public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                // onFailure covers transport errors such as no connection and shows the same toast
                // as an error status.
                Log.d(TAG, "onFailure: " + t.getMessage());
                Toast.makeText(getActivity(), "Enter Credentials", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
