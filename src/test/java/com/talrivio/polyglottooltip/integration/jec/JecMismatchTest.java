package com.talrivio.polyglottooltip.integration.jec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talrivio.polyglottooltip.ModernClient;

import java.util.List;

import org.junit.jupiter.api.Test;

/** JEC installed in a version whose matcher cannot run (M7): JEI's low-memory search still finds plain names. */
class JecMismatchTest {
    @Test
    void jeiSearchFallsBackToItsOwnContainsWhenJecsMatcherFails() {
        assertEquals(List.of("Diamond Sword"), ModernClient.get().searchJei("diamond"));
    }
}
