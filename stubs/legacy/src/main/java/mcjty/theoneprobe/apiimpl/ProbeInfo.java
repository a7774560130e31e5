// Stand-in for The One Probe's ProbeInfo: the root column of a probe result.
package mcjty.theoneprobe.apiimpl;

import mcjty.theoneprobe.apiimpl.elements.ElementVertical;

public class ProbeInfo extends ElementVertical {
}
