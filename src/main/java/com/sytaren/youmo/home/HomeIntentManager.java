package com.sytaren.youmo.home;

/**
 * Opens the home module's screens (sign-in, about).
 */
public class HomeIntentManager {
}
