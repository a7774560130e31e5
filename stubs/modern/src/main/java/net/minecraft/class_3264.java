// Stand-in for Minecraft 1.21's PackType under its intermediary name (an enum, so it cannot extend its Mojmap twin,
// which no code names).
package net.minecraft;

public enum class_3264 {
    /** CLIENT_RESOURCES. */
    field_14188
}
