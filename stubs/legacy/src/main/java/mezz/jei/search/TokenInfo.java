// Stand-in for HEI's TokenInfo.
package mezz.jei.search;

public class TokenInfo {
    public final String token;
    public final PrefixInfo prefixInfo;

    public TokenInfo(String token, PrefixInfo prefixInfo) {
        this.token = token;
        this.prefixInfo = prefixInfo;
    }

    /** A token of the filter text, its leading prefix character (if any) read off; null for an empty token. */
    public static TokenInfo parseRawToken(String token) {
        if (token.isEmpty()) {
            return null;
        }
        for (PrefixInfo prefixInfo : PrefixInfo.ALL) {
            if (prefixInfo != PrefixInfo.NO_PREFIX && token.charAt(0) == prefixInfo.getPrefix()) {
                return new TokenInfo(token.substring(1), prefixInfo);
            }
        }
        return new TokenInfo(token, PrefixInfo.NO_PREFIX);
    }
}
