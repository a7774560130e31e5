// Stand-in for JEI 4.x / HEI's TokenInfo.
package mezz.jei.search;

public class TokenInfo {
    public final String token;
    public final PrefixInfo prefixInfo;

    public TokenInfo(String token, PrefixInfo prefixInfo) {
        this.token = token;
        this.prefixInfo = prefixInfo;
    }
}
