// Stand-in for Nomi Labs' CustomNameElement: a title text Nomi Labs shows in place of the probed block's item name.
package com.nomiceu.nomilabs.integration.top;

import mcjty.theoneprobe.apiimpl.elements.ElementText;

public class CustomNameElement extends ElementText {
    public CustomNameElement(String name) {
        super(name);
    }
}
