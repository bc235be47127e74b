package com.sytaren.youmo.home.event;

/** Posted after a memo name was set: the name to show for that user now. */
public class RefreshNicknameEvent {
    public String nickname;

    public RefreshNicknameEvent(String nickname) {
        this.nickname = nickname;
    }
}
