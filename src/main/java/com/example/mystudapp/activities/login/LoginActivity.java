/*
 * Login screen driven by data binding, where the layout calls the two click methods through the
 * listener set to this activity. The presenter gets this activity both as its context and as its
 * attached view, and it answers through onLoginSuccess or onLoginFailure. Both callbacks hide the
 * progress bar. On success, the login flag and the typed credentials are saved, and SplashActivity
 * later reuses them for automatic login. The presenter is detached in onDestroy.
 */
package com.example.mystudapp.activities.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.mystudapp.R;
import com.example.mystudapp.Utils.UtilityMethods;
import com.example.mystudapp.activities.recoverpassword.RecoverPasswordActivity;
import com.example.mystudapp.activities.tabs.TabsActivity;
import com.example.mystudapp.databinding.ActivityLoginBinding;
import com.example.mystudapp.models.Person;
import com.example.mystudapp.preferences.AppPreference;
import com.example.mystudapp.preferences.Constants;

public class LoginActivity extends AppCompatActivity implements LoginMvpView {
    private static final String TAG = LoginActivity.class.getSimpleName();

    private ActivityLoginBinding binding;
    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setListener(this);

        presenter = new LoginPresenter(this);
        presenter.attachView(this);
    }

    /**
     * Failed checks return silently, with no message and no request. The password is trimmed only
     * for the blank test, and the raw text is sent.
     */
    public void onLoginButtonClick() {
        if (!UtilityMethods.isValidEmail(binding.etUserName.getText().toString())) {
            return;
        }

        if (binding.etPassword.getText().toString().trim().isEmpty()) {
            return;
        }

        presenter.loginCall(binding.etUserName.getText().toString(), binding.etPassword.getText().toString());
        // The progress bar is shown after the request is queued; the presenter's callbacks are
        // what hide it again.
        UtilityMethods.progressBarVisibility(binding.progressBar, true);
    }

    public void onForgotPasswordClick() {
        Intent intent = new Intent(this, RecoverPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLoginSuccess(Person person) {
        UtilityMethods.progressBarVisibility(binding.progressBar, false);

        // Save data in preferences
        AppPreference.saveData(this, true, "USER_logedin");
        // The fields are read when the response arrives, so any edits typed while the request was
        // pending are what get stored.
        AppPreference.saveValue(this, binding.etUserName.getText().toString(), Constants.EMAIL);
        AppPreference.saveValue(this, binding.etPassword.getText().toString(), Constants.PASSWORD);

        // Navigate To Tabs Activity
        Intent intent = new Intent(this, TabsActivity.class);
        intent.putExtra("data", person);
        // Unlike SplashActivity, this activity is not finished, so it stays on the back stack
        // beneath TabsActivity.
        startActivity(intent);
    }

    @Override
    public void onLoginFailure(String message) {
        UtilityMethods.progressBarVisibility(binding.progressBar, false);
        UtilityMethods.showToast(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

}
