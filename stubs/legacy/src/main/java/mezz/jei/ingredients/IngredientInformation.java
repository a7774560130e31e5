// Stand-in for JEI 4.x / HEI's IngredientInformation: the strings an ingredient's tooltip is searched by.
package mezz.jei.ingredients;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.util.Translator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.util.text.TextFormatting;

public final class IngredientInformation {
    private IngredientInformation() {
    }

    /** The tooltip lines after the name, without formatting, lowercased. */
    public static <T> List<String> getTooltipStrings(T ingredient, IIngredientRenderer<T> ingredientRenderer) {
        List<String> tooltip = ingredientRenderer.getTooltip(Minecraft.func_71410_x(), ingredient,
                ITooltipFlag.TooltipFlags.NORMAL);
        List<String> strings = new ArrayList<>();
        for (String line : tooltip.subList(Math.min(1, tooltip.size()), tooltip.size())) {
            String plain = TextFormatting.func_110646_a(line).trim();
            if (!plain.isEmpty()) {
                strings.add(Translator.toLowercaseWithLocale(plain));
            }
        }
        return strings;
    }
}
