// Stand-in for ModularUI's IKey: a drawable text.
package com.cleanroommc.modularui.api.drawable;

public interface IKey extends IDrawable {
    String get();

    static IKey str(String text) {
        return () -> text;
    }
}
