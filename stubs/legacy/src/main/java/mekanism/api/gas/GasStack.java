// Stand-in for Mekanism's GasStack.
package mekanism.api.gas;

public class GasStack {
    private final Gas gas;
    public int amount;

    public GasStack(Gas gas, int amount) {
        this.gas = gas;
        this.amount = amount;
    }

    public Gas getGas() {
        return gas;
    }
}
