package com.sytaren.youmo.chat;

/**
 * Opens the chat screens.
 */
public class ChatIntentManager {
}
