/*
 * Callbacks through which the login presenter reports a Person or a failure message.
 */
package com.example.mystudapp.activities.login;

import com.example.mystudapp.base.MvpView;
import com.example.mystudapp.models.Person;

public interface LoginMvpView extends MvpView {

    void onLoginSuccess(Person person);

    void onLoginFailure(String message);
}
