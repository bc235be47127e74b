package com.sytaren.youmo.home.event;

/** Posted just before the app exits: services and screens stop. */
public class ExitAppEvent {
}
