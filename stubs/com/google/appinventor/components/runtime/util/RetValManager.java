package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for App Inventor's RetValManager: keeps the errors sent to the live-development
 * companion until it fetches them.
 */
public class RetValManager {
    private static final List<String> pending = new ArrayList<>();

    public static synchronized void sendError(String message) {
        pending.add(message);
    }

    /**
     * Gives the errors sent since the last fetch, oldest first, and forgets them.
     */
    public static synchronized List<String> fetch() {
        List<String> errors = new ArrayList<>(pending);
        pending.clear();
        return errors;
    }
}
