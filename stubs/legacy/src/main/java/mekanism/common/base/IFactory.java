// Stand-in for Mekanism's IFactory.
package mekanism.common.base;

public interface IFactory {
    enum RecipeType {
        SMELTING("Smelting");

        private final String name;

        RecipeType(String name) {
            this.name = name;
        }

        public String getTranslationKey() {
            return name;
        }
    }
}
