/*
 * Client-only Forge entry point that connects the mod's parts during loading. preInit binds and
 * loads the configuration file, so Config holds real values before init runs. init then registers
 * the secondary languages, subscribes the tooltip and config-change handlers on the Forge event
 * bus, installs the integrations and adds a client command.
 */
package com.talrivio.polyglottooltip.legacy;

import com.talrivio.polyglottooltip.legacy.integration.Integrations;
import com.talrivio.polyglottooltip.legacy.minecraft.PolyglotCommand;
import com.talrivio.polyglottooltip.legacy.minecraft.SecondaryLanguages;
import com.talrivio.polyglottooltip.legacy.minecraft.TooltipLines;

import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/** Minecraft 1.12.2 Forge coordinator for the shared Polyglot Tooltip implementation. */
@Mod(modid = PolyglotTooltipMod.MOD_ID, name = "Polyglot Tooltip", version = "2.2", dependencies = "required-after:mixinbooter", acceptedMinecraftVersions = "[1.12.2]", clientSideOnly = true, guiFactory = "com.talrivio.polyglottooltip.legacy.ConfigGuiFactory")
public final class PolyglotTooltipMod {
    /**
     * The same id filters config-changed events, names the config screen and the logger, and
     * prefixes translation keys.
     */
    public static final String MOD_ID = "polyglottooltip";

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // This must happen before init. Until it runs, Config.configuration() is null and
        // integrationEnabled reports every integration as enabled.
        Config.initialize(event.getSuggestedConfigurationFile());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        SecondaryLanguages.register();
        MinecraftForge.EVENT_BUS.register(new TooltipLines());
        MinecraftForge.EVENT_BUS.register(new ConfigChanges());
        Integrations.install();
        // The command receives a method reference rather than a computed list, so disabled
        // integrations are described when the command is run.
        ClientCommandHandler.instance.func_71560_a(new PolyglotCommand(Integrations::describeDisabled));
    }
}
