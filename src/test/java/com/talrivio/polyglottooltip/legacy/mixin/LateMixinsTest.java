package com.talrivio.polyglottooltip.legacy.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talrivio.polyglottooltip.stubs.mixinagent.MixinAgent;

import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;

/** Runs once per set of installed stand-in mods (legacy/pom.xml): every late config applies without an error. */
class LateMixinsTest {
    @Test
    void everyTargetIsWovenWithoutErrors() {
        // The audit loads every target the selected mixins name and logs an error for one not woven.
        MixinEnvironment.getCurrentEnvironment().audit();
        assertEquals(Collections.emptyList(), MixinAgent.ERRORS);
    }
}
