// Stand-in for EMI's EmiApi: the text in EMI's search box; typing it searches.
package dev.emi.emi.api;

import dev.emi.emi.search.EmiSearch;

public final class EmiApi {
    private static String searchText = "";

    private EmiApi() {
    }

    public static String getSearchText() {
        return searchText;
    }

    public static void setSearchText(String text) {
        searchText = text;
        EmiSearch.search(text);
    }
}
