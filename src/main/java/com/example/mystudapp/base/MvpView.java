package com.example.mystudapp.base;

/**
 * Marker for the screens that a presenter reports to.
 */
public interface MvpView {
}
