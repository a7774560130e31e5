// Stand-in for ModularUI's IDrawable.
package com.cleanroommc.modularui.api.drawable;

public interface IDrawable {
}
