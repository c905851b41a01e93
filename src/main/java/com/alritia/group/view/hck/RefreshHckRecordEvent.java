package com.alritia.group.view.hck;

/**
 * Posted when an HCK team changes as a whole (created, or filled by an accepted member), so the
 * screens that show the user's team load it again.
 */
public class RefreshHckRecordEvent {
}
