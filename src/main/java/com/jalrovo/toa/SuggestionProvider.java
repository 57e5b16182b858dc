/*
 * Stores recent search queries for suggestions under an authority equal to this class's fully
 * qualified name, com.jalrovo.toa.SuggestionProvider.
 */
package com.jalrovo.toa;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Provider of recent search suggestions
 */
public class SuggestionProvider extends SearchRecentSuggestionsProvider {
    public static final String AUTHORITY = SuggestionProvider.class.getName();
    public SuggestionProvider() {
        setupSuggestions(AUTHORITY, DATABASE_MODE_QUERIES);
    }
}
