// Stand-in for Minecraft 1.12.2's ItemStack, with Forge's capabilities and tooltip event.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int count;
    private final int meta;
    private NBTTagCompound tag;
    private final ICapabilityProvider capabilities;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Block block, int count, int meta) {
        this(Item.func_150898_a(block), count, meta);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
        capabilities = item == null ? null : item.initCapabilities(this, null);
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public int func_77960_j() {
        return meta;
    }

    public int func_77952_i() {
        return meta;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    public NBTTagCompound func_190925_c(String key) {
        if (tag == null) {
            tag = new NBTTagCompound();
        }
        if (!tag.func_150297_b(key, 10)) {
            tag.func_74782_a(key, new NBTTagCompound());
        }
        return tag.func_74775_l(key);
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count, meta);
        copy.tag = tag == null ? null : tag.func_74737_b();
        return copy;
    }

    public boolean func_82837_s() {
        return tag != null && tag.func_74775_l("display").func_150297_b("Name", 8);
    }

    public String func_82833_r() {
        // A display LocName tag is ignored here; when no Name is set, Minecraft translates it.
        return func_82837_s() ? tag.func_74775_l("display").func_74779_i("Name") : func_77973_b().func_77653_i(this);
    }

    public ItemStack func_151001_c(String name) {
        func_190925_c("display").func_74778_a("Name", name);
        return this;
    }

    public boolean func_77948_v() {
        // An empty ench list counts as enchanted here; Minecraft also requires the list to hold
        // entries.
        return tag != null && tag.func_150297_b("ench", 9);
    }

    public void func_77966_a(Enchantment enchantment, int level) {
        if (!func_77948_v()) {
            tag = tag == null ? new NBTTagCompound() : tag;
            tag.func_74782_a("ench", new NBTTagList());
        }
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74777_a("id", (short) Enchantment.func_185258_b(enchantment));
        entry.func_74777_a("lvl", (short) level);
        tag.func_150295_c("ench", 10).func_74742_a(entry);
    }

    /** The tooltip as Minecraft builds it: name, the item's own lines, enchantments, then Forge's tooltip event. */
    public List<String> func_82840_a(EntityPlayer player, ITooltipFlag flag) {
        List<String> lines = new ArrayList<>();
        // Minecraft ends this line with a reset code and, for an advanced flag, appends the item
        // id and metadata; it then adds lore, attribute and other lines that are never built here.
        lines.add(func_82837_s() ? TextFormatting.ITALIC + func_82833_r() : func_82833_r());
        func_77973_b().func_77624_a(this, null, lines, flag);
        if (func_77948_v()) {
            // Passing through the map merges repeated ids into one line; Minecraft lists each NBT
            // entry.
            for (Map.Entry<Enchantment, Integer> entry : EnchantmentHelper.func_82781_a(this).entrySet()) {
                lines.add(entry.getKey().func_77316_c(entry.getValue()));
            }
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capabilities != null && capabilities.hasCapability(capability, facing);
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return capabilities == null ? null : capabilities.getCapability(capability, facing);
    }

    @Override
    public String toString() {
        return count + "x" + func_77973_b().func_77658_a() + "@" + meta;
    }
}
