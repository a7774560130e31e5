/*
 * Sets up a JEI plugin that gives JeiSearchRefreshBridge two search-refresh actions when JEI's
 * runtime becomes available, and clears them when the runtime goes away. One action only
 * invalidates the filter cache and the other rebuilds the search index. Each action queues its
 * work on the Minecraft client thread and does nothing if the runtime it was bound to is no longer
 * the active one. Otherwise it hands the refresh to OptionalEmiSearchRefresh for a JEMI filter, or
 * uses reflection on JEI's internal filter to recompute and re-broadcast the results.
 */
package com.talrivio.polyglottooltip.integration.jei;

import com.talrivio.polyglottooltip.PolyglotTooltip;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.resources.ResourceLocation;

/**
 * JEI 运行时生命周期钩子。JEI 在 runtime 就绪时触发 onRuntimeAvailable，
 * 我们借此把搜索刷新动作注册到 JeiSearchRefreshBridge 上。
 */
@JeiPlugin
public final class PolyglotJeiRuntimePlugin implements IModPlugin {
    /**
     * Written by JEI's lifecycle callbacks and read on the client thread, hence volatile. It is
     * null between onRuntimeUnavailable and the next onRuntimeAvailable.
     */
    private static volatile IJeiRuntime activeRuntime;

    @Override
    public ResourceLocation getPluginUid() {
        // The id "polyglottooltip:runtime" identifies this plugin to JEI.
        return ResourceLocation.fromNamespaceAndPath("polyglottooltip", "runtime");
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        // Set before the actions are handed out, because each action compares its captured runtime
        // against this field and gives up once they differ.
        activeRuntime = jeiRuntime;
        // 先识别目标过滤器，再把对应刷新动作交给 JeiSearchRefreshBridge。
        boolean jemiRuntime = isJemiIngredientFilter(jeiRuntime.getIngredientFilter());
        // The EMI-side refresh is registered only when JEI's filter is JEMI's implementation. The
        // same flag is passed on to the bridge.
        if (jemiRuntime) OptionalEmiSearchRefresh.register();
        JeiSearchRefreshBridge.setRefreshActions(
                () -> refreshIngredientFilter(jeiRuntime, false),
                () -> refreshIngredientFilter(jeiRuntime, true),
                jemiRuntime);
    }

    /** JEMI 提供的过滤器 API 类位于 dev.emi.emi.jemi 包下，据此识别。 */
    private static boolean isJemiIngredientFilter(Object filterApi) {
        // Comparing class names instead of using instanceof needs no EMI classes on the classpath.
        return filterApi.getClass().getName().startsWith("dev.emi.emi.jemi.");
    }

    private static boolean isDummyIngredientFilter(Object filterApi) {
        // Matched by exact class name. refreshIngredientFilter returns early for it without any
        // reflection.
        return filterApi.getClass().getName().equals("mezz.jei.library.ingredients.IngredientFilterApiDummy");
    }

    /**
     * 强制过滤器重新匹配。JEI 不暴露公开的刷新方法，只能反射内部字段和方法：
     * 先 invalidateCache/rebuildItemFilter 强制物品列表重算，再 notifyListenersOfChange
     * 广播变化，最后把搜索框的当前值重新写回一次，让可视区内容刷新。
     *
     * @param fullRebuild 为 true 时调用 rebuildItemFilter 重建 JEI 搜索索引，否则只调用 invalidateCache。
     */
    private static void refreshIngredientFilter(IJeiRuntime expectedRuntime, boolean fullRebuild) {
        // Deferred to the client thread because the filter and the EditBox are client UI state.
        Minecraft.getInstance().execute(() -> {
            // A runtime that was replaced or removed after this action was created turns the call
            // into a no-op. For example, after onRuntimeUnavailable activeRuntime is null, so any
            // refresh still queued returns here.
            if (activeRuntime != expectedRuntime) return;
            try {
                Object filterApi = expectedRuntime.getIngredientFilter();
                if (isJemiIngredientFilter(filterApi)) {
                    OptionalEmiSearchRefresh.refreshOnClientThread(fullRebuild);
                    return;
                }
                if (isDummyIngredientFilter(filterApi)) return;
                // 取出过滤器 API 内部的 ingredientFilter 字段
                Field filterField = filterApi.getClass().getDeclaredField("ingredientFilter");
                filterField.setAccessible(true);
                Object filter = filterField.get(filterApi);
                // 强制重算
                String invalidateMethodName = fullRebuild ? "rebuildItemFilter" : "invalidateCache";
                Method invalidate = filter.getClass().getDeclaredMethod(invalidateMethodName);
                Method notifyListeners = filter.getClass().getDeclaredMethod("notifyListenersOfChange");
                invalidate.setAccessible(true);
                notifyListeners.setAccessible(true);
                // Recompute first and notify second, so listeners see the recomputed list.
                invalidate.invoke(filter);
                notifyListeners.invoke(filter);
                // 把搜索框的当前值重新写入一次，让列表叠加层重新取用过滤结果。
                Object ingredientListOverlay = expectedRuntime.getIngredientListOverlay();
                Field searchFieldRef = ingredientListOverlay.getClass().getDeclaredField("searchField");
                searchFieldRef.setAccessible(true);
                EditBox searchBox = (EditBox) searchFieldRef.get(ingredientListOverlay);
                // Reassigning the unchanged text leaves what the player typed intact while pushing
                // it through the box again.
                searchBox.setValue(searchBox.getValue());
            } catch (ReflectiveOperationException | RuntimeException e) {
                PolyglotTooltip.LOGGER.warn("Unable to refresh JEI search results", e);
            }
        });
    }

    @Override
    public void onRuntimeUnavailable() {
        // Clearing the field first makes any refresh already queued return early. Then the bridge
        // drops its actions.
        activeRuntime = null;
        JeiSearchRefreshBridge.clearRefreshActions();
    }
}
