// Stand-in for Minecraft 1.21's Minecraft: the client thread's task queue, resources, language and screen.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.server.packs.resources.ReloadableResourceManager;

public class Minecraft implements Executor {
    private static Minecraft instance;
    public Screen screen;
    /** level under its Forge 1.20.1 name: the joined world, or null. */
    public ClientLevel f_91073_;
    private final Thread gameThread = Thread.currentThread();
    private final Queue<Runnable> pendingRunnables = new ConcurrentLinkedQueue<>();
    private final ReloadableResourceManager resourceManager = new ReloadableResourceManager();
    private final LanguageManager languageManager = new LanguageManager();

    public Minecraft() {
        instance = this;
        resourceManager.registerReloadListener(languageManager);
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /** getInstance under its Forge 1.20.1 name. */
    public static Minecraft m_91087_() {
        return instance;
    }

    public boolean isSameThread() {
        return Thread.currentThread() == gameThread;
    }

    /** Runs at once on the client thread; other threads queue the task for it. */
    @Override
    public void execute(Runnable task) {
        if (isSameThread()) task.run();
        else pendingRunnables.add(task);
    }

    public void runAllTasks() {
        while (pollTask()) {
        }
    }

    /** Runs one queued task; false when none was waiting. */
    public boolean pollTask() {
        Runnable task = pendingRunnables.poll();
        if (task == null) return false;
        task.run();
        return true;
    }

    /** Runs queued tasks on the client thread until the condition holds. */
    public void managedBlock(BooleanSupplier done) {
        while (!done.getAsBoolean()) {
            runAllTasks();
            LockSupport.parkNanos(1_000_000L);
        }
    }

    public ReloadableResourceManager getResourceManager() {
        return resourceManager;
    }

    public LanguageManager getLanguageManager() {
        return languageManager;
    }

    public CompletableFuture<Void> reloadResourcePacks() {
        return resourceManager.createReload(ForkJoinPool.commonPool(), this);
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 427, 240);
    }
}
