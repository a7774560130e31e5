// Stand-in for Malum's GeasEffect.
package com.sammy.malum.common.geas;

public class GeasEffect {
    private final GeasEffectType type;

    public GeasEffect(GeasEffectType type) {
        this.type = type;
    }

    public GeasEffectType geasEffectType() {
        return type;
    }
}
