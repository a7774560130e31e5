// Stand-in for Tinkers' Construct's IToolPart.
package slimeknights.tconstruct.library.tools;

public interface IToolPart {
}
