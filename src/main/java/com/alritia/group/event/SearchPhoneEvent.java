package com.alritia.group.event;

/**
 * Carries the phone number typed into the sorting search box; an empty text means no search.
 */
public class SearchPhoneEvent {

    private String search_text;

    public SearchPhoneEvent(String search_text) {
        this.search_text = search_text;
    }

    public String getSearch_text() {
        return search_text;
    }
}
