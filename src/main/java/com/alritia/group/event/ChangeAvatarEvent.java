package com.alritia.group.event;

/**
 * Posted after the user's profile data changed (avatar, bank card, ...). Receivers reload what
 * they show; the code tells which change it was (0 for every current sender).
 */
public class ChangeAvatarEvent {

    private int code;

    public ChangeAvatarEvent(int code) {
        this.code = code;
    }
}
