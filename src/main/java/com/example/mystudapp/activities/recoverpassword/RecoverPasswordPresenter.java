/*
 * Sends the password recovery request through Retrofit and forwards the outcome to the attached
 * view. The stored context is used only to load the text of the failure messages.
 */
package com.example.mystudapp.activities.recoverpassword;

import android.content.Context;

import com.example.mystudapp.R;
import com.example.mystudapp.base.BasePresenter;
import com.example.mystudapp.models.RecoverPasswordResponse;
import com.example.mystudapp.server.ApiServices;
import com.example.mystudapp.server.RetrofitClientInstance;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecoverPasswordPresenter extends BasePresenter<RecoverPasswordMvpView> {

    private Context context;

    public RecoverPasswordPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(RecoverPasswordMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * The request is asynchronous, and its result reaches the view only through the callbacks
     * registered below.
     */
    public void recoverPasswordCall(String email, String phone, String id) {
        Call<RecoverPasswordResponse> userRecoveryCall = RetrofitClientInstance.getRetrofitInstance()
                .create(ApiServices.class)
                .recoverPassword(email, phone, id);

        userRecoveryCall.enqueue(new Callback<RecoverPasswordResponse>() {
            @Override
            public void onResponse(Call<RecoverPasswordResponse> call, Response<RecoverPasswordResponse> response) {
                // Retrofit gives a null body for non-2xx responses, so HTTP errors and empty
                // replies both land in the credentials-error branch.
                if (response.body() != null) {
                    RecoverPasswordResponse recoverPasswordResponse = response.body();

                    getMvpView().onRecoverPasswordResponse(recoverPasswordResponse);
                } else {
                    getMvpView().onRecoverPasswordFailure(context.getString(R.string.enter_credentials_error_message));
                }
            }

            @Override
            public void onFailure(Call<RecoverPasswordResponse> call, Throwable t) {
                // Transport or conversion errors get a separate server-error message, distinct
                // from the message for rejected details.
                getMvpView().onRecoverPasswordFailure(context.getString(R.string.server_error_message));
            }
        });
    }
}
