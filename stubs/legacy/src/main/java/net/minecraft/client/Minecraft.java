// Stand-in for Minecraft 1.12.2's Minecraft (the client).
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executors;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;

public class Minecraft {
    private static Minecraft instance;

    public EntityPlayerSP field_71439_g;
    public GameSettings field_71474_y = new GameSettings();
    public GuiScreen field_71462_r;
    public WorldClient field_71441_e;
    private final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();
    private final LanguageManager languageManager;
    private final Queue<ListenableFutureTask<?>> scheduledTasks = new ArrayDeque<>();
    private final Thread thread = Thread.currentThread();

    public Minecraft() {
        instance = this;
        languageManager = new LanguageManager(field_71474_y.field_74363_ab);
        resourceManager.func_110542_a(languageManager);
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    public LanguageManager func_135016_M() {
        return languageManager;
    }

    public void func_110436_a() {
        resourceManager.func_110541_a();
    }

    public boolean func_152345_ab() {
        return Thread.currentThread() == thread;
    }

    public ListenableFuture<Object> func_152344_a(Runnable task) {
        if (func_152345_ab()) {
            // A task run on the client thread throws its exception straight to the caller here,
            // unlike Minecraft, which returns a failed future instead.
            task.run();
            return Futures.immediateFuture(null);
        }
        ListenableFutureTask<Object> scheduled = ListenableFutureTask.create(Executors.callable(task));
        synchronized (scheduledTasks) {
            scheduledTasks.add(scheduled);
        }
        return scheduled;
    }

    /** Runs the tasks scheduled from other threads, as each game loop does; tells whether there were any. */
    public boolean runScheduledTasks() {
        for (boolean ran = false; ; ran = true) {
            ListenableFutureTask<?> task;
            synchronized (scheduledTasks) {
                task = scheduledTasks.poll();
            }
            if (task == null) {
                return ran;
            }
            task.run();
        }
    }
}
