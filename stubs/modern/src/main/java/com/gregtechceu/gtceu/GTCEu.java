// Stand-in for GTCEu's mod class: constructed, it registers the machine items the tooltips name (a drum, a super tank).
package com.gregtechceu.gtceu;

import com.gregtechceu.gtceu.api.item.MetaMachineItem;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.fml.common.Mod;

@Mod("gtceu")
public class GTCEu {
    public GTCEu() {
        for (String machine : new String[] {"steel_drum", "lv_super_tank"}) {
            Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("gtceu", machine),
                    new MetaMachineItem(new Item.Properties()));
        }
    }
}
