// Stand-in for Forestry's IIndividual.
package forestry.api.genetics;

public interface IIndividual {
    IGenome getGenome();
}
