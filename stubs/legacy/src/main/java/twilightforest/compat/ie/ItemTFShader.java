// Stand-in for Twilight Forest's ItemTFShader (Immersive Engineering compat): the shader is the "shader_name" tag.
package twilightforest.compat.ie;

import java.util.Locale;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class ItemTFShader extends Item {
    public ItemTFShader() {
        func_77655_b("twilightforest.shader");
    }

    public String getShaderName(ItemStack stack) {
        return stack.func_77942_o() ? stack.func_77978_p().func_74779_i("shader_name") : "Twilight";
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        String key = "twilightforest.shader." + getShaderName(stack).replace(' ', '_').toLowerCase(Locale.ROOT);
        return String.format(I18n.func_74838_a(func_77667_c(stack)),
                I18n.func_94522_b(key) ? I18n.func_74838_a(key) : getShaderName(stack));
    }
}
