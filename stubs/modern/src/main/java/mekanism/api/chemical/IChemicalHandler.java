// Stand-in for Mekanism's IChemicalHandler: the chemical tanks of a block or item.
package mekanism.api.chemical;

public interface IChemicalHandler {
    int getTanks();

    ChemicalStack getChemicalInTank(int tank);
}
