package com.sytaren.youmo.personal;

/**
 * Opens the personal screens (profile, settings, lists, feedback, web pages).
 */
public class UserIntentManager {
}
