// Stand-in for Minecraft 1.21's DataComponentMap.
package net.minecraft.core.component;

import java.util.Map;

public interface DataComponentMap {
    <T> T get(DataComponentType<? extends T> type);

    @SuppressWarnings("unchecked")
    static DataComponentMap of(Map<DataComponentType<?>, Object> values) {
        return new DataComponentMap() {
            @Override
            public <T> T get(DataComponentType<? extends T> type) {
                return (T) values.get(type);
            }
        };
    }
}
