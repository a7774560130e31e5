// Stand-in for ModularUI's IRichTextBuilder.
package com.cleanroommc.modularui.api.drawable;

public interface IRichTextBuilder<T extends IRichTextBuilder<T>> {
    T addLine(String line);

    default T addLine(IDrawable line) {
        // Drawables that are not IKey fail this cast; ModularUI's rich text also takes other
        // drawables.
        return addLine(((IKey) line).get());
    }
}
