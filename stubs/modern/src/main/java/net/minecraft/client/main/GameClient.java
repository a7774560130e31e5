// Stand-in for the Minecraft 1.21 client both loaders start: its client thread (queued tasks, resource reloads, the
// selected language), JEI and EMI when installed, and the player's actions that are the same under both (switch the language,
// hover an item, search JEI).
package net.minecraft.client.main;

import com.gregtechceu.gtceu.api.item.MetaMachineItem;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import dev.emi.emi.runtime.EmiReloadManager;
import mezz.jei.api.IModPlugin;
import mezz.jei.library.runtime.JeiRuntime;
import mezz.jei.library.startup.JeiStarter;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.neoforge.fluids.FluidStack;

public abstract class GameClient {
    protected final Minecraft minecraft;
    protected final Path configDirectory;
    private List<? extends IModPlugin> jeiPlugins;
    private JeiRuntime jei;

    protected GameClient(Minecraft minecraft, Path gameDirectory, String language) {
        this.minecraft = minecraft;
        configDirectory = gameDirectory.resolve("config");
        minecraft.getLanguageManager().setSelected(language);
        Bootstrap.bootStrap();
    }

    public Minecraft minecraft() {
        return minecraft;
    }

    /** Selects the game language and reloads the resources, as the language screen's Done button does. */
    public void switchLanguage(String code) {
        minecraft.getLanguageManager().setSelected(code);
        reloadResources();
    }

    /** The reload, then JEI's restart and EMI's reload (its search index baked anew) when they are installed. */
    public void reloadResources() {
        CompletableFuture<Void> reload = minecraft.reloadResourcePacks();
        minecraft.managedBlock(reload::isDone);
        reload.join();
        settle();
        if (jeiPlugins != null) jei = JeiStarter.start(jeiPlugins, this::newStack);
        if (installed("emi")) EmiReloadManager.reload(this::newStack);
    }

    protected abstract boolean installed(String modId);

    /** Installs JEI: after each resource reload from now on, JEI (re)starts and hands its runtime to the plugins. */
    protected void installJei(List<? extends IModPlugin> plugins) {
        jeiPlugins = plugins;
    }

    /** Lets the client run for the time given. */
    public abstract void passTime(Duration duration);

    /**
     * Types the text into JEI's search box; the names of the ingredients the list then shows. A quarter of a second
     * passes first, as at least that passes before the player types.
     */
    public List<String> searchJei(String text) {
        passTime(Duration.ofMillis(250));
        jei.getIngredientListOverlay().searchField().setValue(text);
        settle();
        return jeiList();
    }

    /** The names of the ingredients JEI's list shows. */
    public List<String> jeiList() {
        return jei.getIngredientListOverlay().getVisibleIngredients().stream()
                .map(ingredient -> ((ItemStack) ingredient.getIngredient()).getHoverName().getString()).toList();
    }

    /** The lines the player sees when hovering the stack. */
    public List<Component> hover(ItemStack stack) {
        return stack.getTooltipLines();
    }

    /** A stack of the item as this client's world makes it. */
    protected ItemStack newStack(Item item) {
        return new ItemStack(item);
    }

    /**
     * Lets the background work and the client-thread tasks it queues run until both are idle. Async
     * work runs on the common pool only when its parallelism is above 1, hence the property the start
     * commands and the tests set: -Djava.util.concurrent.ForkJoinPool.common.parallelism=2.
     */
    public void settle() {
        boolean idle = false;
        while (!idle) {
            idle = ForkJoinPool.commonPool().awaitQuiescence(5, TimeUnit.SECONDS);
            while (minecraft.pollTask()) idle = false;
        }
    }

    /**
     * Performs the player's actions: lang CODE | hover ITEM [DATA] (see {@link #stack}) | jei TEXT (type into JEI's
     * search box) | the host's own ones, which
     * {@link #perform(String, List, int)} takes.
     */
    public void perform(List<String> actions) throws Exception {
        int index = 0;
        while (index < actions.size()) {
            String action = actions.get(index++);
            switch (action) {
                case "lang" -> {
                    switchLanguage(actions.get(index));
                    System.out.println("> language " + actions.get(index++));
                }
                case "hover" -> {
                    String item = actions.get(index++);
                    String data = index < actions.size() && actions.get(index).contains("=") ? actions.get(index++) : "";
                    System.out.println("> hover " + item);
                    hover(stack(item, data)).forEach(line -> System.out.println("  " + line.getString()));
                }
                case "jei" -> {
                    String text = actions.get(index++);
                    System.out.println("> JEI search " + text + ": " + String.join(", ", searchJei(text)));
                }
                default -> index = perform(action, actions, index);
            }
        }
    }

    /**
     * A stack of the item with the data given, comma-separated: ENCHANTMENT=LEVEL, or fluid=FLUID:AMOUNT for the fluid
     * a GTCEu drum or tank holds.
     */
    public ItemStack stack(String item, String data) {
        ItemStack stack = newStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(item)));
        for (String entry : data.isEmpty() ? new String[0] : data.split(",")) {
            String[] parts = entry.split("=");
            if (parts[0].equals("fluid")) {
                int colon = parts[1].lastIndexOf(':');
                stack.set(MetaMachineItem.STORED_FLUID, new FluidStack(ResourceLocation.parse(parts[1].substring(0, colon)),
                        Integer.parseInt(parts[1].substring(colon + 1))));
            } else {
                stack.enchant(Enchantments.get(ResourceLocation.parse(parts[0])).orElseThrow(), Integer.parseInt(parts[1]));
            }
        }
        return stack;
    }

    /** Performs one of the host's own actions, whose arguments start at index; returns the index after them. */
    protected int perform(String action, List<String> actions, int index) throws Exception {
        throw new IllegalArgumentException(action);
    }

    /** The command line's options, [--gameDir DIR] [--lang CODE] [--mod ID]..., then its actions. */
    public record Options(Path gameDirectory, String language, List<String> mods, List<String> actions) {
        public static Options parse(String[] args) {
            System.setProperty("java.util.concurrent.ForkJoinPool.common.parallelism", "2");
            System.setProperty("log4j2.statusLoggerLevel", "OFF");
            System.setProperty("log4j2.simplelogLevel", "INFO");
            Path gameDirectory = Paths.get("run");
            String language = "en_us";
            List<String> mods = new ArrayList<>();
            int index = 0;
            for (; index + 1 < args.length && args[index].startsWith("--"); index += 2) {
                switch (args[index]) {
                    case "--gameDir" -> gameDirectory = Paths.get(args[index + 1]);
                    case "--lang" -> language = args[index + 1];
                    case "--mod" -> mods.add(args[index + 1]);
                    default -> throw new IllegalArgumentException(args[index]);
                }
            }
            return new Options(gameDirectory, language, mods, List.of(args).subList(index, args.length));
        }
    }
}
