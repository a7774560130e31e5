// Stand-in for HEI's SearchToken: the filter text read as tokens.
package mezz.jei.search;

import java.util.ArrayList;
import java.util.List;

public class SearchToken {
    public final List<TokenInfo> search = new ArrayList<>();

    public static SearchToken parseSearchToken(String filterText) {
        SearchToken searchToken = new SearchToken();
        for (String word : filterText.split(" ")) {
            TokenInfo token = TokenInfo.parseRawToken(word);
            if (token != null) {
                searchToken.search.add(token);
            }
        }
        return searchToken;
    }
}
