/*
 * Callbacks through which the recovery presenter returns either the server's response or a failure
 * message.
 */
package com.example.mystudapp.activities.recoverpassword;

import com.example.mystudapp.base.MvpView;
import com.example.mystudapp.models.RecoverPasswordResponse;

public interface RecoverPasswordMvpView extends MvpView {
    void onRecoverPasswordResponse(RecoverPasswordResponse recoverPasswordResponse);

    void onRecoverPasswordFailure(String message);
}
