/*
 * No fields, so Gson reads any reply into an empty object.
 */
package com.example.mystudapp.models;

public class UploadResponse {
}
