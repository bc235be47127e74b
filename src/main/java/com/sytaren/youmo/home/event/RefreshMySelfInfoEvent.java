package com.sytaren.youmo.home.event;

/** Posted after the own profile was saved: screens showing it reload. */
public class RefreshMySelfInfoEvent {
}
