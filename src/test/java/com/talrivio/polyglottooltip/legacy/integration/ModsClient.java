package com.talrivio.polyglottooltip.legacy.integration;

import com.talrivio.polyglottooltip.legacy.Config;
import com.talrivio.polyglottooltip.legacy.PolyglotTooltipMod;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.Language;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/** The 1.12.2 client the integration tests share: the mod started once as Forge does, showing zh_cn names. */
public final class ModsClient {
    private static Minecraft client;

    private ModsClient() {
    }

    public static synchronized Minecraft start() {
        if (client == null) {
            client = new Minecraft();
            PolyglotTooltipMod mod = new PolyglotTooltipMod();
            try {
                mod.preInit(new FMLPreInitializationEvent(Files.createTempDirectory("config").toFile(),
                        PolyglotTooltipMod.MOD_ID));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            Config.configuration().get(Config.GENERAL, "displayLanguage", new String[0]).set(new String[] {"zh_cn"});
            Config.saveChanges();
            mod.init(new FMLInitializationEvent());
            client.func_110436_a();
        }
        return client;
    }

    /** Switches the game language the way the language screen does: set it, then reload the resources. */
    public static void language(String code) {
        client.func_135016_M().func_135045_a(new Language(code));
        client.func_110436_a();
    }

    public static void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
