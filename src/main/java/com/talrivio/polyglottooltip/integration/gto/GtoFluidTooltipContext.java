/*
 * Answers, from the live call stack, whether the current fluid tooltip is being drawn by
 * TankWidget.drawInForeground. Frames from this class and from the LDLib container are skipped
 * wherever they occur. If no frame remains, the result is false.
 */
package com.talrivio.polyglottooltip.integration.gto;

/**
 * 从调用点向上逐帧确认：跳过本类和 LDLib 的 ModularUIGuiContainer 后，
 * 第一个调用者必须是 TankWidget.drawInForeground。
 */
public final class GtoFluidTooltipContext {
    private static final String CONTAINER = "com.lowdragmc.lowdraglib.gui.modular.ModularUIGuiContainer";
    private static final String TANK_WIDGET = "com.gregtechceu.gtceu.api.gui.widget.TankWidget";
    private static final StackWalker WALKER =
            StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    private GtoFluidTooltipContext() {
    }

    public static boolean isTankWidgetTooltip() {
        return WALKER.walk(frames -> frames
                .filter(frame -> !frame.getClassName().equals(GtoFluidTooltipContext.class.getName()))
                .filter(frame -> !frame.getClassName().equals(CONTAINER))
                .findFirst()
                .map(frame -> frame.getClassName().equals(TANK_WIDGET)
                        && frame.getMethodName().equals("drawInForeground"))
                .orElse(false));
    }
}
