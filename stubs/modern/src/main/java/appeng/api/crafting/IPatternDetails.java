// Stand-in for AE2's IPatternDetails.
package appeng.api.crafting;

import appeng.api.stacks.GenericStack;

public interface IPatternDetails {
    GenericStack[] getOutputs();
}
