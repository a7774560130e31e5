// Stand-in for OpenBlocks' TrophyHandler: the trophies, one per mob.
package openblocks.common;

public class TrophyHandler {
    public enum Trophy {
        Pig, Creeper;

        public String translationKey() {
            return "entity." + name() + ".name";
        }
    }
}
