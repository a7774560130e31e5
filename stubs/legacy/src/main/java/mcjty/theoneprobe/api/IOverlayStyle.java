// Stand-in for The One Probe's IOverlayStyle.
package mcjty.theoneprobe.api;

public interface IOverlayStyle {
}
