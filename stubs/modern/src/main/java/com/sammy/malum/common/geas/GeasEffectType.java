// Stand-in for Malum's GeasEffectType.
package com.sammy.malum.common.geas;

public class GeasEffectType {
    private final String langKey;

    public GeasEffectType(String langKey) {
        this.langKey = langKey;
    }

    public String getLangKey() {
        return langKey;
    }
}
