/*
 * Declares the Retrofit endpoints the app posts to; each method returns an unexecuted Call that
 * the caller runs with execute() or enqueue(), and the response body is converted into the named
 * model type.
 */
package com.example.mystudapp.server;

import com.example.mystudapp.models.Person;
import com.example.mystudapp.models.Photos;
import com.example.mystudapp.models.RecoverPasswordResponse;
import com.example.mystudapp.models.ResetPasswordResponse;
import com.example.mystudapp.models.ReturnSelectionResponse;
import com.example.mystudapp.models.UploadResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiServices {

    @POST(Configuration.API_CHANGE_PASSWORD)
    @FormUrlEncoded
    Call<ResetPasswordResponse> changePassword(@Field("name") String  user_name,
                                  @Field("password") String password,
                                  @Field("newPassword") String new_password,
                                  @Field("userId") String user_id);

    @POST(Configuration.API_LOGIN)
    @FormUrlEncoded
    Call<Person> login(@Field("name") String  user_name,
                                               @Field("password") String password);

    @POST(Configuration.API_RECOVER_PASSWORD)
    @FormUrlEncoded
    Call<RecoverPasswordResponse> recoverPassword(@Field("email") String  email,
                               @Field("cell") String cell,
                               @Field("userId") String user_id);

    /**
     * The json argument travels as one form field holding text, so the caller must serialize the
     * selection first.
     */
    @POST(Configuration.API_UPLOAD_PHOTOS)
    @FormUrlEncoded
    Call<UploadResponse> uploadPhotos(@Field("userId") String user_id,
                                   @Field("operation") String operation,
                                   @Field("json") String json);

    @POST(Configuration.API_RETURN_SELECTED_PHOTOS)
    @FormUrlEncoded
    Call<ReturnSelectionResponse> returnSelection(@Field("userId") String user_id,
                                                  @Field("json") String json);

    /**
     * API_PHOTOS is a full URL, so Retrofit ignores the base URL for this call and posts to that
     * address.
     */
    @POST(Configuration.API_PHOTOS)
    @FormUrlEncoded
    Call<Photos> getPhotos(@Field("client_id") String client_id,
                                       @Field("album_id") String album_id);

}
