// Stand-in for Forestry's IWoodType.
package forestry.api.arboriculture;

public interface IWoodType {
}
