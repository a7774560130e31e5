// Stand-in for JEI's IIngredientFilter.
package mezz.jei.api.runtime;

public interface IIngredientFilter {
}
