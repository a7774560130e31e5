// Stand-in for Minecraft 1.12.2's NBTTagCompound: tags are held as Java values (Byte, Short, Integer, String, compound, list).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    static int typeOf(Object value) {
        return value instanceof Byte ? 1 : value instanceof Short ? 2 : value instanceof Integer ? 3
                : value instanceof String ? 8 : value instanceof NBTTagList ? 9 : value instanceof NBTTagCompound ? 10 : 0;
    }

    static Object copyOf(Object value) {
        return value instanceof NBTTagCompound ? ((NBTTagCompound) value).func_74737_b()
                : value instanceof NBTTagList ? ((NBTTagList) value).func_74737_b() : value;
    }

    public boolean func_150297_b(String key, int type) {
        int actual = typeOf(tags.get(key));
        // Type 99 accepts only byte, short and int here; Minecraft's also accepts long, float and
        // double, which typeOf here gives 0.
        return actual == type || type == 99 && actual >= 1 && actual <= 3;
    }

    public void func_74782_a(String key, Object tag) {
        tags.put(key, tag);
    }

    public void func_74777_a(String key, short value) {
        tags.put(key, value);
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, value);
    }

    public NBTTagCompound func_74775_l(String key) {
        Object value = tags.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type) {
        Object value = tags.get(key);
        if (!(value instanceof NBTTagList)) {
            return new NBTTagList();
        }
        NBTTagList list = (NBTTagList) value;
        return list.func_74745_c() > 0 && list.func_150303_d() != type ? new NBTTagList() : list;
    }

    public int func_74762_e(String key) {
        Object value = tags.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public short func_74765_d(String key) {
        return (short) func_74762_e(key);
    }

    public byte func_74771_c(String key) {
        return (byte) func_74762_e(key);
    }

    public String func_74779_i(String key) {
        Object value = tags.get(key);
        return value instanceof String ? (String) value : "";
    }

    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        tags.forEach((key, value) -> copy.tags.put(key, copyOf(value)));
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagCompound && tags.equals(((NBTTagCompound) other).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        // This prints Java map syntax, {lvl=1} for a short; Minecraft prints NBT text, {lvl:1s}.
        return tags.toString();
    }
}
