// Stand-in for Forestry's IGenome.
package forestry.api.genetics;

public interface IGenome {
    IAlleleSpecies getPrimary();
}
