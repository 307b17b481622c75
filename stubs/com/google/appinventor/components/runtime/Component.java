package com.google.appinventor.components.runtime;

/**
 * Stand-in for App Inventor's Component: a part of a screen. Its events go to the form that
 * getDispatchDelegate names.
 */
public interface Component {
    HandlesEventDispatching getDispatchDelegate();
}
