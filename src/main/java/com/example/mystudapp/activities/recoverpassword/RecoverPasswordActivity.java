/*
 * Recovery screen that collects an email, a user id and a contact number, and passes them to
 * RecoverPasswordPresenter. A returned password is saved as the stored PASSWORD and shown in an
 * alert dialog. Failures show a toast instead. The progress bar stays visible from the request
 * until either callback runs. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.example.mystudapp.activities.recoverpassword;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.mystudapp.R;
import com.example.mystudapp.Utils.UtilityMethods;
import com.example.mystudapp.databinding.ActivityRecoverPasswordBinding;
import com.example.mystudapp.models.RecoverPasswordResponse;
import com.example.mystudapp.preferences.AppPreference;
import com.example.mystudapp.preferences.Constants;

public class RecoverPasswordActivity extends AppCompatActivity implements RecoverPasswordMvpView {
    private static final String TAG = RecoverPasswordActivity.class.getSimpleName();

    private ActivityRecoverPasswordBinding binding;
    private RecoverPasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recover_password);
        binding.setListener(this);

        presenter = new RecoverPasswordPresenter(this);
        presenter.attachView(this);
    }

    /**
     * If any one of the three fields is blank after trimming, a single generic toast is shown and
     * nothing is sent.
     */
    public void recoverPasswordClicked() {
        if (binding.etEmail.getText().toString().trim().equals("") ||
                binding.etUserId.getText().toString().trim().equals("") ||
                binding.etContact.getText().toString().trim().equals("")) {
            UtilityMethods.showToast(this, getString(R.string.enter_credentials_error_message));
        } else {
            // The arguments go in the order email, contact, user id, matching the presenter's
            // (email, phone, id) parameters.
            presenter.recoverPasswordCall(binding.etEmail.getText().toString(), binding.etContact.getText().toString(), binding.etUserId.getText().toString());
            UtilityMethods.progressBarVisibility(binding.progressbar, true);
        }
    }

    @Override
    public void onRecoverPasswordResponse(RecoverPasswordResponse recoverPasswordResponse) {
        UtilityMethods.progressBarVisibility(binding.progressbar, false);
        // This overwrites the saved password, so the next automatic login in SplashActivity uses
        // the recovered value.
        AppPreference.saveValue(this, recoverPasswordResponse.getPassword(), Constants.PASSWORD);
        UtilityMethods.showAlertDialog(this, getString(R.string.recover_password_dialog_title), recoverPasswordResponse.getPassword());
    }

    @Override
    public void onRecoverPasswordFailure(String message) {
        UtilityMethods.progressBarVisibility(binding.progressbar, false);
        UtilityMethods.showToast(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
