package com.telrivia.baselibrary.base;

/**
 * Marker for the views (activities, fragments) that a presenter talks to.
 */
public interface BaseView {
}
