// Stand-in for Forestry's IAlleleSpecies.
package forestry.api.genetics;

public interface IAlleleSpecies {
    String getUnlocalizedName();
}
