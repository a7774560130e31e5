// Stand-in for The One Probe's TextStyleClass: style markers the text renderer replaces.
package mcjty.theoneprobe.api;

public enum TextStyleClass {
    NAME("name");

    private final String readableName;

    TextStyleClass(String readableName) {
        this.readableName = readableName;
    }

    @Override
    public String toString() {
        return "{=" + readableName + "=}";
    }
}
