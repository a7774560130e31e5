/*
 * Checks how integrations are started, guarded and reported. The class-wide client gets a config
 * with names-banner set to false. It also gets a registered item whose func_77667_c always throws,
 * so the generic bare-key integration fails whenever that item is hovered. /polyglot why then
 * reports both causes. The last two tests build an IntegrationGuard and an Integrations directly,
 * passing lambdas for the mod check, the config switch and the warning sink.
 */
package com.talrivio.polyglottooltip.legacy.integration;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.forge.ForgeClient;

/** The integration registry: loaded and enabled integrations start, a failing one is switched off. */
class IntegrationsTest {
    @TempDir
    static File game;
    static ForgeClient client;
    static Path file;

    @BeforeAll
    static void start() throws IOException {
        file = Files.createDirectories(game.toPath().resolve("config")).resolve("polyglottooltip.cfg");
        Files.write(file, ("general {\n    S:displayLanguage <\n        zh_cn\n        ja_jp\n     >\n}\n"
                + "integrations {\n    B:names-banner=false\n}\n").getBytes(StandardCharsets.UTF_8));
        // The item throws from func_77667_c but still answers func_77653_i with "Gadget", which is
        // the only line its tooltip is expected to show.
        Item.register("polyglottest:gadget", new Item() {
            @Override
            public String func_77667_c(ItemStack stack) {
                throw new IllegalStateException("gadget");
            }

            @Override
            public String func_77653_i(ItemStack stack) {
                return "Gadget";
            }
        });
        // No mods are installed, so integrations bound to a mod have nothing to attach to.
        client = ForgeClient.start(game);
    }

    @Test
    void onlyLoadedEnabledIntegrationsRunAndOneFailingTwentyTimesIsSwitchedOff() throws IOException {
        // After start, the file holds entries for integrations that can run, such as names-potion
        // defaulting to true, but none for jei or names-forestry.
        String written = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        assertTrue(written.contains("B:names-potion=true"));
        assertFalse(written.contains("B:jei=") || written.contains("B:names-forestry="));
        // With names-banner off, the banner shows only its own name and no secondary lines.
        assertEquals(singletonList("Red Banner"), client.hover("banner@1"));
        // Ten hovers over different damage values must add up to the 20 errors reported below, and
        // each one still shows just "Gadget".
        for (int meta = 0; meta < 10; meta++) {
            assertEquals(singletonList("Gadget"), client.hover("polyglottest:gadget@" + meta));
        }
        client.hold(ForgeClient.item("stone"));
        List<String> why = client.chat("/polyglot why");
        // Each inactive integration is listed with its cause: the config switch, or the error
        // count together with the last error.
        assertEquals("Inactive integrations: names-banner (turned off in the config), "
                + "generic-bare-key (20 errors, last java.lang.IllegalStateException: gadget)", why.get(why.size() - 1));
    }

    @Test
    void aSwitchedOffGuardIsNotCalledAgainAndWarnsOnce() {
        List<String> warnings = new ArrayList<>();
        // The second argument collects every warning message the guard emits.
        IntegrationGuard guard = new IntegrationGuard("x", (message, error) -> warnings.add(message));
        for (int i = 0; i < IntegrationGuard.FAILURE_LIMIT; i++) {
            // NoClassDefFoundError is an Error, not an Exception, and the guard still answers with
            // the fallback for it.
            assertEquals("fallback", guard.call(() -> {
                throw new NoClassDefFoundError("Absent");
            }, "fallback"));
        }
        // Once the guard is switched off it must skip the runnable entirely; fail only fires if it
        // runs.
        guard.run(() -> fail("called after the switch-off"));
        assertFalse(guard.active());
        // One warning in total, at the switch-off, not one per failure.
        assertEquals(1, warnings.size());
    }

    @Test
    void anIntegrationThatCannotBeConstructedIsReportedAndAbsentModsAreSkipped() {
        // Entry "a" needs mod "absent", and the loaded-mod check accepts only "present", so its
        // factory must never run; entry "b" names no mod and its factory throws.
        Integrations integrations = new Integrations(asList(
                new Integrations.Entry("a", "absent", guard -> fail("constructed for an absent mod")),
                new Integrations.Entry("b", null, guard -> {
                    throw new IllegalStateException("no");
                })), "present"::equals, id -> true, (message, error) -> { });
        integrations.start();
        // Only the construction failure is reported; the entry skipped for the absent mod does not
        // appear in disabled().
        assertEquals(singletonList("b (could not be constructed: java.lang.IllegalStateException: no)"),
                integrations.disabled());
    }
}
