/*
 * Sends the name and password to the login endpoint asynchronously and reports the result to the
 * attached view. A successful reply with a body becomes a Person; anything else becomes a
 * localized error message.
 */
package com.example.mystudapp.activities.login;

import android.content.Context;

import com.example.mystudapp.R;
import com.example.mystudapp.base.BasePresenter;
import com.example.mystudapp.models.Person;
import com.example.mystudapp.server.ApiServices;
import com.example.mystudapp.server.RetrofitClientInstance;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends BasePresenter<LoginMvpView> {

    private Context context;

    public LoginPresenter(Context context) {
        this.context = context;
    }

    /**
     * The view must stay attached until a callback arrives, as getMvpView returns null after
     * detachView.
     */
    public void loginCall(String name, String password) {
        Call<Person> userLoginCall = RetrofitClientInstance.getRetrofitInstance()
                .create(ApiServices.class)
                .login(name, password);

        userLoginCall.enqueue(new Callback<Person>() {
            @Override
            public void onResponse(Call<Person> call, Response<Person> response) {
                if (response.isSuccessful() && response.body() != null) {
                    getMvpView().onLoginSuccess(response.body());
                } else {
                    // An error status and an empty body both get the credentials message.
                    getMvpView().onLoginFailure(context.getString(R.string.enter_credentials_error_message));
                }
            }

            @Override
            public void onFailure(Call<Person> call, Throwable t) {
                // Network and conversion failures get the server error message instead.
                getMvpView().onLoginFailure(context.getString(R.string.server_error_message));
            }
        });
    }
}
