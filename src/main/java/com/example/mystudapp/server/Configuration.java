/*
 * Holds the fixed server addresses and script paths that the endpoint declarations in ApiServices
 * refer to.
 */
package com.example.mystudapp.server;

public class Configuration {

    /**
     * Ends with a slash so relative script names such as API_LOGIN resolve under php/ rather than
     * replacing its last segment.
     */
    public static final String BASE_URL = "https://clienthub.example/php/";

    public static final String API_LOGIN = "authenticateClient.php";

    public static final String API_CHANGE_PASSWORD = "changePassword.php";

    public static final String API_RECOVER_PASSWORD = "recoverPassword.php";

    public static final String API_UPLOAD_PHOTOS = "uploadSelection.php";

    public static final String API_RETURN_SELECTED_PHOTOS = "returnSelection.php";

    public static final String BASE_IMAGE = "https://s3.amazonaws.com/studioalbum/unencrypted/";

    public static final String BASE_PHOTOS = "https://s3.amazonaws.com/studioalbum/";

    public static final String API_PHOTOS = "https://clienthub.example/s3-images/public/index.php/api/files";

}
